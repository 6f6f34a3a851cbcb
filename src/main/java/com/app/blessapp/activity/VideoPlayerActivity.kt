/*
 * Plays one video with ExoPlayer, read from the "videoPath" intent extra. onCreate builds the
 * bandwidth meter and data source factory once. initializePlayer creates a player, attaches it to
 * the PlayerView, prepares a media source for the URI and seeks to the saved position.
 * releasePlayer stores the play/pause flag and position, then frees the player. The lifecycle
 * callbacks pair creation with release by SDK level, so mShouldAutoPlay and mResumePosition carry
 * the playback state from one player instance to the next.
 */
package com.app.blessapp.activity

import android.net.Uri
import android.os.Bundle
import android.view.View

import com.app.blessapp.R
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Util

class VideoPlayerActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mMediaDataSourceFactory: DataSource.Factory


    /**
     * Null whenever no player is live, either before the first initializePlayer or after
     * releasePlayer; onResume checks this to decide whether to build one.
     */
    private var mSimpleExoPlayer: SimpleExoPlayer? = null
    private var mDefaultTrackSelector: DefaultTrackSelector? = null
    private var mShouldAutoPlay: Boolean = false
    /**
     * Position in milliseconds; it starts at 0, so the first playback begins at the start, and
     * only releasePlayer updates it.
     */
    private var mResumePosition: Long = 0

    private lateinit var mBandwidthMeter: BandwidthMeter
    private lateinit var mWindow: Timeline.Window

    /**
     * Read fresh from the intent on each call; initializePlayer parses it as the media URI.
     */
    fun getVideoPath(): String {
        return intent.getStringExtra("videoPath")
    }

    override fun initControl() {

    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player)
        // True so the very first player starts playing as soon as it is ready; later players reuse
        // the value saved by releasePlayer.
        mShouldAutoPlay = true
        mBandwidthMeter = DefaultBandwidthMeter()
        // The bandwidth meter listens to every transfer from this factory, giving it
        // throughput estimates.
        mMediaDataSourceFactory = DefaultDataSourceFactory(this, "app_name", mBandwidthMeter as TransferListener)
        mWindow = Timeline.Window()
        initControl()
    }

    private fun initializePlayer() {
        findViewById<PlayerView>(R.id.player_view).requestFocus();
        // Track quality is chosen from the player's own meter's estimates, so it follows the
        // measured download speed.
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        mDefaultTrackSelector = DefaultTrackSelector(trackSelectionFactory)
        mSimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, mDefaultTrackSelector)
        findViewById<PlayerView>(R.id.player_view).player = mSimpleExoPlayer
        mSimpleExoPlayer!!.playWhenReady = mShouldAutoPlay
        var extractorFactory: ExtractorsFactory = DefaultExtractorsFactory()
        // Default extractors let the container format be detected from the stream itself; the two
        // nulls leave out an event handler and listener.
        var mediaSource: MediaSource = ExtractorMediaSource(Uri.parse(getVideoPath()), mMediaDataSourceFactory, extractorFactory, null, null)

        mSimpleExoPlayer!!.prepare(mediaSource)
        // The seek comes after prepare and restores the saved position, or 0 on the first start.
        mSimpleExoPlayer!!.seekTo(mResumePosition)
    }

    private fun releasePlayer() {
        if (mSimpleExoPlayer != null) {
            // Keep the play/pause state and the position so the next initializePlayer resumes the
            // way and where the user left it.
            mShouldAutoPlay = mSimpleExoPlayer!!.playWhenReady
            mResumePosition = mSimpleExoPlayer!!.currentPosition
            mSimpleExoPlayer!!.release()
            // Nulling the player lets onResume's null check build a new one after a release.
            mSimpleExoPlayer = null
            mDefaultTrackSelector = null
        }
    }

    // Above API 23 the player lives from onStart to onStop; on older versions from onResume to onPause.
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume();
        // On API above 23, onStart has already built the player, so the null check keeps a second
        // one from being made; for example, on SDK 28 onStart creates it and onResume skips. On 23
        // or lower, onPause released it, so this always rebuilds.
        if ((Util.SDK_INT <= 23 || mSimpleExoPlayer == null)) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

}

/*
 * Shows one chat attachment as playable media by acting as its own ToroPlayer: the Toro container
 * calls initialize, play, pause and release, and each is passed on to a single
 * ExoPlayerViewHelper. The helper is built on the first initialize call from the AttachmentBean in
 * the launching intent, and it lives until release clears it. While no helper exists, methods that
 * read playback state return defaults.
 */
package com.app.blessapp.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.app.blessapp.AppController
import com.app.blessapp.R
import com.app.blessapp.chat.AttachmentBean
import com.app.blessapp.databinding.ActivityAttachementPreviewBinding
import com.google.android.exoplayer2.ui.PlayerView
import im.ene.toro.ToroPlayer
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container
import android.databinding.DataBindingUtil

class AttachmentPreviewActivity : BaseActivity(), View.OnClickListener, ToroPlayer {
    private lateinit var binding: ActivityAttachementPreviewBinding

    private var mediaUri: Uri? = null
    /**
     * Null before the first initialize and again after release, so every method that forwards to
     * it either does nothing or returns a default.
     */
    var exoPlayerViewHelper: ExoPlayerViewHelper? = null

    /**
     * Reads the intent on every call, so the activity must be started with an AttachmentBean extra
     * under AttachmentBean.TAG.
     */
    private fun getAttachmentBean(): AttachmentBean {
        return getIntent().getParcelableExtra<AttachmentBean>(AttachmentBean.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set here before getPlayerView can find the video view in it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attachement_preview)
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initControl() {

    }

    override fun onClick(v: View) {
    }

    override fun isPlaying(): Boolean {
        return exoPlayerViewHelper?.isPlaying ?: false
    }

    override fun wantsToPlay(): Boolean {
        return true
    }

    override fun getPlayerView(): View {
        return findViewById<PlayerView>(R.id.video_view)
    }

    override fun pause() {
        exoPlayerViewHelper?.pause()
    }

    override fun getPlayerOrder(): Int {
        return 1
    }

    override fun play() {
        exoPlayerViewHelper?.play()
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        // A new PlaybackInfo stands for the starting state when no helper has played anything yet.
        return exoPlayerViewHelper?.latestPlaybackInfo ?: PlaybackInfo()
    }

    override fun release() {
        if (exoPlayerViewHelper != null) {
            exoPlayerViewHelper?.release() // releasing ExoPlayer
            // Clearing the field lets a later initialize build a new helper instead of reusing the
            // released one.
            exoPlayerViewHelper = null
        }
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        // An existing helper is kept, so a repeat initialize only prepares it again with the given
        // playback info and does not reread the intent.
        if (exoPlayerViewHelper == null) {
            mediaUri = Uri.parse(getAttachmentBean().completeUrl)
            // The not-null assertions throw if the intent URL parse or AppController's ExoCreator
            // gives null.
            exoPlayerViewHelper = ExoPlayerViewHelper(this, mediaUri!!, null, AppController.exoCreator!!)
        }
        // prepare the player with media source, resource control, etc.
        exoPlayerViewHelper?.initialize(container, playbackInfo)
    }

    companion object {
        val TAG = AttachmentPreviewActivity::class.simpleName
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

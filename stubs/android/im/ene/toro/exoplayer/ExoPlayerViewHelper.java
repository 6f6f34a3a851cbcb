// Stand-in for Toro's im.ene.toro.exoplayer.ExoPlayerViewHelper (Toro is not served): plays one Uri
// for one ToroPlayer whose player view is a served ExoPlayer 2.14 PlayerView.
package im.ene.toro.exoplayer;

import android.net.Uri;
import android.view.View;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {
    private final Uri uri;
    private final String fileExt;
    private final ExoCreator creator;
    private final PlayerView playerView;

    private SimpleExoPlayer exoPlayer;
    private PlaybackInfo playbackInfo = new PlaybackInfo();

    public ExoPlayerViewHelper(ToroPlayer player, Uri uri, String fileExt, ExoCreator creator) {
        View view = player.getPlayerView();
        if (!(view instanceof PlayerView)) {
            throw new IllegalArgumentException("Player view must be a PlayerView: " + view);
        }
        this.uri = uri;
        this.fileExt = fileExt;
        this.creator = creator;
        this.playerView = (PlayerView) view;
    }

    /** Makes the player if none exists and prepares it to resume at the given info. */
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        // The container argument is neither kept nor used in this stub, whereas Toro's helper
        // stores it.
        if (playbackInfo != null) {
            this.playbackInfo = playbackInfo;
        }
        if (exoPlayer == null) {
            exoPlayer = creator.createPlayer();
            exoPlayer.setMediaSource(creator.createMediaSource(uri, fileExt));
            playerView.setPlayer(exoPlayer);
        }
        if (this.playbackInfo.getResumeWindow() != C.INDEX_UNSET) {
            exoPlayer.seekTo(this.playbackInfo.getResumeWindow(),
                    Math.max(0, this.playbackInfo.getResumePosition()));
        }
        exoPlayer.prepare();
    }

    public void play() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    /** Where playback stands now, or where it stood when last released. */
    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer != null) {
            playbackInfo = new PlaybackInfo(exoPlayer.getCurrentWindowIndex(),
                    Math.max(0, exoPlayer.getContentPosition()));
        }
        return playbackInfo;
    }

    public void release() {
        if (exoPlayer != null) {
            getLatestPlaybackInfo();
            playerView.setPlayer(null);
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}

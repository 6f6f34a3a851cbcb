// Stand-in for Toro's im.ene.toro.exoplayer.MediaSourceBuilder (Toro is not served): turns a Uri
// into a served ExoPlayer 2.14 MediaSource.
package im.ene.toro.exoplayer;

import android.net.Uri;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaSourceBuilder {
    MediaSource buildMediaSource(Uri uri, String fileExt, DataSource.Factory dataSourceFactory);

    /** Plays the media over and over. */
    MediaSourceBuilder LOOPING = new MediaSourceBuilder() {
        @Override
        public MediaSource buildMediaSource(Uri uri, String fileExt, DataSource.Factory factory) {
            return new LoopingMediaSource(
                    new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri)));
        }
    };
}

// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.ExoPlayerFactory (gone from the served
// 2.14.2): builds the player through the served SimpleExoPlayer.Builder.
package com.google.android.exoplayer2;

import android.content.Context;
import android.support.annotation.Nullable;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /** A null track selector (the app's field is nullable) leaves the player's default one. */
    public static SimpleExoPlayer newSimpleInstance(Context context, @Nullable TrackSelector trackSelector) {
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        if (trackSelector != null) {
            builder.setTrackSelector(trackSelector);
        }
        return builder.build();
    }
}

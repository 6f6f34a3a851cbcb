// Stand-in for Toro's im.ene.toro.exoplayer.ExoCreator (Toro is not served): makes served ExoPlayer
// 2.14 players and media sources for one Config (reading through the Config's cache if it has one).
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

/**
 * In Toro, ExoCreator is a public interface whose getContext, createPlayer and createMediaSource
 * any caller may use; this stub is a final class with package-private methods, built only inside
 * this package, as ToroExo does.
 */
public final class ExoCreator {
    private final Context context;
    private final Config config;
    private final DataSource.Factory dataSourceFactory;

    ExoCreator(Context context, Config config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config != null ? config : new Config.Builder().build();
        DataSource.Factory upstream = new DefaultDataSourceFactory(this.context, "ToroExo");
        this.dataSourceFactory = this.config.cache == null ? upstream
                : new CacheDataSource.Factory()
                        .setCache(this.config.cache)
                        .setUpstreamDataSourceFactory(upstream)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    Context getContext() {
        return context;
    }

    SimpleExoPlayer createPlayer() {
        return new SimpleExoPlayer.Builder(context).build();
    }

    MediaSource createMediaSource(Uri uri, String fileExt) {
        if (config.mediaSourceBuilder != null) {
            return config.mediaSourceBuilder.buildMediaSource(uri, fileExt, dataSourceFactory);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
    }
}

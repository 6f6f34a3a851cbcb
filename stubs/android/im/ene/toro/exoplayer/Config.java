// Stand-in for Toro's im.ene.toro.exoplayer.Config (Toro is not served): the media source builder
// and the optional cache that an ExoCreator uses.
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.upstream.cache.Cache;

public final class Config {
    final MediaSourceBuilder mediaSourceBuilder;
    final Cache cache;

    Config(MediaSourceBuilder mediaSourceBuilder, Cache cache) {
        this.mediaSourceBuilder = mediaSourceBuilder;
        this.cache = cache;
    }

    public static final class Builder {
        private MediaSourceBuilder mediaSourceBuilder;
        private Cache cache;

        public Builder setMediaSourceBuilder(MediaSourceBuilder mediaSourceBuilder) {
            this.mediaSourceBuilder = mediaSourceBuilder;
            return this;
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Config build() {
            return new Config(mediaSourceBuilder, cache);
        }
    }
}

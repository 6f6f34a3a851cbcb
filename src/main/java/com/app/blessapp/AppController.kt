package com.app.blessapp

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.crashlytics.android.Crashlytics
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.exoplayer.MediaSourceBuilder
import im.ene.toro.exoplayer.ToroExo
import io.fabric.sdk.android.Fabric
import java.io.File
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

class AppController : Application() {

    /**
     * Both fields stay null until onCreate runs, so read them only after the Application has
     * started.
     */
    companion object {
        // Toro configuration
        var config: Config? = null
        // Shared Toro exoCreator
        var exoCreator: ExoCreator? = null
        /**
         * Byte limit for the LRU video cache: 1024 * 1024 * 2 = 2,097,152 bytes. Least recently
         * used chunks are evicted once stored data exceeds it.
         */
        var cacheSize: Long = 1024 * 1024 * 2

        private val TAG = AppController::class.simpleName
    }

    // Classes in a secondary dex file can be loaded only once MultiDex is installed, so it comes
    // before anything else runs.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        //=============Fabric SDK==========================//
        val fabric = Fabric.Builder(this)
            .kits(Crashlytics())
            .debuggable(false)
            .build()
        Fabric.with(fabric)


        CalligraphyConfig.initDefault(
            CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Signika-Light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        )
        // A simple cache used to cache loaded video chunks
        val file = File(this.filesDir.path + "/blessapp_video_cache")
        val evictor = LeastRecentlyUsedCacheEvictor(cacheSize)// 2MB
        // Built once per process here. The Toro config and exoCreator below both depend on this
        // cache, so it must exist first.
        val simpleCache = SimpleCache(file, evictor)

        // Config Toro
        config =
            Config.Builder().setMediaSourceBuilder(MediaSourceBuilder.LOOPING).setCache(simpleCache)
                .build()

        // Don't forget to init it, with this instance of Application (context)
        exoCreator = ToroExo.with(this).getCreator(config)

    }


}

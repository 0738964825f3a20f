/*
 * Lazily builds one media3 SimpleCache in a folder under the app cache directory and returns that
 * same instance on every later call; double-checked locking on the volatile field means concurrent
 * first calls create only one cache.
 */
package com.selbezo.frontend.videoplayer

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

@OptIn(UnstableApi::class)
object VideoCacheProvider {
    private const val DEFAULT_CACHE_BYTES = 300L * 1024L * 1024L

    @Volatile
    private var cache: Cache? = null

    fun getCache(context: Context, maxBytes: Long = DEFAULT_CACHE_BYTES): Cache {
        // Only the first call's maxBytes takes effect; later calls get the existing cache whatever
        // size they pass.
        return cache ?: synchronized(this) {
            cache ?: run {
                val cacheDir = File(context.cacheDir, "media3_video_cache")
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }
                // A maxBytes of zero or less selects the no-op evictor, so the cache has no size
                // limit.
                val evictor = if (maxBytes > 0) {
                    LeastRecentlyUsedCacheEvictor(maxBytes)
                } else {
                    NoOpCacheEvictor()
                }
                SimpleCache(cacheDir, evictor).also { cache = it }
            }
        }
    }
}

/*
 * Keeps up to 100 map marker bitmaps keyed by icon URL and evicts the least recently used one when
 * full. getBitmapSafe returns a cached bitmap only while it is not recycled, dropping recycled
 * ones so the caller gets null and must reload. putBitmap ignores empty keys and null or recycled
 * bitmaps. The backing map has no synchronization.
 */
package com.selbezo.utils

import android.graphics.Bitmap
import android.util.Log
import java.util.LinkedHashMap

/**
 * Cache LRU simple para iconos de marcadores del mapa
 */
class MarkerIconCache {
    /**
     * The true third argument orders entries by access, so each cache[...] read moves that entry
     * to the end and the first entry is the least recently used.
     */
    private val cache = LinkedHashMap<String, Bitmap>(0, 0.75f, true)

    fun getBitmapSafe(iconUrl: String?): Bitmap? {
        if (iconUrl.isNullOrEmpty()) return null

        val cachedBitmap = cache[iconUrl]
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            Log.d(TAG, "Cache HIT for: $iconUrl")
            return cachedBitmap
        }

        if (cachedBitmap != null && cachedBitmap.isRecycled) {
            Log.w(TAG, "Removing recycled bitmap from cache: $iconUrl")
            cache.remove(iconUrl)
        }

        Log.d(TAG, "Cache MISS for: $iconUrl")
        return null
    }

    fun putBitmap(iconUrl: String?, bitmap: Bitmap?) {
        if (iconUrl.isNullOrEmpty() || bitmap == null || bitmap.isRecycled) return

        // Limitar tamaño del cache
        while (cache.size >= MAX_ITEMS) {
            removeOldest()
        }

        // Evicting before the insert keeps size at most MAX_ITEMS; re-putting an existing URL at
        // capacity still evicts one other entry first.
        cache[iconUrl] = bitmap
        Log.d(TAG, "Cache PUT: $iconUrl (cache size: ${cache.size})")
    }

    private fun removeOldest() {
        if (cache.isEmpty()) return

        // LinkedHashMap con accessOrder=true mantiene orden de acceso Least Recently Used
        val oldest = cache.entries.iterator().next()
        cache.remove(oldest.key)
        Log.d(TAG, "Cache removed oldest: ${oldest.key}")
    }

    fun clear() {
        Log.d(TAG, "Clearing cache (${cache.size} items)")
        cache.clear()
    }

    fun getCacheInfo(): String {
        return "Cache size: ${cache.size}/$MAX_ITEMS"
    }

    companion object {
        private const val TAG = "MarkerIconCache"
        private const val MAX_ITEMS = 100
    }
}

/*
 * Warms Glide's disk and memory caches with the tenant logo, so a later load of the same URL can
 * come from cache.
 */
package com.selbezo.utils

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal fun preloadTenantLogo(context: Context, logo: String) {
    // Glide.with throws for a destroyed Activity, so this skips closing activities and any context
    // that is not an Activity.
    if (context is Activity && !context.isDestroyed && !context.isFinishing) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        // The memory category is set on the shared Glide instance, so it affects the whole app,
        // not only this request.
        Glide.get(context).setMemoryCategory(MemoryCategory.HIGH)
        Glide.with(context).load(logo).apply(options).preload()
    }
}

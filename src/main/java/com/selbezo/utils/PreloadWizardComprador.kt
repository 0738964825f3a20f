/*
 * Preloads every urlFoto in the wizardComprador list into Glide's disk cache, but only when the
 * context is a live Activity.
 */
package com.selbezo.utils

import android.app.Activity
import android.content.Context
import com.selbezo.responses.wizard.ResponseWizardRole
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal suspend fun preloadComprador(context: Context, wizardComprador: ResponseWizardRole) {
    // Glide.with throws on a destroyed Activity, so this check must run before any Glide call.
    if (context !is Activity || context.isDestroyed || context.isFinishing) return
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    // Raises Glide's memory budget app-wide, and nothing here restores it afterwards.
    Glide.get(context).setMemoryCategory(MemoryCategory.HIGH)
    for (data in wizardComprador.list) {
        Glide.with(context)
            .load(data.urlFoto)
            .apply(options)
            .preload()
    }
}

/*
 * Preloads every photo URL in a wizard role into Glide's disk and memory caches, so the wizard's
 * images can show without waiting on the network.
 */
package com.selbezo.utils

import android.app.Activity
import android.content.Context
import com.selbezo.responses.wizard.ResponseWizardRole
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal fun preloadWizardItems(context: Context, role: ResponseWizardRole) {
    // Same guard as the logo preload, because Glide.with rejects a destroyed Activity.
    if (context is Activity && !context.isDestroyed && !context.isFinishing) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.get(context).setMemoryCategory(MemoryCategory.HIGH)
        // Each item gets its own preload request; an empty list only raises the memory category.
        for (item in role.list) {
            Glide.with(context).load(item.urlFoto).apply(options).preload()
        }
    }
}

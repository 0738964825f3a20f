/*
 * Does the same preload as preloadWizardItems: it caches every photo URL of a role through Glide,
 * on disk and in memory.
 */
package com.selbezo.utils

import android.app.Activity
import android.content.Context
import com.selbezo.responses.wizard.ResponseWizardRole
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal fun preloadWizardItemsSecondary(context: Context, role: ResponseWizardRole) {
    // Non-Activity contexts and finishing or destroyed activities are skipped, because Glide.with
    // fails on a destroyed Activity.
    if (context is Activity && !context.isDestroyed && !context.isFinishing) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.get(context).setMemoryCategory(MemoryCategory.HIGH)
        // One preload request per item; with an empty list nothing is fetched.
        for (item in role.list) {
            Glide.with(context).load(item.urlFoto).apply(options).preload()
        }
    }
}

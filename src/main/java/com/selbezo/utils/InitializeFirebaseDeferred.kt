/*
 * Suspending wrapper that hands Firebase startup, with the optional callback, to StartupUtils.
 */
package com.selbezo.utils

import android.content.Context
import com.selbezo.utils.StartupUtils.CallbackStartup

internal suspend fun initializeFirebaseDeferred(
    context: Context,
    callbackStartup: CallbackStartup?
) {
    StartupUtils.initializeFirebase(context, callbackStartup)
}

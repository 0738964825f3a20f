/*
 * Suspending wrapper that passes the context and callback straight to
 * StartupUtils.evaluarRemoteConfig.
 */
package com.selbezo.utils

import android.content.Context

internal suspend fun runRemoteConfigTask(
    context: Context, callbackStartup: StartupUtils.CallbackStartup
) {
    StartupUtils.evaluarRemoteConfig(context, callbackStartup)
}

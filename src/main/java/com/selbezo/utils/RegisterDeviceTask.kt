/*
 * Suspending wrapper that passes its arguments unchanged to StartupUtils.registerDevice.
 */
package com.selbezo.utils

import android.content.Context

internal suspend fun registerDeviceTask(
    context: Context, dispositivoDesc: String, callbackStartup: StartupUtils.CallbackStartup
) {
    StartupUtils.registerDevice(context, dispositivoDesc, callbackStartup)
}

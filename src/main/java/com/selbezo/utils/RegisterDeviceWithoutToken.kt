/*
 * Registers the device through StartupUtils, passing a fixed message as the second argument.
 */
package com.selbezo.utils

import android.content.Context
import com.selbezo.utils.StartupUtils.CallbackStartup

internal suspend fun registerDeviceWithoutToken(context: Context, callbackStartup: CallbackStartup?) {
    StartupUtils.registerDevice(context, "No se pudo obtener TOKEN", callbackStartup)
}

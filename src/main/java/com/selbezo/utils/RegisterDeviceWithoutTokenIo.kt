/*
 * Runs registerDeviceWithoutToken on the IO dispatcher, so the caller's thread is not used for
 * registration and the caller suspends until it returns.
 */
package com.selbezo.utils

import android.content.Context
import com.selbezo.utils.StartupUtils.CallbackStartup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun registerDeviceWithoutTokenIo(
    context: Context,
    callbackStartup: CallbackStartup?
) {
    withContext(Dispatchers.IO) {
        registerDeviceWithoutToken(context, callbackStartup)
    }
}

/*
 * Runs StartupUtils' device-description loading on the IO dispatcher, passing the caller's mutable
 * reference and callback through.
 */
package com.selbezo.utils

import android.content.Context
import com.selbezo.utils.StartupUtils.CallbackStartup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun initializeFirebaseDeviceDescription(
    context: Context,
    dispositivoDesc: Ref.ObjectRef<String>,
    callbackStartup: CallbackStartup?
) {
    // withContext suspends the caller until the load returns, so callers resume only after the IO
    // work is done.
    withContext(Dispatchers.IO) {
        StartupUtils.loadDeviceDescription(
            context, dispositivoDesc, callbackStartup
        )
    }
}

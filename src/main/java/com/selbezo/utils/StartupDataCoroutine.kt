/*
 * Launches the unified startup request and the Firebase step as concurrent child coroutines of the
 * receiver scope, both sharing one callback.
 */
package com.selbezo.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.startupDataCoroutine(context: Context, callbackStartup: StartupUtils.CallbackStartup) {
    val api = async { StartupUtils.getStartupUnificado(context, callbackStartup) }
    val firebase = async { firebaseDeferred(context, callbackStartup) }
}

/*
 * Runs getWizard, cargarCaracteristicas and getRubros at the same time on the IO dispatcher and
 * waits for all three. It then logs the time since StartupUtils.startMark and calls onOK only if
 * no task set StartupUtils.error.
 */
package com.selbezo.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.continueStart(
    context: Context, callbackStartup: StartupUtils.CallbackStartup
) {
    val jobs = buildList {
        add(
            launch(Dispatchers.IO) {
                StartupUtils.getWizard(context, callbackStartup)
            })
        add(launch(Dispatchers.IO) {
            StartupUtils.cargarCaracteristicas(context, callbackStartup)
        })
        add(launch(Dispatchers.IO) {
            StartupUtils.getRubros(context, callbackStartup)
        })
    }
    jobs.joinAll()
    // startMark must be set before this runs, since !! throws if it is null.
    val finishTime = StartupUtils.startMark!!.elapsedNow()
    StartupUtils.log(
        "${finishTime.inWholeMilliseconds} ms. other endpoints Finish. Error: ${StartupUtils.error}",
        callbackStartup)
    // compareAndSet(false, false) succeeds only while error is false and leaves it unchanged, so
    // any task that set error stops the flow before onOK.
    if (!StartupUtils.error.compareAndSet(false, false)) return //si error no continuar
    StartupUtils.log("other endpoints Finish continue login", callbackStartup)

    callbackStartup.onOK()
}

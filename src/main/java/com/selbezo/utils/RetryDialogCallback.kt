/*
 * Answers the buttons of the retry dialog: the primary button recreates the activity to try again,
 * the secondary closes the app, and the third-option and close callbacks do nothing.
 */
package com.selbezo.utils

import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.selbezo.frontend.dialog.CustomDialogFragment
import kotlin.system.exitProcess

// Clase auxiliar para manejar los callbacks del diálogo
internal class RetryDialogCallback(private val activity: AppCompatActivity) : CustomDialogFragment.ICustomDialogCallback {
    override fun onPrimaryOptionClicked() {
        // Volver a intentar
        activity.recreate()
    }

    override fun onSecondaryOptionClicked() {
        // Cerrar la app

        activity.finish()
        // exitProcess runs in onFinish about 200 ms after finish(), which gives the activity time
        // to start closing before the process ends.
        object : CountDownTimer(200, 200) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                exitProcess(0);
            }
        }.start()

    }

    override fun onThirdOptionClicked() {
    }

    override fun onClose() {
    }
}

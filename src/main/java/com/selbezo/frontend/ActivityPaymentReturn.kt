/*
 * Shows the result of a payment that comes back into the app through a URI, then sends the user on
 * to ActivityMiLocal. Both onCreate and onNewIntent pass the incoming intent to
 * handlePaymentIntent. That method reads the query parameters and hands a status and payment id to
 * showPaymentResult, which picks the dialog text and icon. The dialog's accept button then calls
 * navigateToSuscripciones.
 */
package com.selbezo.frontend

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.selbezo.R
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.utils.Utils

class ActivityPaymentReturn : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlePaymentIntent(intent)
    }

    /**
     * Runs when this activity is reused for a later return URI, so the new result is shown instead
     * of the one it was launched with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePaymentIntent(intent)
    }

    private fun handlePaymentIntent(intent: Intent?) {
        val data = intent?.data
        // Without a URI there is nothing to report, so the screen closes at once and no dialog
        // appears.
        if (data == null) {
            finish()
            return
        }

        val status = data.getQueryParameter("status") ?: "unknown"
        // collection_status wins over status; e.g. "?status=approved&payment_id=42" with no
        // collection_status gives "approved" and id "42", while a URI with neither parameter ends
        // up in the unknown-state branch.
        val collectionStatus = data.getQueryParameter("collection_status") ?: status
        val paymentId = data.getQueryParameter("payment_id") ?: "N/A"

        showPaymentResult(collectionStatus, paymentId)
    }

    private fun showPaymentResult(status: String, paymentId: String) {
        // Matching is case-insensitive, so "APPROVED" acts like "approved"; only the approved and
        // pending messages include the payment id.
        val (title, message, drawableRes) = when (status.lowercase()) {
            "approved" -> Triple(
                getString(R.string.pago_aprobado_titulo),
                getString(R.string.pago_aprobado_mensaje, paymentId),
                R.drawable.dialog_info
            )
            "pending" -> Triple(
                getString(R.string.pago_pendiente_titulo),
                getString(R.string.pago_pendiente_mensaje, paymentId),
                R.drawable.dialog_info
            )
            "rejected", "failure" -> Triple(
                getString(R.string.pago_rechazado_titulo),
                getString(R.string.pago_rechazado_mensaje),
                R.drawable.dialog_error
            )
            else -> Triple(
                getString(R.string.pago_estado_desconocido_titulo),
                getString(R.string.pago_estado_desconocido_mensaje),
                R.drawable.dialog_advertencia
            )
        }

        Utils.showCustomDialog(
            supportFragmentManager,
            title,
            message,
            getString(R.string.aceptar),
            null,
            drawableRes,
            false,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    navigateToSuscripciones()
                }
                override fun onSecondaryOptionClicked() {}
                override fun onThirdOptionClicked() {}
                override fun onClose() {}
            }
        )
    }

    private fun navigateToSuscripciones() {
        val intent = Intent(this, ActivityMiLocal::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing ActivityMiLocal and drops the screens
            // above it, and tabInicial is passed as 2.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("tabInicial", 2)
        }
        startActivity(intent)
        // Finishing takes this result screen off the back stack, so Back does not return to the
        // dialog.
        finish()
    }
}

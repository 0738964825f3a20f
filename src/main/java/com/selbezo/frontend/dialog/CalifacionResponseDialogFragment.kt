/*
 * Shows a centered dialog where the user types a reply and ticks whether it is public, then hands
 * both to a callback supplied by the caller. The caller passes a "tag" and optionally a
 * serializable callback through the arguments. A callback assigned directly on the fragment before
 * creation takes precedence over the argument. onCreateView reads the arguments, onViewCreated
 * wires the character counter, the close icon and the send button, and onStart sizes the window
 * once the dialog exists. Sending happens only after the trimmed text passes both length checks,
 * and the dialog is dismissed before the callback runs.
 */
package com.selbezo.frontend.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import com.selbezo.utils.Utils
import java.io.Serializable

class CalifacionResponseDialogFragment : DialogFragment() {
    var callback: ICalificacionResponseDialogCallback? = null
    private var tagDialog: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_calificacion_response_rediseno, container, false)

        dialog?.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        arguments?.apply {
            tagDialog = getString("tag")
            // Falls back to the argument only when nothing was assigned directly; the safe cast
            // leaves the callback null when the stored value is missing or of another type.
            if (callback == null) callback = getSerializable("callback") as? ICalificacionResponseDialogCallback
        }
        // Recreated by the system, the dialog no longer has its caller's callback, so it closes
        // rather than drop the reply on send.
        if (savedInstanceState != null && callback == null) dismiss()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The counter receives the same min and max integer resources as the send checks below, so
        // changing those resources affects both.
        Utils.setContadorComentario(
            context, view.findViewById<EditText>(R.id.txt_response),
            view.findViewById(R.id.contador_caracteres_respuesta),
            requireContext().resources.getInteger(R.integer.min_longitud_respuesta_vendedor),
            requireContext().resources.getInteger(R.integer.max_longitud_respuesta_vendedor)
        )

        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }

        view.findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener {
            var mensajeValidacion = ""
            var error = false

            val minLength =
                resources.getInteger(R.integer.min_longitud_respuesta_vendedor)
            // Length is measured after stripping leading and trailing characters at or below a
            // space, so "  hola  " counts as 4 and is rejected.
            if (view.findViewById<EditText>(R.id.txt_response).text.toString()
                    .trim { it <= ' ' }.length <= 5
            ) {
                mensajeValidacion =
                    "Por favor ingresá un texto mayor a $minLength caracteres"
                error = true
                Toast.makeText(context, mensajeValidacion, Toast.LENGTH_SHORT).show()
            }

            // Both checks run on every tap, and error becomes true if either one fails, which
            // blocks sending.
            val maxLength =
                resources.getInteger(R.integer.max_longitud_respuesta_vendedor)
            if (view.findViewById<EditText>(R.id.txt_response).text.toString()
                    .trim { it <= ' ' }.length > maxLength
            ) {
                mensajeValidacion = "El texto no debe superar los $maxLength caracteres"
                error = true
                Toast.makeText(context, mensajeValidacion, Toast.LENGTH_SHORT).show()
            }

            // The dialog closes before onSend, and the message passed is the untrimmed field text,
            // with the checkbox state as publicAnswer.
            if (!error) {
                dismiss()
                callback?.onSend(
                    view.findViewById<EditText>(R.id.txt_response).text.toString(),
                    view.findViewById<CheckBox>(R.id.checkbox_answer).isChecked
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // HEIGHT_FIXED is false here, so the window takes 95% of the screen width and wraps its
        // height.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * Sizes the window relative to the display reported by the window manager. On a 1080x1920
     * display a width factor of 0.95 gives 1026 px, and the fixed-height branch would use 0.80 of
     * 1920, which is 1536 px. Nothing changes when there is no window.
     */
    private fun setDialogWindowWidth(width: Double, isHeightFixed: Boolean = false) {
        val dialog = dialog
        val window = dialog?.window
        val size = Point()
        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            if (isHeightFixed) {
                val widthDialog = (size.x * width).toInt()
                val heightDialog = (size.y * DIALOG_WINDOW_HEIGHT).toInt()
                window.setLayout(widthDialog, heightDialog)
            } else {
                val widthDialog = (size.x * width).toInt()
                window.setLayout(
                    widthDialog,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Extends Serializable so that an implementation can travel in the fragment arguments under
     * "callback".
     */
    interface ICalificacionResponseDialogCallback : Serializable {
        fun onSend(message: String?, publicAnswer: Boolean)
    }

    companion object {
        private const val DIALOG_WINDOW_WIDTH = 0.95
        private const val DIALOG_WINDOW_HEIGHT = 0.80
        private var HEIGHT_FIXED = false
    }
}

package com.selbezo.frontend.error

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.selbezo.R

import java.io.Serializable

/**
 * Dialog genérico para las respuestas como error, en la cual
 * nos permitirá reutilizar el flujo.
 */
class ErrorDialogFragment : DialogFragment(){
    /**
     * An empty title hides the title view. If arguments exist, a null "title" throws in
     * onCreateView.
     */
    private var title: String = ""
    private var message: String? = null
    /**
     * Set directly by the caller, not read from the arguments. With no callback, the buttons and
     * cancelling only dismiss. onRetry maps to btn_ok, onContact to btn_contact, and onBack to
     * btn_back and to cancelling.
     */
    var callback: IErrorDialogCallback? = null

    private var tagDialog: String? = null
    private var isError: Boolean = true

    private var txtTitle: TextView? = null
    private var txtMessage: TextView? = null
    private var btnPrimary: Button? = null
    private var btnContact: Button? = null
    private var btnBack: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_error, container, false)

        // Binding UI.
        txtTitle = view.findViewById(R.id.txt_title)
        txtMessage = view.findViewById(R.id.txt_message)
        btnPrimary = view.findViewById(R.id.btn_ok)
        btnContact = view.findViewById(R.id.btn_contact)
        btnBack = view.findViewById(R.id.btn_back)

        // remove background
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        arguments?.apply {
            title = getString("title")!!
            message = getString("message")
            // Missing booleans read as false. Without "isCancelable" the dialog can't be
            // cancelled, and without "isError" the field ends up false despite its default of
            // true.
            isCancelable = getBoolean("isCancelable")
            isError = getBoolean("isError")
            tagDialog = getString("tag")
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets a long message scroll inside its TextView.
        txtMessage?.movementMethod = ScrollingMovementMethod()

        /** Por ahora sera para todos, quiere decir que todos podran reintentar. */
        btnPrimary?.text = "REINTENTAR"

        // Btn primario, esto depende si queremos o el hijo, reintentar.
        btnPrimary?.setOnClickListener {
            // Every button dismisses first and then notifies, so the callback runs with this
            // dialog already closing.
            dismiss()
            callback?.onRetry()
        }

        // Contactar.
        btnContact?.setOnClickListener{
            dismiss()
            callback?.onContact()
        }

        // No volver a intentar, por ahora.
        btnBack?.setOnClickListener{
            dismiss()
            callback?.onBack()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        /** Este método nunca se llama si se define en el atributo cancelable del dialog en false. */
        dismiss()
        // Cancelling by back press or an outside touch is reported as onBack, the same as the back
        // button.
        callback?.onBack()
    }

    override fun onStart() {
        super.onStart()
        // Obtener el ancho de la pantalla
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * HEIGHT_FIXED is false here, so the height wraps the content. The width is 95% of the screen,
     * e.g. 1026 px on a 1080 px wide screen.
     */
    private fun setDialogWindowWidth(width: Double, fixedHeight: Boolean = false) {
        val window: Window? = dialog?.window
        val size: Point = Point()
        window?.let {
            val display: Display = window.windowManager.defaultDisplay
            display.getSize(size)
            val screenWidth = size.x
            val screenHeight = size.y
            // Establecer el ancho deseado
            if (fixedHeight)
                window.setLayout((screenWidth * width).toInt(), (screenHeight * DIALOG_WINDOW_HEIGHT).toInt())
            else
                window.setLayout((screenWidth * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Texts are applied here, after onCreateView has read the arguments and bound the views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        /**
         * Si no viene un texto de titulo, lo ocultamos.
         */
        if (title.isEmpty()){
            txtTitle?.visibility = View.GONE
        }else{
            txtTitle?.text = title
        }

        message?.let {
            txtMessage?.text = message
        } ?: run {
            // A null message clears the text instead of keeping whatever the layout defines.
            txtMessage?.text = ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // to not allow "Can not perform this action after onSaveInstanceState"
    }

    companion object {
        /**
         * Porcentaje respecto al tamaño de pantalla para establecer el ancho del dialog.
         */
        private const val DIALOG_WINDOW_WIDTH = 0.95
        private const val DIALOG_WINDOW_HEIGHT = 0.8

        /**
         * Establecer altura fija, o dejar que se ajuste a el contenido
         */
        private var HEIGHT_FIXED = false
    }

    /**
     * Interfaz que contendra y sera implementada por el llamador del dialog.
     */
    interface IErrorDialogCallback : Serializable {
        /**
         * Elegir reintentar.
         */
        fun onRetry()

        /**
         * Para contactarse con el área de soporte al cliente.
         */
        fun onContact()

        /**
         * Regresas a la pantalla principal o anterior.
         */
        fun onBack()

        /**
         * Ir a la pantalla principal.
         */
        fun onGoHome()
    }
}

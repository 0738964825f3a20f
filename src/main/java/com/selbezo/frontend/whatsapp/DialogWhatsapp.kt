package com.selbezo.frontend.whatsapp

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.selbezo.aat_app
import com.selbezo.databinding.DialogWhatsappRedesignBinding
import java.io.Serializable

/**
 * Diálogo de opciones de WhatsApp.
 */
class DialogWhatsapp : DialogFragment() {
    private lateinit var bindingRedesign: DialogWhatsappRedesignBinding

    // Callback asignado en onAttach si el contexto lo implementa
    @Transient
    private var callbackWhatsapp: IWhatsappCallback? = null

    init {
        isCancelable = true
    }

    interface IWhatsappCallback : Serializable {
        fun onWhatsapp()
        fun onWhatsappBusiness()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingRedesign = DialogWhatsappRedesignBinding.inflate(inflater, container, false)
        // Quitar el título por defecto y fondo transparente
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return bindingRedesign.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRedesign()
    }

    private fun setupRedesign() {
        /**
         * Listener para la opción de WhatsApp normal.  Si "No volver a preguntar"
         * está seleccionado se guarda la preferencia en [aat_app.whatsapp_selection].
         * Se cierra el diálogo y se invoca al callback.
         */
        bindingRedesign.btnWapp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (bindingRedesign.checkBoxNoQuestion.isChecked) {
                    // The choice is remembered only when "don't ask again" is ticked. Otherwise
                    // whatsapp_selection is left unchanged.
                    aat_app.whatsapp_selection = 1
                }
                // The dialog is dismissed before the host is notified, in both option buttons.
                dismiss()
                callbackWhatsapp?.onWhatsapp()
            }
        })

        /**
         * Listener para WhatsApp Business (opción 2).  El comportamiento es
         * similar a la opción normal.
         */
        bindingRedesign.btnWappBusiness.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (bindingRedesign.checkBoxNoQuestion.isChecked) {
                    aat_app.whatsapp_selection = 2
                }
                dismiss()
                callbackWhatsapp?.onWhatsappBusiness()
            }
        })

        /**
         * Botón para cerrar el diálogo sin tomar acción.
         */
        bindingRedesign.imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart because the dialog window exists by then. HEIGHT_FIXED is
        // false, so the height wraps the content.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * Ajusta el tamaño del diálogo en porcentaje del ancho de la pantalla.
     */
    private fun setDialogWindowWidth(percentageWidth: Double, fixedHeight: Boolean = false) {
        val window = dialog?.window
        val size = Point()
        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            val width = size.x
            val height = size.y
            if (fixedHeight) {
                // For example, a 1080x2340 screen gives a 1026x1872 window (95% wide, 80% high).
                window.setLayout((width * percentageWidth).toInt(), (height * DIALOG_WINDOW_HEIGHT).toInt())
            } else {
                // For example, a 1080-wide screen gives a 1026-wide window whose height follows
                // the content.
                window.setLayout((width * percentageWidth).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback stays null when the host context does not implement IWhatsappCallback. The
        // buttons then only dismiss the dialog and, if the box is ticked, store the choice.
        callbackWhatsapp = context as? IWhatsappCallback
    }

    companion object {
        private const val DIALOG_WINDOW_WIDTH = 0.95
        private const val DIALOG_WINDOW_HEIGHT = 0.8

        // Indica si el cuadro usa una altura fija (proporción DIALOG_WINDOW_HEIGHT de la pantalla).
        private var HEIGHT_FIXED = false
    }
}

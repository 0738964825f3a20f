/*
 * Shows a dialog with an order code, a copy button and one or two WhatsApp buttons, and reports
 * each tap to a callback supplied through setCallback. The "codigo" and "whatsapp" arguments are
 * read in onCreateView, then onViewCreated uses them to fill the text and pick which buttons to
 * show. onStart sizes the window. Every dismissal, whether from the close icon or a WhatsApp
 * button, reaches callback.close through the dismiss listener.
 */
package com.selbezo.frontend.shoppingcart.vendedor.dialog

import android.graphics.Point
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import com.selbezo.databinding.DialogContactarAlCompradorBinding
import java.io.Serializable

class ContactWhatsappDialog: DialogFragment() {

    companion object{
        const val WHATSAPP_PERSONAL = 1
        const val WHATSAPP_BUSINESS = 2
        const val WHATSAPP_BOTH = 3

        /**
         * While false, the window's height wraps its content instead of taking a share of the
         * display height.
         */
        private var HEIGHT_FIXED = false
        /**
         * Fractions of the display size: on a display 1080 px wide the dialog becomes (1080 *
         * 0.95).toInt() = 1026 px wide.
         */
        private const val DIALOG_WINDOW_WIDTH = 0.95
        private const val DIALOG_WINDOW_HEIGHT = 0.80
    }


    private lateinit var binding: DialogContactarAlCompradorBinding
    private var callback: IVendedorContactWhatsappCallback? = null
    private var codigo:String? = null
    /**
     * This default only holds when there are no arguments. If arguments exist without a "whatsapp"
     * key, Bundle.getInt gives 0, which falls into the else branch and shows both buttons.
     */
    private var whatsappOption:Int? = WHATSAPP_PERSONAL


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DialogContactarAlCompradorBinding.inflate(inflater, container, false)

        // Removes the title bar, and the transparent background lets the inflated layout's own
        // shape show.
        if(dialog != null && dialog!!.window != null)
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        if(dialog != null && dialog!!.window != null)
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)


        // With no arguments at all, codigo stays null and the option stays personal.
        arguments?.let {
            this.codigo = it.getString("codigo")
            this.whatsappOption = it.getInt("whatsapp")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtMessage.movementMethod = ScrollingMovementMethod()
        binding.txtCodigo.text = getString(R.string.shopping_vendedor_pedidos_codigo, this.codigo)

        // A single option shows one button; anything else shows both
        when (this.whatsappOption){
            WHATSAPP_PERSONAL -> {
                binding.btnAbrirWapp.setData(
                    getString(R.string.shopping_vendedor_pedidos_abrir_wapp),
                    ContextCompat.getDrawable(requireContext(), R.drawable.contactshoppingwhastapp)!!
                )
                binding.btnAbrirWapp.visibility = View.VISIBLE
                binding.btnsWapp.visibility = View.GONE
            }
            WHATSAPP_BUSINESS -> {
                binding.btnAbrirWapp.setData(
                    getString(R.string.shopping_vendedor_pedidos_abrir_wappBusi),
                    ContextCompat.getDrawable(requireContext(), R.drawable.wapp_business)!!
                )
                binding.btnAbrirWapp.visibility = View.VISIBLE
                binding.btnsWapp.visibility = View.GONE
            }
            else -> {
                binding.btnWappPersonal.setData(
                    getString(R.string.shopping_vendedor_pedidos_abrir_wapp),
                    ContextCompat.getDrawable(requireContext(), R.drawable.contactshoppingwhastapp)!!
                )
                binding.btnWappBusiness.setData(
                    getString(R.string.shopping_vendedor_pedidos_abrir_wappBusi),
                    ContextCompat.getDrawable(requireContext(), R.drawable.wapp_business)!!
                )
                binding.btnAbrirWapp.visibility = View.GONE
                binding.btnsWapp.visibility = View.VISIBLE
            }
        }




        // Dismissing here still notifies the callback, because the dismiss listener set below
        // calls close.
        binding.imgClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.btnCopiar.setOnClickListener {
            callback?.onCopyCodigo()
        }

        // The single button only exists for options 1 and 2, so anything other than business is
        // treated as personal.
        binding.btnAbrirWapp.setOnClickListener {

            dialog?.dismiss()

            if(this.whatsappOption == WHATSAPP_BUSINESS){
                callback?.onOpenWhatsappBusiness()
            }else {
                callback?.onOpenWhatsappPersonal()
            }


        }

        binding.btnWappPersonal.setOnClickListener {
            dialog?.dismiss()
            callback?.onOpenWhatsappPersonal()
        }

        binding.btnWappBusiness.setOnClickListener {
            dialog?.dismiss()
            callback?.onOpenWhatsappBusiness()
        }


        // Setting this listener replaces DialogFragment's own dismiss handling, so super.onDismiss
        // is called by hand to keep the fragment's normal dismissal.
        if (dialog != null) {
            dialog!!.setOnDismissListener {
                super.onDismiss(requireDialog())
                callback?.close()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens here because the dialog window is created and shown by the time
        // super.onStart returns.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * The size comes from the default display in pixels: on a 1080 x 2340 display, fixedHeight
     * gives 1026 x 1872, otherwise 1026 wide with a wrapped height. The dialog is centred either
     * way.
     */
    private fun setDialogWindowWidth(width: Double, fixedHeight: Boolean = false) {

        val window = this.dialog?.window
        val size = Point()

        if (window != null){

            val display: Display = window.windowManager.defaultDisplay
            display.getSize(size)

            val x = size.x
            val y = size.y

            if (fixedHeight){
                window.setLayout((x * width).toInt(), (y * DIALOG_WINDOW_HEIGHT).toInt())

            }else{
                window.setLayout((x * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            window.setGravity(Gravity.CENTER)
        }
    }


    /**
     * Until this is called, the callback is null and every button tap only dismisses the dialog.
     */
    fun setCallback(call: IVendedorContactWhatsappCallback){
        this.callback = call
    }

    /**
     * close is called on any dismissal, and the other three methods are called from the copy
     * button and the WhatsApp buttons.
     */
    interface IVendedorContactWhatsappCallback : Serializable {
        fun close()
        fun onCopyCodigo()
        fun onOpenWhatsappPersonal()
        fun onOpenWhatsappBusiness()
    }


}

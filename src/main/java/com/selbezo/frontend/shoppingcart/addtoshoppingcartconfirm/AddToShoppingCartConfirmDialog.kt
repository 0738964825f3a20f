/*
 * Shows a confirmation dialog after an item is added to the shopping cart and reports the user's
 * choice through a callback set with setCallback. onCreateView inflates the layout and removes the
 * title and background, onViewCreated wires the close icon and three buttons, and onStart sizes
 * the window. The OK and cancel buttons dismiss the dialog and then call goToLocal or
 * goToReviewShopCart. Every dismissal, including the close icon and neutral button, reaches
 * close() through the dismiss listener.
 */
package com.selbezo.frontend.shoppingcart.addtoshoppingcartconfirm

import android.graphics.Point
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import java.io.Serializable

class AddToShoppingCartConfirmDialog : DialogFragment() {
    /**
     * Not saved in the arguments, so it stays null unless setCallback is called on this instance;
     * the ?. calls then do nothing.
     */
    private var callback: IAddToShoppingCartConfirmDialogCallback? = null
    private var tagDialog: String? = null
    companion object {
        private var HEIGHT_FIXED = false
        private const val DIALOG_WINDOW_WIDTH = 0.95
        private const val DIALOG_WINDOW_HEIGHT = 0.8
    }
    interface IAddToShoppingCartConfirmDialogCallback : Serializable {
        fun goToLocal()
        fun goToReviewShopCart()
        fun close()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(R.layout.dialog_agregar_carrito_confirmado, container, false)
        // Window features must be requested before the dialog gets its content view, which the
        // fragment sets after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val bundle = arguments
        if (bundle != null) {
            tagDialog = bundle.getString("tag")
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.txt_message).movementMethod = ScrollingMovementMethod()
        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dialog?.dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener {
            dialog?.dismiss()
            callback?.goToLocal()
        }
        view.findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener {
            dialog?.dismiss()
            callback?.goToReviewShopCart()
        }
        view.findViewById<AppCompatButton>(R.id.btn_neutral).setOnClickListener {
            dialog?.dismiss()
        }
        // This replaces the dismiss listener that DialogFragment installs for itself, so
        // super.onDismiss is called here to keep the fragment's own dismiss handling before the
        // callback is told.
        dialog?.setOnDismissListener {
            super.onDismiss(requireDialog())
            callback?.close()
        }
    }

    override fun onStart() {
        super.onStart()
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    private fun setDialogWindowWidth(width: Double, fixedHeight: Boolean = false) {
        val window = dialog?.window
        val size = Point()
        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            val widthLcl = size.x
            val heightLcl = size.y
            if (fixedHeight) {
                // On a 1080 x 2340 screen the width is (1080 * 0.95).toInt() = 1026; HEIGHT_FIXED
                // is false, so the height wraps the content instead of (2340 * 0.8).toInt() =
                // 1872.
                window.setLayout((widthLcl * width).toInt(), (heightLcl * DIALOG_WINDOW_HEIGHT).toInt())
            } else {
                window.setLayout((widthLcl * width).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT)
            }
            window.setGravity(Gravity.CENTER)
        }
    }

    fun setCallback(call: IAddToShoppingCartConfirmDialogCallback) {
        callback = call
    }
}

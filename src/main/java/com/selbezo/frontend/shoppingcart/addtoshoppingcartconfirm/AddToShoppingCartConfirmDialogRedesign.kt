/*
 * Shows a confirmation bottom sheet with a scrollable message, a close icon and three buttons, and
 * opens the sheet fully expanded as soon as its view exists. Every button and the close icon
 * dismiss the dialog. OK and cancel also forward to goToLocal or goToReviewShopCart, and the
 * dismiss listener reports each dismissal through close(). The callback lives only in a field, so
 * setCallback must be called on this instance before the user can tap anything.
 */
package com.selbezo.frontend.shoppingcart.addtoshoppingcartconfirm

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.selbezo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class AddToShoppingCartConfirmDialogRedesign : BottomSheetDialogFragment() {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var callback: IAddToShoppingCartConfirmDialogCallback? = null
    private var tagDialog: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.custom_bottom_sheet_dialog, container, false)
        // Stays null when the fragment was created without arguments.
        tagDialog = arguments?.getString("tag")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated view's parent is the sheet container, and BottomSheetBehavior.from throws
        // if that container has no bottom sheet behavior attached.
        val bottomSheet = (view.parent as View)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val txtMessage = view.findViewById<TextView>(R.id.txt_message)
        // Lets a long message scroll inside the TextView instead of being cut off.
        txtMessage.movementMethod = ScrollingMovementMethod()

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

        // Only dismisses, but close() still fires through the dismiss listener.
        view.findViewById<AppCompatButton>(R.id.btn_neutral)
            .setOnClickListener { dialog?.dismiss() }

        // Setting this listener replaces the one DialogFragment registers on its dialog, so the
        // fragment's own onDismiss is called here by hand before close().
        dialog?.setOnDismissListener {
            super.onDismiss(requireDialog())
            callback?.close()
        }

    }

    fun setCallback(call: IAddToShoppingCartConfirmDialogCallback) {
        callback = call
    }

    interface IAddToShoppingCartConfirmDialogCallback : Serializable {
        fun goToLocal()
        fun goToReviewShopCart()
        fun close()
    }
}

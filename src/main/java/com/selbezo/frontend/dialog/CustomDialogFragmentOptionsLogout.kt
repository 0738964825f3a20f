/*
 * Shows a configurable dialog whose title, message or HTML body, button labels, icon and primary
 * button color all come from the fragment's arguments Bundle. onAttach takes the host context as
 * the callback. onCreateView copies the arguments into private fields, and onViewCreated wires the
 * close image and three buttons. onActivityCreated then pushes the fields into the views, and
 * onStart sizes the window. Every button and the close image dismiss the dialog before notifying
 * the callback, and a cancel by back press or outside touch also reports onClose.
 */
package com.selbezo.frontend.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.selbezo.databinding.DialogCustomBinding
import java.io.Serializable

class CustomDialogFragmentOptionsLogout : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    lateinit var binding: DialogCustomBinding

    /**
     * An empty title hides the title view in onActivityCreated instead of showing a blank line.
     */
    private var title: String = ""
    private var message: String? = null
    private var primaryText: String? = null
    private var secondaryText: String? = null
    private var thirdText: String? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so icon, gravity, colorPrimary and iconSize are
     * null only when there were no arguments at all; for icon and colorPrimary the later > 0
     * checks treat 0 as not set.
     */
    private var icon: Int? = null
    private var gravity: Int? = null
    private var html: String? = null
    private var colorPrimary: Int? = null
    private var iconSize : Int? = null
    private var tagDialog : String? = null

    /**
     * Overwritten in onAttach, so a value assigned before the fragment attaches is replaced by the
     * host context, or by null when the host does not implement the interface.
     */
    var callback: ICustomDialogCallbackOptionsLogout? = null

    /**
     * Only BIG is checked later, where it forces the icon to 80dp tall; DEFAULT and MEDIUM leave
     * the layout's size.
     */
    enum class CustomDialogIconSize(val value: Int) {
        DEFAULT(1),
        MEDIUM(2),
        BIG(3),
    }

    companion object {
        private const val DIALOG_WINDOW_WIDTH = 0.95
        /**
         * Read only when HEIGHT_FIXED is true.
         */
        private const val DIALOG_WINDOW_HEIGHT = 0.80
        /**
         * Lives in the companion, so it is shared by all instances; while false the window height
         * wraps its content.
         */
        private var HEIGHT_FIXED = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // se crea el enlace con nuestro layout del dialog
        binding = DialogCustomBinding.inflate(inflater,container,false)
        // Remover titulo por defecto del dialogo
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // hacer visible y transparente el fondo del dialog
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Without arguments every field keeps its default. With arguments, "title" must be present
        // because of the !! assertion, or a NullPointerException is thrown here.
        arguments?.let {
            this.title = it.getString("title")!!
            this.message = it.getString("message")
            this.primaryText = it.getString("ok")
            this.secondaryText = it.getString("cancel")
            this.thirdText = it.getString("neutral")
            this.icon = it.getInt("icon")
            this.gravity = it.getInt("gravity")
            this.html = it.getString("html")
            this.colorPrimary = it.getInt("colorOk")
            this.iconSize = it.getInt("iconSize")
            // The value set here also decides in onViewCreated whether the close image is shown.
            this.isCancelable = it.getBoolean("isCancelable")
            this.tagDialog = it.getString("tag")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets a message longer than the text view scroll inside it.
        binding.txtMessage.movementMethod = ScrollingMovementMethod()

        // A non-cancelable dialog then offers no close image, so it can be left only through one
        // of the buttons.
        if(!isCancelable)
            binding.imgClose.visibility = View.GONE

        binding.imgClose.setOnClickListener {
            dismiss()
            if (callback != null)
                (callback as ICustomDialogCallbackOptionsLogout).onClose()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
            if (callback != null)
                (callback as ICustomDialogCallbackOptionsLogout).onSecondaryOptionClicked()
        }

        binding.btnOk.setOnClickListener {
            dismiss()
            if (callback != null)
                (callback as ICustomDialogCallbackOptionsLogout).onPrimaryOptionClicked()
        }

        binding.btnNeutral.setOnClickListener {
            dismiss()
            if (callback != null)
                (callback as ICustomDialogCallbackOptionsLogout).onThirdOptionClicked()
        }
    }

    /**
     * Runs when a cancelable dialog is dismissed by back press or an outside touch, so the host
     * gets onClose just as it does from the close image.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if(this.callback != null)
            (this.callback as ICustomDialogCallbackOptionsLogout).onClose()
    }

    /**
     * Not calling super keeps dialog state out of outState; the fields are reloaded from arguments
     * in onCreateView anyway.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // No se guarda el estado del dialogo
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then, and setLayout overrides the
        // size the layout asked for.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * Establecer el ancho y el alto de la ventana del fragmento de diálogo
     */
    private fun setDialogWindowWidth(percentageWidth: Double, customHeight: Boolean = false) {
        // Example: on a 1080x1920 screen the width is 1026 px; with customHeight the height is
        // 1536 px, otherwise WRAP_CONTENT. The window is centered either way, and nothing happens
        // when the dialog has no window.
        val width:Int
        val height: Int
        val window = this.dialog?.window
        val size = Point()
        if (window != null) {
            val display: Display = window.windowManager.defaultDisplay
            display.getSize(size)
            val screenWidth = size.x
            val screenHeight = size.y
            if(customHeight) {
                width = (screenWidth * percentageWidth).toInt()
                height = (screenHeight * DIALOG_WINDOW_HEIGHT).toInt()
                window.setLayout(width, height)
            } else {
                width = (screenWidth * percentageWidth).toInt()
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                window.setLayout(width, height)
            }
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Runs after onCreateView and onViewCreated, so the fields read from arguments are ready to
     * copy into the views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // populate data
        if (title.isEmpty()) {
            binding.txtTitle.visibility = View.GONE
        } else {
            binding.txtTitle.text = title
        }

        if (message != null) {
            binding.txtMessage.text = message
        } else {
            // A missing message clears the text rather than leaving the layout's default.
            binding.txtMessage.text = ""
        }

        // HTML is applied after the plain message, so when both are given the HTML replaces it;
        // the API check uses the flagged overload from Android N and the single-argument one below
        // it.
        if (html != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.txtMessage.text =
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.txtMessage.text = Html.fromHtml(html)
            }
        }

        if (gravity != null) {
            // A gravity of 0 from a missing key is assigned here as well.
            binding.txtMessage.gravity = gravity!!
            // START also sets the text alignment, so the text begins at the layout-direction start
            // edge.
            if (gravity != null && gravity == Gravity.START)
                binding.txtMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }

        if (primaryText != null) {
            binding.btnOk.text = primaryText
        }

        // The cancel and neutral buttons become visible only when a label is supplied; otherwise
        // they keep the visibility set in the layout.
        if (secondaryText != null) {
            val spanString = SpannableString(secondaryText)
            binding.btnCancel.text = spanString
            binding.btnCancel.visibility = View.VISIBLE
        }

        if (thirdText != null) {
            val spanString = SpannableString(thirdText)
            binding.btnNeutral.text = spanString
            binding.btnNeutral.visibility = View.VISIBLE
        }

        if (icon != null) {
            // Zero, the getInt default, means no icon; positive values are treated as drawable
            // resource ids.
            if (icon!! > 0) {
                if(iconSize != null && iconSize == CustomDialogIconSize.BIG.value){
                    // Converts 80dp to pixels for the current screen density, e.g. 160 px at
                    // density 2.0.
                    val sizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80F, resources.displayMetrics).toInt()
                    binding.imgInfo.layoutParams.height = sizeInPixels
                    binding.imgInfo.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.imgInfo.requestLayout()
                }
                binding.imgInfo.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon!!))
            }
        }

        if (colorPrimary != null) {
            // Positive values are treated as color resource ids and resolved through ContextCompat
            // before painting the button.
            if (colorPrimary!! > 0) {
                binding.btnOk.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        colorPrimary!!
                    )
                )
            }
        }
    }


    /**
     * CALL BACK
     */
    interface ICustomDialogCallbackOptionsLogout : Serializable {
        /**
         * onClose comes from both the close image and cancellation, and the other three methods
         * match btnOk, btnCancel and btnNeutral.
         */
        fun onClose()
        fun onPrimaryOptionClicked()
        fun onSecondaryOptionClicked()
        fun onThirdOptionClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callback null when the host does not implement the interface, and
        // every notification is then skipped.
        callback = context as? ICustomDialogCallbackOptionsLogout
    }
}

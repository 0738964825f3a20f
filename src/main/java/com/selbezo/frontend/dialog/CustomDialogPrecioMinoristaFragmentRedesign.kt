/*
 * Shows a dialog built from an arguments Bundle, with a title, a message or HTML body, up to three
 * labeled buttons, an optional icon and a colored OK button. onAttach takes the host context as
 * the callback. onCreateView copies the arguments into fields, and onViewCreated wires the
 * buttons. onActivityCreated fills the views, and onStart sizes the window. Each button dismisses
 * the dialog and then calls the matching callback method. The close image only dismisses, and
 * cancellation sends nothing to the callback.
 */
package com.selbezo.frontend.dialog

import android.content.Context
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
import com.selbezo.databinding.DialogCustomPrecioMinoristaRedesignBinding
import java.io.Serializable

/**
 * Fragmento de dialogo nativo de Android
 */
class CustomDialogPrecioMinoristaFragmentRedesign : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: DialogCustomPrecioMinoristaRedesignBinding

    /**
     * An empty title hides the title view in onActivityCreated.
     */
    private var title: String = ""
    private var message: String? = null
    private var ok: String? = null
    private var cancel: String? = null
    private var neutral: String? = null
    /**
     * getInt yields 0 for a missing key, so icon, gravity, colorOk and iconSize stay null only
     * when there are no arguments; icon and colorOk treat 0 as not set.
     */
    private var icon: Int? = null
    private var gravity: Int? = null
    private var html: String? = null
    private var colorOk: Int? = null
    private var iconSize : Int? = null
    private var tagDialog : String? = null

    /**
     * Replaced in onAttach by the host context, or by null when the host does not implement the
     * interface.
     */
    var callback: ICustomDialogPrecioMinCallback? = null

    /**
     * Only BIG is checked, and it makes the icon 80dp tall.
     */
    enum class CustomDialogIconSize(val value: Int) {
        DEFAULT(1),
        MEDIUM(2),
        BIG(3),
    }

    companion object {
        private const val DIALOG_WINDOW_WIDTH = 0.95
        /**
         * Used only when HEIGHT_FIXED is true.
         */
        private const val DIALOG_WINDOW_HEIGHT = 0.80
        /**
         * Shared by every instance through the companion; while false the window wraps its content
         * height.
         */
        private var HEIGHT_FIXED = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // se crea el enlace con nuestro layout del dialog
        binding = DialogCustomPrecioMinoristaRedesignBinding.inflate(inflater,container,false)
        // Remover titulo por defecto del dialogo
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // hacer visible y transparente el fondo del dialog
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // With arguments present, "title" is required by the !! assertion; without arguments the
        // field defaults remain.
        arguments?.let {
            this.title = it.getString("title")!!
            this.message = it.getString("message")
            this.ok = it.getString("ok")
            this.cancel = it.getString("cancel")
            this.neutral = it.getString("neutral")
            this.icon = it.getInt("icon")
            this.gravity = it.getInt("gravity")
            this.html = it.getString("html")
            this.colorOk = it.getInt("colorOk")
            this.iconSize = it.getInt("iconSize")
            // Also decides in onViewCreated whether the close image is shown.
            this.isCancelable = it.getBoolean("isCancelable")
            this.tagDialog = it.getString("tag")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets a long message scroll inside its text view.
        binding.txtMessage.movementMethod = ScrollingMovementMethod()

        if(!this.isCancelable) {
            binding.imgClose.visibility = View.GONE
        }

        // Unlike the buttons, the close image notifies no callback.
        binding.imgClose.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
            if (callback != null)
                (callback as ICustomDialogPrecioMinCallback).onCancel()
        }

        binding.btnOk.setOnClickListener {
            dismiss()
            if (callback != null)
                (callback as ICustomDialogPrecioMinCallback).onOK()
        }

        binding.btnNeutral.setOnClickListener {
            dismiss()
            if (callback != null)
                (callback as ICustomDialogPrecioMinCallback).onNeutral()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sized here because the dialog window exists by onStart, and setLayout overrides the
        // layout's own size.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * Establecer el ancho y el alto de la ventana del fragmento de diálogo
     */
    private fun setDialogWindowWidth(percentageWidth: Double, customHeight: Boolean = false) {
        // Example: a 1080-pixel-wide screen gives a width of 1026 px; a 1920-pixel-high screen
        // with customHeight gives a height of 1536 px, otherwise WRAP_CONTENT. The window is
        // centered, and nothing is done when it is null.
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
     * Runs after the fields are filled in onCreateView, so they can be copied into the views here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // populate data
        if (title.isEmpty()) {
            binding.txtTitle.visibility = View.GONE
        } else {
            binding.txtTitle.text = title
        }

        // A null message leaves whatever text the layout already holds.
        if (message != null) {
            binding.txtMessage.text = message
        }

        // Applied after the message, so HTML wins when both are set; the flagged fromHtml overload
        // is used from Android N on.
        if (html != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.txtMessage.text =
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.txtMessage.text = Html.fromHtml(html)
            }
        }

        if (gravity != null) {
            binding.txtMessage.gravity = gravity!!
            // START also aligns the text to the layout-direction start edge.
            if (gravity != null && gravity == Gravity.START)
                binding.txtMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }

        if (ok != null) {
            binding.btnOk.text = ok
        }

        // Cancel and neutral buttons are made visible only when a label is given.
        if (cancel != null) {
            val spanString = SpannableString(cancel)
            binding.btnCancel.text = spanString
            binding.btnCancel.visibility = View.VISIBLE
        }

        if (neutral != null) {
            val spanString = SpannableString(neutral)
            binding.btnNeutral.text = spanString
            binding.btnNeutral.visibility = View.VISIBLE
        }

        if (icon != null) {
            // A positive value is treated as a drawable resource id; 0 means no icon.
            if (icon!! > 0) {
                if(iconSize != null && iconSize == CustomDialogIconSize.BIG.value){
                    // 80dp converted to pixels for the screen density, e.g. 160 px at density 2.0.
                    val sizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80F, resources.displayMetrics).toInt()
                    binding.imgInfo.layoutParams.height = sizeInPixels
                    binding.imgInfo.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.imgInfo.requestLayout()
                }
                binding.imgInfo.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon!!))
            }
        }

        if (colorOk != null) {
            // A positive value is resolved as a color resource id before painting the OK button.
            if (colorOk!! > 0) {
                binding.btnOk.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        colorOk!!
                    )
                )
            }
        }
    }


    /**
     * CALL BACK
     */
    interface ICustomDialogPrecioMinCallback : Serializable {
        /**
         * Each method matches one button: btnOk, btnCancel and btnNeutral.
         */
        fun onOK()
        fun onCancel()
        fun onNeutral()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null for hosts without the interface, and button clicks then only
        // dismiss.
        callback = context as? ICustomDialogPrecioMinCallback
    }

    /**
     * Not calling super keeps dialog state out of outState; the fields come back from arguments in
     * onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // No se guarda el estado del dialogo
    }
}

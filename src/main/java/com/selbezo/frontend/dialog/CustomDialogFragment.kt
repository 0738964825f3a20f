/*
 * Displays a generic centered dialog with an optional title, a scrollable plain or HTML message,
 * up to three buttons, an optional icon and a close icon, all configured from fragment arguments.
 * onCreateView looks up the views and copies the arguments into fields, and onViewCreated attaches
 * click handling. onActivityCreated then pushes the stored values into the views, so the fields
 * must be filled before that step. Every button and the close icon dismiss the dialog and then
 * report to the optional callback, and cancelling also reports onClose. onStart sizes the window
 * after the dialog is shown.
 */
package com.selbezo.frontend.dialog

import android.content.DialogInterface
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import java.io.Serializable

class CustomDialogFragment : DialogFragment() {
    /**
     * The values are compared with the "iconSize" argument; only BIG changes the icon's layout,
     * and the other sizes keep the dimensions from the layout file.
     */
    enum class CustomDialogIconSize(val value: Int) {
        DEFAULT(1),
        MEDIUM(2),
        BIG(3);
    }

    private var txtMessage: TextView? = null
    private var txtTitle: TextView? = null
    private var btnCancel: Button? = null
    private var btnOk: Button? = null
    private var btnNeutral: Button? = null
    private var imgClose: ImageView? = null
    private var imgInfo: ImageView? = null
    private var title = ""
    private var message: String? = null
    private var primaryText: String? = null
    private var secondaryText: String? = null
    private var thirdText: String? = null
    private var icon: Int? = null
    private var gravity: Int? = null
    private var html: String? = null
    private var colorPrimary: Int? = null
    private var iconSize: Int? = null
    var callback: ICustomDialogCallback? = null
    private var tagDialog: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        // No guarda estado
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // View
        val view = inflater.inflate(R.layout.dialog_custom_redesign, container, false)
        txtMessage = view.findViewById(R.id.txt_message)
        txtTitle = view.findViewById(R.id.txt_title)
        btnCancel = view.findViewById(R.id.btn_cancel)
        btnOk = view.findViewById(R.id.btn_ok)
        btnNeutral = view.findViewById(R.id.btn_neutral)
        imgClose = view.findViewById(R.id.img_close)
        imgInfo = view.findViewById(R.id.img_info)

        dialog?.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        arguments?.apply {
            // The "title" key is required whenever arguments are set, since a missing key makes
            // getString return null and the !! throws.
            title = getString("title")!!
            message = getString("message")
            primaryText = getString("ok")
            secondaryText = getString("cancel")
            thirdText = getString("neutral")
            // getInt yields 0 for a missing key, so absent "icon", "gravity", "colorOk" and
            // "iconSize" values arrive as 0 rather than null. The checks in onActivityCreated
            // treat 0 as no icon and no color.
            icon = getInt("icon")
            gravity = getInt("gravity")
            html = getString("html")
            colorPrimary = getInt("colorOk")
            iconSize = getInt("iconSize")
            // getBoolean defaults to false, so without an "isCancelable" key the dialog ignores
            // back presses and outside touches, and onViewCreated hides the close icon.
            this@CustomDialogFragment.isCancelable = getBoolean("isCancelable")
            tagDialog = getString("tag")
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hace el scroll del mensaje
        txtMessage?.movementMethod = ScrollingMovementMethod()

        if (!isCancelable) {
            imgClose?.visibility = View.GONE
        }

        imgClose?.setOnClickListener {
            dismiss()
            callback?.onClose()
        }

        btnOk?.setOnClickListener {
            dismiss()
            callback?.onPrimaryOptionClicked()
        }

        btnCancel?.setOnClickListener {
            dismiss()
            callback?.onSecondaryOptionClicked()
        }

        btnNeutral?.setOnClickListener {
            dismiss()
            callback?.onThirdOptionClicked()
        }
    }

    /**
     * Reached when the dialog is cancelled rather than dismissed, for example by the back key, so
     * the callback gets onClose just as for a tap on the close icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onClose()
    }

    override fun onStart() {
        super.onStart()
        // With HEIGHT_FIXED false, the window is 95% of the screen width, for example 1026 px on a
        // display 1080 px wide, and it wraps its content height.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * Computes the window size from the default display; the fixed-height branch would take 0.80
     * of a display 1920 px tall, which is 1536 px. Nothing is changed when there is no window.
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
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }

            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (title.isEmpty()) {
            txtTitle?.visibility = View.GONE
        } else {
            txtTitle?.text = title
        }
        // Setea texto
        message?.let {
            txtMessage?.text = it
        } ?: run {
            txtMessage?.text = ""
        }

        // Applied after the plain message, so when both "message" and "html" are given, the HTML
        // version is what shows.
        html?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtMessage?.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                txtMessage?.text = Html.fromHtml(it)
            }
        }

        // Gravedad
        gravity?.let {
            // A missing "gravity" key reaches here as 0 and is still set; only Gravity.START also
            // switches the text alignment to the start.
            txtMessage?.gravity = it
            if (it == Gravity.START) {
                txtMessage?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
        }

        // Primary text
        primaryText?.let {
            btnOk?.text = it
        }

        // Secondary text
        secondaryText?.let {
            // The cancel and neutral buttons are set visible only here, when their text is
            // present; otherwise they keep the visibility from the layout.
            val secondText = SpannableString(it)
            btnCancel?.text = secondText
            btnCancel?.visibility = View.VISIBLE
        }

        // Third text
        thirdText?.let {
            val thirdText = SpannableString(it)
            btnNeutral?.text = thirdText
            btnNeutral?.visibility = View.VISIBLE
        }

        // Icon
        icon?.let { iconValue ->
            if (iconValue > 0) {
                // For BIG, 80 dp is converted to pixels with the display density, for example 160
                // px at density 2.0, and used as the height with a wrapped width. requestLayout
                // makes the new size take effect.
                iconSize?.let { size ->
                    if (size == CustomDialogIconSize.BIG.value) {
                        val px = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            80.0f,
                            resources.displayMetrics
                        ).toInt()
                        imgInfo?.layoutParams?.run {
                            height = px
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        imgInfo?.requestLayout()
                    }
                }
                imgInfo?.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconValue))
            } else {
                // A value of 0 or below hides the icon, and a missing "icon" key gives 0.
                imgInfo?.visibility = View.GONE
            }
        }

        // Color primary
        colorPrimary?.let { colorValue ->
            if (colorValue > 0) {
                btnOk?.setBackgroundColor(ContextCompat.getColor(requireContext(), colorValue))
            }
        }
    }

    interface ICustomDialogCallback : Serializable {
        fun onClose()
        fun onPrimaryOptionClicked()
        fun onSecondaryOptionClicked()
        fun onThirdOptionClicked()
    }

    companion object {
        private const val DIALOG_WINDOW_WIDTH = 0.95
        private const val DIALOG_WINDOW_HEIGHT = 0.80
        private var HEIGHT_FIXED = false
    }
}

/*
 * Modal dialog whose title, message (plain or HTML), up to three buttons, icon and OK colour come
 * from an arguments Bundle. onAttach picks up the host as callback. onCreateView inflates the
 * binding and copies the arguments into private fields. onViewCreated wires the close and button
 * clicks, and onActivityCreated copies those fields into the views. onStart sizes the window to a
 * fraction of the display. Every button click dismisses the dialog first and then, if a callback
 * exists, calls its matching method.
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.selbezo.databinding.DialogCustomPrecioMinoristaBinding
import java.io.Serializable

class CustomDialogPrecioMinoristaFragment : DialogFragment() {

    /**
     * Stays empty when no arguments are given; an empty title hides txtTitle in onActivityCreated.
     */
    private var title: String = ""
    private var message: String? = null
    private var ok: String? = null
    private var cancel: String? = null
    private var neutral: String? = null
    private var icon: Int? = null
    private var gravity: Int? = null
    private var html: String? = null
    private var colorOk: Int? = null
    private var iconSize: Int? = null
    private var tagDialog: String? = null

    /**
     * Set in onAttach; when null, the buttons only dismiss the dialog.
     */
    var callback: CustomDialogPrecioMinoristaFragmentRedesign.ICustomDialogPrecioMinCallback? = null

    /**
     * Assigned in onCreateView; every later lifecycle method reads it, so using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogCustomPrecioMinoristaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCustomPrecioMinoristaBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background leaves the inflated layout as the only visible
        // background.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        //Getting arg
        val bundle = arguments
        // Bundle.getInt returns 0 for a missing key, so once a Bundle exists, icon, gravity,
        // colorOk and iconSize are never null; the checks below rely on "> 0" instead. A missing
        // "isCancelable" key gives false.
        if (bundle != null) {
            // The Bundle must hold a non-null "title"; otherwise the !! throws
            // NullPointerException.
            title = bundle.getString("title")!!
            message = bundle.getString("message")
            ok = bundle.getString("ok")
            cancel = bundle.getString("cancel")
            neutral = bundle.getString("neutral")
            icon = bundle.getInt("icon")
            gravity = bundle.getInt("gravity")
            html = bundle.getString("html")
            colorOk = bundle.getInt("colorOk")
            iconSize = bundle.getInt("iconSize")
            isCancelable = bundle.getBoolean("isCancelable")
            tagDialog = bundle.getString("tag")
        }

        return binding.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Scroll view on large text
        binding.txtMessage.movementMethod = ScrollingMovementMethod()

        // When the dialog is not cancelable, only the close image is hidden; the three buttons
        // still dismiss it.
        if (!isCancelable) binding.imgClose.visibility = View.GONE
        binding.imgClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener {
            dismiss()
            if (callback != null) callback!!.onCancel()
        }
        binding.btnOk.setOnClickListener {
            dismiss()
            if (callback != null) callback!!.onOK()
        }
        binding.btnNeutral.setOnClickListener {
            dismiss()
            if (callback != null) callback!!.onNeutral()
        }
    }

    override fun onStart() {
        super.onStart()

        // HEIGHT_FIXED is false, so the height wraps the content and only the width is fixed.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * width is a fraction of the display width; for example, 1080 px × 0.95 gives 1026 px. With
     * fixedHeight, the height is 0.8 of the display, so 2000 px gives 1600 px. If the dialog has
     * no window, nothing is changed.
     */
    private fun setDialogWindowWidth(width: Double, fixedHeight: Boolean = false) {
        val window = dialog?.window

        val size = Point()
        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            val deviceWidth = size.x
            val deviceHeight = size.y

            if (fixedHeight) {
                window.setLayout((deviceWidth * width).toInt(), (deviceHeight * DIALOG_WINDOW_HEIGHT).toInt())
            } else {
                window.setLayout((deviceWidth * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Runs after onViewCreated and reads the fields that onCreateView filled from the arguments.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (title.isEmpty()) {
            binding.txtTitle.visibility = View.GONE
        } else {
            binding.txtTitle.text = title
        }

        if (message != null) binding.txtMessage.text = message
        // Applied after message, so when both are given the HTML text replaces the plain text. API
        // 24 and up use FROM_HTML_MODE_LEGACY; older versions use the one-argument fromHtml.
        if (html != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) binding.txtMessage.text =
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) else binding.txtMessage.text =
                Html.fromHtml(html)
        }
        if (gravity != null) {
            binding.txtMessage.gravity = gravity!!
            // Gravity.START also sets textAlignment to text start.
            if (gravity == Gravity.START) binding.txtMessage.textAlignment = (View.TEXT_ALIGNMENT_TEXT_START)
        }
        if (ok != null) binding.btnOk.text = ok
        // The cancel and neutral buttons are made visible only here, when their text is given.
        if (cancel != null) {
            val cs: CharSequence = SpannableString(cancel!!)
            binding.btnCancel.text = cs
            binding.btnCancel.visibility = View.VISIBLE
        }
        if (neutral != null) {
            val cs: CharSequence = SpannableString(neutral!!)
            binding.btnNeutral.text = cs
            binding.btnNeutral.visibility = View.VISIBLE
        }
        // A missing icon reads as 0 and is skipped.
        if (icon != null && icon!! > 0) {
            if (iconSize != null) {
                //Image size big
                if (iconSize == CustomDialogIconSize.BIG.value) {
                    val ivHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        this.resources.displayMetrics
                    ).toInt()
                    binding.imgInfo.layoutParams.height = ivHeight
                    binding.imgInfo.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.imgInfo.requestLayout()
                }
            }
            binding.imgInfo.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon!!))
        }

        // colorOk is a colour resource id that ContextCompat.getColor resolves, not a raw ARGB
        // value.
        if (colorOk != null && colorOk!! > 0) {
            binding.btnOk.setBackgroundColor(ContextCompat.getColor(requireContext(), colorOk!!))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally does not call super: the dialog state is not saved
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null when the host Context does not implement the callback interface.
        callback = context as? CustomDialogPrecioMinoristaFragmentRedesign.ICustomDialogPrecioMinCallback
    }

    companion object {

        /**
         * Never changed in this class, so onStart always takes the wrap-content branch.
         */
        private var HEIGHT_FIXED = false

        //Opcional: Dialog Height or Width
        private const val DIALOG_WINDOW_WIDTH = 0.95
        private const val DIALOG_WINDOW_HEIGHT = 0.8

    }

    /**
     * value is compared with the "iconSize" Bundle int; only BIG has an effect in this class.
     */
    enum class CustomDialogIconSize(val value: Int) {
        DEFAULT(1), MEDIUM(2), BIG(3)
    }

    /**
     * Serializable outcomes that each carry the dialog's optional tag; Cleared carries none.
     */
    sealed class CustomDialogResult: Serializable {
        data class Close(val tag: String?) : CustomDialogResult()
        data class Confirm(val tag: String?) : CustomDialogResult()
        data class Neutral(val tag: String?) : CustomDialogResult()
        data class Cancel(val tag: String?) : CustomDialogResult()
        object Cleared : CustomDialogResult()
    }

}

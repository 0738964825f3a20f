/*
 * Shows a web page inside a dialog that covers most of the screen. onCreateView reads the "tag"
 * and "url" arguments. onViewCreated then loads that url into the WebView, whose client shows a
 * non-cancelable progress dialog while loading and hides it on first paint or on error. onStart
 * sizes the window to 95% of the screen width and, because HEIGHT_FIXED is true, 90% of its
 * height. onDismiss releases the WebView.
 */
package com.selbezo.frontend.dialog

import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import com.selbezo.R
import com.selbezo.utils.Utils

class TermAndConditionsDialogFragment : DialogFragment(){
    private var tagDialog: String? = null
    /**
     * Assigned only in onCreateView when arguments exist; with no arguments, the loadUrl call in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var url: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View{
        val view = inflater.inflate(R.layout.dialog_term_and_conditions_redesign, container, false)

        // remove background
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)


        arguments?.let {
            tagDialog = it.getString("tag")
            // A missing "url" key throws NullPointerException here, before the view is returned.
            url = it.getString("url")!!
        }
        setCancelable(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webview = view.findViewById<WebView>(R.id.webview)
        webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webview.isScrollbarFadingEnabled = false
        webview.webViewClient = object : WebViewClient(){
            // One ProgressDialog serves every page load of this client, so redirects reuse it
            // rather than stacking new dialogs.
            var progressDialog = ProgressDialog(context)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Showing a dialog on a finishing or detached activity fails, so the loader is
                // skipped then.
                if (activity!=null && !activity?.isFinishing!!){
                    progressDialog.setMessage("Cargando...")
                    progressDialog.setCancelable(false)
                    progressDialog.show()
                }
            }

            // Reveals the WebView once the new page's content is about to be drawn, even if the
            // activity is finishing and the loader stays up.
            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                if (activity?.isFinishing == false){
                    progressDialog.dismiss()
                }
                webview.visibility = View.VISIBLE
            }

            // On a load error the loader is hidden and a generic error toast appears, but the
            // dialog stays open for the user to close.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (activity?.isFinishing == false){
                    progressDialog.dismiss()
                }
                Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_LONG).show()
            }
        }
        webview.loadUrl(url)

        // Set OnClickListener for the image icon
        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            // Dismiss the dialog
            dismiss()
        }

        // button ok
        view.findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener{
            // dismiss the dialog
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The fragment's view can already be null at dismissal, in which case the WebView is not
        // destroyed here.
        val webView = view?.findViewById<WebView>(R.id.webview)
        // Liberando memoria alcanzada por el WebView.
        webView?.removeAllViews()
        webView?.destroy()
    }

    override fun onStart() {
        super.onStart()
        // Obtener el ancho de la pantalla
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * Example on a 1080x1920 display with width 0.95 and fixedHeight true: 1080*0.95 gives 1026 px
     * wide, 1920*0.9 gives 1728 px high, and the window is centered.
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

    companion object {
        /**
         * Porcentaje respecto al tamaño de pantalla para establecer el ancho del dialog.
         */
        private const val DIALOG_WINDOW_WIDTH = 0.95
        /**
         * Used only when fixedHeight is true; otherwise the height wraps the content.
         */
        private const val DIALOG_WINDOW_HEIGHT = 0.9

        /**
         * Establecer altura fija, o dejar que se ajuste a el contenido
         */
        private var HEIGHT_FIXED = true
    }
}

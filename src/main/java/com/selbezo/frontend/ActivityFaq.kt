/*
 * Loads the FAQ page from the configured URL into a WebView, showing a shimmer placeholder until
 * the page becomes visible. An optional "anchor" extra is added as a URL fragment. An empty
 * configured URL shows a generic error and closes the screen. Both toolbar buttons act as back,
 * and the WebView is torn down in onDestroy.
 */
package com.selbezo.frontend

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import com.selbezo.R
import com.selbezo.utils.Utils
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Locale

class ActivityFaq : ActivityCustom(), View.OnClickListener {
    var wb: WebView? = null
    private var shimmer: ShimmerFrameLayout? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = Utils.getConfiguracion(this)
        setContentView(R.layout.activity_faq_redesign)

        shimmer = findViewById(R.id.shimmer_layout)
        shimmer?.startShimmer()

        // Configurar el toolbar
        findViewById<View>(R.id.close).setOnClickListener(this)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.preguntas_frecuentes)
        findViewById<View>(R.id.icon_atras).setOnClickListener(this)

        val webview: WebView = findViewById(R.id.webview_faq)
        wb = webview

        // The empty check returns before any listener or load is set up.
        if (config.app.faqUrl.length == 0) {
            Toast.makeText(this, Utils.getErrorGenerico(this), Toast.LENGTH_LONG).show()
            finish()
            return
        }

        var url = ""
        // For example, a faqUrl of F with anchor "pagos" loads "F#pagos", while a null or empty
        // anchor loads F unchanged.
        if (intent.getStringExtra("anchor")?.isNotEmpty() == true)
            url = String.format(Locale.getDefault(), "%s#%s", config.app.faqUrl, intent.getStringExtra("anchor"))
        else
            url = config.app.faqUrl
        
        webview.webViewClient = object : WebViewClient() {
            // This fires once the new page's content is about to be drawn. The isFinishing check
            // avoids touching the views of an activity that is closing.
            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                if (!isFinishing) {
                    shimmer?.stopShimmer()
                    shimmer?.hideShimmer()
                    shimmer?.visibility = View.GONE
                }
            }

            // Only a toast is shown here. The shimmer is not stopped on error.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Toast.makeText(this@ActivityFaq, Utils.getErrorGenerico(this@ActivityFaq), Toast.LENGTH_LONG).show()
            }
        }
        webview.loadUrl(url)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close,
            R.id.icon_atras -> onBackPressed()
        }
    }

    /**
     * wb is assigned before the early return, so it is set whenever the layout was inflated.
     * removeAllViews runs before destroy so the WebView is detached and then has its resources
     * freed.
     */
    override fun onDestroy() {
        super.onDestroy()
        wb?.removeAllViews()
        wb?.destroy()
    }
}

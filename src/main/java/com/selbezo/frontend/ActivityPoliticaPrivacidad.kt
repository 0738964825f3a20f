/*
 * Shows the privacy-policy page from the app configuration in a WebView, with a shimmer
 * placeholder running until the page first becomes visible. A WebViewClient set before the load
 * hides the shimmer on the first visible commit and shows a generic error toast on load errors. An
 * empty URL closes the screen with that toast instead, and onDestroy tears the WebView down.
 */
package com.selbezo.frontend

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.selbezo.R
import com.selbezo.databinding.ActivityPoliticaPrivacidadRedesingBinding
import com.selbezo.utils.Utils

class ActivityPoliticaPrivacidad : ActivityCustom() {
    private lateinit var binding: ActivityPoliticaPrivacidadRedesingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        val configuracion = Utils.getConfiguracion(context)

        binding = ActivityPoliticaPrivacidadRedesingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shimmerLayout.startShimmer()

        binding.headerRedesign.setHeaderTitle(getString(R.string.politica_de_privacidad))
        binding.headerRedesign.iconAtras.setOnClickListener {
            onBackPressed()
        }

        val politicaPrivacidadUrl = configuracion.app.politicaPrivacidadUrl
        if (politicaPrivacidadUrl.isNotEmpty()) {
            binding.webview.webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView, url: String) {
                    super.onPageCommitVisible(view, url)
                    // The page can become visible after the activity has started finishing, and
                    // this check skips touching the shimmer in that case.
                    if (!isFinishing) {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.hideShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                    }
                }

                // Each error reported through this overload shows the generic toast; nothing here
                // hides the shimmer, so it keeps running.
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    Toast.makeText(this@ActivityPoliticaPrivacidad, Utils.getErrorGenerico(this@ActivityPoliticaPrivacidad), Toast.LENGTH_LONG).show()
                }
            }

            binding.webview.loadUrl(configuracion.app.politicaPrivacidadUrl)
        } else {
            // With no URL configured there is nothing to load, so the screen reports the generic
            // error and closes at once.
            Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_LONG).show()
            finish()
        }

        binding.close.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are detached before destroy so the WebView is released with nothing still
        // attached.
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }
}

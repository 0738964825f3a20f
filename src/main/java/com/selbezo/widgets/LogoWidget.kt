/*
 * Builds a logo editor from a generic placeholder image, the logo image, and upload and remove
 * buttons, and passes clicks to a callback the host sets. setLogo and sinFoto switch between the
 * "has logo" and "no logo" states, which differ in the upload button's label and whether the
 * remove button is shown.
 */
package com.selbezo.widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.selbezo.R
import com.squareup.picasso.Picasso

class LogoWidget : LinearLayout, View.OnClickListener {
    private lateinit var localLogoGenerico: ImageView
    private lateinit var localLogo: ImageView
    private lateinit var logoUpload: Button
    private lateinit var logoRemove: Button
    private var callbackLogo: ILogoWidgetCallback? = null

    /**
     * Inflates the layout into this view and sends clicks from the logo image and both buttons to
     * the single onClick below.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.logo_widget_rediseno, this)
        localLogoGenerico = findViewById(R.id.localLogoGenerico)
        localLogo = findViewById(R.id.localLogo)
        logoUpload = findViewById(R.id.logo_upload)
        logoRemove = findViewById(R.id.logo_remove)
        localLogo.setOnClickListener(this)
        logoUpload.setOnClickListener(this)
        logoRemove.setOnClickListener(this)
    }

    /**
     * Both arguments are View visibility constants such as View.VISIBLE or View.GONE.
     */
    fun setVisibilityLogos(logoGenerico: Int, logoCard: Int) {
        localLogoGenerico.visibility = logoGenerico
        localLogo.visibility = logoCard
    }
    fun setCallback(callback: ILogoWidgetCallback) {
        callbackLogo = callback
    }

    /**
     * Tapping the logo image does the same as the upload button. With no callback set, clicks are
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.localLogo, R.id.logo_upload -> {
                callbackLogo?.onUpload()
            }
            R.id.logo_remove -> {
                callbackLogo?.onRemove()
            }
        }
    }

    interface ILogoWidgetCallback {
        fun onUpload()
        fun onRemove()
    }

    /**
     * Picasso loads the image into localLogo asynchronously, so the label and remove button change
     * before the image appears.
     */
    fun setLogo(logo: String) {
        logoUpload.text = "Cambiar logo"
        logoRemove.visibility = View.VISIBLE
        Picasso.get().load(Uri.parse(logo)).into(localLogo)
    }

    fun sinFoto() {
        logoUpload.text = "Agregar logo"
        logoRemove.visibility = View.GONE
    }

    /**
     * Hides both buttons. mostrarOpcionUpload brings back only the upload button.
     */
    fun ocultarOpciones(centrar: Boolean) {
        logoUpload.visibility = View.GONE
        logoRemove.visibility = View.GONE
    }

    fun mostrarOpcionUpload() {
        logoUpload.visibility = View.VISIBLE
    }
}

/*
 * A compact card variant that inflates the card_contact_wapp_mini_redesign layout into itself. It
 * holds references to the label and icon views, which setData fills in.
 */
package com.selbezo.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selbezo.R

class CardContactWappMini
constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var txt_contatar_wapp: TextView
    private var img_wapp: ImageView

    init {
        inflate(context, R.layout.card_contact_wapp_mini_redesign, this)

        // The child ids match the full-size card, so both cards share the same setData contract.
        txt_contatar_wapp = findViewById(R.id.txt_contatar_wapp)
        img_wapp = findViewById(R.id.img_wapp)
    }

    fun setData(text: String, drawable: Drawable) {
        txt_contatar_wapp.text = text
        img_wapp.setImageDrawable(drawable)
    }
}

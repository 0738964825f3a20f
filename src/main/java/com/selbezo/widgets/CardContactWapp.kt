/*
 * A card view that inflates the card_contact_wapp layout into itself and looks up its text and
 * image children once. setData then fills in the label and the icon.
 */
package com.selbezo.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selbezo.R

class CardContactWapp
constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var txt_contatar_wapp: TextView
    private var img_wapp: ImageView

    init {
        // Inflating with this as the root attaches the layout immediately, so findViewById below
        // can resolve the children.
        inflate(context, R.layout.card_contact_wapp, this)

        txt_contatar_wapp = findViewById(R.id.txt_contatar_wapp)
        img_wapp = findViewById(R.id.img_wapp)
    }

    fun setData(text: String, drawable: Drawable) {
        txt_contatar_wapp.text = text
        img_wapp.setImageDrawable(drawable)
    }
}

/*
 * Custom ConstraintLayout that inflates its card layout into itself when built and keeps
 * references to its status text and status image views.
 */
package com.selbezo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selbezo.R

class CardItemWidget(
    context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var txtStatus: TextView
    private lateinit var imgStatus: ImageView

    init{
        // Must run before the lookups below, since they find the status views among the children
        // this inflation adds.
        inflate(context, R.layout.card_item_widget, this)
        txtStatus = findViewById(R.id.txtStatus)
        imgStatus = findViewById(R.id.imgStatus)
    }
}

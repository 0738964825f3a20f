/*
 * Builds one selectable row for a rating list: a title, a radio-style image and a separator,
 * inflated with view binding into this ConstraintLayout. Tapping the row shows the checked image
 * and reports the row to the OnCallbackCalificacion with true. setChecked and clear change only
 * the image shown, and setChecked(true) also reports to the callback.
 */
package com.selbezo.widgets.calificacion

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.databinding.WidgetCalificacionItemBinding

class WidgetCalificacionItem(
    context: Context,
    var title: String,
    showLastLine: Boolean,
    val callback: OnCallbackCalificacion
    ): ConstraintLayout(context) {

    /**
     * Gets the row that raised the event and a checked flag, which is true on every call from this
     * class.
     */
    interface OnCallbackCalificacion {
        fun onClickCalificacion(widget: WidgetCalificacionItem, isChecked: Boolean)
    }

    private var isChecked: Boolean = false

    private lateinit var binding: WidgetCalificacionItemBinding
    private var imgChecked: Drawable? = null
    private var imgUnchecked: Drawable? = null

    init {
        // Inflate the layout using View Binding
        binding = WidgetCalificacionItemBinding.inflate(LayoutInflater.from(context))
        addView(binding.getRoot())

        // Both drawables are loaded once here, so every image swap reuses them.
        imgChecked = ContextCompat.getDrawable(context, R.drawable.radio_button_checked)
        imgUnchecked = ContextCompat.getDrawable(context, R.drawable.radio_button_unchecked)

        // INVISIBLE keeps the space the separator takes, unlike GONE.
        if (!showLastLine)
            binding.separator.visibility = View.INVISIBLE
        setItem(this.title, false)
    }

    private fun setItem(title: String, isChecked: Boolean) {
        binding.txtTitle.text = title
        binding.imgSelected.setImageDrawable(if(isChecked) imgChecked else imgUnchecked)
        // Tapping a row that is already checked calls the callback again with true.
        binding.layoutRubroItem.setOnClickListener {
            this.isChecked = true
            binding.imgSelected.setImageDrawable(imgChecked)
            callback.onClickCalificacion(this, this.isChecked)
        }
    }

    fun setChecked(isChecked: Boolean) {
        binding.imgSelected.setImageDrawable(if(isChecked) imgChecked else imgUnchecked)
        // setChecked(false) only swaps the image and does not notify the callback.
        if (isChecked) callback.onClickCalificacion(this, isChecked)
    }

    fun clear() {
        binding.imgSelected.setImageDrawable(imgUnchecked)
    }
}

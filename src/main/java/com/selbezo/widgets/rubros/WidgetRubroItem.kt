/*
 * A single selectable row for one rubro. It inflates its layout at a fixed 38 dp height and shows
 * a title taken from the rubro, its parent or its full name, with a radio-style checked or
 * unchecked image. Tapping an unchecked row checks it and passes its rubro to the listener. The
 * row never unchecks itself, so clearing it is left to setStatus.
 */
package com.selbezo.widgets.rubros

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.selbezo.R
import com.selbezo.databinding.WidgetRubroItemBinding
import com.selbezo.entities.Rubro

class WidgetRubroItem(
    context: Context,
    val rubro: Rubro,
    val rubroPadre: Rubro?,
    var checked: Boolean,
    val showCompleteName: Boolean = false,
    listener: Consumer<Rubro>
) : ConstraintLayout(context) {

    private val binding: WidgetRubroItemBinding = WidgetRubroItemBinding.inflate(LayoutInflater.from(context))
    private var imgChecked: Drawable? = null
    private var imgUnchecked: Drawable? = null

    init {
        // Converts 38 dp to pixels. At density 2.0 the row is 76 px tall.
        val scale = context.resources.displayMetrics.density
		val values = (38.times(scale)).toInt()

        this.addView(binding.root, LinearLayout.LayoutParams.MATCH_PARENT, values)
        // Both drawables must be loaded before setItem runs, because setItem picks the initial
        // image from them.
        imgChecked = ContextCompat.getDrawable(context, R.drawable.radio_button_checked)
        imgUnchecked = ContextCompat.getDrawable(context, R.drawable.radio_button_unchecked)
        setItem(listener)
    }

    private fun setItem(listener: Consumer<Rubro>) {
        binding.apply {
            // The title is chosen in this order: the complete name if requested, else "Parent -
            // Child" when a parent is given, else the rubro's own name.
            if(showCompleteName)
                txtTitle.text = rubro.nombreCompleto
            else if(rubroPadre != null)
                txtTitle.text = rubroPadre.nombre + " - " + rubro.nombre
            else
                txtTitle.text = rubro.nombre

            imgSelected.setImageDrawable(if(checked) imgChecked else imgUnchecked)
            layoutRubroItem.setOnClickListener {
                // Tapping an already checked row does nothing, so the listener fires once per
                // transition to checked.
                if(!checked) {
                    checked = true
                    imgSelected.setImageDrawable(imgChecked)
                    listener.accept(rubro)
                }
            }
        }
    }

    fun setStatus(checked: Boolean) {
        this.checked = checked
        binding.imgSelected.setImageDrawable(if(checked) imgChecked else imgUnchecked)
    }

}

/*
 * Draws a two-state switch from an inflated layout: a track, a sliding thumb and a label whose
 * text and background depend on the checked state. Tapping the track does not flip the state; it
 * passes the current value to the OnCheckedChangeListener. The state changes only through
 * setChecked, which stores it and calls updateUI. updateUI waits until the views have been
 * measured, then moves the thumb, sets the text and background, and resizes the label.
 */
package com.selbezo.widgets.customswitch

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.selbezo.R

class CustomSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var isChecked: Boolean = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private lateinit var switchContainer: FrameLayout
    private lateinit var switchText: TextView
    private lateinit var switchThumb: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_switch, this, true)
        initViews()
        setupClickListener()
    }

    private fun initViews() {
        switchContainer = findViewById(R.id.customSwitch)
        switchText = findViewById(R.id.switchText)
        switchThumb = findViewById(R.id.switchThumb)
        // The state is still false here, so the switch starts unchecked with the thumb placed
        // without animation.
        updateUI(false)
    }

    private fun setupClickListener() {
        // The listener decides the new state; the view only reports the current one
        switchContainer.setOnClickListener {
            onCheckedChangeListener?.onCheckedChanged(isChecked)
        }
    }

    fun updateUI(animate: Boolean) {
        // Widths are zero before the first layout pass, so the update is posted to the container's
        // message queue and tried again later.
        if (switchContainer.width == 0 || switchThumb.width == 0) {
            switchContainer.post { updateUI(animate) }
            return
        }

        val fullTrackWidth = switchContainer.width - switchThumb.width
        // For a 200 px container, an 80 px thumb and 10 px padding on each side: the full track is
        // 120 and textWidth is 100, so a checked thumb moves 100 px.
        val textWidth = fullTrackWidth - switchContainer.paddingLeft - switchContainer.paddingRight
        // An unchecked thumb sits at its layout position, with no translation.
        val targetX = if (isChecked) textWidth.toFloat() else 0f

        if (animate) {
            // Changes made through setChecked slide over 250 ms, while the first placement jumps
            // straight to the target.
            switchThumb.animate()
                .translationX(targetX)
                .setDuration(250)
                .start()
        } else {
            switchThumb.translationX = targetX
        }

        // Cambiar el texto
        switchText.text =
            if (isChecked) context.getString(R.string.type_wholesaler)
            else context.getString(R.string.type_retail)

        if (isChecked)
            switchContainer.setBackgroundResource(R.drawable.bg_switch_on)
        else
            switchContainer.setBackgroundResource(R.drawable.bg_switch_off)

        // Ajustar tamaño del texto y alineación
        val params = switchText.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            val newWidth = if (isChecked) textWidth else textWidth
            params.width = newWidth
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            // The margins match the container padding, so the label lines up with the padded
            // track.
            params.leftMargin = switchContainer.paddingLeft
            params.rightMargin = switchContainer.paddingRight

            // si está activado, el texto se alinea a la izquierda; si no, a la derecha
            params.gravity = if (isChecked) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.END or Gravity.CENTER_VERTICAL

            switchText.layoutParams = params

            // texto centrado dentro de su área
            switchText.gravity = Gravity.CENTER
        }
    }

    fun setChecked(checked: Boolean) {
        this.isChecked = checked
        updateUI(true)
    }

    fun isChecked(): Boolean = isChecked

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = listener
    }
}

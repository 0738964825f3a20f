/*
 * Provides a navigation button whose icon and title come from XML attributes. It starts unselected
 * with a grey tint and no rounded background. setSelectedButton switches between that look and a
 * white tint with padding and the rounded background.
 */
package com.selbezo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.databinding.HomeButtonLayoutBinding

class HomeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent and added as the only child in init.
     */
    private val binding: HomeButtonLayoutBinding = HomeButtonLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeButton, defStyleAttr, 0)

        // Styleable indices: 0 = image, 1 = title text
        binding.title.text = typedArray.getString(1)
        binding.image.setImageDrawable(typedArray.getDrawable(0))

        binding.backgroundRounded.visibility = INVISIBLE
        binding.image.clearColorFilter()
        // The unselected look is applied at construction.
        binding.image.setColorFilter(ContextCompat.getColor(context, R.color.color_grey_500))


        // Recycled only after both attributes have been read.
        typedArray.recycle()
    }

    /**
     * paddingStart is used only when selected; deselecting leaves the image padding as last set.
     */
    fun setSelectedButton(isSelected: Boolean, paddingStart: Int) {
        if (isSelected) {
            binding.image.clearColorFilter()
            binding.image.setColorFilter(ContextCompat.getColor(context, R.color.blanco))
            binding.image.setPadding(paddingStart, 0, 0, 0)
            binding.backgroundRounded.visibility = VISIBLE
        } else {
            binding.image.clearColorFilter()
            binding.image.setColorFilter(ContextCompat.getColor(context, R.color.color_grey_500))
            binding.backgroundRounded.visibility = INVISIBLE
        }
    }
}

/*
 * A tab-style button view that inflates its layout from a binding and reads its title and icon
 * from XML attributes. It switches between a highlighted and a plain look. setActive controls the
 * underline and tint. setInUse swaps the icon between two drawables supplied earlier through
 * setImageDefault and setImageInUse, so those setters must run first.
 */
package com.selbezo.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selbezo.R
import com.selbezo.databinding.ButtonTabBinding

@SuppressLint("CustomViewStyleable")
class ButtonTab : LinearLayout {

    private var binding: ButtonTabBinding

    /**
     * When true, setActive leaves the icon untinted, so the in-use drawable keeps its own colors.
     */
    private var isInUse = false
    private var imageDefault: Drawable? = null
    private var imageInUse: Drawable? = null

    /**
     * These are resolved in the property initializers, which run after the superclass constructor
     * and before the constructor body, so the body below can already use them.
     */
    private val normalColor = ContextCompat.getColor(context, R.color.color_grey_500)
    private val activeColor = ContextCompat.getColor(context, R.color.color_primary)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutInflater = LayoutInflater.from(context)
        binding = ButtonTabBinding.inflate(layoutInflater)
        this.addView(binding.root)

        // Attributes are read from the ButtonTab styleable; the array is recycled once the title
        // and image have been copied into the views.
        val typedArray: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonTab, defStyleAttr, 0)
        binding.run {
            title.text = typedArray.getString(R.styleable.ButtonTab_title)
            title.setTextColor(normalColor)
            image.setImageDrawable(typedArray.getDrawable(R.styleable.ButtonTab_image))
            // Clearing before setting keeps only the grey tint on the starting icon; the underline
            // starts hidden so the tab begins inactive.
            image.clearColorFilter()
            image.setColorFilter(normalColor)
            line.visibility = View.INVISIBLE
        }
        typedArray.recycle()
    }

    /**
     * The same color drives both the title and the icon, and the underline shows only while
     * active.
     */
    fun setActive(isActive: Boolean) {
        val color = if (isActive) activeColor else normalColor
        binding.run {
            line.visibility = if (isActive) View.VISIBLE else View.INVISIBLE
            title.setTextColor(color)
            // The filter is always cleared first, so an in-use tab ends up with no tint instead of
            // a stale one.
            image.clearColorFilter()
            if (!isInUse) {
                image.setColorFilter(color)
            }
        }
    }

    /**
     * This swaps the drawable and drops any tint without reapplying it; the tint returns on the
     * next setActive call while not in use. If the matching drawable was never set, the image is
     * cleared.
     */
    fun setInUse(inUse: Boolean) {
        isInUse = inUse
        binding.image.clearColorFilter()
        binding.image.setImageDrawable(if (isInUse) imageInUse else imageDefault)
    }

    fun setImageDefault(image: Drawable?) {
        imageDefault = image
    }

    fun setImageInUse(image: Drawable?) {
        imageInUse = image
    }

    /**
     * Sets the icon directly, bypassing the default and in-use drawables that setInUse chooses
     * between.
     */
    fun setImage(image: Drawable?) {
        binding.image.setImageDrawable(image)
    }
}

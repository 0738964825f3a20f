/*
 * Shows a list of color swatches, reports the tapped swatch's color to an
 * OnColorPickerClickListener and frames the swatch at index selected. The container view's
 * background acts as the frame. onBindViewHolder paints it in the swatch's own color to hide it,
 * or in a contrasting color for the selected index. Callers either pass their own colors and
 * starting selection, or use the one-argument constructor, which takes the twelve colors from
 * getDefaultColors with index 0 selected. setOnColorPickerClickListener must be called before the
 * first tap.
 */
package com.selbezo.frontend.story.creation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R

class ColorPickerAdapter(
    private var context: Context,
    private val colorPickerColors: List<Int>,
    selected: Int
) : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * lateinit: a tap before setOnColorPickerClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onColorPickerClickListener: OnColorPickerClickListener
    /**
     * Index of the framed swatch; onBindViewHolder reads it, so a change shows only once the
     * affected items are bound again.
     */
    var selected = selected

    /**
     * Uses the default palette, whose index 0 is white, so the initial frame is red.
     */
    constructor(context: Context) : this(
        context,
        getDefaultColors(context),
        0
    ) {
        this.context = context
        inflater = LayoutInflater.from(context)
    }

    interface OnColorPickerClickListener {
        fun onColorPickerClickListener(colorCode: Int)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var colorPickerView: View = itemView.findViewById(R.id.color_picker_view)
        var container: View = itemView.findViewById(R.id.container)

        init {
            // Set once per holder; the position is read at tap time, so the listener stays correct
            // after the holder is recycled to another item.
            itemView.setOnClickListener {
                selected = bindingAdapterPosition
                onColorPickerClickListener.onColorPickerClickListener(colorPickerColors[adapterPosition])
            }
        }
    }

    fun setOnColorPickerClickListener(onColorPickerClickListener: OnColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(
            R.layout.story_creation_color_picker_item_list,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.colorPickerView.setBackgroundColor(colorPickerColors[position])
        // Selected swatch: the frame is white, or red when the swatch itself is white so the frame
        // stays visible; for example, selected = 0 with the default palette gives a white swatch
        // in a red frame.
        if (position == selected) {
            if (colorPickerColors[position] == ContextCompat.getColor(context, R.color.white)) {
                holder.container.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.red_color_picker
                    )
                )
            } else {
                holder.container.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            }
        } else {
            // Unselected: the container matches the swatch, so no frame shows.
            holder.container.setBackgroundColor(colorPickerColors[position])
        }
    }

    override fun getItemCount(): Int {
        return colorPickerColors.size
    }

    companion object {
        /**
         * Builds twelve colors in a fixed order, white first and black second, resolved against
         * the given context's resources.
         */
        fun getDefaultColors(context: Context): List<Int> {
            val colorPickerColors: MutableList<Int> = ArrayList()
            colorPickerColors.add(ContextCompat.getColor(context, R.color.white))
            colorPickerColors.add(ContextCompat.getColor(context, R.color.black))
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.brown_color_picker
                )
            )
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.red_color_picker
                )
            )
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.red_orange_color_picker
                )
            )
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.orange_color_picker
                )
            )
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.yellow_color_picker
                )
            )
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.yellow_green_color_picker
                )
            )
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.green_color_picker
                )
            )
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.blue_color_picker
                )
            )
            colorPickerColors.add(
                ContextCompat.getColor(context, R.color.sky_blue_color_picker)
            )
            colorPickerColors.add(
                ContextCompat.getColor(
                    context,
                    R.color.violet_color_picker
                )
            )
            return colorPickerColors
        }
    }
}

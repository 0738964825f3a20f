/*
 * Shows a row of chips with text and a colour scheme. The colour comes from each Chip's left
 * value: "rojo" gives red, "azul" gives blue, and anything else gives grey. The list is replaced
 * as a whole through submitList, which redraws every chip. Each bind logs the holder and resets
 * both background and text colour, so recycled chips never keep an earlier colour.
 */
package com.selbezo.frontend.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.entities.Chip
import com.selbezo.removeBreakLines

/**
 * This adapter is declared over the generic ViewHolder. Binding happens only when the holder is a
 * ChipsViewHolder.
 */
class ChipsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list starts empty, so the adapter shows nothing until submitList is called.
     */
    private var items: List<Chip> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return parent.run {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_chip, parent, false)
            ChipsViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Log.d("DEBUG_TAG", "onBindViewHolder: " + holder)

        // Any holder of another type is left unbound.
        when (holder) {
            is ChipsViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount() =
        items.size

    fun submitList(items: List<Chip>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ChipsViewHolder constructor(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.chip)
        /**
         * The layout's original text colours are captured once per holder. The grey case restores
         * them after the holder has shown a red or blue chip.
         */
        private val defaultTextColors = title.textColors

        fun bind(item: Chip) {

            // The chip text passes through removeBreakLines before it is shown.
            title.text = item.text.removeBreakLines()

            // The match is an exact, case-sensitive string comparison. Any other value, including
            // null, falls through to the grey style.
            if (item.left == "rojo") {
                title.background = itemView.context.getDrawable(R.drawable.chips_background_red)
                title.setTextColor(itemView.context.getColor(R.color.error_favorite_500))
            } else {
                if (item.left == "azul") {
                    title.background = itemView.context.getDrawable(R.drawable.chips_background_blue)
                    title.setTextColor(itemView.context.getColor(R.color.color_tertiary_500))
                } else {
                    title.background = itemView.context.getDrawable(R.drawable.chips_background_grey)
                    title.setTextColor(defaultTextColors)
                }
            }

        }
    }
}

/*
 * Shows store names as selectable headers and tracks one selected index. Each name is cut to 20
 * characters and uppercased, and the selected header gets isSelected for the layout to style. A
 * tap moves the selection, redraws the old and new rows and reports the index through onItemClick.
 * setSelectedPosition moves it from code without calling onItemClick.
 */
package com.selbezo.frontend.shoppingcart.current

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R

class ShoppingCartHeaderAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<ShoppingCartHeaderAdapter.HeaderViewHolder>() {
    
    private var storeNames: List<String> = emptyList()
    /**
     * Starts at 0 and changes only inside this class; updateStoreNames doesn't reset it.
     */
    var selectedPosition = 0
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shopping_cart_header, parent, false) as TextView
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(storeNames[position], position)
    }

    override fun getItemCount(): Int = storeNames.size

    fun updateStoreNames(names: List<String>) {
        storeNames = names
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Ignores the current index and any index outside storeNames, so with an empty list the
        // selection never changes.
        if (position != selectedPosition && position >= 0 && position < storeNames.size) {
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    inner class HeaderViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(storeName: String, position: Int) {
            val displayText = if (storeName.length > 20) storeName.take(20) else storeName
            textView.text = displayText.uppercase()
            textView.isSelected = position == selectedPosition
            textView.setOnClickListener {
                val oldPosition = selectedPosition
                // Unlike setSelectedPosition, a tap on the already selected header still redraws
                // it and calls onItemClick.
                selectedPosition = position
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
                onItemClick(position)
            }
        }
    }
}

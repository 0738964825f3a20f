/*
 * Adapts a list of Rubro to a grid of cards in either the dialog or the screen layout, and reports
 * taps through the callback given at construction. submitList copies the list, pads its last row
 * with placeholder Rubros whose codRubro is "-1", and redraws everything. CategoryViewHolder.bind
 * fills real items and blanks placeholders, so padded cells keep the grid aligned but do nothing.
 */
package com.selbezo.frontend.homelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.entities.Rubro
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView

internal class RubrosAdapter(
    private val onItemClicked: (Rubro) -> Unit,
    private val isDialog: Boolean,
    private val columns : Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: MutableList<Rubro> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout =  if(isDialog )R.layout.item_dialog_rubros else R.layout.item_rubros
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return CategoryViewHolder(view, onItemClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * With 3 columns, 4 items leave a remainder of 1, so two placeholders are added, giving 6; 5
     * items leave 2, so one is added, giving 6. With 2 columns, 3 items get one placeholder,
     * giving 4.
     */
    fun submitList(categories: List<Rubro>) {
        items = categories.toMutableList()
        // Pad the last row with placeholder items so the grid stays aligned
        if(columns == 2) {
            if(items.size % columns == 1) {
                val item = Rubro()
                item.codRubro = "-1"
                items.add(item)
            }
        }
        else {
            if(items.size % columns == 1) {
                val item = Rubro()
                item.codRubro = "-1"
                items.add(item)
                // The same placeholder instance is added twice; bind only reads its codRubro.
                items.add(item)
            }
            // With 3 columns, the branch above leaves a remainder of 0 when it adds items, so only
            // one of the two branches adds items.
            if(items.size % columns == 2) {
                val item = Rubro()
                item.codRubro = "-1"
                items.add(item)
            }
        }
        notifyDataSetChanged()
    }

    class CategoryViewHolder(itemView: View, private val onItemClicked: (Rubro) -> Unit) : RecyclerView.ViewHolder(itemView) {
        private val sectionImage: ImageView = itemView.findViewById(R.id.sectionImage)
        private val sectionTile: TextView = itemView.findViewById(R.id.sectionTile)
        private val sectionContainer: CardView = itemView.findViewById(R.id.sectionContainer)
        private val cardView : MaterialCardView = itemView.findViewById(R.id.cardView)
        /**
         * Read once when the holder is made, so a recycled holder that last showed a placeholder
         * (stroke 0) gets its original stroke back.
         */
        private val defaultStrokeWidth = cardView.strokeWidth
        fun bind(rubro: Rubro) {
            // Placeholders and items with a null codRubro get no click handler, image or title;
            // their card stroke is removed and any previous content is cleared.
            if(rubro.codRubro != null && rubro.codRubro != "-1")
            {
                cardView.strokeWidth = defaultStrokeWidth
                sectionContainer.setOnClickListener {
                    forceRippleAnimation(sectionImage)
                    onItemClicked(rubro)
                }

                val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.progress)

                Glide.with(itemView.context).applyDefaultRequestOptions(requestOptions).load(rubro.urlImagen).into(sectionImage)
                sectionTile.text = rubro.nombre
            }

            else {
                // A recycled holder may still carry a real item's listener and image, so both are
                // cleared, along with any pending Glide load.
                sectionContainer.setOnClickListener(null)
                Glide.with(itemView.context).clear(sectionImage)
                sectionImage.setImageDrawable(null)
                sectionTile.text = null
                cardView.strokeWidth = 0
            }
        }

        /**
         * Toggling the pressed state gives the image press feedback even though the click lands on
         * the container.
         */
        protected fun forceRippleAnimation(view: View) {
            view.isPressed = true
            view.isPressed = false
        }
    }
}

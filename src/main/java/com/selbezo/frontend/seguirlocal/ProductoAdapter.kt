/*
 * Shows a horizontal strip of product cards followed by one trailing "see more" card, which is
 * bound as a null product. Every card click hands its product, or null for the trailing card, to
 * listener.
 */
package com.selbezo.frontend.seguirlocal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.databinding.ItemProductoBinding
import com.selbezo.responses.Producto
import com.squareup.picasso.Picasso

class ProductoAdapter(
    private val list: List<Producto>,
    val listener: Consumer<Producto?>
        ) : RecyclerView.Adapter<ProductoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemProductoBinding.inflate(LayoutInflater.from(parent.context),
            parent, false), listener)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 3 products, positions 0 to 2 bind products and position 3 binds null; an empty list
        // yields only the null card.
        holder.bind(if (position < list.size) list[position] else null)
    }

    // One extra trailing item for the "see more" card
    override fun getItemCount() = list.size + 1

    class ViewHolder(
        private val binding: ItemProductoBinding,
        private val listener: Consumer<Producto?>)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(p: Producto?) {
            // Set before the null check so the trailing card also reports a click, with null.
            binding.card.setOnClickListener { listener.accept(p) }

            if (p == null) {
                binding.groupLast.visibility = View.VISIBLE
                // INVISIBLE keeps the data views' size, so the trailing card matches the others.
                binding.groupData.visibility = View.INVISIBLE
                return
            } else {
                binding.groupLast.visibility = View.GONE
                binding.groupData.visibility = View.VISIBLE
            }

            // "%.0f" rounds the price to no decimals, e.g. symbol "$" and precio 12.5 give "$13".
            binding.txtPrecio.text = "${p.monedaSimbolo}${String.format("%.0f", p.precio)}"
            binding.txtNombre.text = p.nombre
            // Picasso loads the photo asynchronously into the card's image view.
            Picasso.get().load(p.foto).into(binding.imgProducto)
        }
    }
}

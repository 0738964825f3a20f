/*
 * Feeds a RecyclerView with product cards plus one closing card after them. onBindViewHolder
 * passes either a product or, for the position just past the list, null. bind switches between the
 * product layout and the closing layout on that null, and each card's tap sends that same value to
 * the listener.
 */
package com.selbezo.frontend.seguirlocal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.databinding.ItemProductoRedesingBinding
import com.selbezo.responses.Producto
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * list is only read by index, and its size plus one sets the item count, so an empty list still
 * yields a single closing card.
 */
class ProductoRedesingAdapter(private val list: List<Producto>,
                              val listener: Consumer<Producto?>) : RecyclerView.Adapter<ProductoRedesingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        return ViewHolder(
                ItemProductoRedesingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions 0 to size-1 get products; the one at size, e.g. position 3 of a 3-product
        // list, gets null, which bind draws as the closing card.
        holder.bind(if ((position < list.size)) list[position] else null)
    }

    // One extra trailing item is shown after the products
    override fun getItemCount(): Int {
        return (list.size + 1)
    }

    class ViewHolder(private val binding: ItemProductoRedesingBinding,
                     private val listener: Consumer<Producto?>) : RecyclerView.ViewHolder(binding.root) {
        fun bind(p: Producto?) {
            // Set on every bind so a recycled holder reports its current item; the closing card
            // reports null.
            binding.card.setOnClickListener(View.OnClickListener { view: View? -> listener.accept(p) })

            if (p == null) {
                binding.groupLast.visibility = View.VISIBLE
                binding.groupData.visibility = View.GONE
                binding.imgProductoo.visibility = View.GONE
            } else {
                binding.groupLast.visibility = View.GONE
                binding.groupData.visibility = View.VISIBLE
                // %.0f rounds to whole units in the default locale, so a precio of 1234.56 shows
                // as $1235.
                binding.txtPrecio.text = ("$" + String.format("%.0f", p.precio))
                binding.txtNombre.text = p.nombre

                // CenterCrop runs before RoundedCorners(12), so the corners are cut on the already
                // cropped image.
                Glide.with(binding.imgProducto)
                        .load(p.foto)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(12)))
                        .into(binding.imgProducto)
            }
        }
    }
}

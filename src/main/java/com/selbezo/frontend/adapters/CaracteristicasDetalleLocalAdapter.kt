/*
 * Shows a list of named features, each marked with a check or a cross icon according to its
 * boolean flag. Rows are built from a generated view binding that each holder keeps, and every
 * position reports the same view type.
 */
package com.selbezo.frontend.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.databinding.CardItemWidgetBinding
import com.selbezo.entities.IdNameBooleanItem

class CaracteristicasDetalleLocalAdapter(val caracteristicas: List<IdNameBooleanItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderCaracteristica(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderCaracteristica.
        val holderItem = viewHolder as ViewHolderCaracteristica
        bind(holderItem, position)
    }

    private fun bind(holder: ViewHolderCaracteristica, position: Int) {
        val caracteristica = caracteristicas[position]
        holder.binding.txtStatus.text = caracteristica.nombre

        // setPadding takes pixels: the check icon gets 5 px on each side and the cross gets 12 px,
        // so the cross is drawn smaller in the same image view.
        if (caracteristica.activo) {
            holder.binding.imgStatus.setPadding(5, 5, 5, 5)
            holder.binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_check_gray_24dp))
        } else {
            holder.binding.imgStatus.setPadding(12, 12, 12, 12)
            holder.binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_close_gray_24dp))
        }
    }

    override fun getItemCount(): Int {
        return caracteristicas.size
    }

    inner class ViewHolderCaracteristica(val binding: CardItemWidgetBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A constant 1 puts every row in one recycling pool, which keeps the cast in onBindViewHolder
     * valid.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }
}

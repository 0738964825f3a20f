/*
 * Lists a seller's characteristics, one row per entry. Each row shows the entry's name with a
 * check icon when the seller data marks it active, and a close icon otherwise. Every row uses the
 * same view type, so the cast in onBindViewHolder always holds.
 */
package com.selbezo.frontend.vendedor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.databinding.CardItemWidgetBinding
import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.responses.ResponseGetLocalVendedor

class CaracteristicasAdapter(val caracteristicas: java.util.ArrayList<CaracteristicaLocal>,
    val data: ResponseGetLocalVendedor) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolderCaracteristica(CardItemWidgetBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder as ViewHolderCaracteristica, position)
    }

    private fun bind(holder: ViewHolderCaracteristica, position: Int) {
        val caracteristica = caracteristicas[position]
        var activo = false
        // This is a linear scan on each bind. A row is active only when some entry is both activo
        // and has the row's caracteristicaLocalId. An id match with activo false, or no match at
        // all, leaves the close icon.
        for (tmp in data.data.caracteristicasList) {
            if (tmp.activo && tmp.id == caracteristica.caracteristicaLocalId) {
                activo = true
                break
            }
        }
        holder.binding.txtStatus.text = caracteristica.nombre
        if (activo) {
            // Padding is in pixels: the check gets 5 and the close icon 12, so the close glyph
            // draws smaller inside the same view.
            holder.binding.imgStatus.setPadding(5,5,5,5)
            holder.binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_check_gray_24dp))
        } else {
            holder.binding.imgStatus.setPadding(12,12,12,12)
            holder.binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_close_gray_24dp))
        }
    }

    override fun getItemCount(): Int {
        return caracteristicas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ViewHolderCaracteristica(val binding: CardItemWidgetBinding) :
        RecyclerView.ViewHolder(binding.root)

}

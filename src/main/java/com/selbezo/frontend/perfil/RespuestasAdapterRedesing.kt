/*
 * Shows a list of answer strings as cards in a RecyclerView, each with grey text and a check icon.
 * onCreateViewHolder inflates the card binding, and onBindViewHolder hands the holder to bind,
 * which reads respuestas at that position; the row count follows the list's size.
 */
package com.selbezo.frontend.perfil

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selbezo.R
import com.selbezo.databinding.CardItemWidgetRedesingBinding

class RespuestasAdapterRedesing(val respuestas: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {




    inner class ViewHolderRespuesta(val binding: CardItemWidgetRedesingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardItemWidgetRedesingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolderRespuesta(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderRespuesta.
        val viewHolderRespuesta = holder as ViewHolderRespuesta
        bind(viewHolderRespuesta, position)
    }
    private fun bind(holder: ViewHolderRespuesta, position: Int) {
        val respuesta = respuestas[position]
        holder.binding.txtStatus.text = respuesta
        holder.binding.txtStatus.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context, R.color.color_grey_600
            )
        )
        // setPadding takes raw pixels, so this inset is not scaled by screen density.
        holder.binding.imgStatus.setPadding(5,5,5,5)
        holder.binding.imgStatus.setImageDrawable(
            ContextCompat.getDrawable(
                holder.itemView.context, R.drawable.ic_check_redesing_24
            )
        )
    }
    override fun getItemCount(): Int {
        return respuestas.size
    }

    /**
     * Every position reports one constant type, so all rows share one holder kind and recycle
     * interchangeably.
     */
    override fun getItemViewType(position: Int): Int {
        return 1

    }
}

/*
 * Shows a list of answer strings as cards in a RecyclerView, with each card setting its text and a
 * gray check icon. There is only one view type, so onCreateViewHolder always builds a
 * ViewHolderRespuesta and onBindViewHolder passes it to bind with its position.
 */
package com.selbezo.frontend.perfil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.databinding.CardItemWidgetBinding

class RespuestasAdapter(
    val respuestas: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolderRespuesta(val binding: CardItemWidgetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CardItemWidgetBinding.inflate(layoutInflater, parent, false)
        return ViewHolderRespuesta(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail, because onCreateViewHolder returns a ViewHolderRespuesta for every
        // view type.
        bind(viewHolder as ViewHolderRespuesta, position)
    }

    private fun bind(viewHolder: ViewHolderRespuesta, position: Int){
        val respuesta = respuestas[position]
        viewHolder.binding.txtStatus.text = respuesta

        // The padding and drawable are set again on every bind, so a recycled card never keeps
        // another row's icon state.
        viewHolder.binding.imgStatus.setPadding(5,5,5,5)
        viewHolder.binding.imgStatus.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.ic_check_gray_24dp))
    }

    override fun getItemCount(): Int {
        return respuestas.size
    }

    /**
     * The fixed value means RecyclerView treats all rows as interchangeable when it recycles them.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }
}

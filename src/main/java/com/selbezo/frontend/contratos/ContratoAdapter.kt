/*
 * RecyclerView adapter that shows one card per Contrato. Each card shows the product, a coloured
 * state badge, the start and end dates, an optional balance and an optional action button.
 * onBindViewHolder passes the adapter's context and listener to ViewHolder.bind, which fills the
 * row. A tap on the action button hands that row's contract to the listener.
 */
package com.selbezo.frontend.contratos

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.databinding.ItemContratoBinding
import com.selbezo.responses.Contrato

class ContratoAdapter (
    private val context: Context,
    private val list : List<Contrato>,
    private val listener: Consumer<Contrato>?
): RecyclerView.Adapter<ContratoAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemContratoBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, contrato: Contrato, listener: Consumer<Contrato>?){
            binding.txtTitulo.text = contrato.getProducto()

            // colorEstado is accepted with or without a leading '#'; for example "FF0000" becomes
            // "#FF0000". Color.parseColor throws IllegalArgumentException on a malformed value.
            // When colorEstado is null, the card keeps whatever colour it already has.
            contrato.colorEstado?.let {
                if(it.startsWith("#")) {
                    binding.cardEstado.setCardBackgroundColor(Color.parseColor(it))
                } else {
                    binding.cardEstado .setCardBackgroundColor(Color.parseColor("#$it"))
                }
            }

            binding.txtEstado.text = contrato.estadoNombre

            binding.txtFechaDesde.text = contrato.getFechaInicio(context)
            binding.txtFechaHasta.text = contrato.getFechaFin(context)

            // Reset to GONE before checking, because holders are recycled; a balance shown for an
            // earlier row would otherwise stay visible on a row with no balance.
            binding.txtSaldo.visibility = View.GONE
            contrato.getSaldo(context)?.let {
                binding.txtSaldo.text = it
                binding.txtSaldo.visibility = View.VISIBLE
            }

            val btnAccion: AppCompatButton = binding.btnAccion
            val botonCTA = contrato.boton
            // With no button text, the button is hidden and bind returns here, so nothing below
            // runs for this row.
            if (botonCTA == null) {
                btnAccion.visibility = View.GONE
                return
            }

            btnAccion.visibility = View.VISIBLE
            btnAccion.text = botonCTA
            btnAccion.setOnClickListener{
                listener?.accept(contrato)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemContratoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(context, list[position], listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

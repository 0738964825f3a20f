/*
 * Shows a list of Calificacion rows, each with its name and either a star rating or a
 * no-reputation view. Two flags are stored with the list and decide the display mode. When
 * esVendedor is true, stars are always shown. Otherwise, when all0 is true, every row shows no
 * reputation. When neither flag applies, only rows scored 0.0 show no reputation. setItems swaps
 * the list and both flags together, and isLastItem gives the final row a different separator
 * color.
 */
package com.selbezo.frontend.adapters.calificaciones

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.entities.calificacion.Calificacion

class AdapterCalificaciones(
    private var calificaciones: List<Calificacion>,
    private var esVendedor: Boolean,
    private var all0: Boolean
) : RecyclerView.Adapter<AdapterCalificaciones.MyViewHolder>() {
    /**
     * Keeps no view references, so every bind looks its views up by id.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_calificacion_redesign, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        onBindNewDesignViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return calificaciones.size
    }

    /**
     * Branches set the visibility of both ratingBar and sin_reputacion, because a recycled row may
     * still show the previous row's state.
     */
    private fun onBindNewDesignViewHolder(holder: MyViewHolder, position: Int) {
        val calificacion = this.calificaciones[position]
        if (this.esVendedor) {
            holder.itemView.findViewById<View>(R.id.sin_reputacion).setVisibility(View.GONE)
            val ratingBar = holder.itemView.findViewById<RatingBar>(R.id.ratingBar)
            ratingBar.setVisibility(View.VISIBLE)
            ratingBar.setRating(calificacion.puntuacion.toFloat())
            (holder.itemView.findViewById<View>(R.id.txtCalificacion) as TextView).setText(
                calificacion.nombreCalificacion
            )
        } else if (!this.all0) {
            // Only an exact 0.0 counts as no reputation; any other score shows stars and the
            // number.
            if (calificacion.puntuacion == 0.0) {
                holder.itemView.findViewById<View>(R.id.ratingBar).setVisibility(View.GONE)
                holder.itemView.findViewById<View>(R.id.sin_reputacion).setVisibility(View.VISIBLE)
                (holder.itemView.findViewById<View>(R.id.txtCalificacion) as TextView).setText(
                    calificacion.nombreCalificacion
                )
                (holder.itemView.findViewById<View>(R.id.txtCalificacionValor) as TextView).setText("")
            } else {
                // The score appears as stars and as one decimal in parentheses, formatted with the
                // default locale, e.g. 3.75 gives "(3.8)".
                holder.itemView.findViewById<View>(R.id.ratingBar).setVisibility(View.VISIBLE)
                holder.itemView.findViewById<View>(R.id.sin_reputacion).setVisibility(View.GONE)
                (holder.itemView.findViewById<View>(R.id.ratingBar) as RatingBar).setRating(
                    calificacion.puntuacion.toFloat()
                )
                (holder.itemView.findViewById<View>(R.id.txtCalificacion) as TextView).setText(
                    calificacion.nombreCalificacion
                )
                (holder.itemView.findViewById<View>(R.id.txtCalificacionValor) as TextView).setText(
                    "(" + String.format(
                        "%.1f",
                        java.lang.Double.valueOf(calificacion.puntuacion)
                    ) + ")"
                )
            }
        } else {
            // With all0 set, no row shows stars, whatever its puntuacion, and the value text is
            // blanked.
            holder.itemView.findViewById<View>(R.id.ratingBar).setVisibility(View.GONE)
            holder.itemView.findViewById<View>(R.id.sin_reputacion).setVisibility(View.VISIBLE)
            (holder.itemView.findViewById<View>(R.id.txtCalificacion) as TextView).setText(
                calificacion.nombreCalificacion
            )
            (holder.itemView.findViewById<View>(R.id.txtCalificacionValor) as TextView).setText("")
        }
        // The last row's separator uses background_grey_1 and all other rows use color_grey_100.
        holder.itemView.findViewById<View>(R.id.separator).setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (isLastItem(position)) R.color.background_grey_1 else R.color.color_grey_100
            )
        )
    }

    /**
     * Replaces the list and flags only; nothing here notifies the adapter, so rows already bound
     * keep their content until a refresh is triggered.
     */
    fun setItems(
        orderCalificaciones: ArrayList<Calificacion>,
        esVendedor: Boolean,
        all0: Boolean
    ) {
        this.calificaciones = orderCalificaciones
        this.esVendedor = esVendedor
        this.all0 = all0
    }

    /**
     * Positions are zero-based, so with 5 items only position 4 returns true.
     */
    private fun isLastItem(p: Int): Boolean {
        return p + 1 == this.itemCount
    }
}

/*
 * Binds a list of ratings to RecyclerView rows showing the title, the comment, a positive or
 * negative icon, a relative date, the buyer's name and, when present, the seller's reply with its
 * own date. onCreateViewHolder inflates a row, MyViewHolder looks up its views once, and
 * onBindViewHolder fills them from the entry at the given position. setItems swaps the list and
 * redraws every row. An overflow icon, shown only while UserVendedor has no profile, opens a popup
 * whose report entry hands the rating's id to the optional callback.
 */
package com.selbezo.frontend.adapters.calificaciones

import android.text.Layout
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.AlignmentSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.entities.calificacion.CalificacionLocalVendedor
import com.selbezo.frontend.perfil.UserVendedor
import io.github.galbeto.expandable_textview.ExpandableTextView
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AdapterCalificacionesOpiniones(private var calificaciones: List<CalificacionLocalVendedor>,
                                     private val callback: IOpinionResponseCallback?): RecyclerView.Adapter<AdapterCalificacionesOpiniones.MyViewHolder>() {

    /**
     * The nullable views are looked up with findViewById and may be missing from the layout, so
     * binding touches them only through safe calls; txtComentarios is never assigned and stays
     * null.
     */
    class MyViewHolder(v: View): RecyclerView.ViewHolder(v) {
        var txtOpinion: TextView = v.findViewById(R.id.txt_opinion)
        var txtComentarios: TextView? = null
        var expandableComentario: ExpandableTextView? = v.findViewById(R.id.txt_comentarios)
            var imageOk: ImageView? = v.findViewById(R.id.img_ok)
        var imageOverflow: ImageView? = v.findViewById(R.id.img_overflow)
        var dateCalificacionOpinion: TextView = v.findViewById(R.id.date_calificacion_opinion)
        var txtNickComprador: TextView = v.findViewById(R.id.txt_nick_comprador)
        var titleRespuestaVendedor: TextView = v.findViewById(R.id.title_rta_vendedor)
        var dateRespuesta: TextView = v.findViewById(R.id.date_respuesta)
        var respuestaVendedor: TextView = v.findViewById(R.id.rta_vendedor)
        var groupRespuestaVendedor: Group? = v.findViewById(R.id.groupRespuestaVendedor)
    }
    
    /**
     * Extends Serializable, so an implementation can be passed wherever a Serializable is
     * accepted.
     */
    interface IOpinionResponseCallback: Serializable {
        fun onDenunciarOpinion(idCalificacion: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_calificaciones_opiniones_redesign, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Holders are recycled, so each visibility is set in both branches; otherwise a row could keep
     * the previous item's reply section or overflow state.
     */
    override fun onBindViewHolder(holder: MyViewHolder, posicion: Int) {
        val calificacion = calificaciones[posicion]
        holder.txtOpinion.text = calificacion.titulo
        val context = holder.itemView.context

        
        holder.expandableComentario?.originalText = calificacion.comentarios

        
        // The icon is set only when the layout has img_ok: smile for a positive rating, frown
        // otherwise.
        if (holder.imageOk != null) {
            if (calificacion.positiva)
                holder.imageOk?.setImageDrawable(context?.let { it1 -> ContextCompat.getDrawable(it1,R.drawable.smile) })
            else
                holder.imageOk?.setImageDrawable(context?.let { it1 -> ContextCompat.getDrawable(it1,R.drawable.frown) })

            holder.imageOk?.visibility = View.VISIBLE
            holder.imageOk?.requestLayout()
        }
        
        // The overflow icon is hidden while a seller profile is loaded and shown when the profile
        // is null.
        if (UserVendedor.getInstance().profile != null)
            holder.imageOverflow?.visibility = View.GONE
        else
            holder.imageOverflow?.visibility = View.VISIBLE

        
        // The listener is replaced on every bind so the captured id belongs to the item now in
        // this row.
        holder.imageOverflow?.setOnClickListener { v -> showMenu(v, calificacion.idCalificacion) }

        // Fecha relativa: hoy, ayer, hace N días o la fecha completa a partir de los 30 días
        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = calificacion.fecha
            val sdf: SimpleDateFormat?
            var fechaCalificacion = ""
            if (DateUtils.isToday(calendar.timeInMillis))
                fechaCalificacion = "hoy"
            else if (DateUtils.isToday(calendar.timeInMillis + DateUtils.DAY_IN_MILLIS))
                fechaCalificacion = "ayer"
            else {
                // Whole days elapsed, truncated by integer division by 86,400,000 ms: 2.9 days
                // gives "hace 2 días", exactly 1 gives the singular "día", and 30 or more switches
                // to an absolute dd/MM/yyyy date prefixed with "el".
                val diffEnDias = (Date().time - calendar.timeInMillis) / (24 * 60 * 60 * 1000)
                fechaCalificacion = if (diffEnDias < 30)
                    if (diffEnDias.toInt() != 1) "hace $diffEnDias días" else "hace $diffEnDias día"
                else {
                    sdf = SimpleDateFormat("dd/MM/yyyy")
                    "el " + sdf.format(calendar.time)
                }
            }
            holder.dateCalificacionOpinion.text = "($fechaCalificacion)"
        } catch (e: ParseException) { e.errorOffset
        }

        holder.txtNickComprador.text = calificacion.compradorNombre

        
        // The reply section appears only when the reply has a date, and that date follows the same
        // today, yesterday, days and absolute-date rules as the rating date.
        if (calificacion.respuestaLocalFecha != null) {
            holder.titleRespuestaVendedor.visibility = View.VISIBLE
            try {
                var fechaRespuesta = ""
                var sdf: SimpleDateFormat
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = calificacion.respuestaLocalFecha!!
                if (DateUtils.isToday(calendar.timeInMillis))
                    fechaRespuesta = "hoy"
                else if (DateUtils.isToday(calendar.timeInMillis + DateUtils.DAY_IN_MILLIS))
                    fechaRespuesta = "ayer"
                else {
                    val diffEnDias = (Date().time - calendar.timeInMillis) / (24 * 60 * 60 * 1000)
                    fechaRespuesta = if (diffEnDias < 30)
                        if (diffEnDias.toInt() != 1) "hace $diffEnDias días" else "hace $diffEnDias día"
                    else {
                        sdf = SimpleDateFormat("dd/MM/yyyy")
                        "el " + sdf.format(calendar.time)
                    }
                }

                holder.dateRespuesta.text = "($fechaRespuesta)"
                holder.dateRespuesta.visibility = View.VISIBLE
                holder.respuestaVendedor.text = calificacion.respuestaLocal
                holder.respuestaVendedor.visibility = View.VISIBLE
                holder.groupRespuestaVendedor?.visibility = View.VISIBLE
            }
            catch (e: ParseException) { e.errorOffset }
        } else {
            holder.titleRespuestaVendedor.visibility = View.GONE
            holder.dateRespuesta.visibility = View.GONE
            holder.respuestaVendedor.visibility = View.GONE
            holder.groupRespuestaVendedor?.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return calificaciones.size
    }

    /**
     * Keeps the new list's reference and calls notifyDataSetChanged, so every visible row is
     * rebound with no per-item diffing.
     */
    fun setItems(calificaciones: List<CalificacionLocalVendedor>) {
        this.calificaciones = calificaciones
        notifyDataSetChanged()
    }

    fun showMenu(v: View, idCalificacion: Int) {
        val wrapper = ContextThemeWrapper(v.context, R.style.CustomPopupMenu)
        // Anchored to the tapped view, aligned to its end edge and styled with CustomPopupMenu.
        val popupMenu = PopupMenu(v.context, v, Gravity.END, 0, R.style.CustomPopupMenu)
        // Returns true for every click, so each item counts as handled, but only item_denunciar
        // reaches the callback, and nothing happens when the callback is null.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_denunciar -> callback?.onDenunciarOpinion(idCalificacion)
            }
            true
        }

        popupMenu.inflate(R.menu.menu_opiniones)
        // menu_opiniones must contain at least one item, or getItem(0) throws; the first item's
        // title becomes the report string, centered by an AlignmentSpan that covers the whole
        // text.
        val item = popupMenu.menu.getItem(0)
        val s = SpannableString(v.context.getString(R.string.menu_reportar))
        s.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s.length, 0)
        item.title = s
        popupMenu.show()
    }
}

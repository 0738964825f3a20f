/*
 * Binds a seller's received ratings into rows showing title, comment, a thumb icon and a relative
 * rating date. Each row also shows the buyer's name and phone ending, plus the seller's reply when
 * one exists. Each reply carries its own relative date and a public or private label. The reply
 * button hands the bound item to an ICalificacionResponseCallback. setItems replaces the list and
 * requests a full rebind.
 */
package com.selbezo.frontend.adapters.calificaciones

import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.entities.calificacion.CalificacionLocalVendedorExt
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AdapterCalificacionesDetalle(
    private var calificaciones: List<CalificacionLocalVendedorExt>,
    private val callback: ICalificacionResponseCallback?
) : RecyclerView.Adapter<AdapterCalificacionesDetalle.MyViewHolder>() {
    /**
     * Looks up its views once when the row is created, so binding reuses these fields instead of
     * searching the layout each time.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtRespuesta: TextView
        var txtComentarios: TextView
        var image: ImageView
        var btnResponder: Button
        var dateCalificacion: TextView
        var dateRespuesta: TextView? = null
        var txtRespuestaVendedor: TextView
        var txtRespuestaPublicaPrivada: TextView
        var txtNickComprador: TextView
        var txtWappComprador: TextView

        init {
            txtRespuesta = v.findViewById(R.id.txt_respuesta)
            txtComentarios = v.findViewById(R.id.txt_comentarios)
            image = v.findViewById(R.id.img_ok)
            btnResponder = v.findViewById(R.id.btn_responder)
            dateCalificacion = v.findViewById(R.id.date_calificacion_opinion)
            txtNickComprador = v.findViewById(R.id.txt_nick_comprador)
            txtWappComprador = v.findViewById(R.id.txt_wapp_comprador)
            txtRespuestaVendedor = v.findViewById(R.id.txt_respuesta_vendedor)
            txtRespuestaPublicaPrivada = v.findViewById(R.id.txt_respuesta_publica_privada)
        }
    }

    /**
     * Because it extends Serializable, every implementation is Serializable too.
     */
    interface ICalificacionResponseCallback : Serializable {
        fun onResponse(calificacionLocalVendedor: CalificacionLocalVendedorExt?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calificaciones_vendedor_redesign, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val calificationRecived = calificaciones[position]
        holder.txtRespuesta.text = calificationRecived.titulo
        holder.txtComentarios.text = calificationRecived.comentarios
        val params = holder.image.layoutParams as ConstraintLayout.LayoutParams
        // Ratings that do not affect the score hide the icon; for the others, the icon stays
        // upright when positive and turns 180 degrees when negative.
        if (!calificationRecived.afectaPuntaje) {
            holder.image.visibility = View.GONE
        } else {
            holder.image.visibility = View.VISIBLE
            holder.image.rotation = if (calificationRecived.positiva) 0f else 180f
        }
        holder.image.requestLayout()
        try {
            val instance = Calendar.getInstance()
            instance.timeInMillis = calificationRecived.fecha
            val strDate: String
            // Today is checked first, and yesterday is detected by adding one day and testing for
            // today; anything older counts whole elapsed days.
            if (DateUtils.isToday(instance.timeInMillis)) {
                strDate = "<b>Calificado</b> hoy"
            } else if (DateUtils.isToday(instance.timeInMillis + DateUtils.DAY_IN_MILLIS)) {
                strDate = "<b>Calificado</b> ayer"
            } else {
                val milis = Date().time - instance.timeInMillis
                val dias = milis / DateUtils.DAY_IN_MILLIS
                // Division truncates, so 36 hours ago (10:00 now, 22:00 two days back) gives 1 and
                // the singular "día"; 2.9 days gives "2 días".
                if (dias < 30) {
                    strDate = if ((milis / DateUtils.DAY_IN_MILLIS).toInt() != 1) {
                        "<b>Calificado</b> hace " + (milis / DateUtils.DAY_IN_MILLIS) + " días"
                    } else {
                        "<b>Calificado</b> hace " + (milis / DateUtils.DAY_IN_MILLIS) + " día"
                    }
                } else {
                    // At 30 or more elapsed days, the absolute date is shown instead, e.g. "el
                    // 05/03/2024".
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    strDate = "<b>Calificado</b> el " + sdf.format(instance.time)
                }
            }
            // The text is parsed as HTML, so the <b> tags render the word Calificado in bold.
            holder.dateCalificacion.text = Html.fromHtml(strDate)
        } catch (ignored: ParseException) {
        }
        // The name and phone ending are filled into fixed templates using the device's default
        // locale.
        holder.txtNickComprador.text = String.format(Locale.getDefault(), "De: %s", calificationRecived.compradorNombre)
        holder.txtWappComprador.text = String.format(Locale.getDefault(), " (tel termina en %s)", calificationRecived.compradorWhatsapp)
        // This is the initial visibility; a row that already has a reply shows the button again
        // further down.
        if (calificationRecived.puedeResponder) {
            holder.btnResponder.visibility = View.VISIBLE
        } else {
            holder.btnResponder.visibility = View.GONE
        }
        // The listener is set on every bind, so a recycled button reports the item bound now; with
        // a null callback the click does nothing.
        holder.btnResponder.setOnClickListener { v ->
            callback?.onResponse(calificationRecived)
        }
        // Whether a reply exists is decided only by respuestaLocalFecha being non-null, which is
        // what makes the !! below hold.
        if (calificationRecived.respuestaLocalFecha != null) {
            holder.txtRespuestaVendedor.text = calificationRecived.respuestaLocal
            holder.txtRespuestaVendedor.visibility = View.VISIBLE

            try {
                val date: String
                val instance = Calendar.getInstance()
                instance.timeInMillis = calificationRecived.respuestaLocalFecha!!
                if (DateUtils.isToday(instance.timeInMillis)) {
                    date = "Respondiste hoy"
                } else if (DateUtils.isToday(instance.timeInMillis + DateUtils.DAY_IN_MILLIS)) {
                    date = "Respondiste ayer"
                } else {
                    val milis = Date().time - instance.timeInMillis
                    val dias = milis / DateUtils.DAY_IN_MILLIS
                    // Uses the same today, yesterday, under-30-days and absolute-date thresholds
                    // as the rating date, but without HTML.
                    if (dias < 30) {
                        date = if (dias.toInt() != 1) {
                            "Respondiste hace " + (milis / DateUtils.DAY_IN_MILLIS) + " días"
                        } else {
                            "Respondiste hace " + (milis / DateUtils.DAY_IN_MILLIS) + " día"
                        }
                    } else {
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        date = "Respondiste el " + sdf.format(instance.time)
                    }
                }
                holder.dateRespuesta?.text = date
                holder.dateRespuesta?.visibility = View.VISIBLE
                // respuestaLocalPublica chooses between the public and private label.
                if (calificationRecived.respuestaLocalPublica) {
                    holder.txtRespuestaPublicaPrivada.text = "(en público)"
                } else {
                    holder.txtRespuestaPublicaPrivada.text = "(por privado)"
                }
                holder.txtRespuestaPublicaPrivada.visibility = View.VISIBLE
                // Answered rows always show the button; the enabled flag set at the end decides
                // whether it can be used.
                holder.btnResponder.visibility = View.VISIBLE
            } catch (ignored: ParseException) {
            }
        } else {
            // Hides every reply view, because a recycled row may still show the previous item's
            // reply.
            holder.txtRespuestaVendedor.visibility = View.GONE
            holder.txtRespuestaPublicaPrivada.visibility = View.GONE
            holder.dateRespuesta?.visibility = View.GONE
        }
        // Runs after both branches, so puedeResponder alone controls whether the button responds,
        // even when it is visible.
        holder.btnResponder.isEnabled = calificationRecived.puedeResponder
    }

    override fun getItemCount(): Int {
        return calificaciones.size
    }

    /**
     * Replaces the whole list and rebinds every row, with no item-level change tracking.
     */
    fun setItems(calificaciones: List<CalificacionLocalVendedorExt>) {
        this.calificaciones = calificaciones
        notifyDataSetChanged()
    }
}

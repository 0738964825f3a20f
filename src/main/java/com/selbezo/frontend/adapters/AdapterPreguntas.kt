/*
 * Shows a list of rating questions in which each row is one TextView. The question and its answer
 * are joined by a space into a single SpannableString. The onCreateViewHolder method inflates the
 * row from the ActivityCustom passed in, and onBindViewHolder styles the question part of the
 * text. The holder keeps no view references, so the TextView is looked up again on every bind.
 */
package com.selbezo.frontend.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.entities.Pregunta
import com.selbezo.frontend.ActivityCustom

class AdapterPreguntas(
    private val preguntas: List<Pregunta>,
    private val context: ActivityCustom
) : RecyclerView.Adapter<AdapterPreguntas.MyViewHolder>() {

    /**
     * This holder is only a wrapper. Views are looked up from itemView during binding.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_calificacion_preguntas_redesign, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The text is built as "preguntaCal respuestaCal". With question "¿Llegó a tiempo?" and
        // answer "Sí", the string is "¿Llegó a tiempo? Sí".
        val menssage = preguntas[position]

        // Create a SpannableString
        val spannableString = SpannableString("${menssage.preguntaCal} ${menssage.respuestaCal}")

        val boldSpanStyle = StyleSpan(Typeface.BOLD)

        // This style is applied only to the question range, so the answer after the space keeps
        // the TextView's own appearance.
        val textAppearanceSpan =
            TextAppearanceSpan(context, R.style.Body1grey900ExtraBoldRedesign)

        // Apply the question's text appearance to its range
        spannableString.setSpan(
            textAppearanceSpan,
            0,
            menssage.preguntaCal?.length ?: 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )



        holder.itemView.findViewById<TextView>(R.id.txtPregunta).text = spannableString
    }

    override fun getItemCount(): Int {
        return preguntas.size
    }
}

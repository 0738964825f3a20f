/*
 * Shows the answers of one question as rows of a text and a checkbox, and keeps the shared
 * perfilRespuestas list in step with those checkboxes. Each bind first sets the checkbox from that
 * list, then attaches a listener that adds or removes the matching entry, so the list passed in is
 * changed in place and the caller sees every selection without any extra callback.
 */
package com.selbezo.frontend.registro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.frontend.perfil.PerfilRespuesta
import com.selbezo.responses.PreguntasRespuestas

class ChildRespuestasAdapter(
    private var listAnswers: List<PreguntasRespuestas.Respuesta>,
    private var questionsAnswers: PreguntasRespuestas,
    private val isEditMode: Boolean,
    private val perfilRespuestas: ArrayList<PerfilRespuesta>
) : RecyclerView.Adapter<ChildRespuestasAdapter.ChildRespuestasViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildRespuestasViewHolder {
        return ChildRespuestasViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.child_items_answers, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ChildRespuestasViewHolder, position: Int) {

        val answer: PreguntasRespuestas.Respuesta = listAnswers[position]
        holder.answerText.text = answer.nombre

        // The checkbox state always follows perfilRespuestas. The listener of a recycled row is
        // cleared first so the previous answer is not changed.
        holder.answerCheckBox.setOnCheckedChangeListener(null)
        // An answer is checked when any entry matches both this question's id and this answer's
        // id; for example, an entry with idPregunta 3 and idRespuesta 7 checks answer 7 only under
        // question 3.
        holder.answerCheckBox.isChecked = perfilRespuestas.find {
            it.idPregunta == questionsAnswers.pregunta.id && it.idRespuesta == answer.id
        } != null

        holder.answerText.setOnClickListener {
            // Tapping the text flips the checkbox, which fires the listener set below, so the list
            // is updated the same way as a direct tap on the box.
            holder.answerCheckBox.isChecked = !holder.answerCheckBox.isChecked
        }

        holder.answerCheckBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            val respuesta = PerfilRespuesta().apply {
                idPregunta = questionsAnswers.pregunta.id
                idRespuesta = answer.id
            }
            if(isChecked){
                // A new entry is appended on each check, with no lookup for an existing one.
                perfilRespuestas.add(respuesta)
            }else{
                // Only the first entry matching both ids is removed; if none matches, the list is
                // left unchanged.
                val res = perfilRespuestas.find {
                    it.idPregunta == questionsAnswers.pregunta.id && it.idRespuesta == answer.id
                }
                if (res != null) {
                    perfilRespuestas.remove(res)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listAnswers.size
    }

    inner class ChildRespuestasViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val answerText: AppCompatTextView = view.findViewById(R.id.text_answer)
        val answerCheckBox: AppCompatCheckBox = view.findViewById(R.id.checkbox_answer)
    }
}

/*
 * Lists the questions, and each row holds a nested list of that question's answers. Every bind
 * builds a fresh ChildRespuestasAdapter for the row's question and hands it the same
 * perfilRespuestas list, so all questions read and write one shared set of selected answers, while
 * isEditMode is passed through unchanged.
 */
package com.selbezo.frontend.registro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.frontend.perfil.PerfilRespuesta
import com.selbezo.responses.PreguntasRespuestas

class ParentPreguntasRespuestasAdapter(
    private var listQuestionsAnswers:  List<PreguntasRespuestas>,
    private val isEditMode: Boolean,
    private val perfilRespuestas: ArrayList<PerfilRespuesta>
) : RecyclerView.Adapter<ParentPreguntasRespuestasAdapter.ParentPreguntasRespuestasViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentPreguntasRespuestasViewHolder {
        return ParentPreguntasRespuestasViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.parent_items_questions, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ParentPreguntasRespuestasViewHolder, position: Int) {

        val question: PreguntasRespuestas = listQuestionsAnswers[position]
        holder.questionTextView.text = question.pregunta.nombre

        // A new layout manager and child adapter are set on each bind because a recycled row may
        // still show another question's answers; the checkbox states are rebuilt from
        // perfilRespuestas, not kept in the old adapter.
        holder.recyclerAnswers.layoutManager = LinearLayoutManager(holder.itemView.context)
        val listAdapter = ChildRespuestasAdapter(question.respuestas, question, isEditMode, perfilRespuestas)
        holder.recyclerAnswers.adapter = listAdapter

    }

    override fun getItemCount(): Int {
        return listQuestionsAnswers.size
    }

    inner class ParentPreguntasRespuestasViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionTextView: AppCompatTextView = view.findViewById(R.id.text_question)
        val recyclerAnswers: RecyclerView = view.findViewById(R.id.recycler_answers)
    }
}

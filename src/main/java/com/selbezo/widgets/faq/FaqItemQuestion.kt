/*
 * Shows a comment label and an edit field from item_faq_question. setTituloComentario sets the
 * label text, or hides both views when given null, and requestFocusComentario moves focus to the
 * field.
 */
package com.selbezo.widgets.faq

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selbezo.R
import com.selbezo.frontend.calificacion.FragmentCalificacionLocal

class FaqItemQuestion(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var txtComentarios: TextView
    private var editComentarios: EditText
    private var callback: FragmentCalificacionLocal.CallbackOptionCalificacion? = null

    init {
        // Inflating with this as the root attaches the layout's views here, so the findViewById
        // calls below find them.
        inflate(context, R.layout.item_faq_question, this)
        txtComentarios = this.findViewById(R.id.txt_comentarios)
        editComentarios = this.findViewById(R.id.txt_edit_comentarios)
    }

    fun setTituloComentario(labelComentarios: String?) {
        // Once hidden, the views stay GONE; a later non-null call sets the text but leaves them
        // hidden.
        if (labelComentarios == null) {
            txtComentarios.visibility = GONE
            editComentarios.visibility = GONE
        }
        else
            txtComentarios.text = labelComentarios
    }

    fun requestFocusComentario() {
        editComentarios.requestFocus()
    }
}

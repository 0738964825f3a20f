/*
 * Comment-entry view for a rating. The user types into the field and Send forwards the text to the
 * callback, or shows a toast when the length is out of range. Delete always forwards clickDelete.
 * The minimum and maximum lengths come from integer resources and feed both the toasts and the
 * character counter. setData only reveals the delete button, and setRespuesta does nothing.
 */
package com.selbezo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.selbezo.R
import com.selbezo.frontend.calificacion.FragmentCalificacionLocal.CallbackOptionCalificacion
import com.selbezo.responses.ResponseCalificaciones
import com.selbezo.utils.Utils

class CalificacionesSendWidget(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs),
        ICalificacionesWidget {
    private var callback: CallbackOptionCalificacion? = null
    private lateinit var txtComentarios: TextView
    private lateinit var editComentarios: EditText
    private lateinit var contadorCaracteresComentario: TextView
    private lateinit var btnSend: Button
    private lateinit var btnDelete: Button

    /**
     * Loaded at the end of init from integer resources; read by the toast messages and passed to
     * the counter setup.
     */
    private var minLongitudComentarioCalificacion = 0
    private var maxLongitudComentarioCalificacion = 0

    init {
        inflate(context, R.layout.calificaciones_send_widget, this)
        txtComentarios = findViewById(R.id.txt_comentarios)
        editComentarios = findViewById(R.id.txt_edit_comentarios)
        contadorCaracteresComentario = findViewById(R.id.contador_caracteres_comentario)
        btnSend = findViewById(R.id.btn_send)
        btnDelete = findViewById(R.id.btn_delete)
        // The accepted range is fixed at 5 to 500 characters in this check, and the resource
        // limits only fill the toast text. For example, 3 characters gives the minimum toast, 501
        // the maximum toast, and 5 sends.
        btnSend.setOnClickListener {
            if (editComentarios.length() >= 5 && editComentarios.length() <= 500) {
                callback?.clickSend(editComentarios.text.toString())
            } else if (editComentarios.length() < 5) {
                Toast.makeText(context, context.getString(R.string.min_caracteres_comentario_calificaciones, minLongitudComentarioCalificacion.toString()), Toast.LENGTH_SHORT).show()
            } else if (editComentarios.length() > 500) {
                Toast.makeText(context, context.getString(R.string.max_caracteres_comentario_calificaciones, maxLongitudComentarioCalificacion.toString()), Toast.LENGTH_SHORT).show()
            }
        }

        // No condition here; every tap is forwarded when a callback is set.
        btnDelete.setOnClickListener {
            callback?.clickDelete()
        }
        // These run after the send listener is attached, but that listener reads the fields only
        // at click time, so the loaded values are in place by then.
        minLongitudComentarioCalificacion = context.resources.getInteger(R.integer.min_longitud_comentario_calificacion)
        maxLongitudComentarioCalificacion = context.resources.getInteger(R.integer.max_longitud_comentario_calificacion)

        // Must follow the two resource reads above, since it receives their current values rather
        // than references.
        Utils.setContadorComentario(
            context,
            editComentarios,
            contadorCaracteresComentario,
            minLongitudComentarioCalificacion,
            maxLongitudComentarioCalificacion
        )
    }

    override fun setCallback(callbackCalificaciones: CallbackOptionCalificacion) {
        this.callback = callbackCalificaciones
    }

    /**
     * This variant has no selectable options, so a stored answer has nothing to restore.
     */
    override fun setRespuesta(value: String) {

    }

    /**
     * Reads the field's text fresh on each call; setComentario replaces the whole text.
     */
    override fun getComentario(): String {
            return editComentarios.text.toString()
        }
        override fun setComentario(value: String) = editComentarios.setText(value)

    /**
     * Ignores every argument and only makes the delete button visible.
     */
    override fun setData(idPreguntaPadre: Long, titulo: String, subtitulo: String?, list: List<ResponseCalificaciones>) {
        btnDelete.visibility = View.VISIBLE
    }

    /**
     * A null label falls back to the default string resource; an empty string is shown as is,
     * leaving the label blank.
     */
    fun setTituloComentario(labelComentarios: String?) {
        if (labelComentarios == null) {
            txtComentarios.text = context.getString(R.string.calificacion_default_label_comment)
        } else {
            txtComentarios.text = labelComentarios
        }
    }

    /**
     * Moves focus to the comment field so the caller can direct the user to it.
     */
    fun requestFocusComentario() {
        editComentarios.requestFocus()
    }
}

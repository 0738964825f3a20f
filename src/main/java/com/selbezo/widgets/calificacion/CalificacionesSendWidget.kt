/*
 * Collects a free-text comment for a rating and passes it to the callback's clickSend only when
 * its length is within limits read from integer resources, while the delete button calls
 * clickDelete. The limits are loaded before Utils.setContadorComentario is called, so the counter
 * receives the resource values rather than the zero defaults. setData ignores its arguments and
 * only relabels the send button to the edit string and shows the delete button. The question and
 * answer parts of the shared interface do nothing here. setComentario and getComentario carry the
 * comment text in and out.
 */
package com.selbezo.widgets.calificacion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.selbezo.R
import com.selbezo.frontend.calificacion.FragmentCalificacionLocal
import com.selbezo.responses.ResponseCalificaciones
import com.selbezo.utils.Utils
import com.selbezo.widgets.ICalificacionesWidget

class CalificacionesSendWidget(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), ICalificacionesWidget {
    private val txtComentarios : TextView
    private val editComentarios : EditText
    private val contadorCaracteresComentario:TextView
    private val btnSend : Button
    private val btnDelete: Button
    /**
     * Both stay zero until the end of init. The send click reads them only when clicked, so by
     * then it sees the resource values.
     */
    private var minLongitudComentarioCalificacion = 0
    private var maxLongitudComentarioCalificacion = 0
    private var callback: FragmentCalificacionLocal.CallbackOptionCalificacion? = null

    init {
        inflate(context, R.layout.calificaciones_send_widget_redesign, this)
        txtComentarios = findViewById(R.id.txt_comentarios)
        editComentarios = findViewById(R.id.txt_edit_comentarios)
        contadorCaracteresComentario = findViewById(R.id.contador_caracteres_comentario)
        btnSend = findViewById<Button>(R.id.btn_send).apply {
            this.setOnClickListener {
                // Lengths from the minimum through the maximum loaded from resources, inclusive,
                // are sent. For example, one character under the minimum shows the minimum toast,
                // while exactly the maximum is sent. The toasts print the same limits.
                if (editComentarios.length() < minLongitudComentarioCalificacion){
                    Toast.makeText(context,
                        context.getString(R.string.min_caracteres_comentario_calificaciones,
                            minLongitudComentarioCalificacion.toString()), Toast.LENGTH_SHORT)
                        .show()
                } else if (editComentarios.length() > maxLongitudComentarioCalificacion){
                    Toast.makeText(context,
                        context.getString(R.string.max_caracteres_comentario_calificaciones,
                            maxLongitudComentarioCalificacion.toString()), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    callback?.clickSend(editComentarios.text.toString())
                }
            }
        }

        btnDelete = findViewById<Button>(R.id.btn_delete).apply {
            setOnClickListener {
                callback?.clickDelete()
            }
        }

        // Must run before setContadorComentario, which receives these numbers as plain arguments.
        minLongitudComentarioCalificacion = context.resources.getInteger(R.integer.min_longitud_comentario_calificacion)
        maxLongitudComentarioCalificacion = context.resources.getInteger(R.integer.max_longitud_comentario_calificacion)

        Utils.setContadorComentario(context,editComentarios,contadorCaracteresComentario,
            minLongitudComentarioCalificacion, maxLongitudComentarioCalificacion)

    }

    override fun setCallback(callbackCalificaciones: FragmentCalificacionLocal.CallbackOptionCalificacion) {
        callback = callbackCalificaciones
    }

    override fun setData(
        idPreguntaPadre: Long,
        titulo: String,
        subtitulo: String?,
        list: List<ResponseCalificaciones>
    ){
        // Calling setData marks an existing rating: the send button relabels and delete appears,
        // and nothing here hides delete again.
        btnSend.text = context.getString(R.string.editar_calificacion)
        btnDelete.visibility = View.VISIBLE
    }

    override fun setRespuesta(value: String) {
    }

    override fun setComentario(value: String) {
        editComentarios.setText(value)
        // Moves the cursor to the end of the restored text so typing continues after it.
        editComentarios.setSelection(editComentarios.text.length)
    }

    override fun getComentario():String{
        return editComentarios.text.toString()
    }

    fun setTituloComentario(labelComentarios: String?) {
        // Null falls back to the default label resource, while an empty string is shown as given.
        if (labelComentarios == null) {
            txtComentarios.text = context.getString(R.string.calificacion_default_label_comment)
        } else {
            txtComentarios.text = labelComentarios
        }

    }

    fun requestFocusComentario(){
        editComentarios.requestFocus()
    }
}

/*
 * Shows a survey question as a title, an optional subtitle and one checkbox per answer, where any
 * number of answers may be checked at once. setData builds the boxes and wires each one to
 * callback.clickOption with the parent question id, the answer and its new checked state. The
 * callback is read only when a box changes, so it must be set before the user or setRespuesta
 * changes one. Comments are not supported, so the comment getter returns an empty string and the
 * setter does nothing.
 */
package com.selbezo.widgets.calificacion

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selbezo.R
import com.selbezo.frontend.calificacion.FragmentCalificacionLocal
import com.selbezo.responses.ResponseCalificaciones
import com.selbezo.widgets.ICalificacionesWidget

class CalificacionesMultiWidget(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), ICalificacionesWidget {
    private val txtTituloEncuesta : TextView
    private val txtSubtituloEncuesta : TextView
    private var containerBtns : LinearLayout?=null
    /**
     * Holds the same boxes as the container so setRespuesta can find them by label.
     */
    private val listBtns = arrayListOf<CheckBox>()
    private var callback: FragmentCalificacionLocal.CallbackOptionCalificacion? = null

    init {
        inflate(context, R.layout.calificaciones_multi_widget, this)
        txtTituloEncuesta = findViewById(R.id.txt_titulo_encuesta)
        txtSubtituloEncuesta = findViewById(R.id.txt_subtitulo_encuesta)
        containerBtns = findViewById(R.id.container_btns_encuesta)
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
        txtTituloEncuesta.text = titulo
        // A null or empty subtitle hides the row, and a later call with text does not make it
        // visible again.
        if(subtitulo.isNullOrEmpty()){
            txtSubtituloEncuesta.visibility = GONE
        }else{
            txtSubtituloEncuesta.text = subtitulo
        }

        // Each call appends boxes and does not remove those from an earlier call.
        for(responseCalif in list){
            val titulo = responseCalif.item.titulo
            val checkBox = CheckBox(context)
            checkBox.text = titulo
            checkBox.isAllCaps = false
            val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These margins are raw pixels.
            params.setMargins(0,5,0,5)
            checkBox.layoutParams = params
            containerBtns?.addView(checkBox)
            listBtns.add(checkBox)
            // Fires on both check and uncheck, so the callback also learns when an answer is
            // removed.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                callback?.clickOption(idPreguntaPadre,responseCalif,isChecked)
            }
        }

    }

    /**
     * Matches on the visible label, so every box whose text equals value is affected. toggle
     * flips rather than sets, so calling twice unchecks it; each toggle fires the checked
     * listener and reaches the callback.
     */
    override fun setRespuesta(value: String) {
        for (btn in listBtns){
            if(btn.text.toString() == value){
                btn.toggle()
            }
        }
    }

    override fun getComentario()="" //No aplica para esta version de widget

    //No aplica para esta version de widget
    override fun setComentario(value: String) {

    }


}

/*
 * Shows a survey question with one WidgetCalificacionItem per answer inside a RadioGroup and keeps
 * a single choice by clearing the other items itself. When an item reports a check, every other
 * item is cleared and the answer is sent with clickOption(idPreguntaPadre, answer, true). An
 * uncheck sends nothing. setRespuesta checks the items whose title matches a stored answer.
 * Comments are not supported here.
 */
package com.selbezo.widgets.calificacion

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selbezo.R
import com.selbezo.frontend.calificacion.FragmentCalificacionLocal
import com.selbezo.responses.ResponseCalificaciones
import com.selbezo.widgets.ICalificacionesWidget

class CalificacionesSingleWidget(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
    ICalificacionesWidget {
    private var callback: FragmentCalificacionLocal.CallbackOptionCalificacion? = null
    private val txtTituloEncuesta : TextView
    private val txtSubtituloEncuesta : TextView
    private var calificacionesRadioGroup : RadioGroup?=null
    /**
     * The click callback clears the other items through this list, so single choice rests on the
     * list rather than on the RadioGroup.
     */
    private val listRadioButtons = arrayListOf<WidgetCalificacionItem>()

    init {
        inflate(context, R.layout.calificaciones_simple_widget_redesign, this)
        txtTituloEncuesta = findViewById(R.id.txt_titulo_encuesta)
        txtSubtituloEncuesta = findViewById(R.id.txt_subtitulo_encuesta)
        calificacionesRadioGroup = findViewById(R.id.calificacionesRadioGroup)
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
        if(subtitulo.isNullOrEmpty()){
            txtSubtituloEncuesta.visibility = GONE
        }else{
            txtSubtituloEncuesta.text = subtitulo
        }
        // The counter is raised before use, so it holds the 1-based position of the answer.
        var i = 0
        for(responseCalif in list){
            i++
            val titulo = responseCalif.item.titulo
            // The third argument is true for every item except the last. For three answers, i runs
            // 1, 2, 3, which gives true, true, false.
            val rb : WidgetCalificacionItem = WidgetCalificacionItem(context, titulo, i<list.size,
                object : WidgetCalificacionItem.OnCallbackCalificacion{
                    override fun onClickCalificacion(item: WidgetCalificacionItem, checked: Boolean) {
                        // Only a check is reported, and an uncheck is ignored.
                        if(checked){
                            for (itemRadio in listRadioButtons) {
                                if(itemRadio != item){
                                    itemRadio.clear()
                                }
                            }
                            callback?.clickOption(idPreguntaPadre,responseCalif,true)
                        }
                    }
                })
            calificacionesRadioGroup?.addView(rb)
            listRadioButtons.add(rb)
        }
    }

    override fun setRespuesta(value: String) {
        // Every item whose title equals the stored answer is checked.
        for (item in listRadioButtons){
            if(item.title == value)
                item.setChecked(true)
        }
    }

    override fun getComentario()="" //No aplica para esta version de widget

    override fun setComentario(value: String) {

    }


}

/*
 * Multiple-choice survey question view. setData shows the titles and builds one CheckBox per
 * option, and every tick or untick reports the parent question id, the option and the new state to
 * the callback. setRespuesta restores earlier answers by label. The comment methods do nothing
 * here. setCallback should come before setData or setRespuesta, or those events go nowhere.
 */
package com.selbezo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selbezo.R
import com.selbezo.frontend.calificacion.FragmentCalificacionLocal.CallbackOptionCalificacion
import com.selbezo.responses.ResponseCalificaciones

class CalificacionesMultiWidget(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs),
        ICalificacionesWidget {
    private var callback: CallbackOptionCalificacion? = null
    /**
     * Every CheckBox built by setData, kept so setRespuesta can match labels; it is never cleared,
     * so a second setData call appends more boxes.
     */
    private val listBtns = mutableListOf<CheckBox>()
    private lateinit var txtTituloEncuesta: TextView
    private lateinit var txtSubtituloEncuesta: TextView
    private lateinit var containerBtns: LinearLayout

    /**
     * Inflates the layout and binds the lateinit views before any setter can touch them.
     */
    init {
        inflate(context, R.layout.calificaciones_multi_widget, this)
        txtTituloEncuesta = findViewById(R.id.txt_titulo_encuesta)
        txtSubtituloEncuesta = findViewById(R.id.txt_subtitulo_encuesta)
        containerBtns = findViewById(R.id.container_btns_encuesta)
    }

    override fun setCallback(callbackCalificaciones: CallbackOptionCalificacion) {
        this.callback = callbackCalificaciones
    }

    override fun setData(idPreguntaPadre: Long, titulo: String, subtitulo: String?, list: List<ResponseCalificaciones>) {
        txtTituloEncuesta.text = titulo
        // A null or empty subtitle hides the view; a non-empty one only sets the text and leaves
        // visibility unchanged.
        if (subtitulo.isNullOrEmpty()) {
            txtSubtituloEncuesta.visibility = View.GONE
        } else {
            txtSubtituloEncuesta.text = subtitulo
        }
        list.forEach { responseCalif ->
            val optionTitle = responseCalif.item.titulo

            val optionBtn = CheckBox(this.context)
            optionBtn.text = optionTitle
            optionBtn.isAllCaps = false
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so this is 5 px above and below each box.
            lp.setMargins(0, 5, 0, 5)
            optionBtn.layoutParams = lp
            containerBtns.addView(optionBtn)
            listBtns.add(optionBtn)

            // Fires both for user taps and for setRespuesta's programmatic ticks, so restoring an
            // answer also reports it; isCheck is false on untick.
            optionBtn.setOnCheckedChangeListener { _, isCheck ->
                callback?.clickOption(idPreguntaPadre, responseCalif, isCheck)
            }
        }
    }

    /**
     * Ticks every box whose label equals value exactly and leaves the others alone, so repeated
     * calls accumulate ticks.
     */
    override fun setRespuesta(value: String) {
        listBtns.forEach {
            if (it.text.toString() == value) {
                it.isChecked = true
            }
        }
    }

    /**
     * This variant has no comment field, so it always returns an empty string and ignores any
     * value set.
     */
    override fun getComentario(): String {
            return ""
        }
        override fun setComentario(value: String) {

        }
}

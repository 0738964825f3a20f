/*
 * Single-choice survey question view. setData shows the titles and builds one styled Button per
 * option. A tap reports the option to the callback with true, resets every button to the plain
 * style, then highlights the tapped one, so only one looks selected. setRespuesta restores an
 * answer by simulating a tap, and the comment methods do nothing.
 */
package com.selbezo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.frontend.calificacion.FragmentCalificacionLocal.CallbackOptionCalificacion
import com.selbezo.responses.ResponseCalificaciones

class CalificacionesSingleWidget(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs),
        ICalificacionesWidget {
    private var callback: CallbackOptionCalificacion? = null
    /**
     * Every Button built by setData, kept for restyling on tap and for label matching; it is never
     * cleared, so calling setData twice appends more buttons.
     */
    private val listBtns = mutableListOf<Button>()
    private lateinit var txtTituloEncuesta: TextView
    private lateinit var txtSubtituloEncuesta: TextView
    private lateinit var containerBtns: LinearLayout

    init {

        inflate(context, R.layout.calificaciones_simple_widget, this)
        txtTituloEncuesta = findViewById(R.id.txt_titulo_encuesta)
        txtSubtituloEncuesta = findViewById(R.id.txt_subtitulo_encuesta)
        containerBtns = findViewById(R.id.container_btns_encuesta)

    }

    override fun setCallback(callbackCalificaciones: CallbackOptionCalificacion) {
        this.callback = callbackCalificaciones
    }

    override fun setData(idPreguntaPadre: Long, titulo: String, subtitulo: String?, list: List<ResponseCalificaciones>) {
        txtTituloEncuesta.text = titulo
        // A null or empty subtitle hides the view; otherwise only the text is set.
        if (subtitulo.isNullOrEmpty()) {
            txtSubtituloEncuesta.visibility = View.GONE
        } else {
            txtSubtituloEncuesta.text = subtitulo
        }
        list.forEach { calificaciones ->
            val optionTitle = calificaciones.item.titulo
            val optionBtn = Button(this.context)
            optionBtn.text = optionTitle
            // The unselected look, and the same style the click handler restores on every button.
            optionBtn.setBackgroundResource(R.drawable.background_card_item_widget)
            optionBtn.setTextColor(ContextCompat.getColor(context, R.color.negro))
            optionBtn.isAllCaps = false
            // setPadding takes pixels: 30 px on the left and right, none above or below.
            optionBtn.setPadding(30, 0, 30, 0)
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, 5, 0, 5)
            optionBtn.layoutParams = lp
            containerBtns.addView(optionBtn)
            listBtns.add(optionBtn)
            // Reports first, then restyles. The previously chosen option never gets a false event,
            // because the callback only ever receives true from this widget. The clicked view is
            // this Button, which is why the cast below holds.
            optionBtn.setOnClickListener { optionBtnSelected ->
                callback?.clickOption(idPreguntaPadre, calificaciones, true)
                // Resets all buttons, including the tapped one, which is then highlighted. The
                // lambda parameter shadows the outer optionBtn.
                listBtns.forEach { optionBtn ->
                    optionBtn.setBackgroundResource(R.drawable.background_card_item_widget)
                    optionBtn.setTextColor(ContextCompat.getColor(context, R.color.negro))
                }
                optionBtnSelected.setBackgroundResource(R.drawable.calificacion_option_selected)
                (optionBtnSelected as Button).setTextColor(ContextCompat.getColor(context, R.color.blanco))
            }
        }
    }

    /**
     * callOnClick runs the full click handler, so the callback fires and the highlight moves. If
     * two buttons share the label, both are clicked in turn and the last one stays highlighted.
     */
    override fun setRespuesta(value: String) {
        listBtns.forEach {
            if (it.text.toString() == value) {
                it.callOnClick()
            }
        }
    }

    /**
     * No comment field here, so this always returns an empty string and setComentario ignores its
     * input.
     */
    override fun getComentario(): String {
            return ""
        }
        override fun setComentario(value: String) {

        }
}

/*
 * Spinner adapter that draws both the closed selection and each dropdown row the same way: it
 * inflates the layout given by textViewResourceId and writes the string at that position into its
 * titulo_item TextView.
 */
package com.selbezo.frontend.calificacionvendedor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.selbezo.R

class AdapterCalificacionesSpinner (context: Context, private var textViewResourceId: Int, private val objects: List<String>) : ArrayAdapter<String>(context, textViewResourceId, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    /**
     * A new view is inflated on every call and convertView is not used. The layout must contain a
     * TextView with id titulo_item, or the cast on the next lines fails.
     */
    private fun getCustomView(position: Int, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(parent?.context)
        val v = inflater.inflate(textViewResourceId, parent, false)
        val tvTitulo = v.findViewById<View>(R.id.titulo_item) as TextView
        tvTitulo.text = objects[position]

        return v
    }

}

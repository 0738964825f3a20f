package com.selbezo.frontend.fragments.nuevoproducto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.selbezo.R
import com.selbezo.entities.UnidadMedida

class AdapterProductoUnidadSpinner(context: Context, private val textViewResourceId: Int, var objects: MutableList<UnidadMedida>) :
    ArrayAdapter<UnidadMedida>(context, textViewResourceId, objects) {

    /*
    This is called when the dropdown is opened.
    Return the view that appears expanded in the dropdown list.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    /*
    This is the view when the spinner is in its closed state
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    /**
     * Both the closed and the dropdown states use this. A new view is inflated on every call, and
     * the layout must contain a TextView with id titulo_item or the cast fails.
     */
    private fun getCustomView(position: Int, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(textViewResourceId, parent, false)
        val label = view.findViewById<View>(R.id.titulo_item) as TextView
        // The label shows the singular name of the unit at this position in objects.
        label.text = objects[position].nombreSingular
        return view
    }
}

/*
 * A currency spinner adapter that fills one row layout per position with a Moneda's name, and adds
 * its symbol in parentheses on most rows. Both the closed spinner and its drop-down list go
 * through getCustomView. When there are several currencies, row 0 shows only the name, so the
 * first entry reads differently from the rest. Each call inflates a fresh row, so it never reuses
 * convertView.
 */
package com.selbezo.frontend.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.selbezo.R
import com.selbezo.entities.Moneda

/**
 * The objects list is passed to ArrayAdapter and also kept here as a public var. getCustomView
 * reads only this property.
 */
class AdapterMonedaSpinner(
    context: Context,
    @LayoutRes private val textViewResourceId: Int,
    var objects: List<Moneda>
) : ArrayAdapter<Moneda>(context, textViewResourceId, objects) {

    override fun getDropDownView(position: Int,
                                 convertView: View?,
                                 parent: ViewGroup
    ): View {
        // The drop-down list uses the default center value of false.
        return getCustomView(position, parent,)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return getCustomView(position, parent, true)
    }

    private fun getCustomView(
        position: Int, parent: ViewGroup?, center: Boolean = false
    ): View {
        // Inflation uses the parent's context rather than the constructor context.
        val inflater = LayoutInflater.from(parent?.context)
        val view: View =
        inflater.inflate(textViewResourceId, parent, false)
        // The row layout must contain a TextView with id titulo_item, or findViewById fails here.
        val switchTextView: TextView = view.findViewById(R.id.titulo_item)
        when {
            // The list has more than one entry here. Position 0 gets the bare name, and every
            // later position gets "name (symbol)". For example, nombre "Dólar" with simbolo "$"
            // gives "Dólar ($)".
            objects.size > 1 -> {
                when (position) {
                    0 -> {
                        switchTextView.text = objects[position].nombre
                    }
                    else -> {
                        switchTextView.text =
                            objects[position].nombre +
                                    " (" + objects[position].simbolo + ")"
                    }
                }
            }
            else -> {
                // A list with a single currency shows that entry with its symbol, even at position
                // 0.
                switchTextView.text =
                    objects[position].nombre +
                            " (" + objects[position].simbolo + ")"
            }
        }
        return view
    }
}

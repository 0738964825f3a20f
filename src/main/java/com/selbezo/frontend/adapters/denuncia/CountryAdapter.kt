/*
 * Supplies rows for a country spinner from a list of Pais. The closed spinner shows a short label
 * and the open drop-down shows the full name, each followed by the dialing code after a plus sign.
 * getView and getDropDownView each hand off to their own builder, which inflates a new row layout
 * and styles txt_country with TextSpinner.
 */
package com.selbezo.frontend.adapters.denuncia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.selbezo.R
import com.selbezo.responses.Pais

import java.util.Locale

class CountryAdapter(context: Context, textViewResourceId: Int, val objects: List<Pais>) :
    ArrayAdapter<Pais>(context, textViewResourceId, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomViewOpen(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomViewSelected(position, convertView, parent)
    }

    /**
     * Builds the collapsed label from the first three characters of nombre, uppercased in the
     * default locale, so nombre "España" with codigoPais 34 gives "ESP (+34)". subSequence needs a
     * nombre of at least three characters and throws an index exception otherwise.
     */
    fun getCustomViewSelected(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater: LayoutInflater = LayoutInflater.from(context);
        val mySpinner = inflater.inflate(R.layout.item_spinner_country, parent, false);
        val main_text = mySpinner.findViewById(R.id.txt_country) as TextView;
        main_text.setTextAppearance(R.style.TextSpinner)
        // Se muestran las tres primeras letras del país en mayúsculas junto al código
        main_text.text =
            objects[position].nombre.subSequence(0,3).toString()
                .uppercase(Locale.getDefault()) + " (+" + objects[position].codigoPais + ")"
        return mySpinner;
    }

    /**
     * Shows nombre untruncated, so the same entry reads "España (+34)".
     */
    fun getCustomViewOpen(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater: LayoutInflater = LayoutInflater.from(context);
        val mySpinner = inflater.inflate(R.layout.item_spinner_country_open, parent, false);
        val main_text = mySpinner.findViewById(R.id.txt_country) as TextView;
        main_text.setTextAppearance(R.style.TextSpinner)
        main_text.text = objects[position].nombre + " (+" + objects[position].codigoPais + ")"
        return mySpinner
    }
}

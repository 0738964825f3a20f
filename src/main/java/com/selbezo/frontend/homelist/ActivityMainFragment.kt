/*
 * Shows the child rubros of one Rubro, taken from the "rubro" argument, as a three-column grid. A
 * tap on a child that has children of its own opens RubrosDialog with it. A tap on any other
 * child, or the choice returned from the dialog, makes the hosting ActivityMainRedesign query
 * products by that rubro's code. cargarRubros swaps the shown rubro later and needs onCreateView
 * to have run first, because it uses the adapter created there.
 */
package com.selbezo.frontend.homelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Rubro
import com.selbezo.frontend.ActivityMainRedesign

class ActivityMainFragment : Fragment() {
    private lateinit var rubrosAdapter: RubrosAdapter

    private var sections : MutableList<Rubro> = mutableListOf()
    lateinit var rubro : Rubro
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_rubros, container, false)

        rubro = arguments?.getSerializable("rubro") as Rubro
        if(rubro.rubros != null)  sections = rubro.rubros!! as MutableList<Rubro>;

        // False selects the item_rubros layout; 3 is the column count the adapter pads the list
        // to.
        rubrosAdapter = RubrosAdapter(::onClickListener,false,3)
        val categoryRV = view.findViewById<RecyclerView>(R.id.sectionsRecyclerView)
        categoryRV.adapter = rubrosAdapter
        rubrosAdapter.submitList(sections)

        return view
    }

    fun cargarRubros(rubro: Rubro)
    {
        this.rubro = rubro;
        if(rubro.rubros != null)
        {
            sections = rubro.rubros!! as MutableList<Rubro>
            rubrosAdapter.submitList(sections)
        }
    }

    fun onClickListener(rubro: Rubro)
    {
        // A null or empty child list counts as a leaf and goes straight to the product query.
        if(rubro.rubros != null && rubro.rubros!!.size > 0 && context != null)
        {
            RubrosDialog.newInstance(rubro) { result ->
                if(result is Rubro)
                {
                    navigateToCategory(result)
                }
            }.show(childFragmentManager, DialogFragment().tag)
        }
        else navigateToCategory(rubro)
    }

fun ActivityMainFragment.navigateToCategory(rubro: Rubro) {
    if(context == null && activity == null) return
    val parametrosBusqueda = ParametrosBusqueda()
    parametrosBusqueda.rubro_id = rubro.codRubro
    val activity = this.activity as ActivityMainRedesign
    activity.consultar_productos(parametrosBusqueda,rubro.nombre,0,false)
}

}

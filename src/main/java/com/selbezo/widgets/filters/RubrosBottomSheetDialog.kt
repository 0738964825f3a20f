/*
 * Shows a bottom sheet listing search categories (Rubro) as a tree of category, child and
 * grandchild, and stores the picked code in the search parameters. newInstance packs the
 * parameters and an optional allow-list of codes into arguments. onViewCreated reads them back,
 * and cargar_rubros prunes the tree and builds a leading "see all" row plus one WidgetRubroItems
 * per category. It then scrolls to the selected item once laid out. A pick sets rubro_id, notifies
 * the host through OnRubros and dismisses, and every dismissal also reports onDismissRubros.
 */
package com.selbezo.widgets.filters

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.core.widget.NestedScrollView
import com.selbezo.R
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Rubro
import com.selbezo.utils.Utils
import com.selbezo.widgets.rubros.WidgetRubroItems
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class RubrosBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var  parametrosBusqueda: ParametrosBusqueda
    private lateinit var rubros: List<Rubro>
    private lateinit var container_rubros: LinearLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var callback: OnRubros
    /**
     * Null when no allow-list was passed. When it is null or empty, cargar_rubros keeps the full
     * tree, but only null also marks every category as expandable in the tieneHijos check.
     */
    private var allowedRubroIds: HashSet<String>? = null
    /**
     * Rows in display order, cleared together with the views so that selection clearing and the
     * scroll search only see the current rows.
     */
    private val widgetRubroItemsList = ArrayList<WidgetRubroItems>()

    private val rubros_click_listener: View.OnClickListener = View.OnClickListener {
        val rubro:Rubro= it.tag as Rubro
        val search = parametrosBusqueda.search
        // A blank search (only chars at or below space) makes the toolbar title show the category
        // name in upper case.
        if(search.trim { c -> c <= ' ' }.isEmpty()){
            val busqueda = rubro.nombre!!
            requireView().findViewById<TextView>(R.id.toolbar_title).text =busqueda.uppercase(Locale.getDefault())
        }
        // Picking the code already selected stops here, so the sheet stays open and no callback
        // fires.
        if(rubro.codRubro!=parametrosBusqueda.rubro_id) {
            parametrosBusqueda.rubro_id = rubro.codRubro
            callback.onRubroSelected()
            dismiss()
        }
    }

    private val rubrosClickListenerRediseno = Consumer<Rubro> { rubro ->
        widgetRubroItemsList.forEach { it.clear(rubro) }
        if (rubro.codRubro != parametrosBusqueda.rubro_id) {
            parametrosBusqueda.rubro_id = rubro.codRubro
            callback.onRubroSelected()
            dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_rubros, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is missing, the cast throws, so the sheet has to be created through
        // newInstance.
        parametrosBusqueda = arguments?.getSerializable("parametrosBusqueda") as ParametrosBusqueda
        allowedRubroIds = arguments?.getStringArrayList("allowedRubroIds")?.toHashSet()
        container_rubros = requireView().findViewById(R.id.container_rubros)
        // Assumes container_rubros is the direct child of the NestedScrollView, which scrollToView
        // relies on when measuring offsets.
        scrollView = container_rubros.parent as NestedScrollView

        cargar_rubros()
    }

    private fun cargar_rubros() {
        val configuracion = Utils.getConfiguracion(requireContext())
        var rubrosFuente: List<Rubro> = configuracion.rubroList!!
        val mostrar_solo_favoritas = parametrosBusqueda.mostrar_solo_favoritas

        // A grandchild is kept only if its code is listed, and a child with grandchildren survives
        // as a clone holding just the kept ones. A leaf child survives if its own code is listed,
        // and null codes are matched as an empty string. Example: allow-list {A1}, with category
        // C, child B and grandchildren A1 and A2, yields C clone, then B clone, then [A1].
        if (!allowedRubroIds.isNullOrEmpty()) {
            rubrosFuente = rubrosFuente.mapNotNull { rubroCategoria ->
                val rubrosHijos = rubroCategoria.rubros.orEmpty()
                val hijosFiltrados = ArrayList<Rubro>()

                for (rubroHijo in rubrosHijos) {
                    val hijosNietos = rubroHijo.rubros
                    if (!hijosNietos.isNullOrEmpty()) {
                        val nietosFiltrados = hijosNietos.filter { nieto ->
                            allowedRubroIds!!.contains(nieto.codRubro ?: "")
                        }
                        if (nietosFiltrados.isNotEmpty()) {
                            val hijoConda = rubroHijo.clone()
                            hijoConda.rubros = ArrayList(nietosFiltrados)
                            hijosFiltrados.add(hijoConda)
                        }
                    } else if (allowedRubroIds!!.contains(rubroHijo.codRubro ?: "")) {
                        hijosFiltrados.add(rubroHijo)
                    }
                }

                if (hijosFiltrados.isNotEmpty()) {
                    // Filtered children are assigned on clones, never on the categories taken from
                    // the configuration.
                    val categoriaConda = rubroCategoria.clone()
                    categoriaConda.rubros = hijosFiltrados
                    categoriaConda
                } else if (allowedRubroIds!!.contains(rubroCategoria.codRubro ?: "") &&
                    rubroCategoria.rubros.isNullOrEmpty()
                ) {
                    // A category with no children survives only when its own code is listed.
                    rubroCategoria.clone()
                } else {
                    null
                }
            }
        }

        rubros = rubrosFuente

        container_rubros.removeAllViews()
        widgetRubroItemsList.clear()

        val esBusquedaGlobal = parametrosBusqueda.idLocal.isNullOrEmpty()
        // "All" offers are allowed when only favourites are shown or no idLocal narrows the
        // search.
        val permitirOfertaTodos = mostrar_solo_favoritas || esBusquedaGlobal

        // "Ver todas" — sin hijos
        val containerVerTodas = WidgetRubroItems(
            context = requireContext(),
            title = getString(R.string.ver_todas_las_publicaciones),
            rubro = null,
            items = null,
            rubroIdSelected = parametrosBusqueda.rubro_id,
            listener = rubrosClickListenerRediseno,
            fixedExpanded = false,
            showAll = permitirOfertaTodos
        )
        widgetRubroItemsList.add(containerVerTodas)
        container_rubros.addView(containerVerTodas, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Rubros categoría
        for (rubroCategoria in rubros) {
            val children = rubroCategoria.rubros
            // With an allow-list, a category is expandable only when it has more than one leaf
            // below it, counting a childless child as one. Example: child B with A1 and A2, plus
            // childless D, gives 2 + 1 = 3, so tieneHijos is true. A single leaf gives 1, which
            // makes fixedExpanded true.
            val tieneHijos = if (allowedRubroIds != null) {
                // Cuenta los nietos de cada hijo, o el hijo mismo si no tiene
                (children?.sumOf { hijo ->
                    val nietos = hijo.rubros
                    if (nietos.isNullOrEmpty()) 1 else nietos.size
                } ?: 0) > 1
            } else true

            val containerCategoria = WidgetRubroItems(
                context = requireContext(),
                title = rubroCategoria.nombre!!,
                rubro = rubroCategoria,
                items = children,
                rubroIdSelected = parametrosBusqueda.rubro_id,
                listener = rubrosClickListenerRediseno,
                fixedExpanded = !tieneHijos,
                showAll = permitirOfertaTodos
            )
            widgetRubroItemsList.add(containerCategoria)
            container_rubros.addView(containerCategoria, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        // Posted so the search for the selected row runs after the new rows are laid out.
        container_rubros.post { scrollToSelectedItem() }
    }

    private fun scrollToSelectedItem() {
        for (widget in widgetRubroItemsList) {
            // Buscar la vista seleccionada dentro del widget
            val selectedView = findSelectedViewInWidget(widget)
            // Scrolls to the first widget in display order that reports a selected view.
            if (selectedView != null) {
                scrollToView(selectedView)
                return
            }
        }
    }

    private fun findSelectedViewInWidget(widget: WidgetRubroItems): View? {
        return widget.findSelectedItemView()
    }

    private fun scrollToView(view: View) {
        scrollView.post {
            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)

            val containerLocation = IntArray(2)
            container_rubros.getLocationInWindow(containerLocation)

            // Subtracting window positions gives the item's offset from the container top, which
            // is the coordinate space smoothScrollTo uses for the scroll child.
            val relativeTop = viewLocation[1] - containerLocation[1]
            // Centres the item. Example: an offset of 900 px, an item 40 px tall and a 600 px
            // viewport give 900 - 300 + 20 = 620. Negative targets are clamped to 0 below.
            val targetY = relativeTop - (scrollView.height / 2) + (view.height / 2)

            scrollView.smoothScrollTo(0, maxOf(0, targetY))
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog as BottomSheetDialog?
        dialog?.findViewById<FrameLayout>(com.selbezo.R.id.design_bottom_sheet)
            ?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    // Opens fully expanded, sized to its content, and skips the collapsed state
                    // when dragged down.
                    skipCollapsed = true
                    isFitToContents = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement OnRubros. callback is set here, before any click or
        // dismissal reads it.
        if (context is OnRubros) {
            callback = context
        } else {
            throw RuntimeException("$context debe implementar OnRubros")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including after a pick, so the host receives onRubroSelected
        // first and then onDismissRubros.
        callback.onDismissRubros()
    }

    interface OnRubros {
        fun onRubroSelected()
        fun onDismissRubros()
    }

    companion object {
        fun newInstance( parametrosBusqueda:ParametrosBusqueda): RubrosBottomSheetDialog =
            RubrosBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("parametrosBusqueda", parametrosBusqueda)
                }
            }

        /**
         * The allow-list key is written only for a non-null list, so passing null gives the same
         * arguments as the one-argument overload.
         */
        fun newInstance(parametrosBusqueda: ParametrosBusqueda, allowedRubroIds: ArrayList<String>?): RubrosBottomSheetDialog =
            RubrosBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("parametrosBusqueda", parametrosBusqueda)
                    if (allowedRubroIds != null) {
                        putStringArrayList("allowedRubroIds", allowedRubroIds)
                    }
                }
            }
    }
}

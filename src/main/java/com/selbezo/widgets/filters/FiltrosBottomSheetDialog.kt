/*
 * Shows a bottom sheet where the user narrows a search by a price range, by a list of selectable
 * characteristics and by one of three place types, and writes the choices back into the
 * ParametrosBusqueda held in the fragment arguments. The secondary constructor stores the
 * parameters and the characteristic list in the arguments. onViewCreated binds the views, builds
 * the rows through cargar_filtros and wires the search button to filter. Each characteristic row
 * keeps its id in the row tag and its selection state as 1 or 0 in the checkbox tag, and filter
 * reads those tags back. The host context must implement OnFilter, which onAttach checks before
 * any callback is used.
 */
package com.selbezo.widgets.filters

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.ActivityCustom
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The no-argument constructor lets the framework re-create the fragment, which then gets its data
 * back from the restored arguments.
 */
class FiltrosBottomSheetDialog() : BottomSheetDialogFragment() {
    /**
     * The list is copied into an ArrayList because putSerializable needs a Serializable value and
     * the List interface is not one.
     */
    constructor(parametrosBusqueda: ParametrosBusqueda, caracteristicasList: List<CaracteristicaLocal>) : this() {
        arguments = Bundle().apply {
            putSerializable(ARG_PARAMETROS_BUSQUEDA, parametrosBusqueda)
            putSerializable(ARG_CARACTERISTICAS_LIST, ArrayList(caracteristicasList))
        }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the instance was built
     * with the empty constructor and given no arguments.
     */
    val parametrosBusqueda get() = requireArguments().getSerializable(ARG_PARAMETROS_BUSQUEDA) as ParametrosBusqueda
    @Suppress("UNCHECKED_CAST")
    val caracteristicasList get() = requireArguments().getSerializable(ARG_CARACTERISTICAS_LIST) as List<CaracteristicaLocal>
    /**
     * Assigned in onAttach, which runs before any view or click can reach filter or onDismiss.
     */
    private lateinit var callback: OnFilter
    private lateinit var container_filtros: LinearLayout
    private lateinit var container_filtros_tipo_local: LinearLayout
    private lateinit var precio: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_filtros, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        container_filtros = view.findViewById(R.id.container_filtros)
        precio = view.findViewById(R.id.txt_moneda)
        // The retail label appears only when id 2 is present without id 1. For example, [2] gives
        // precio_minorista, while [1, 2] or [] gives precio_mayorista, the same rule the checkbox
        // listener applies.
        precio.setText(
            if (parametrosBusqueda.caracteristicas_id.contains(2) && !parametrosBusqueda.caracteristicas_id.contains(1))
                R.string.precio_minorista else R.string.precio_mayorista
        )
        container_filtros_tipo_local = view.findViewById(R.id.container_filtros_tipo_local)
        // Must run after both containers are assigned, because cargar_filtros clears and fills
        // them.
        cargar_filtros()

        val btnFiltrar = view.findViewById<View>(R.id.buscar_desde_filtros)
        btnFiltrar.setOnClickListener { view1: View? -> filter() }
    }

    override fun onStart() {
        super.onStart()
        // Open the sheet fully expanded, skipping the collapsed state
        val dialog = dialog as BottomSheetDialog?
        if (dialog != null) {
            // design_bottom_sheet is the Material sheet container. If it is missing, the sheet
            // keeps its default behaviour.
            val bottomSheet =
                dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.skipCollapsed = true
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Can run again on the same view, as the clear button does, because it removes all rows before
     * adding them. A price of 0 or less is shown as an empty field.
     */
    private fun cargar_filtros() {
        val precioDesdeVisible = parametrosBusqueda.precioDesde > 0
        val precioHastaVisible = parametrosBusqueda.precioHasta > 0

        requireView().findViewById<EditText>(R.id.etPrecioDesde).setText(
            if (precioDesdeVisible) parametrosBusqueda.precioDesde.toString() else ""
        )
        requireView().findViewById<EditText>(R.id.etPrecioHasta).setText(
            if (precioHastaVisible) parametrosBusqueda.precioHasta.toString() else ""
        )

        // Clearing only resets the parameters and redraws the sheet. Nothing is applied until the
        // user presses search.
        requireView().findViewById<View>(R.id.btn_limpiar_filtros).setOnClickListener {
            requireView().findViewById<EditText>(R.id.etPrecioDesde).setText("")
            requireView().findViewById<EditText>(R.id.etPrecioHasta).setText("")
            requireView().findViewById<EditText>(R.id.etPrecioDesde).requestFocus()
            parametrosBusqueda.caracteristicas_id.clear()
            parametrosBusqueda.precioDesde = 0
            parametrosBusqueda.precioHasta = 0
            requireView().findViewById<RadioButton>(R.id.rb_pesos).isChecked = true
            requireView().findViewById<RadioButton>(R.id.rb_usd).isChecked = false
            // Redraws the rows from the now empty selection and registers this same click listener
            // again. There is no loop, because the call only happens on a click.
            cargar_filtros()
        }
        container_filtros.removeAllViews()
        for (i in caracteristicasList.indices) {
            val caracteristica = caracteristicasList[i]
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_botton_sheet_rediseno, null)
            val titulo = view.findViewById<TextView>(R.id.nombre)
            titulo.text = caracteristica.nombre
            // filter and the checkbox listener parse this id back with toString().toInt().
            view.tag = caracteristica.caracteristicaLocalId
            val checkbox_item_seleted =
                view.findViewById<AppCompatCheckBox>(R.id.checkbox_item_selected)
            // The tag is set together with isChecked, and before the change listener is attached,
            // so this initial state does not flip the tag.
            if (parametrosBusqueda.caracteristicas_id.contains(caracteristica.caracteristicaLocalId)) {
                checkbox_item_seleted.isChecked = true
                checkbox_item_seleted.tag = TAG_SELECTED
            } else {
                checkbox_item_seleted.isChecked = false
                checkbox_item_seleted.tag = TAG_UN_SELECTED
            }
            // Hides the divider under the last row. INVISIBLE keeps its space, whereas the
            // place-type list uses GONE.
            if (i == caracteristicasList.size - 1) {
                view.findViewById<View>(R.id.item_separador).visibility = View.INVISIBLE
            }
            // Flips the integer tag instead of using the boolean, then collects the ids of every
            // selected row to pick the price label.
            checkbox_item_seleted.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                val tag = compoundButton!!.tag.toString().toInt()
                compoundButton.tag = if (tag == TAG_SELECTED) TAG_UN_SELECTED else TAG_SELECTED
                val carac = ArrayList<Int>()
                for (j in 0..<container_filtros.childCount) {
                    val viewItem = container_filtros.getChildAt(j)
                    val isSelected =
                        viewItem.findViewById<View>(R.id.checkbox_item_selected).tag.toString()
                            .toInt()
                    if (isSelected == TAG_SELECTED) {
                        carac.add(viewItem.tag.toString().toInt())
                    }
                }
                // Only "2 without 1" yields the retail label, and every other combination shows
                // the wholesale one. For example, selecting ids 1 and 2 gives precio_mayorista.
                if (carac.contains(1) && !carac.contains(2)) {
                    precio.setText(R.string.precio_mayorista)
                } else if (carac.contains(2) && !carac.contains(1)) {
                    precio.setText(R.string.precio_minorista)
                } else if (!carac.contains(1) && !carac.contains(2)) {
                    precio.setText(R.string.precio_mayorista)
                } else if (carac.contains(1) && carac.contains(2)) {
                    precio.setText(R.string.precio_mayorista)
                }
            }
            // A tap on the row forwards to the checkbox's performClick, which toggles it and fires
            // the listener above.
            view.setOnClickListener(tipo_venta_click_listener)
            container_filtros.addView(view)
        }

        // The place-type section is rebuilt on every call, with a title row followed by three
        // options.
        container_filtros_tipo_local.removeAllViews()
        val viewTituloTipoDeMoneda = LayoutInflater.from(context)
            .inflate(R.layout.item_titulo_item, null)
        val tituloTipoDeMoneda = viewTituloTipoDeMoneda.findViewById<TextView>(R.id.titulo_item)
        tituloTipoDeMoneda.typeface = ActivityCustom.helvetica_neue_lt_std_light_condensed
        tituloTipoDeMoneda.text = "TIPO DE LOCAL"
        container_filtros_tipo_local.addView(viewTituloTipoDeMoneda)
        val tipo_de_lugar: MutableList<String?> = ArrayList<String?>()
        tipo_de_lugar.add("Ver locales a la calle y galerías")
        tipo_de_lugar.add("Sólo locales a la calle")
        tipo_de_lugar.add("Solo galerías")
        for (i in tipo_de_lugar.indices) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_botton_sheet, null)
            val titulo = view.findViewById<TextView>(R.id.nombre)
            titulo.typeface = ActivityCustom.helvetica_neue_lt_std_light_condensed
            titulo.text = tipo_de_lugar.get(i)

            // The tag is a 0-based index, while filtro_tipo_lugar is 1-based, so the option at
            // index 0 matches a stored value of 1.
            view.tag = i
            val seleccionar = view.findViewById<ImageView>(R.id.item_selected)
            // Only the stored option gets the tick drawable. The others keep whatever their layout
            // shows.
            if (parametrosBusqueda.filtro_tipo_lugar == i + 1) {
                seleccionar.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_icon_tilde
                    )
                )
            }
            if (i == tipo_de_lugar.size - 1) {
                view.findViewById<View>(R.id.item_separador).visibility = View.GONE
            }
            // Tapping a place type applies the whole form at once through filter rather than
            // waiting for the search button.
            view.setOnClickListener(tipo_lugar_click_listener)
            container_filtros_tipo_local.addView(view)
        }
    }

    /**
     * Reads the characteristic selection from the tags and the prices from the text fields,
     * validates the range, then stores everything, notifies the host and closes the sheet.
     */
    private fun filter() {
        val selectedIds = ArrayList<Int>()
        for (i in 0..<container_filtros.childCount) {
            val view = container_filtros.getChildAt(i)
            val isSelected =
                view.findViewById<View>(R.id.checkbox_item_selected).tag.toString().toInt()
            if (isSelected == TAG_SELECTED) {
                selectedIds.add(view.tag.toString().toInt())
            }
        }

        val precioDesdeStr = requireView().findViewById<EditText>(
            R.id.etPrecioDesde
        ).text.toString().trim { it <= ' ' }
        val precioHastaStr =
            requireView().findViewById<EditText>(R.id.etPrecioHasta)
                .text.toString().trim { it <= ' ' }

        // Anything other than plain digits becomes 0, so "12a" and "-5" both give 0. toIntOrNull
        // also turns an out-of-range value such as "99999999999" into null and therefore 0. A
        // value of 0 means no bound.
        val precioDesde = if (precioDesdeStr.isEmpty() || !precioDesdeStr.matches(Regex("^[0-9]*$"))) 0 else precioDesdeStr.toIntOrNull(
        ) ?: 0
        val precioHasta = if (precioHastaStr.isEmpty() || !precioHastaStr.matches(Regex("^[0-9]*$"))) 0 else precioHastaStr.toIntOrNull(
        ) ?: 0


        // The range is checked only when both bounds are set. For example, 500 to 100 paints both
        // fields red and returns without saving or dismissing, while 500 to 0 passes.
        if (precioDesde != 0 && precioHasta != 0 && precioDesde > precioHasta) {
            requireView().findViewById<EditText>(R.id.etPrecioDesde).background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_edit_text_registracion_rojo
                )
            requireView().findViewById<EditText>(R.id.etPrecioHasta).background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_edit_text_registracion_rojo
                )
            return
        } else {
            requireView().findViewById<EditText>(R.id.etPrecioDesde).background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_edit_text_registracion
                )
            requireView().findViewById<EditText>(R.id.etPrecioHasta).background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_edit_text_registracion
                )
        }
        // Written only after validation succeeds, so an invalid range leaves the stored prices
        // unchanged.
        parametrosBusqueda.precioDesde = precioDesde
        parametrosBusqueda.precioHasta = precioHasta

        parametrosBusqueda.caracteristicas_id = selectedIds
        // The host hears onFilterSelected first. dismiss then triggers onDismiss, so
        // onDismissFilter follows.
        callback.onFilterSelected()
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any context that does not implement OnFilter makes attaching the sheet fail with an
        // exception.
        if (context is OnFilter) {
            callback = context
        } else {
            throw RuntimeException("$context debe implementar OnFilter")
        }
    }

    /**
     * Runs on every dismissal, whether after applying or when the user closes the sheet without
     * searching.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback.onDismissFilter()
    }

    interface OnFilter {
        fun onFilterSelected()

        fun onDismissFilter()
    }

    /**
     * Property initializers run at construction, so this listener exists before cargar_filtros
     * assigns it to the rows.
     */
    private val tipo_lugar_click_listener = View.OnClickListener { view ->
        val tipo_lugar = view.tag.toString().toInt() + 1
        // Tapping the option that is already chosen does nothing. A new choice is stored before
        // filter runs, so it stays stored even if the price check then keeps the sheet open.
        if (tipo_lugar != parametrosBusqueda.filtro_tipo_lugar) {
            parametrosBusqueda.filtro_tipo_lugar = tipo_lugar
            filter()
        }
    }
    /**
     * Lets a tap anywhere on a characteristic row act like a tap on its checkbox.
     */
    private val tipo_venta_click_listener = View.OnClickListener { view ->
        view.findViewById<AppCompatCheckBox>(R.id.checkbox_item_selected)
            .performClick()
    }

    companion object {
        /**
         * These are stored as Int view tags and compared after toString().toInt().
         */
        private const val TAG_SELECTED = 1
        private const val TAG_UN_SELECTED = 0
        /**
         * These are the bundle keys shared by the secondary constructor and the two argument
         * getters.
         */
        private const val ARG_PARAMETROS_BUSQUEDA = "parametros_busqueda"
        private const val ARG_CARACTERISTICAS_LIST = "caracteristicas_list"
    }
}

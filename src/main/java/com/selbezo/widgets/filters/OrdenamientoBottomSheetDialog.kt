/*
 * Shows a bottom sheet of sort orders as radio-style rows, built from search parameters passed
 * through fragment arguments. newInstance serializes the parameters and the characteristic list
 * into a Bundle, onCreate reads them back, and onViewCreated builds one row per sort order.
 * Tapping a different order writes its id into parametrosBusqueda and notifies the context
 * captured in onAttach, which must implement OnOrdenamiento. onDismiss also reports back through
 * that callback, and onStart forces the sheet fully expanded.
 */
package com.selbezo.widgets.filters

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.enums.Ordenamiento
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.Serializable
import java.util.ArrayList

class OrdenamientoBottomSheetDialog  : BottomSheetDialogFragment() {

    private var parametrosBusqueda: ParametrosBusqueda? = null
    private var caracteristicasList: List<CaracteristicaLocal>? = null
    private lateinit var container_ordenamiento: LinearLayout


    companion object {
        private const val ARG_PARAMETROS_BUSQUEDA = "parametros_busqueda"
        private const val ARG_CARACTERISTICAS_LIST = "caracteristicas_list"

        fun newInstance(parametrosBusqueda: ParametrosBusqueda, caracteristicasList: List<CaracteristicaLocal>): OrdenamientoBottomSheetDialog {
            val fragment = OrdenamientoBottomSheetDialog()
            val args = Bundle()
            args.putSerializable(ARG_PARAMETROS_BUSQUEDA, parametrosBusqueda as Serializable)
            // The list is copied into an ArrayList so the Bundle gets a concrete Serializable type
            // rather than the List interface.
            args.putSerializable(ARG_CARACTERISTICAS_LIST, ArrayList(caracteristicasList) as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnOrdenamiento{
        fun onOndernamientoSelected()
        fun onDismissOrdenamiento()
    }

    private lateinit var callback: OnOrdenamiento

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe casts give null for a missing or mistyped argument, and cargar_ordenamiento
        // then draws no rows.
        arguments?.let {
            parametrosBusqueda = it.getSerializable(ARG_PARAMETROS_BUSQUEDA) as? ParametrosBusqueda
            caracteristicasList = it.getSerializable(ARG_CARACTERISTICAS_LIST) as? List<CaracteristicaLocal>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_ordenamiento, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container_ordenamiento = requireView().findViewById(R.id.container_ordenamiento)
        cargar_ordenamiento()
    }

    private fun cargar_ordenamiento() {
        parametrosBusqueda?.let { parametrosBusqueda ->
            val checkIcon = ContextCompat.getDrawable(requireContext(), R.drawable.radio_button_checked)
            container_ordenamiento.removeAllViews()
            // The available orders depend on mostrar_solo_favoritas, and each lookup in this loop
            // must return the same list in the same order for the index i to match.
            for (i in Ordenamiento.getOrdenamientos(parametrosBusqueda.mostrar_solo_favoritas).indices){
                val ordenamiento = Ordenamiento.getOrdenamientos(parametrosBusqueda.mostrar_solo_favoritas)[i]
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_botton_sheet_radio_rediseno, null)
                view.findViewById<TextView>(R.id.nombre).setText(ordenamiento.nombre)
                view.tag = ordenamiento.id
                // Only the row whose id equals the current ordenamiendo_id gets the checked icon;
                // other rows keep the layout's default image.
                if (parametrosBusqueda.ordenamiendo_id == ordenamiento.id){
                    view.findViewById<ImageView>(R.id.item_selected).setImageDrawable(checkIcon)
                }

                // The last row hides its separator. With four orders, i = 3 gives 3 + 1 == 4.
                // INVISIBLE keeps the separator's space in the layout.
                if (i + 1 == Ordenamiento.getOrdenamientos(parametrosBusqueda.mostrar_solo_favoritas).size){
                    view.findViewById<View>(R.id.item_separador).visibility = View.INVISIBLE
                }

                view.setOnClickListener { v ->
                    buscar_desde_ordenamiento(v)
                    dismiss()
                }
                // The row is already built, but it is left out of the container when RELEVANCIA
                // appears in favorites-only mode.
                if (try_jumpear_relevancia(parametrosBusqueda, ordenamiento)) {
                    continue
                }
                container_ordenamiento.addView(view)
            }
        }
    }


    private fun buscar_desde_ordenamiento(v: View) {
        parametrosBusqueda?.let { parametrosBusqueda ->
            if (v.tag.toString().toInt() != parametrosBusqueda.ordenamiendo_id){
                // The id is written into the parameters object before the callback runs, so the
                // host reads the new choice from that object.
                parametrosBusqueda.ordenamiendo_id = v.tag.toString().toInt()
                callback.onOndernamientoSelected()
                dismiss()
            }
        }

    }

    /**
     * This is true only for the RELEVANCIA order while mostrar_solo_favoritas is set.
     */
    private fun try_jumpear_relevancia(
        parametrosBusqueda: ParametrosBusqueda,
        ordenamiento: Ordenamiento
    ) = ordenamiento == Ordenamiento.RELEVANCIA && parametrosBusqueda.mostrar_solo_favoritas

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        dialog?.let {
            // design_bottom_sheet is the Material frame that hosts the sheet's content, and
            // BottomSheetBehavior is attached to it.
            val bottomSheet = it.findViewById(com.selbezo.R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // peek height.
                behavior.skipCollapsed = true
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context without the interface throws, so every later use of the lateinit
        // callback finds it set.
        if (context is OnOrdenamiento) {
            callback = context
        } else {
            throw RuntimeException("$context debe implementar OnOrdenamiento")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including after a selection, so the host receives
        // onDismissOrdenamiento after onOndernamientoSelected.
        callback.onDismissOrdenamiento()
    }

}

/*
 * Lets the user pick one rubro from a tree of rubros, with an optional leading group of suggested
 * rubros. The constructors put the rubro list, the preselected rubro and the show-all flag into
 * the fragment arguments. They then either store the caller's suggestions or derive them by
 * matching each rubro's keywords against an offer title. onCreateView adds the suggestion group
 * first, then one WidgetRubroItems per top-level rubro, and all of them report clicks to one
 * shared consumer that records the choice. The accept button passes that choice to the listener
 * and closes, and onStart sizes the window.
 */
package com.selbezo.frontend

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.util.Consumer
import androidx.fragment.app.DialogFragment
import com.selbezo.databinding.DialogRubrosSeleccionRedesignBinding
import com.selbezo.entities.Rubro
import com.selbezo.interfaces.DialogOptionListener
import com.selbezo.widgets.rubros.WidgetRubroItems
import java.util.Locale

class DialogRubrosRedesign() : DialogFragment() {


    companion object {
        /**
         * Never reassigned in this class, so onStart keeps the dialog height wrapped to its
         * content.
         */
        private var HEIGHT_FIXED = false
        /**
         * Fractions of the screen size: on a 1080 by 1920 screen the width becomes 1026 px and,
         * when the height is fixed, the height becomes 1536 px.
         */
        private const val DIALOG_WINDOW_WIDTH = 0.95
        private const val DIALOG_WINDOW_HEIGHT = 0.80
        private const val ARG_RUBROS = "rubros"
        private const val ARG_RUBRO_ELEGIDO = "rubroElegido"
        private const val ARG_RUBROS_SUGERIDOS = "rubrosSugeridos"
        private const val ARG_SHOW_ALL_OPTION = "showAllOption"
    }

    // Not kept when the system recreates the dialog; the recreated dialog then closes itself.
    private var listener: DialogOptionListener? = null
    @Suppress("UNCHECKED_CAST")
    private val rubros get() = requireArguments().getSerializable(ARG_RUBROS) as ArrayList<Rubro>
    private val rubroElegido get() = requireArguments().getSerializable(ARG_RUBRO_ELEGIDO) as Rubro?
    private val showAllOption get() = requireArguments().getBoolean(ARG_SHOW_ALL_OPTION)

    lateinit var binding: DialogRubrosSeleccionRedesignBinding

    private var  rubroSelected: Rubro? = null
    private val items: MutableList<WidgetRubroItems> = ArrayList()

    /**
     * Suggestions also live in the arguments, and the setter writes into the bundle through
     * requireArguments, so it may only run after arguments has been assigned.
     */
    @Suppress("UNCHECKED_CAST")
    private var rubrosSugeridos: ArrayList<Rubro>?
        get() = requireArguments().getSerializable(ARG_RUBROS_SUGERIDOS) as ArrayList<Rubro>?
        set(value) = requireArguments().putSerializable(ARG_RUBROS_SUGERIDOS, value)
    /**
     * Every widget shares this consumer; it stores the clicked rubro and calls clear with it on
     * each widget whose own rubro code differs, leaving alone the widget with the matching code.
     */
    private val rubrosClickListenerRediseno = Consumer { rubro: Rubro ->
        rubroSelected = rubro
        for (item in items) {
            if (item.rubro?.codRubro != rubro.codRubro) {
                item.clear(rubro)
            }
        }
    }

    constructor(
        listener: DialogOptionListener?,
        rubros: ArrayList<Rubro>,
        rubro: Rubro?,
        tituloOferta: String
    ) : this(listener, rubros, rubro, tituloOferta, null, true)

    constructor(
        listener: DialogOptionListener?,
        rubros: ArrayList<Rubro>,
        rubro: Rubro?,
        tituloOferta: String,
        rubrosSugeridosExternos: List<Rubro>?
    ) : this(listener, rubros, rubro, tituloOferta, rubrosSugeridosExternos, true)

    constructor(
        listener: DialogOptionListener?,
        rubros: ArrayList<Rubro>,
        rubroElegido: Rubro?,
        tituloOferta: String,
        rubrosSugeridosExternos: List<Rubro>? = null,
        showAllOption: Boolean = true
    ) : this() {
        this.listener = listener
        // Arguments must be assigned before the branch below, because the rubrosSugeridos setter
        // and calcularRubrosSugeridos both read them through requireArguments.
        arguments = Bundle().apply {
            putSerializable(ARG_RUBROS, rubros)
            putSerializable(ARG_RUBRO_ELEGIDO, rubroElegido)
            putBoolean(ARG_SHOW_ALL_OPTION, showAllOption)
        }
        // An empty external list counts as none, so the suggestions are then computed from the
        // title instead.
        if (rubrosSugeridosExternos != null && rubrosSugeridosExternos.isNotEmpty()) {
            rubrosSugeridos = ArrayList(rubrosSugeridosExternos)
        } else {
            calcularRubrosSugeridos(tituloOferta)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogRubrosSeleccionRedesignBinding.inflate(inflater, container, false)


        cargar_rubros()

        binding.btnAceptarRubros.setOnClickListener {
            // Hands nothing on when nothing was clicked; the image searches would cast a null.
            rubroSelected?.let { listener?.objeto_seleccionado(it) }
            dismiss()
        }

        return  binding.root
    }

    private fun calcularRubrosSugeridos(tituloOferta: String) {
        // Starting from an empty list means a blank title still leaves a non-null, empty
        // suggestion list, and cargar_rubros then shows no suggestion group.
        rubrosSugeridos = ArrayList()
        if (tituloOferta.isNotEmpty()) {
            // Each top-level tree is searched depth first, so matches arrive parent before
            // children until they are sorted below.
            for (rubro in rubros) {
                rubrosSugeridos?.addAll(calcularRubrosSugeridosEnHijos(rubro, tituloOferta))
            }
        }
        ordenarRubrosSugeridos()
    }

    private fun ordenarRubrosSugeridos() {
        val sugeridos = rubrosSugeridos ?: return
        // Sorts by name with String.compareTo, which is case sensitive; every suggested rubro
        // needs a non-null name or this throws.
        sugeridos.sortWith { rubro, rubro1 -> rubro.nombre!!.compareTo(rubro1.nombre!!) }
    }

    // Suggests a rubro (and, recursively, its children) when one of its comma-separated keywords appears in the title
    private fun calcularRubrosSugeridosEnHijos(rubro: Rubro, tituloOferta: String): List<Rubro> {
        val rubrosSugeridos: MutableList<Rubro> = ArrayList()
        val keywords = rubro.keywords
        if (keywords != null) {
            val locale = Locale.getDefault()
            // Only trailing empty entries are dropped; an empty key in the middle, as in "a,,b",
            // trims to "" and is skipped below.
            val keys = keywords.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            for (key in keys) {
                // Both sides are trimmed of spaces and control characters and upper-cased in the
                // default locale: keywords "pan, harina," split to "pan" and " harina", and with
                // the title "vendo harina" the second one matches as "HARINA" inside "VENDO
                // HARINA".
                val testTituloOferta = tituloOferta.trim { it <= ' ' }.uppercase(locale)
                val testKey = key.trim { it <= ' ' }.uppercase(locale)
                // The rubro is added at most once, on its first matching keyword.
                if (testKey.isNotEmpty() && testTituloOferta.contains(testKey)) {
                    rubrosSugeridos.add(rubro)
                    break
                }
            }
        }
        // Children are searched whether or not the parent matched, so a parent and its child can
        // both end up suggested.
        val rubrosInferiores = rubro.rubros
        rubrosInferiores?.forEach { rubroInferior ->
            rubrosSugeridos.addAll(
                calcularRubrosSugeridosEnHijos(rubroInferior, tituloOferta)
            )
        }
        return rubrosSugeridos
    }

    private fun cargar_rubros() {

        // The constructor always sets rubrosSugeridos, so it is non-null here.
        if (rubrosSugeridos!!.isNotEmpty()) {
            // The suggestion group goes first, with an empty Rubro as its parent and the
            // suggestion list as its entries; items keeps the same order as the container.
            val item = WidgetRubroItems(requireContext(),
                "Sugeridos".uppercase(Locale.getDefault()),
                Rubro(),
                rubrosSugeridos!!,
                rubroElegido?.codRubro,
                rubrosClickListenerRediseno,
                true,
                showAllOption,
                fixedExpanded = true
            )
            items.add(item)
            binding.containerRubrosDetalle.addView(item, LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        for (rubro: Rubro in rubros) {
            // One widget follows for each top-level rubro, with that rubro's children as its
            // entries; each top-level rubro needs a non-null name here.
            val item = WidgetRubroItems(requireContext(), rubro.nombre!!,
                rubro,
                rubro.rubros,
                rubroElegido?.codRubro,
                rubrosClickListenerRediseno,
                showAllOption,
                false)
            items.add(item)
             binding.containerRubrosDetalle.addView(item, LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    private fun setDialogWindowWidth(width: Double, fixedHeight: Boolean = false) {
        // The window is null when there is no dialog, and in that case nothing is resized.
        val window = dialog?.window
        val size = Point()
        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)

            val screenWidth = size.x
            val screenHeight = size.y

            if(fixedHeight)
                window.setLayout((screenWidth * width).toInt(), (screenHeight * DIALOG_WINDOW_HEIGHT).toInt())
            else
                window.setLayout((screenWidth * width).toInt(),  LinearLayout.LayoutParams.WRAP_CONTENT)

            // Centres the resized window on screen.
            window.setGravity(Gravity.CENTER)
        }
    }
}

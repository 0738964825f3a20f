package com.selbezo.frontend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.selbezo.R
import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.Espacio
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.ResponseGetEspacios
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.color.MaterialColors
import java.util.LinkedHashSet
import kotlinx.coroutines.launch

class ActivityTabs : ActivityCustom(), View.OnClickListener, Searcher,
    ToolbarMain.CallbackImageSearch, DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback,
    FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento,
    RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {
    private var parametrosBusqueda: ParametrosBusqueda? = null

    private lateinit var launcherCamera : ActivityResultLauncher<Intent>
    private lateinit var launcherGallery : ActivityResultLauncher<Intent>

    var lista_productos_cargada: ArrayList<Espacio>? = null;
    var responseGetEspacios: ResponseGetEspacios? = null;

    private var mViewPager: ViewPager? = null

    private var rubrosContainer: View? = null
    private var filtrosContainer: View? = null
    private var caracteristicasList: List<CaracteristicaLocal>? = null
    private var ordenarContainer: View? = null
    
    private var searchList: Boolean = false;
    private var shimmerLoading: ShimmerFrameLayout? = null

    // Multitenant chip filters
    private var tenantsChipGroup: ChipGroup? = null
    private var tenantsRow: View? = null
    private var tenantOptions: List<Pair<String, String>> = emptyList() // label -> code
    private var tenantsSelected: LinkedHashSet<String> = LinkedHashSet()
    private var tenantsIncludeTodos: Boolean = false
    private var tenantsTodosSelected: Boolean = false

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
    
    fun getMViewPager(): ViewPager? {
        return mViewPager
    }

    fun setMViewPager(mViewPager: ViewPager?) {
        this.mViewPager = mViewPager
    }

    fun anularDatos(){
        lista_productos_cargada = null;
        responseGetEspacios = null;
        caracteristicasList = null;
    }

    fun getSearchParams(): ParametrosBusqueda? {
        if(parametrosBusqueda == null){
            parametrosBusqueda = intent.getSerializableExtra(ParametrosBusqueda.getIntentExtraName()) as ParametrosBusqueda?;
        }
        return parametrosBusqueda
    }

    fun setParams(params: ParametrosBusqueda?) {
        // The params are also written back into the intent, so a later getSearchParams, including
        // after anularDatos, reads the same value.
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), params);
        parametrosBusqueda = params
    }

    /**
     * The result launchers are registered before super.onCreate and before any view exists,
     * because registration is only allowed before the activity reaches STARTED. Their callbacks
     * look up the toolbar only when a result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        launcherCamera = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            val toolbar = findViewById<ToolbarMainExtended>(R.id.toolbar_search);
            lifecycleScope.launch{
                procesarResultadoCamara(toolbar, result)
            }
        }

        launcherGallery = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            val toolbar = findViewById<ToolbarMainExtended>(R.id.toolbar_search);
            lifecycleScope.launch{
                procesarResultadoGaleria(toolbar, result)
            }
        }
        super.onCreate(savedInstanceState)
        val mInflater = LayoutInflater.from(this)
        val mCustomView = mInflater.inflate(R.layout.activity_tabs_redesing, null)
        setContentView(mCustomView)
        shimmerLoading = findViewById(R.id.shimmer_layout)
        shimmerLoading!!.startShimmer()

        rubrosContainer = findViewById(R.id.rubros_container)

        filtrosContainer = findViewById(R.id.filtros_container)
        
        ordenarContainer = findViewById(R.id.ordenar_container)

        // Cache multitenant chip group
        tenantsChipGroup = findViewById(R.id.tenants_chip_group)
        tenantsRow = findViewById(R.id.tenants_filters_row)
        
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter("FAVORITE_UPDATED")
        )

        this.anularDatos();
        // Params saved in the instance state replace the intent extra, so a recreated activity
        // keeps the search it last ran rather than the one it was launched with.
        if(savedInstanceState != null){
            this.setParams(savedInstanceState.getSerializable(ParametrosBusqueda.getIntentExtraName()) as ParametrosBusqueda?);
        }
        // This requires search params from either the intent or the saved state; if both are
        // missing, the non-null assertion throws.
        searchList = !isARubroList() && ((getSearchParams()!!.idLocal == null || getSearchParams()!!.idLocal!!.isEmpty()));

        // Configurar chips de multitenant (tenants)
        setupTenantsFilter(savedInstanceState)

        init_elements()
        showLoading(getString(R.string.loading_publicaciones))
    }

    // ===== Helpers para Multitenant =====
    // Formato esperado: "Etiqueta{codigo},Etiqueta{codigo}"
    private fun parseTenantOptions(configString: String?): List<Pair<String, String>> {
        // Each token looks like "Label{code}", for example "Centro{c1}, Sur{s2}" gives
        // [("Centro","c1"), ("Sur","s2")]. Tokens without braces, with an empty label or with an
        // empty code are dropped. Labels and codes cannot contain commas.
        if (configString.isNullOrBlank()) return emptyList()
        val items = mutableListOf<Pair<String, String>>()
        configString.split(',').forEach { token ->
            val t = token.trim()
            // lastIndexOf lets a label contain '{'; open > 0 rejects a token that starts with the
            // brace.
            val open = t.lastIndexOf('{')
            val close = t.lastIndexOf('}')
            if (open > 0 && close > open) {
                val label = t.substring(0, open).trim()
                val code = t.substring(open + 1, close).trim()
                if (label.isNotEmpty() && code.isNotEmpty()) {
                    items.add(label to code)
                }
            }
        }
        return items
    }

    private fun setupTenantsFilter(savedInstanceState: Bundle?) {
        val config = com.selbezo.utils.Utils.getConfiguracion(this@ActivityTabs)
        tenantOptions = parseTenantOptions(config.app.listadoMultitenant)
        tenantsIncludeTodos = config.app.listadoMultitenantIncluirTodos

        // Visibilidad del contenedor
        val sinIdLocal = !(getSearchParams()?.idLocal?.let { it.isNotEmpty() } ?: false)
        // The tenant row only appears when options exist and the search is not tied to a single
        // local.
        val show = tenantOptions.isNotEmpty() && sinIdLocal
        tenantsRow?.visibility = if (show) View.VISIBLE else View.GONE

        if (!show) {
            tenantsSelected.clear()
            tenantsTodosSelected = false
            return
        }

        // Restaurar estado o preparar selección por defecto
        tenantsSelected.clear()
        tenantsTodosSelected = false
        // These keys must match the ones written in onSaveInstanceState.
        val resto = savedInstanceState?.getStringArrayList("state_tenants_selected")
        val restoredAll = savedInstanceState?.getBoolean("state_tenants_todos") ?: false
        if (resto != null) tenantsSelected.addAll(resto)
        tenantsTodosSelected = restoredAll


        tenantsChipGroup?.removeAllViews()
        // Botón "Todos" como primera opción visible si corresponde
        if (tenantsIncludeTodos) {
            val todosChip = createTenantChip("Todos", "__ALL__", isTodos = true).apply {
                isChecked = tenantsTodosSelected
            }
            tenantsChipGroup?.addView(todosChip)
        }
        tenantOptions.forEachIndexed { index, (label, code) ->
            val chip = createTenantChip(label, code, isTodos = false)
            // Default: si no hay restore, seleccionar según el índice por defecto de la configuración
            if (savedInstanceState == null) {
                val defaultIndex = config.app.listadoMultitenantDefaultIndex
                if (tenantsIncludeTodos && defaultIndex == 0) {
                    // "Todos" como default
                    tenantsTodosSelected = true
                } else if (defaultIndex > 0) {
                    val actualIndex = defaultIndex - 1 // Convert 1-based to 0-based
                    if (index == actualIndex) {
                        chip.isChecked = true
                        tenantsSelected.clear()
                        tenantsSelected.add(code)
                    }
                }
            } else {
                chip.isChecked = tenantsSelected.contains(code)
            }
            tenantsChipGroup?.addView(chip)
        }

        // Asegurar regla: "Todos" queda marcado si no hay selección específica o si ya estaba marcado
        if (tenantsIncludeTodos) {
            if (tenantsSelected.isNotEmpty() || tenantsTodosSelected) {
                // ya se ajusta al click; aquí garantizamos estado inicial
            }
            // Ajustar visual del chip Todos según restore
            val todosIndex = 0
            if (tenantsChipGroup?.childCount ?: 0 > todosIndex) {
                val chip = tenantsChipGroup?.getChildAt(todosIndex) as? Chip
                if (chip != null) {
                    val todos = tenantsSelected.isEmpty() || tenantsTodosSelected
                    chip.isChecked = todos
                    tenantsTodosSelected = todos
                }
            }
        }
    }

    private fun createTenantChip(label: String, code: String, isTodos: Boolean): Chip {
        val chip = Chip(this)
        
        chip.text = label
        chip.isCheckable = true
        chip.isClickable = true
        chip.isCheckedIconVisible = false
        // Evitar llenar el hueco del ícono cuando no se usa
        chip.isChipIconVisible = false
        chip.isCloseIconVisible = false

        // Eliminar borde del chip para un look más plano
        chip.chipStrokeWidth = 0f
        try {
            val transparent = Color.TRANSPARENT
            chip.chipStrokeColor = ColorStateList.valueOf(transparent)
        } catch (_: Exception) { /* no-op */ }
        // Colores según selección: seleccionado -> primary + onPrimary; no seleccionado -> gris claro + primary
        try {
            // The fallback colors apply only when the theme does not resolve the attribute.
            val primary = MaterialColors.getColor(chip, R.attr.colorPrimary, 0xFF6200EE.toInt())
            val onPrimary = MaterialColors.getColor(chip, R.attr.colorOnPrimary, Color.WHITE)

            val bgChecked = primary
            val fgChecked = onPrimary
            val customBg = Color.parseColor("#EEEEEE")

            val bgUnchecked = customBg
            val fgUnchecked = primary

            // ColorStateList returns the first entry whose states match, so the checked entry
            // comes first and the second matches any unchecked chip.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val bgList = ColorStateList(states, intArrayOf(bgChecked, bgUnchecked))
            val fgList = ColorStateList(states, intArrayOf(fgChecked, fgUnchecked))
            chip.chipBackgroundColor = bgList
            chip.setTextColor(fgList)

            // Color del ripple/overlay en estado seleccionado: on-primary con bajo alpha
            var alpha = 48 // ~19%
            // An alpha of 48 out of 255 is about 19%; the unchecked ripple's 32 is about 13%.
            val rippleColor = Color.argb(alpha, Color.red(onPrimary), Color.green(onPrimary), Color.blue(onPrimary))
            // Para el estado no seleccionado, usar una versión más translúcida del primary
            alpha = 32
            val rippleColorUnchecked = Color.argb(alpha, Color.red(primary), Color.green(primary), Color.blue(primary))
            chip.rippleColor = ColorStateList(states, intArrayOf(rippleColor, rippleColorUnchecked))
        } catch (_: Exception) { /* si falla, se mantiene default */ }
        
        // The chip toggles itself before this listener runs, so isChecked already holds the new
        // state.
        chip.setOnClickListener {
            if (isTodos) {
                tenantsTodosSelected = chip.isChecked
                if (tenantsTodosSelected) {
                    // Deseleccionar el resto de tenants
                    tenantsSelected.clear()
                    val count = tenantsChipGroup?.childCount ?: 0
                    for (i in 0 until count) {
                        val c = tenantsChipGroup?.getChildAt(i) as? Chip
                        if (c != null && c != chip) c.isChecked = false
                    }
                } else {
                    // Si queda sin nada, reseleccionar Todos
                    if (tenantsSelected.isEmpty()) {
                        chip.isChecked = true
                        tenantsTodosSelected = true
                    }
                }
            } else {
                if (chip.isChecked) {
                    // Seleccionar este tenant y desmarcar todos los demás tenants
                    tenantsSelected.clear()
                    tenantsSelected.add(code)
                    val count = tenantsChipGroup?.childCount ?: 0
                    for (i in 0 until count) {
                        val c = tenantsChipGroup?.getChildAt(i) as? Chip
                        if (c != null && c != chip) c.isChecked = false
                    }
                    // Deseleccionar "Todos" si está presente en la UI
                    if (tenantsIncludeTodos) {
                        val todosView = tenantsChipGroup?.getChildAt(0)
                        if (todosView is Chip) {
                            tenantsTodosSelected = false
                            todosView.isChecked = false
                        }
                    }
                } else {
                    tenantsSelected.remove(code)
                    // Si no queda ninguno, seleccionar "Todos" si es válido
                    val count = tenantsChipGroup?.childCount ?: 0
                    var anyChecked = false
                    for (i in 0 until count) {
                        val c = tenantsChipGroup?.getChildAt(i) as? Chip
                        if (c?.isChecked == true) anyChecked = true
                    }
                    if (tenantsIncludeTodos && !anyChecked) {
                        val todosView = tenantsChipGroup?.getChildAt(0)
                        if (todosView is Chip) {
                            todosView.isChecked = true
                            tenantsTodosSelected = true
                        }
                    }
                }
            }
            // Refrescar oferta con multitenant actualizado
            showLoading(getString(R.string.loading_publicaciones))
            // Every click reloads the offers, even when the handler has just reverted the click.
            obtenerOfertas(false)
        }
        return chip
    }

    override fun onSaveInstanceState(icicle: Bundle) {
        super.onSaveInstanceState(icicle);
        icicle.putSerializable(ParametrosBusqueda.getIntentExtraName(), getSearchParams());
        // The tenant selection is saved next to the params so that setupTenantsFilter restores the
        // chips instead of applying the configured default.
        icicle.putStringArrayList("state_tenants_selected", ArrayList(tenantsSelected))
        icicle.putBoolean("state_tenants_todos", tenantsTodosSelected)
    }
}

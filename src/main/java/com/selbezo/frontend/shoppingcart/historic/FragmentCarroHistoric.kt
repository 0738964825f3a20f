/*
 * Shows a paged list of past ("historicos") cart orders, lets the user narrow it by search text,
 * and opens a store or a product from a row. onCreateView inflates the binding and starts a
 * collector that filters pager pages each time searchText settles. It then calls
 * loadHistoricShoppingCart, which builds the adapter, attaches it to the RecyclerView and calls
 * loadItems to feed unfiltered pages. filter, cleanFilter and refresh are the outside entry
 * points; refresh reads the lateinit adapter, so calling it before onCreateView throws.
 */
package com.selbezo.frontend.shoppingcart.historic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbezo.databinding.FragmentShoppingCartHistoricRedesignBinding
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.shoppingcart.current.FragmentCarro
import com.selbezo.frontend.shoppingcart.paging.OrdersPagingSource
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.responses.shoppingcart.ResponseShoppingCartProduct
import com.selbezo.utils.AndroidUtils
import com.selbezo.ws.ApiUtils
import java.util.Locale
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class FragmentCarroHistoric : Fragment() {
    lateinit var adapterFlow: AdapterShoppingCartHistoricFlow
    private lateinit var binding: FragmentShoppingCartHistoricRedesignBinding
    /**
     * The factory runs only when a paging source is needed, so requireContext is not called while
     * the field is built; each refresh gets a fresh OrdersPagingSource loading 20 items per page.
     */
    var pager = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            OrdersPagingSource(
                requireContext(),
                ApiUtils.getApiService(),
                "historicos",
                null
            )
        }
    )

    /**
     * Empty text means every order passes the filter.
     */
    private val searchText = MutableStateFlow("")

    @OptIn(FlowPreview::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentShoppingCartHistoricRedesignBinding.inflate(inflater, container, false)

        // Re-filters the paged orders whenever the search text settles
        viewLifecycleOwner.lifecycleScope.launch {
            // debounce(300) waits for 300 ms without changes, so typing "p", "pa", "pan" quickly
            // yields only "pan"; distinctUntilChanged drops a repeat of the same text, and
            // collectLatest cancels the previous pager collection when new text arrives.
            searchText
                .debounce(300)
                .distinctUntilChanged()
                .collectLatest { text ->
                    pager.flow.collectLatest { pagingData ->
                        val filteredData = pagingData.filter { order ->
                            if (text.isEmpty()) return@filter true
                            // An order matches when any product name, the store name or the order
                            // code contains the text, case-insensitively in the default locale; a
                            // null product name or code counts as no match, e.g. "PAN" matches
                            // product "pan integral".
                            return@filter order.productoList.any {
                                (it.nombre?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault())) == true)
                            } || order.localNombre.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))
                                    || order.codigo?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault())) == true
                        }

                        // The first text reaches here only after the debounce delay, by which time
                        // loadHistoricShoppingCart has assigned adapterFlow.
                        adapterFlow.submitData(filteredData)
                    }
                }
        }

        // Must follow the inflate, since it reads binding.recyclerItems.
        loadHistoricShoppingCart()

        return binding.root
    }

    private fun loadHistoricShoppingCart() {
        adapterFlow =
            AdapterShoppingCartHistoricFlow(FragmentCarro.OrderComparator,
                object : AdapterShoppingCartHistoricFlow.IHistoricShoppingCartOrderCallback {
                    override fun onGoToLocal(order: ResponseShoppingCartItem) {
                        // Only the store code is set on the search parameters sent to
                        // ActivityTabs.
                        val params = ParametrosBusqueda().apply {
                            idLocal = order.codLocal
                        }

                        val i = Intent(context, ActivityTabs::class.java)

                        i.putExtra(ParametrosBusqueda.getIntentExtraName(), params)

                        AndroidUtils.goToLocal(i, order.codLocal, order.localNombre, true, null,
                            null, null, null, null, null, null)

                        startActivity(i)
                    }

                    override fun onOpenProduct(article: ResponseShoppingCartProduct) {
                        openProduct(article.codProducto)
                    }
                })

        binding.recyclerItems.setHasFixedSize(false)
        binding.recyclerItems.layoutManager = LinearLayoutManager(binding.recyclerItems.context)
        binding.recyclerItems.adapter = adapterFlow

        loadItems()
    }

    /**
     * Every call launches another collector on the view's lifecycleScope that lives until the view is destroyed.
     * collectLatest drops a page load when a newer PagingData arrives.
     */
    private fun loadItems() {
        viewLifecycleOwner.lifecycleScope.launch {
            pager.flow.collectLatest { pagingData ->
                adapterFlow.submitData(pagingData)
            }
        }
    }

    /**
     * Setting a value equal to the current one emits nothing, because StateFlow skips equal
     * values.
     */
    fun filter(text: String) {
        searchText.value = text
    }

    fun cleanFilter() {
        this.filter("")
    }

    /**
     * Reloads from a new paging source produced by the pager factory.
     */
    fun refresh() {
        adapterFlow.refresh()
    }

    private fun openProduct(idProducto: String) {
        val intent = Intent(requireContext(), ActivityTabsDetalle::class.java)
        intent.putExtra("id_producto_to_scroll", idProducto)
        intent.putExtra("fromSeguidos", false)
        intent.putExtra("origenLista", OrigenLista.CARRITO_TIENDA_LOCAL.origenId)

        // The profile may be null; the answer scan then is skipped.
        val respuestas = UserComprador.getInstance().profile
        respuestas?.run {
            val idRespuestas = arrayListOf<Int>()

            // Gathers every answer given to question 1.
            for (respuesta in this.respuestas) {
                if (respuesta.idPregunta == 1) {
                    idRespuestas.add(respuesta.idRespuesta)
                }
            }

            // The extra is added only when question 1 has exactly one answer and it is 2: answers
            // [2] add it, while [2, 3] or [1] do not.
            if (idRespuestas.size == 1 && idRespuestas.get(0) == 2) {
                intent.putExtra("soloMinorista", true)
            }
        }

        (this.requireActivity()).startActivity(intent)
    }
}

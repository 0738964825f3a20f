/*
 * Shows a seller's archived orders as a paged, searchable list. onCreateView inflates the layout,
 * builds the adapter with its order callbacks, sets up the RecyclerView and starts collecting the
 * pager's flow into the adapter. loadItems, filter, refresh and cleanFilter each cancel the stored
 * collection job before launching a new one, so one collector at a time feeds the adapter. The
 * paging source gets the store code from the saved configuration, plus a callback that can reveal
 * the empty-state layout.
 */
package com.selbezo.frontend.shoppingcart.vendedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbezo.R
import com.selbezo.databinding.FragmentVendedorPedidosBinding
import com.selbezo.frontend.shoppingcart.current.FragmentCarro
import com.selbezo.frontend.shoppingcart.vendedor.paging.VendedorOrdersArchivadosPagingSource
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.utils.Utils
import com.selbezo.widgets.recyclerview.DividerItemDecorator
import com.selbezo.ws.ApiUtils
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FragmentVendedorPedidosArchivados : Fragment() {

    private lateinit var binding: FragmentVendedorPedidosBinding

    private lateinit var adapterFlow: AdapterVendedorPedidos

    private var collectJob: Job? = null

    /**
     * The factory lambda runs only when Paging needs a new source, after collection starts in
     * onCreateView, so requireContext is called while the fragment is attached.
     */
    private val pager = Pager(
        PagingConfig(pageSize = 20)
    ) {
        // The configuration is read again for each new paging source, so the store code is the
        // current one at load time.
        val configuracion = Utils.getConfiguracion(requireContext())

        VendedorOrdersArchivadosPagingSource(
            requireContext(),
            ApiUtils.getApiServiceVendedor(),
            configuracion.local.data.codLocal,
            Consumer { showNoItems() }
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentVendedorPedidosBinding.inflate(inflater, container, false)

        // This must run after binding is set, because it configures binding.recyclerItems and
        // starts collection into the new adapter.
        loadHistoricShoppingCart()

        return binding.root
    }

    private fun loadHistoricShoppingCart() {

        adapterFlow = AdapterVendedorPedidos(FragmentCarro.OrderComparator, false, object : AdapterVendedorPedidos.IOrdersVendedorCallback {
            override fun onArchivado(order: ResponseShoppingCartItem) {
                // No hacer nada
            }

            // Reloads the list after an order is unarchived from this screen, keeping the filter.
            override fun onDesarchivado(order: ResponseShoppingCartItem) {
                adapterFlow.refresh()
            }

            // Assumes the host activity is ActivityVendedorPedidos; any other host throws
            // ClassCastException here.
            override fun onContact(order: ResponseShoppingCartItem) {
                (activity as ActivityVendedorPedidos).contactarWhatsapp(order)
            }
        })

        binding.recyclerItems.setHasFixedSize(false)
        binding.recyclerItems.layoutManager = LinearLayoutManager(binding.recyclerItems.context)
        // The !! throws if the divider drawable cannot be resolved.
        binding.recyclerItems.addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.shopping_cart_divider)!!))
        binding.recyclerItems.adapter = adapterFlow

        loadItems()

    }

    private fun loadItems() {
        // Actively collecting the flow in a lifecycleScope
        collectJob?.cancel()
        // collectLatest drops work on an older PagingData as soon as a newer one is emitted.
        collectJob = lifecycleScope.launch {
            pager.flow.collectLatest { pagingData ->
                adapterFlow.submitData(pagingData)
            }

        }
    }

    fun filter(text: String) {
        // Actively collecting the flow in a lifecycleScope
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {
            pager.flow.collectLatest { pagingData ->
                adapterFlow.submitData(pagingData.filter {
                    // Fields are lowercased but the search text is not, so it must arrive
                    // lowercase: "ana" matches the surname "Santana", while "Ana" matches nothing.
                    return@filter if (text.isNotEmpty()) {
                        var result = false

                        // A match on any product name keeps the order at once; otherwise the buyer
                        // WhatsApp, code, name and surname are checked, and null fields count as
                        // no match.
                        it.productoList.forEach { item ->
                            if (item.nombre?.lowercase(Locale.getDefault())?.contains(text) == true) {
                                return@filter true
                            }
                        }

                        if (it.compradorWhatsapp?.lowercase(Locale.getDefault())?.contains(text) == true) {
                            result = true
                        }

                        if (it.codigo?.lowercase(Locale.getDefault())?.contains(text) == true) {
                            result = true
                        }

                        if (it.nombre?.lowercase(Locale.getDefault())?.contains(text) == true) {
                            result = true
                        }

                        if (it.apellido?.lowercase(Locale.getDefault())?.contains(text) == true) {
                            result = true
                        }

                        result
                    } else {
                        // Empty text keeps every order, which is how cleanFilter shows the whole
                        // list.
                        true
                    }

                })
            }

        }

    }

    fun cleanFilter() {
        filter("")
    }

    fun refresh() {
        // Restarts collection through loadItems, which submits unfiltered data, so any active text
        // filter is dropped.
        loadItems()
    }


    private fun showNoItems() {
        binding.layoutNoItems.visibility = View.VISIBLE
    }
}

/*
 * Shows a seller's orders as a paged, filterable list. A Pager builds a VendedorOrdersPagingSource
 * for the configured local, and loadItems or filter collect its flow into AdapterVendedorPedidos.
 * Only one collection job runs at a time, because each start cancels the previous one held in
 * itemsJob. The last filter text is kept, so reloads after archiving or refresh reuse it until
 * cleanFilter resets it to empty. The adapter callback sends contact requests to the host activity
 * and reloads the list after an order is archived.
 */
package com.selbezo.frontend.shoppingcart.vendedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager

import com.selbezo.R
import com.selbezo.databinding.FragmentVendedorPedidosBinding
import com.selbezo.frontend.shoppingcart.current.FragmentCarro
import com.selbezo.frontend.shoppingcart.vendedor.paging.VendedorOrdersPagingSource
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.utils.Utils
import com.selbezo.widgets.recyclerview.DividerItemDecorator
import com.selbezo.ws.ApiUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import java.util.Locale

class FragmentVendedorPedidos : Fragment() {

    private lateinit var binding: FragmentVendedorPedidosBinding
    lateinit var adapterFlow : AdapterVendedorPedidos

    private var itemsJob: Job? = null
    /**
     * Holds the last text given to filter. When it is non-empty, loadItems goes through filter
     * instead of the unfiltered flow.
     */
    private var filterText = ""

    /**
     * The factory runs whenever the pager needs a new paging source and reads the local code from
     * the stored configuration. It calls requireContext, so it must only run while the fragment is
     * attached. showNoItems is passed as the trailing callback.
     */
    private val pager = Pager(PagingConfig(pageSize = 20)) {

        val configuracion = Utils.getConfiguracion(requireContext())

        VendedorOrdersPagingSource(
            requireContext(),
            ApiUtils.getApiServiceVendedor(),
            configuracion.local.data.codLocal,
        ) {
            showNoItems()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentVendedorPedidosBinding.inflate(inflater, container, false)

        loadHistoricShoppingCart()

        return binding.root
    }

    private fun loadHistoricShoppingCart() {

        val callback = object : AdapterVendedorPedidos.IOrdersVendedorCallback {

            override fun onContact(order: ResponseShoppingCartItem) {

                // The cast assumes the host is ActivityVendedorPedidos, and any other host throws
                // ClassCastException.
                val activity = activity as ActivityVendedorPedidos

                activity.contactarWhatsapp(order)
            }

            override fun onArchivado(order: ResponseShoppingCartItem) {

                // Reloading keeps any active filter, because loadItems reapplies filterText.
                loadItems()
            }

            override fun onDesarchivado(order: ResponseShoppingCartItem) {}
        }

        adapterFlow = AdapterVendedorPedidos(FragmentCarro.OrderComparator, true, callback)

        with(binding.recyclerItems) {

            setHasFixedSize(false)

            layoutManager = LinearLayoutManager(context)

            adapter = adapterFlow

            // The divider drawable must exist, or the non-null assertion throws.
            addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.shopping_cart_divider)!!))
        }

        loadItems()
    }

    private fun loadItems() {

        if (filterText.isNotEmpty()) {
            filter(filterText)
            return
        }

        // Cancelling first stops the earlier collector from submitting data into the same adapter.
        itemsJob?.cancel()
        itemsJob = lifecycleScope.launch {

            // collectLatest drops the submission of an older page set when a newer one arrives.
            pager.flow.collectLatest { pagingData ->

                adapterFlow.submitData(pagingData)
            }
        }
    }

    // Keeps only orders whose products, buyer WhatsApp, code, name or surname contain the text
    fun filter(text: String) {

        filterText = text
        itemsJob?.cancel()
        itemsJob = lifecycleScope.launch{

            pager.flow.collectLatest { pagingData ->

                fun contains(str: String?) = str?.lowercase(Locale.getDefault())?.contains(text) ?: false

                val filteredData = pagingData.filter { item ->

                        val hayCoincidenciaEnProductos = item.productoList.any { contains(it.nombre) }

                        // An empty text keeps every item, which is how cleanFilter shows the full
                        // list.
                        text.isEmpty() || hayCoincidenciaEnProductos || contains(item.compradorWhatsapp) || contains(item.codigo) || contains(item.nombre) || contains(item.apellido)
                }

                adapterFlow.submitData(filteredData)
            }
        }
    }

    fun cleanFilter() {

        this.filter("")
    }

    fun refresh() {

        loadItems()
    }

    private fun showNoItems() {
        binding.layoutNoItems.visibility = View.VISIBLE
    }
}

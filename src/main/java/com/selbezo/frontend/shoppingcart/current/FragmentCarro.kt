/*
 * Shows the user's open shopping-cart orders as a horizontally paged list, one order per screen,
 * with a header strip of store names kept in step with the visible order. Orders come from a Pager
 * whose PagingSource is built for "abiertos" orders of the host activity's local. Each PagingData
 * generation is filtered by the current search text and has its products reordered before it is
 * submitted to adapterFlow. Adapter callbacks send quantity changes, deletions and checkout to the
 * API; a single changed order is then re-fetched and patched in place, while deletions and failed
 * re-fetches refresh the whole list. A progress dialog is shown by loadItems and closed by the
 * load-state observer once paging settles.
 */
package com.selbezo.frontend.shoppingcart.current

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.filter
import androidx.paging.map
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.databinding.FragmentShoppingCartRedesignBinding
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.CustomProgressDialog
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign
import com.selbezo.frontend.shoppingcart.delivery.ActivityDeliveryShoppingCart
import com.selbezo.frontend.shoppingcart.paging.LoaderStateAdapter
import com.selbezo.frontend.shoppingcart.paging.OrdersPagingSource
import com.selbezo.requests.shoppingcart.RequestUpdateShoppingCart
import com.selbezo.responses.NewResponse
import com.selbezo.responses.shoppingcart.ResponseOrderShoppingCart
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.responses.shoppingcart.ResponseShoppingCartProduct
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentCarro : Fragment() {

    /**
     * Created on the first call to showProgressDialog and reused by later calls;
     * hideProgressDialog dismisses it only while the host activity is neither finishing nor
     * destroyed.
     */
    var d: Dialog? = null

    /**
     * Built in loadCurrentShoppingCart, which onCreateView calls right after inflating the
     * binding, so it is ready before onViewCreated starts collecting into it.
     */
    internal lateinit var adapterFlow: AdapterShoppingCartCurrentFlow
    /**
     * First-visible order index, kept in step with the header's selection; it is -1-free because
     * updateHeaderWithStoreNames clamps it into the loaded range.
     */
    private var currentPosition = 0
    
    // Header unificado con scroll horizontal
    private lateinit var headerAdapter: ShoppingCartHeaderAdapter

    /**
     * The factory lambda runs each time Paging needs a new PagingSource (first load and every
     * refresh), not when the field is built, so requireContext and the cast to
     * ActivityCarroRedesign only need to hold once the fragment is attached. 20 is the page size.
     */
    internal var pager = Pager(PagingConfig(20)) {
        OrdersPagingSource(requireContext(), ApiUtils.getApiService(), "abiertos", (activity as ActivityCarroRedesign).getIdLocal())
    }

    /**
     * Holds the latest search query; filter and cleanFilter write it and the collector in
     * onViewCreated reads it.
     */
    private val searchText = MutableStateFlow("")

    // Binding inicializado en onCreateView
    internal lateinit var binding: FragmentShoppingCartRedesignBinding

    /**
     * Order matters: the binding must exist before loadCurrentShoppingCart wires adapters to it,
     * and the header adapter is created only afterwards, so any header update fired by the list in
     * between is skipped by the isInitialized guard.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentShoppingCartRedesignBinding.inflate(inflater, container, false)
        loadCurrentShoppingCart()
        setupHeaderRecyclerView()

        // Listener de scroll: actualiza índice seleccionado y hace scroll
        // horizontal del header para que el item seleccionado sea visible
        binding.recyclerItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Syncs the header only once a swipe has settled (IDLE), when PagerSnapHelper has
            // snapped to a single order, so the highlighted store matches the order on screen.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentPosition = getCurrentItem()
                    headerAdapter.setSelectedPosition(currentPosition)
                    scrollHeaderToPosition(currentPosition)
                }
            }
        })


        return binding.root
    }

    /**
     * Clicking a store name scrolls the order list to that position; the header's own selection is
     * then updated by the idle-scroll listener, not by the click.
     */
    private fun setupHeaderRecyclerView() {
        // Inicializar el adapter con click listener desde fuera
        headerAdapter = ShoppingCartHeaderAdapter { position -> setCurrentItem(position.toInt()) }
        binding.headerItems.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = headerAdapter
        }
    }

    /**
     * Rebuilds the header from the orders already loaded in adapterFlow's snapshot and clamps the
     * selection into range. Example: 3 names and a first-visible position of -1 selects 0; a
     * position of 5 selects 2. Any exception is swallowed, so it can be called freely from
     * observers, delays and layout passes.
     */
    fun updateHeaderWithStoreNames() {
        try {
            // Called from the adapter observer and layout listener registered in
            // loadCurrentShoppingCart, which can fire before setupHeaderRecyclerView has run.
            if (!::headerAdapter.isInitialized) return
            val snapshot = adapterFlow.snapshot()
            val orders = snapshot.items
            val names = orders.map { it.localNombre }

            headerAdapter.updateStoreNames(names)
            
            // The empty branch avoids coerceAtMost(-1) when no order is loaded.
            if (names.isNotEmpty()) {
                currentPosition = getCurrentItem().coerceAtLeast(0).coerceAtMost(names.size - 1)
                headerAdapter.setSelectedPosition(currentPosition)
                // Scroll del header hasta el item seleccionado
                scrollHeaderToPosition(currentPosition)
            } else {
                currentPosition = 0
            }
        } catch (e: Exception) {
        }
    }

    private fun scrollHeaderToPosition(position: Int) {
        binding.headerItems.smoothScrollToPosition(position)
    }

    /**
     * Two collectors share the view lifecycle: one turns search text plus paging data into what
     * adapterFlow shows, the other watches load states to close the dialog, report errors and
     * resync the header.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Observar el flow central con filtrado
        viewLifecycleOwner.lifecycleScope.launch {
            // After a 300 ms pause in typing, a new distinct query cancels the previous inner
            // collection (collectLatest) and starts collecting pager.flow again, so every
            // generation is filtered with the newest text only.
            searchText.debounce(300) // Opcional: evita filtrar en cada letra si escribe muy rápido
                .distinctUntilChanged()
                .collectLatest { text ->
                    // Filtrar los pedidos según el texto buscado y ordenar sus productos
                    pager.flow.collectLatest { pagingData ->
                        val query = text.lowercase(Locale.getDefault())
                        // An order stays if any product name, the store name, or the order id as
                        // text contains the lowercased query. Example: query "23" keeps order 1234
                        // through its id even if no name matches.
                        val filteredData = pagingData.filter {
                            it.productoList.any { producto->  producto.nombre?.lowercase(Locale.getDefault())?.contains(query) == true } ||
                                    it.localNombre.lowercase(Locale.getDefault()).contains(query)||
                                    it.idPedido.toString().contains(query)
                        }.map { pedido ->
                            sortProducts(pedido, text)
                            // sortProducts replaces productoList on this same object, so returning
                            // pedido carries the reordered products.
                            pedido
                        }
                        adapterFlow.submitData(filteredData)
                        // Runs right after submitData, which suspends until this generation is
                        // replaced by the next one.
                        updateHeaderWithStoreNames()
                    }
                }
        }

        // Observar los estados del adapter filtrado para saber cuándo termina la carga inicial
        viewLifecycleOwner.lifecycleScope.launch {
            // Reacts to every load-state change of adapterFlow, so several of the branches below
            // can fire on one emission.
            adapterFlow.loadStateFlow.collect { loadStates ->
                // Cuando termina el prepend (carga inicial)
                if (loadStates.prepend is LoadState.NotLoading && loadStates.prepend.endOfPaginationReached) {
                    updateCounterAndWizard()
                    hideProgressDialog()
                }

                // Cuando termina el append (carga de más datos)
                if (loadStates.append is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                    // When append has reached its end and the concatenated list shows nothing, the
                    // dialog is closed here as well; otherwise the header is refreshed 200 ms
                    // later, after the RecyclerView has laid out the new items.
                    if (binding.recyclerItems.adapter?.itemCount!! < 1)
                    {
                        updateCounterAndWizard()
                        hideProgressDialog()
                    }
                    else
                    {
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateHeaderWithStoreNames()
                        }, 200)
                    }
                }

                // Si hay error en la carga inicial
                if (loadStates.refresh is LoadState.Error) {
                    hideProgressDialog()
                    toggleNoConnectionScreen(true, true, null)
                }

                // Actualizar el header cuando se refresca la lista de datos
                if (loadStates.refresh is LoadState.NotLoading) {
                    if (adapterFlow.itemCount > 0) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateHeaderWithStoreNames()
                        }, 200)
                    }
                }
            }
        }
    }

    /**
     * Only forwards to ActivityCarroRedesign when hayError is true and the fragment is attached; a
     * false hayError does nothing, so this method never hides the screen.
     */
    fun toggleNoConnectionScreen(hayError: Boolean, isError: Boolean, mensajeDeError: String?) {
        if (hayError) {
            if (activity != null) {
                (activity as ActivityCarroRedesign).toggleNoConnectionScreen(hayError, isError, mensajeDeError)
            }
        }
    }

    /**
     * Only refreshes the header, 500 ms later and only if the fragment still has an activity at
     * that time.
     */
    fun updateCounterAndWizard()
    {
        // Actualiza el header con un retardo en el hilo principal
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.runOnUiThread {
                updateHeaderWithStoreNames()
            }
        }, 500)
    }

    /**
     * True when the first visible order is past position 0; -1 (nothing visible) gives false.
     */
    fun hasPreview(): Boolean {
        var retorno = false
        val currentItem = getCurrentItem()
        retorno = currentItem > 0

        return retorno
    }

    /**
     * With nothing visible yet (-1) it reports a next order when the list has at least two items;
     * otherwise true while 0 <= current < itemCount - 1. Example: 3 items and current 1 gives
     * true, current 2 gives false. The count is that of the concatenated adapter, which includes
     * the load-state header when it is shown.
     */
    fun hasNext(): Boolean {
        val currentItem = getCurrentItem()
        if (currentItem == -1) {
            if (binding.recyclerItems.adapter != null && binding.recyclerItems.adapter!!.itemCount > 1)
            {
                return true
            }
        }
        if(binding.recyclerItems.adapter != null && getCurrentItem() >=0 && getCurrentItem() < binding.recyclerItems.adapter!!.itemCount - 1)
        {
            return true
        }
        else{
            return false
        }
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no item is laid out.
     */
    private fun getCurrentItem(): Int {
        val layoutManager = binding.recyclerItems.layoutManager as LinearLayoutManager
        return layoutManager.findFirstVisibleItemPosition()
    }

    /**
     * A position at or past the item count wraps to the first order; a negative one is ignored.
     * Example: itemCount 4 and next 4 scrolls to 0.
     */
    private fun setCurrentItem(next: Int) {
        if (next < binding.recyclerItems.adapter!!.itemCount) {
            if(next >=0)
            {
                binding.recyclerItems.smoothScrollToPosition(next)
            }
        } else {
            binding.recyclerItems.smoothScrollToPosition(0)
        }
    }

    /**
     * Wires adapterFlow with its order callbacks, attaches it with a load-state header to a
     * horizontal snapping RecyclerView, registers header resync hooks and starts the first load.
     */
    private fun loadCurrentShoppingCart() {
        // Inicializa el adaptador usando el comparador existente
        adapterFlow = AdapterShoppingCartCurrentFlow(
            OrderComparator,
            object : AdapterShoppingCartCurrentFlow.ICurrentShoppingCartOrderCallback {
                // The quantity is written into the snapshot's product object before the server
                // call, so the card reflects it at once; a zero quantity is kept only locally, and
                // onSendOrder later blocks checkout while any product is at zero.
                override fun onModifyQuantity(
                    idPedido: Long,
                    idLocal: String,
                    idPedidoProducto: Long,
                    cantidad: Int,
                    mayorista: Boolean
                ) {
                    val oldItem = adapterFlow.snapshot().items?.find { it.idPedido == idPedido }
                    oldItem?.productoList?.find { it.idPedidoProducto == idPedidoProducto }?.cantidad =
                        cantidad

                    // The product's existing notes are sent back unchanged, or an empty string
                    // when it has none.
                    val observaciones = oldItem?.productoList?.find { it.idPedidoProducto == idPedidoProducto }?.observaciones

                    //Se actualiza la cantidad en el servidor y luego se recarga el pedido.
                    if (cantidad != 0) {
                        val requestUpdateShoppingCart =
                            RequestUpdateShoppingCart(
                                cantidad,
                                mayorista,
                                idPedidoProducto,
                                observaciones ?: ""
                            )

                        ApiUtils.getApiService().updateShoppingCartArticle(
                            AccessUtils.getAccessToken(),
                            Utils.getTenant(),
                            Utils.getDeviceId(getContext()),
                            requestUpdateShoppingCart
                        )
                            .enqueue(object : Callback<NewResponse> {
                                override fun onResponse(
                                    call: Call<NewResponse>,
                                    response: Response<NewResponse>
                                ) {
                                    activity?.runOnUiThread {
                                        try {
                                            // On 200 only this order is re-fetched through
                                            // updateOrder; other codes leave the local quantity as
                                            // edited and show a toast.
                                            if (response.code() == 200) {
                                                updateOrder(idPedido)
                                            } else {
                                                Toast.makeText(
                                                    context,
                                                    getString(R.string.shopping_cart_update_shopping_cart_failed),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        } catch (e: Exception) {
                                            (activity as ActivityCustom?)?.hideProgressDialog()
                                            Toast.makeText(
                                                context,
                                                getString(R.string.shopping_cart_update_shopping_cart_failed),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }

                                override fun onFailure(
                                    call: Call<NewResponse>,
                                    t: Throwable
                                ) {
                                    activity?.let {
                                        context?.let { context ->
                                            Toast.makeText(
                                                context, getString(R.string
                                                    .shopping_cart_update_shopping_cart_failed),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    }
                                }
                            })

                    }
                }

                // Shows the progress dialog for the duration of the delete call; every outcome
                // hides it again.
                override fun onDeleteOrder(idPedido: Long) {
                    (activity as ActivityCustom?)?.showProgressDialog("Un momento") 
                    ApiUtils.getApiService()
                        .deleteShoppingCartOrder(
                            AccessUtils.getAccessToken(),
                            Utils.getTenant(),
                            idPedido,
                            Utils.getDeviceId(getContext())
                        )
                        .enqueue(object : Callback<NewResponse> {
                            override fun onResponse(
                                call: Call<NewResponse>,
                                response: Response<NewResponse>,
                            ) {
                                activity?.runOnUiThread {
                                    (activity as ActivityCustom?)?.hideProgressDialog()
                                    try {
                                        if (response.code() == 200) {
                                            // A successful delete reloads the whole list, since
                                            // removing an item cannot be done by patching one
                                            // order in place.
                                            adapterFlow.refresh()
                                            Toast.makeText(
                                                context,
                                                getString(R.string.shopping_cart_delete_order_ok),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            Toast.makeText(
                                                context,
                                                getString(R.string.shopping_cart_delete_order_failed),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } catch (e: Exception) {
                                        (activity as ActivityCustom?)?.hideProgressDialog()
                                        Toast.makeText(
                                            context,
                                            getString(R.string.shopping_cart_delete_order_failed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }

                            override fun onFailure(call: Call<NewResponse>, t: Throwable) {
                                activity?.let {
                                    context?.let { context ->
                                        activity?.runOnUiThread {
                                            (activity as ActivityCustom?)?.hideProgressDialog()
                                            Toast.makeText(
                                                context,
                                                getString(
                                                    R.string.shopping_cart_delete_order_failed
                                                ),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    }
                                }
                            }
                        })
                }

                // Checks run in a fixed order: any product at quantity zero stops with a toast;
                // otherwise any product marked not available shows a warning dialog with no-op
                // callbacks; only then is the analytics event sent and the delivery screen opened
                // for a result.
                override fun onSendOrder(idPedido: Long) {
                    //no puede haber cantidades cero en la lista.
                    var orderToSend = adapterFlow.snapshot().items?.find { it.idPedido == idPedido }
                    var cantidadEnCero = orderToSend?.productoList?.find { it.cantidad == 0 }
                    if (cantidadEnCero != null) {
                        Toast.makeText(
                            context,
                            getString(R.string.shopping_some_quantity_empty),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else if(orderToSend != null &&  hasUnavailableItems(orderToSend))
                    {
                        Utils.showCustomDialog(
                            activity?.supportFragmentManager,
                            getString(R.string.shopping_cart_unavailable_title),
                            getString(R.string.shopping_cart_unavailable_message),
                            getString(R.string.aceptar),
                            null,
                            R.drawable.dialog_advertencia,
                            true,
                            object : CustomDialogFragment.ICustomDialogCallback {
                                override fun onPrimaryOptionClicked() {}
                                override fun onSecondaryOptionClicked() {}
                                override fun onThirdOptionClicked() {}
                                override fun onClose() {}
                            }
                        )

                    }
                    else {
                        orderToSend?.let {
                            AnalyticsService.openSendOrderShoppingCart(
                                context,
                                orderToSend.codLocal,
                                orderToSend.localNombre,
                                orderToSend.total,
                                orderToSend.productoList?.size ?: 0
                            )
                        }
                        val intent = Intent(
                            context,
                            ActivityDeliveryShoppingCart::class.java
                        )
                        // The order travels as a Serializable extra under "order"; resultLauncher
                        // receives the outcome.
                        intent.putExtra("order", orderToSend as Serializable?)

                        resultLauncher.launch(intent)
                    }
                }

                // Deletes one product on the server; on 200 the analytics event uses the price and
                // quantity still held in the snapshot, read before updateOrder replaces the
                // product list.
                override fun onArticleDeleted(idPedido: Long, idLocal: String, article: ResponseShoppingCartProduct) {
                    ApiUtils.getApiService().deleteShoppingCartArticle(
                        AccessUtils.getAccessToken(),
                        Utils.getTenant(),
                        idPedido,
                        article.idPedidoProducto.toString(),
                        Utils.getDeviceId(getContext())
                    ).enqueue(object : Callback<NewResponse> {

                        override fun onResponse(
                            call: Call<NewResponse>,
                            response: Response<NewResponse>
                        ) {
                            activity?.runOnUiThread {
                                try {
                                    if (response.code() == 200) {
                                        val orderToModify =
                                            adapterFlow.snapshot().items?.find { it.idPedido == idPedido }

                                        orderToModify?.let { order ->
                                            order.productoList.find { it.idPedidoProducto == article.idPedidoProducto }
                                                ?.let {
                                                    AnalyticsService.removeArticleToShoppingCart(
                                                        context,
                                                        article.codProducto,
                                                        article.nombre,
                                                        order.localNombre,
                                                        it.precioUnitario,
                                                        it.cantidad
                                                    )
                                                }
                                        }

                                        updateOrder(idPedido)
                                    } else {
                                        Toast.makeText(
                                            context,
                                            getString(R.string.shopping_cart_update_shopping_cart_failed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        context,
                                        getString(R.string.shopping_cart_update_shopping_cart_failed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        override fun onFailure(call: Call<NewResponse>, t: Throwable) {
                            activity?.let {
                                context?.let { context ->
                                    activity?.runOnUiThread {
                                        Toast.makeText(
                                            context, getString(R.string.shopping_cart_update_shopping_cart_failed), Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                }
                            }
                        }
                    })
                }

                // Opens the order's store so the user can keep adding products to it.
                override fun onAddMoreProducts(order: ResponseShoppingCartItem) {
                    verTienda(order)
                }

                override fun onOpenProduct(article: ResponseShoppingCartProduct) {
                    openProduct(article.codProducto)
                }
            })

        // The loader header's retry button retries the failed page of adapterFlow.
        val loaderAdapter = LoaderStateAdapter { adapterFlow.retry() }
        val concatAdapter = adapterFlow.withLoadStateHeader(loaderAdapter)

        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = binding.recyclerItems.apply {
            // With PagerSnapHelper attached below, each horizontal swipe settles on exactly one
            // order.
            setHasFixedSize(false)
            this.layoutManager = layoutManager
            adapter = concatAdapter
            
            // Listener para detectar cuando el RecyclerView ya está listo
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (this@FragmentCarro.adapterFlow.itemCount > 0) {
                    updateHeaderWithStoreNames()
                }
            }
        }
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        
        // Listener para actualizar el header cuando cambian los items
        adapterFlow.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateHeaderWithStoreNames()
            }
            
            override fun onChanged() {
                super.onChanged()
                updateHeaderWithStoreNames()
            }
        })
        
        // This shows the loading dialog, which the load-state observer closes. The list itself is
        // collected in onViewCreated.
        loadItems()

    }

    /**
     * A product whose disponible is null is not counted, only an explicit false.
     */
    private fun hasUnavailableItems(orderToSend: ResponseShoppingCartItem): Boolean {
        return orderToSend.productoList.any {
            it.disponible == false
        }
    }

    /**
     * Opens the product detail with the cart-store list origin; a buyer whose profile has exactly
     * one answer to question 1, equal to 2, is also flagged with "soloMinorista".
     */
    private fun openProduct(idProducto: String) {
        val intent = Intent(requireContext(), ActivityTabsDetalle::class.java)
        intent.putExtra("id_producto_to_scroll", idProducto)
        intent.putExtra("fromSeguidos", false)
        intent.putExtra(
            "origenLista",
            OrigenLista.CARRITO_TIENDA_LOCAL.origenId
        )
        val userLocal = UserComprador.getInstance().profile
        if (userLocal != null) {
            val respuestas = ArrayList<Int>()

            for (respuesta in userLocal.respuestas) {
                if (respuesta.idPregunta == 1) {
                    respuestas.add(respuesta.idRespuesta)
                }
            }

            if (respuestas.size == 1 && respuestas[0] == 2) {//Solo minorista
                intent.putExtra("soloMinorista", true)
            }
        }

        requireActivity().startActivity(intent)
    }


    /**
     * AndroidUtils.goToLocal fills the intent with the order's store code and name, and search
     * parameters limited to that store are added before launching ActivityTabs.
     */
    fun verTienda(order: ResponseShoppingCartItem) {
        val intent = Intent(context, ActivityTabs::class.java)
        AndroidUtils.goToLocal(
            intent,
            order.codLocal,
            order.localNombre,
            true,
            null,
            true,
            null
        )

        val busqueda = ParametrosBusqueda()
        busqueda.idLocal = order.codLocal
        intent.putExtra(
            ParametrosBusqueda.getIntentExtraName(),
            busqueda as Serializable
        )

        startActivity(intent)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Result code 1 means the order was sent: the open list
     * is reloaded and the host activity refreshes the historic orders.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1) //pedido enviado OK
        {
            loadItems()
            (activity as ActivityCarroRedesign).refreshHistoricOrders();
        }
    }

    /**
     * Actualizar SOLO el item que fue modificado, después de una modificación en el servidor.
     */
    fun updateOrder(idPedido: Long) {
        // Fetches one order and copies its totals and products into the matching object of the
        // current snapshot, then notifies only that position with payload 1, so the rest of the
        // list and the scroll position stay untouched. A non-200 response or empty data falls back
        // to refreshing the whole list.
        ApiUtils.getApiService().getOrderShoppingCart(
            AccessUtils.getAccessToken(),
            Utils.getTenant(),
            idPedido,
            Utils.getDeviceId(context),
            true
        ).enqueue(object : Callback<ResponseOrderShoppingCart> {
            override fun onResponse(
                call: Call<ResponseOrderShoppingCart>,
                response: Response<ResponseOrderShoppingCart>
            ) {
                try {
                    if (response.code() == 200 && response.body()?.data != null) {
                        val orderToModify =
                            adapterFlow.snapshot().items?.find { it.idPedido == idPedido}
                        if (orderToModify != null && response.body() != null) {
                            val modifiedOrderPosition =
                                adapterFlow.snapshot().items?.indexOf(orderToModify)
                            // peek reads the item at that index without triggering a page load;
                            // the index comes from the snapshot's loaded items.
                            val peek = adapterFlow.peek(modifiedOrderPosition!!)

                            response.body()?.data?.let { updateItem(peek, it) }
                            adapterFlow.notifyItemChanged(modifiedOrderPosition, 1)


                        }
                    } else {
                        adapterFlow.refresh()
                    }
                } catch (e: Exception) {
                    context?.let { ctx ->
                        Toast.makeText(ctx, getString(R.string.shopping_cart_update_shopping_cart_failed), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseOrderShoppingCart>, t: Throwable) {
                context?.let { ctx ->
                    Toast.makeText(ctx, getString(R.string.shopping_cart_update_shopping_cart_failed), Toast.LENGTH_SHORT).show()
                }
                return
            }
        })
    }


    /**
     * Mutates the existing order object instead of creating a new one, so the adapter keeps
     * showing the same instance with new totals and products.
     */
    private fun updateItem(
        peek: ResponseShoppingCartItem?,
        it: ResponseShoppingCartItem,
    ) {
        peek?.let { order ->
            order.total = it.total
            order.totales = it.totales
            order.productoList = it.productoList
        }


    }

    /**
     * The dialog opened here is closed by the load-state observer in onViewCreated.
     */
    private fun loadItems()
    {
        showProgressDialog("Cargando")

        // The filtered collector in onViewCreated is the only one submitting data; a refresh
        // makes it receive a new generation.
        adapterFlow.refresh()

    }

    /**
     * Does nothing while the host activity is finishing; repeated calls reuse one dialog and only
     * change its message. requireActivity throws if the fragment is detached.
     */
    fun showProgressDialog(mensaje: String) {
        if (!requireActivity().isFinishing) {
            if (d == null) {
                d = CustomProgressDialog(requireContext())
            }

            (d as CustomProgressDialog).setMensaje(mensaje)

            d?.show()
        }
    }

    /**
     * The isShowing check keeps dismiss from running on a dialog that is already hidden.
     */
    fun hideProgressDialog() {
        if (d != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            if (d!!.isShowing) {
                d?.dismiss()
            }
        }
    }

    /**
     * Indica si la vista indicada está completamente visible en pantalla.
     */
    private fun isViewVisible(view: View): Boolean {
        // Visible means strictly inside the fragment's drawing rect, comparing the view's y with
        // its height added. Example: bounds 0..1000 and a view at y 100 with height 200 spans
        // 100..300 and counts as visible; at y 0 it does not, because the comparison is strict.
        val scrollBounds = Rect()
        requireView().getDrawingRect(scrollBounds)
        val top = view.y
        val bottom = top + view.height
        return scrollBounds.top < top && scrollBounds.bottom > bottom
    }

    /**
     * Orders are identified by idPedido; their contents are compared with equals of
     * ResponseShoppingCartItem.
     */
    object OrderComparator : DiffUtil.ItemCallback<ResponseShoppingCartItem>() {

        override fun areItemsTheSame(
            oldItem: ResponseShoppingCartItem,
            newItem: ResponseShoppingCartItem
        ): Boolean {
            return oldItem.idPedido == newItem.idPedido
        }

        override fun areContentsTheSame(
            oldItem: ResponseShoppingCartItem,
            newItem: ResponseShoppingCartItem
        ): Boolean {
            return oldItem == newItem
        }

    }
    /**
     * Only updates the StateFlow; the debounce and distinctUntilChanged in onViewCreated decide
     * when the list is actually re-filtered.
     */
    fun filter(filtered: String)
    {
        searchText.value = filtered
    }
    /**
     * Puts products whose name contains the filter (case-insensitive) first, then non-matching
     * ones, then products without a name, because false sorts below true and null sorts last in
     * descending order. The sort is stable, so each group keeps its server order.
     */
    fun sortProducts(order: ResponseShoppingCartItem, filter: String)
    {
        order.productoList =  order.productoList.sortedByDescending { it.nombre?.contains(filter,true) }

    }

    fun cleanFilter()
    {
        filter("")
    }
    /**
     * Same as loadItems: shows the loading dialog and refreshes the pager.
     */
    fun refresh(){
        loadItems()
    }
}

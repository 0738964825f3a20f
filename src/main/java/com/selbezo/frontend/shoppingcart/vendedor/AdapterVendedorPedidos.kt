/*
 * Shows a seller's orders in a paged list. Each row holds the order code, the buyer's name, the
 * last four digits of the buyer's phone, a formatted total, a send date read as UTC, and a nested
 * list of products. onBindViewHolder hands each row to bind, which finds views by id on the
 * holder's itemView, fills them and sets click listeners. The archive button asks for
 * confirmation, then calls the archive or unarchive endpoint according to historic, and reports
 * results through IOrdersVendedorCallback. Rows are collapsed on every bind, and extendCollapse
 * toggles the child container.
 */
package com.selbezo.frontend.shoppingcart.vendedor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selbezo.R
import com.selbezo.databinding.ItemShoppingVendedorPedidosRedesignBinding
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.shoppingcart.current.AdapterShoppingCartArticle
import com.selbezo.responses.NewResponse
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback

import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * historic true gives rows that archive; false switches the button label, the dialog message and
 * the endpoint to their unarchive forms. A null callback means contact taps do nothing and archive
 * results are only toasted.
 */
class AdapterVendedorPedidos(
    diffCallback: DiffUtil.ItemCallback<ResponseShoppingCartItem>,
    val historic:Boolean = true,
    val callback: IOrdersVendedorCallback? = null,
) :
    PagingDataAdapter<ResponseShoppingCartItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The binding is kept in MyViewHolder, but bind reads views through findViewById on
        // itemView, not through these binding fields.
        val binding: ItemShoppingVendedorPedidosRedesignBinding = ItemShoppingVendedorPedidosRedesignBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(
            binding
        )
    }

    /**
     * All row setup is in bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder, position)
    }

    /**
     * Formats with dot decimals and comma grouping, then swaps separators through a "-"
     * placeholder. 1234.5 gives "Total: $1.234,50"; 1500.0 gives
     * "Total: $1.500".
     */
    private fun getPriceFormat(total: Double): String? {
        var price = ""
        // The fractional part picks the pattern. For 10.25, 10.25 - 10 = 0.25 > 0, so two decimals
        // are used. For 10.0 the difference is 0, so the integer pattern is used.
        if (total - total.toInt() > 0) { // Si tiene decimales
            price = DecimalFormat("#,###.00", DecimalFormatSymbols(Locale.US)).format(total)
            // Without the temporary "-", the first replace would turn both separators into the
            // same character.
            price = "Total: $" + price.replace(".", "-").replace(",", ".").replace("-", ",")
        } else {
            price = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(total)
            price = "Total: $" + price.replace(".", "-").replace(",", ".").replace("-", ",")
        }
        return price
    }

    fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // PagingDataAdapter's getItem returns null for a placeholder that has not loaded yet. The
        // whole body below is skipped in that case.
        val order = getItem(position)

        val txtPedido: TextView = holder.itemView.findViewById(R.id.txt_pedido)
        val txtCompradorName: TextView = holder.itemView.findViewById(R.id.txt_comprador_name)
        val txtCompradorWapp: TextView = holder.itemView.findViewById(R.id.txt_comprador_wapp)
        val txtTotal: TextView = holder.itemView.findViewById(R.id.txt_total)
        val btnContactarComprador: View = holder.itemView.findViewById(R.id.btn_contactar_comprador)
        val btnArchivar: TextView = holder.itemView.findViewById(R.id.btn_archivar)
        val itemChildContainer: ConstraintLayout = holder.itemView.findViewById(R.id.item_child_container)
        val txtDate: TextView = holder.itemView.findViewById(R.id.txt_date)
        val btnShowMore: ImageView = holder.itemView.findViewById(R.id.btn_show_more)

        if (order != null) {
            //set de valores en las vistas
            txtPedido.text = "Pedido: " + order.codigo
            txtCompradorName.text = order.nombre + " " + order.apellido
            // substring needs at least four characters. For example, "5491112345678" shows " (tel
            // termina en 5678)".
            if (order.compradorWhatsapp != null && order.compradorWhatsapp != "") {
                val celularRaw = order.compradorWhatsapp as String
                val ultimosCuatroNumeros = celularRaw.substring(celularRaw.length - 4, celularRaw.length)
                val tel = String.format(Locale.getDefault(), " (tel termina en %s)", ultimosCuatroNumeros)
                txtCompradorWapp.text = tel
                txtCompradorWapp.visibility = View.VISIBLE
            }
            else{
                // Recycled rows may still be VISIBLE from an earlier order, so the field is hidden
                // again when there is no number.
                txtCompradorWapp.visibility = View.GONE
            }
            val total = getPriceFormat(order.total)
            txtTotal.text = total
            txtTotal.requestLayout()

            // Listeners are set again on every bind, so a recycled row reports its current order
            // and not the one it showed before.
            btnContactarComprador.setOnClickListener {
                callback?.onContact(order)
            }

            // With historic true, the button keeps the text set in the layout. historic is fixed
            // for the adapter, so recycled rows never mix the two labels.
            if(!historic){
                btnArchivar.text = holder.itemView.context.getString(R.string.vendedor_pedidos_desarchivar)
            }

            btnArchivar.setOnClickListener {
                var message = holder.itemView.context.getString(R.string.archivar_dialog_message)
                if(!historic)
                    message = holder.itemView.context.getString(R.string.desarchivar_dialog_message)
                // The row's context must be an ActivityCustom because its supportFragmentManager
                // hosts the dialog. The title string is the same in both modes.
                Utils.showCustomDialog((holder.itemView.context as ActivityCustom).supportFragmentManager,
                    holder.itemView.context.getString(R.string.archivar_dialog_title),
                    message,
                    holder.itemView.context.getString(R.string.si), // Texto de la opción primaria
                    holder.itemView.context.getString(R.string.no), // Texto de la opción secundaria
                    R.drawable.dialog_pregunta,  // Icono que se mostrará en el cuadro de diálogo
                    true,
                    object : CustomDialogFragment.ICustomDialogCallback {
                        // The network call starts only when the primary option is chosen. historic
                        // selects the endpoint, and both send the access token, the tenant and
                        // order.idPedido.
                        override fun onPrimaryOptionClicked() {
                            //call a archivar o desarchivar pedido
                            if(historic){
                                ApiUtils.getApiServiceVendedor().pedidosArchivarVendedorResponse(
                                    AccessUtils.getAccessToken(),
                                    Utils.getTenant(),
                                    order.idPedido,
                                ).enqueue(object : Callback<com.selbezo.responses.Response> {
                                    override fun onResponse(
                                        call: Call<com.selbezo.responses.Response>,
                                        response: retrofit2.Response<com.selbezo.responses.Response>
                                    ){
                                        // A success toast and onArchivado fire only for a
                                        // successful HTTP status. Error statuses go to toastError,
                                        // and the callback is not called.
                                        if(response.isSuccessful){
                                            Toast.makeText(holder.itemView.context, holder.itemView.context.getString(R.string.vendedor_pedidos_archivar_txt), Toast.LENGTH_SHORT).show()
                                            callback?.onArchivado(order)
                                        }
                                        else{
                                            toastError(holder, response)
                                        }
                                    }

                                    // Transport failures show the generic error and do not notify
                                    // the callback.
                                    override fun onFailure(
                                        call: Call<com.selbezo.responses.Response>,
                                        t: Throwable
                                    ) {
                                        Toast.makeText(holder.itemView.context, Utils.getErrorGenerico(holder.itemView.context), Toast.LENGTH_SHORT).show()
                                    }

                                })
                            }
                            else{
                                ApiUtils.getApiServiceVendedor().pedidosDesarchivarVendedorResponse(
                                    AccessUtils.getAccessToken(),
                                    Utils.getTenant(),
                                    order.idPedido,
                                ).enqueue(object : Callback<com.selbezo.responses.Response> {
                                    override fun onResponse(
                                        call: Call<com.selbezo.responses.Response>,
                                        response: retrofit2.Response<com.selbezo.responses.Response>
                                    ){
                                        // Same as archiving: onDesarchivado fires only for a
                                        // successful status.
                                        if(response.isSuccessful){
                                            Toast.makeText(holder.itemView.context, holder.itemView.context.getString(R.string.vendedor_pedidos_desarchivar_txt), Toast.LENGTH_SHORT).show()
                                            callback?.onDesarchivado(order)
                                        }
                                        else{
                                            toastError(holder, response)
                                        }
                                    }

                                    // As with archiving, a transport failure only shows the
                                    // generic error.
                                    override fun onFailure(
                                        call: Call<com.selbezo.responses.Response>,
                                        t: Throwable
                                    ) {
                                        Toast.makeText(holder.itemView.context, Utils.getErrorGenerico(holder.itemView.context), Toast.LENGTH_SHORT).show()
                                    }

                                })
                            }
                        }

                        // The secondary option, the third option and closing the dialog send no
                        // request.
                        override fun onSecondaryOptionClicked() {

                        }

                        override fun onThirdOptionClicked() {

                        }

                        override fun onClose() {

                        }

                    })
            }

            //formato fecha item
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // fechaEnvio is read as UTC. The display formatter uses the device's default zone, so
            // the time shown is converted to local time.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // Any parse error clears the date text and does not break the bind, so a recycled row
            // never keeps a stale date.
            try {
                val date = sdf.parse(order.fechaEnvio)
                txtDate.text = SimpleDateFormat("dd/MM/yy HH:mm").format(date)
            } catch (ex: Exception) {
                txtDate.text = ""
            }

            //carga de productos del pedido
            loadProducts(holder, order)

            //click para expandir o colapsar el item
            itemChildContainer.visibility = View.GONE
            // Each bind resets the row to collapsed with a down chevron. Expanded state does not
            // survive recycling or a rebind.
            btnShowMore.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.chevron_down))
            // The code, date, buyer name, child container and chevron all call the same toggle.
            txtPedido.setOnClickListener {
                extendCollapse(holder)
            }
            txtDate.setOnClickListener {
                extendCollapse(holder)
            }
            txtCompradorName.setOnClickListener {
                extendCollapse(holder)
            }
            itemChildContainer.setOnClickListener {
                extendCollapse(holder)
            }
            btnShowMore.setOnClickListener {
                extendCollapse(holder)
            }
        }
    }

    /** Error bodies are read as NewResponse so the server's message can be shown; else the generic error. */
    private fun toastError(holder: RecyclerView.ViewHolder, response: retrofit2.Response<*>) {
        // A missing body makes the !! throw and unreadable JSON fails in Gson. Both are caught
        // here and become null, which leads to the generic error.
        val errorResponse = try {
            Gson().fromJson(
                response.errorBody()!!.charStream(),
                NewResponse::class.java
            )
        } catch (ex: Exception) {
            null
        }
        val errorMessage = errorResponse?.message
        if (errorMessage != null)
            Toast.makeText(holder.itemView.context, errorMessage, Toast.LENGTH_SHORT).show()
        else
            Toast.makeText(holder.itemView.context, Utils.getErrorGenerico(holder.itemView.context), Toast.LENGTH_SHORT).show()
    }

    /**
     * The container's current visibility is the only record of expanded state. GONE expands and
     * shows the up chevron, and anything else collapses.
     */
    private fun extendCollapse(holder: RecyclerView.ViewHolder) {
        val itemChildContainer: ConstraintLayout = holder.itemView.findViewById(R.id.item_child_container)
        val btnShowMore: ImageView = holder.itemView.findViewById(R.id.btn_show_more)
        if (itemChildContainer.visibility == View.GONE) {
            btnShowMore.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.chevron_up))
            itemChildContainer.visibility = View.VISIBLE
        } else {
            btnShowMore.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.chevron_down))
            itemChildContainer.visibility = View.GONE
        }
    }

    /**
     * A new layout manager and a new AdapterShoppingCartArticle are made on each bind, so the
     * nested list always shows the current order's productoList.
     */
    private fun loadProducts(
        holder: RecyclerView.ViewHolder,
        order: ResponseShoppingCartItem
    ) {
        val recyclerProducts: RecyclerView = holder.itemView.findViewById(R.id.recycler_products)
        // The size is not fixed because the nested list grows with the number of products.
        recyclerProducts.setHasFixedSize(false)
        recyclerProducts.layoutManager =
            object : LinearLayoutManager(holder.itemView.context) {
                // Turning off vertical scrolling keeps the nested list from scrolling by itself,
                // so the outer list handles scrolling.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        val adapterShoppingCartArticle =
            AdapterShoppingCartArticle(order.codLocal, order.productoList, true)
        recyclerProducts.adapter = adapterShoppingCartArticle
        adapterShoppingCartArticle.notifyDataSetChanged()
    }

    class MyViewHolder(val binding: ItemShoppingVendedorPedidosRedesignBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The host implements this. onContact fires on the contact button, and onArchivado and
     * onDesarchivado fire only after a successful archive or unarchive response.
     */
    interface IOrdersVendedorCallback:Serializable{
        fun onContact(order: ResponseShoppingCartItem)
        fun onArchivado(order: ResponseShoppingCartItem)
        fun onDesarchivado(order: ResponseShoppingCartItem)
    }
    
}

/*
 * A paging adapter that shows past shopping-cart orders. Each row shows the order number, store
 * name, send date and total, plus a nested product list built with AdapterShoppingCartArticle, in
 * which only product opening is passed on. Every bind resets a row to collapsed. Tapping the icon
 * or the header toggles a detail area with the store address, the first total and a catalog
 * button. The IHistoricShoppingCartOrderCallback receives product opening and go-to-store
 * requests.
 */
package com.selbezo.frontend.shoppingcart.historic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.databinding.ItemShoppingCartHistoricRedesignBinding
import com.selbezo.frontend.shoppingcart.current.AdapterShoppingCartArticle
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.responses.shoppingcart.ResponseShoppingCartProduct
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AdapterShoppingCartHistoricFlow(
    diffCallback: DiffUtil.ItemCallback<ResponseShoppingCartItem>,
    val callback: IHistoricShoppingCartOrderCallback? = null
) : PagingDataAdapter<ResponseShoppingCartItem, RecyclerView.ViewHolder>(
    diffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShoppingCartHistoricRedesignBinding.inflate(LayoutInflater.from(parent.context),  parent, false)
        return MyViewHolderRedesign(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRedesign(holder as MyViewHolderRedesign, position)
    }

    private fun bindRedesign(holder: MyViewHolderRedesign, position: Int){
        // getItem returns null for placeholders not yet loaded; such a holder is left exactly as
        // it was bound before.
        getItem(position)?.let { order ->
            holder.itemView.findViewById<RecyclerView>(R.id.recycler_products).also {
                // Deletion and quantity changes are given empty bodies, so only opening a product
                // reaches the outer callback.
                val adapterProduct = AdapterShoppingCartArticle(order.codLocal,order.productoList,true,object: AdapterShoppingCartArticle.ICurrentShoppingCartItemCallback{
                    override fun onOpenProduct(article: ResponseShoppingCartProduct) {
                        callback?.onOpenProduct(article)
                    }

                    override fun onArticleDeleted(
                        idLocal: String,
                        article: ResponseShoppingCartProduct
                    ) {}

                    override fun onModifyQuantity(
                        idLocal: String,
                        idPedidoProducto: Long,
                        quantity: Int,
                        mayorista: Boolean
                    ) {}

                })
                it.setHasFixedSize(false)
                // The nested list does not scroll by itself, and with setHasFixedSize(false) it
                // grows to fit its products, so only the outer list scrolls.
                it.layoutManager = NonScrollingLinearLayoutManager(holder.itemView.context)
                it.adapter = adapterProduct
                adapterProduct.notifyDataSetChanged()
            }

            holder.binding.orderNumber.text = "Pedido: ${order.codigo}"
            holder.binding.localName.text = order.localNombre
            holder.binding.btnGoToCatalog.text = order.localNombre

            // The collapsed row sets the total only when the order has exactly one total. With
            // none or several, totalPrice is cleared here.
            if(order.totales.size == 1) {
                // Without a currency the total falls back to a "$" prefix.
                if(order.totales[0].moneda != null)
                    holder.binding.totalPrice.text = "Total: ${order.totales[0].moneda.simbolo}${getPriceFormat(order.totales[0].total)}"
                else
                    holder.binding.totalPrice.text = "Total: $${getPriceFormat(order.totales[0].total)}"
            } else
                holder.binding.totalPrice.text = ""
            // fechaEnvio is read as yyyy-MM-dd'T'HH:mm:ss in UTC and printed as dd/MM/yy HH:mm in
            // the device's default time zone.
            val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            isoDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            // A null or malformed fechaEnvio throws from parse and is caught, leaving the date
            // blank.
            try {
                val date = isoDateFormat.parse(order.fechaEnvio)
                val outputFormat = SimpleDateFormat("dd/MM/yy HH:mm")
                holder.binding.dateText.text = outputFormat.format(date)
            }catch (e: Exception){
                holder.binding.dateText.text = ""
            }

            // Holders are reused, so every bind forces the collapsed state; otherwise a row
            // expanded for one order would show up open for another. The expanded state is not
            // remembered per order, so a row that scrolls away and back comes back collapsed.
            holder.binding.expandIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,R.drawable.chevron_down))
            holder.binding.itemChildContainer.visibility = View.GONE
            holder.binding.addressContainer.visibility = View.GONE

            holder.binding.expandIcon.setOnClickListener {
                extendCollapseRedesign(holder, order)
            }

            holder.binding.itemParentContainer.setOnClickListener {
                extendCollapseRedesign(holder, order)
            }
        }
    }

    /**
     * The current visibility of itemChildContainer decides whether the row expands or collapses.
     */
    private fun extendCollapseRedesign(holder: MyViewHolderRedesign, order: ResponseShoppingCartItem) {
        if (holder.binding.itemChildContainer.visibility == View.GONE) {
            holder.binding.expandIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,R.drawable.chevron_up))

            holder.binding.itemChildContainer.visibility = View.VISIBLE

            holder.binding.addressContainer.visibility = View.VISIBLE
            holder.binding.txtLocalAddress.text = order.localDireccion

            // When expanded, the row shows the first total even if the order has several;
            // collapsing does not change it, so that text stays until the next bind.
            if(order.totales.isNotEmpty() && order.totales[0].moneda != null)
                holder.binding.totalPrice.text = "Total: ${order.totales[0].moneda.simbolo}${getPriceFormat(order.totales[0].total)}"
            else if(order.totales.isNotEmpty())
                holder.binding.totalPrice.text = "Total: $${getPriceFormat(order.totales[0].total)}"

            // While collapsed, bind shows only the store name on this button; the longer label and
            // the click listener are set when the row is expanded.
            holder.binding.btnGoToCatalog.text = String.format("Ir al catálogo de %s", order.localNombre)
            holder.binding.btnGoToCatalog.setOnClickListener {
                callback?.onGoToLocal(
                    order)
            }
        } else {
            holder.binding.expandIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,R.drawable.chevron_down))

            holder.binding.itemChildContainer.visibility = View.GONE
            holder.binding.addressContainer.visibility = View.GONE
        }
    }

    /**
     * Formats with "." for thousands and "," for decimals by swapping the US symbols through a "-"
     * placeholder: 1234.5 becomes "1,234.50", then "1,234-50", then "1.234-50", then "1.234,50". A
     * whole 1234.0 takes the integer pattern and becomes "1.234".
     */
    private fun getPriceFormat(unitPrice: Double): String {
        return if ((unitPrice - unitPrice.toInt()) > 0.0){
            DecimalFormat("#,###.00", DecimalFormatSymbols(Locale.US)).format(unitPrice)
                .replace(".","-").replace(",",".").replace("-", ",")
        }
        else{
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(unitPrice)
                .replace(".","-").replace(",",".").replace("-", ",")
        }
    }

    private fun calculateOrderTotal(order: ResponseShoppingCartItem): Double{
        var price = 0.0

        order.productoList.forEach {
            if (it.disponible == null || it.disponible == true)
                price += (it.cantidad * it.precioUnitario)
        }
        return price
    }

    /**
     * Keeps the generated binding so bind and toggle reach the row's views without further
     * lookups.
     */
    inner class MyViewHolderRedesign(val binding: ItemShoppingCartHistoricRedesignBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Serializable so that an implementation can be stored in a Bundle.
     */
    interface IHistoricShoppingCartOrderCallback: Serializable {
        fun onGoToLocal(order: ResponseShoppingCartItem)
        fun onOpenProduct(article: ResponseShoppingCartProduct)
    }
}

/*
 * Shows a paged list of shopping-cart orders, one card per store, with store name and address, one
 * total line per totales entry, an optional minimum-shipping notice and a nested product list
 * drawn by AdapterShoppingCartArticle. Button and product events go to
 * ICurrentShoppingCartOrderCallback, mostly with the order's idPedido added. A bind with payload 1
 * redraws only totals and products. An empty payload list leads to a full bind. When a quantity
 * changes, updateTotal recomputes a single-currency total by changing the order and its products
 * in place.
 */
package com.selbezo.frontend.shoppingcart.current

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.databinding.ItemShoppingCartCurrentRedesignBinding
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.responses.shoppingcart.ResponseShoppingCartProduct
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * callback is optional, and every use goes through a safe call, so with null the buttons and
 * product events do nothing.
 */
class AdapterShoppingCartCurrentFlow(
    diffCallback: DiffUtil.ItemCallback<ResponseShoppingCartItem>,
    val callback: ICurrentShoppingCartOrderCallback? = null
) : PagingDataAdapter<ResponseShoppingCartItem, RecyclerView.ViewHolder>(diffCallback) {

    interface ICurrentShoppingCartOrderCallback : Serializable {
        fun onDeleteOrder(idOrder: Long)
        fun onSendOrder(idOrder: Long)
        fun onModifyQuantity(
            idOrder: Long,
            idLocal: String,
            idPedidoProducto: Long,
            quantity: Int,
            mayorista: Boolean
        )
        fun onArticleDeleted(idOrder: Long, idLocal: String, article: ResponseShoppingCartProduct)
        fun onOpenProduct(article: ResponseShoppingCartProduct)
        fun onAddMoreProducts(order: ResponseShoppingCartItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            ItemShoppingCartCurrentRedesignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Formats with US symbols, then swaps '.' and ',' through '-' as a placeholder so the two
     * replaces don't merge. Decimals appear only when there is a fractional part: 1234.5 becomes
     * "1,234.50" and then "1.234,50 (*)", while 1234.0 gives "1.234 (*)".
     */
    private fun getPriceFormat(unitPrice: Double): String {
        if ((unitPrice - unitPrice.toInt()) > 0) {
            return "${(DecimalFormat("#,###.00", DecimalFormatSymbols(Locale.US)).format(unitPrice)
                .replace(".", "-")
                .replace(",", ".")
                .replace("-", ","))} (*)"
        }
        return "${(DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(unitPrice)
            .replace(".", "-")
            .replace(",", ".")
            .replace("-", ","))} (*)"
    }

    /**
     * RecyclerView calls this overload. The two-argument one is reached through the super call in
     * bind when payloads is empty.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bind(holder as MyViewHolder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder as MyViewHolder, position)
    }

    private fun bind(holder: MyViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked and only the value 1 is acted on, so any other
            // non-empty payload leaves the card as it was.
            val type = payloads[0]

            if (type == 1) {
                val item = getItem(position)

                item?.let { order ->
                    holder.binding.totalPrice.text = ""
                    // As in the full bind, a null moneda is shown as "$".
                    order.totales.forEach { it ->
                        if (holder.binding.totalPrice.text.isEmpty()) {
                            // The empty check separates the first total from later ones, so each
                            // currency gets its own line: totals of 100.0 and 25.5 with null
                            // moneda give "Total: $100 (*)", a newline, then "Total: $25,50 (*)".
                            holder.binding.totalPrice.text =
                                "Total: ${it.moneda?.simbolo ?: "$"}${getPriceFormat(it.total)}"
                        } else {
                            holder.binding.totalPrice.text =
                                "${holder.binding.totalPrice.text}\nTotal: ${it.moneda?.simbolo ?: "$"}${getPriceFormat(it.total)}"
                        }
                    }
                    loadProducts(holder, order)
                }
            }
        } else {
            // The base RecyclerView.Adapter implementation forwards to the two-argument
            // onBindViewHolder, which does the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun bind(holder: MyViewHolder, position: Int) {
        // getItem returns null for a paging placeholder, and then nothing in the card is set.
        val item = getItem(position)

        item?.let { order ->
            holder.binding.txtLocalName.text = order.localNombre
            holder.binding.txtLocalAddress.text = order.localDireccion
            // Cleared first because the text is built by appending, and a recycled holder may
            // still show another order's totals.
            holder.binding.totalPrice.text = ""
            order.totales.forEach { it ->
                if (it.moneda != null) {
                    if (holder.binding.totalPrice.text.isEmpty()) {
                        holder.binding.totalPrice.text =
                            "Total: ${it.moneda.simbolo}${getPriceFormat(it.total)}"
                    } else {
                        holder.binding.totalPrice.text =
                            "${holder.binding.totalPrice.text}\nTotal: ${it.moneda.simbolo}${getPriceFormat(it.total)}"
                    }
                } else {
                    if (holder.binding.totalPrice.text.isEmpty()) {
                        holder.binding.totalPrice.text = "Total: $${getPriceFormat(it.total)}"
                    } else {
                        holder.binding.totalPrice.text =
                            "${holder.binding.totalPrice.text}\nTotal: $${getPriceFormat(it.total)}"
                    }
                }

            }

            loadProducts(holder, order)

            // Both branches set visibility on the notice and its icon, because a recycled holder
            // keeps whatever state it had before.
            if (!order.localCompraMinimaEnvio.isNullOrEmpty()) {
                holder.binding.minimumShipping.text = holder.itemView.context.getString(
                    R.string.shopping_cart_min_send,
                    order.localCompraMinimaEnvio
                )
                holder.binding.minimumShipping.visibility = View.VISIBLE
                holder.binding.shippingIcon.visibility = View.VISIBLE
            } else {
                holder.binding.minimumShipping.visibility = View.GONE
                holder.binding.shippingIcon.visibility = View.GONE
            }

            // Listeners are replaced on every bind so they capture this position's order.
            holder.binding.trashIcon.setOnClickListener {
                callback?.onDeleteOrder(order.idPedido)
            }

            holder.binding.btnSend.setOnClickListener {
                callback?.onSendOrder(order.idPedido)
            }

            // Add more products button click listener
            holder.binding.btnAddMoreProducts.setOnClickListener {
                callback?.onAddMoreProducts(order)
            }
        }
    }

    private fun loadProducts(holder: MyViewHolder, order: ResponseShoppingCartItem) {
        holder.binding.currentShoppingCartRecycler.setHasFixedSize(false)
        val context = holder.itemView.context
        // Vertical scrolling is turned off in the nested list and left to the outer list.
        holder.binding.currentShoppingCartRecycler.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        // A new article adapter is built on each full or payload-1 bind. It receives
        // order.productoList itself, which updateTotal changes in place.
        val adapterArticle = AdapterShoppingCartArticle(
            order.codLocal, order.productoList, false,
            object :
                AdapterShoppingCartArticle.ICurrentShoppingCartItemCallback {
                override fun onModifyQuantity(
                    idLocal: String,
                    idPedidoProducto: Long,
                    quantity: Int,
                    mayorista: Boolean
                ) {
                    callback?.onModifyQuantity(
                        order.idPedido,
                        idLocal,
                        idPedidoProducto,
                        quantity,
                        mayorista
                    )
                    // Runs after the outer callback, so the card's total is recomputed from the
                    // local product list.
                    updateTotal(holder, order, idPedidoProducto, quantity)
                }

                override fun onArticleDeleted(
                    idLocal: String,
                    article: ResponseShoppingCartProduct
                ) {
                    callback?.onArticleDeleted(order.idPedido, idLocal, article)
                }

                override fun onOpenProduct(article: ResponseShoppingCartProduct) {
                    callback?.onOpenProduct(article)
                }
            })
        holder.binding.currentShoppingCartRecycler.adapter = adapterArticle
        adapterArticle.notifyDataSetChanged()
    }

    /**
     * Acts only when totales has exactly one entry, so multi-currency totals are left as shown. It
     * stores the new quantity, then sums cantidad × precioUnitario over products whose disponible
     * is null or true. The sum goes into the totales entry, the text and order.total. Example: 2 ×
     * 150.0 plus 1 × 99.5, with a third product unavailable, gives 399.5 and "Total: $399,50 (*)"
     * when moneda is null.
     */
    private fun updateTotal(
        holder: MyViewHolder,
        order: ResponseShoppingCartItem,
        idPedidoproducto: Long,
        quantity: Int
    ) {
        if (order.totales.size == 1) {
            var total = 0.0
            order.productoList.forEach { article ->
                if (article.idPedidoProducto == idPedidoproducto) {
                    // Set before adding so the new quantity counts. The loop continues after a
                    // match.
                    article.cantidad = quantity
                }
                if (article.disponible == null || article.disponible == true) {
                    total += (article.cantidad * article.precioUnitario)
                }
            }
            order.totales.forEach {
                it.total = total
            }
            if (order.totales[0].moneda != null) {
                holder.binding.totalPrice.text = "Total: " + order.totales[0].moneda.simbolo + getPriceFormat(total)

                order.total = total
            } else {
                holder.binding.totalPrice.text = "Total: $" + getPriceFormat(total)

                order.total = total
            }
        }
    }

    class MyViewHolder(val binding: ItemShoppingCartCurrentRedesignBinding) :
        RecyclerView.ViewHolder(binding.root)
}

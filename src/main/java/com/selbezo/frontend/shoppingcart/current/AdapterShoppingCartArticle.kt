/*
 * Binds shopping cart products to rows showing image, name, notes, formatted unit price and a
 * quantity picker. In historic mode the rows are read-only: the picker and delete icon are hidden
 * and the quantity is shown as text with its unit name. In editable mode, a product marked
 * unavailable hides its picker and price. Picker changes and delete taps go to the callback with
 * codLocal and the product's idPedidoProducto. The adapter keeps no cart state beyond its list, so
 * changed quantities and removed products show only once the caller passes a new list to setItems.
 */
package com.selbezo.frontend.shoppingcart.current

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.databinding.ItemShoppingCartArticleRedesignBinding
import com.selbezo.responses.shoppingcart.ResponseShoppingCartProduct
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.NumberPickerCart
import com.bumptech.glide.Glide
import java.io.Serializable
import java.util.Locale

/**
 * codLocal is passed unchanged to every callback; with a null callback, taps still update the
 * picker but reach nobody.
 */
class AdapterShoppingCartArticle(
    private val codLocal: String,
    private var articles: List<ResponseShoppingCartProduct>,
    private val historic: Boolean = false,
    private val callback: ICurrentShoppingCartItemCallback? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ICurrentShoppingCartItemCallback : Serializable {
        fun onModifyQuantity(
            idLocal: String,
            idPedidoProducto: Long,
            quantity: Int,
            mayorista: Boolean
        )

        fun onArticleDeleted(idLocal: String, article: ResponseShoppingCartProduct)
        fun onOpenProduct(article: ResponseShoppingCartProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            ItemShoppingCartArticleRedesignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder as MyViewHolder, position)
    }

    private fun bind(holder: MyViewHolder, position: Int) {
        // Every listener below captures this article, and rebinding a recycled holder replaces
        // those listeners.
        val article = articles[position]

        var urlImage = article.photo
        // An empty or null photo shows the no-image drawable; otherwise the progress drawable
        // shows while Glide loads.
        Glide.with(holder.itemView.context).load(urlImage)
            .placeholder(if (urlImage.isNullOrEmpty()) R.drawable.sin_imagen else R.drawable.progress)
            .into(holder.binding.productImage)

        holder.binding.productName.text = article.nombre

        holder.binding.productDescription.text = article.observaciones

        holder.binding.productPrice.text =
            AndroidUtils.getPriceFormat(article.moneda?.simbolo, article.precioUnitario)

        // The picker cannot go below one, so a product leaves the cart only through the delete
        // icon.
        holder.binding.npQuantityItem.setMinValue(1)
        holder.binding.npQuantityItem.setValue(article.cantidad)

        holder.binding.productName.setOnClickListener { callback?.onOpenProduct(article) }
        holder.binding.productImage.setOnClickListener { callback?.onOpenProduct(article) }

        // Plural is chosen only when cantidad is above 1: with a unit, 3 gives "3 " plus the
        // lowercased plural name, while 1 or 0 gives the singular name.
        if (historic) {
            holder.binding.npQuantityItem.visibility = View.GONE
            holder.binding.txtArticleQuantity.visibility = View.VISIBLE
            if (article.unidadDeMedida != null) {
                if (article.cantidad > 1) {
                    holder.binding.txtArticleQuantity.text =
                        "${article.cantidad} ${article.unidadDeMedida.nombrePlural.lowercase(Locale.getDefault())}"
                } else {
                    holder.binding.txtArticleQuantity.text =
                        "${article.cantidad} ${article.unidadDeMedida.nombreSingular.lowercase(Locale.getDefault())}"
                }
            } else {
                holder.binding.txtArticleQuantity.text = article.cantidad.toString()
            }

        } else {
            holder.binding.txtArticleQuantity.visibility = View.GONE
            changeUnit(article.cantidad, article, holder)

            // A null disponible counts as available; only an explicit false hides the picker and
            // price.
            if (article.disponible !== null) {
                if (!article.disponible!!) {
                    holder.binding.npQuantityItem.visibility = View.GONE
                    holder.binding.productPrice.visibility = View.GONE
                } else {
                    holder.binding.productPrice.visibility = View.VISIBLE
                }
            } else {
                holder.binding.productPrice.visibility = View.VISIBLE
            }
        }

        // Both directions report the picker's new value, not a difference, together with the
        // product's wholesale flag.
        holder.binding.npQuantityItem.setCallback(object : NumberPickerCart.INumberPickerCallback {
            override fun plus(value: Int) {
                callback?.onModifyQuantity(
                    codLocal,
                    article.idPedidoProducto,
                    value,
                    article.compraMayorista
                )
                changeUnit(value, article, holder)
            }

            override fun minus(value: Int) {
                callback?.onModifyQuantity(
                    codLocal,
                    article.idPedidoProducto,
                    value,
                    article.compraMayorista
                )
                changeUnit(value, article, holder)
            }
        })

        if (!historic) {
            // A tap turns the icon into a 22dp spinner rotating once over ten seconds and then
            // notifies the callback; the row stays on screen until the caller supplies a new list.
            holder.binding.closeIcon.setOnClickListener {
                holder.binding.closeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context, R.drawable.progress_no_padding
                    )
                )

                holder.binding.closeIcon.layoutParams.height = Utils.dpToPx(
                    holder.itemView.context, 22
                )

                holder.binding.closeIcon.layoutParams.width = Utils.dpToPx(
                    holder.itemView.context, 22
                )
                holder.binding.closeIcon.animate()
                    .rotationBy(360F)
                    .setDuration(10000L)
                    .setInterpolator(LinearInterpolator())
                    .start()
                callback?.onArticleDeleted(codLocal, article)
            }
        } else {
            // Historic rows cannot be deleted.
            holder.binding.closeIcon.visibility = View.GONE
        }
    }

    private fun changeUnit(
        value: Int,
        article: ResponseShoppingCartProduct,
        holder: MyViewHolder
    ) {
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    /**
     * Holds the generated binding so bind reaches the row's views without lookups.
     */
    class MyViewHolder(val binding: ItemShoppingCartArticleRedesignBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the list reference that getItemCount and bind read from.
     */
    fun setItems(articles: List<ResponseShoppingCartProduct>) {
        this.articles = articles
    }
}

/*
 * Shows recommended products as cards, each with its first photo, an optional shop name, a title
 * and a formatted price. Every card's container carries the product and its position as tags and
 * shares one click listener. That listener reads those tags to know which product was tapped.
 * Images load through Glide with one shared RequestOptions, and each load is cleared when a holder
 * is recycled. The list can be swapped wholesale with updateData.
 */
package com.selbezo.frontend.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.responses.HistoricRecommendedProduct
import com.selbezo.utils.AndroidUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

class AdapterRelated(
    private var products: List<HistoricRecommendedProduct>,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<AdapterRelated.ViewHolderEspacioRelated>() {

    /**
     * The shop-name views are nullable, which lets the row layout omit them. The other views must
     * exist in item_suggestions.
     */
    class ViewHolderEspacioRelated(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: View = itemView.findViewById(R.id.container_data)
        var layoutNombre: ViewGroup? = itemView.findViewById(R.id.layout_nombre_local)
        var localNombre: TextView? = itemView.findViewById(R.id.localNombre)
        var layoutFoto: RelativeLayout? = itemView.findViewById(R.id.layout_foto)
        var productoFoto: ImageView = itemView.findViewById(R.id.photoImageView)
        var productoNombre: TextView = itemView.findViewById(R.id.textViewTitle)
        var productoPrecio: TextView = itemView.findViewById(R.id.textViewPrice)
    }

    init {
        // Stable ids are on, and getItemId returns the position, so an item's id is just its
        // index.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolderEspacioRelated {
        return onCreateViewHolderRedesign(parent, i)
    }

    private fun onCreateViewHolderRedesign(parent: ViewGroup, i: Int): ViewHolderEspacioRelated {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_suggestions, parent, false)
        return ViewHolderEspacioRelated(v)
    }

    override fun onBindViewHolder(holder: ViewHolderEspacioRelated, position: Int) {
        cargarProductoEnLayout(holder, products[position], position)
    }

    override fun onViewRecycled(holder: ViewHolderEspacioRelated) {
        // Clearing the Glide request stops a slow load for the old product from landing in this
        // ImageView after it is bound to another product.
        Glide.with(holder.productoFoto).clear(holder.productoFoto)
        holder.productoFoto.setImageDrawable(null)
        super.onViewRecycled(holder)
    }

    private fun cargarProductoEnLayout(
        holder: ViewHolderEspacioRelated,
        oferta: HistoricRecommendedProduct,
        pos: Int
    ) {
        // The shared listener tells cards apart by reading these tags: the product as the default
        // tag and its index under R.id.position.
        holder.container.tag = oferta
        holder.container.setTag(R.id.position, pos)//Verificar parametro en android
        holder.container.setOnClickListener(listener)

        val fotos = oferta.fotos
        // Only the first photo is used. A null or empty list gives a null URL, and then the
        // sin_imagen drawable from SHARED_REQUEST_OPTIONS is shown instead.
        val imagenUrl: String? =
            if (fotos == null || fotos.isEmpty()) null else fotos[0]
        // The thumbnail(0.25f) call first loads a version at a quarter of the size, then replaces
        // it with the full request.
        Glide.with(holder.productoFoto).load(imagenUrl)
            .apply(SHARED_REQUEST_OPTIONS).thumbnail(0.25f)
            .into(holder.productoFoto)
        val localNombre = oferta.local
        // Visibility is set in both branches because a recycled holder may still be GONE from a
        // product that had no shop name.
        if (localNombre == null || localNombre.isBlank()) {
            holder.localNombre?.visibility = View.GONE
        } else {
            holder.localNombre?.visibility = View.VISIBLE
            holder.localNombre?.text = localNombre
        }
        holder.productoNombre.text = oferta.nombre

        holder.productoPrecio.requestLayout()
        setPrecio(oferta, holder.productoPrecio)
    }

    override fun getItemCount(): Int = products.size

    /**
     * The text size is reset to 14sp on every bind, so any earlier size on a recycled TextView is
     * overwritten.
     */
    private fun setPrecio(oferta: HistoricRecommendedProduct, precio: TextView) {
        val priceFormat = AndroidUtils.getPriceFormat(oferta.monedaSimbolo, oferta.precio)
        precio.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            14f
        )
        precio.text = priceFormat
    }

    /**
     * This replaces the list reference and redraws every row. Ids are positions, so no per-item
     * change is tracked.
     */
    fun updateData(relatedProductsList: List<HistoricRecommendedProduct>) {
        products = relatedProductsList
        notifyDataSetChanged()
    }

    override fun getItemId(i: Int): Long = i.toLong()

    companion object {
        // One options object is shared by every load. Images are cropped to fill and decoded at no
        // more than 600×600 pixels in RGB_565, which takes 2 bytes per pixel instead of 4. At most
        // that is 600×600×2 = 720,000 bytes per decoded image, and it shows with no cross-fade.
        private val SHARED_REQUEST_OPTIONS = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.drawable.sin_imagen)
            .error(R.drawable.sin_imagen)
            .centerCrop()
            .downsample(DownsampleStrategy.AT_MOST)
            .format(DecodeFormat.PREFER_RGB_565)
            .override(600, 600)
            .dontAnimate()
    }
}

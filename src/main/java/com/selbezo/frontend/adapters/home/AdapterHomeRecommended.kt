/*
 * Displays recommended products as cards with a title, a formatted price, a Glide-loaded photo
 * and, when showFavorites is set, a favourite toggle. updateData replaces the whole list and
 * redraws it. onBindViewHolder wires each card's click to the listener and the heart button to
 * favoritosOfertas. That method calls the vendor API asynchronously and, on success, flips the
 * product's favorito flag, sends a local broadcast, logs analytics and posts a sticky EventBus
 * event on removal. restoreFavButton runs on every outcome that gets past the context check, but
 * it only touches the holder if it still shows the same product object.
 */
package com.selbezo.frontend.adapters.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.adapter.FavoriteDeleteEvent
import com.selbezo.responses.HistoricRecommendedProduct
import com.selbezo.responses.NewResponse
import com.selbezo.responses.Response
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.HaloStoryView
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback

/**
 * columns only affects getItemCount; showFavorites decides whether the heart button is shown and
 * wired.
 */
class AdapterHomeRecommended(
    private val showFavorites: Boolean,
    private val columns: Int,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterHomeRecommended.ViewHolderRecommended>() {

    /**
     * Replaced as a whole by updateData; restoreFavButton compares its entries by reference, so
     * after a new list arrives, pending favourite callbacks skip their old holders.
     */
    private var listProductos: List<HistoricRecommendedProduct> = mutableListOf()

    fun interface OnItemClickListener {
        fun onItemRecommendedClick(producto: HistoricRecommendedProduct)
    }

    /**
     * Stable ids come from getItemId, which hashes codProducto.
     */
    init { setHasStableIds(true) }

    // --- API interna ---
    fun updateData(listProductos: List<HistoricRecommendedProduct>?) {
        // A null list is treated as empty, so getItemCount returns 0 instead of throwing.
        this.listProductos = listProductos ?: mutableListOf()
        notifyDataSetChanged()
    }

    // --- ViewHolder / Binding ---
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderRecommended {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommended_home, parent, false)
        return ViewHolderRecommended(v)
    }

    override fun onBindViewHolder(holder: ViewHolderRecommended, position: Int) {
        val producto = listProductos[position]

        holder.title.text = producto.nombre
        val priceStr = AndroidUtils.getPriceFormat(producto.monedaSimbolo, producto.precio)

        // Takes the first photo URL trimmed, or an empty string when fotos is null or empty or its
        // first entry is blank; the empty string later selects the sin_imagen placeholder instead
        // of the progress one.
        val photoUrl = try {
            producto.fotos?.firstOrNull()?.trim().orEmpty().takeIf { it.isNotEmpty() }.orEmpty()
        } catch (_: Exception) { "" }

        holder.price.text = priceStr

        // Estado de favorito
        if (showFavorites) {
            // The icon is set on every bind because holders are reused, and the spinner is hidden
            // in case a recycled holder was left mid-request.
            holder.btnFav.setImageResource(
                if (producto.favorito) R.drawable.icon_favorito_on_fragment
                else R.drawable.icon_favorito_off_fragment
            )
            holder.loadingFav.visibility = View.GONE
            holder.btnFav.visibility = View.VISIBLE
            holder.btnFav.requestLayout()
            // The listener captures this bind's producto; a later rebind replaces it.
            holder.btnFav.setOnClickListener { favoritosOfertas(holder, producto) }
        } else {
            holder.btnFav.visibility = View.GONE
        }

        // Imagen
        val options = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .downsample(DownsampleStrategy.AT_MOST)
            .format(DecodeFormat.PREFER_RGB_565)
            .dontAnimate()
            .placeholder(if (photoUrl.isEmpty()) R.drawable.sin_imagen else R.drawable.progress)
            .error(R.drawable.sin_imagen)
            .fallback(R.drawable.sin_imagen)

        // Loads a quarter-size thumbnail first, then the full image, both with the centre-crop,
        // RGB_565 options above.
        Glide.with(holder.photo)
            .load(photoUrl)
            .thumbnail(0.25f)
            .apply(options)
            .into(holder.photo)

        // Passes the product object itself rather than the position, so the click reports the item
        // bound here.
        holder.cardView.setOnClickListener { clickListener.onItemRecommendedClick(producto) }
    }

    /**
     * The button is swapped for a spinner while the request runs. It is restored when the request
     * finishes; the icon changes only after the server confirmed the toggle.
     */
    private fun favoritosOfertas(holder: ViewHolderRecommended, producto: HistoricRecommendedProduct) {
        // INVISIBLE rather than GONE keeps the button's space, so the spinner takes its place
        // without shifting the layout.
        holder.btnFav.visibility = View.INVISIBLE
        holder.loadingFav.visibility = View.VISIBLE

        val cod = producto.codProducto
        val tokenWs = AccessUtils.getAccessToken()
        val empresa = Utils.getTenant()
        // The service id is the MD5 of the device id concatenated with a string resource; the raw
        // device id is also sent.
        val idServicio = Utils.md5(Utils.getDeviceId(aat_app.getContext()) + aat_app.getContext().getString(R.string.clave_servicios))
        val deviceId = Utils.getDeviceId(aat_app.getContext())

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread, where views may be touched.
        ApiUtils.getApiServiceVendedor()
            .setProductoFavorito(tokenWs, empresa, cod, idServicio, deviceId)
            .enqueue(object : Callback<Response> {
                override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {
                    // Both callbacks stop early if the application context is null, leaving the
                    // spinner showing.
                    if (aat_app.getContext() == null) return
                    if (response.code() == 200) {
                        val message = response.body()
                        if (message != null) {
                            // An HTTP 200 can still carry a server error code; only 0 counts as
                            // success.
                            if (message.getErrorCode() == 0) {
                                LocalBroadcastManager.getInstance(aat_app.getContext())
                                    .sendBroadcast(Intent("FAVORITE_UPDATED").apply {
                                        putExtra("productoId", cod)
                                    })

                                AnalyticsService.agregarAFavoritos(
                                    aat_app.getContext(),
                                    producto.codProducto,
                                    producto.nombre,
                                    producto.precio,
                                    producto.local,
                                    producto.codRubro
                                )

                                // The flag is flipped only after success and before
                                // restoreFavButton, so the icon it sets shows the new state; for
                                // example, favorito false becomes true and the "on" drawable is
                                // drawn.
                                producto.favorito = !producto.favorito
                                Intent().apply {
                                    putExtra("idProduct", producto.codProducto)
                                    putExtra("favorite", producto.favorito)
                                }

                                // Removals are posted sticky, so a subscriber registered later
                                // still receives the removed codProducto.
                                if (!producto.favorito) {
                                    EventBus.getDefault().postSticky(FavoriteDeleteEvent(producto.codProducto))
                                }

                                restoreFavButton(holder, producto)
                            } else {
                                restoreFavButton(holder, producto)
                                Toast.makeText(aat_app.getContext(), message.getMessage(), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            restoreFavButton(holder, producto)
                            Toast.makeText(aat_app.getContext(), Utils.getErrorGenerico(aat_app.getContext()), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // For non-200 responses, the toast prefixes the server's NewResponse
                        // message with a no-connection subtitle string.
                        restoreFavButton(holder, producto)
                        var msg: String? = null
                        try {
                            if (response.errorBody() != null) {
                                val gson = Gson()
                                // Parses the error body as NewResponse. Any parse failure is
                                // swallowed and the toast falls back to the generic error.
                                val resp: NewResponse = gson.fromJson(response.errorBody()!!.charStream(), NewResponse::class.java)
                                msg = aat_app.getContext().getString(R.string.no_conn_error_msg_sub_title) + "\n" + (resp.message ?: "")
                            }
                        } catch (_: Exception) {}
                        Toast.makeText(aat_app.getContext(), msg ?: Utils.getErrorGenerico(aat_app.getContext()), Toast.LENGTH_SHORT).show()
                    }
                }

                // Network or conversion failures restore the button without changing favorito and
                // show the sin_conexion message.
                override fun onFailure(call: Call<Response>, t: Throwable) {
                    if (aat_app.getContext() == null) return
                    restoreFavButton(holder, producto)
                    Toast.makeText(aat_app.getContext(), aat_app.getContext().getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Restores the button from producto.favorito only when the holder still has a position and the
     * list entry there is the same object, so a holder recycled for another product during the
     * request is left alone.
     */
    private fun restoreFavButton(holder: ViewHolderRecommended, producto: HistoricRecommendedProduct) {
        val pos = holder.adapterPosition
        if (pos == RecyclerView.NO_POSITION || listProductos.getOrNull(pos) !== producto) return
        holder.btnFav.setImageResource(
            if (producto.favorito) R.drawable.icon_favorito_on_fragment
            else R.drawable.icon_favorito_off_fragment
        )
        holder.loadingFav.visibility = View.GONE
        holder.btnFav.visibility = View.VISIBLE
    }

    /**
     * Uses codProducto's hashCode as the id; a null code or an out-of-range position yields NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return try {
            val p = listProductos[position]
            p.codProducto?.hashCode()?.toLong() ?: RecyclerView.NO_ID
        } catch (_: Exception) { RecyclerView.NO_ID }
    }

    override fun getItemCount(): Int {
        val n = listProductos.size
        // In two columns an odd count drops the last item: 5 items show 4, while 1 item still
        // shows 1 and 4 items show 4.
        return if (columns == 2 && n > 1 && n % 2 != 0) n - 1 else n
    }

    /**
     * Indexes the full list, so it can return the item that getItemCount hides.
     */
    fun getItem(position: Int): HistoricRecommendedProduct = listProductos[position]

    /**
     * Views are looked up once per holder; halo is typed nullable, so a layout without that id
     * yields null instead of failing.
     */
    class ViewHolderRecommended(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.textViewTitle)
        var price: TextView = itemView.findViewById(R.id.textViewPrice)
        var photo: ImageView = itemView.findViewById(R.id.photoImageView)
        var halo: HaloStoryView? = itemView.findViewById(R.id.halo)
        var cardView: CardView = itemView.findViewById(R.id.recommendedCardView)
        var btnFav: ImageButton = itemView.findViewById(R.id.ic_favorito_detalle)
        var loadingFav: ProgressBar = itemView.findViewById(R.id.loading_fav)
    }
}

/*
 * Renders a product-format story inside a card. The layout is inflated at construction; once the
 * caller has set story and called loadStory, the view binds the title, description, price, main
 * image and thumbnail, and wires the taps. Tapping any text, the thumbnail or the product layout
 * opens ActivityTabsDetalle for the story's product, with extras taken from the story and the
 * buyer profile. The heart icon toggles favorite state optimistically: the local flag and icon
 * flip at once, setFavorito sends the change to the seller API, and revertirFavorito flips them
 * back when the call fails or returns an error.
 */
package com.selbezo.frontend.story.type

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selbezo.R
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.responses.Response
import com.selbezo.responses.stories.StoryDataItem
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback

/**
 * Vista de una story en el formato 'producto'
 */
class StoryProductView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var txtName: TextView
    private lateinit var txtDescription: TextView
    private lateinit var txtPrice: TextView
    private lateinit var imgProduct: ImageView
    private lateinit var imgThumb: ImageView
    private lateinit var cardProduct: CardView
    private lateinit var imgFavorite: ImageView
    /**
     * Must be assigned before loadStory. Every bind, click target and favorite call reads from it,
     * and the favorite logic changes its favorito flag in place.
     */
    var story: StoryDataItem? = null

    /**
     * Looks up child views from the layout inflated in init, so it can only run after
     * construction. The lateinit fields stay unset until this method runs.
     */
    fun loadStory(){
        cardProduct = findViewById(R.id.card_product)
        txtName = findViewById(R.id.txt_product_name)
        txtDescription = findViewById(R.id.txt_product_description)
        txtPrice = findViewById(R.id.txt_product_price)
        imgProduct = findViewById(R.id.image)
        imgThumb = findViewById(R.id.img_product)
        imgFavorite = findViewById(R.id.img_favorite)

        // Applies these text styles in code, replacing whatever the layout XML set for the three
        // fields.
        TextViewCompat.setTextAppearance(txtName, R.style.StoryProductTypeName)
        TextViewCompat.setTextAppearance(txtDescription, R.style.StoryProductTypeDescription)
        TextViewCompat.setTextAppearance(txtPrice, R.style.StoryProductTypePrice)

        // Shared by both image loads; AUTOMATIC lets Glide choose what to keep in the disk cache
        // based on where the data came from.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        if(story != null) {
            Glide.with(this).load(this.story!!.fotoUrl).apply(options)
                .placeholder(R.drawable.loading_story_resize)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide, so the target still
                        // gets its normal failed-load behavior.
                        return false
                    }
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Asks for a new layout pass so the view can re-measure for the loaded
                        // image. Returning false still lets Glide set the drawable on the target.
                        imgProduct.requestLayout()
                        return false
                    }
                }).into(imgProduct)
        }


        // The thumbnail load is skipped when the story has no thumbnail URL, and imgThumb keeps
        // whatever the layout gives it.
        if(story != null && this.story!!.fotoThumbUrl != null) {
            // The decode size is held to the pixel value Utils.dpToPx returns for 100 on each
            // side, and centerInside fits the image inside that box without cropping.
            Glide.with(this).load(this.story!!.fotoThumbUrl).centerInside().placeholder(R.drawable.progress)
                .override(Utils.dpToPx(context, 100),
                    Utils.dpToPx(context,100))
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        imgThumb.requestLayout()
                        return false
                    }
                }).into(imgThumb)
        }
        txtName.text = this.story?.titulo
        txtDescription.text = this.story?.descripcion
        txtPrice.text = AndroidUtils.getPriceFormat(this.story?.moneda, this.story!!.precio)

        // Every text field, the thumbnail and the whole product layout open the same detail
        // screen. The large image and the heart are not among these targets.
        txtName.setOnClickListener{ openProduct() }
        txtDescription.setOnClickListener{ openProduct() }
        txtPrice.setOnClickListener{ openProduct() }
        imgThumb.setOnClickListener{ openProduct() }
        findViewById<ConstraintLayout>(R.id.layout_product).setOnClickListener{ openProduct() }


        // The initial heart icon mirrors the favorito flag as it arrived with the story.
        story?.let {
            imgFavorite.setImageDrawable(
                if (it.favorito)
                    ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_on)
                else
                    ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_off)
            )
        }

        // setFavorito only enqueues the request and returns, so the flag and icon flip here before
        // the callback runs. The callback therefore sees the new state, and revertirFavorito
        // undoes this flip when the server does not confirm it.
        imgFavorite.setOnClickListener{
            setFavorito()
            this.story?.let {
                it.favorito = !it.favorito
                imgFavorite.setImageDrawable(
                    if (story!!.favorito)
                        ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_on)
                    else
                        ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_off)
                )
                imgFavorite.requestLayout()
            }

        }

        // The card is shown only after all binding and listeners are in place.
        cardProduct.visibility = View.VISIBLE
    }

    private fun openProduct() {

        // Abrir producto
        val i = Intent(context, ActivityTabsDetalle::class.java)
        // Extras read by ActivityTabsDetalle: the product code, a fixed false for fromSeguidos,
        // and idVisitaOrigen converted to Int. Each value taken from the story is null when the
        // story is null.
        i.putExtra("id_producto_to_scroll", this.story?.codProducto)
        i.putExtra("fromSeguidos", false)
        i.putExtra("origenLista", this.story?.idVisitaOrigen?.toInt() as Serializable?)

        // soloMinorista is added only when the profile holds exactly one answer to question 1 and
        // that answer is 2. For example, answers (1,2),(3,5) collect [2] and set the extra, while
        // (1,2),(1,1) collect [2,1] and do not.
        val profile = UserComprador.getInstance().profile
        if (profile != null) {
            val arrayOpciones: MutableList<Int>  = mutableListOf()
            profile.respuestas?.forEach { opcion ->
                if(opcion.idPregunta == 1){
                    arrayOpciones.add(opcion.idRespuesta)
                }
            }

            if(arrayOpciones.size == 1 && arrayOpciones[0] == 2){
                i.putExtra("soloMinorista", true)
            }
        }

        context?.startActivity(i)
    }

    init {
        // Inflates the layout as this view's children at construction, which is what lets the
        // findViewById calls in loadStory succeed.
        inflate(context, R.layout.story_product_type, this)
    }
    /**
     * Establecer favorito
     */
    private fun setFavorito() {
        // Requires both story and its codProducto to be non-null. The code is captured here so the
        // callback broadcasts the same code the request was sent for.
        val codigoProducto = story!!.codProducto!!
        val idDispositivo = Utils.getDeviceId(context)

        // Sends the access token, the tenant, the product code, an MD5 of the device id joined
        // with the clave_servicios string, and the device id itself.
        ApiUtils.getApiServiceVendedor().setProductoFavorito(
            AccessUtils.getAccessToken(),
            Utils.getTenant(),
            codigoProducto,
            Utils.md5(idDispositivo + context.getString(R.string.clave_servicios)),
            Utils.getDeviceId(context)
        ).enqueue(object : Callback<Response?> {
            override fun onResponse(
                call : Call<Response?>,
                response: retrofit2.Response<Response?>
            ) {
                // Any status other than 200 reverts the toggle and shows no message.
                if (response.code() == 200 ) {
                    val mensaje = response.body()
                    if (mensaje != null) {
                        // errorCode 0 is the success case; any other value reverts the toggle and
                        // shows the server's message.
                        if (mensaje.errorCode == 0) {
                            // Notificar a otros componentes del cambio
                            val intent = Intent("FAVORITE_UPDATED")
                            intent.putExtra("productoId", codigoProducto)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                            //Enviar evento agregar a favoritos a Analytics
                            if (story!!.favorito) {
                                // This event is logged only when the new state is favorite, so
                                // removing a favorite sends no analytics event. The last two
                                // arguments are fixed strings.
                                AnalyticsService.agregarAFavoritos(
                                    context,
                                    story!!.codProducto!!,
                                    story!!.titulo,
                                    story!!.precio,
                                    "nombre local",
                                    "rubro nombre"
                                )
                            }

                            // Re-applies the icon from the confirmed flag. R.id.img_favorite is
                            // the same view already held in imgFavorite.
                            findViewById<ImageView>(R.id.img_favorite).setImageDrawable(
                                if (story!!.favorito)
                                    ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_on)
                                else
                                    ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_off)
                            )
                        }
                        else {
                            revertirFavorito()
                            Toast.makeText(context, mensaje.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else {
                        revertirFavorito()
                        Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                    }
                }
                else {
                    revertirFavorito()
                }
            }

            // On a network or conversion failure, the toggle is undone and the no-connection
            // message is shown.
            override fun onFailure(call : Call<Response?>, t: Throwable) {
                revertirFavorito()
                Toast.makeText(context, context.getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Flips favorito back and redraws the heart. It relies on the click handler having already
     * flipped the flag once, so the two flips cancel out.
     */
    private fun revertirFavorito() {
        story?.let {
            it.favorito = !it.favorito
            imgFavorite.setImageDrawable(
                if (it.favorito)
                    ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_on)
                else
                    ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_off)
            )
        }
    }
}

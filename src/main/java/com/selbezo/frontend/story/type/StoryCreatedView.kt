/*
 * A custom ConstraintLayout that shows a story photo with buttons to open a local's catalog or to
 * follow that local. The owner sets story, codLocal and callback, then calls loadStory, which
 * binds the child views, loads the photo with Glide and wires the clicks; the views are lateinit,
 * so setLoading or any click before loadStory throws. Following calls followLocal asynchronously,
 * with onFollowing before the request and onFollow after it ends. A 200 response swaps the two
 * buttons for one full-width catalog button.
 */
package com.selbezo.frontend.story.type

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar

import com.selbezo.R
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.ActivityTabs
import com.selbezo.responses.ResponseSeguirLocal
import com.selbezo.responses.stories.StoryDataItem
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
import retrofit2.Response

class StoryCreatedView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    // Vistas
    private lateinit var cardVerCatalogo: CardView
    private lateinit var cardSeguir: CardView
    private lateinit var cardVerCatalogoFull: CardView
    private lateinit var imgStatus: ImageView
    private lateinit var progressLoading: ContentLoadingProgressBar
    private lateinit var imageStoryCreated: ImageView

    // Parámetros
    var story: StoryDataItem? = null
    /**
     * Used both as the idLocal of the catalog search and as the id sent to followLocal; the follow
     * click force-unwraps it, so a null value throws only when that button is pressed.
     */
    var codLocal: String? = null
    /**
     * Must be assigned before the follow button is clicked, since seguirLocal calls it straight
     * away.
     */
    lateinit var callback: CallbackStoryCreated

    init {
        // Inflating with this as the root attaches the layout's children here, which is what lets
        // loadStory find them by id.
        inflate(context, R.layout.story_created_type, this)
    }

    fun loadStory() {
        // Obteniendo controles
        imageStoryCreated = findViewById(R.id.image_story_created)
        cardVerCatalogo = findViewById(R.id.card_ver_catalogo)
        cardSeguir = findViewById(R.id.card_seguir)
        cardVerCatalogoFull=findViewById(R.id.card_ver_catalogo_full)
        imgStatus = findViewById(R.id.img_status)
        progressLoading = findViewById(R.id.progress_loading)

        // AUTOMATIC lets Glide decide per source what to keep in its disk cache.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        story?.run {
            Glide.with(this@StoryCreatedView)
                .load(story?.fotoUrl)
                .apply(options)
                .placeholder(R.drawable.loading_story_resize)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false hands the failure back to Glide, so its normal handling
                        // still applies to the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Asks for a new layout pass so the view is measured again for the loaded
                        // drawable; returning false still lets Glide set that drawable.
                        imageStoryCreated.requestLayout()
                        return false
                    }
                })
                .into(imageStoryCreated);
        }

        // Implementando clicks
        cardVerCatalogo.setOnClickListener { verTienda() }
        // An already-followed local gets no follow handler and goes straight to the single
        // full-width catalog button.
        if (!story!!.localSeguido) {
            cardSeguir.setOnClickListener { seguirLocal(codLocal!!) }
        }
        else {
            setAllWidth()
        }
    }

    /**
     * Shared by the initial load and a successful follow; the full-width card gets its own catalog
     * click because the half-width card is hidden.
     */
    private fun setAllWidth(){
        cardSeguir.visibility=View.GONE
        cardVerCatalogo.visibility=View.GONE
        cardVerCatalogoFull.visibility=View.VISIBLE
        cardVerCatalogoFull.setOnClickListener { verTienda() }
        cardVerCatalogoFull.requestLayout()

    }

    private fun verTienda() {
        val tabs = Intent(context, ActivityTabs::class.java)
        val params = ParametrosBusqueda().apply { idLocal = codLocal }
        // The cast picks the Serializable overload of putExtra and throws ClassCastException if
        // ParametrosBusqueda does not implement Serializable.
        tabs.putExtra(ParametrosBusqueda.getIntentExtraName(), params as Serializable)
        // The intent is passed to goToLocal along with the story's idVisitaOrigen before it is
        // started.
        AndroidUtils.goToLocal(
            tabs,
            null,
            null,
            true,
            null,
            null,
            null,
            null,
            null,
            true,
            story?.idVisitaOrigen
        )
        context.startActivity(tabs)
    }

    private fun seguirLocal(localId: String) {
        // Fired before the request is sent, so the owner learns of the follow before any result
        // arrives.
        this.callback.onFollowing()
        setLoading(true)
        val androidId = Utils.getDeviceId(context)
        val service = ApiUtils.getApiService()
        val accessToken = AccessUtils.getAccessToken()
        val tenant = Utils.getTenant()
        // The request runs in the background; idVisitaOrigen is sent as text, or as null when the
        // story or the id is missing.
        service.followLocal(accessToken, tenant, localId, androidId, story?.idVisitaOrigen?.toString())
            .enqueue(object : Callback<ResponseSeguirLocal?> {
                override fun onResponse(
                    call: Call<ResponseSeguirLocal?>,
                    response: Response<ResponseSeguirLocal?>
                ) {
                    setLoading(false)
                    // Only status 200 counts as success; any other code, such as 201 or 404, just
                    // stops the spinner and leaves both buttons in place.
                    if (response.code() == 200) {
                        (context as Activity).runOnUiThread {
                            setAllWidth()
                            Toast.makeText(
                                context,
                                context.getString(R.string.story_follow_ok),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // onFollow runs after every response and every failure, so each onFollowing is
                    // matched by exactly one onFollow.
                    callback.onFollow()
                }

                override fun onFailure(call: Call<ResponseSeguirLocal?>, t: Throwable) {
                    setLoading(false)
                    Toast.makeText(
                        context,
                        context.getString(R.string.story_follow_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    callback.onFollow()
                }
            })
    }

    /**
     * INVISIBLE keeps the hidden view's space, so the icon and the spinner swap without shifting
     * the layout.
     */
    fun setLoading(loading: Boolean) {
        if(loading) {
            imgStatus.visibility = View.INVISIBLE
            progressLoading.visibility = View.VISIBLE
            progressLoading.show()
        }
        else{
            imgStatus.visibility = View.VISIBLE
            progressLoading.visibility = View.INVISIBLE
            progressLoading.hide()
        }
    }

    interface CallbackStoryCreated {
        fun onFollow()
        fun onFollowing()
    }
}

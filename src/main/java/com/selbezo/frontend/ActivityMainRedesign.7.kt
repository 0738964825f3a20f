package com.selbezo.frontend

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.entities.Anuncio
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Rubro
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.adapters.AdapterAnuncios
import com.selbezo.frontend.ads.NoticiaFullScreenDialog
import com.selbezo.interfaces.DialogOptionListener
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.HistoricRecommendedProduct
import com.selbezo.responses.ResponseGetHomeComprador
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AndroidUtils
import com.selbezo.widgets.toobar.ToolbarMain
import com.rd.PageIndicatorView
import com.yarolegovich.discretescrollview.DSVScrollConfig
import com.yarolegovich.discretescrollview.DiscreteScrollView

class ActivityMainRedesign : ActivityCustom(),
    Searcher,
    View.OnClickListener,
    ToolbarMain.CallbackImageSearch {

    companion object

    private lateinit var scrollView: DiscreteScrollView
    private var countDownTimer: CountDownTimer? = null
    private var lastIndexPosition = 0
    private lateinit var piv: PageIndicatorView

    // Launchers para búsqueda por imagen
    lateinit var launcherCamera: ActivityResultLauncher<Intent>
    lateinit var launcherGallery: ActivityResultLauncher<Intent>

    var respGetHomeComprador: ResponseGetHomeComprador? = null
    var listAnuncios : List<Anuncio>? = null


    fun cargarAnuncios(){
        val list = listAnuncios
        // ocultarNoticias sets scrollView to GONE, so after it runs this check keeps failing while
        // scrollView stays GONE.
        if(list != null && list.isNotEmpty() && scrollView.visibility == View.VISIBLE){
            containerNoticias.visibility = View.VISIBLE
            piv.count = list.count()

            // Noticias
            val anunciosAdapter = AdapterAnuncios(list, this, null, object: AdapterAnuncios.AnunciosCallback{
                override fun clickCampania(anuncio: Anuncio) {
                    openCampania(anuncio)
                }

                override fun clickAnuncio(anuncio: Anuncio) {
                    NoticiaFullScreenDialog.newInstance(anuncio).show(supportFragmentManager, "NoticiaDialog")
                }
            })
            scrollView.adapter = anunciosAdapter
            // Picks a multiple of list.size near the middle of the Int range, so the carousel
            // starts on a boundary of the list with room to scroll both ways. With 3 items:
            // 2147483647 / 3 = 715827882, / 2 = 357913941, * 3 = 1073741823.
            val midPosition: Int = Int.MAX_VALUE / list.size / 2 * list.size
            scrollView.scrollToPosition(midPosition)

            // With a single item the timer is cancelled and swiping is disabled.
            if(list.size > 1){
                createRotadorNoticias()
            }
            else{
                // Cancel timer
                countDownTimer?.cancel()
                scrollView.scrollConfig = DSVScrollConfig.DISABLED
            }

            //PAGINADOR
            scrollView.addScrollStateChangeListener(object : DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>{
                override fun onScroll(
                    scrollPosition: Float,
                    currentPosition: Int,
                    newPosition: Int,
                    currentHolder: RecyclerView.ViewHolder?,
                    newCurrent: RecyclerView.ViewHolder?
                ) {
                    // onScroll fires many times per swipe, so the indicator is updated only when
                    // the target position changes.
                    if(lastIndexPosition != newPosition){
                        lastIndexPosition = newPosition
                        // newCurrent can be null mid-scroll. The indicator uses the item's index
                        // in the list, not the adapter position.
                        val holder = newCurrent as AdapterAnuncios.MyViewHolder?
                        if(holder != null){
                            piv.selection = holder.posicionNoticiaEnLista
                        }
                    }
                }

                override fun onScrollEnd(
                    currentItemHolder: RecyclerView.ViewHolder,
                    adapterPosition: Int
                ) {
                }

                override fun onScrollStart(
                    currentItemHolder: RecyclerView.ViewHolder,
                    adapterPosition: Int
                ) {
                }
            })
        }
        else{
            ocultarNoticias()
        }
    }

    private fun openCampania(anuncio: Anuncio){
        try {
            // Seteo para mandar parametro por campaña
            val params = ParametrosBusqueda()
            // Throws if data is null or not numeric. The catch then drops the click, and the
            // analytics call below is skipped.
            consultar_productos(params, anuncio.nombre, anuncio.data!!.toInt(), false)
            AnalyticsService.clickCampania(this, anuncio.nombre)
        } catch (e: Exception) {
        }
    }

    private fun createRotadorNoticias() {
        // Fires onFinish once after 5 s. onFinish restarts the same timer, so the rotation repeats
        // every 5 s until cancelled or the adapter is empty.
        countDownTimer = object : CountDownTimer(5000, 5000) {
            override fun onFinish() {
                if (scrollView.adapter != null && scrollView.adapter!!.getItemCount() > 0) {
                    val currentItem = scrollView.getCurrentItem()
                    try {
                        // An IllegalArgumentException here is swallowed so the rotation still
                        // restarts below.
                        scrollView.smoothScrollToPosition(currentItem + 1) // setea la siguiente publicación
                    } catch (iae: IllegalArgumentException) {
                    }
                    this.start()
                } else {
                    Log.v("Rotador de noticias", "no hay noticias para mostrar")
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        countDownTimer?.start()
    }

    // Layout noticias / indicador de paginador
    private lateinit var containerNoticias: ConstraintLayout

    private fun ocultarNoticias(){
        try {
            containerNoticias.visibility = View.GONE
            scrollView.visibility = View.GONE
            // The indicator is hidden only when there are no announcements at all.
            if(listAnuncios == null || listAnuncios!!.isEmpty()){
                piv.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    override suspend fun onImageSearch(uri: Uri){
        try {
            showProgressDialog("Cargando rubros")

            val listRubros = respGetHomeComprador?.rubros ?: return

            val scores = AndroidUtils.searchRubrosImage(this, uri, listRubros.toMutableList())

            hideProgressDialog()

            // Abrir dialog con Rubros
            val dialog = DialogRubrosRedesign(object : DialogOptionListener {
                override fun objeto_seleccionado(objeto: Any?) {
                    // Throws ClassCastException if the dialog returns anything other than a Rubro.
                    // The enclosing catch does not cover this callback.
                    val rubro = objeto as Rubro
                    AnalyticsService.searchComprador(this@ActivityMainRedesign, "")

                    val params = ParametrosBusqueda()
                    // Image search sends the image URI and the chosen rubro, with an empty name
                    // and 0 in place of a campaign id.
                    params.imageUri = uri.toString()
                    params.rubro_id = rubro.codRubro
                    consultar_productos(params, "", 0, false)

                    // Close
                    closeSearch()
                    showHeader()
                }
            }, ArrayList(listRubros), null, "", scores)
            dialog.show(supportFragmentManager, null)
        }
        catch (e: Exception){
        }
    }

    private fun openRecommendedProduct(p: HistoricRecommendedProduct){
        // Detalle producto
        try {
            // Differs from openHistoricProduct only in the origenLista value sent.
            startActivity(Intent(this, ActivityTabsDetalle::class.java)
                    .putExtra("id_producto_to_scroll", p.codProducto)
                    .putExtra("origenLista", OrigenLista.HOME_PRODUCTO_RECOMENDADO.origenId))
        } catch (e: Exception) {
        }
    }


    private fun openHistoricProduct(p: HistoricRecommendedProduct){
        // Detalle producto
        try {
            startActivity(Intent(this, ActivityTabsDetalle::class.java)
                    .putExtra("id_producto_to_scroll", p.codProducto)
                    .putExtra("origenLista", OrigenLista.HOME_PRODUCTO_HISTORICO.origenId))
        } catch (e: Exception) {
        }
    }
}

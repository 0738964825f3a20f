/*
 * Handles an incoming app link: it waits for startup data to load, then sends the link's path to a
 * screen and closes itself. onCreate runs StartupUtils.startupData on an IO coroutine scope. Its
 * onOK callback calls handleIntent, while onFinish and onError only finish the activity.
 * handleIntent tests substrings of the path in a fixed order to choose one of four targets: a
 * single offer, all offers, a category listing resolved through a getRubros request and
 * matchRubro, or a store catalog.
 */
package com.selbezo.frontend.deeplinkhandler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selbezo.R
import com.selbezo.replaceChars
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Rubro
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.responses.ResponseGetAllRubros
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.StartupUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityDeepLinks : AppCompatActivity() {

    /**
     * SupervisorJob keeps one failed child from cancelling the others. onDestroy cancels the
     * scope, so pending startup work stops with the activity.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope.launch {
            withContext(Dispatchers.IO) {
                StartupUtils.startupData(this@ActivityDeepLinks, object : StartupUtils.CallbackStartup {
                    override fun onFinish() {
                        finish()
                    }
                    override fun onOK() {
                        Log.i(StartupUtils.TAG, "OK startup data. Handle Intent ActivityDeepLinks")
                        // Startup can finish after the activity is gone, and handleIntent would
                        // then start screens from a destroyed activity.
                        if (!isDestroyed) handleIntent()
                    }
                    override fun onError(error: String) {
                        finish()
                    }
                    override fun retry(title: String, message: String) {
                        StartupUtils.showRetryMessage(this@ActivityDeepLinks, title, message)
                    }
                    override fun log(message: String) {}
                })
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun handleIntent() {
        val appLinkIntent: Intent = intent
        // The activity must be launched with a data URI, because a missing one throws here.
        val appLinkData: Uri = appLinkIntent.data!!
        val path: String? = appLinkData.path

        if (path != null) {
            // Tested first. "/ofertas/" does not contain "/oferta/", so category links cannot land
            // here. For "/oferta/123-zapatillas", the last segment "123-zapatillas" is cut at its
            // first hyphen, which gives "123".
            if(path.contains("/oferta/")){
                startActivity(Intent(this, ActivityTabsDetalle::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(
                            "id_producto_to_scroll",
                            path.split("/").last().split("-")[0]
                    ).putExtra("fromDeepLink", true)
                    .putExtra("origenLista", OrigenLista.DYNAMIC_LINK_OFERTA.origenId))
            }
            else if(path.contains("/ofertas/ofertas/") || path =="/r"){
                    // Both "/ofertas/ofertas/" and the bare "/r" land here. This test must come
                    // before the generic "/ofertas/" test below, which would also match the first
                    // form.
                    toOfertas()
            }
            else if(path.contains("/ofertas/") || path.contains("/r/")){
                // path like /r/{rubro}/{subrubro} or /ofertas/{rubro}/{subrubro}
                val rubro =  path.split("/").getOrElse(2) { "" }
                // For "/r/ropa/remeras", split gives ["", "r", "ropa", "remeras"], so index 2 is
                // the rubro and 3 the subrubro. A missing segment is taken as empty.
                val subrubro =  path.split("/").getOrElse(3) { "" }
                // The request is signed with an MD5 of the device id concatenated with a string
                // resource, and the device id is sent alongside it.
                val deviceId = Utils.getDeviceId(this)
                val service = ApiUtils.getApiServiceVendedor()
                service.getRubros(AccessUtils.accessToken, Utils.getTenant(), Utils.md5(deviceId + getString(R.string.clave_servicios))
                        , deviceId).enqueue(object :
                        Callback<ResponseGetAllRubros> {
                    // A failed request opens no screen. handleIntent has already finished this
                    // activity by then.
                    override fun onFailure(call: Call<ResponseGetAllRubros>, t: Throwable) {
                    }
                    override fun onResponse(call: Call<ResponseGetAllRubros>, response: Response<ResponseGetAllRubros>) {
                        if (response.code() == 200) {
                            val oResponse = response.body()
                            if (oResponse != null && oResponse.errorCode == 0) {
                                val cCodigos = matchRubro(rubro.replaceChars(),subrubro.replaceChars(),response.body()!!.data.toList())
                                // An empty rubro code means no top-level category had the link's
                                // name, so the link falls back to the all-offers list.
                                if(cCodigos.first == "") {
                                    toOfertas()
                                    return
                                }
                                val busqueda = ParametrosBusqueda.getDefaultDynamicLinkHandlerParams()
                                // The deeper code wins. For example, with rubro "ropa" as code
                                // "10" and subrubro "remeras" as code "1005", the search uses
                                // "1005". If only "ropa" matched, it uses "10".
                                busqueda.rubro_id = if(cCodigos.second !="") cCodigos.second else cCodigos.first
                                val intent = Intent(applicationContext, ActivityTabs::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.putExtra(ParametrosBusqueda.getIntentExtraName(),busqueda)
                                // Hyphens in the subrubro slug become spaces, so "remeras-largas"
                                // is passed as "remeras largas".
                                AndroidUtils.goToLocal(intent, null, subrubro.replace("-"," "), null, null, null, null, true, null)
                                startActivity(intent)
                            }
                        }
                    }
                })
            }
            else if(path.contains("/catalogo-local/") || path.contains("/s/")){
                // For "/s/45-tienda", the last segment is cut at its first hyphen, which gives
                // "45".
                val id =  path.split("/").last().split("-")[0]
                val busqueda = ParametrosBusqueda()
                try{
                    busqueda.idLocal = id
                }
                catch (e : Exception){
                    Toast.makeText(applicationContext, "El link no indica qué local se desea ver", Toast.LENGTH_LONG).show()
                    finish()
                    return
                }
                // CLEAR_TOP makes an existing ActivityTabs in the task handle the store search,
                // and activities above it are removed.
                val intent = Intent(applicationContext, ActivityTabs::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(ParametrosBusqueda.getIntentExtraName(),busqueda)
                AndroidUtils.goToLocal(intent, id, "", true, null, null, null, true, null)
                startActivity(intent)
            }
        }
        // Reached on every branch except the catch above, which finishes on its own. The getRubros
        // callback therefore runs after this call.
        finish()
    }

    private fun toOfertas(){
        val busqueda = ParametrosBusqueda.getDefaultDynamicLinkHandlerParams()
        // An empty rubro_id makes the default search carry no category.
        busqueda.rubro_id = ""
        val intent = Intent(applicationContext, ActivityTabs::class.java)
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(),busqueda)
        AndroidUtils.goToLocal(intent, null, applicationContext.getString(R.string.todas_las_ofertas), null, null, null, null, null, null)
        startActivity(intent)
    }

    private fun matchRubro(findRubro: String, findSubrubro: String, listRubros: List<Rubro>?) : Pair<String,String>{
        val rubroId: String
        var subrubroId: String? = null
        if (listRubros != null) {
            var auxRubroId = ""
            for (rubro in listRubros) {
                if (rubro.nombre.equals(findRubro, true)) {
                    auxRubroId = rubro.codRubro!!

                    val lisSubrubros = rubro.rubros
                    if (lisSubrubros != null) {
                        for (subrubro in lisSubrubros) {
                            if(subrubro.nombre.equals(findSubrubro, true)) {
                                subrubroId = subrubro.codRubro
                                continue
                            }
                            val lisSubsubrubros = subrubro.rubros
                            if(lisSubsubrubros != null){
                                for (subsubrubro in lisSubsubrubros) {
                                    if(subsubrubro.nombre.equals(findSubrubro, true)) {
                                        subrubroId = subsubrubro.codRubro
                                    }
                                }
                            }
                        }
                    }
                }
            }
            rubroId = auxRubroId

        }
        else {
            rubroId = ""
        }
        return if(subrubroId != null) Pair(rubroId,subrubroId)
        else Pair(rubroId,"")
    }
}

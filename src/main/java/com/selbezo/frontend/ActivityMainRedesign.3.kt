package com.selbezo.frontend

import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.frontend.homelist.ActivityMainFragment
import com.selbezo.frontend.homelist.TabsMain
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.interfaces.Searcher
import com.selbezo.requests.RequestGetHomeComprador
import com.selbezo.responses.ResponseGetHomeComprador
import com.selbezo.responses.ResponseUserData
import com.selbezo.utils.JobUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener, ToolbarMain.CallbackImageSearch {
    internal var respGetHomeComprador: ResponseGetHomeComprador? = null
    private var mainHandler: Handler? = null
    private var mViewPager: ViewPager2? = null
    private var shimmerRubros: ShimmerFrameLayout? = null
    private var errorDialogFragment: ErrorDialogFragment? = null
    private fun clearSearchText() {
        val autoComplete = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        autoComplete.setText("")
    }

    private fun closeSearch() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when a view has focus, because the window token comes from
        // that view.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        val autoComplete = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        autoComplete.setText("")
        val layoutSearch = findViewById<View>(R.id.containerSearchBar)
        layoutSearch.visibility = View.GONE
    }

    private fun cargarRubros() {
        if (respGetHomeComprador == null || respGetHomeComprador!!.rubros == null) {
            toggleNoConnectionScreen(true, true, null, "Cargar rubros: No hay rubros")
            return
        }
        // The view pager is filled after a 100 ms delay on mainHandler, so mainHandler must be set
        // before this runs, and the response is checked again inside because it can change or be
        // cleared during the wait.
        mainHandler!!.postDelayed({
            if (respGetHomeComprador != null && respGetHomeComprador!!.rubros != null) {
                // Limit in order to keep the fragments always loaded
                mViewPager!!.offscreenPageLimit = respGetHomeComprador!!.rubros!!.size
                mViewPager!!.adapter = TabsMain(this@ActivityMainRedesign, respGetHomeComprador!!.rubros!!)
                val tabLayout: TabLayout = findViewById(R.id.tab_layout_rubros)
                TabLayoutMediator(tabLayout, mViewPager!!, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab?, position: Int ->
                    val tabLabel =
                        if (respGetHomeComprador != null && respGetHomeComprador!!.rubros != null) respGetHomeComprador!!.rubros!![position].nombre else ""
                    tab!!.text = tabLabel
                }).attach()
                // Only fragments the fragment manager already holds under the tag "f" plus the
                // position are found, which matches ViewPager2's FragmentStateAdapter when item
                // ids equal positions; fragments not created yet come back null and are skipped.
                for (i in 0 until mViewPager!!.adapter!!.itemCount) {
                    val mainFragment =
                        supportFragmentManager.findFragmentByTag("f$i") as ActivityMainFragment?
                    if (respGetHomeComprador != null && respGetHomeComprador!!.rubros != null) {
                        // A fragment that already has a rubro is left alone, so running this again
                        // does not reload pages that are already filled.
                        if (respGetHomeComprador!!.rubros!!.size > i && mainFragment != null && mainFragment.rubro == null) {
                            mainFragment.cargarRubros(respGetHomeComprador!!.rubros!![i])
                        }
                    }
                }
                shimmerRubros!!.stopShimmer()
                shimmerRubros!!.visibility = View.GONE
                findViewById<View>(R.id.viewAllButton).visibility = View.VISIBLE
            }
        }, REFRESH_RATE)
    }

    /**
     * The progress dialog is always hidden first, whether the error screen is shown or dismissed.
     */
    fun toggleNoConnectionScreen(mostrar: Boolean, isError: Boolean, message: String?, volleyError: String?) {
        hideProgressDialog()
        if (mostrar) {
            errorDialogFragment = Utils.showErrorDialog(
                supportFragmentManager, isError, getString(R.string.error_title_default),
                message
                    ?: getString(R.string.no_conn_error_msg_sub_title), false,
                object : ErrorDialogFragment.IErrorDialogCallback {
                    // Every callback clears errorDialogFragment so the dismiss branch below never
                    // acts on a dialog the user already closed.
                    override fun onRetry() {
                        errorDialogFragment = null
                        getHomeComprador()
                        getUserDataAccount(false)
                        getOrdersCount()
                        getStoryData()
                    }

                    override fun onGoHome() {
                        errorDialogFragment = null
                    }

                    override fun onContact() {
                        errorDialogFragment = null
                    }

                    // Going back from the error screen ends the activity and then the whole
                    // process.
                    override fun onBack() {
                        errorDialogFragment = null
                        finish()
                        System.exit(0)
                    }
                })
        } else {
            if (errorDialogFragment != null) {
                Utils.dismissDialogSafely(errorDialogFragment!!, supportFragmentManager)
                errorDialogFragment = null
            }
        }
    }

    private fun doRequestLogout(callbackAfterLogout: View.OnClickListener?) {
        showProgressDialog(getString(R.string.cerrando_sesion))
        // Requires a logged-in comprador profile, because both tokens are read from it.
        ApiUtils.getApiService().doLogout(
            UserComprador.getInstance().profile!!.accessToken,
            Utils.getTenant(),
            UserComprador.getInstance().profile!!.refreshToken,
            Utils.getDeviceId(aat_app.getContext())
        ).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                UserComprador.getInstance().profile = null
                UserVendedor.getInstance().profile = null
                Utils.clearSession(this@ActivityMainRedesign)
                JobUtils.cancelRefreshTokenJob(this@ActivityMainRedesign)
                fillViewsWithUserData()
                getOrdersCount()
                getStoryData()
                getPais()
                fetchHomeData()
                hideProgressDialog()
                if (callbackAfterLogout != null) {
                    callbackAfterLogout.onClick(null)
                }
            }

            // The local session is cleared on failure as well, so the user is always logged out
            // locally; only the success path also cancels the token refresh job and reloads home
            // data.
            override fun onFailure(call: Call<Void?>, t: Throwable) {
                UserComprador.getInstance().profile = null
                UserVendedor.getInstance().profile = null
                Utils.clearSession(this@ActivityMainRedesign)
                fillViewsWithUserData()
                hideProgressDialog()
                if (callbackAfterLogout != null) {
                    callbackAfterLogout.onClick(null)
                }
            }
        })
    }

    private fun getHomeComprador() {
        val request = RequestGetHomeComprador()
        request.valor = Utils.getDeviceId(this)
        // The key is the MD5 of the device id followed by the clave_servicios string; the same
        // value is rebuilt for each call below.
        request.clave = Utils.md5(request.valor + getString(R.string.clave_servicios))
        val profile = UserComprador.getInstance().profile
        val profileVend = UserVendedor.getInstance().profile
        var idUserComp: Int = 0
        var idUserVend: Int = 0
        var accessToken: String? = null
        if (profile != null) {
            idUserComp = profile.id
            accessToken = profile.accessToken
        }
        // When both profiles exist, the vendedor token replaces the comprador token, but the
        // comprador id still wins below: comprador id 5 and vendedor id 9 send "5" with the
        // vendedor token.
        if (profileVend != null) {
            idUserVend = profileVend.id
            accessToken = profileVend.accessToken
        }
        if (idUserComp > 0) {

            ApiUtils.getApiServiceVendedor().getHomeComprador(
                    accessToken,
                    Utils.getTenant(),
                    Utils.getDeviceId(this), Utils.md5(request.valor + getString(R.string.clave_servicios)),
                    idUserComp.toString()
                ).enqueue(listenerHome)
        } else if (idUserVend > 0) {
            ApiUtils.getApiServiceVendedor().getHomeComprador(
                    accessToken,
                    Utils.getTenant(),
                    Utils.getDeviceId(this), Utils.md5(request.valor + getString(R.string.clave_servicios)),
                    idUserVend.toString()
                ).enqueue(listenerHome)
        } else {
            ApiUtils.getApiServiceVendedor().getHomeCompradorAnonymus(
                    Utils.getTenant(),
                    Utils.getDeviceId(this), Utils.md5(request.valor + getString(R.string.clave_servicios))
                ).enqueue(listenerHome)
        }
    }

    private fun getUserDataAccount(existAccessToken: Boolean) {
        val profile = UserComprador.getInstance().profile
        if (profile != null) {
            if (profile.accessToken != null) {
                // The account data is requested only with a comprador profile, an access token and
                // existAccessToken true.
                if (existAccessToken) {
                    ApiUtils.getApiService().getUserData(
                            Utils.getTenant(),
                            profile.accessToken,
                            profile.id
                        ).enqueue(object : Callback<ResponseUserData?> {
                            override fun onResponse(call: Call<ResponseUserData?>, response: Response<ResponseUserData?>) {
                                val code = response.code()
                                // A 200 with no body or an idUsuario of zero or less leaves the
                                // cached profile unchanged.
                                if (code == 200) {
                                    if (response.body() != null && response.body()!!.idUsuario > 0) {
                                        val profileUser = UserComprador.getInstance().profile
                                        profileUser!!.id = response.body()!!.idUsuario
                                        profileUser.user = response.body()!!.nickname
                                        profileUser.email = response.body()!!.email
                                        profileUser.whatsapp = response.body()!!.whatsapp
                                        profileUser.emailValidado = response.body()!!.emailValidado
                                        profileUser.whatsappValidado = response.body()!!.whatsappValidado
                                        profileUser.facebookUserId = response.body()!!.facebookUserId
                                        profileUser.idPais = response.body()!!.idPais
                                        profileUser.idProvincia = response.body()!!.idProvincia
                                        profileUser.respuestas = response.body()!!.perfilRespuestaList
                                        UserComprador.getInstance().profile = profileUser
                                        fillViewsWithUserData()
                                    }
                                } else {
                                    // Any other status code drops the comprador profile, logging
                                    // the user out locally.
                                    UserComprador.getInstance().profile = null
                                    fillViewsWithUserData()
                                }
                            }

                            // Network failures keep the cached profile as it is.
                            override fun onFailure(call: Call<ResponseUserData?>, t: Throwable) {}
                        })
                }
            }
        }
        // Runs right away with the cached profile, before any response arrives; a successful
        // response fills the views again.
        fillViewsWithUserData()
    }

    companion object {
        private const val REFRESH_RATE = 100L
    }
}

package com.selbezo.frontend

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.selbezo.R
import com.selbezo.entities.GrupoAutoCompletado
import com.selbezo.entities.MedioContacto
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.enums.MedioContactoTipo
import com.selbezo.enums.Ordenamiento
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.ActivityPerfilRedesing
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.frontend.registro.ActivityLoginUsuario
import com.selbezo.frontend.seguirlocal.ActivityLocalesSeguidosRedesing
import com.selbezo.interfaces.Searcher
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMain
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener, ToolbarMain.CallbackImageSearch {
    private var adapter: AutoCompleteAdapterRedesign? = null
    private var imgUser: CircleImageView? = null

    //busqueda comun manual
    private fun search() {
        val txtAutocompletado = findViewById<View>(R.id.autocompleteTextView) as AppCompatAutoCompleteTextView
        adapter = AutoCompleteAdapterRedesign(null, this)
        txtAutocompletado.setAdapter(adapter)
        txtAutocompletado.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                val value = v.text.toString()
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //cerrar teclado
                    Utils.ocultar_teclado(this@ActivityMainRedesign, txtAutocompletado)
                    // The query was already read into value above, so clearing the field here does
                    // not affect the lookup or the search below.
                    txtAutocompletado.setText("")
                    //verificar si el texto corresponde a una caja
                    val local_name = checkLocalName(value.trim { it <= ' ' })
                    if (local_name != null) {
                        Utils.showCustomDialog(
                            supportFragmentManager,
                            getString(R.string.search_shop_title),
                            getString(R.string.search_shop_message, value.uppercase(Locale.getDefault())),
                            getString(R.string.yes), getString(R.string.no),
                            R.drawable.dialog_pregunta, true,
                            SearchShopDialogCallback(
                                this@ActivityMainRedesign,
                                local_name, value
                            )
                        )
                    } else searchFromSearch(false, value.trim { it <= ' ' }, "")
                    return true
                }
                // Every other editor action is also reported as handled, so the default IME
                // behaviour never runs for this field.
                return true
            }
        })
        txtAutocompletado.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        txtAutocompletado.setThreshold(
            resources
                .getInteger(R.integer.defaultLetterSearchThreshold)
        )
        val closeSearch = findViewById<View>(R.id.closeSearch) as ImageButton

        txtAutocompletado.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Suggestions are requested only from the same length threshold given to
                // setThreshold. The close button depends only on the text being non-empty, so it
                // shows even below that threshold.
                if (s.toString().length >= resources
                        .getInteger(R.integer.defaultLetterSearchThreshold)
                ) {
                    callSuggestions(s.toString())
                }
                closeSearch.visibility = if (s.length > 0) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Returns the data of the first suggestion whose name equals the input, ignoring case. Bold
     * tags are stripped from the name first, so "<b>Ca</b>ja 5" matches "caja 5". Relies on
     * search() having created the adapter, and only sees the suggestions it currently holds.
     */
    private fun checkLocalName(it: String): String? {
        if (adapter?.count == 0) {
            return null
        }
        for (i in 0 until adapter?.count!!) {
            val obj = adapter?.getItem(i) as GrupoAutoCompletado?
            if (obj != null) {
                // Groups without a name or without items are never searched.
                if (obj.nombreGrupo.isEmpty()) {
                    continue
                }
                if (obj.items == null) {
                    continue
                }
                for (j in 0 until obj.items.size) {
                    if (obj.items[j].nombre.replace("<b>", "").replace("</b>", "")
                            .equals(it.lowercase(Locale.getDefault()), ignoreCase = true)
                    ) {
                        return obj.items[j].data
                    }
                }
            } else {
                continue
            }
        }
        return null
    }

    /**
     * Shows exactly the views that hideHeader hides, so the two lists must be kept in step.
     */
    private fun showHeader() {
        findViewById<View>(R.id.menu_button).visibility = View.VISIBLE
        findViewById<View>(R.id.searchButton).visibility = View.VISIBLE
        findViewById<View>(R.id.solo_favoritos).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_shopping_cart_menu).visibility = View.VISIBLE
    }

    private fun hideHeader() {
        findViewById<View>(R.id.menu_button).visibility = View.GONE
        findViewById<View>(R.id.searchButton).visibility = View.GONE
        findViewById<View>(R.id.solo_favoritos).visibility = View.GONE
        findViewById<View>(R.id.layout_shopping_cart_menu).visibility = View.GONE
    }

    private fun irAFavoritos() {
        val params = ParametrosBusqueda()
        params.mostrar_solo_favoritas = true
        // Lists only favourites, ordered by when they were added to favourites, most recent first.
        params.ordenamiendo_id = Ordenamiento.ORD_MAS_RECIENTE_A_FAV.id
        consultar_productos(params, "Favoritos", 0, false)
    }

    private fun fillViewsWithUserData() {
        // Starts from the logged-out layout, then overrides it below for a buyer profile or,
        // failing that, a configured seller.
        findViewById<View>(R.id.btnLogout).visibility = View.GONE
        findViewById<View>(R.id.irALogin).visibility = View.VISIBLE
        findViewById<View>(R.id.editarPerfil).visibility = View.GONE
        findViewById<View>(R.id.txtLocalesSeguidosre).visibility = View.VISIBLE
        findViewById<View>(R.id.layoutUserData).visibility = View.VISIBLE
        findViewById<View>(R.id.txtCapLetters).visibility = View.VISIBLE
        (findViewById<View>(R.id.txtCapLetters) as TextView).text = ""

        findViewById<View>(R.id.icon_user_no_log).visibility = View.VISIBLE
        imgUser!!.visibility = View.GONE

        findViewById<View>(R.id.txtUsername).visibility = View.GONE
        findViewById<View>(R.id.txtEmail).visibility = View.GONE

        // The login entry is offered only in buyer mode.
        if (!Utils.getConfiguracion(this).usuario.modo_comprador)
            findViewById<View>(R.id.irALogin).visibility = View.GONE

        val profile = UserComprador.getInstance().profile
        // A buyer profile takes precedence over a seller profile when both exist.
        if (profile != null) {
            if (profile.facebookUserId != null) {
                // Facebook users get their profile photo, built by inserting facebookUserId into
                // the facebook_photo_url format string.
                imgUser!!.visibility = View.VISIBLE
                Picasso.get()
                    .load(String.format(getString(R.string.facebook_photo_url), profile.facebookUserId))
                    .into(imgUser)
                findViewById<View>(R.id.txtCapLetters).visibility = View.GONE
                findViewById<View>(R.id.icon_user_no_log).visibility = View.GONE
            } else {
                imgUser!!.visibility = View.GONE
                // With neither a Facebook id nor an initial letter, the generic no-login icon
                // stays visible.
                if (profile.capLetter != null) {
                    val txtLetter = findViewById<View>(R.id.txtCapLetters) as TextView
                    txtLetter.text = profile.capLetter
                    txtLetter.visibility = View.VISIBLE
                    findViewById<View>(R.id.icon_user_no_log).visibility = View.GONE
                }
            }
            findViewById<View>(R.id.txtUsername).visibility = View.VISIBLE
            findViewById<View>(R.id.txtEmail).visibility = View.VISIBLE
            (findViewById<View>(R.id.txtUsername) as TextView).text = profile.user
            (findViewById<View>(R.id.txtEmail) as TextView).text = profile.email
            findViewById<View>(R.id.layoutUserData).visibility = View.VISIBLE
            findViewById<View>(R.id.btnLogout).visibility = View.VISIBLE
            findViewById<View>(R.id.irALogin).visibility = View.GONE
            findViewById<View>(R.id.editarPerfil).visibility = View.VISIBLE
        } else {
            val local = UserVendedor.getInstance().profile
            if (local != null) {
                val conf = Utils.getConfiguracion(applicationContext)
                // A seller with no configured local or local data keeps the logged-out layout set
                // above.
                if (conf.local != null && conf.local.data != null) {
                    //verificar si tiene logo la caja configurada
                    if (conf.local.data.logo != null) {
                        imgUser!!.visibility = View.VISIBLE
                        Picasso.get().load(conf.local.data.logo).into(imgUser)
                        findViewById<View>(R.id.txtCapLetters).visibility = View.GONE
                    } else {
                        imgUser!!.visibility = View.GONE

                        val txtLetter = findViewById<View>(R.id.txtCapLetters) as TextView
                        txtLetter.text = AndroidUtils.letterByName(conf.local.data.nombre)
                        txtLetter.visibility = View.VISIBLE
                        findViewById<View>(R.id.icon_user_no_log).visibility = View.GONE
                    }
                    findViewById<View>(R.id.txtUsername).visibility = View.VISIBLE
                    findViewById<View>(R.id.txtEmail).visibility = View.VISIBLE
                    (findViewById<View>(R.id.txtUsername) as TextView).text = conf.local.data.nombre
                    (findViewById<View>(R.id.txtEmail) as TextView).text = getEmail(conf.local.data.medioDeContactoList)
                    findViewById<View>(R.id.layoutUserData).visibility = View.VISIBLE
                    // Sellers get neither logout nor profile editing from this panel.
                    findViewById<View>(R.id.btnLogout).visibility = View.GONE
                    findViewById<View>(R.id.irALogin).visibility = View.GONE
                    findViewById<View>(R.id.editarPerfil).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the value of the first MAIL contact, or null when there is none.
     */
    private fun getEmail(medioDeContactoList: List<MedioContacto?>?): String? {
        val list: List<MedioContacto>? =
            MedioContacto.findAllByMedioContactoTipo(
                medioDeContactoList, MedioContactoTipo.MAIL
            )
        if (list!!.isEmpty()) {
            return null
        }
        return list[0].valor
    }

    private fun irALocalesSeguidos() {
        startActivity(Intent(this, ActivityLocalesSeguidosRedesing::class.java))
    }

    private fun irALogin() {
        AnalyticsService.registrocomprador_pantalla_login(this)
        // Request code 0 marks the login result, and 1 marks the profile result, so results can be
        // told apart.
        startActivityForResult(Intent(this, ActivityLoginUsuario::class.java), 0)
    }

    private fun irAModificarPerfil() {
        AnalyticsService.registrocomprador_pantalla_perfil(this)
        startActivityForResult(Intent(this, ActivityPerfilRedesing::class.java), 1)
    }

    private fun logout() {
        Utils.showCustomDialog(
            supportFragmentManager, "", getString(R.string.logount_mensaje),
            getString(R.string.si), getString(R.string.no),
            R.drawable.dialog_pregunta, true, object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    // No follow-up action is needed after a plain logout.
                    doRequestLogout(null)
                }

                override fun onSecondaryOptionClicked() {}
                override fun onThirdOptionClicked() {}
                override fun onClose() {}
            }
        )
    }

    private fun showDialogEstasRegistrado() {
        Utils.showCustomDialog(
            supportFragmentManager, "", getString(R.string.estas_registrado_como_comprador),
            getString(R.string.cerrar_sesion_y_continuar), getString(R.string.cancelar),
            R.drawable.dialog_pregunta, true, object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    // Once the buyer session is closed, the seller button is clicked again so the
                    // flow the user started continues.
                    doRequestLogout(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            findViewById<View>(R.id.soy_vendedor).performClick()
                        }
                    })
                }

                override fun onSecondaryOptionClicked() {}
                override fun onThirdOptionClicked() {}
                override fun onClose() {}
            }
        )
    }
}

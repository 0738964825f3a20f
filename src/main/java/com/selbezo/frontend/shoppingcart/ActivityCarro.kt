/*
 * Shows the shopping cart as two tabs in a ViewPager2, with the current cart at position 0 and the
 * order history at position 1. A search bar works only on the history tab: typed or submitted text
 * is lowercased and passed to that fragment's filter, which is found by the tag "f1". The
 * no-connection dialog hides the toolbar and body, and on retry refreshes whichever fragment is
 * showing. The idLocal extra is read once in onCreate and given to the fragments through
 * getIdLocal.
 */
package com.selbezo.frontend.shoppingcart

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.R
import com.selbezo.databinding.ActivityShoppingCartBinding
import com.selbezo.frontend.ActivityContactoVendedor
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.DialogNoConnection
import com.selbezo.frontend.adapters.AutoCompleteAdapter
import com.selbezo.frontend.shoppingcart.current.FragmentCarro
import com.selbezo.frontend.shoppingcart.historic.FragmentCarroHistoric
import com.selbezo.utils.Utils
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale

class ActivityCarro : ActivityCustom() {

    companion object {
        const val TYPE_ACTUALES = "abiertos"
        const val TYPE_HISTORICOS = "historicos"
    }

    private lateinit var binding : ActivityShoppingCartBinding
    private var dialogNoConnection : DialogNoConnection ? = null
    /**
     * Stays empty when the launching intent has no "idLocal" extra.
     */
    private var idLocal : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        // If the extra is present, it must hold a non-null string, because both !! operators
        // require it.
        if (intent.hasExtra("idLocal")) {
            idLocal = intent.extras!!.getString("idLocal")!!
        }

        val pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapter

        // Runs once for each tab. Position 0 gets the first title and every other position gets
        // the second. The custom TextView is inflated with attachToRoot false because the tab, not
        // the layout, owns it.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            val view = LayoutInflater.from(this).inflate(
                R.layout.tab_layout_tv,
                binding.tabLayout,
                false
            ) as TextView
            view.typeface = helvetica_neue_lt_std_light_condensed
            tab.customView = view
            tab.text = when (position) {
                0 -> getString(R.string.shopping_cart_tab_1).uppercase(Locale.getDefault())
                else -> getString(R.string.shopping_cart_tab_2).uppercase(Locale.getDefault())
            }
        }.attach()

        // Going back to the current tab closes the search and clears the history filter, so the
        // history list is complete when shown again. The search button appears only on the history
        // tab.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    closeSearch()
                    (supportFragmentManager.findFragmentByTag("f1") as? FragmentCarroHistoric)?.cleanFilter()
                    binding.searchButton.visibility = View.GONE
                } else {
                    binding.searchButton.visibility = View.VISIBLE
                }
            }
        })
        // With only two pages, this limit keeps both fragments alive once created, and the tag
        // lookups below depend on that.
        binding.pager.offscreenPageLimit = 3
        // Swiping is off, so pages change only when a tab is clicked.
        binding.pager.isUserInputEnabled = false

        // Each time search opens, the text is cleared, an empty suggestion adapter is set, and the
        // field is focused so the keyboard can open on it.
        binding.searchButton.setOnClickListener {
            binding.autocompleteTextView.setText("")
            binding.autocompleteTextView.setAdapter(
                AutoCompleteAdapter(
                    ArrayList(), this
                )
            )
            binding.containerSearchBar.visibility = View.VISIBLE
            binding.autocompleteTextView.requestFocus()
            val imm: InputMethodManager? = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm!!.showSoftInput(binding.autocompleteTextView, InputMethodManager.SHOW_IMPLICIT)
        }
        binding.closeSearch.setOnClickListener {
            closeSearch()
        }
        with(binding.autocompleteTextView) {
            // Submitting filters with the text trimmed of spaces and control characters (anything
            // <= ' '). The keyboard is hidden only for the search action. Returning true consumes
            // the event.
            setOnEditorActionListener { textView, actionId, event ->
                searchFromSearch(textView.text.toString().trim { it <= ' ' })

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.ocultar_teclado(this@ActivityCarro, this)
                }
                true
            }
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Sets how many characters must be typed before autocomplete suggestions appear.
            threshold = this@ActivityCarro.resources.getInteger(R.integer.defaultLetterSearchThreshold)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
                // Filters live on every change with the untrimmed text, so a trailing space stays
                // in the filter until the user submits.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    searchFromSearch(s.toString())
                }
            })
        }
    }

    /**
     * Hides the keyboard only if a view has focus, then hides the bar and clears the history
     * filter when the history tab is showing.
     */
    private fun closeSearch() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null)
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.containerSearchBar.visibility = View.GONE
        if (binding.pager.currentItem != 0) {
            val fragment : FragmentCarroHistoric = supportFragmentManager.findFragmentByTag("f1")!! as FragmentCarroHistoric
            fragment.cleanFilter()
        }
    }

    private fun searchFromSearch(entered : String) {
        // On the current tab, input is ignored. For example, "Pedido 12" typed on the history tab
        // becomes filter("pedido 12").
        if (binding.pager.currentItem != 0) {
            val fragment : FragmentCarroHistoric = supportFragmentManager.findFragmentByTag("f1")!! as FragmentCarroHistoric
            fragment.filter(entered.lowercase(Locale.getDefault()))
        }
    }

    /**
     * FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
     * position. That gives "f0" for FragmentCarro and "f1" for FragmentCarroHistoric, the tags
     * used throughout this activity.
     */
    private class ScreenSlidePagerAdapter(val fa: FragmentManager, lifecycle: Lifecycle)
        : FragmentStateAdapter(fa, lifecycle) {

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0-> FragmentCarro()
                else -> FragmentCarroHistoric()
            }
        }
    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.toolbarTitle).let{
            it.typeface = helvetica_neue_lt_std_bold_condensed
            it.text = getString(R.string.shopping_cart_delivery_title)
        }

        findViewById<View>(R.id.icon_atras).setOnClickListener {
            finish()
        }
    }

    /**
     * Returns an empty string when no idLocal was passed.
     */
    fun getIdLocal() : String {
        return idLocal
    }

    /**
     * When mostrar is true, hides the content and shows the dialog. The callback's value decides
     * what follows: "reintentar" restores the content and refreshes the visible fragment, "cerrar"
     * finishes the activity, and any other value opens ActivityContactoVendedor.
     */
    fun toggleNoConnectionScreen(mostrar : Boolean, is_error : Boolean, message : String) {
        if (mostrar) {
            // Muestra pantalla de no conexion
            binding.containerToolbar.visibility = View.GONE
            binding.containerBody.visibility = View.GONE
            // A dialog that is already showing is kept, so repeated failures do not stack dialogs,
            // but the content is still hidden.
            if (dialogNoConnection?.isShowing == true) return
            dialogNoConnection = DialogNoConnection(this, is_error, message) {
                if (it.toString() == "reintentar") {
                    binding.containerToolbar.visibility = View.VISIBLE
                    binding.containerBody.visibility = View.VISIBLE
                    if (binding.pager.currentItem == 0) {
                        val fragment : FragmentCarro = supportFragmentManager.findFragmentByTag("f0")!! as FragmentCarro
                        fragment.refresh()
                    } else {
                        val fragment : FragmentCarroHistoric = supportFragmentManager.findFragmentByTag("f1")!! as FragmentCarroHistoric
                        fragment.refresh()
                    }
                } else if (it.toString() == "cerrar") {
                    finish()
                } else {
                    startActivity(Intent(this, ActivityContactoVendedor::class.java))
                }
            }
            // The dialog is shown only while the activity is alive, since showing a dialog on a
            // finishing or destroyed activity fails.
            if (!isFinishing && !isDestroyed) {
                if (dialogNoConnection != null) {
                    if (!dialogNoConnection!!.isShowing) {
                        dialogNoConnection?.show()
                    }
                }
            }
        } else {
            // Muestra pantalla principal
            binding.containerToolbar.visibility = View.VISIBLE
            binding.containerBody.visibility = View.VISIBLE
        }
    }

    /**
     * The history fragment must already exist under "f1", as the !! requires.
     */
    fun refreshHistoricOrders() {
        val fragment : FragmentCarroHistoric = supportFragmentManager.findFragmentByTag("f1")!! as FragmentCarroHistoric
        fragment.refresh()
    }

    /**
     * Rather than update in place, the activity restarts itself with the new intent, so onCreate
     * reads the new idLocal and rebuilds the pager.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }
}

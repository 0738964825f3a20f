/*
 * Hosts the shopping cart as two tabs in a ViewPager2: current orders on page 0 and historic
 * orders on page 1. The toolbar's search, clear-search and back callbacks, the error-dialog retry
 * and the public refresh method all act on the fragments on those pages. They find each fragment
 * by the tag FragmentStateAdapter gives it, "f" followed by its item id (the position, so "f0" or
 * "f1"). The store id taken from the launching intent is exposed to those fragments through
 * getIdLocal.
 */
package com.selbezo.frontend.shoppingcart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbezo.R
import com.selbezo.frontend.ActivityContactoVendedor
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.frontend.shoppingcart.current.FragmentCarro
import com.selbezo.frontend.shoppingcart.historic.FragmentCarroHistoric
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale

class ActivityCarroRedesign : ActivityCustom() {

    private lateinit var binding: com.selbezo.databinding.ActivityShoppingCartRedesignBinding
    private lateinit var toolbarBar: ToolbarMainExtended
    private var codLocal: String = ""
    private var errorDialogFragment: ErrorDialogFragment? = null

    companion object {
        const val TYPE_ACTUALES = "abiertos"
        const val TYPE_HISTORICOS = "historicos"
    }

    /**
     * The page count is fixed at two, and any position other than 0 gets the historic fragment, so
     * the tabs and tag lookups only ever meet "f0" and "f1".
     */
    private class ScreenSlidePagerAdapter(val fa: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fa, lifecycle) {
        override fun createFragment(position: Int): Fragment = when(position) {
            0 -> FragmentCarro()
            else -> FragmentCarroHistoric()
        }

        override fun getItemCount(): Int = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.selbezo.databinding.ActivityShoppingCartRedesignBinding.inflate(layoutInflater)

        toolbarBar = binding.toolbarSearch
        toolbarBar.setTitle(getString(R.string.shopping_cart_delivery_title))

        // The callback is set before setContentView. It only runs later, once the views and pager
        // exist.
        toolbarBar.setCallback(object : ToolbarMainExtended.CallbackToolbarExtended {
            override fun onBack() {
                finish()
            }

            // Full searches and autocomplete both filter the visible page in the same way.
            override fun searchResults(toSearch: String) {
                searchFromSearch(toSearch)
            }

            override fun autocompleteResults(toSearch: String) {
                searchFromSearch(toSearch)
            }


            // Clearing the search resets the filter only on the page being shown, which mirrors
            // searchFromSearch.
            override fun closeSearch() {
                if(binding.pagerMyCart.currentItem == 0) {
                    val fragment = supportFragmentManager.findFragmentByTag("f0") as FragmentCarro
                    fragment.cleanFilter()
                } else {
                    val fragment = supportFragmentManager.findFragmentByTag("f1") as FragmentCarroHistoric
                    fragment.cleanFilter()
                }
            }
        })

        setContentView(binding.root)

        // If the extra is absent, codLocal keeps its initial value. The non-null assertions still
        // throw if the extra is present but holds null.
        if (intent.hasExtra("idLocal")) {
            codLocal = intent.extras!!.getString("idLocal")!!
        }


        val pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager, lifecycle)
        binding.pagerMyCart.adapter = pagerAdapter
        // Tabs are labelled only by position. Page 0 gets the first cart string and every other
        // page gets the second.
        TabLayoutMediator(binding.tabLayout, binding.pagerMyCart) { tab, position ->
            if(position == 0) tab.text = getString(R.string.shopping_cart_tab_1) else tab.text = getString(R.string.shopping_cart_tab_2)
        }.attach()

        // With only two pages, a limit of 3 keeps both fragments alive, so lookups by "f0" and
        // "f1" can find the page that is not on screen.
        binding.pagerMyCart.offscreenPageLimit = 3
        // Swiping is turned off, so pages change only through the tabs.
        binding.pagerMyCart.isUserInputEnabled = false

    }

    /**
     * The query is lowercased with the default locale before it goes to the fragment. For example,
     * "Pizza" becomes "pizza".
     */
    private fun searchFromSearch(text: String) {
        if(binding.pagerMyCart.currentItem == 0) {
            val fragment = supportFragmentManager.findFragmentByTag("f0") as FragmentCarro
            fragment.filter(text.lowercase(Locale.getDefault()))
        } else {
            val fragment = supportFragmentManager.findFragmentByTag("f1") as FragmentCarroHistoric
            fragment.filter(text.lowercase(Locale.getDefault()))
        }
    }

    fun getIdLocal(): String {
        return codLocal
    }

    /**
     * The progress dialog is hidden first in both branches. When message is null, the default
     * no-connection subtitle is shown. The returned dialog is kept in a field so a later call with
     * mostrar false can dismiss it.
     */
    fun toggleNoConnectionScreen(mostrar: Boolean, isError: Boolean, message: String?) {
        hideProgressDialog()

        if (mostrar) {
            errorDialogFragment = Utils.showErrorDialog(
                supportFragmentManager,
                isError,
                getString(R.string.error_title_default),
                message ?: getString(R.string.no_conn_error_msg_sub_title),
                false,
                object: ErrorDialogFragment.IErrorDialogCallback {
                    override fun onRetry() {
                        // Each callback clears the stored dialog first, so a later hide call does
                        // not dismiss a dialog that is already gone.
                        errorDialogFragment = null
                        if(binding.pagerMyCart.currentItem == 0) {
                            val fragment = supportFragmentManager.findFragmentByTag("f0") as FragmentCarro
                            fragment.refresh()
                        } else {
                            val fragment = supportFragmentManager.findFragmentByTag("f1") as FragmentCarroHistoric
                            fragment.refresh()
                        }
                    }

                    override fun onGoHome() {
                        errorDialogFragment = null
                        finish()
                    }

                    override fun onContact() {
                        errorDialogFragment = null
                        val intent = Intent(this@ActivityCarroRedesign, ActivityContactoVendedor::class.java)
                        startActivity(intent)
                    }

                    override fun onBack() {
                        errorDialogFragment = null
                        finish()
                    }
                }
            )
        } else {
            // Hiding does nothing when no dialog is stored.
            errorDialogFragment?.let {
                Utils.dismissDialogSafely(it, supportFragmentManager)
                errorDialogFragment = null
            }
        }
    }

    /**
     * Refreshes the historic page no matter which tab is visible. This relies on "f1" already
     * existing.
     */
    fun refreshHistoricOrders() {
        val refreshedFragment = supportFragmentManager.findFragmentByTag("f1") as FragmentCarroHistoric
        refreshedFragment.refresh()
    }

    /**
     * Because the activity is recreated, onCreate runs again and reads idLocal from the new
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Restart the screen with the new intent
        finish()
        startActivity(intent)
    }

    /**
     * If a view has focus and the toolbar search is open, back hides the keyboard and closes the
     * search instead of leaving the screen.
     */
    override fun onBackPressed() {
        if(currentFocus != null) {
            if(toolbarBar.isSearchVisible) {
                val inputManager: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                toolbarBar.closeSearch()
                return
            }
        }

        super.onBackPressed()
    }


}

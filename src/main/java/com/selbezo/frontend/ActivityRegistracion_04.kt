/*
 * A vendor-registration step where the user builds an ordered list of FAQ question and answer
 * pairs, then moves on to the fifth step. onCreate seeds the list from the "dataLocal" extra, or
 * fetches a default FAQ from the server when that extra has none; both paths end in
 * cargarDefaultFAQ. The adapter reports reordering, edits and deletions through IFAQAction
 * callbacks, which change items directly. items is the list that getDataRegistration4 checks and
 * that goToFifthStep sends on, together with the extras from earlier steps.
 */
package com.selbezo.frontend

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selbezo.R
import com.selbezo.entities.FAQVendedor
import com.selbezo.entities.SerializableRegistrationData04
import com.selbezo.frontend.adapters.faq.AdapterFAQVendedor
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.responses.ResponseGetLocalVendedor
import com.selbezo.responses.faq.ResponseDefaultFAQ
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils

import java.util.Collections

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles clicks on the back icon and the next button through onClick; the add button uses its own
 * lambda instead.
 */
class ActivityRegistracion_04 : ActivityCustomVendedor(), View.OnClickListener {

    private lateinit var scrollView: NestedScrollView
    private lateinit var recyclerView: RecyclerView
    private lateinit var txtEmptyQuestions: TextView
    /**
     * Created in onCreate before any callback or network response can use it.
     */
    var adapter: AdapterFAQVendedor? = null
    /**
     * The list that is validated and forwarded. cargarDefaultFAQ replaces it outright, so the
     * adapter callbacks always act on the current instance.
     */
    private var items: MutableList<FAQVendedor> = mutableListOf()

    /**
     * Kept so that toggleNoConnectionScreen(false, ...) can dismiss an open dialog; each dialog
     * callback sets it back to null.
     */
    private var errorDialogFragment: ErrorDialogFragment? = null
    /**
     * Time of the last accepted onClick in elapsedRealtime milliseconds, used to drop repeated
     * taps.
     */
    private var mLastClickTime: Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val inflater = LayoutInflater.from(this)
        val contentView = inflater.inflate(R.layout.activity_registracion_04_rediseno, null)
        setContentView(contentView)

        //Cabecera
        val icon_atras: View = findViewById(R.id.icon_atras)
        val icon_title: TextView = findViewById(R.id.toolbar_title)

        icon_title.text = getString(R.string.preguntas_frecuentes)

        txtEmptyQuestions = findViewById(R.id.txt_empty_questions)

        icon_atras.setOnClickListener(this)


        val boton_btn_siguiente_rg3 : View = findViewById(R.id.boton_siguiente_reg_03)
        boton_btn_siguiente_rg3.setOnClickListener(this)

        scrollView = findViewById(R.id.scrollView)
        recyclerView = findViewById(R.id.recycler_faq)

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = AdapterFAQVendedor(this, mutableListOf(), object : AdapterFAQVendedor.IFAQAction{
            override fun upQuestion(position: Int) {
                // The first row cannot move up. For position 2, rows 2 and 1 are swapped and the
                // view scrolls to child 1.
                if(position > 0) {
                    Collections.swap(items, position, position - 1)
                    adapter?.setNewItems(items)
                    adapter?.notifyDataSetChanged()

                    // ⬇️ Esperar a que RecyclerView termine layout
                    recyclerView.post {
                        // Runs inside post so the RecyclerView has finished its layout. Its y
                        // inside the scroll content plus the child's y gives the scroll target,
                        // for example 300 + 120 = 420. This treats the child index as the adapter
                        // position.
                        val scrollViewY = recyclerView.y
                        var currentViewY = recyclerView.getChildAt(position - 1).y
                        scrollView.smoothScrollTo(0, (scrollViewY + currentViewY).toInt())
                    }
                }
            }

            override fun downQuestion(position: Int) {
                // The last row cannot move down. With 3 items, position 2 is ignored.
                if(position < items.size - 1) {
                    Collections.swap(items, position, position + 1)
                    adapter?.setNewItems(items)
                    adapter?.notifyDataSetChanged()

                    recyclerView.post {
                        val scrollViewY = recyclerView.y
                        var currentViewY = recyclerView.getChildAt(position + 1).y
                        scrollView.smoothScrollTo(0, (scrollViewY + currentViewY).toInt())
                    }
                }
            }

            override fun changeQuestion(position: Int, text: String?) {
                // Writes into the item in place without refreshing the adapter, so the text
                // reaches validation without a rebind.
                items[position].question = text
            }

            override fun changeAnswer(position: Int, text: String?) {
                items[position].answer = text
            }

            override fun deleteQuestion(position: Int) {
                // Removes the item only from items. The empty-list label appears when the last
                // question is deleted.
                items.removeAt(position)
                if(items.isEmpty()) {
                    txtEmptyQuestions.visibility = View.VISIBLE
                }
            }

        })
        recyclerView.adapter = adapter

        findViewById<View>(R.id.btn_add).setOnClickListener {
            // Adds a blank item (question and answer both null) to items and to the adapter. The
            // new row then fails validation until both fields are filled in.
            txtEmptyQuestions.visibility = View.GONE
            val item = FAQVendedor(null, null)
            items.add(item)
            adapter?.newItem(item)
            // The index of the new row is taken from the adapter's list size, and after layout the
            // view scrolls to that child.
            var newIndex = adapter!!.items.size - 1


            recyclerView.post {
                val scrollViewY = recyclerView.y
                var currentViewY = recyclerView.getChildAt(newIndex).y
                scrollView.smoothScrollTo(0, (scrollViewY + currentViewY).toInt())
            }
        }

        // The safe cast gives null when the extra is missing or has another type, and the code
        // then loads the FAQ from the network.
        val data = intent.getSerializableExtra("dataLocal") as? ResponseGetLocalVendedor
        val faqToLoad = data?.data?.faq
        if(faqToLoad != null) {
            cargarDefaultFAQ(faqToLoad)
        } else {
            getDefaultFAQ()
        }
    }

    private fun getDefaultFAQ() {
        val mAPIService = ApiUtils.getApiServiceVendedor()
        val endpoint = mAPIService.getDefaultFAQ(AccessUtils.getAccessToken(), Utils.getTenant(), Utils.getOldClave(this), Utils.getDeviceId(this))
        endpoint.enqueue(object : Callback<ResponseDefaultFAQ> {
            override fun onResponse(
                call: Call<ResponseDefaultFAQ>,
                response: Response<ResponseDefaultFAQ>
            ) {
                hideProgressDialog()
                // The list is loaded only on HTTP 200 with a body whose errorCode is 0 and whose
                // faq is not empty. Otherwise the list is left unchanged; a null body or a non-200
                // status just dismisses any open error dialog.
                if (response.code() == 200) {
                    val respApi = response.body()
                    if (respApi != null) {
                        if (respApi.errorCode == 0 && respApi.faq.isNotEmpty()) {
                            cargarDefaultFAQ(respApi.faq)
                        }
                    } else {
                        toggleNoConnectionScreen(false, true, null)
                    }
                } else {
                    toggleNoConnectionScreen(false, true, null)
                }
            }

            override fun onFailure(call: Call<ResponseDefaultFAQ>, t: Throwable) {
                // A transport failure shows the error dialog with the default no-connection
                // message.
                toggleNoConnectionScreen(true, false, null)
            }

        })
    }

    private fun cargarDefaultFAQ(defaultFAQ: List<FAQVendedor>) {
        var defaultSize = defaultFAQ.size
        // A single entry with a null question and a null answer counts as "no FAQ". Only the empty
        // label is shown, and items is not replaced.
        if(defaultSize == 1 && defaultFAQ[0].question == null && defaultFAQ[0].answer == null) {
            txtEmptyQuestions.visibility = View.VISIBLE
            return
        }
        // items and the adapter each get their own toMutableList copy of the loaded FAQ.
        items = defaultFAQ.toMutableList()
        adapter?.setNewItems(defaultFAQ.toMutableList())
        if(defaultFAQ.isEmpty()) {
            txtEmptyQuestions.visibility = View.VISIBLE
            return
        }

        txtEmptyQuestions.visibility = View.GONE
    }

    override fun onPause() {
        hideProgressDialog()
        super.onPause()
    }

    override fun onDestroy() {
        hideProgressDialog()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        // Taps less than 1000 ms after the last accepted one are ignored. A second tap at 800 ms
        // does nothing, while one at 1200 ms is handled.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
        mLastClickTime = SystemClock.elapsedRealtime()

        when (v.id) {

            //Cabecera
            R.id.icon_atras -> {
                super.onBackPressed()
            }
            //boton siguiente
            R.id.boton_siguiente_reg_03 -> {
                siguiente()
            }
        }
    }

    private fun siguiente() {
        goToFifthStep()
    }

    /**
     * Keeps only items whose question and answer are both non-null and non-empty. With 3 items and
     * 1 blank, 2 != 3, so a toast is shown and null is returned. An empty list passes, because 0
     * == 0.
     */
    private fun getDataRegistration4() : SerializableRegistrationData04? {
        var data = SerializableRegistrationData04()
        var questions = mutableListOf<FAQVendedor>()
        for(item in items) {
            if(item.answer != null && item.answer!!.isNotEmpty() && item.question != null && item.question!!.isNotEmpty()) {
                questions.add(item)
            }
        }
        data.questions = questions
        if(data.questions.size != items.size) {
            hideProgressDialog()
            Toast.makeText(this, getString(R.string.validacion_Registracion_FAQ), Toast.LENGTH_SHORT).show()
            return null
        }
        return data
    }

    private fun goToFifthStep() {
        var data04 = getDataRegistration4()
        if(data04 != null) {
            val siguiente04 = Intent(this, ActivityRegistracion_05::class.java)
            // Passes the earlier steps' extras and dataLocal through unchanged and adds this
            // step's result as data_fragment04.
            siguiente04.putExtra("data_fragment01", intent.getSerializableExtra("data_fragment01"))
            siguiente04.putExtra("data_fragment02", intent.getSerializableExtra("data_fragment02"))
            siguiente04.putExtra("data_fragment03", intent.getSerializableExtra("data_fragment03"))
            siguiente04.putExtra("data_fragment04", data04)
            siguiente04.putExtra("dataLocal", intent.getSerializableExtra("dataLocal"))
            startActivity(siguiente04)
        }
    }

    /**
     * When mostrar is true, an error dialog opens, using message or the default subtitle if
     * message is null. When it is false, only a dialog that is already showing is dismissed.
     */
    fun toggleNoConnectionScreen(mostrar: Boolean, isError: Boolean, message: String?) {
        hideProgressDialog()
        if (mostrar) {
            val errorCode = getString(R.string.error_title_default)
            val errorDesc = message
                ?: getString(R.string.no_conn_error_msg_sub_title)

            errorDialogFragment = Utils.showErrorDialog(
                supportFragmentManager,
                isError,
                errorCode,
                errorDesc,
                false,
                object : ErrorDialogFragment.IErrorDialogCallback {
                    // Every dialog action only clears the stored reference; none of them triggers
                    // a reload.
                    override fun onContact() {
                        errorDialogFragment = null
                    }

                    override fun onRetry() {
                        errorDialogFragment = null
                    }

                    override fun onGoHome() {
                        errorDialogFragment = null
                    }

                    override fun onBack() {
                        errorDialogFragment = null
                    }
                }
            )
        } else {
            errorDialogFragment?.let {
                Utils.dismissDialogSafely(it, supportFragmentManager)
                errorDialogFragment = null
            }
        }
    }
}

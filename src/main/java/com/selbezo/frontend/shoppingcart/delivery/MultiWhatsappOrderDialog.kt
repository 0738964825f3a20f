/*
 * A bottom sheet that lists the WhatsApp-type entries of a contact list and reports the tapped one
 * through a callback. The contacts travel in the fragment arguments as a serialized ArrayList, so
 * they survive recreation. The callback is a plain field set through setCallback after
 * construction and is not saved, which is why a recreated sheet closes itself in onCreate.
 * onViewCreated expands the sheet and fills a RecyclerView whose row buttons call the callback.
 */
package com.selbezo.frontend.shoppingcart.delivery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.entities.MedioContacto
import com.selbezo.enums.MedioContactoTipo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import java.io.Serializable

class MultiWhatsappOrderDialog() : BottomSheetDialogFragment() {
    /**
     * The list is copied into an ArrayList because putSerializable needs a Serializable value, and
     * a plain List is not guaranteed to be one.
     */
    constructor(context: Context, listContacts: List<MedioContacto>) : this() {
        arguments = Bundle().apply { putSerializable("listContacts", ArrayList(listContacts)) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the sheet was built with
     * the no-argument constructor and never given arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private val listContacts get() = requireArguments().getSerializable("listContacts") as List<MedioContacto>

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller's callback is not kept when the sheet is recreated, so a restored sheet
        // closes instead of listing numbers that do nothing when tapped.
        if (savedInstanceState != null && callback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_multi_whatsapp_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expects the content's parent to be the sheet container that carries the
        // BottomSheetBehavior, since BottomSheetBehavior.from throws otherwise; STATE_EXPANDED
        // opens the sheet fully instead of at its peek height.
        val bottomSheet = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = STATE_EXPANDED
        for (contacto in setContactsListValues(listContacts)) {
            view.tag = contacto
        }

        setUpRecyclerView(view)
    }

    /**
     * Keeps only the contacts of type WHATSAPP, as selected by
     * MedioContacto.findAllByMedioContactoTipo.
     */
    private fun setContactsListValues(listContacts: List<MedioContacto>): List<MedioContacto> {
        return MedioContacto.findAllByMedioContactoTipo(listContacts, MedioContactoTipo.WHATSAPP)
    }

    private fun setUpRecyclerView(view: View) {
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_whatsapp_contacts)
        val contacts = setContactsListValues(listContacts)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MultiWhatsappAdapter(requireContext(), contacts)
        recyclerView.adapter = adapter
    }

    /**
     * Stays null until setCallback is called; while null, tapping a number does nothing.
     */
    private var callback: IMultiWhatsappDialogCallback? = null

    fun setCallback(callback: IMultiWhatsappDialogCallback?) {
        this.callback = callback
    }

    /**
     * Serializable so that an implementation can be stored in a Bundle.
     */
    interface IMultiWhatsappDialogCallback: Serializable{
        fun onContactSelected(medioContacto: MedioContacto)
    }

    private var adapter: MultiWhatsappAdapter? = null

    inner class MultiWhatsappAdapter(
        private val context: Context,
        private var listContacts: List<MedioContacto>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MultiWhatsappViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_multi_whatsapp, parent, false))
        }

        override fun getItemCount(): Int {
            return listContacts.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val contacto = listContacts[position]
            if (holder is MultiWhatsappViewHolder) {
                // The first row hides its divider, so dividers appear only between rows.
                holder.divider.visibility = if (position == 0) View.GONE else View.VISIBLE

                // Both branches set visibility because holders are reused; a row without a
                // description would otherwise keep the name of the row bound before it.
                if (contacto.descripcion.isNullOrEmpty()) {
                    holder.name.visibility = View.GONE
                } else {
                    holder.name.visibility = View.VISIBLE
                    holder.name.text = contacto.descripcion
                }

                holder.btnWhatsapp.text = contacto.valor
                // The listener captures this row's contact but reads callback only at tap time, so
                // a callback set after binding is still used.
                holder.btnWhatsapp.setOnClickListener {
                    callback?.onContactSelected(contacto)
                }
            }
        }
    }

    inner class MultiWhatsappViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View
        val name: AppCompatTextView
        val btnWhatsapp: MaterialButton

        init {
            divider = itemView.findViewById(R.id.divider)
            name = itemView.findViewById(R.id.whatsapp_name)
            btnWhatsapp = itemView.findViewById(R.id.btn_whatsapp)
        }
    }
}

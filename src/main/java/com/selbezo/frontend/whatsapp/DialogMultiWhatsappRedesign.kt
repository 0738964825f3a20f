/*
 * Dialog that lists the WhatsApp entries from a list of contacts. The contacts travel as a
 * serializable ArrayList in the arguments bundle, so they are still there when the framework
 * recreates the fragment with the no-arg constructor. After the view is created, the list is
 * filtered to the WHATSAPP type and fed to the inner adapter. onStart sizes the window. Tapping a
 * row's button passes that contact to the host activity, but only if the activity implements the
 * callback interface captured in onAttach.
 */
package com.selbezo.frontend.whatsapp

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.selbezo.R
import com.selbezo.databinding.DialogWhatsappMultipleRedesignBinding
import com.selbezo.entities.MedioContacto
import com.selbezo.enums.MedioContactoTipo
import com.google.android.material.button.MaterialButton
import java.io.Serializable

class DialogMultiWhatsappRedesign() : DialogFragment() {
    private lateinit var binding: DialogWhatsappMultipleRedesignBinding

    /**
     * Not serialized and set again from the host in onAttach. It stays null when the host lacks
     * the interface, so button taps then do nothing.
     */
    @Transient
    private var callbackWhatsapp: IMultiWhatsappDialogCallback? = null

    companion object {
        private const val ARG_CONTACTS_LIST = "arg_contacts_list"
        /**
         * Because this is false, onStart lets the height wrap the content. When it is true, the
         * height becomes 80% of the screen.
         */
        private var HEIGHT_FIXED: Boolean = false
        private const val DIALOG_WINDOW_WIDTH = .95
        private const val DIALOG_WINDOW_HEIGHT = .8
    }

    init {
        this.isCancelable = true
    }

    /**
     * The list is copied into an ArrayList because the bundle needs a Serializable value.
     */
    constructor(listContacts: List<MedioContacto>) : this() {
        val bundle = Bundle()
        bundle.putSerializable(ARG_CONTACTS_LIST, ArrayList(listContacts))
        this.arguments = bundle
    }

    @Suppress("UNCHECKED_CAST")
    private fun getListContacts(): List<MedioContacto> {

        // Missing arguments or a value of another type give an empty list, so the dialog shows no
        // rows.
        return arguments?.getSerializable(ARG_CONTACTS_LIST) as? List<MedioContacto> ?: emptyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogWhatsappMultipleRedesignBinding.inflate(inflater, container, false)
        // Drops the title bar and clears the window background, so only the inflated layout's own
        // background is visible.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRedesign()
    }

    private fun setupRedesign() {
        setUpRecyclerView()
        binding.imgClose.setOnClickListener { dismiss() }
    }

    private fun setContactsListValues(listContacts: List<MedioContacto>): List<MedioContacto> {
        return MedioContacto.findAllByMedioContactoTipo(listContacts, MedioContactoTipo.WHATSAPP)
    }

    private fun setUpRecyclerView() {
        val listContacts = setContactsListValues(getListContacts())

        binding.recyclerWhatsappContacts.layoutManager = LinearLayoutManager(context)
        val adapter = MultiWhatsappAdapter(requireContext(), listContacts)
        binding.recyclerWhatsappContacts.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /**
     * Sizes the window from the display size. On a 1080x2340 screen the width is 1080*0.95 = 1026
     * px. The height is WRAP_CONTENT, or 2340*0.8 = 1872 px when fixedHeight is true.
     */
    private fun setDialogWindowWidth(width: Double, fixedHeight: Boolean = false) {
        val window = dialog?.window
        val screenSize = Point()

        window?.let {
            val display = it.windowManager.defaultDisplay
            display.getSize(screenSize)
            val screenWidth = screenSize.x
            val screenHeight = screenSize.y

            if (fixedHeight) {
                it.setLayout((screenWidth * width).toInt(), (screenHeight * DIALOG_WINDOW_HEIGHT).toInt())
            } else {
                it.setLayout((screenWidth * width).toInt(), LayoutParams.WRAP_CONTENT)
            }

            it.setGravity(Gravity.CENTER)
        }
    }

    inner class MultiWhatsappAdapter (
        private val context: Context,
        private var listContacts: List<MedioContacto>
    ) : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_multi_whatsapp, parent, false)
            return MultiWhatsappViewHolder(view)
        }

        override fun getItemCount() = listContacts.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val contacto = listContacts[position]
            if(holder is MultiWhatsappViewHolder) {
                // The first row hides its divider, so dividers show only between rows.
                if (position == 0) {
                    holder.divider.visibility = View.GONE
                } else {
                    holder.divider.visibility = View.VISIBLE
                }
                // A null or empty descripcion hides the name view entirely instead of showing a
                // blank line.
                if (contacto.descripcion.isNullOrEmpty()) {
                    holder.name.visibility = View.GONE
                } else {
                    holder.name.visibility = View.VISIBLE
                    holder.name.text = contacto.descripcion
                }
                holder.btnWhatsapp.text = contacto.valor
                // The listener is set again on every bind, so a recycled holder always reports the
                // contact it currently shows.
                holder.btnWhatsapp.setOnClickListener {
                    callbackWhatsapp?.onContactSelected(contacto)
                }
            }
        }
    }

    inner class MultiWhatsappViewHolder(view: View) : ViewHolder(view) {
        val divider:View = view.findViewById(R.id.divider)
        val name: AppCompatTextView = view.findViewById(R.id.whatsapp_name)
        val btnWhatsapp: MaterialButton = view.findViewById(R.id.btn_whatsapp)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the callback null when the host activity does not implement the
        // interface.
        callbackWhatsapp = context as? IMultiWhatsappDialogCallback
    }

    interface IMultiWhatsappDialogCallback : Serializable {
        fun onContactSelected(medioContacto: MedioContacto)
    }
}

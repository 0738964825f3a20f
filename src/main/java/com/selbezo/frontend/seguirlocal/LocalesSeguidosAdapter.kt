/*
 * Shows a filterable list of followed locals, each row with a header (name, address, logo or
 * initial letters, follow-status button) above a horizontal strip of its products. The adapter
 * keeps the full list and a filtered view of it: the Filter from getFilter builds a new list in
 * performFiltering, and publishResults swaps it in and redraws every row. Clicks on the name,
 * letters or logo go to listenerLocal, product cards go to listenerProducto, and the status button
 * sends the local's code to listenerSiguiendo. Rows are recycled, so bind either sets or clears
 * each header text and listener.
 */
package com.selbezo.frontend.seguirlocal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.databinding.ItemLocalSeguidoBinding
import com.selbezo.entities.LocalHeader
import com.selbezo.responses.LocalSeguido
import com.selbezo.responses.Producto
import com.selbezo.utils.AndroidUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class LocalesSeguidosAdapter(
    private val context: Context,
    private val list: List<LocalSeguido>,
    private val listenerLocal: Consumer<LocalHeader>,
    private val listenerProducto: Consumer<Producto>,
    private val listenerSiguiendo: Consumer<String>
) : RecyclerView.Adapter<LocalesSeguidosAdapter.ViewHolder>() {

    /**
     * Starts as the same list as list, so every row shows until a filter publishes results; list
     * itself is never changed here.
     */
    private var listFiltered = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLocalSeguidoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), listenerLocal, listenerProducto, listenerSiguiendo)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index the current filter result, not the full list.
        holder.bind(context, listFiltered[position])
    }

    override fun getItemCount() = listFiltered.size

    fun getFilter() = object: Filter() {
        override fun performFiltering(p0: CharSequence?): FilterResults {
            // Kotlin turns a null query into the text "null", which is then matched literally
            // rather than treated as empty.
            val filter = p0.toString()

            // An empty query restores the full list; otherwise, for example, "cen" matches a
            // direccion of "Av. Central" because both sides are lowercased.
            val filtered = if (filter.isEmpty()) {
                list
            } else {
                // Case-insensitive substring match on address, name or galeria. A null galeria
                // never matches, nor does an item without a local.
                list.filter { p ->
                    if (p.local == null) return@filter false
                    val inDireccion = p.local!!.direccion.lowercase().contains(filter.lowercase())
                    val inTitulo = p.local!!.nombre.lowercase().contains(filter.lowercase())
                    val inTag = p.local!!.galeria != null && p.local!!
                        .galeria!!.lowercase().contains(filter.lowercase())
                    inDireccion || inTitulo || inTag
                }
            }
            val results = FilterResults()
            results.values = filtered
            return results
        }

        override fun publishResults(p0: CharSequence?, p1: FilterResults) {
            // No per-item diff is computed, so the whole list is redrawn.
            listFiltered = p1.values as List<LocalSeguido>
            notifyDataSetChanged()
        }
    }

    class ViewHolder (
        private val binding: ItemLocalSeguidoBinding,
        private val listenerLocal: Consumer<LocalHeader>,
        private val listenerProducto: Consumer<Producto>,
        private val listenerSiguiendo: Consumer<String>
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, l: LocalSeguido) {
            // A fresh layout manager and ProductoAdapter are made on every bind, so a recycled row
            // never keeps the previous row's products.
            binding.rvProductos.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false)
            // A null product is the trailing "see more" item that opens the local
            binding.rvProductos.adapter = ProductoAdapter(
                l.productos
            ) {
                if (it == null) {
                    listenerLocal.accept(l.local!!)
                } else {
                    listenerProducto.accept(it)
                }
            }

            // Header text and click handlers are only set when the row has a local; otherwise
            // they are cleared.
            l.local?.let { p ->
                binding.txtLocalName.text = p.nombre

                binding.txtLocalName
                    .setOnClickListener { callListener(p) }
                binding.txtName.setOnClickListener { callListener(p) }
                binding.imgLogo.setOnClickListener { callListener(p) }
                binding.txtLocalAddress.text = p.direccion
                // With no logo URL the initial letters are shown at once; otherwise Picasso loads
                // asynchronously and the callback picks the image or falls back to the letters.
                if (p.logo != null) {
                    Picasso.get().load(p.logo)
                        .into(binding.imgLogo, object : Callback {
                            override fun onSuccess() {
                                binding.imgLogo.visibility = View.VISIBLE
                                // INVISIBLE rather than GONE keeps the letters' space in the
                                // layout.
                                binding.txtName.visibility = View.INVISIBLE
                            }

                            override fun onError(e: Exception?) {
                                showCapLetters(AndroidUtils.letterByName(p.nombre))
                            }
                        })
                } else {
                    showCapLetters(AndroidUtils.letterByName(p.nombre))
                }
                // The status button passes the local's code, not the whole header.
                binding.txtStatus.setOnClickListener {
                    this.listenerSiguiendo.accept(p.codLocal!!)
                }
            } ?: run {
                // Clearing texts and listeners stops a recycled row from showing or firing for the
                // local it held before.
                binding.txtLocalName.text = ""
                binding.txtLocalAddress.text = ""
                binding.txtLocalName.setOnClickListener(null)
                binding.txtName.setOnClickListener(null)
                binding.imgLogo.setOnClickListener(null)
                binding.txtStatus.setOnClickListener(null)
                // Leaves an empty letter view visible and the logo hidden.
                showCapLetters("")
            }
        }

        /**
         * The name, the letters and the logo all route through here to the same listener.
         */
        private fun callListener(p: LocalHeader) = listenerLocal.accept(p)

        /**
         * Swaps the logo for the given letters; the logo becomes INVISIBLE so its space is kept.
         */
        fun showCapLetters(text: String) {
            binding.txtName.text = text
            binding.imgLogo.visibility = View.INVISIBLE
            binding.txtName.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows followed locals, each as a header with a halo, name, address and status text, plus a
 * horizontal strip of products or a no-news layout. Taps go out through three consumers: one for
 * the local, one for a product, and one that receives the local's codLocal from the status text.
 * The adapter keeps the full list and a filtered list; getFilter's performFiltering computes the
 * matches and publishResults swaps listFiltered and redraws. Positions and counts always come from
 * listFiltered, so what is shown follows the last published filter.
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
import com.selbezo.databinding.ItemLocalSeguidoRedesingBinding
import com.selbezo.entities.LocalHeader
import com.selbezo.responses.LocalSeguido
import com.selbezo.responses.Producto
import com.selbezo.widgets.HaloStoryView

class LocalesSeguidosRedesingAdapter(
    private val context: Context,
    private val list: List<LocalSeguido>,
    private val listenerLocal: Consumer<LocalHeader>,
    private val listenerProducto: Consumer<Producto>,
    private val listenerSiguiendo: Consumer<String>
) : RecyclerView.Adapter<LocalesSeguidosRedesingAdapter.ViewHolder>() {
    /**
     * Starts as the full list, so every item is shown until a filter result is published.
     */
    private var listFiltered: List<LocalSeguido> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLocalSeguidoRedesingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(
            binding,
            listenerLocal,
            listenerProducto,
            listenerSiguiendo
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(context, listFiltered[position])
    }

    override fun getItemCount(): Int = listFiltered.size

    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                // A null constraint becomes the text "null" through toString, so it is searched
                // like any other text instead of being treated as empty.
                val searchString = charSequence.toString()
                val filtered = if (searchString.isEmpty()) {
                    // An empty search returns the full list itself rather than a copy.
                    list
                } else {
                    val filteredList = ArrayList<LocalSeguido>()
                    for (item in list) {
                        // An item without a local can still match on its product names.
                        val local = item.local

                        // Matching is a case-insensitive substring test on the local's name,
                        // address, galeria when present, or any product name; for example, "PAN"
                        // keeps an item whose address is "Av. Panamá" because both sides are
                        // lowercased.
                        if (local != null && (local.nombre.lowercase().contains(searchString.lowercase())
                            || local.direccion.lowercase().contains(searchString.lowercase())
                            || (local.galeria != null && local.galeria!!.lowercase()
                                .contains(searchString.lowercase())))
                            || filterProductos(item.productos, searchString)
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: Filter.FilterResults
            ) {
                // values always holds the list set in performFiltering above.
                listFiltered = results.values as List<LocalSeguido>
                // The whole list is redrawn because the new and old filtered lists are not
                // compared.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns true at the first product whose lowercased name contains the lowercased search text,
     * and false for an empty list or no match.
     */
    private fun filterProductos(productos: List<Producto>, toSearch: String): Boolean {
        if (productos.isEmpty()) {
            return false
        }
        for (producto in productos) {
            if (producto.nombre.lowercase().contains(toSearch.lowercase())) {
                return true
            }
        }
        return false
    }

    class ViewHolder(
        private val binding: ItemLocalSeguidoRedesingBinding,
        private val listenerLocal: Consumer<LocalHeader>,
        private val listenerProducto: Consumer<Producto>,
        private val listenerSiguiendo: Consumer<String>
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The shimmer is shown at the start and stopped at the end of this same call, so
         * afterwards it stays visible, without animation, only for items with no products.
         */
        fun bind(context: Context, localSeguido: LocalSeguido) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.showShimmer(true)
            if (localSeguido.productos.isNotEmpty()) {
                binding.rvProductos.visibility = View.VISIBLE
                binding.layoutNoNews.visibility = View.GONE
                // A new horizontal layout manager and product adapter are created on every bind so
                // a recycled row shows this item's products.
                binding.rvProductos.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
                // A null product means the local itself was selected
                val productosAdapter = ProductoRedesingAdapter(localSeguido.productos) { prod ->
                    if (prod == null) {
                        listenerLocal.accept(localSeguido.local!!)
                    } else {
                        listenerProducto.accept(prod)
                    }
                }
                binding.rvProductos.adapter = productosAdapter
            } else {
                binding.rvProductos.visibility = View.GONE
                binding.layoutNoNews.visibility = View.VISIBLE
            }
            val local = localSeguido.local
            // Name, address, halo and both click listeners are set only when local is non-null;
            // otherwise name, address and both click listeners are cleared and the halo is hidden.
            local?.let {
                binding.halo.visibility = View.VISIBLE
                binding.txtLocalName.text = it.nombre
                // Listeners are replaced on every bind with ones capturing this item's local, so a
                // recycled row never reports an earlier item.
                binding.headerContainerLocalesSeguidos.setOnClickListener {
                    callListener(local)
                }
                binding.txtLocalAddress.text = it.direccion
                binding.halo.setData(
                    context,
                    it.codLocal,
                    it.logo,
                    it.nombre,
                    localSeguido.tieneHistorias == true
                )
                binding.txtStatus.setOnClickListener {
                    listenerSiguiendo.accept(local.codLocal)
                }
            } ?: run {
                // INVISIBLE keeps the halo's space, so the header keeps its size for items without
                // a local.
                binding.halo.visibility = View.INVISIBLE
                binding.txtLocalName.text = ""
                binding.txtLocalAddress.text = ""
                binding.headerContainerLocalesSeguidos.setOnClickListener(null)
                binding.txtStatus.setOnClickListener(null)
            }
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()
            // The same product check as above decides whether the shimmer layout is removed.
            if (localSeguido.productos.isNotEmpty()) {
                binding.shimmerLayout.visibility = View.GONE
            }
        }

        private fun callListener(local: LocalHeader) {
            listenerLocal.accept(local)
        }
    }
}

/*
 * Shows one image of an ad. The AnuncioAdapter comes either from the arguments written by
 * newInstance or from setData. load passes its url to Glide, which draws it into noticiaImagen
 * behind a progress placeholder. setData may run before or after the view exists, so load is
 * called from both onViewCreated and setData, and it returns early when either the item or the
 * binding is missing. A value given through setData is kept over the arguments.
 */
package com.selbezo.frontend.anuncio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.databinding.FragmentAnuncioItemBinding
import com.selbezo.entities.adapter.AnuncioAdapter
import com.bumptech.glide.Glide

class FragmentAnuncioItem : Fragment() {
    /**
     * Null means there is nothing to load yet.
     */
    private var anuncioAdapter: AnuncioAdapter? = null

    /**
     * Null until onCreateView; load and setData check it before use.
     */
    private var binding: FragmentAnuncioItemBinding? = null

    companion object {
        private const val ARG_ADAPTER = "arg_anuncio_adapter"

        fun newInstance(item: AnuncioAdapter): FragmentAnuncioItem {
            val fragment = FragmentAnuncioItem()
            val args = Bundle()
            args.putSerializable(ARG_ADAPTER, item)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SOLO si aún no se cargó por setData
        if (anuncioAdapter == null) {
            // as? yields null instead of throwing when the argument is absent or of another type.
            anuncioAdapter = arguments?.getSerializable(ARG_ADAPTER) as? AnuncioAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAnuncioItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (anuncioAdapter == null) {
            // Same fallback as in onCreate; an item set by setData in the meantime is not
            // overwritten.
            anuncioAdapter = arguments?.getSerializable(ARG_ADAPTER) as? AnuncioAdapter
        }
        load()
    }

    private fun load() {
        val item = anuncioAdapter ?: return

        // The isAdded check keeps requireContext from throwing when setData reaches a fragment
        // that is not attached.
        if (!isAdded || binding == null) return

        val request = Glide.with(requireContext())
            .asBitmap()
            .load(item.url)
            .placeholder(R.drawable.progress)
            .fitCenter()

        request.into(binding?.noticiaImagen!!)
    }

    fun setData(anuncioAdapter: AnuncioAdapter) {
        this.anuncioAdapter = anuncioAdapter

        // Without a view the item is only stored, and onViewCreated loads it later.
        if (binding != null) {
            load()
        }
    }
}

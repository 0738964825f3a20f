/*
 * Displays one image full screen, loaded by Glide from url into productoFullScreenFoto. A caller
 * may set url before the view is created; it is saved in the instance state under "url" so a
 * recreated fragment can load it again.
 */
package com.selbezo.frontend.photofullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.databinding.FragmentPhotoFullscreenBinding
import com.bumptech.glide.Glide

class FragmentPhotoFullScreen : Fragment() {
    private lateinit var binding: FragmentPhotoFullscreenBinding
    var url: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPhotoFullscreenBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved value is used only when url is still null, so a url set directly on the
        // fragment wins over the restored one.
        if (url == null) url = savedInstanceState?.getString("url")
        load()
    }

    private fun load() {

        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(if (url?.trim { it <= ' ' }?.isEmpty() == false) R.drawable.progress else R.drawable.sin_imagen)
            .into(binding.productoFullScreenFoto);
    }
}

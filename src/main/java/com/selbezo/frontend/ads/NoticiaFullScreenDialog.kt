/*
 * Shows an Anuncio full screen as a dialog. newInstance stores the ad in the arguments bundle
 * under "anuncio", and onCreateView inflates the binding. onViewCreated reads the ad back and
 * hands the binding, the ad and this dialog to AdFullScreenController, which builds the UI. The
 * close icon dismisses the dialog, and the back icon is shown and forwards to the controller only
 * for ads with several images. onStart sizes the window to 95% of screen width and full height.
 */
package com.selbezo.frontend.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selbezo.databinding.DialogNoticiaFullScreenBinding
import com.selbezo.entities.Anuncio

class NoticiaFullScreenDialog : DialogFragment() {

    private lateinit var binding: DialogNoticiaFullScreenBinding
    private lateinit var controller: AdFullScreenController
    private lateinit var anuncio: Anuncio

    companion object {
        fun newInstance(anuncio: Anuncio): NoticiaFullScreenDialog {
            val dialog = NoticiaFullScreenDialog()
            val args = Bundle()
            args.putSerializable("anuncio", anuncio)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNoticiaFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is non-null, so the dialog must be built through newInstance; a missing
        // argument throws here.
        anuncio = arguments?.getSerializable("anuncio") as Anuncio

        // Runs in onViewCreated because the controller needs both the inflated binding and the ad
        // read just above.
        controller = AdFullScreenController(binding, anuncio, requireContext(), isDialog = true, this)
        controller.setupUI()

        // ✅ Botón para cerrar
        binding.imgClose.setOnClickListener {
            dismiss()
        }

        val imagenes = anuncio.detalleImagenList
        // A null list, an empty list or a single image hides the back button; three images show
        // it.
        if (imagenes != null && imagenes.size > 1) {
            binding.imgBack.visibility = View.VISIBLE
            binding.imgBack.setOnClickListener {
                controller.handleBackPressed()
            }
        } else {
            binding.imgBack.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Example: a 1080 px wide screen gives 1026 px. This is set in onStart, when the dialog
        // and its window exist.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

/*
 * Full-screen dialog that promotes buying stories. It shows a banner image and offers a link, both
 * read from the local section of the configuration returned by Utils.getConfiguracion. The buy
 * button hands the link to any app that handles ACTION_VIEW and then closes the dialog, while the
 * close button only dismisses it.
 */
package com.selbezo.frontend.story.creation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import com.selbezo.entities.ConfigLocalField
import com.selbezo.entities.ConfiguracionGeneral
import com.selbezo.utils.Utils
import com.bumptech.glide.Glide

class DialogBuyStories : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_buy_stories, container, false)

        val configuracionGeneral: ConfiguracionGeneral = Utils.getConfiguracion(context)
        val url = configuracionGeneral.local.getConfig(ConfigLocalField.historias_banner_imgurl)
        val uri = configuracionGeneral.local.getConfig(ConfigLocalField.historias_banner_link)
        val image = view.findViewById<ImageView>(R.id.img_background)

        Glide.with(requireContext())
            .load(url)
            .placeholder(R.drawable.progress)
            .into(image)



        view.findViewById<View>(R.id.btn_buy).setOnClickListener {
            // With a null link the tap does nothing and the dialog stays open; if no app can view
            // the link, startActivity throws ActivityNotFoundException.
            uri?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                dismiss()
            }
        }

        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, after the dialog window exists, to the full display width and height
        // in pixels.
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        dialog!!.window?.setLayout(width, height)
    }
}

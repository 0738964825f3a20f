/*
 * Fills the custom layout of the history showcase tip once it is inflated: the message comes from
 * the activity's string resources, the skip control is hidden and the help view is shown.
 */
package com.selbezo.frontend

import android.view.View
import android.widget.TextView
import com.selbezo.R
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class HistoriasFancyViewInflateListener(private val redesign: ActivityMainRedesign) : OnViewInflateListener {
    override fun onViewInflated(view: View) {
        val fancyTextView = view.findViewById<TextView>(R.id.fancyViewText)
        fancyTextView.text = redesign.getString(R.string.ahora_podes_ver_tu_historial)
        view.findViewById<View>(R.id.saltarFancyView).visibility = View.GONE
        view.findViewById<View>(R.id.fancyViewHelp).visibility = View.VISIBLE
    }
}

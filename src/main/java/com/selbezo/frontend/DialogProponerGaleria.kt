/*
 * Collects a proposed store's name, address and local number in a dialog and hands them to the
 * host as a NuevaGaleria through DialogOptionListener. onAttach binds the host as the listener and
 * onDetach clears it, so delivery can only happen while the fragment is attached. The accept
 * button checks the three trimmed fields in order and stops at the first empty one with a toast;
 * only when all three are filled does it deliver the object and dismiss. The close icon and the
 * cancel text dismiss without delivering anything.
 */
package com.selbezo.frontend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import com.selbezo.entities.NuevaGaleria
import com.selbezo.interfaces.DialogOptionListener

class DialogProponerGaleria : DialogFragment() {

    private var callback: DialogOptionListener? = null
    private var activityCustom: ActivityCustom? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; otherwise attaching fails with a
        // ClassCastException that names the context.
        val listener = if (context is DialogOptionListener) context else null
        if (listener == null) {
            throw ClassCastException(context.toString() + " must implement DialogOptionListener")
        }
        callback = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View
        rootView = inflater.inflate(R.layout.dialog_proponer_galeria_rediseno, container, false)

        // Requested before the dialog's content is set, which window features require.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);

        // Fonts come from typefaces held statically on ActivityCustom; the safe call skips any
        // view missing from the layout.
        rootView.findViewById<TextView>(R.id.cancelar_galeria)?.typeface =
            ActivityCustom.trasandina_w03_medium
        rootView.findViewById<TextView>(R.id.gal_nombre)?.typeface =
            ActivityCustom.helvetica_neue_lt_std_light_condensed
        rootView.findViewById<TextView>(R.id.gal_direccion)?.typeface =
            ActivityCustom.helvetica_neue_lt_std_light_condensed
        rootView.findViewById<TextView>(R.id.gal_nro_local)?.typeface =
            ActivityCustom.helvetica_neue_lt_std_light_condensed

        rootView.findViewById<View>(R.id.img_close)
            ?.setOnClickListener {
                dismiss()
            }
        rootView.findViewById<View>(R.id.cancelar_galeria)
            ?.setOnClickListener {
                dismiss()
            }
        rootView.findViewById<View>(R.id.aceptar_galeria)
            ?.setOnClickListener {
                val nombre = rootView.findViewById<TextView>(R.id.gal_nombre)?.text.toString().trim()
                val direccion =
                    rootView.findViewById<TextView>(R.id.gal_direccion)?.text.toString().trim()
                val numero =
                    rootView.findViewById<TextView>(R.id.gal_nro_local)?.text.toString().trim()

                // Fields are checked in form order, so the toast always names the first missing
                // one.
                if (nombre.isEmpty()) {
                    Toast.makeText(context, "Falta ingresar el nombre de la tienda", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                if (direccion.isEmpty()) {
                    Toast.makeText(context, "Falta ingresar la dirección de la tienda", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                if (numero.isEmpty()) {
                    Toast.makeText(context, "Falta ingresar el número de la tienda", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }

                // Entregar la galería propuesta al listener
                val paG = NuevaGaleria()
                paG.gal_nombre = nombre
                paG.gal_direccion = direccion
                paG.gal_nro_local = numero

                // The listener receives the object before the dialog is dismissed; if there is no
                // callback, delivery is skipped and the dialog still closes.
                callback?.objeto_seleccionado(paG)

                dismiss()
            }

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Full width with wrapped height, applied in onStart once the window exists.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the dialog keeps no reference to the detached host.
        callback = null
    }
}

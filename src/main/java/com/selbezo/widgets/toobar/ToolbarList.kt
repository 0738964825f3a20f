package com.selbezo.widgets.toobar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.databinding.ToolbarListBinding
import com.selbezo.utils.Utils

/**
 * Extends ToolbarMain, so the main toolbar layout is inflated and added first and this layout is
 * added after it in the same parent
 */
class ToolbarList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ToolbarMain(context, attrs, defStyleAttr) {

    /**
     * Not attached on inflate; added as a child in init
     */
    private val binding = ToolbarListBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    init {

        addView(binding.root)

        // Reuses the camera/gallery dialog and crop flow of ToolbarMain
        binding.toolbarImageSearchList.setOnClickListener {
            openSelectionDialog()
        }

        // Obtiene las configuraciones de la plantilla, para mostrar correctamente la plataforma en buscador
        val configuracion = Utils.getConfiguracion(context)

        // Se habilita o no los botones de buscar por imagen, desde aat_app
        if (aat_app.buscadorImagenesEnabled) {
            binding.toolbarImageSearchList.visibility = View.VISIBLE
        } else {
            binding.toolbarImageSearchList.visibility =
                View.GONE
        }

        // Coloca el plan de texto del search, con el nombre de la plataforma situada correctamente
        binding.editSearchButtonList.hint = context.getString(R.string.hint_search, configuracion.app.plataforma)

    }

    /**
     * Hiding the X here also empties the search text
     */
    fun hideClose(){
        binding.autocompleteTextViewList.setText("")
        binding.closeSearchList.visibility = View.GONE
    }

    fun showClose(){
        binding.closeSearchList.visibility = View.VISIBLE
    }
}

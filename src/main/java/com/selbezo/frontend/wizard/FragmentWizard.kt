package com.selbezo.frontend.wizard

import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.databinding.ImgWizardRedesingBinding
import com.selbezo.responses.wizard.ResponseWizardItem
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class FragmentWizard : Fragment() {

    private lateinit var binding: ImgWizardRedesingBinding

    companion object {
        private const val ARG_URL_FOTO = "url_foto"
        private const val ARG_TITULO = "titulo"
        private const val ARG_POSITION = "position"
        private const val ARG_TOTAL_STEPS = "total_steps"

        fun newInstance(position: Int, item: ResponseWizardItem, totalSteps: Int): FragmentWizard {
            return FragmentWizard().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putString(ARG_TITULO, item.titulo)
                    putString(ARG_URL_FOTO, item.urlFoto)
                    putInt(ARG_TOTAL_STEPS, totalSteps)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ImgWizardRedesingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            val position = args.getInt(ARG_POSITION, 0)
            val titulo = args.getString(ARG_TITULO) ?: ""
            val urlFoto = args.getString(ARG_URL_FOTO) ?: ""
            // newInstance always stores this value, so the 5 applies only to arguments built
            // another way. A value of 0 would make the step size infinite.
            val totalSteps = args.getInt(ARG_TOTAL_STEPS, 5) // Valor por defecto si no se encuentra
            load(position, titulo, urlFoto, totalSteps)
        }
    }

    private fun load(position: Int, titulo: String, urlFoto: String, totalSteps: Int) {
        // The whole string is uppercased before HTML parsing, so tag names are uppercased as well
        // as the text.
        binding.textWizardRedesing.text = Html.fromHtml(titulo.uppercase(Locale.getDefault()))

        // Fondo dinámico según el paso actual
        binding.root.background = createDynamicWizardBackground(position, totalSteps)

        val requestOptions = RequestOptions().diskCacheStrategy(
            DiskCacheStrategy.ALL
        )
        // This sets the memory category on the shared Glide instance, so every load in the app is
        // affected, not just this image.
        Glide.get(requireContext()).setMemoryCategory(MemoryCategory.HIGH)
        Glide.with(requireContext())
            .asBitmap()
            .apply(requestOptions)
            .load(urlFoto)
            .placeholder(R.drawable.progress)
            .into(binding.imageWizardRedesing)
    }

    private fun createDynamicWizardBackground(position: Int, totalSteps: Int): LayerDrawable {
        // Calcular el incremento de Y para cada paso (86.3 unidades en total / totalSteps)
        val totalHeightIncrease = 86.3f // Subida total desde Y=150 hasta Y=63.7
        // The path runs from Y=150 up to Y=63.7 over totalSteps slices. With 5 steps each slice is
        // 17.26 units.
        val stepIncrease = totalHeightIncrease / totalSteps

        // Fondo con el color primario
        val backgroundShape = GradientDrawable()
        backgroundShape.shape = GradientDrawable.RECTANGLE
        backgroundShape.setColor(ContextCompat.getColor(requireContext(), R.color.color_primary))

        // Path base (forma que sube progresivamente)
        val basePath = Path()

        // Punto izquierdo a la altura del paso actual
        basePath.moveTo(0f, 150f - position * stepIncrease)

        // Punto derecho, un paso más arriba que el izquierdo
        // position=0 es el primer item, position=totalSteps-1 es el último item
        val currentRightY = 150f - (stepIncrease * (position + 1))
        // The edge rises one slice from left to right. With 5 steps, position 0 runs from 150 to
        // 132.74, and position 4 from 80.96 up to 63.7.
        basePath.lineTo(100f, currentRightY)

        // Esquina inferior derecha (fija en Y=200)
        basePath.lineTo(100f, 200f)

        // Esquina inferior izquierda (fija en Y=200)
        basePath.lineTo(0f, 200f)

        // Cerrar el path volviendo al punto inicial
        basePath.close()

        // Path coordinates live in a 100x200 box that is scaled to the view bounds, so the slope
        // keeps its proportions on any screen size.
        val baseShape = ShapeDrawable(PathShape(basePath, 100f, 200f))
        baseShape.paint.color = ContextCompat.getColor(requireContext(), R.color.blanco)

        // Layer order matters: the primary rectangle is drawn first and the white shape on top, so
        // the primary color shows only above the slanted edge.
        return LayerDrawable(arrayOf(backgroundShape, baseShape))
    }
}

package com.selbezo.frontend.story

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.databinding.FragmentStoryAdsDisplayBinding
import com.selbezo.databinding.GoogleAdBinding
import com.selbezo.frontend.CustomProgressDialog
import com.selbezo.responses.stories.StoryData
import com.selbezo.utils.AdsUtils
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Story page that shows one native ad under a single-segment progress bar. Its page position keys
 * the shared progress state in StoryPlayerActivity.
 */
class StoryAdFragment : Fragment(), StoriesProgressView.StoriesListener {

    /**
     * Falls back to 0 when no arguments were set. The same value is the key for savePosition and
     * restorePosition.
     */
    private val position: Int by lazy {
        arguments?.getInt(EXTRA_POSITION) ?: 0
    }
    private val storyUser: StoryData by lazy {
        arguments?.getSerializable(EXTRA_STORY_USER) as StoryData
    }

    private var counter = 0

    private lateinit var binding: FragmentStoryAdsDisplayBinding

    private var currentAD: NativeAd? = null

    var d: Dialog? = null
    private var pageViewOperator: PageViewOperator? = null
    private var onResumeCalled = false
    private var bindingAd : GoogleAdBinding? = null

    companion object {

        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_STORY_USER = "EXTRA_STORY_USER"
        /**
         * Durations are in milliseconds: 5 s for image ads and 10 s for video ads.
         */
        private const val DEFAULT_AD_IMAGE_DURATION: Long = 5000L
        private const val DEFAULT_AD_VIDEO_DURATION: Long = 10000L

        /**
         * Supplies both arguments that the lazy properties read.
         */
        fun newInstance(position: Int, story: StoryData): StoryAdFragment {
            val fragment = StoryAdFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_POSITION, position)
            bundle.putSerializable(EXTRA_STORY_USER, story)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStoryAdsDisplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resumes from the segment index saved for this page, so returning to the page keeps its
        // progress.
        counter = restorePosition()
        setUpUi()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement PageViewOperator, or this cast throws ClassCastException.
        pageViewOperator = context as PageViewOperator
    }

    override fun onDetach() {
        super.onDetach()
        pageViewOperator = null
    }

    override fun onResume() {
        super.onResume()
        onResumeCalled = true
        // Habilita el deslizamiento entre las páginas.
        pageViewOperator?.enableSwipe(true)

        // Carga el anuncio correspondiente.
        if (currentAD == null) {
            // onPause clears currentAD, so every resume requests a fresh ad.
            loadAd()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the video before destroying the ad. Nulling currentAD makes the next onResume load
        // again.
        binding.storiesProgressView.abandon()
        currentAD?.mediaContent?.videoController?.stop()
        currentAD?.destroy()
        currentAD = null
        bindingAd?.adLayout?.removeAllViews()
        bindingAd?.adLayout?.destroy()
        hideProgressDialog()
    }

    override fun onComplete() {
        pageViewOperator?.nextPageView()
    }

    override fun onPrev() {
        // Keeps counter at zero or above. With one segment, this returns whenever counter is 0.
        if (counter - 1 < 0) return
        //Establece el valor en la posición actual menos uno
        counter--
        savePosition(counter)
        binding.storiesProgressView.reverse()
        loadAd()
    }

    override fun onNext() {
        // Pasa al siguiente contenido a través de la actividad contenedora.
        (activity as PageViewOperator).nextPageView()
    }

    private fun setUpUi() {
        // Declares one segment and starts at the restored counter.
        binding.storiesProgressView.setStoriesCountDebug(1, counter)
        // This duration is replaced in loadAd and again once the ad type is known.
        binding.storiesProgressView.setAllStoryDuration(DEFAULT_AD_IMAGE_DURATION)
        binding.storiesProgressView.setStoriesListener(this)
        binding.imgClose.setOnClickListener { pageViewOperator?.close() }

        TextViewCompat.setTextAppearance(binding.storyDisplayNick, R.style.StoryDisplayNickText)
        TextViewCompat.setTextAppearance(binding.storyRecomendado, R.style.StoryDisplayRecommendText)
    }

    private fun savePosition(position: Int) {
        StoryPlayerActivity.progressState.put(this.position, position)
    }

    private fun restorePosition(): Int {
        return StoryPlayerActivity.progressState.get(this.position)
    }

    fun showProgressDialog(mensaje: String) {
        // A dialog is not shown while the activity is finishing.
        if (!requireActivity().isFinishing) {
            if (d == null) {
                d = CustomProgressDialog(context)
            }
            (d as CustomProgressDialog).setMensaje(mensaje)
            d?.show()
        }
    }

    fun hideProgressDialog() {
        if (d != null
        ) {
            // Dismisses only when the activity is neither finishing nor destroyed, and only if the
            // dialog is showing.
            if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                if (d!!.isShowing) {
                    d?.dismiss()
                }
            }
        }
    }

    private fun loadAd() {
        // The bar starts with the video duration before an ad exists. displayNativeAdGoogle later
        // sets 5000 ms for image ads.
        binding.storiesProgressView.setAllStoryDuration(DEFAULT_AD_VIDEO_DURATION)
        binding.storiesProgressView.startStories(0)
        loadAdGoogle()
    }

    private fun loadAdGoogle() {
        // Muestra el nick del usuario.
        binding.storyDisplayNick.text = storyUser.nombre
        // Obtiene el id del bloque de anuncios.
        val idBloqueAnuncio: String = storyUser.meta?.idBloqueAnuncios ?: ""
        // Obtiene el anuncio de Google con su ID.
        currentAD = AdsUtils.getAd(context!!, idBloqueAnuncio)
        // With no ad available, the page is skipped through the host.
        if (currentAD != null) {
            // Muestra el ad con el framework de google ads.
            displayNativeAdGoogle(currentAD!!)
        } else {
            onNext()
        }
    }

    private fun displayNativeAdGoogle(ad: NativeAd) {
        // Inflates Layout
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent so it can be inserted at index 0 below.
        bindingAd = GoogleAdBinding.inflate(layoutInflater)
        // Crea un conjunto de restricciones que define el diseño del video de los
        // anuncios sobre el contenedor.
        val constraintSet = ConstraintSet()
        // Genera un ID único.
        bindingAd!!.adLayout.setId(View.generateViewId())
        // Start adContainer at index 0 so it is drawn behind other elements.
        binding.container.addView(bindingAd!!.root, 0)
        // Cloned after addView so the set includes the new child. It pins that child's top to the
        // container's top.
        constraintSet.clone(binding.container)
        val adContainerId: Int = bindingAd!!.root.id
        constraintSet.connect(
            adContainerId,
            ConstraintSet.TOP,
            binding.container.id,
            ConstraintSet.TOP,
            0
        )
        constraintSet.applyTo(binding.container)

        // Adapta el tamaño de la imagen al contenedor manteniendo centrada.
        bindingAd!!.adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        // Enlaza la vista con el anuncio
        bindingAd!!.adLayout.setMediaView(bindingAd!!.adMedia)
        bindingAd!!.adLayout.findViewById<TextView>(R.id.ad_headline).text = ad.headline
        ad.mediaContent?.let {
            bindingAd!!.adLayout.findViewById<MediaView>(R.id.ad_media).mediaContent =
                it
        }
        // Adapta el tamaño de la vista de medios al contenedor manteniendo al centro.
        bindingAd!!.adLayout.findViewById<MediaView>(R.id.ad_media)
            .setImageScaleType(ImageView.ScaleType.CENTER)
        // Lo vincula con el conjunto de datos del anuncio nativo.
        bindingAd!!.adLayout.setNativeAd(ad)
        // Determina si el contenido del anuncio es un video.
        val isVideoAd: Boolean = if (ad.mediaContent?.hasVideoContent() == true) {
            true
        } else {
            false
        }
        if (ad.body == null) {
            bindingAd!!.adBody.visibility = View.GONE
        } else {
            bindingAd!!.adBody.visibility = View.VISIBLE
            bindingAd!!.adBody.text = ad.body
        }
        if (ad.icon == null) {
            bindingAd!!.adAppIcon.visibility = View.GONE
        } else {
            bindingAd!!.adAppIcon.setImageDrawable(ad.icon?.drawable)
            bindingAd!!.adAppIcon.visibility = View.VISIBLE
        }
        if (ad.price == null) {
            bindingAd!!.adPrice.visibility = View.GONE
        } else {
            bindingAd!!.adPrice.visibility = View.VISIBLE
            bindingAd!!.adPrice.text = ad.price
        }
        if (ad.store == null) {
            bindingAd!!.adStore.visibility = View.GONE
        } else {
            bindingAd!!.adStore.visibility = View.VISIBLE
            bindingAd!!.adStore.text = ad.store
        }
        if (ad.starRating == null) {
            bindingAd!!.adStars.visibility = View.GONE
        } else {
            bindingAd!!.adStars.rating = ad.starRating!!.toFloat()
            bindingAd!!.adStars.visibility = View.VISIBLE
        }
        if (ad.advertiser == null) {
            // The advertiser line is always visible and falls back to "AD".
            bindingAd!!.adAdvertiser.text =
                "AD" // Si no hay un anunciante se muestra por defecto la palabra AD
            bindingAd!!.adAdvertiser.visibility = View.VISIBLE
        } else {
            bindingAd!!.adAdvertiser.text = ad.advertiser
            bindingAd!!.adAdvertiser.visibility = View.VISIBLE
        }
        // Los botones mediaBlock Left y mediablockRight permiten volver hacia atras
        // o avanzar al siguiente contenido.
        bindingAd!!.adMediaBlockLeft.setOnClickListener { pageViewOperator?.backPageView() }
        bindingAd!!.adMediaBlockRight.setOnClickListener { pageViewOperator?.nextPageView() }
        // Lanza el temporizador dependiendo del tipo de anuncio.
        if (isVideoAd) {
            // Si se trata de un video deja que se desarrolle el video antes de programar
            // el tiempo para el siguiente contenido.
            binding.storiesProgressView.setAllStoryDuration(DEFAULT_AD_VIDEO_DURATION)
        } else {
            // En cambio si es una imagen entonces lanza antes el siguiente item.
            binding.storiesProgressView.setAllStoryDuration(DEFAULT_AD_IMAGE_DURATION)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If onPause already ran, currentAD is null here and only the layout cleanup repeats.
        currentAD?.mediaContent?.videoController?.stop()
        currentAD?.destroy()
        currentAD = null
        bindingAd?.adLayout?.removeAllViews()
        bindingAd?.adLayout?.destroy()
    }
}

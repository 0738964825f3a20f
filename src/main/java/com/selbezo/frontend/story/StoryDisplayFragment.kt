/*
 * Shows one StoryData's list of items one at a time, switching between a product view and a
 * created view as a StoriesProgressView steps through them. The progress view's onNext, onPrev and
 * onComplete callbacks move counter, save it in StoryPlayerActivity.progressState under this
 * page's position and redraw the current item. The host activity must implement PageViewOperator:
 * it receives page changes, close requests, swipe enabling and watched notifications. Pressing on
 * the tap areas pauses playback and releasing resumes it, and a tap at either end of the list
 * hands control to the neighbouring page. The options menu leads to a report flow that checks the
 * user's profile, fetches grouped report reasons over Retrofit and opens DialogDenunciaStory.
 */
package com.selbezo.frontend.story

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.selbezo.R
import com.selbezo.databinding.FragmentStoryDisplayBinding
import com.selbezo.entities.DenunciaTipoAgrupados
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.ActivityPerfilRedesing
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.frontend.registro.ActivityLoginUsuario
import com.selbezo.frontend.story.type.StoryCreatedView
import com.selbezo.responses.stories.ResponseStoryGetDenunciaTipoAgrupados
import com.selbezo.responses.stories.StoryData
import com.selbezo.responses.stories.StoryDataItem
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.utils.story.OnSwipeTouchListener
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryDisplayFragment : Fragment(), StoriesProgressView.StoriesListener {

    /**
     * Page index in the host, used as the key into progressState; it falls back to 0 when no
     * arguments are set.
     */
    private val position: Int by lazy { arguments?.getInt(EXTRA_POSITION) ?: 0 }
    /**
     * Must be supplied through newInstance, because the non-null cast fails when the argument is
     * absent.
     */
    private val storyUser: StoryData by lazy {
        arguments?.getSerializable(EXTRA_STORY_USER) as StoryData
    }
    /**
     * Read lazily on first use, which happens in onViewCreated, and itemList must be non-null
     * there.
     */
    private val stories: List<StoryDataItem> by lazy { storyUser.itemList!! }

    lateinit var binding: FragmentStoryDisplayBinding
    private var pressTime = 0L
    /**
     * Press-length threshold in milliseconds that onTouchView uses to decide its return value on
     * release.
     */
    var limit = 5000L
    /**
     * Index into stories of the item on screen; restorePosition sets it before the first draw.
     */
    var counter = 0
    /**
     * Stays false until the first onResume, so resumeCurrentStory cannot restart progress that
     * startStories has not begun yet.
     */
    private var onResumeCalled = false
    private lateinit var pageViewOperator: PageViewOperator
    /**
     * Request code for the profile screen opened from showUserNoLogged.
     */
    private val ACTIVITY_PERFIL = 1
    /**
     * Kept as a field so a second menu tap can find and dismiss a popup that is still showing.
     */
    var popup: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoryDisplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before updateStory and setUpUi so the first item drawn and the progress bar's
        // starting segment both match the saved index.
        counter = restorePosition()
        updateStory()
        setUpUi()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement PageViewOperator, or the cast throws at attach time; the
        // isInitialized checks elsewhere cover calls made before attach.
        pageViewOperator = context as PageViewOperator
    }

    override fun onResume() {
        super.onResume()
        onResumeCalled = true
        // The current item is reported again on every resume, including returning to this page
        // from another one.
        addToWatched()
        if (::pageViewOperator.isInitialized) {
            pageViewOperator.enableSwipe(true)
        }
        // A non-zero counter starts the bar at that segment, so with counter 2 playback begins on
        // the third item.
        if (counter == 0)
            binding.storiesProgressView.startStories()
        else
            binding.storiesProgressView.startStories(counter)
    }

    /**
     * Reports to the host whichever view holds the current item: the product view when its story
     * equals stories[counter], otherwise the created view's story if it has one.
     */
    private fun addToWatched() {
        // The product view is reported only while its story is the current item. Its story stays
        // set after switching to a seller item.
        if (binding.productStory.story != null && binding.productStory.story == stories.getOrNull(counter)) {
            if (::pageViewOperator.isInitialized)
                pageViewOperator.storyWatched(binding.productStory.story!!)
        } else {
            if (binding.createdStory.story != null)
                if (::pageViewOperator.isInitialized)
                    pageViewOperator.storyWatched(binding.createdStory.story!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // abandon stops the progress view; onResume starts it again from counter.
        binding.storiesProgressView.abandon()
    }

    /**
     * Called after the last segment finishes, and moves the host on to the next page.
     */
    override fun onComplete() {
        if (::pageViewOperator.isInitialized)
            pageViewOperator.nextPageView()
    }

    override fun onPrev() {
        // On the first item nothing happens here; the tap handler calls backPageView for that case
        // instead.
        if (counter - 1 < 0)
            return
        counter -= 1
        // Saving before redrawing lets a later visit to this page resume at the same item.
        savePosition(counter)
        updateStory()
        addToWatched()
    }

    override fun onNext() {
        // With three stories and counter 2, the check 3 <= 3 returns at once, so the index never
        // passes the last item.
        if (stories.size <= counter + 1)
            return
        counter += 1
        savePosition(counter)
        updateStory()
        addToWatched()

    }

    private fun updateStory() {
        // A saved index at or past the end of the list finishes the host activity instead of
        // indexing out of range.
        if (counter >= stories.size) {
            activity?.finish()
            return
        }
        // A tipo that matches neither constant leaves both views unchanged, but the analytics call
        // below still runs.
        if (stories[counter].tipo.equals(TYPE_STORY_PRODUCT)) {
            // The story is assigned before loadStory runs on the UI thread, so the view reads the
            // new item.
            binding.productStory.story = stories[counter]
            activity?.runOnUiThread {
                binding.createdStory.visibility = View.GONE
                binding.productStory.visibility = View.VISIBLE

                binding.productStory.loadStory()
                binding.productStory.requestLayout()
            }
        } else if (stories[counter].tipo.equals(TYPE_STORY_VENDEDOR)) {
            // The callback is replaced on every seller item: onFollowing pauses the progress and
            // onFollow resumes it.
            binding.createdStory.callback = object : StoryCreatedView.CallbackStoryCreated {
                override fun onFollowing() {
                    pauseCurrentStory()
                }

                override fun onFollow() {
                    resumeCurrentStory()
                }
            }
            binding.createdStory.story = stories[counter]
            // The created view also receives the owner's codLocal from the StoryData.
            binding.createdStory.codLocal = storyUser.codLocal
            activity?.runOnUiThread {
                binding.productStory.visibility = View.GONE
                binding.createdStory.visibility = View.VISIBLE

                binding.createdStory.loadStory()
                binding.createdStory.requestLayout()

            }
        }
        // Logged on every display, so stepping back to an item logs it again.
        AnalyticsService.showStory(context,stories[counter].id,stories[counter].tipo)
        //Preloading posterior
        preLoadNextStory(1)
    }

    /**
     * Warms Glide's disk cache with the thumbnail and full photo of the item `next` places ahead;
     * with next = 1 on the last item the index check skips it. Each call also raises the shared
     * Glide instance's memory category to HIGH.
     */
    private fun preLoadNextStory(next:Int) {
        //Preloading posterior
        if (counter + next < stories.size) {
            val data = stories[counter + next]
            val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.get(requireContext()).setMemoryCategory(MemoryCategory.HIGH)
            Glide.with(this)
                .load(data.fotoThumbUrl)
                .apply(options)
                .preload()
            Glide.with(this)
                .load(data.fotoUrl)
                .apply(options)
                .preload()
        }
    }

    private fun setUpUi() {
        // One listener serves both tap areas, and onClick tells them apart by reference identity.
        val onTouchListener1 = object : OnSwipeTouchListener(requireActivity()) {

            override fun onSwipeTop() {

            }

            // A downward swipe closes the whole player through the host.
            override fun onSwipeBottom() {
                if (::pageViewOperator.isInitialized)
                    pageViewOperator.close()
            }

            override fun onClick(view: View) {
                if (view === binding.next) {
                    // On the last item a tap moves to the next page; otherwise skip makes the
                    // progress view call onNext.
                    if (counter == stories.size - 1) {
                        if (::pageViewOperator.isInitialized)
                            pageViewOperator.nextPageView()
                    } else {
                        binding.storiesProgressView.skip()
                    }
                } else if (view === binding.previous) {
                    // On the first item a tap goes back a page; otherwise reverse makes the
                    // progress view call onPrev.
                    if (counter == 0) {
                        if (::pageViewOperator.isInitialized)
                            pageViewOperator.backPageView()
                    } else {
                        binding.storiesProgressView.reverse()
                    }
                }
            }

            override fun onLongClick() {

                // The overlay fades out during a long press, and the ACTION_UP branch brings it
                // back.
                hideStoryOverlay()
            }

            override fun onTouchView(view: View, event: MotionEvent): Boolean {
                super.onTouchView(view, event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The press start time is recorded and playback pauses at once, so holding
                        // a finger down freezes the item.
                        pressTime = System.currentTimeMillis()
                        pauseCurrentStory()
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        showStoryOverlay()
                        resumeCurrentStory()
                        // Consumes the release only when the press lasted longer than limit: with
                        // limit 5000, a 6000 ms hold returns true and a 300 ms tap returns false.
                        return limit < System.currentTimeMillis() - pressTime
                    }
                }
                return false;
            }
        }
        binding.previous.setOnTouchListener(onTouchListener1)
        binding.next.setOnTouchListener(onTouchListener1)
        // Tells the bar how many segments to draw and which one is current.
        binding.storiesProgressView.setStoriesCountDebug(stories.size, counter)
        // Every item gets the same 5000 ms segment.
        binding.storiesProgressView.setAllStoryDuration(5000L)
        binding.storiesProgressView.setStoriesListener(this)
        TextViewCompat.setTextAppearance(binding.storyDisplayNick, R.style.StoryDisplayNickText)
        TextViewCompat.setTextAppearance(binding.txtStoryCapLettersFrag, R.style.StoryDisplayLetterText)
        TextViewCompat.setTextAppearance(binding.storyRecomendado, R.style.StoryDisplayRecommendText)
        binding.storyDisplayNick.text = storyUser.nombre


        // With no logo URL the round picture is hidden and logoAlt is shown as text in its place.
        if(storyUser.logoUrl != null){
            Glide.with(this)
                .load(storyUser.logoUrl)
                .circleCrop()
                .into(binding.storyDisplayProfilePicture)
            binding.txtStoryCapLettersFrag.visibility = View.GONE
        } else {
            binding.txtStoryCapLettersFrag.text = storyUser.logoAlt
            binding.txtStoryCapLettersFrag.visibility = View.VISIBLE
            binding.storyDisplayProfilePicture.visibility = View.GONE

        }


        if (storyUser.recomendado) {
            binding.storyRecomendado.visibility = View.VISIBLE
        } else {
            binding.storyRecomendado.visibility = View.GONE
        }

        binding.layoutLogo.setOnClickListener {
            verTienda()
        }
        binding.storyDisplayNick.setOnClickListener {
            verTienda()
        }
        binding.imgClose.setOnClickListener {
            if (::pageViewOperator.isInitialized)
                pageViewOperator.close()
        }

        binding.btnMenu.setOnClickListener {
            // Paused before the popup opens; the popup's dismiss listener resumes playback.
            pauseCurrentStory()
            showOptionsMenu()
        }
    }

    private fun showOptionsMenu() {
        // A popup that is still showing is dismissed and playback resumed, but a new popup is
        // built and shown after this anyway.
        if (popup != null) {
            if (popup!!.isShowing) {
                popup!!.dismiss()
                resumeCurrentStory()
            }
        }

        val layoutInflater = LayoutInflater.from(context)
        val popupMenu = layoutInflater.inflate(R.layout.popup_layout, null) as LinearLayout



        // Builds the single "Reportar" row that the popup contains.
        class ReportRow {
            private val inflater = LayoutInflater.from(context)
            private val convertView: View = inflater.inflate(R.layout.string_item, null, false)

            fun getView(position: Int): View? {
                val tvText = convertView.findViewById<TextView>(R.id.value)
                tvText.typeface = ActivityCustom.helvetica_neue_lt_std_light_condensed
                tvText.text = "Reportar"
                val imageView = convertView.findViewById<ImageView>(R.id.img)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_icono_eliminar_svg))

                // Dismissing first fires the dismiss listener, which resumes playback, and then
                // the report targets the item that is current at click time.
                convertView.setOnClickListener {
                    popup!!.dismiss()
                    report(stories[counter])
                }
                convertView.findViewById<View>(R.id.separador).visibility = View.VISIBLE
                return convertView
            }
        }

        popupMenu.addView(ReportRow().getView(1))
        popup = PopupWindow(context)
        popup!!.contentView = popupMenu
        popup!!.isOutsideTouchable = true
        popup!!.isFocusable = true
        popup!!.showAsDropDown(binding.btnMenu)

        // The listener is attached after the popup is shown, and any later dismissal, by an
        // outside touch or by the row, resumes playback.
        popup?.setOnDismissListener { resumeCurrentStory() }
    }

    /**
     * A seller profile gets an information dialog and no request; a buyer whose email is validated
     * gets the reason list from the server; any other case goes to showUserNoLogged.
     */
    private fun report(storyDataItem: StoryDataItem) {
        val userVendedor = UserVendedor.getInstance()
        val userVendedorProfile = userVendedor.profile

        val userComprador = UserComprador.getInstance()
        val userCompradorProfile = userComprador.profile

        if (userVendedorProfile != null) {
            Utils.showCustomDialog(
                requireActivity().supportFragmentManager,
                getString(R.string.story_calification_seller_title),
                getString(R.string.story_calification_seller_message),
                getString(R.string.aceptar), null, R.drawable.dialog_error, true,
                null
            )
            return
        }
        // The progress dialog assumes the host activity is an ActivityCustom.
        if (userCompradorProfile != null && userCompradorProfile.emailValidado) {
            if (activity != null) {
                (activity as ActivityCustom).showProgressDialog("Un momento")
            }
            val deviceID = Utils.getDeviceId(activity)
            val oldClave = Utils.getOldClave(activity)
            // The request carries the access token, tenant, device id and stored old key taken
            // from the utilities.
            ApiUtils.getApiService().getDenunciaHistoriasTipoAgrupados(
                AccessUtils.accessToken,
                Utils.getTenant(),
                deviceID,
                oldClave
            ).enqueue(
                object : Callback<ResponseStoryGetDenunciaTipoAgrupados> {
                    override fun onResponse(
                        call: Call<ResponseStoryGetDenunciaTipoAgrupados>,
                        response: Response<ResponseStoryGetDenunciaTipoAgrupados>
                    ) {
                        if (activity != null) {
                            (activity as ActivityCustom).hideProgressDialog()
                        }
                        // Responses with any status other than 200 only hide the progress dialog
                        // and show no message.
                        if (response.code() == 200) {
                            val responseStory = response.body()
                            if (responseStory != null) {
                                if (responseStory.errorCode == 0) {
                                    // With errorCode 0 the data list is assumed non-null.
                                    val listTipos = responseStory.data!!
                                    if (listTipos.size == 0) {
                                        // An empty reason list only shows a toast and resumes
                                        // playback, with no dialog.
                                        Toast.makeText(
                                            context,
                                            "No hay motivos cargados",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        resumeCurrentStory()
                                    } else {
                                        // Passes the reasons and the reported item's id to the
                                        // selection dialog.
                                        abrirDialogSeleccionDenunciaTipo(
                                            responseStory.data!!,
                                            storyDataItem.id
                                        )
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        responseStory.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    Utils.getErrorGenerico(context),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseStoryGetDenunciaTipoAgrupados>,
                        t: Throwable
                    ) {
                        // On a network failure the progress dialog is hidden, and the toast is
                        // shown only while the fragment still has a context.
                        if (activity != null) {
                            (activity as ActivityCustom).hideProgressDialog()
                        }
                        if (context != null)
                            Toast.makeText(context, getString(R.string.sin_conexion), Toast.LENGTH_SHORT)
                                .show()
                    }
                }
            )
            return
        }
        showUserNoLogged()
    }

    private fun showUserNoLogged() {
        val userComprador = UserComprador.getInstance()
        val userCompradorProfile = userComprador.profile

        // A profile with an unvalidated email gets the "not validated" message and a validate
        // button; no profile gets the "not logged in" message and a login button.
        Utils.showCustomDialog(
            requireActivity().supportFragmentManager,
            getString(R.string.calificacion_no_validado_title),
            getString(if (userCompradorProfile != null && !userCompradorProfile.emailValidado) R.string.story_calification_no_validado_message else R.string.story_calification_no_logueado_message),
            getString(if (userCompradorProfile != null) R.string.calificar_dialog_validar else R.string.calificar_dialog_login),
            getString(R.string.cancelar),
            R.drawable.dialog_info,
            true,
            object :
                CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    // The profile screen starts from the fragment with ACTIVITY_PERFIL, while
                    // login starts from the activity with code 0, so that result goes to the
                    // activity.
                    if (userCompradorProfile != null) {
                        startActivityForResult(Intent(activity,
                            ActivityPerfilRedesing::class.java), ACTIVITY_PERFIL)
                    } else {
                        activity!!.startActivityForResult(Intent(
                            activity,
                            ActivityLoginUsuario::class.java
                        ), 0)
                    }
                }

                override fun onSecondaryOptionClicked() {

                }

                override fun onThirdOptionClicked() {

                }

                override fun onClose() {

                }

            })
    }

    /**
     * The dialog reads the story id and the reason groups from the keys "storyID" and "tipos", and
     * the child fragment manager ties it to this fragment.
     */
    private fun abrirDialogSeleccionDenunciaTipo(tipos: ArrayList<DenunciaTipoAgrupados>, storyID:Long) {
        val dialog = DialogDenunciaStory()
        val bundle = Bundle()
        bundle.putLong("storyID",storyID)
        bundle.putParcelableArrayList("tipos", tipos)
        dialog.arguments = bundle
        dialog.show(childFragmentManager,null)
    }

    private fun showStoryOverlay() {
        // Only animates from fully hidden; an overlay caught mid-fade is left as it is.
        if (binding.storyOverlay.alpha != 0F) return

        binding.storyOverlay.animate()
            .setDuration(100)
            .alpha(1F)
            .start()
    }

    private fun hideStoryOverlay() {
        // Only fades an overlay that is fully shown, so repeated long presses do not restart the
        // animation.
        if (binding.storyOverlay.alpha != 1F) return

        binding.storyOverlay.animate()
            .setDuration(200)
            .alpha(0F)
            .start()
    }

    /**
     * progressState is shared across pages in StoryPlayerActivity: the key is this page's position
     * and the value is the item index.
     */
    private fun savePosition(postion: Int) {
        StoryPlayerActivity.progressState.put(position, postion)
    }

    /**
     * Read once in onViewCreated to pick the starting item.
     */
    private fun restorePosition(): Int {
        return StoryPlayerActivity.progressState.get(position)
    }

    fun pauseCurrentStory() {
        binding.storiesProgressView.pause()
    }

    fun resumeCurrentStory() {
        // Before the first onResume this does nothing, which keeps popup or dialog callbacks from
        // starting playback early.
        if (onResumeCalled) {
            showStoryOverlay()
            binding.storiesProgressView.resume()
        }
    }

    private fun verTienda() {
        // Opens ActivityTabs for the store whose idLocal is the story owner's codLocal, after
        // AndroidUtils.goToLocal has prepared the intent.
        val intent = Intent(context, ActivityTabs::class.java)
        val parametrosBusqueda = ParametrosBusqueda()
        parametrosBusqueda.idLocal = storyUser.codLocal
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), parametrosBusqueda)
        AndroidUtils.goToLocal(
            intent,
            null,
            null,
            true,
            null,
            null,
            null,
            false,
            null,
            null,
            null
        )
        startActivity(intent)
    }

    companion object {
        const val TYPE_STORY_PRODUCT = "producto"
        const val TYPE_STORY_VENDEDOR = "vendedor"
        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_STORY_USER = "EXTRA_STORY_USER"

        /**
         * Stores the page position and StoryData in the arguments that the lazy properties read
         * after creation.
         */
        fun newInstance(position: Int, story: StoryData, isSeller: Boolean = false) =
            StoryDisplayFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_POSITION, position)
                    putSerializable(EXTRA_STORY_USER, story)
                }
            }
    }
}

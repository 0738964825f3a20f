/*
 * Plays one seller's stories inside a paged story player. The arguments carry this page's position
 * and the seller's StoryData, and counter indexes the story shown from its item list.
 * StoriesProgressView times each story and calls back into onNext, onPrev and onComplete; those
 * calls move counter, save it in the activity's shared progressState under this page's position,
 * and redraw productStory. Touches on the previous and next areas pause playback on press and
 * resume it on release, and at either end of the list they hand control to the PageViewOperator
 * host. The options menu can delete the current story through the API and posts a sticky
 * StoryEvent when that succeeds.
 */
package com.selbezo.frontend.story.seller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.databinding.FragmentStorySellerDisplayBinding
import com.selbezo.entities.adapter.StoryEvent
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.story.PageViewOperator
import com.selbezo.frontend.story.StoriesProgressView
import com.selbezo.frontend.story.creation.EditImageActivity
import com.selbezo.responses.NewResponse
import com.selbezo.responses.stories.StoryData
import com.selbezo.responses.stories.StoryDataItem
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.utils.story.OnSwipeTouchListener
import com.selbezo.ws.ApiServiceVendedor
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements StoriesListener so the progress bar's segment callbacks come back to this fragment.
 */
class StorySellerDisplayFragment : Fragment(), StoriesProgressView.StoriesListener {

    /**
     * Index of the story on screen. onPrev and onNext check bounds before changing it, so it stays
     * within 0 until stories.size - 1.
     */
    internal var counter = 0

    /**
     * This page's index in the player, used as the key into progressState. It falls back to 0 when
     * there are no arguments.
     */
    private val position: Int by lazy { arguments?.getInt(EXTRA_POSITION) ?: 0 }

    var popup: PopupWindow? = null

    /**
     * The cast is non-null, so reading this without the EXTRA_STORY_USER argument throws.
     */
    private val storyUser: StoryData by lazy { arguments?.getSerializable(EXTRA_STORY_USER) as StoryData }

    /**
     * The !! throws on first access if the seller has no item list.
     */
    internal val stories: List<StoryDataItem> by lazy { storyUser.itemList!! }

    /**
     * Minimum press length in milliseconds for ACTION_UP to consume the touch. It matches the
     * per-story duration set in setUpUi.
     */
    internal val limit = 5000L
    internal var pressTime = 0L

    /**
     * Assigned in onAttach from the hosting context. All navigation out of this page goes through
     * it.
     */
    internal var pageViewOperator: PageViewOperator? = null

    /**
     * Set in onResume and never cleared in this class. It keeps resumeCurrentStory from resuming
     * the progress view before startStories has run.
     */
    private var onResumeCalled = false

    lateinit var binding: FragmentStorySellerDisplayBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStorySellerDisplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the index before updateStory and setUpUi run, because both read counter.
        counter = restorePosition()
        updateStory()
        setUpUi()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement PageViewOperator.
        pageViewOperator = context as PageViewOperator
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        onResumeCalled = true

        pageViewOperator?.enableSwipe(true)

        // A saved index restarts playback at that segment. For example, counter 2 starts at the
        // third story instead of the first.
        if (counter == 0) {
            binding.storiesProgressView.startStories()
        } else {
            binding.storiesProgressView.startStories(counter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the progress timers while the page is off screen. onResume starts them again from
        // counter.
        binding.storiesProgressView.abandon()
    }

    /**
     * Called once the progress view has run past its last segment, so the player moves on to the
     * next seller's page.
     */
    override fun onComplete() {
        pageViewOperator?.nextPageView()
    }

    override fun onPrev() {
        // Already at the first story, so there is nothing earlier to show.
        if ((counter - 1) < 0) return
        --counter
        savePosition(counter)
        updateStory()
    }

    override fun onNext() {
        // With 3 stories and counter 2, the check is 3 <= 3, so the call returns and counter stays
        // at the last index.
        if (stories.size <= counter + 1) return
        ++counter
        savePosition(counter)
        updateStory()
    }

    /**
     * Binds the current item, records a view event for it, reloads the view on the UI thread, and
     * then warms the cache for the next item.
     */
    private fun updateStory() {
        binding.productStory.story = stories[counter]
        AnalyticsService.showStory(context, stories[counter].id,  stories[counter].tipo)

        activity?.runOnUiThread {
            binding.productStory.loadStory()
            binding.productStory.requestLayout()
        }

        preLoadNextStory(1)
    }

    /**
     * Preloads only when the target index exists. With 5 stories and counter 4, itemPos is 5, so
     * nothing loads. Both the thumbnail and the full image go into Glide's caches. The memory
     * category change applies to Glide globally, not only to this fragment.
     */
    private fun preLoadNextStory(next: Int) {
        val itemPos = counter + next
        if (itemPos < stories.size) {
            val item = stories[itemPos]
            val options: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.get(requireContext()).setMemoryCategory(MemoryCategory.HIGH)

            Glide.with(this)
                .load(item.fotoThumbUrl)
                .apply(options)
                .preload()

            Glide.with(this)
                .load(item.fotoUrl)
                .apply(options)
                .preload()
        }
    }

    private fun setUpUi() {
        // One listener serves both tap areas, and onClick tells them apart by comparing the view.
        val onTouchListener = object : OnSwipeTouchListener(requireActivity()) {

            override fun onSwipeBottom() {
                pageViewOperator?.close()
            }

            override fun onSwipeTop() {}

            override fun onClick(v: View) {
                when (v) {
                    binding.next -> {
                        // On the last story, a tap on next leaves for the following page.
                        // Otherwise the progress view skips ahead within this seller's stories.
                        if (counter == (stories.size - 1)) {
                            pageViewOperator?.nextPageView()
                        } else {
                            binding.storiesProgressView.skip()
                        }
                    }

                    binding.previous -> {
                        // Mirrors the next area: at the first story the player goes back a page,
                        // otherwise the progress view reverses.
                        if (counter == 0)
                            pageViewOperator?.backPageView()
                        else
                            binding.storiesProgressView.reverse()
                    }
                }
            }

            override fun onLongClick() {
                hideStoryOverlay()
            }

            override fun onTouchView(v: View, event: MotionEvent): Boolean {
                // The base class still gets every event before this switch.
                super.onTouchView(v, event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stores the press start for the duration check on ACTION_UP and pauses
                        // playback. Returning false leaves the event unconsumed.
                        pressTime = System.currentTimeMillis()
                        pauseCurrentStory()
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        // Restores the overlay that a long press may have hidden, then resumes
                        // playback. A 6000 ms hold gives 5000 < 6000, so the release is consumed.
                        showStoryOverlay()
                        resumeCurrentStory()
                        // Consumes the touch only when it was held longer than the limit
                        return limit < System.currentTimeMillis() - pressTime
                    }
                }
                return false
            }

        }

        binding.previous.setOnTouchListener(onTouchListener)
        binding.next.setOnTouchListener(onTouchListener)

        // Gives the progress view the segment count and the restored start index. Each segment
        // then lasts 5000 ms.
        binding.storiesProgressView.setStoriesCountDebug(stories.size, counter)
        binding.storiesProgressView.setAllStoryDuration(5000L)
        binding.storiesProgressView.setStoriesListener(this)

        binding.storyDisplayNick.setText(storyUser.nombre)

        // Shows the logo as a circle when one exists. Otherwise it hides the picture and shows the
        // logoAlt text in its place.
        if (storyUser.logoUrl != null) {
            Glide.with(this)
                .load(storyUser.logoUrl)
                .circleCrop()
                .into(binding.storyDisplayProfilePicture)
            binding.txtStoryCapLettersFrag.setVisibility(View.GONE)
        } else {
            binding.txtStoryCapLettersFrag.setText(storyUser.logoAlt)
            binding.txtStoryCapLettersFrag.setVisibility(View.VISIBLE)
            binding.storyDisplayProfilePicture.setVisibility(View.GONE)
        }

        if (!storyUser.recomendado) {
            binding.storyRecomendado.setVisibility(View.GONE)
        } else {
            binding.storyRecomendado.setVisibility(View.VISIBLE)
        }

        binding.layoutLogo.setOnClickListener {
            verTienda()
        }
        binding.storyDisplayNick.setOnClickListener {
            verTienda()
        }
        binding.imgClose.setOnClickListener {
            pageViewOperator?.close()
        }
        // This cast throws if the fragment is hosted by any other activity. When uploading is
        // allowed, tapping opens EditImageActivity and closes the player.
        if ((activity as StoryPlayerSellerActivity).getAvailableToUpload()) {
            binding.containerAddStory.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_round_story
                )
            )
            binding.containerAddStory.setOnClickListener {
                val intent = Intent(context, EditImageActivity::class.java)
                context?.startActivity(intent)
                activity?.finish()
            }
        } else {
            binding.containerAddStory.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_round_story_disabled))
        }

        // Pauses playback while the menu is open. Dismissing the popup resumes it through the
        // dismiss listener.
        binding.btnMenu.setOnClickListener {
            pauseCurrentStory()
            showOptionsMenu()
        }
    }

    /**
     * If an earlier popup is still showing, it is dismissed and playback resumed before a new
     * popup replaces it. The delete row is greyed when the current story is not eliminable, but it
     * still reacts to taps.
     */
    private fun showOptionsMenu() {
        if (popup?.isShowing == true) {
            popup?.dismiss()
            resumeCurrentStory()
        }

        val popupView =
            LayoutInflater.from(context).inflate(R.layout.popup_layout, null) as LinearLayout

        val item1 = LayoutInflater.from(context).inflate(R.layout.string_item, null, false)
        item1.findViewById<TextView>(R.id.value).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed)
        item1.findViewById<TextView>(R.id.value).setText("Eliminar")
        item1.findViewById<ImageView>(R.id.img).setVisibility(View.GONE)
        if (!stories[counter].eliminable) {
            item1.findViewById<LinearLayout>(R.id.container).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.precio_grisado))
        }

        item1.setOnClickListener {
            // The row is only visible inside the popup assigned further down, so popup is set by
            // the time this runs.
            popup!!.dismiss()
            resumeCurrentStory()

            // Eliminable stories go to the API. Any other story only gets a warning dialog whose
            // callbacks do nothing.
            if (stories[counter].eliminable) {
                deleteStory(stories[counter])
            } else {
                Utils.showCustomDialog(
                    activity?.supportFragmentManager,
                    getString(R.string.story_delete_error_title),
                    getString(R.string.story_delete_warning_message),
                    getString(R.string.aceptar),
                    null,
                    R.drawable.dialog_error,
                    true,
                    object : CustomDialogFragment.ICustomDialogCallback {
                        override fun onClose() {}

                        override fun onPrimaryOptionClicked() {}

                        override fun onSecondaryOptionClicked() {}

                        override fun onThirdOptionClicked() {}
                    })
            }
        }
        item1.findViewById<View>(R.id.separador).setVisibility(View.VISIBLE)
        popupView.addView(item1)

        val item2 = LayoutInflater.from(context).inflate(R.layout.string_item, null, false)
        item2.findViewById<TextView>(R.id.value).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed)
        item2.findViewById<TextView>(R.id.value).setText("Ver Estadisticas")
        item2.findViewById<ImageView>(R.id.img).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu))
        item2.setOnClickListener { }
        item2.findViewById<View>(R.id.separador).setVisibility(View.VISIBLE)

        // A new window is built on each call. Being focusable and outside-touchable, it closes on
        // a tap outside, and that also resumes playback.
        popup = PopupWindow(context)
        popup?.contentView = popupView
        popup?.isOutsideTouchable = true
        popup?.isFocusable = true

        popup?.showAsDropDown(binding.btnMenu)

        popup?.setOnDismissListener {
            resumeCurrentStory()
        }
    }

    /**
     * Throws if there is no access token. The request is asynchronous, and Retrofit delivers its
     * callbacks on Android's main thread. A non-2xx response and a network failure both end in
     * showDeleteError.
     */
    private fun deleteStory(storyUser: StoryDataItem) {
        val apiServiceVendedor: ApiServiceVendedor = ApiUtils.getApiServiceVendedor()
        val token: String? = AccessUtils.getAccessToken()
        val tenant: String = Utils.getTenant()
        apiServiceVendedor.deleteStory(token!!, tenant, storyUser.id).enqueue(object: Callback<NewResponse?> {
            override fun onResponse(call: Call<NewResponse?>, response: Response<NewResponse?>) {
                if (response.isSuccessful) {
                    // Posted before the isAdded check, so subscribers get the event even if this
                    // fragment has already detached. Being sticky, it also reaches subscribers
                    // that register later.
                    EventBus.getDefault().postSticky(StoryEvent)
                    // The reply can arrive after the fragment detaches, and getString and the
                    // fragment manager need it to be attached.
                    if (!isAdded) return
                    Utils.showCustomDialog(
                        activity?.supportFragmentManager,
                        getString(R.string.story_delete_ok_title),
                        getString(R.string.story_delete_ok_message),
                        getString(R.string.aceptar),
                        null,
                        R.drawable.dialog_info,
                        true,
                        object : CustomDialogFragment.ICustomDialogCallback {
                            // Closing or confirming the success dialog finishes the whole player
                            // activity.
                            override fun onClose() {
                                activity?.finish()
                            }

                            override fun onPrimaryOptionClicked() {
                                activity?.finish()

                            }

                            override fun onSecondaryOptionClicked() {
                            }

                            override fun onThirdOptionClicked() {
                            }
                        })
                } else {
                    showDeleteError()
                }
            }

            override fun onFailure(call: Call<NewResponse?>, t: Throwable) {
                showDeleteError()
            }
        })
    }

    private fun showDeleteError() {
        // Same attachment guard as the success path, because this can also run after the fragment
        // has detached.
        if (!isAdded) return
        Utils.showCustomDialog(
            activity?.supportFragmentManager,
            getString(R.string.story_delete_error_title),
            getString(R.string.story_delete_error_message),
            getString(R.string.aceptar),
            null,
            R.drawable.dialog_error,
            true,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onClose() {}

                override fun onPrimaryOptionClicked() {
                }

                override fun onSecondaryOptionClicked() {
                }

                override fun onThirdOptionClicked() {
                }
            })
    }

    internal fun showStoryOverlay() {
        // Fades in only from fully transparent, so a fade already in progress is not restarted.
        if (binding.storyOverlay.alpha != 0F) return

        binding.storyOverlay.animate()
            .setDuration(100)
            .alpha(1F)
            .start()
    }

    internal fun hideStoryOverlay() {
        // Fades out only from fully opaque, taking twice as long as the fade-in.
        if (binding.storyOverlay.alpha != 1F) return

        binding.storyOverlay.animate()
            .setDuration(200)
            .alpha(0F)
            .start()
    }

    /**
     * progressState lives on StoryPlayerSellerActivity and is shared by every page. Keying it by
     * position lets each page come back to the story it was on.
     */
    private fun savePosition(pos: Int) {
        StoryPlayerSellerActivity.progressState.put(position, pos)
    }

    private fun restorePosition(): Int {
        return StoryPlayerSellerActivity.progressState.get(position)
    }

    fun pauseCurrentStory() {
        binding.storiesProgressView.pause()
    }

    fun resumeCurrentStory() {
        // Before the first onResume the progress view has not been started, so there is nothing to
        // resume.
        if (onResumeCalled) {
            showStoryOverlay()
            binding.storiesProgressView.resume()
        }
    }

    private fun verTienda() {
    }


    companion object {

        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_STORY_USER = "EXTRA_STORY_USER"

        /**
         * The only way arguments are set. position and story must match what the lazy properties
         * read back under the same keys.
         */
        fun newInstance(position: Int, story: StoryData): StorySellerDisplayFragment {
            val fragment = StorySellerDisplayFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_POSITION, position)
            bundle.putSerializable(EXTRA_STORY_USER, story)
            fragment.arguments = bundle
            return fragment
        }
    }
}

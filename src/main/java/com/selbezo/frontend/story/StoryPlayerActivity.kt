/*
 * Plays stories in a ViewPager, one page per StoryData, taken from the full list or, when the
 * launching intent carries "IDLOCAL", from the local list. Pages reach the activity through
 * PageViewOperator to move pages with an animated fake drag, close, lock swiping and report
 * watched items. The companion progressState maps each page index to the item to start from; it is
 * seeded in setUpPager and cleared in onDestroy. Watched items collect in listWatched and go out
 * in one acknowledgment request when the activity is destroyed. When sigueTiendas is false, a
 * tutorial overlay pauses playback until it completes.
 */
package com.selbezo.frontend.story

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.databinding.ActivityStoryPlayerBinding
import com.selbezo.frontend.ActivityCustom
import com.selbezo.entities.adapter.StoryEvent
import com.selbezo.requests.story.RequestAckStory
import com.selbezo.requests.story.RequestStoryAck
import com.selbezo.responses.NewResponse
import com.selbezo.responses.stories.StoryData
import com.selbezo.responses.stories.StoryDataItem
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.utils.story.CubeOutTransformer
import com.selbezo.ws.ApiUtils

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnCompleteListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryPlayerActivity : ActivityCustom(), PageViewOperator {

    private lateinit var binding: ActivityStoryPlayerBinding
    /**
     * Index of the selected page; onPageSelected keeps it current and currentFragment uses it to
     * find the visible fragment.
     */
    private var currentPage = 0
    private lateinit var pagerAdapter: StoryPagerAdapter
    /**
     * Last animated pixel value of a running fake drag; any nonzero value makes fakeDrag refuse a
     * new drag, and both animator end paths reset it to 0.
     */
    var prevDragPosition: Int = 0
    /**
     * Items reported through storyWatched, with at most one entry per id, sent by sendAck on
     * destroy.
     */
    private var listWatched: MutableList<StoryDataItem> = ArrayList()

    private var allStories = true  // si se quieren reproducir todas las historias

    private var sigueTiendas = true  // si es false se muestra el tutorial de historias

    private var mIsQueueShowing = false
    private lateinit var mQueue: FancyShowCaseQueue

    companion object {
        const val STORY_LOCAL = "local"
        const val STORY_ADS = "admob"
        /**
         * Lives in the companion, so every instance shares it; key is the page index, value is the
         * item index to start from.
         */
        val progressState = SparseIntArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivityStoryPlayerBinding.inflate(layoutInflater)

        allStories = !intent.hasExtra("IDLOCAL")
        sigueTiendas = intent.getBooleanExtra("sigueTiendas", true)

        setContentView(binding.root)
        setUpPager()

        // In local mode, result 1 is set when the visible fragment's counter has reached the last
        // item of the first story entry; for example 3 items and counter 2 give 2 + 1 >= 3.
        onBackPressedDispatcher.addCallback(this) {
            val fragment = currentFragment() as? StoryDisplayFragment
            val currentStory = fragment?.counter
            if (!allStories && currentStory != null) {
                if (pagerAdapter.storyList[0].itemList != null) {
                    if ((currentStory + 1) >= pagerAdapter.storyList[0].itemList!!.size) {
                        setResult(1)
                    }
                }
            }
            finish()
        }

        if (!sigueTiendas) {
            showWizard()
        }
    }

    override fun backPageView() {
        // On the first page there is nothing to go back to, so no drag starts.
        if (binding.viewPager.currentItem > 0) {
            try {
                fakeDrag(false)
            } catch (e: Exception) {
                // Ignore failures of the fake drag
            }
        }
    }

    override fun nextPageView() {
        val currentItem = binding.viewPager.currentItem
        // With a next page the pager drags forward; on the last page the activity finishes
        // instead, setting result 1 in local mode.
        if (currentItem + 1 <  (binding.viewPager.adapter?.count ?: 0)) {
            try {
                fakeDrag(true)
            } catch (e: Exception) {
                // Ignore failures of the fake drag
            }
        } else {
            if (!allStories) {
                setResult(1)
            }
            finish()
        }
    }

    override fun close() {
        // Goes through the back dispatcher so the back callback's result logic also applies here.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun storyWatched(story: StoryDataItem) {
        // Linear scan by id; a repeated id keeps the first reported item.
        var existe = false
        for (st in listWatched) {
            if (st.id == story.id) {
                existe = true
            }
        }
        if (!existe) {
            listWatched.add(story)
        }
    }

    override fun enableSwipe(enable: Boolean) {
        binding.viewPager.setPagingEnabled(enable)
    }

    private fun setUpPager() {
        var listaCompleta: List<StoryData>
        if (allStories) {
            listaCompleta = aat_app.storiesList
        } else {
            listaCompleta = aat_app.storiesLocalList
        }

        // A null primerIndexSinLeer starts that page at item 0.
        listaCompleta.forEachIndexed { index, storyData ->
            if (storyData.primerIndexSinLeer != null) {
                progressState.put(index, storyData.primerIndexSinLeer!!)
            } else {
                progressState.put(index, 0)
            }
        }

        // Must be read before currentItem is set below, because currentFragment uses it before any
        // page change fires.
        currentPage = intent.getIntExtra("INDEXLOCAL", 0)
        pagerAdapter = StoryPagerAdapter(supportFragmentManager, listaCompleta.toMutableList())
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = currentPage
        binding.viewPager.setPageTransformer(true, CubeOutTransformer())

        binding.viewPager.adapter?.notifyDataSetChanged()
        binding.viewPager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }

            // A drag the user abandoned returns to the same page, so the visible story is resumed.
            override fun onPageScrollCanceled() {
                (currentFragment() as? StoryDisplayFragment)?.resumeCurrentStory()
            }
        })
    }

    private fun currentFragment(): Fragment? {
        // Guards against an index past the list; callers treat null as no fragment and do nothing.
        return if (pagerAdapter.storyList.size > currentPage) {
            pagerAdapter.findFragmentByPosition(
                binding.viewPager,
                currentPage
            )
        } else {
            null
        }
    }

    private fun fakeDrag(forward: Boolean) {
        // Skips the call while another fake drag is still animating.
        if (prevDragPosition != 0) return

        if (binding.viewPager.beginFakeDrag()) {
            // Animates from 0 to the pager width over 400 ms; each frame drags by the change since
            // the previous frame, so values 0, 120 and 300 give steps of 120 and 180.
            val animator = ValueAnimator.ofInt(0, binding.viewPager.width)
            animator.let { vv ->
                vv.duration = 400
                vv.interpolator = FastOutSlowInInterpolator()
                vv.addListener(object :
                    android.animation.Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                    override fun onAnimationStart(animation: android.animation.Animator) {}

                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        // End and cancel both close the fake drag and reset prevDragPosition so
                        // the next drag can start.
                        animator.removeAllUpdateListeners()

                        if (binding.viewPager.isFakeDragging) {
                            binding.viewPager.endFakeDrag()
                        }

                        prevDragPosition = 0
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {
                        animator.removeAllUpdateListeners()

                        if (binding.viewPager.isFakeDragging) {
                            binding.viewPager.endFakeDrag()
                        }
                        prevDragPosition = 0
                    }
                })

                vv.addUpdateListener { animation ->
                    if (!binding.viewPager.isFakeDragging) {
                        return@addUpdateListener
                    }

                    val dragPosition = animation.animatedValue as Int
                    val dragOffset = dragPosition - prevDragPosition
                    prevDragPosition = dragPosition

                    // Forward drags use negative offsets, moving content left to reveal the next
                    // page.
                    val offset = dragOffset.toFloat() * if (forward) -1 else 1

                    binding.viewPager.fakeDragBy(offset)
                }

                vv.start()
            }
        }
    }

    override fun onDestroy() {
        // Sends the acknowledgment before the shared progress map is cleared and the activity goes
        // away.
        sendAck()
        progressState.clear()
        super.onDestroy()
    }

    private fun sendAck() {
            val context = this
            val idDevice = Utils.getDeviceId(context)
            // Signature parameter: MD5 of the device id joined to a string resource.
            val md5 = Utils.md5(idDevice + getString(R.string.clave_servicios))
            val listReq: MutableList<RequestAckStory> = ArrayList()
            // One request entry per watched item, holding its tipo and id; an empty list is still
            // sent.
            listWatched.forEach { story ->
                val ack = RequestAckStory(story.tipo, story.id)
                listReq.add(ack)
            }
            val request = RequestStoryAck(listReq)
            ApiUtils.getApiService()
                .sendAckStories(
                    AccessUtils.getAccessToken(),
                    Utils.getTenant(),
                    idDevice,
                    md5,
                    request
                )
                .enqueue(object : Callback<NewResponse> {
                    override fun onResponse(
                        call: Call<NewResponse>,
                        response: Response<NewResponse>
                    ) {
                        // Any HTTP response, including error codes, posts a sticky StoryEvent;
                        // network failures are ignored.
                        EventBus.getDefault().postSticky(StoryEvent)
                    }

                    override fun onFailure(call: Call<NewResponse>, t: Throwable) {}
                })
    }

    private fun showWizard() {

        // Pauses the visible story one second after the tutorial starts, if the tutorial is still
        // showing then. If no StoryDisplayFragment is found at that moment, nothing is paused.
        Handler(Looper.getMainLooper()).postDelayed(
            { if (mIsQueueShowing) (currentFragment() as? StoryDisplayFragment)?.pauseCurrentStory() },
            1000L
        )

        mQueue = FancyShowCaseQueue()

        // The showOnce key lets the library skip this view once it has been shown for that key.
        val fancyShowCaseView2 = FancyShowCaseView.Builder(this)
            .fitSystemWindows(true)
            .showOnce("Comprador-Historias")
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .customView(R.layout.layout_fancy_view_centered, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    val fancyViewText =
                        view.findViewById<View>(R.id.fancyViewText) as TextView
                    fancyViewText.text = getString(R.string.coach_comprador_historias)

                    // Hides the skip control and shows the help view in the custom layout.
                    view.findViewById<View>(R.id.saltarFancyView).visibility = View.GONE

                    view.findViewById<View>(R.id.fancyViewHelp).visibility = View.VISIBLE
                }
            })
            .build()

        // Set before the queue shows, so the delayed pause above sees it as true.
        mIsQueueShowing = true

        mQueue.setCompleteListener(object : OnCompleteListener { // Complete listener to detect whether the queue is shown or not
            override fun onComplete() {
                // Clears the flag so a pending delayed pause does nothing, then resumes the
                // visible story.
                mIsQueueShowing = false

                (currentFragment() as? StoryDisplayFragment)?.resumeCurrentStory()
            }
        })

        mQueue.add(fancyShowCaseView2).show()
    }

}

/*
 * Shows a horizontally paged video feed, one page per product video, seeded from parallel lists
 * passed in the launching intent and extended page by page from the buyer video listing endpoint
 * as the user nears the end. The activity owns videoItems; the inner adapter reads that list
 * directly to count, build and identify pages, so the list must only grow through loadMoreVideos,
 * which appends and then notifies the adapter. currentOffset, isLoading and hasMoreData are shared
 * between the page-change callback and loadMoreVideos and decide whether another fetch may start.
 * On every page selection the adapter is also told which page is visible so that exactly one page
 * fragment is marked visible.
 */
package com.selbezo.frontend.videoplayer

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.R
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class VideoFeedActivity : AppCompatActivity() {

    /**
     * Everything one page needs, whether it came from the intent or from the listing endpoint.
     */
    data class VideoItem(
        val title: String,
        val url: String,
        val productImage: String?,
        val productDescription: String?,
        val productPrice: Double?,
        val productId: String?,
        val localId: String?,
        val isFavorite: Boolean
    )

    lateinit var viewPager: ViewPager2
    private val videoItems = mutableListOf<VideoItem>()
    private var startIndex = 0
    private var videoPagerAdapter: VideoPagerAdapter? = null
    /** Offset actual para paginación. */
    private var currentOffset = 0
    /**
     * Number of products requested per listing call.
     */
    private val pageSize = 10
    private var isLoading = false
    /**
     * Set to false once a response brings no usable videos; after that no further fetch is
     * started.
     */
    private var hasMoreData = true

    /**
     * Intent keys for parallel lists that are read by index, so entry i of each list describes the
     * same page.
     */
    companion object {
        const val EXTRA_TITLES = "extra_titles"
        const val EXTRA_URLS = "extra_urls"
        const val EXTRA_START_INDEX = "extra_start_index"
        const val EXTRA_PRODUCT_IMAGES = "extra_product_images"
        const val EXTRA_PRODUCT_DESCRIPTIONS = "extra_product_descriptions"
        const val EXTRA_PRODUCT_PRICES = "extra_product_prices"
        const val EXTRA_PRODUCT_IDS = "extra_product_ids"
        const val EXTRA_LOCAL_IDS = "extra_local_ids"
        const val EXTRA_PRODUCT_FAVORITES = "extra_product_favorites"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_video_feed)

        val titles = intent.getStringArrayListExtra(EXTRA_TITLES) ?: arrayListOf()
        val urls = intent.getStringArrayListExtra(EXTRA_URLS) ?: arrayListOf()
        startIndex = intent.getIntExtra(EXTRA_START_INDEX, 0)

        val productImages = intent.getStringArrayListExtra(EXTRA_PRODUCT_IMAGES) ?: arrayListOf()
        val productDescriptions = intent.getStringArrayListExtra(EXTRA_PRODUCT_DESCRIPTIONS) ?: arrayListOf()
        val productPrices = intent.getDoubleArrayExtra(EXTRA_PRODUCT_PRICES) ?: doubleArrayOf()
        val productIds = intent.getStringArrayListExtra(EXTRA_PRODUCT_IDS) ?: arrayListOf()
        val localIds = intent.getStringArrayListExtra(EXTRA_LOCAL_IDS) ?: arrayListOf()
        val productFavorites = intent.getBooleanArrayExtra(EXTRA_PRODUCT_FAVORITES) ?: booleanArrayOf()

        // The URL list alone decides the page count; shorter lists give null, an empty title or
        // false for the missing entries, e.g. 3 URLs and 2 titles make the third page's title "".
        for (index in urls.indices) {
            videoItems.add(
                VideoItem(
                    title = titles.getOrNull(index) ?: "",
                    url = urls.getOrNull(index) ?: "",
                    productImage = productImages.getOrNull(index),
                    productDescription = productDescriptions.getOrNull(index),
                    productPrice = productPrices.getOrNull(index),
                    productId = productIds.getOrNull(index),
                    localId = localIds.getOrNull(index),
                    isFavorite = productFavorites.getOrNull(index) ?: false
                )
            )
        }
        // The items passed in count as already fetched, so the first request continues after them.
        currentOffset = videoItems.size

        viewPager = findViewById(R.id.pager_video_feed)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        
        videoPagerAdapter = VideoPagerAdapter(this)
        viewPager.adapter = videoPagerAdapter
        viewPager.offscreenPageLimit = 1 // Solo precarga 1 página adelante/atrás

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Fetches when the selected page is one of the last two, e.g. with 10 items at
                // position 8 or 9; with an empty list any position qualifies.
                if (position >= videoItems.size - 2 && !isLoading && hasMoreData) {
                    loadMoreVideos()
                }

                videoPagerAdapter?.notifyVisiblePosition(position)
            }
        })

        // An out-of-range start index is ignored and the pager stays on page 0.
        if (startIndex >= 0 && startIndex < videoItems.size) {
            viewPager.setCurrentItem(startIndex, false)
        }

        findViewById<View>(R.id.btn_close_player)?.setOnClickListener { finish() }
        
        // Aplicar insets para el botón de cerrar
        val closeBtn = findViewById<View>(R.id.btn_close_player)
        closeBtn?.let { btn ->
            val initialMarginTop = (btn.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.topMargin ?: 0
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(btn) { view, insets ->
                val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
                val layoutParams = view.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                layoutParams.topMargin = initialMarginTop + bars.top
                view.layoutParams = layoutParams
                insets
            }
        }
        
        // Aplicar insets al ViewPager
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.pager_video_feed)) { _, insets ->
            insets
        }
    }

    private fun loadMoreVideos() {
        // Guards against overlapping requests, since page changes can fire again while a fetch is
        // still running.
        if (isLoading || !hasMoreData) return
        isLoading = true

        // The coroutine resumes on the main thread after the IO call, so videoItems and the
        // adapter are only touched there.
        lifecycleScope.launch {
            try {
                val response = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    ApiUtils.getApiService().getListadoCompradorVideos(
                        authorization = AccessUtils.getAccessToken(),
                        tenant = Utils.getTenant(),
                        deviceId = Utils.getDeviceId(this@VideoFeedActivity),
                        mostrarFavoritos = true,
                        limit = pageSize,
                        offset = currentOffset
                    )
                }

                // A non-successful response changes nothing and leaves hasMoreData true, so a
                // later page change tries the same offset again.
                if (response.isSuccessful) {
                    val productos = response.body()?.data
                    if (productos.isNullOrEmpty()) {
                        hasMoreData = false
                    } else {
                        // Products without any video are dropped; only their first video becomes a
                        // page.
                        val nuevosVideos = productos.mapNotNull { producto ->
                            val video = producto.videos?.firstOrNull() ?: return@mapNotNull null
                            VideoItem(
                                title = producto.nombre ?: "",
                                url = video.streamUrl ?: "",
                                productImage = producto.fotos?.firstOrNull(),
                                productDescription = producto.nombre,
                                productPrice = producto.precio,
                                productId = producto.codProducto,
                                localId = producto.codLocal,
                                isFavorite = producto.favorito ?: false
                            )
                        }

                        if (nuevosVideos.isEmpty()) {
                            hasMoreData = false
                        } else {
                            val previousSize = videoItems.size
                            videoItems.addAll(nuevosVideos)
                            // The offset advances by products received, not pages added: 10
                            // products with 7 videos add 7 pages and move the offset by 10,
                            // keeping it aligned with the server's list.
                            currentOffset += productos.size
                            // Inserting at the old end keeps already created fragments in place
                            // instead of rebuilding the whole pager.
                            videoPagerAdapter?.notifyItemRangeInserted(previousSize, nuevosVideos.size)
                        }
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that lifecycleScope can stop the coroutine; other
                // errors are only logged.
                if (e is CancellationException) throw e
                Log.e("VideoFeedActivity", "Error loading more videos", e)
            } finally {
                // Runs on success, error and cancellation alike, so a failed call never blocks
                // later fetches.
                isLoading = false
            }
        }
    }

    /**
     * Reads the activity's live videoItems list, so its count and IDs always match the current
     * list.
     */
    private inner class VideoPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = videoItems.size

        override fun createFragment(position: Int): Fragment {
            val item = videoItems.getOrNull(position)
            if (item == null) {
                // A position past the list gets a page with empty values instead of an exception.
                return VideoPageFragment.newInstance("", "", null, null, null, null, null, null, false, position)
            }
            
            val fragment = VideoPageFragment.newInstance(
                item.title,
                item.url,
                item.productImage,
                item.title,
                item.productDescription,
                item.productPrice,
                item.productId,
                item.localId,
                item.isFavorite,
                position
            )
            
            return fragment
        }

        override fun getItemId(position: Int): Long {
            val item = videoItems.getOrNull(position)
            // A stable ID lets the pager keep each fragment tied to its product when pages are
            // added; items without a productId fall back to their position.
            return item?.productId?.hashCode()?.toLong() ?: position.toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Needed alongside getItemId so the pager can tell whether a saved fragment still has
            // an item; this checks every position, so it costs time linear in the list size.
            return videoItems.indices.any { 
                getItemId(it) == itemId 
            }
        }

        /**
         * Every page the pager holds, created or restored after a recreation, is found by the
         * "f" + item ID tag FragmentStateAdapter gives it. Exactly the one at visiblePosition gets
         * true.
         */
        fun notifyVisiblePosition(visiblePosition: Int) {
            videoItems.indices.forEach { position ->
                val fragment = supportFragmentManager.findFragmentByTag("f" + getItemId(position)) as? VideoPageFragment
                fragment?.setPagerVisibility(position == visiblePosition)
            }
        }
    }
}

/*
 * Covers the buyer's video feed and the seller's story screens. Videos are seeded through the
 * seller API by uploadVideo, and stories are read from the backend's list via Ui.state. Buyer
 * tests start at ActivityMainRedesign and rebuild each started activity from the captured intent.
 * Seller tests get a logged-in ActivityMiLocal from SellerHomeTest.home and locate the stories
 * card with storiesCard, which matches the card's visible text. Outcomes are judged by backend
 * state, read under synchronized, or by the card's text changing after the action.
 */
package com.selbezo.platform

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.entities.Anuncio
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.ads.NoticiaFullScreenDialog
import com.selbezo.frontend.story.creation.EditImageActivity
import com.selbezo.frontend.story.seller.StoryPlayerSellerActivity
import com.selbezo.frontend.story.seller.StorySellerDisplayFragment
import com.selbezo.frontend.videoplayer.VideoFeedActivity
import com.selbezo.frontend.videoplayer.VideoPageFragment
import com.selbezo.requests.RequestLoginUser
import com.selbezo.seller.SellerHomeTest
import com.selbezo.utils.Utils
import com.selbezo.widgets.EstadisticaWidget
import com.selbezo.ws.ApiUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** The video feed (favourite, open the product) and the seller's stories (upload, view and delete, buy more). */
class VideoAndSellerStoryTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun install() = Ui.fresh()

    @Test
    fun videoFeedFavouritesTheProductAndOpensIt() {
        // Uploaded before the home is built, so the home's first load already includes the video.
        uploadVideo()
        val home = Robolectric.buildActivity(ActivityMainRedesign::class.java).setup().get()
        val row = home.findViewById<RecyclerView>(R.id.rvVideosHome)
        // The row must report one item and also have laid out the child view, since the click goes
        // to that child.
        assertTrue(idleUntil({ row.adapter?.itemCount == 1 && row.childCount == 1 }, 15000))
        row.getChildAt(0).performClick()
        val feed = Robolectric.buildActivity(VideoFeedActivity::class.java, nextStartedActivity(3000)).setup().get()
        var page: VideoPageFragment? = null
        // The lambda stores the first VideoPageFragment that has a view, for the clicks below.
        assertTrue(idleUntil({ page = feed.supportFragmentManager.fragments.filterIsInstance<VideoPageFragment>().firstOrNull { it.view != null }; page != null }, 5000))
        page!!.requireView().findViewById<View>(R.id.img_favorite).performClick()
        val favs = Ui.state<Map<String, Map<String, Long>>>(backend, "favourites")
        // The favourite is recorded under the device key for 2002, the product uploadVideo used by
        // default.
        assertTrue(idleUntil({ synchronized(favs) { favs["d" + Utils.getDeviceId(ctx)]?.containsKey("2002") == true } }, 5000))
        page!!.requireView().findViewById<View>(R.id.card_product).performClick()
        val det = nextStartedActivity(2000)
        assertTrue(isClass(det, ActivityTabsDetalle::class.java))
        // The detail screen is told to scroll to product 2002.
        assertEquals("2002", det.getStringExtra("id_producto_to_scroll"))
    }

    /** The seller's part, through the app's API: vendedor2 (or [user]) uploads a video for product 2002 (or [product]). */
    private fun uploadVideo(product: String = "2002", user: String = "vendedor2") {
        val seller = ApiUtils.getApiService().doLogin(Utils.getTenant(), RequestLoginUser().apply {
            email = "$user@mercado.example"; password = "vendedor123" }).execute().body()!!
        // 64 zero bytes labelled video/mp4. Only the endpoint's status code is checked.
        val part = MultipartBody.Part.createFormData("file", "v.mp4", ByteArray(64).toRequestBody("video/mp4".toMediaType()))
        assertEquals(200, ApiUtils.getApiServiceVendedor().uploadVideo(seller.accessToken, Utils.getTenant(), product, "d", "c", part).execute().code())
    }

    @Test
    fun theVideoFeedLetsGoOfPagesScrolledFarBehind() {
        // Five videos in all: 2002 and 2001 from vendedor2, and 1001 to 1003 from vendedor1. The
        // row below must report all five.
        uploadVideo(); uploadVideo("2001"); listOf("1001", "1002", "1003").forEach { uploadVideo(it, "vendedor1") }
        val home = Robolectric.buildActivity(ActivityMainRedesign::class.java).setup().get()
        val row = home.findViewById<RecyclerView>(R.id.rvVideosHome)
        assertTrue(idleUntil({ row.adapter?.itemCount == 5 && row.childCount > 0 }, 15000))
        row.getChildAt(0).performClick()
        val feed = Robolectric.buildActivity(VideoFeedActivity::class.java, nextStartedActivity(3000)).setup().get()
        // A WeakReference does not itself keep the page alive, so it can show whether anything
        // else still does.
        var first: WeakReference<VideoPageFragment>? = null
        assertTrue(idleUntil({ feed.supportFragmentManager.fragments.filterIsInstance<VideoPageFragment>().firstOrNull { it.isResumed }?.let { first = WeakReference(it) } != null }, 5000))
        // Swipes to pages 1 through 4. The condition is always false, so idleUntil just idles 300
        // ms after each swipe.
        for (p in 1..4) { feed.viewPager.setCurrentItem(p, true); idleUntil({ false }, 300) }
        // Runs a GC on every poll. The test passes once nothing holds page 0 after four pages of
        // scrolling.
        assertTrue("the first page is still held in memory", idleUntil({ System.gc(); first!!.get() == null }, 3000))
    }

    @Test
    fun aTenantWithVideoDisabledHidesTheVideoRow() {
        // The seed config is changed before the splash downloads it. The value, trailing space
        // included, must leave video disabled.
        Ui.state<JsonObject>(backend, "seed").getAsJsonObject("config").addProperty("video_enabled", "No ")
        uploadVideo()
        // The splash stores the configuration. Waiting for its next activity ensures that happened
        // before isVideoFeaturesEnabled is read.
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        nextStartedActivity(30000)
        assertFalse(Utils.isVideoFeaturesEnabled(ctx))
        val home = Robolectric.buildActivity(ActivityMainRedesign::class.java).setup().get()
        idleUntil({ false }, 3000) // the enabled case shows the video within this time
        assertEquals(View.GONE, home.findViewById<View>(R.id.layout_videos).visibility)
        assertEquals(0, home.findViewById<RecyclerView>(R.id.rvVideosHome).adapter?.itemCount ?: 0)
    }

    /**
     * Polls up to 10 s, because the card's text arrives after the home appears. The lambda keeps
     * the matching widget.
     */
    private fun storiesCard(home: Activity, text: String): EstadisticaWidget {
        var w: EstadisticaWidget? = null
        assertTrue("no stories card with \"$text\"", idleUntil({ w = widgets(home.window.decorView).firstOrNull { SellerHomeTest.texts(it).any { t -> t.contains(text) } }; w != null }, 10000))
        return w!!
    }

    /**
     * Depth-first collection of every EstadisticaWidget in the tree. A widget's own children are
     * not searched.
     */
    private fun widgets(v: View): List<EstadisticaWidget> = when (v) {
        is EstadisticaWidget -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { widgets(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A getter for the backend's live story list. Reads and writes below lock it with
     * synchronized.
     */
    private val stories get() = Ui.state<MutableList<JsonObject>>(backend, "stories")

    @Test
    fun sellerUploadsAStoryMadeInTheEditorAndTheCardCountsIt() {
        val home = SellerHomeTest.home()
        // With one story, the card's bottom tag leads to the story editor rather than to a
        // purchase.
        storiesCard(home, "Tenés 1 historias").findViewById<View>(R.id.txt_bottom_tag).performClick()
        val intent = nextStartedActivity(2000)
        assertTrue(isClass(intent, EditImageActivity::class.java))
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        editor.findViewById<View>(R.id.btn_add_story).performClick()
        // The editor asks for a picture with ACTION_GET_CONTENT for a result. Robolectric records
        // the request instead of opening a picker.
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // a PNG resource Uri: a file/content Uri makes ImageDecoder close a descriptor by reflection, which needs --add-opens java.base/java.io
        val photo = Uri.parse("android.resource://${ctx.packageName}/${R.drawable.ic_marker_mapa}")
        // Delivers RESULT_OK with the photo Uri as if a picker had returned it.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        editor.findViewById<View>(R.id.layout_upload).performClick()
        // The editor finishes itself once the upload is done, so isFinishing marks completion.
        assertTrue(idleUntil({ editor.isFinishing }, 10000))
        // Shop 101 now has two stories in the backend: the seeded one plus this one.
        assertEquals(2, synchronized(stories) { stories.count { it["local"].asString == "101" } })
        storiesCard(home, "Tenés 2 historias")
    }

    @Test
    fun sellerViewsOwnStoriesAndDeletesOne() {
        val home = SellerHomeTest.home()
        storiesCard(home, "Tenés 1 historias").performClick()
        val intent = nextStartedActivity(2000)
        // At one story, the player is opened with AVAILABLE_TO_UPLOAD set.
        assertTrue(intent.getBooleanExtra("AVAILABLE_TO_UPLOAD", false))
        val player = Robolectric.buildActivity(StoryPlayerSellerActivity::class.java, intent).setup().get()
        var page: StorySellerDisplayFragment? = null
        assertTrue(idleUntil({ page = player.supportFragmentManager.fragments.filterIsInstance<StorySellerDisplayFragment>().firstOrNull { it.isResumed }; page != null }, 5000))
        // The menu opens a popup. Its first row, clicked next, deletes the shown story.
        page!!.binding.btnMenu.performClick()
        (shadowOf(ctx).latestPopupWindow.contentView as ViewGroup).getChildAt(0).performClick()
        // Story 1 is gone from the backend, and the card then switches to the empty-state prompt.
        assertTrue(idleUntil({ synchronized(stories) { stories.none { it["id"].asLong == 1L } } }, 5000))
        storiesCard(home, "Publicá una historia")
    }

    @Test
    fun withNoStoriesLeftTheButtonShowsTheConfiguredBuyAd() {
        synchronized(stories) {
            // Adds stories 90 and 91 for shop 101, bringing it to three before the home loads.
            repeat(2) { stories.add(JsonObject().apply { addProperty("id", 90 + it); addProperty("local", "101"); addProperty("tipo", "vendedor"); addProperty("titulo", "x"); addProperty("foto", "x"); addProperty("fecha", System.currentTimeMillis()) }) }
        }
        val home = SellerHomeTest.home()
        val tag = storiesCard(home, "Tenés 3 historias").findViewById<TextView>(R.id.txt_bottom_tag)
        // At three, the tag offers more stories instead of opening the editor.
        assertEquals("Conseguir más historias", tag.text.toString())
        tag.performClick()
        var d: NoticiaFullScreenDialog? = null
        // The dialog is a child of one of the home's fragments, so every fragment's child manager
        // is searched.
        assertTrue(idleUntil({ d = home.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments }.filterIsInstance<NoticiaFullScreenDialog>().firstOrNull(); d != null }, 3000))
        // The dialog's "anuncio" argument carries the buy ad, whose link and image are compared
        // with the configured ones.
        val ad = d!!.requireArguments().getSerializable("anuncio") as Anuncio
        assertEquals("https://wa.me/5491100000002", ad.detalleLink)
        assertTrue(ad.urlImagen, ad.urlImagen!!.endsWith("img/historias-banner.png"))
    }
}

/*
 * Drives the buyer's story player in Robolectric. It opens the player from the home's story row or
 * from a shop's halo view, then checks what the player writes back against the backend's recorded
 * state. Each test starts from Ui.fresh, because the row and the player read app-wide story lists.
 * Robolectric records started activities instead of launching them, so every screen is rebuilt by
 * hand from the intent the previous screen tried to start. Tests poll page(), which returns the
 * resumed StoryDisplayFragment, before touching the page. Backend maps come from Ui.state and are
 * read under synchronized, since the backend's threads write them.
 */
package com.selbezo.platform

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.net.Uri
import com.selbezo.AppTest
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.deeplinkhandler.ActivityDeepLinkHandler
import com.selbezo.utils.story.StoryUtils
import org.junit.Assert.assertFalse
import com.selbezo.R
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.story.DialogDenunciaStory
import com.selbezo.frontend.story.StoryAdFragment
import com.selbezo.frontend.story.StoryDisplayFragment
import com.selbezo.frontend.story.StoryPlayerActivity
import com.selbezo.frontend.welcome.WelcomeActivity
import com.selbezo.utils.Utils
import com.selbezo.widgets.HaloStoryView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The story player (from the home's story row and from a shop's halo, with an ad page between stores), seen marks, reporting a story. */
class StoryTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test. Stories left in aat_app.storiesList by an earlier test would shift
     * the page indexes asserted below.
     */
    @Before
    fun install() = Ui.fresh()

    /**
     * setup() takes the activity through create, start and resume, so the player is on screen when
     * this returns. The controller is returned so a test can later drive pause, stop and destroy
     * itself.
     */
    private fun player(intent: Intent) = Robolectric.buildActivity(StoryPlayerActivity::class.java, intent).setup()

    /**
     * Filtering on isResumed picks the page being shown rather than any other attached
     * StoryDisplayFragment. The result is null until the pager resumes a page, which is why
     * callers wait on it with idleUntil.
     */
    private fun page(p: StoryPlayerActivity): StoryDisplayFragment? =
        p.supportFragmentManager.fragments.filterIsInstance<StoryDisplayFragment>().firstOrNull { it.isResumed }

    @Test
    fun storyRowOpensThePlayerAndWatchedStoriesAreMarkedSeen() {
        val home = Robolectric.buildActivity(ActivityMainRedesign::class.java).setup().get()
        val row = home.findViewById<RecyclerView>(R.id.storyViewRV)
        // The row fills after setup returns, so this waits up to 15 s for two entries and a
        // laid-out first holder. Reading the row at once would find nothing to click.
        assertTrue(idleUntil({ row.adapter!!.itemCount == 2 && row.findViewHolderForAdapterPosition(0) != null }, 15000))
        row.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout).performClick()
        // The click starts nothing under Robolectric. This takes the intent it would have started,
        // and player() is built from it.
        val intent = nextStartedActivity(2000)
        assertEquals(0, intent.getIntExtra("INDEXLOCAL", -1))
        val c = player(intent)
        assertTrue(idleUntil({ page(c.get()) != null }, 5000))
        assertEquals(0, c.get().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem) // the tapped store, not the next
        // Live map from device key to seen story ids, shared with the backend's threads.
        val seen = Ui.state<Map<String, Set<Long>>>(backend, "seen")
        // The test expects seen marks only after the player has been torn down, so the controller
        // is driven to destroy before polling.
        c.pause().stop().destroy()
        // The key is "d" plus the device id. The first item of store 0 must end up in the set.
        assertTrue(idleUntil({ synchronized(seen) { seen["d" + Utils.getDeviceId(ctx)]?.contains(com.selbezo.aat_app.storiesList[0].itemList!![0].id) == true } }, 5000))
        // Index 2, not 1, is the next store, because storiesList holds the ad at 1. Watching store
        // 0 must not mark the store after it.
        assertFalse(synchronized(seen) { seen["d" + Utils.getDeviceId(ctx)]!!.contains(com.selbezo.aat_app.storiesList[2].itemList!![0].id) }) // the next store (1 is the ad)
        // Scrolling makes the row bind a holder for position 1, which would otherwise be null when
        // off screen.
        row.scrollToPosition(1)
        assertTrue(idleUntil({ row.findViewHolderForAdapterPosition(1) != null }, 3000))
        row.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout).performClick()
        // Row position 1 opens INDEXLOCAL 2. The row lists only stores, while the player's list
        // has the ad at 1, so later stores shift by one.
        assertEquals(2, nextStartedActivity(2000).getIntExtra("INDEXLOCAL", -1)) // the second store's page, after the ad's
    }

    @Test
    fun playerShowsTheAdBetweenStoresThenGoesOn() {
        val home = Robolectric.buildActivity(ActivityMainRedesign::class.java).setup().get()
        val row = home.findViewById<RecyclerView>(R.id.storyViewRV)
        assertTrue(idleUntil({ row.findViewHolderForAdapterPosition(0) != null }, 15000))
        row.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout).performClick()
        val p = player(nextStartedActivity(2000)).get()
        val pager = p.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        var headline: TextView? = null
        // The assignment inside the lambda keeps the headline for the checks below. Nothing is
        // clicked, so finding it means the player left page 0 on its own.
        assertTrue(idleUntil({ headline = p.supportFragmentManager.fragments.filterIsInstance<StoryAdFragment>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.ad_headline); headline?.isShown == true }, 15000))
        assertEquals(1, pager.currentItem)
        // The ad page shows the idBloqueAnuncios from the ad entry's meta in its headline.
        assertTrue(headline!!.text.contains(com.selbezo.aat_app.storiesList[1].meta!!.idBloqueAnuncios))
        // With no input, the ad gives way to page 2 and a resumed story page appears there.
        assertTrue(idleUntil({ pager.currentItem == 2 && page(p) != null }, 15000))
    }

    @Test
    fun buyerReportsAStoryOpenedFromAShopHalo() {
        // The report flow is reached as a buyer whose e-mail is marked validated on the profile
        // loginBuyer returns.
        Ui.loginBuyer().apply { emailValidado = true }
        // WelcomeActivity serves only as the host context. The halo view is built directly and
        // never added to its layout.
        val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val halo = HaloStoryView(host)
        // Shop id "103" passed here is what the player receives as IDLOCAL below.
        halo.setData(host, "103", null, "Zapatos Sur", true)
        halo.findViewById<View>(R.id.txtName).performClick()
        val intent = nextStartedActivity(5000)
        assertEquals("103", intent.getStringExtra("IDLOCAL"))
        val p = player(intent).get()
        assertTrue(idleUntil({ page(p) != null }, 5000))
        // The menu opens a popup. Its last row is then clicked as the report entry.
        page(p)!!.requireView().findViewById<View>(R.id.btn_menu).performClick()
        (shadowOf(ctx).latestPopupWindow.contentView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()
        var dialog: DialogDenunciaStory? = null
        // The report dialog is a child fragment of the story page, so it is searched in the page's
        // childFragmentManager and not the activity's.
        assertTrue(idleUntil({ dialog = page(p)!!.childFragmentManager.fragments.filterIsInstance<DialogDenunciaStory>().firstOrNull(); dialog?.view != null }, 5000))
        val v = dialog!!.requireView()
        val motivos = v.findViewById<RadioGroup>(R.id.container_denuncias)
        // RadioGroup.check takes a child's view id, not its index, so the first child's id is read
        // out.
        motivos.check(motivos.getChildAt(0).id)
        v.findViewById<EditText>(R.id.et_detalles_denuncia).setText("Publica algo que no vende")
        v.findViewById<View>(R.id.enviarDenuncia).performClick()
        val reports = Ui.state<List<JsonObject>>(backend, "reports")
        // Passes once any report stored by the backend carries idHistoria 2.
        assertTrue(idleUntil({ synchronized(reports) { reports.any { it["idHistoria"]?.asLong == 2L } } }, 10000))
    }

    @Test
    fun favouriteFromAProductStoryRefreshesTheOpenShopListing() {
        // A shop deep link for 101. The handler is expected to start ActivityTabs, whose intent
        // builds the screen below.
        Robolectric.buildActivity(ActivityDeepLinkHandler::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://shopfront.example/local/101"))).setup()
        val tabs = Robolectric.buildActivity(ActivityTabs::class.java, nextStartedActivity(15000)).setup().get()
        // A local function, so each call re-reads lista_productos_cargada. It returns null while
        // the list is unloaded or lacks product 1002, which lets later checks see a refreshed
        // listing.
        fun shown() = tabs.lista_productos_cargada?.firstOrNull { it.publicacion?.codProducto == "1002" }?.publicacion
        assertTrue(idleUntil({ shown() != null }, 15000))
        assertFalse(shown()!!.favorito)
        // Fills aat_app.storiesLocalList for shop 101. The callbacks do nothing, and the test
        // waits on the list size instead.
        StoryUtils.getStoryDataByLocal(tabs, "101", object : StoryUtils.CallbackDownloadStories {
            override fun onDownloadComplete() = Unit
            override fun onDownloadError() = Unit
        })
        assertTrue(idleUntil({ com.selbezo.aat_app.storiesLocalList.size == 1 }, 5000))
        // The player is built from a hand-made intent for entry 0 of shop 101 rather than from a
        // click.
        val p = player(Intent(ctx, StoryPlayerActivity::class.java).putExtra("INDEXLOCAL", 0).putExtra("IDLOCAL", "101")).get()
        assertTrue(idleUntil({ page(p) != null }, 5000))
        page(p)!!.binding.productStory.findViewById<View>(R.id.img_favorite).performClick()
        val favs = Ui.state<Map<String, Map<String, Long>>>(backend, "favourites")
        // The ActivityTabs that is already open must flip the product to favourite with no reload
        // by the test. After that, the backend's favourites map is checked for 1002.
        assertTrue(idleUntil({ shown()!!.favorito }, 5000))
        assertTrue(synchronized(favs) { favs["d" + Utils.getDeviceId(ctx)]!!.containsKey("1002") })
    }
}

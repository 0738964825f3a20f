/*
 * Checks the product detail screen as a product link opens it. It covers prices, the minimum and
 * related products, the shop tab with its map, photos and video opened full screen, and the
 * counters the backend keeps for shares and playbacks. Each test starts from DetailBase.open(),
 * which routes a link through the deep-link handler and waits for the detail's data. Backend
 * effects are read from its store through state() and polled with idleUntil until the expected
 * counter appears. The video test first uploads a video as the seller over plain HTTP, so the
 * product's media list begins with it.
 */
package com.selbezo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.stubs.maps.MapsService;
import com.selbezo.stubs.maps.StandInMap;
import com.selbezo.stubs.maps.StandInMarker;
import com.selbezo.frontend.photofullscreen.ActivityFotosProductoFullScreenRedesign;
import com.selbezo.frontend.photofullscreen.FragmentPhotoFullScreen;

import org.junit.Test;
import com.google.gson.JsonParser;
import com.selbezo.frontend.VideoPlayerActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** The product detail, its shop tab, its photos full screen and reporting a product. */
public class ProductDetailTest extends DetailBase {

    @Test
    public void detailShowsPricesMinimumAndRelatedAndSharesTheProductLink() {
        ActivityTabsDetalle a = open("1001");
        assertEquals("$3.500", text(a, R.id.detailPrice));
        assertTrue(text(a, R.id.minoristaPrice).endsWith("$4.800"));
        assertTrue(text(a, R.id.minDeliveryAmount).endsWith("6 prendas"));
        assertTrue("no related products", ((ViewGroup) a.findViewById(R.id.recyclerViewSuggestions)).getChildCount() > 0);

        // Sharing starts a chooser whose EXTRA_INTENT is the send intent. The shared text must end
        // with the product's link path: the id followed by its slug.
        a.findViewById(R.id.ic_compartir_detalle).performClick();
        Intent chooser = nextStartedActivity(2000);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/oferta/1001-remera-lisa-de-algodon"));
        // The map is keyed by shop id and then by counter name. The predicate reads it again on
        // every poll until shop 101's compartidos reaches 1.
        Map<String, Map<String, Integer>> metrics = state("metrics");
        assertTrue("share not logged", idleUntil(() -> metrics.get("101").getOrDefault("compartidos", 0) == 1, 5000));
    }

    @Test
    public void goneProductShowsTheServersMessage() {
        ActivityTabsDetalle a = open("9999");
        // An unknown id leaves data null, and the server's message is read from the newest showing
        // dialog that DetailBase.dialog() finds.
        assertNull(a.data);
        assertEquals("La publicación no está disponible", text(dialog(a.getSupportFragmentManager()), R.id.txt_message));
    }

    @Test
    public void shopTabShowsAddressHoursFaqContactsAndLoadsTheMap() {
        ActivityTabsDetalle a = open("1001");
        tab(a, 1);
        assertEquals("Av. Mitre 612", text(a, R.id.textViewDirection));
        assertEquals("Hoy: 9 a 18", text(a, R.id.tv_horarios));
        assertEquals("¿Hacen envíos?", text(a, R.id.txt_faq_question));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.recyclerViewContact)).getChildCount());
        ViewGroup map = a.findViewById(R.id.container_map_lite);
        // The lite-map container reaches two children once the map has loaded. The map itself is
        // looked up by the fragment's id through the platform FragmentManager, not the support
        // one.
        assertTrue("map not loaded", idleUntil(() -> map.getChildCount() == 2, 3000));
        StandInMap shopMap = MapsService.mapOf(a.getFragmentManager().findFragmentById(R.id.mapView_detalle));
        // The marker list is polled until the shop's single marker is added. The camera must be
        // centred on the same coordinates at zoom 15.
        assertTrue("no shop marker", idleUntil(() -> shopMap.markers().size() == 1, 5000));
        StandInMarker marker = shopMap.markers().get(0);
        assertEquals("Moda Mitre", marker.title());
        assertEquals(-34.6621, marker.position().latitude, 0.001);
        assertEquals(-58.3652, marker.position().longitude, 1e-9);
        assertEquals(-34.6621, shopMap.camera().target.latitude, 1e-9);
        assertEquals(-58.3652, shopMap.camera().target.longitude, 1e-9);
        assertEquals(15f, shopMap.camera().zoom, 0f);
    }

    @Test
    public void tappedPhotoOpensFullScreenAtThatPhoto() {
        ActivityTabsDetalle a = open("1001");
        ViewGroup photos = a.findViewById(R.id.recyclerViewPhotoDetail);
        // Product 1001 has two photos; tapping the second must open the full-screen view on index
        // 1 of two pages and pass the shop's name along.
        assertEquals(2, photos.getChildCount());
        photos.getChildAt(1).findViewById(R.id.imageViewDetail).performClick();
        Intent next = nextStartedActivity(2000);
        assertEquals("Moda Mitre", next.getStringExtra("nombre_local"));
        ActivityFotosProductoFullScreenRedesign f = Robolectric.buildActivity(ActivityFotosProductoFullScreenRedesign.class, next).setup().get();
        ViewPager2 pager = f.findViewById(R.id.pager_fotos_producto);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
    }


    @Test
    public void fullScreenPhotoKeepsItsPhotoAfterARotation() {
        ActivityTabsDetalle a = open("1001");
        ViewGroup photos = a.findViewById(R.id.recyclerViewPhotoDetail);
        photos.getChildAt(1).findViewById(R.id.imageViewDetail).performClick();
        Intent next = nextStartedActivity(2000);
        ActivityController<ActivityFotosProductoFullScreenRedesign> c = Robolectric.buildActivity(ActivityFotosProductoFullScreenRedesign.class, next).setup();
        // recreate() destroys and rebuilds the activity. After a 200 ms wait, the page at position
        // 1 is found under ViewPager2's tag f1 and must still show the second photo's URL from the
        // product held in the companion object.
        c.recreate();
        idleUntil(() -> false, 200);
        FragmentPhotoFullScreen page = (FragmentPhotoFullScreen) c.get().getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(ActivityFotosProductoFullScreenRedesign.Companion.getProducto().fotosProducto.get(1).url, page.getUrl());
    }

    @Test
    public void productVideoPlaysAndLogsThePlayback() throws Exception {
        // The upload comes first so the fetched detail includes the video, which the test then
        // expects at index 0 of the media list, ahead of the photos.
        sellerUploadsVideo("1001");
        ActivityTabsDetalle a = open("1001");
        ViewGroup media = a.findViewById(R.id.recyclerViewPhotoDetail);
        media.getChildAt(0).findViewById(R.id.imageViewDetail).performClick();
        Intent next = nextStartedActivity(2000);
        assertTrue("opened " + componentOf(next), isClass(next, VideoPlayerActivity.class));
        assertTrue(next.getStringExtra("video_url").endsWith(".mp4"));
        // The player runs through its whole lifecycle to destroy; shop 101's reproducciones
        // counter must then reach exactly 1 within 5 s.
        Robolectric.buildActivity(VideoPlayerActivity.class, next).setup().pause().stop().destroy();
        Map<String, Map<String, Integer>> metrics = state("metrics");
        assertTrue("playback not logged", idleUntil(() -> metrics.get("101").getOrDefault("reproducciones", 0) == 1, 5000));
    }

    /** The seller's part, through the stand-in's API: log in and upload a video for the product. */
    private void sellerUploadsVideo(String product) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        // Logs in as the seed seller with a JSON body and takes accessToken from the reply.
        String login = http.send(HttpRequest.newBuilder(URI.create(backend.url() + "avellaneda/auth/login")).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"user\":\"vendedor1\",\"pwd\":\"vendedor123\"}")).build(), HttpResponse.BodyHandlers.ofString()).body();
        String token = JsonParser.parseString(login).getAsJsonObject().get("accessToken").getAsString();
        // A minimal multipart body with boundary b: one part named file, whose content is a short
        // text standing in the file's bytes.
        String body = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"v.mp4\"\r\n\r\nvideo-bytes\r\n--b--\r\n";
        HttpResponse<String> up = http.send(HttpRequest.newBuilder(URI.create(backend.url() + "avellaneda/videos/productos/" + product))
                .header("Authorization", "Bearer " + token).header("Content-Type", "multipart/form-data; boundary=b")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        // The reply body is passed as the failure message, so a refused upload shows the server's
        // reason.
        assertEquals(up.body(), 200, up.statusCode());
    }
}

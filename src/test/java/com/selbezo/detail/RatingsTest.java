/*
 * Robolectric tests for a shop's ratings on the product detail screen. They cover a buyer rating
 * the shop and then deleting that rating, an anonymous buyer being sent to log in, and reporting a
 * review with valid and invalid input. Each test drives the screens through their views and then
 * checks what the test backend stored through state(). Robolectric only records the intents that
 * activities start, so a test that goes on to the next screen builds that activity from the
 * captured intent. When a child activity finishes, the test hands its result back to the detail
 * activity with receiveResult.
 */
package com.selbezo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.selbezo.R;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.calificacion.ActivityCalificarLocal;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.registro.ActivityLoginUsuario;
import com.selbezo.widgets.calificacion.WidgetCalificacionItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

/** A shop's ratings (see them, rate the shop, delete the rating) and reporting a review. */
public class RatingsTest extends DetailBase {

    @Test
    public void buyerRatesTheShopThenDeletesTheRating() {
        login();
        ActivityTabsDetalle a = open("1001");
        // Tab index 2 of the detail screen holds the ratings block with the rate button. The same
        // index is used by every test in this file.
        tab(a, 2);
        a.findViewById(R.id.btn_calificar_local).performClick();
        // Clicking only records the intent for the form, so the form activity is built from that
        // intent, and the same intent is reused below to deliver the result.
        Intent form = nextStartedActivity(5000);
        ActivityCalificarLocal c = Robolectric.buildActivity(ActivityCalificarLocal.class, form).setup().get();
        // choose searches the whole form tree for options with each title, so the two answers can
        // sit in any nested layout.
        choose(c.getWindow().getDecorView(), "Buena");
        choose(c.getWindow().getDecorView(), "Buena atención");
        // The result of this wait is not asserted. If the send button never shows, the test fails
        // later at the stored-rating check instead of here.
        idleUntil(() -> c.findViewById(R.id.btn_send).isShown(), 2000);
        ((EditText) c.findViewById(R.id.txt_edit_comentarios)).setText("Muy buena atención");
        c.findViewById(R.id.btn_send).performClick();
        // The list is fetched once and then polled, so the check only works if it is the
        // collection the backend keeps adding to.
        List<JsonObject> ratings = state("ratings");
        assertTrue("rating not stored", idleUntil(() -> ratings.size() == 1, 5000));
        // The stored answer id must match the options chosen above; choosing other titles changes
        // the id this assertion expects.
        assertEquals(111, ratings.get(0).get("idRespuestaPosible").getAsInt());
        assertEquals("Muy buena atención", ratings.get(0).get("comentarios").getAsString());

        // The confirmation dialog must be dismissed with OK before the form sets the result that
        // is read on the next step.
        idleUntil(() -> dialog(c.getSupportFragmentManager()) != null, 2000);
        dialog(c.getSupportFragmentManager()).findViewById(R.id.btn_ok).performClick();
        // The two activities are not linked under Robolectric, so the form's result code and
        // intent are passed back to the detail screen by hand.
        shadowOf(a).receiveResult(form, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // The edit button becomes visible only once the detail screen knows the buyer has already
        // rated the shop.
        assertTrue("own rating not shown", idleUntil(() -> a.findViewById(R.id.btnEditRating).getVisibility() == View.VISIBLE, 5000));
        assertTrue("new rating not listed", idleUntil(() -> a.findViewById(R.id.recyclerViewOpiniones).isShown() && a.findViewById(R.id.opinionesTitle).isShown()
                && a.findViewById(R.id.recyclerViewCalificacionPreguntas).isShown(), 5000));

        a.findViewById(R.id.btnEditRating).performClick();
        // The form is built again from the intent started by the edit button, this time for an
        // existing rating.
        ActivityCalificarLocal e = Robolectric.buildActivity(ActivityCalificarLocal.class, nextStartedActivity(5000)).setup().get();
        // The delete button appearing is taken as the sign that the saved answers were loaded back
        // into the form.
        assertTrue("answers not restored", idleUntil(() -> e.findViewById(R.id.btn_delete).isShown(), 3000));
        e.findViewById(R.id.btn_delete).performClick();
        assertTrue("rating not deleted", idleUntil(ratings::isEmpty, 5000));
    }

    @Test
    public void anonymousBuyerIsSentToLogInToRate() {
        // No login() call is made here, so the buyer has no session when the rate button is
        // tapped.
        ActivityTabsDetalle a = open("1001");
        tab(a, 2);
        a.findViewById(R.id.btn_calificar_local).performClick();
        // Confirming the dialog must lead to the buyer login screen and not to the rating form.
        idleUntil(() -> dialog(a.getSupportFragmentManager()) != null, 2000);
        dialog(a.getSupportFragmentManager()).findViewById(R.id.btn_ok).performClick();
        assertTrue(isClass(nextStartedActivity(2000), ActivityLoginUsuario.class));
        // No rating may be stored on this path.
        assertTrue(((List<?>) state("ratings")).isEmpty());
    }

    @Test
    public void buyerReportsAReview() throws Exception {
        View form = reportDialogForAReview();
        ((RadioButton) ((ViewGroup) form.findViewById(R.id.container_denuncias)).getChildAt(1)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_detalles_denuncia)).setText("Esta opinión es inventada");
        form.findViewById(R.id.enviarDenuncia).performClick();
        List<JsonObject> reports = state("reports");
        // The report list comes from the backend, like the ratings list, and is polled the same
        // way.
        assertTrue("report not stored", idleUntil(() -> !reports.isEmpty(), 5000));
        assertEquals("calificacion", reports.get(0).get("tipo").getAsString());
        // The second option (child 1) is checked, and the stored motive must be 2. Changing the
        // order of the options breaks this assertion.
        assertEquals(2, reports.get(0).get("motivo").getAsInt());
        // After a successful send, the dialog switches to its response panel rather than closing.
        assertTrue(idleUntil(() -> form.findViewById(R.id.container_dialog_respuesta).getVisibility() == View.VISIBLE, 2000));
    }

    @Test
    public void shortReviewReportIsNotSent() throws Exception {
        View form = reportDialogForAReview();
        ((RadioButton) ((ViewGroup) form.findViewById(R.id.container_denuncias)).getChildAt(0)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_detalles_denuncia)).setText("Falsa");
        form.findViewById(R.id.enviarDenuncia).performClick();
        // The condition never holds, so this just runs the looper for 500 ms, giving any request
        // time to land before the emptiness check.
        idleUntil(() -> false, 500);
        // "Falsa" has 5 characters, below the minimum that the toast names, so the form refuses to
        // send.
        assertEquals("El comentario debe superar los 10 caracteres", toast());
        assertTrue(((List<?>) state("reports")).isEmpty());
    }

    @Test
    public void reviewReportWithNoMotiveIsNotSent() throws Exception {
        View form = reportDialogForAReview();
        ((EditText) form.findViewById(R.id.et_detalles_denuncia)).setText("Esta opinión es inventada");
        form.findViewById(R.id.enviarDenuncia).performClick();
        idleUntil(() -> false, 500);
        // No radio button is checked, so the report must not reach the backend even though the
        // comment is long enough.
        assertTrue(((List<?>) state("reports")).isEmpty());
    }

    /** The buyer's review exists (sent through the API with the buyer's session); the report dialog is opened from its row menu. */
    private View reportDialogForAReview() throws Exception {
        login();
        // The review is posted straight to the backend with the session's access token as the raw
        // Authorization header, so no rating form is involved. The body names product 1001 and an
        // answer id.
        HttpResponse<String> sent = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(backend.url() + "avellaneda/calificaciones"))
                .header("Authorization", UserComprador.getInstance().getProfile().getAccessToken()).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"idProductoPedido\":\"1001\",\"idSubItems\":121,\"comentarios\":\"No me atendieron\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
        // The response body is the failure message, so a rejected post shows the backend's reason.
        assertEquals(sent.body(), 200, sent.statusCode());
        ActivityTabsDetalle a = open("1001");
        tab(a, 2);
        ViewGroup reviews = a.findViewById(R.id.recyclerViewOpiniones);
        // The review just posted is expected in the first row of the list, and its overflow icon
        // opens a popup menu.
        reviews.getChildAt(0).findViewById(R.id.img_overflow).performClick();
        // The popup's content view is searched for its ListView, because the list may be wrapped
        // in other views.
        ListView menu = list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The first menu entry is the one that opens the report dialog.
        menu.performItemClick(null, 0, 0);
        assertTrue("no report dialog", idleUntil(() -> dialog(a.getSupportFragmentManager()) != null, 5000));
        return dialog(a.getSupportFragmentManager());
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        // This is a depth-first search that returns the first ListView found. The matching child
        // is searched a second time to return it, and null comes back when no descendant is a
        // ListView.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (list(((ViewGroup) v).getChildAt(i)) != null) return list(((ViewGroup) v).getChildAt(i));
        return null;
    }

    /** Taps the option with this title in the rating form. */
    private static void choose(View root, String title) {
        // A matching item is clicked and its children are not searched. Every other ViewGroup is
        // searched in full, so each item with this title anywhere in the tree is tapped, not just
        // the first.
        if (root instanceof WidgetCalificacionItem && ((WidgetCalificacionItem) root).getTitle().equals(title)) {
            ((WidgetCalificacionItem) root).getChildAt(0).performClick();
            // This lets the looper run for 300 ms after each tap, so the form can react before the
            // next option is chosen.
            idleUntil(() -> false, 300);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) choose(((ViewGroup) root).getChildAt(i), title);
        }
    }
}

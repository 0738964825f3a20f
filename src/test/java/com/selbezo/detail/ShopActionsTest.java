/*
 * Robolectric tests for the product detail screen's actions: contacting the seller by WhatsApp,
 * mail and phone, following and unfollowing the shop, and reporting the product. Contact paths
 * depend on what the shadow package manager reports as installed or resolvable, so tests set that
 * up before opening the detail. Reports go either through the separate report activity, built from
 * the intent the report button starts, or through the report dialog that Utils.showDialogoDenuncia
 * shows. The rotation test checks that this dialog survives a configuration change. Results are
 * checked against the backend collections that state() returns: contacts, follows and reports.
 */
package com.selbezo.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.selbezo.R;
import com.selbezo.entities.GruposTipoAgrupados;
import com.selbezo.frontend.ActivityDenuncia;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Contacting the seller, following a shop and reporting a product. */
public class ShopActionsTest extends DetailBase {

    @Test
    public void buyerContactsTheSellerByWhatsappAndMail() {
        // Registering the "com.whatsapp" package makes the app see WhatsApp as installed, so the
        // contact button takes the WhatsApp path.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        // Without a resolver for a mailto SENDTO intent, the shadow package manager would report
        // that no mail app can handle the mail contact.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);

        ActivityTabsDetalle a = open("1001");
        // The contact button on the detail header starts the chat intent directly, with no
        // confirmation dialog.
        a.findViewById(R.id.contactShop).performClick();
        Intent chat = nextStartedActivity(2000);
        assertEquals("com.whatsapp", chat.getPackage());
        // The chat link carries the shop's phone in international form and a text that must
        // contain the offer link for product 1001.
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=+5491155551010&text="));
        assertTrue(chat.getData().getQueryParameter("text").contains("/oferta/1001-"));
        List<JsonObject> contacts = state("contacts");
        assertTrue("contact not logged", idleUntil(() -> contacts.size() == 1, 5000));
        // Each contact is logged with its channel, and the WhatsApp contact is logged as medio 1.
        assertEquals(1, contacts.get(0).get("medio").getAsInt());

        tab(a, 1);
        ((ViewGroup) a.findViewById(R.id.recyclerViewContact)).getChildAt(1).findViewById(R.id.textViewContactNumber).performClick();
        // Tab 1 lists the shop's contacts, and for shop 1001 the second entry (index 1) is the
        // mail address.
        Intent mail = nextStartedActivity(2000);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"ventas@modamitre.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("/oferta/1001-"));
    }

    @Test
    public void phoneCallNeedsThePermissionAndAConfirmation() {
        // Product 3001 is used because its shop's second contact entry is a phone number.
        ActivityTabsDetalle a = open("3001");
        tab(a, 1);
        ((ViewGroup) a.findViewById(R.id.recyclerViewContact)).getChildAt(1).findViewById(R.id.textViewContactNumber).performClick();
        // Without CALL_PHONE, tapping the number starts the system permission request rather than
        // a call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStartedActivity(1000).getAction());
        // The denial is delivered by calling the callback directly with request code 1, so this
        // test depends on the activity using that code.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No se aceptaron los permisos necesarios", toast());
        // After a denial, no call may be started.
        assertNull(nextStartedActivity(300));

        // Once the permission is granted, the same tap shows a confirmation dialog first, and only
        // OK starts ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((ViewGroup) a.findViewById(R.id.recyclerViewContact)).getChildAt(1).findViewById(R.id.textViewContactNumber).performClick();
        idleUntil(() -> dialog(a.getSupportFragmentManager()) != null, 2000);
        dialog(a.getSupportFragmentManager()).findViewById(R.id.btn_ok).performClick();
        Intent call = nextStartedActivity(2000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1142220000", call.getDataString());
    }

    @Test
    public void buyerFollowsAndUnfollowsTheShop() {
        ActivityTabsDetalle a = open("1001");
        // The map is fetched before the clicks and read afterwards, so it must be the backend's
        // live map.
        Map<String, Set<String>> follows = state("follows");
        a.findViewById(R.id.btnFollow).performClick();
        assertTrue(idleUntil(() -> text(a, R.id.txtStatus).equals("Siguiendo"), 5000));
        assertEquals("1", text(a, R.id.txtFollowers));
        // Only the first value set is checked, which assumes the map holds a single entry in this
        // test.
        assertTrue(follows.values().iterator().next().contains("101"));

        a.findViewById(R.id.btnFollow).performClick();
        assertTrue(idleUntil(() -> text(a, R.id.txtStatus).equals("Seguir"), 5000));
        // A second click reverses the first: the status text, the follower count and the stored
        // set all return to their earlier state.
        assertEquals("0", text(a, R.id.txtFollowers));
        assertTrue(follows.values().iterator().next().isEmpty());
    }

    @Test
    public void anonymousBuyerReportsTheProduct() {
        // No login is made, so the report goes in as an anonymous buyer, and the form asks for
        // contact fields.
        ActivityDenuncia d = reportScreen();
        ((RadioButton) ((RadioGroup) ((ViewGroup) d.findViewById(R.id.container)).getChildAt(0)).getChildAt(2)).setChecked(true);
        ((EditText) d.findViewById(R.id.et_name)).setText("Ana");
        ((EditText) d.findViewById(R.id.et_detalles_denuncia)).setText("La foto no es de este producto");
        ((EditText) d.findViewById(R.id.editWhatsapp)).setText("1155550001");
        ((EditText) d.findViewById(R.id.et_email)).setText("ana@mercado.example");
        // The first RadioGroup inside the container holds the report types. Its third button
        // (index 2) is the one checked above.
        d.findViewById(R.id.enviarDenuncia).performClick();
        List<JsonObject> reports = state("reports");
        // Ten seconds are allowed because the report is sent through the network before it appears
        // in the backend list.
        assertTrue("no report stored", idleUntil(() -> !reports.isEmpty(), 10000));
        assertEquals("1001", reports.get(0).get("codProducto").getAsString());
        // Checking button index 2 must store type id 2.
        assertEquals(2, reports.get(0).get("idDenunciaTipo").getAsInt());
        assertTrue(idleUntil(() -> dialog(d.getSupportFragmentManager()) != null, 3000));
        // The thank-you message in the result dialog is checked word for word.
        assertEquals("Gracias, revisaremos el precio.", text(dialog(d.getSupportFragmentManager()), R.id.txt_message));
    }

    @Test
    public void reportWithoutAReasonIsNotSent() {
        ActivityDenuncia d = reportScreen();
        ((EditText) d.findViewById(R.id.et_detalles_denuncia)).setText("La foto no es de este producto");
        d.findViewById(R.id.enviarDenuncia).performClick();
        idleUntil(() -> false, 500);
        // With no type selected, the form stops at a toast and nothing is stored.
        assertEquals("Seleccioná un tipo de problema", toast());
        assertTrue(((List<?>) state("reports")).isEmpty());
    }

    @Test
    public void reportFormDialogSurvivesARotationAndStillSends() {
        ActivityTabsDetalle a = open("1001");
        a.findViewById(R.id.reportProblemBtn).performClick();
        // The report button is used only to get the list of report types from its intent extra.
        // That activity is never built, and the unchecked cast assumes the extra holds this list
        // type.
        List<GruposTipoAgrupados> tipos = (List<GruposTipoAgrupados>) nextStartedActivity(5000).getSerializableExtra("gruposTipoAgrupados");
        // A second detail activity is built from the same intent, because it is kept as a
        // controller so that recreate can be called on it.
        ActivityController<ActivityTabsDetalle> c = Robolectric.buildActivity(ActivityTabsDetalle.class, a.getIntent()).setup();
        // Showing the dialog before the product data has loaded could fail, so the test waits for
        // data first.
        idleUntil(() -> c.get().data != null, 10000);
        Utils.showDialogoDenuncia(c.get(), "1001", tipos);
        idleUntil(() -> false, 1000);
        // recreate destroys and rebuilds the activity, as a rotation does, and the dialog must be
        // restored by the new activity's fragment manager.
        c.recreate();
        assertTrue("form gone", idleUntil(() -> dialog(c.get().getSupportFragmentManager()) != null, 3000));
        // The dialog is looked up again after recreate, because its view belongs to the rebuilt
        // activity.
        View form = dialog(c.get().getSupportFragmentManager());
        ((RadioButton) ((RadioGroup) ((ViewGroup) form.findViewById(R.id.container)).getChildAt(0)).getChildAt(2)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_name)).setText("Ana");
        ((EditText) form.findViewById(R.id.et_detalles_denuncia)).setText("La foto no es de este producto");
        ((EditText) form.findViewById(R.id.editWhatsapp)).setText("1155550001");
        ((EditText) form.findViewById(R.id.mail_registrado)).setText("ana@mercado.example");
        form.findViewById(R.id.enviarDenuncia).performClick();
        List<JsonObject> reports = state("reports");
        assertTrue("no report stored", idleUntil(() -> !reports.isEmpty(), 10000));
        assertEquals("1001", reports.get(0).get("codProducto").getAsString());
        assertEquals(2, reports.get(0).get("idDenunciaTipo").getAsInt());
    }

    /**
     * This opens the report activity for product 1001 and fails early if the report button started
     * nothing.
     */
    private ActivityDenuncia reportScreen() {
        ActivityTabsDetalle a = open("1001");
        a.findViewById(R.id.reportProblemBtn).performClick();
        Intent next = nextStartedActivity(5000);
        assertNotNull(next);
        ActivityDenuncia d = Robolectric.buildActivity(ActivityDenuncia.class, next).setup().get();
        // The looper runs for a second so the report form can fill in its type options before the
        // test touches them.
        idleUntil(() -> false, 1000);
        return d;
    }
}

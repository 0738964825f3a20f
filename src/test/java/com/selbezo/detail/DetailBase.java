package com.selbezo.detail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.AppTest;
import com.selbezo.R;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.deeplinkhandler.ActivityDeepLinks;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.frontend.registro.ActivityLoginUsuario;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Shared steps of the product-detail tests: open a product the way a product link does, log in, read dialogs and the stand-in's state. */
abstract class DetailBase extends AppTest {

    /** Each test is a fresh process: the profiles the app caches in static holders start empty. */
    @Before
    public void nobodyInMemory() {
        UserComprador.getInstance().setProfile(null);
        UserVendedor.getInstance().setProfile(null);
    }

    /** Opens the product through the app's own link handler and waits until the detail is loaded. */
    ActivityTabsDetalle open(String id) {
        Robolectric.buildActivity(ActivityDeepLinks.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://tienda.invalid/oferta/" + id + "-x"))).setup();
        Intent next = nextStartedActivity(20000);
        ActivityTabsDetalle a = Robolectric.buildActivity(ActivityTabsDetalle.class, next).setup().get();
        idleUntil(() -> a.data != null, 10000);
        idleUntil(() -> false, 1000);
        return a;
    }

    /** Logs the seed buyer in through the login screen, waiting for the profile it fetches. */
    static void login() {
        ActivityLoginUsuario l = Robolectric.buildActivity(ActivityLoginUsuario.class).setup().get();
        ((EditText) l.findViewById(R.id.editEmail)).setText("comprador@mercado.example");
        ((EditText) l.findViewById(R.id.editPassword)).setText("comprador123");
        l.findViewById(R.id.btnLogin).performClick();
        idleUntil(() -> UserComprador.getInstance().getProfile() != null && UserComprador.getInstance().getProfile().emailValidado, 10000);
    }

    static void tab(ActivityTabsDetalle a, int i) {
        ((ViewPager) a.findViewById(R.id.pager_detalle)).setCurrentItem(i);
        idleUntil(() -> false, 300);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of the newest dialog shown by the screen or any of its fragments, or null. */
    static View dialog(FragmentManager fm) {
        View found = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                found = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            View child = dialog(f.getChildFragmentManager());
            if (child != null) found = child;
        }
        return found;
    }

    /** A field of the backend stand-in's store (package-private there). */
    @SuppressWarnings("unchecked")
    <T> T state(String name) {
        try {
            Field s = backend.getClass().getDeclaredField("store");
            s.setAccessible(true);
            Object store = s.get(backend);
            Field f = store.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Checks the splash screen against the backend. With the server up, the splash starts
 * WelcomeActivity and leaves the configuration it fetched in the app's stored settings, including
 * a FAQ URL under the backend's address and a version number. With the server stopped before
 * launch, it shows a DialogFragment and starts no other screen.
 */
package com.selbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.frontend.ActivitySplash;
import com.selbezo.frontend.welcome.WelcomeActivity;
import com.selbezo.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Process start, splash start-up data, first-run welcome. */
public class StartupTest extends AppTest {

    @Test
    public void firstStartStoresTenantConfigurationAndOpensWelcome() {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // Allows up to 30 s for the splash to fetch its start-up data and start the next screen.
        Intent next = nextStartedActivity(30000);
        assertTrue("opened " + componentOf(next), isClass(next, WelcomeActivity.class));

        ConfiguracionGeneral config = Utils.getConfiguracion(RuntimeEnvironment.getApplication());
        assertEquals(backend.url() + "pages/faq", config.app.faqUrl);
        assertEquals(Long.valueOf(187), config.app.versionApp);
        assertNotNull(aat_app.responseWizardComprador);
    }

    @Test
    public void splashOffersRetryWhenTheBackendCannotBeReached() {
        // The server is stopped before the splash is built, so the splash's very first request
        // already fails.
        backend.stop();
        backend = null;
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        // The check is true as soon as any of the splash's fragments is a DialogFragment; 30 s is
        // only the upper bound.
        boolean shown = idleUntil(() -> {
            for (Fragment f : splash.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) return true;
            }
            return false;
        }, 30000);
        assertTrue("no retry dialog", shown);
        assertEquals(null, shadowNext());
    }

    /**
     * Reading from the application's shadow also consumes the entry, so null here means no
     * activity was started at all.
     */
    private static Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

package com.selbezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selbezo.backend.BackendServer;
import com.selbezo.enums.Ambiente;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Base of the app's tests: starts the backend stand-in on a free port of 127.0.0.1 and does the
 * host's part (points the app's PROD environment at it, as Remote Config's api_prod_url would).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

    /** What would end the app on a device (an exception no code caught) fails the test. */
    protected static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() {
        crashes.clear();
        freshProcess();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        backend = BackendServer.start(0);
        Host.start(backend.url());
    }

    /**
     * Each test is a new install in a new process: what the app keeps in statics (the configuration
     * Utils caches, the signed-in profiles, the seller's shop, the registration's data) goes too, and
     * so do the screens of earlier tests: a new LocalBroadcastManager no longer tells them this
     * test's broadcasts.
     */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field f = com.selbezo.utils.Utils.class.getDeclaredField("ultimaConfiguracion");
            f.setAccessible(true);
            f.set(null, null);
            f = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
            f = com.selbezo.frontend.registro.RegistroSingleton.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.selbezo.frontend.perfil.UserComprador.getInstance().setProfile(null);
        com.selbezo.frontend.perfil.UserVendedor.getInstance().setProfile(null);
        com.selbezo.frontend.ActivityMiLocal.clearDataLocal();
        aat_app.closeSession = false;
        aat_app.activity_actual = null;
        aat_app.storiesList.clear();
        aat_app.storiesLocalList.clear();
    }

    /** Restarts the backend stand-in on a copy of its seed that edit has changed. */
    protected void restartBackendWithSeed(Consumer<JsonObject> edit) {
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(new File("stubs/backend/seed.json").toPath())).getAsJsonObject();
            edit.accept(seed);
            File file = File.createTempFile("seed", ".json");
            file.deleteOnExit();
            Files.writeString(file.toPath(), seed.toString());
            backend.stop();
            System.setProperty("backend.seed", file.getPath());
            backend = BackendServer.start(0);
            System.clearProperty("backend.seed");
            Host.start(backend.url());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
        freshProcess();
        for (Throwable e : crashes) throw new AssertionError("the app crashed", e);
    }

    /**
     * Runs the main looper and its clock in steps of 20 ms (so that delayed posts and frames come
     * due), in real time so that network threads can answer, until done.
     */
    public static boolean idleUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    public static Intent nextStartedActivity(long millis) {
        ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = app.getNextStartedActivity()) != null, millis);
        return found[0];
    }

    public static String componentOf(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    public static boolean isClass(Intent intent, Class<? extends Activity> cls) {
        return cls.getName().equals(componentOf(intent));
    }
}

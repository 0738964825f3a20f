package com.selbezo;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Choreographer;

import java.lang.reflect.Proxy;

import com.selbezo.enums.Ambiente;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the device and its system do for the app, which Robolectric leaves out: a device id, the
 * manifest's content providers created at start, the manifest's INTERNET permission, the app
 * pointed at the backend (the path that Remote Config's api_prod_url takes), and Facebook's servers
 * (the stand-in in stubs/facebook) on the network.
 */
public final class Host {
    private Host() {
    }

    @SuppressWarnings("unchecked")
    public static void start(String backendUrl) {
        com.selbezo.facebook.FacebookServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A normal permission of the manifest: the system grants it at install.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                if (!p.name.startsWith("androidx.core.content.FileProvider")) {
                    Robolectric.setupContentProvider((Class) Class.forName(p.name), p.authority);
                }
            }
            animatorsOnTheClock();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Ambiente.PROD.setUrlProd(backendUrl);
    }

    /**
     * Animators take a frame every 16 ms of the clock, as on a device. Robolectric hands out the
     * next frame at once and moves the clock on by itself, so one idle of the looper ran a 5 s
     * story, and the player's turn to the next store, in full.
     */
    private static void animatorsOnTheClock() throws ReflectiveOperationException {
        Class<?> handler = Class.forName("android.animation.AnimationHandler");
        Class<?> provider = Class.forName("android.animation.AnimationHandler$AnimationFrameCallbackProvider");
        Handler main = new Handler(Looper.getMainLooper());
        Object frames = Proxy.newProxyInstance(provider.getClassLoader(), new Class<?>[]{provider}, (self, m, a) -> {
            switch (m.getName()) {
                case "postFrameCallback":
                    main.postDelayed(() -> ((Choreographer.FrameCallback) a[0]).doFrame(SystemClock.uptimeMillis() * 1_000_000L), 16);
                    return null;
                case "postCommitCallback":
                    main.post((Runnable) a[0]);
                    return null;
                case "getFrameTime":
                    return SystemClock.uptimeMillis();
                case "getFrameDelay":
                    return 16L;
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    return self == a[0];
                default:
                    return null;
            }
        });
        handler.getMethod("setProvider", provider).invoke(handler.getMethod("getInstance").invoke(null), frames);
    }
}

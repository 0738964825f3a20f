package com.selbezo;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import com.selbezo.enums.Ambiente;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the device and its system do for the app, which Robolectric leaves out: a device id, the
 * manifest's content providers created at start, and the app pointed at the backend (the path
 * that Remote Config's api_prod_url takes).
 */
public final class Host {
    private Host() {
    }

    @SuppressWarnings("unchecked")
    public static void start(String backendUrl) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                if (!p.name.startsWith("androidx.core.content.FileProvider")) {
                    Robolectric.setupContentProvider((Class) Class.forName(p.name), p.authority);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Ambiente.PROD.setUrlProd(backendUrl);
    }
}

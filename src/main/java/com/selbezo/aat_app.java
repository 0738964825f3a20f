/*
 * Sets up process-wide state when the app starts and keeps it in public static fields that other
 * classes read and write. onCreate runs once per process: it stores the singleton, initializes
 * Firebase, fonts, both user profiles and the security provider, clears one stored configuration
 * field and empties the temporary photo folder. It then registers lifecycle callbacks that keep
 * weak references to open activities. finishAllActivitiesAndRemoveTasks walks that shared list to
 * close every activity still alive. The class also supplies the WorkManager configuration through
 * Configuration.Provider.
 */
package com.selbezo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.selbezo.entities.Anuncio;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.responses.ResponseGetPalabrasProhibidas;
import com.selbezo.responses.stories.StoryData;
import com.selbezo.responses.wizard.ResponseWizardRole;
import com.selbezo.utils.Utils;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class aat_app extends MultiDexApplication implements Configuration.Provider {

    public static String activity_actual; //activity que el usuario interactuo ultima vez
    /**
     * This and the following public static fields are mutable state shared across the whole
     * process. They are not persisted, so every new process starts again from these initial
     * values.
     */
    public static List<StoryData> storiesList = new ArrayList<>();
    public static List<StoryData> storiesLocalList = new ArrayList<>();
    public static Integer whatsapp_selection = 0;
    public static boolean getDataUserComprador = false;
    public static Boolean debug = false;
    public static boolean buscadorImagenesEnabled = false;
    public static boolean closeSession = false;
    public static boolean nuevoEstiloVerTodas = false;
    public static boolean redisenoEnabled = true;
    public static boolean notificationAlertShow = false;
    public static boolean en_foreground = false;
    public static ResponseWizardRole responseWizardComprador = null;
    public static ResponseWizardRole responseWizardVendedor = null;
    public static boolean sigueTiendas = false;
    public static boolean precio_minorista_message;
    public static ResponseGetPalabrasProhibidas palabrasProhibidas;
    public static Anuncio currentAnuncio;
    private static aat_app instance;
    // Lista para guardar todas las actividades abiertas de la app
    private static final List<WeakReference<Activity>> activityRefs = new ArrayList<>();

    @Override
    public void onCreate() {
        // Set before super.onCreate() so getInstance and getContext already return this object
        // during every step that follows.
        instance = this;
        super.onCreate();
        try {
            // A failure here is swallowed and startup continues without Firebase.
            FirebaseApp.initializeApp(this);
        } catch (Exception ignored) {
        }
        // A builder with no detections enabled produces an empty VM policy, which replaces any VM
        // policy that was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ActivityCustom.inicializar_fuentes(this);
        UserComprador.getInstance().init(this);
        UserVendedor.getInstance().init(this);
        updateAndroidSecurityProvider(this);

        precio_minorista_message = false;
        // Reads the stored configuration, clears calificacion and writes it back, so each process
        // start begins with calificacion set to null.
        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        config.calificacion = null;
        Utils.setConfiguracion(this, config);

        // The Photos_TEMP folder under the cache directory is emptied on every launch.
        File carpetaTemporal = new File(getCacheDir() + "/Photos_TEMP");
        Utils.deleteTempPhotos(carpetaTemporal);

        // Registrar el callback para rastrear actividades
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // An alias of the static list, so pruning here also changes what
            // finishAllActivitiesAndRemoveTasks sees.
            private final List<WeakReference<Activity>> activities = activityRefs;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Limpiar referencias nulas o de actividades que están finalizando
                cleanupRefs();
                // Agrega la actividad nueva a la lista
                activities.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {}
            @Override
            public void onActivityResumed(Activity activity) {}
            @Override
            public void onActivityPaused(Activity activity) {}
            @Override
            public void onActivityStopped(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only prunes. A destroyed activity that is not finishing, as on a configuration
                // change, stays in the list until its reference is cleared.
                cleanupRefs();
            }

            // Removes entries whose activity has been collected or is finishing. It uses
            // Iterator.remove so that removing during traversal does not throw
            // ConcurrentModificationException.
            private void cleanupRefs() {
                Iterator<WeakReference<Activity>> it = activities.iterator();
                while (it.hasNext()) {
                    Activity activity = it.next().get();
                    if (activity == null || activity.isFinishing()) {
                        it.remove();
                    }
                }
            }
        });
    }

    public static aat_app getInstance() {
        // Returns null if called before onCreate has run.
        return instance;
    }

    public static Context getContext(){
        return instance;
    }
        /// Finaliza todas las actividades vivas y remueve las tareas.
    public static void finishAllActivitiesAndRemoveTasks() {
        // copia defensiva para iterar
        for (WeakReference<Activity> ref : new ArrayList<>(activityRefs)) {
            Activity activity = ref.get();
            // Skips references whose activity has already been collected.
            if (activity == null) continue;
            // Any Throwable from one activity is swallowed so the remaining activities still get
            // closed.
            try {
                // cierra la actividad y elimina la "recent task"
                activity.finishAndRemoveTask();
            } catch (Throwable ignored) {
            }
        }
    }

    private void updateAndroidSecurityProvider(Context callingActivity) {
        try {
            // installIfNeeded can throw when Google Play services is missing or needs repair. The
            // exception is swallowed and the app keeps the provider it already has.
            ProviderInstaller.installIfNeeded(callingActivity);
        } catch (Exception e) {
            // unable to install new security provider
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Only the minimum logging level is changed, to INFO. Every other WorkManager setting
        // keeps the builder defaults.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .build();
    }
}

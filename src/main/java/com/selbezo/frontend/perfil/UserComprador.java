/*
 * Keeps the buyer profile in a single shared instance, cached in memory and stored as Gson JSON in
 * the "Prefs" preferences file. init must run before getProfile or setProfile, since both use
 * prefs. getProfile reads storage only while the cache is empty, and setProfile updates the cache
 * and then writes.
 */
package com.selbezo.frontend.perfil;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

public class UserComprador {
    private static final String ID = "Prefs";
    private SharedPreferences prefs;
    private static UserComprador mInstance;
    private static final String KEY_USER_COMPRADOR = "key_user_comprador";
    private volatile ProfileUserComprador profile;


    public static UserComprador getInstance() {
        if (mInstance == null) {
            mInstance = new UserComprador();
        }
        return mInstance;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(ID, Context.MODE_PRIVATE);
    }

    /**
     * A missing or empty stored string leaves the cache null, so every call keeps rereading
     * storage until a profile is saved.
     */
    public synchronized ProfileUserComprador getProfile() {
        if (profile != null) {
            return profile;
        }
        String profileStr = prefs.getString(KEY_USER_COMPRADOR, "");
        if (profileStr != null && !profileStr.isEmpty()) {
            profile = new Gson().fromJson(profileStr, ProfileUserComprador.class);
        } else {
            profile = null;
        }
        return profile;
    }

    public synchronized void setProfile(ProfileUserComprador profile) {
        this.profile = profile;

        SharedPreferences.Editor editor = prefs.edit();

        if (profile == null) {
            // Putting null removes the key, so a later uncached getProfile returns null.
            editor.putString(KEY_USER_COMPRADOR, null);
        } else {
            editor.putString(KEY_USER_COMPRADOR, new Gson().toJson(profile));
        }

        // apply updates the in-memory preferences at once and writes to disk in the background;
        // any exception is logged to Crashlytics instead of being thrown.
        try {
            editor.apply();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Error al aplicar sharedPreferences COMPRADOR: " + e.getMessage());
        }

    }
}

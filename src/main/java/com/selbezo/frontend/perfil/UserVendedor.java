/*
 * Holds the seller profile as a single shared instance, kept in memory and persisted as JSON in
 * the separate "PrefsVendedor" file, so it never shares storage with the buyer. Calling init first
 * is required because the accessors dereference prefs. Reads fall back to stored JSON while the
 * cache is empty, and writes replace the cache before saving.
 */
package com.selbezo.frontend.perfil;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

public class UserVendedor {
    private static final String ID = "PrefsVendedor";
    private SharedPreferences prefs;
    private static UserVendedor mInstance;
    private static final String KEY_USER_VENDEDOR = "key_user_vendedor";
    private volatile ProfileUserVendedor profile;


    public static UserVendedor getInstance() {
        if (mInstance == null) {
            mInstance = new UserVendedor();
        }
        return mInstance;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(ID, Context.MODE_PRIVATE);
    }

    /**
     * The cache is returned when set; otherwise the stored JSON is parsed, and absent data leaves
     * null, so storage is checked again on the next call.
     */
    public synchronized ProfileUserVendedor getProfile() {
        if (profile != null) {
            return profile;
        }
        String profileStr = prefs.getString(KEY_USER_VENDEDOR, "");
        if (profileStr != null && !profileStr.isEmpty()) {
            profile = new Gson().fromJson(profileStr, ProfileUserVendedor.class);
        } else {
            profile = null;
        }
        return profile;
    }

    public synchronized void setProfile(ProfileUserVendedor profile) {
        this.profile = profile;

        SharedPreferences.Editor editor = prefs.edit();

        if (profile == null) {
            // Storing null deletes the key, so clearing the profile also clears what later reads
            // can load.
            editor.putString(KEY_USER_VENDEDOR, null);
        } else {
            editor.putString(KEY_USER_VENDEDOR, new Gson().toJson(profile));
        }

        // The write is asynchronous; a failure is logged to Crashlytics and the in-memory profile
        // keeps the new value anyway.
        try {
            editor.apply();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Error al aplicar sharedPreferences VENDEDOR: " + e.getMessage());
        }
    }
}

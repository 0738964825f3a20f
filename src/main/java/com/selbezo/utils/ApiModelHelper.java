/*
 * Wraps two platform calls: reading the back-invoked dispatcher of an
 * ActivityDialogNoticiaFullScreen, which needs API 33, and constructing a NotificationChannel,
 * which needs API 26; placeholder has an empty body.
 */
package com.selbezo.utils;

import android.app.NotificationChannel;
import android.os.Build;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.RequiresApi;

import com.selbezo.frontend.ActivityDialogNoticiaFullScreen;

public final class ApiModelHelper {

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static OnBackInvokedDispatcher getBackInvokedDispatcher(ActivityDialogNoticiaFullScreen activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void placeholder() {
    }
}

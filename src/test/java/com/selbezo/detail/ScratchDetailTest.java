package com.selbezo.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbezo.AppTest;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.deeplinkhandler.ActivityDeepLinks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ScratchDetailTest extends AppTest {
    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) { String t = ((TextView) v).getText().toString(); if (!t.isBlank()) out.add(v.getResources().getResourceEntryName(v.getId() == -1 ? android.R.id.text1 : v.getId()) + "=" + t); }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void scratch() {
        long t0 = System.currentTimeMillis();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.invalid/oferta/1001-remera"));
        Robolectric.buildActivity(ActivityDeepLinks.class, link).setup();
        Intent next = nextStartedActivity(20000);
        System.out.println("NEXT " + next + " " + (next == null ? null : next.getExtras()) + " t=" + (System.currentTimeMillis() - t0));
        ActivityTabsDetalle a = Robolectric.buildActivity(ActivityTabsDetalle.class, next).setup().get();
        idleUntil(() -> a.data != null, 10000);
        idleUntil(() -> false, 2000);
        List<String> t = new ArrayList<>();
        texts(a.getWindow().getDecorView(), t);
        System.out.println("TEXTS " + String.join("\n", t));
        System.out.println("FRAGS " + a.getSupportFragmentManager().getFragments() + " t=" + (System.currentTimeMillis() - t0));
    }
}

// Stand-in for FancyShowCaseView's OnViewInflateListener (library not served here), written for this project.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}

// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase, library not served here), written for this project.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/** A translucent overlay on the activity's decor view; a tap on it hides it. */
public class FancyShowCaseView extends FrameLayout {
    private static final String PREFS = "PrefShowCaseView";

    private final Activity activity;
    private String showOnceId;
    private int layoutRes;
    private OnViewInflateListener inflateListener;
    private View focusView;
    /**
     * The overlay is a flat translucent fill: focusView, focusShape and focusCircleRadiusFactor
     * are stored but never drawn, whereas the library cuts a see-through highlight around the
     * focused view.
     */
    private FocusShape focusShape = FocusShape.CIRCLE;
    private double focusCircleRadiusFactor = 1;
    private boolean inflated;
    /** Called when this view is hidden or skipped (used by FancyShowCaseQueue). */
    Runnable onGone;

    FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(0xB3000000);
        setClickable(true);
        setOnClickListener(v -> hide());
    }

    public static boolean isShownBefore(Context context, String id) {
        return id != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(id, false);
    }

    public void show() {
        if (getParent() != null) return;
        if (showOnceId != null) {
            if (isShownBefore(activity, showOnceId)) {
                if (onGone != null) onGone.run();
                return;
            }
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(showOnceId, true).apply();
        }
        if (!inflated && layoutRes != 0) {
            inflated = true;
            View child = LayoutInflater.from(activity).inflate(layoutRes, this, false);
            addView(child);
            if (inflateListener != null) inflateListener.onViewInflated(child);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        if (onGone != null) onGone.run();
    }

    public static class Builder {
        private final FancyShowCaseView view;

        public Builder(Activity activity) { view = new FancyShowCaseView(activity); }

        public Builder fitSystemWindows(boolean fit) { view.setFitsSystemWindows(fit); return this; }

        public Builder focusOn(View v) { view.focusView = v; return this; }

        public Builder showOnce(String id) { view.showOnceId = id; return this; }

        public Builder customView(int layoutRes, OnViewInflateListener listener) {
            view.layoutRes = layoutRes;
            view.inflateListener = listener;
            return this;
        }

        public Builder focusShape(FocusShape shape) { view.focusShape = shape; return this; }

        public Builder focusCircleRadiusFactor(double factor) { view.focusCircleRadiusFactor = factor; return this; }

        public FancyShowCaseView build() { return view; }
    }
}

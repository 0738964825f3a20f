/*
 * Shows one horizontal bar per story and drives them with a single ValueAnimator at a time. play()
 * fills the current bar from 0 to MAX over duration, and its end listener calls finishCurrent().
 * finishCurrent() fills that bar and either moves current on and plays the next or, after the
 * last, reports onComplete. skip(), reverse() and the setup methods first cancel the running
 * animator through cancelAnimation(), and the animator field tells a live run from a stale one.
 */
package com.selbezo.frontend.story;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of progress bars, one per story. The current bar fills over the story duration; when it is
 * full the next one starts (StoriesListener.onNext) or, after the last, onComplete is called.
 */
public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    /**
     * Progress scale of each bar; with the default 5000 ms and the linear interpolator, a bar
     * shows 500 after 2500 ms.
     */
    private static final int MAX = 1000;

    private final List<ProgressBar> bars = new ArrayList<>();
    private long duration = 5000L;
    private int current;
    private StoriesListener listener;
    /**
     * The animator of the current bar, or null when none runs; play() replaces it, and
     * cancelAnimation() or a natural end clears it.
     */
    private ValueAnimator animator;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds count bars; those before position show as already watched and position is current.
     */
    public void setStoriesCountDebug(int count, int position) {
        cancelAnimation();
        removeAllViews();
        bars.clear();
        float density = getResources().getDisplayMetrics().density;
        int margin = Math.round(2 * density);
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            bar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
            bar.setProgressBackgroundTintList(ColorStateList.valueOf(0x66FFFFFF));
            // Each bar gets width 0 and weight 1, so the bars share the row equally; at density 2
            // a bar is 6 px high with 4 px margins on each side.
            LayoutParams lp = new LayoutParams(0, Math.round(3 * density), 1f);
            lp.setMargins(margin, 0, margin, 0);
            addView(bar, lp);
            bars.add(bar);
        }
        current = clamp(position);
        fillBefore(current);
    }

    /** Duration of each story in milliseconds; a running bar takes it on at once. */
    public void setAllStoryDuration(long duration) {
        this.duration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories() {
        startStories(0);
    }

    public void startStories(int from) {
        if (bars.isEmpty()) {
            return;
        }
        current = clamp(from);
        fillBefore(current);
        play();
    }

    /** Ends the current story now and moves on as if its time had run out. */
    public void skip() {
        if (bars.isEmpty()) {
            return;
        }
        cancelAnimation();
        finishCurrent();
    }

    /** Goes back one story (or restarts the first) and calls onPrev. */
    public void reverse() {
        if (bars.isEmpty()) {
            return;
        }
        cancelAnimation();
        // The abandoned story's bar is emptied; at the first story current stays 0, so that story
        // replays from zero.
        bars.get(current).setProgress(0);
        if (current > 0) {
            current--;
        }
        play();
        if (listener != null) {
            listener.onPrev();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /** Stops the running bar without calling the listener. */
    public void abandon() {
        cancelAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    private void play() {
        final ProgressBar bar = bars.get(current);
        bar.setProgress(0);
        final ValueAnimator a = ValueAnimator.ofInt(0, MAX);
        a.setDuration(duration);
        a.setInterpolator(new LinearInterpolator());
        a.addUpdateListener(va -> bar.setProgress((Integer) va.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also ends the animator, so the cancelled flag keeps a skip or reverse
                // from advancing twice; the identity check ignores the end of an animator that has
                // since been replaced.
                if (!cancelled && animator == a) {
                    // Cleared before finishCurrent(), so after the last story no animator stays
                    // set and pause() and resume() do nothing.
                    animator = null;
                    finishCurrent();
                }
            }
        });
        animator = a;
        a.start();
    }

    private void finishCurrent() {
        // The bar is set full here because skip() arrives with the bar only partly filled.
        bars.get(current).setProgress(MAX);
        if (current + 1 < bars.size()) {
            current++;
            play();
            if (listener != null) {
                listener.onNext();
            }
        } else if (listener != null) {
            listener.onComplete();
        }
    }

    private void cancelAnimation() {
        ValueAnimator a = animator;
        // The field is cleared before cancel() so this animator's end callback fails the animator
        // == a check, and its update listeners are removed so the bar keeps its last value.
        animator = null;
        if (a != null) {
            a.removeAllUpdateListeners();
            a.cancel();
        }
    }

    private void fillBefore(int position) {
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < position ? MAX : 0);
        }
    }

    private int clamp(int position) {
        // With 5 bars, 7 becomes 4 and -2 becomes 0; with no bars the result is 0.
        return Math.max(0, Math.min(position, bars.size() - 1));
    }
}

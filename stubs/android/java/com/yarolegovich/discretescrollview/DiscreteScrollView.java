// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview, library not served here), written for this project.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** A horizontal RecyclerView that snaps one item at a time and reports the snapped item. */
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<ScrollStateChangeListener<ViewHolder>> listeners = new ArrayList<>();
    private DSVScrollConfig scrollConfig = DSVScrollConfig.ENABLED;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) { this(context, null); }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is fixed to horizontal, with a stock LinearLayoutManager and
        // PagerSnapHelper; the library uses its own layout manager and lets callers switch to
        // vertical through setOrientation.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    public int getCurrentItem() { return currentItem; }

    public DSVScrollConfig getScrollConfig() { return scrollConfig; }

    public void setScrollConfig(DSVScrollConfig config) { scrollConfig = config; }

    @SuppressWarnings("unchecked")
    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        listeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    public void removeScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        listeners.remove(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        currentItem = position;
        super.scrollToPosition(position);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        currentItem = adapter != null && adapter.getItemCount() > 0 ? 0 : NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only DISABLED has an effect here: FORWARD_ONLY and BACKWARD_ONLY scroll both ways like
        // ENABLED, whereas the library limits them to one direction.
        return scrollConfig != DSVScrollConfig.DISABLED && super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return scrollConfig != DSVScrollConfig.DISABLED && super.onInterceptTouchEvent(e);
    }

    private ViewHolder holderAt(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    /** The adapter position of the child whose centre is nearest the centre of this view. */
    private int centredPosition() {
        View snap = snapHelper.findSnapView(layoutManager);
        return snap == null ? NO_POSITION : getChildAdapterPosition(snap);
    }

    private boolean scrolling;

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            if (scrolling) return;
            scrolling = true;
            notifyState(true);
            return;
        }
        int position = centredPosition();
        if (position != NO_POSITION) currentItem = position;
        if (!scrolling) return;
        scrolling = false;
        notifyState(false);
    }

    /** Start/end callbacks get a non-null holder (Kotlin callers declare it non-null). */
    private void notifyState(boolean start) {
        ViewHolder holder = holderAt(currentItem);
        if (holder == null) return;
        for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(listeners)) {
            if (start) l.onScrollStart(holder, currentItem);
            else l.onScrollEnd(holder, currentItem);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (listeners.isEmpty() || getScrollState() == SCROLL_STATE_IDLE) return;
        int newPosition = centredPosition();
        if (newPosition == NO_POSITION) return;
        View current = layoutManager.findViewByPosition(currentItem);
        float progress = 0;
        if (current != null && getWidth() > 0) {
            float offset = (current.getLeft() + current.getRight()) / 2f - getWidth() / 2f;
            progress = Math.max(-1f, Math.min(1f, offset / Math.max(1, current.getWidth())));
        }
        for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(listeners))
            l.onScroll(progress, currentItem, newPosition, holderAt(currentItem), holderAt(newPosition));
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }
}

// Stand-in for FancyShowCaseView's FancyShowCaseQueue (library not served here), written for this project.
package me.toptas.fancyshowcase;

import java.util.ArrayDeque;
import me.toptas.fancyshowcase.listener.OnCompleteListener;

/** Shows its views one after another; the complete listener runs once the last is gone. */
public class FancyShowCaseQueue {
    private final ArrayDeque<FancyShowCaseView> queue = new ArrayDeque<>();
    private FancyShowCaseView current;
    private OnCompleteListener completeListener;

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    public void setCompleteListener(OnCompleteListener listener) { completeListener = listener; }

    public FancyShowCaseView getCurrent() { return current; }

    public void show() {
        current = queue.poll();
        if (current == null) {
            if (completeListener != null) completeListener.onComplete();
            return;
        }
        FancyShowCaseView shown = current;
        shown.onGone = () -> {
            shown.onGone = null;
            if (current == shown) show();
        };
        shown.show();
    }

    /** Hides the current view and drops the rest; with callDismissListener the queue completes. */
    public void cancel(boolean callDismissListener) {
        queue.clear();
        FancyShowCaseView shown = current;
        if (shown == null) return;
        if (!callDismissListener) {
            shown.onGone = null;
            current = null;
        }
        shown.hide();
    }
}

/*
 * Binds the activity_faq_redesign layout. bind looks up a MaterialButton, a ShimmerFrameLayout and
 * a WebView under the root, in that order, and returns them in a new instance, throwing on the
 * first id that is not found. inflate builds the tree from the layout and then calls bind,
 * attaching it to a parent only when asked.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityFaqRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final WebView webviewFaq;

  private ActivityFaqRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton close, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull WebView webviewFaq) {
    this.rootView = rootView;
    this.close = close;
    this.shimmerLayout = shimmerLayout;
    this.webviewFaq = webviewFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq_redesign, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqRedesignBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      // If close is found but shimmer_layout is not, the message names shimmer_layout and
      // webview_faq is never searched.
      if (close == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The generic result is cast to the declared type, so a view with this id that is not a
      // ShimmerFrameLayout throws ClassCastException instead of the missing-view message.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.webview_faq;
      WebView webviewFaq = ViewBindings.findChildViewById(rootView, id);
      if (webviewFaq == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityFaqRedesignBinding((ConstraintLayout) rootView, close, shimmerLayout,
          webviewFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

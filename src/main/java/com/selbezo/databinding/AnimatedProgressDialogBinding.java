/*
 * Binds the animated_progress_dialog layout, a LinearLayout root holding a Lottie animation view
 * and a TextView. inflate creates the tree and passes it to bind, which requires both children.
 * The returned binding only keeps references; no animation is started and no text is set here.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selbezo.R;

public final class AnimatedProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; the binding leaves its animation state exactly
   * as the layout declares it.
   */
  @NonNull
  public final LottieAnimationView ltLoadingView;

  @NonNull
  public final TextView message;

  private AnimatedProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ltLoadingView, @NonNull TextView message) {
    this.rootView = rootView;
    this.ltLoadingView = ltLoadingView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so with the one-argument overload the root has no parent
    // and no parent-derived layout params.
    View root = inflater.inflate(R.layout.animated_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lt_loading_view;
      LottieAnimationView ltLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (ltLoadingView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails the cast
      // here.
      return new AnimatedProgressDialogBinding((LinearLayout) rootView, ltLoadingView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

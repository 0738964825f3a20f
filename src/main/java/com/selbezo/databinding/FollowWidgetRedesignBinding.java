/*
 * Binds the follow_widget_redesign layout, a ConstraintLayout root, to seven typed children
 * including a HaloStoryView and a plain status line view. inflate inflates detached, optionally
 * adds the root to the parent, then calls bind; bind resolves ids in declaration order and throws
 * on the first one it cannot find. Several ids share names with follow_widget, and because R.id
 * entries are keyed by name alone, both layouts resolve them to the same integer constants.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.HaloStoryView;

public final class FollowWidgetRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnFollow;

  @NonNull
  public final ImageView btnHelp;

  /**
   * The layout must declare this element as the app's HaloStoryView or a subclass; any other class
   * fails the assignment in bind.
   */
  @NonNull
  public final HaloStoryView halo;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  /**
   * Typed as plain View, so the layout may use any view class for this id and bind will still
   * accept it.
   */
  @NonNull
  public final View statusLine;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtStatus;

  private FollowWidgetRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFollow, @NonNull ImageView btnHelp,
      @NonNull HaloStoryView halo, @NonNull ContentLoadingProgressBar progressLoading,
      @NonNull View statusLine, @NonNull TextView txtFollowers, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnHelp = btnHelp;
    this.halo = halo;
    this.progressLoading = progressLoading;
    this.statusLine = statusLine;
    this.txtFollowers = txtFollowers;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowWidgetRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowWidgetRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; the parent, if any, only supplies layout params, and
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.follow_widget_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowWidgetRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names the view that was not
    // found. Example: a layout without statusLine passes btnFollow through progressLoading and
    // fails with id equal to R.id.statusLine.
    missingId: {
      id = R.id.btnFollow;
      ConstraintLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.halo;
      HaloStoryView halo = ViewBindings.findChildViewById(rootView, id);
      if (halo == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ContentLoadingProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.statusLine;
      // No cast is needed beyond View, so this lookup fails only when the id is absent, never
      // because of the element's class.
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.txtFollowers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here even
      // when all children were found.
      return new FollowWidgetRedesignBinding((ConstraintLayout) rootView, btnFollow, btnHelp, halo,
          progressLoading, statusLine, txtFollowers, txtStatus);
    }
    // The message carries the resource name, not the raw integer, so the failing id is readable in
    // logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

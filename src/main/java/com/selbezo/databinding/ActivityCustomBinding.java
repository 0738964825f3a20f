/*
 * Wraps the activity_custom layout, whose root RelativeLayout is also exposed as
 * containerActivityCustom. No child lookups are made, so bind only null-checks and casts the root
 * before storing it twice.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class ActivityCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout containerActivityCustom;

  private ActivityCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerActivityCustom) {
    this.rootView = rootView;
    this.containerActivityCustom = containerActivityCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is reused as this field. The cast throws ClassCastException if the layout's
    // top element is not a RelativeLayout.
    RelativeLayout containerActivityCustom = (RelativeLayout) rootView;

    return new ActivityCustomBinding((RelativeLayout) rootView, containerActivityCustom);
  }
}

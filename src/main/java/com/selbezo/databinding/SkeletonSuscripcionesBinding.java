/*
 * Wraps a layout whose LinearLayout root is the only view exposed. The inflate methods build it
 * detached, add it to the parent if asked, and pass it to bind, which checks for null and casts
 * the root.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class SkeletonSuscripcionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonSuscripcionesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSuscripcionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonSuscripcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_suscripciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonSuscripcionesBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A root that is not a LinearLayout
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonSuscripcionesBinding((LinearLayout) rootView);
  }
}

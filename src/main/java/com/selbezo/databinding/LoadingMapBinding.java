/*
 * Wraps the loading_map layout, whose root LinearLayout is the only view it exposes. bind looks up
 * no children: it rejects null, casts the root, and builds the binding.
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

public final class LoadingMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout containerLoadingMap;

  private LoadingMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLoadingMap) {
    this.rootView = rootView;
    this.containerLoadingMap = containerLoadingMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingMapBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, because no child lookup runs first. Without it,
    // the cast below would let null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout and throws ClassCastException
    // otherwise.
    LinearLayout containerLoadingMap = (LinearLayout) rootView;

    return new LoadingMapBinding((LinearLayout) rootView, containerLoadingMap);
  }
}

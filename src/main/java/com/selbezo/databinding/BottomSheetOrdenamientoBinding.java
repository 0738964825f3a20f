/*
 * Binds the bottom_sheet_ordenamiento layout: a LinearLayout root, also exposed as
 * bottomSheetOrdenamiento, and one required LinearLayout child, containerOrdenamiento. With a
 * single lookup, bind needs no labeled block and throws directly when the child is absent.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class BottomSheetOrdenamientoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout bottomSheetOrdenamiento;

  @NonNull
  public final LinearLayout containerOrdenamiento;

  private BottomSheetOrdenamientoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetOrdenamiento, @NonNull LinearLayout containerOrdenamiento) {
    this.rootView = rootView;
    this.bottomSheetOrdenamiento = bottomSheetOrdenamiento;
    this.containerOrdenamiento = containerOrdenamiento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrdenamientoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrdenamientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView; the inflater uses parent just for layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_ordenamiento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrdenamientoBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type throws ClassCastException even if
    // container_ordenamiento exists.
    LinearLayout bottomSheetOrdenamiento = (LinearLayout) rootView;

    int id = R.id.container_ordenamiento;
    LinearLayout containerOrdenamiento = ViewBindings.findChildViewById(rootView, id);
    if (containerOrdenamiento == null) {
      // The exception carries the resource name of container_ordenamiento, the only id checked
      // here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomSheetOrdenamientoBinding((LinearLayout) rootView,
        bottomSheetOrdenamiento, containerOrdenamiento);
  }
}

/*
 * Binds the bottom_sheet_rubros layout, exposing its LinearLayout root as both getRoot() and
 * bottomSheetRubros, plus one required LinearLayout child, containerRubros. inflate creates the
 * tree, and bind checks the single child and throws with its resource name if it is absent.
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

public final class BottomSheetRubrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetRubros;

  /**
   * Bound without any children added; its contents are what the layout declares or what callers
   * insert.
   */
  @NonNull
  public final LinearLayout containerRubros;

  private BottomSheetRubrosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetRubros, @NonNull LinearLayout containerRubros) {
    this.rootView = rootView;
    this.bottomSheetRubros = bottomSheetRubros;
    this.containerRubros = containerRubros;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRubrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRubrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_rubros, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRubrosBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException
    // before container_rubros is looked up.
    LinearLayout bottomSheetRubros = (LinearLayout) rootView;

    int id = R.id.container_rubros;
    LinearLayout containerRubros = ViewBindings.findChildViewById(rootView, id);
    if (containerRubros == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and bottomSheetRubros receive the same reference.
    return new BottomSheetRubrosBinding((LinearLayout) rootView, bottomSheetRubros, containerRubros);
  }
}

/*
 * Gives typed access to the custom_bottom_sheet_rubros layout: a LinearLayout root holding one
 * required child, container_rubros. Both inflate methods end in bind. bind casts the root, looks
 * up that child and throws when it is missing, so every returned instance has both public fields
 * set. rootView and bottomSheetRubros are the same view.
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

public final class CustomBottomSheetRubrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child; bind passes the same cast root here and to rootView.
   */
  @NonNull
  public final LinearLayout bottomSheetRubros;

  @NonNull
  public final LinearLayout containerRubros;

  private CustomBottomSheetRubrosBinding(@NonNull LinearLayout rootView,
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
  public static CustomBottomSheetRubrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetRubrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the step below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_rubros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetRubrosBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out to report its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before container_rubros
      // is looked up.
      LinearLayout bottomSheetRubros = (LinearLayout) rootView;

      // id is set before the lookup so that, after a break, it still names container_rubros for
      // the error message.
      id = R.id.container_rubros;
      LinearLayout containerRubros = ViewBindings.findChildViewById(rootView, id);
      if (containerRubros == null) {
        break missingId;
      }

      return new CustomBottomSheetRubrosBinding((LinearLayout) rootView, bottomSheetRubros,
          containerRubros);
    }
    // Builds the message from the full resource name, in the form package:id/container_rubros,
    // rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

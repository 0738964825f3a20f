/*
 * Gives typed access to the custom_bottom_sheet_ordenamiento layout, whose root is a LinearLayout
 * with one required child, container_ordenamiento. Both inflate methods end in bind. bind looks up
 * that child and throws, naming its id, when the child is absent. A returned instance therefore
 * always has both public fields set.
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

public final class CustomBottomSheetOrdenamientoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root, cast to LinearLayout, for both.
   */
  @NonNull
  public final LinearLayout bottomSheetOrdenamiento;

  @NonNull
  public final LinearLayout containerOrdenamiento;

  private CustomBottomSheetOrdenamientoBinding(@NonNull LinearLayout rootView,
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
  public static CustomBottomSheetOrdenamientoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetOrdenamientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done below so that the returned
    // view is the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_ordenamiento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetOrdenamientoBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out to report its id.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before the child lookup.
      LinearLayout bottomSheetOrdenamiento = (LinearLayout) rootView;

      id = R.id.container_ordenamiento;
      LinearLayout containerOrdenamiento = ViewBindings.findChildViewById(rootView, id);
      if (containerOrdenamiento == null) {
        break missingId;
      }

      return new CustomBottomSheetOrdenamientoBinding((LinearLayout) rootView,
          bottomSheetOrdenamiento, containerOrdenamiento);
    }
    // Reached only through the break above, so id still holds R.id.container_ordenamiento and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

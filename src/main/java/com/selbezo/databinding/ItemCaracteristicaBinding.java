/*
 * Gives typed access to a row layout that holds a name text and an image, both found under a
 * LinearLayout root. The inflate overloads build the layout and pass it to bind, which looks up
 * the two children in order and creates the object only when both exist. Otherwise bind throws
 * with the missing id's resource name.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemCaracteristicaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caracteristicaNombre;

  @NonNull
  public final ImageView caracteristicaTiene;

  private ItemCaracteristicaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caracteristicaNombre, @NonNull ImageView caracteristicaTiene) {
    this.rootView = rootView;
    this.caracteristicaNombre = caracteristicaNombre;
    this.caracteristicaTiene = caracteristicaTiene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaracteristicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaracteristicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the branch below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_caracteristica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaracteristicaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The text is looked up first. If both views are absent, the error names
    // caracteristica_nombre, because the block exits before the image lookup runs.
    missingId: {
      id = R.id.caracteristica_nombre;
      TextView caracteristicaNombre = ViewBindings.findChildViewById(rootView, id);
      if (caracteristicaNombre == null) {
        break missingId;
      }

      id = R.id.caracteristica_tiene;
      ImageView caracteristicaTiene = ViewBindings.findChildViewById(rootView, id);
      if (caracteristicaTiene == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout's top element
      // is a different type.
      return new ItemCaracteristicaBinding((LinearLayout) rootView, caracteristicaNombre,
          caracteristicaTiene);
    }
    // The id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_precio_redesign layout and binds its ConstraintLayout root to two TextViews.
 * inflate always ends in bind, which throws naming the first missing view, so a returned binding
 * has both fields set.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemPrecioRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productoPrecio;

  @NonNull
  public final TextView productoPrecioAnterior;

  private ItemPrecioRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productoPrecio, @NonNull TextView productoPrecioAnterior) {
    this.rootView = rootView;
    this.productoPrecio = productoPrecio;
    this.productoPrecioAnterior = productoPrecioAnterior;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrecioRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecioRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from it without adding
    // it. addView then attaches, and would throw NullPointerException if parent were null.
    View root = inflater.inflate(R.layout.item_precio_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecioRedesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If producto_precio is missing, the break fires at once and producto_precio_anterior is never
    // looked up, so only the first name appears in the message.
    missingId: {
      id = R.id.producto_precio;
      TextView productoPrecio = ViewBindings.findChildViewById(rootView, id);
      if (productoPrecio == null) {
        break missingId;
      }

      id = R.id.producto_precio_anterior;
      TextView productoPrecioAnterior = ViewBindings.findChildViewById(rootView, id);
      if (productoPrecioAnterior == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ItemPrecioRedesignBinding((ConstraintLayout) rootView, productoPrecio,
          productoPrecioAnterior);
    }
    // getResourceName gives the id's full resource name, not the bare number, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

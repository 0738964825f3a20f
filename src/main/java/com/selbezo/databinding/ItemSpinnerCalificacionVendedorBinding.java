/*
 * Gives typed access to the item_spinner_calificacion_vendedor layout, a LinearLayout root holding
 * one TextView. Both inflate overloads funnel into bind, which finds the child by id and either
 * builds the binding or throws naming the id it could not find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemSpinnerCalificacionVendedorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tituloItem;

  private ItemSpinnerCalificacionVendedorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tituloItem) {
    this.rootView = rootView;
    this.tituloItem = tituloItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCalificacionVendedorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCalificacionVendedorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; the root is then added by hand only when
    // asked. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_spinner_calificacion_vendedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCalificacionVendedorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.titulo_item;
      TextView tituloItem = ViewBindings.findChildViewById(rootView, id);
      if (tituloItem == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSpinnerCalificacionVendedorBinding((LinearLayout) rootView, tituloItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

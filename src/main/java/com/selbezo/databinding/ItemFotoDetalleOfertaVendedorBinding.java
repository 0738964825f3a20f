/*
 * Binds the item_foto_detalle_oferta_vendedor layout, a LinearLayout root with two image views, to
 * the eliminar and productoFoto fields. The inflate overloads feed the new view to bind. bind
 * looks up eliminar first and productoFoto second, and returns a binding only when both exist.
 * Otherwise it throws with the resource name of the absent view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemFotoDetalleOfertaVendedorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eliminar;

  @NonNull
  public final ImageView productoFoto;

  private ItemFotoDetalleOfertaVendedorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eliminar, @NonNull ImageView productoFoto) {
    this.rootView = rootView;
    this.eliminar = eliminar;
    this.productoFoto = productoFoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFotoDetalleOfertaVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFotoDetalleOfertaVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent below only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_foto_detalle_oferta_vendedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFotoDetalleOfertaVendedorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eliminar;
      ImageView eliminar = ViewBindings.findChildViewById(rootView, id);
      if (eliminar == null) {
        break missingId;
      }

      id = R.id.productoFoto;
      ImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemFotoDetalleOfertaVendedorBinding((LinearLayout) rootView, eliminar,
          productoFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

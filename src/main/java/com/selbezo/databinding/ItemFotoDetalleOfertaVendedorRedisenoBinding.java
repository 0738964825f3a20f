/*
 * Binds the item_foto_detalle_oferta_vendedor_rediseno layout, a LinearLayout root, to three image
 * views. It checks the same eliminar and productoFoto ids as ItemFotoDetalleOfertaVendedorBinding
 * plus iv_play_overlay, so this layout must contain all three for bind to succeed. Inflation
 * always ends in bind, which returns a complete binding or throws.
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

public final class ItemFotoDetalleOfertaVendedorRedisenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eliminar;

  /**
   * Looked up between eliminar and productoFoto and required like them: bind throws if the layout
   * has no view with this id.
   */
  @NonNull
  public final ImageView ivPlayOverlay;

  @NonNull
  public final ImageView productoFoto;

  private ItemFotoDetalleOfertaVendedorRedisenoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eliminar, @NonNull ImageView ivPlayOverlay,
      @NonNull ImageView productoFoto) {
    this.rootView = rootView;
    this.eliminar = eliminar;
    this.ivPlayOverlay = ivPlayOverlay;
    this.productoFoto = productoFoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFotoDetalleOfertaVendedorRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFotoDetalleOfertaVendedorRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does so when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.item_foto_detalle_oferta_vendedor_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFotoDetalleOfertaVendedorRedisenoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the exception names the first absent view. With
    // eliminar present and iv_play_overlay absent, productoFoto is never searched and the message
    // names iv_play_overlay.
    missingId: {
      id = R.id.eliminar;
      ImageView eliminar = ViewBindings.findChildViewById(rootView, id);
      if (eliminar == null) {
        break missingId;
      }

      id = R.id.iv_play_overlay;
      ImageView ivPlayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOverlay == null) {
        break missingId;
      }

      id = R.id.productoFoto;
      ImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      return new ItemFotoDetalleOfertaVendedorRedisenoBinding((LinearLayout) rootView, eliminar,
          ivPlayOverlay, productoFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_listado_comprador_anuncio_solo_imagen layout, a CardView root with one ImageView,
 * in typed fields. inflate builds the tree and hands its root to bind, which either returns a
 * complete binding or throws naming the missing id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemListadoCompradorAnuncioSoloImagenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView productoFoto;

  private ItemListadoCompradorAnuncioSoloImagenBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull ImageView productoFoto) {
    this.rootView = rootView;
    this.container = container;
    this.productoFoto = productoFoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListadoCompradorAnuncioSoloImagenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoCompradorAnuncioSoloImagenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listado_comprador_anuncio_solo_imagen, parent, false);
    if (attachToParent) {
      // The root is attached only when asked to be, and with attachToParent true the parent must
      // be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListadoCompradorAnuncioSoloImagenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a CardView throws
      // ClassCastException directly and never reaches the missing-id report.
      CardView container = (CardView) rootView;

      id = R.id.productoFoto;
      // A miss here is the only way to reach the throw below, and id is then R.id.productoFoto.
      ImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      return new ItemListadoCompradorAnuncioSoloImagenBinding((CardView) rootView, container,
          productoFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

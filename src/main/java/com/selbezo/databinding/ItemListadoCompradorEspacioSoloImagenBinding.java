/*
 * Wraps the item_listado_comprador_espacio_solo_imagen layout, a LinearLayout root with one
 * SquaredImageView, in typed fields. inflate builds the tree and hands its root to bind, which
 * returns a complete binding or throws naming the missing id.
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
import com.selbezo.utils.SquaredImageView;

public final class ItemListadoCompradorEspacioSoloImagenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SquaredImageView productoFoto;

  private ItemListadoCompradorEspacioSoloImagenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SquaredImageView productoFoto) {
    this.rootView = rootView;
    this.container = container;
    this.productoFoto = productoFoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListadoCompradorEspacioSoloImagenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so this overload never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoCompradorEspacioSoloImagenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listado_comprador_espacio_solo_imagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListadoCompradorEspacioSoloImagenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-id NullPointerException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.productoFoto;
      // The search covers the root's children and their subtrees but not the root. A match of a
      // type other than SquaredImageView throws ClassCastException at this assignment.
      SquaredImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      return new ItemListadoCompradorEspacioSoloImagenBinding((LinearLayout) rootView, container,
          productoFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to item_producto_full_screen, a RelativeLayout root holding one PhotoView.
 * Inflate builds the tree and passes the root to bind, which needs the producto_full_screen_foto
 * child and throws if it is absent.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemProductoFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * PhotoView extends ImageView with zoom and pan handling; the field is final, so the same
   * instance serves the wrapper's whole life.
   */
  @NonNull
  public final PhotoView productoFullScreenFoto;

  private ItemProductoFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView productoFullScreenFoto) {
    this.rootView = rootView;
    this.productoFullScreenFoto = productoFullScreenFoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_producto_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductoFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is only one lookup, so a break always means the photo view was absent.
    missingId: {
      id = R.id.producto_full_screen_foto;
      PhotoView productoFullScreenFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFullScreenFoto == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemProductoFullScreenBinding((RelativeLayout) rootView, productoFullScreenFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of item_precioazul_descuento_y_fav: a RelativeLayout root, an
 * ImageView, a ProgressBar and two TextViews. Each inflate overload builds the tree and passes its
 * root to bind, which finds the four children by id in a fixed order and either throws for the
 * first one absent or calls the private constructor.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemPrecioazulDescuentoYFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favorito;

  @NonNull
  public final ProgressBar pbFavItem;

  @NonNull
  public final TextView productoPrecio;

  @NonNull
  public final TextView productoPrecioAnterior;

  /**
   * Private, so instances come only from bind, after all four lookups succeeded.
   */
  private ItemPrecioazulDescuentoYFavBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favorito, @NonNull ProgressBar pbFavItem,
      @NonNull TextView productoPrecio, @NonNull TextView productoPrecioAnterior) {
    this.rootView = rootView;
    this.favorito = favorito;
    this.pbFavItem = pbFavItem;
    this.productoPrecio = productoPrecio;
    this.productoPrecioAnterior = productoPrecioAnterior;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrecioazulDescuentoYFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecioazulDescuentoYFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params without the view being
    // added to it; addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_precioazul_descuento_y_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecioazulDescuentoYFavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Success returns inside the block, so the code after it runs only on a break, with id still
    // naming the failed lookup: if pb_fav_item is absent, the message names pb_fav_item.
    missingId: {
      id = R.id.favorito;
      ImageView favorito = ViewBindings.findChildViewById(rootView, id);
      if (favorito == null) {
        break missingId;
      }

      id = R.id.pb_fav_item;
      ProgressBar pbFavItem = ViewBindings.findChildViewById(rootView, id);
      if (pbFavItem == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemPrecioazulDescuentoYFavBinding((RelativeLayout) rootView, favorito, pbFavItem,
          productoPrecio, productoPrecioAnterior);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

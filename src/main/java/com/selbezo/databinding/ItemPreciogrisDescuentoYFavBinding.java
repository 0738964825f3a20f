/*
 * Gives typed access to the views of item_preciogris_descuento_y_fav, whose root is a
 * ConstraintLayout holding an ImageView, a ProgressBar and two TextViews. Either inflate overload
 * builds the tree and hands the root to bind. Bind searches for the four children by id in a fixed
 * order and throws for the first one it cannot find. Otherwise it builds the object, whose final
 * fields then stay fixed.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemPreciogrisDescuentoYFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favorito;

  @NonNull
  public final ProgressBar pbFavItem;

  @NonNull
  public final TextView productoPrecio;

  @NonNull
  public final TextView productoPrecioAnterior;

  /**
   * Private, so each instance has passed every null check in bind.
   */
  private ItemPreciogrisDescuentoYFavBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreciogrisDescuentoYFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreciogrisDescuentoYFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag keeps the inflater from attaching;
    // attachment happens in addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_preciogris_descuento_y_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreciogrisDescuentoYFavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a break leaves this block without returning, so id then holds the failed lookup; for
    // example, with producto_precio absent the error names producto_precio.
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

      // The cast is checked last: a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemPreciogrisDescuentoYFavBinding((ConstraintLayout) rootView, favorito,
          pbFavItem, productoPrecio, productoPrecioAnterior);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

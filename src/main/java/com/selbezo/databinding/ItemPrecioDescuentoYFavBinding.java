/*
 * Inflates the item_precio_descuento_y_fav layout and keeps references to its ConstraintLayout
 * root, an ImageView, a ProgressBar and two TextViews. bind finds the four children by id in a
 * fixed order and throws at the first absent one, so any binding it returns has all four set.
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

public final class ItemPrecioDescuentoYFavBinding implements ViewBinding {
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
   * Only bind constructs this, after four non-null checks.
   */
  private ItemPrecioDescuentoYFavBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPrecioDescuentoYFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecioDescuentoYFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. Attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_precio_descuento_y_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecioDescuentoYFavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.favorito;
      // A view not assignable to ImageView under this id throws ClassCastException at this
      // assignment instead of reaching the null check.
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

      // Looked up last, so it is named only when the three views before it were all found.
      id = R.id.producto_precio_anterior;
      TextView productoPrecioAnterior = ViewBindings.findChildViewById(rootView, id);
      if (productoPrecioAnterior == null) {
        break missingId;
      }

      return new ItemPrecioDescuentoYFavBinding((ConstraintLayout) rootView, favorito, pbFavItem,
          productoPrecio, productoPrecioAnterior);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

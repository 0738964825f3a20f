/*
 * Inflates the item_precio_y_fav layout and keeps typed references to its RelativeLayout root, an
 * ImageView, a ProgressBar and a TextView. Instances come only from bind, which requires all three
 * children and throws on the first one it cannot find.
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

public final class ItemPrecioYFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favorito;

  @NonNull
  public final ProgressBar pbFavItem;

  @NonNull
  public final TextView productoPrecio;

  private ItemPrecioYFavBinding(@NonNull RelativeLayout rootView, @NonNull ImageView favorito,
      @NonNull ProgressBar pbFavItem, @NonNull TextView productoPrecio) {
    this.rootView = rootView;
    this.favorito = favorito;
    this.pbFavItem = pbFavItem;
    this.productoPrecio = productoPrecio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, narrower than the View the interface declares.
    return rootView;
  }

  @NonNull
  public static ItemPrecioYFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecioYFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is this layout's top view rather than parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_precio_y_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecioYFavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits this labeled block on the first null lookup, leaving id set to that view's id
    // for the throw below.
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

      // Throws ClassCastException if rootView is not a RelativeLayout, after all three lookups
      // have passed.
      return new ItemPrecioYFavBinding((RelativeLayout) rootView, favorito, pbFavItem,
          productoPrecio);
    }
    // Reached only through a break, and turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

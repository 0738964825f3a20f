/*
 * Gives typed access to the views of item_precionaranja_descuento_y_fav: a ConstraintLayout root
 * with an ImageView, a ProgressBar and two TextViews inside. Both inflate paths create the view
 * tree and end in bind. Bind resolves the four children by id one after another and either reports
 * the first missing id or passes all of them to the private constructor. The fields are final and
 * never reassigned.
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

public final class ItemPrecionaranjaDescuentoYFavBinding implements ViewBinding {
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
   * Reachable only from bind, which ensures every argument is non-null.
   */
  private ItemPrecionaranjaDescuentoYFavBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPrecionaranjaDescuentoYFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecionaranjaDescuentoYFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and the inflater does not attach; the addView below
    // attaches only when asked, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_precionaranja_descuento_y_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecionaranjaDescuentoYFavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order and the first null breaks out with id unchanged; if favorito
    // and pb_fav_item exist but producto_precio_anterior does not, the message names
    // producto_precio_anterior.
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

      return new ItemPrecionaranjaDescuentoYFavBinding((ConstraintLayout) rootView, favorito,
          pbFavItem, productoPrecio, productoPrecioAnterior);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

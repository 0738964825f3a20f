/*
 * Inflates the item_pop_up_map_redesing layout and binds its LinearLayout root to nine children,
 * including a ConstraintLayout container and a SquaredImageView. inflate hands the new view to
 * bind, which looks up each id in turn, stops at the first missing one and throws with its name.
 * Otherwise bind builds the binding through the private constructor, whose arguments are therefore
 * never null.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.SquaredImageView;

public final class ItemPopUpMapRedesingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bsNumeroLocal;

  @NonNull
  public final TextView bsPrecio;

  @NonNull
  public final TextView bsPrecioExtra;

  @NonNull
  public final ConstraintLayout containerDescription;

  @NonNull
  public final ImageView favoritoMapa;

  @NonNull
  public final ImageView imageIconVerifMapaLocal;

  /**
   * Holds a SquaredImageView, so the view under imagen_popup must be that class, or bind's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final SquaredImageView imagenPopup;

  @NonNull
  public final ProgressBar pbFavItem;

  @NonNull
  public final TextView producto;

  /**
   * Takes the nine views in the same order bind looks them up, and only bind calls it.
   */
  private ItemPopUpMapRedesingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bsNumeroLocal, @NonNull TextView bsPrecio,
      @NonNull TextView bsPrecioExtra, @NonNull ConstraintLayout containerDescription,
      @NonNull ImageView favoritoMapa, @NonNull ImageView imageIconVerifMapaLocal,
      @NonNull SquaredImageView imagenPopup, @NonNull ProgressBar pbFavItem,
      @NonNull TextView producto) {
    this.rootView = rootView;
    this.bsNumeroLocal = bsNumeroLocal;
    this.bsPrecio = bsPrecio;
    this.bsPrecioExtra = bsPrecioExtra;
    this.containerDescription = containerDescription;
    this.favoritoMapa = favoritoMapa;
    this.imageIconVerifMapaLocal = imageIconVerifMapaLocal;
    this.imagenPopup = imagenPopup;
    this.pbFavItem = pbFavItem;
    this.producto = producto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopUpMapRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopUpMapRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own top view, which bind needs. Inflating
    // with attachToRoot true would hand back parent instead.
    View root = inflater.inflate(R.layout.item_pop_up_map_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopUpMapRedesingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All nine lookups sit inside this labeled block. A break skips the rest and leaves id at the
    // failed lookup, while success returns from inside the block.
    missingId: {
      id = R.id.bs_numero_local;
      TextView bsNumeroLocal = ViewBindings.findChildViewById(rootView, id);
      if (bsNumeroLocal == null) {
        break missingId;
      }

      id = R.id.bs_precio;
      TextView bsPrecio = ViewBindings.findChildViewById(rootView, id);
      if (bsPrecio == null) {
        break missingId;
      }

      id = R.id.bs_precio_extra;
      TextView bsPrecioExtra = ViewBindings.findChildViewById(rootView, id);
      if (bsPrecioExtra == null) {
        break missingId;
      }

      id = R.id.container_description;
      // findChildViewById searches beneath rootView, so this container and the views after it may
      // sit at any depth, but rootView itself is never matched.
      ConstraintLayout containerDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerDescription == null) {
        break missingId;
      }

      id = R.id.favorito_mapa;
      ImageView favoritoMapa = ViewBindings.findChildViewById(rootView, id);
      if (favoritoMapa == null) {
        break missingId;
      }

      id = R.id.image_icon_verif_mapa_local;
      ImageView imageIconVerifMapaLocal = ViewBindings.findChildViewById(rootView, id);
      if (imageIconVerifMapaLocal == null) {
        break missingId;
      }

      // If imagen_popup is missing, the break happens here, so a later missing pb_fav_item or
      // producto is never reported.
      id = R.id.imagen_popup;
      SquaredImageView imagenPopup = ViewBindings.findChildViewById(rootView, id);
      if (imagenPopup == null) {
        break missingId;
      }

      id = R.id.pb_fav_item;
      ProgressBar pbFavItem = ViewBindings.findChildViewById(rootView, id);
      if (pbFavItem == null) {
        break missingId;
      }

      id = R.id.producto;
      TextView producto = ViewBindings.findChildViewById(rootView, id);
      if (producto == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type passes all nine lookups before
      // throwing ClassCastException.
      return new ItemPopUpMapRedesingBinding((LinearLayout) rootView, bsNumeroLocal, bsPrecio,
          bsPrecioExtra, containerDescription, favoritoMapa, imageIconVerifMapaLocal, imagenPopup,
          pbFavItem, producto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

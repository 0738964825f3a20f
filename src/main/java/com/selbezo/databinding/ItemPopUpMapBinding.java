/*
 * Inflates the item_pop_up_map layout and keeps typed references to its LinearLayout root and
 * eight children: four TextViews, three ImageViews and a ProgressBar. inflate always funnels into
 * bind, and bind is the only caller of the private constructor. bind looks up the eight ids in
 * declaration order and throws on the first null, so a binding that exists has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemPopUpMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bsNumeroLocal;

  @NonNull
  public final TextView bsPrecio;

  @NonNull
  public final TextView bsPrecioExtra;

  @NonNull
  public final ImageView favoritoMapa;

  @NonNull
  public final ImageView imageIconVerifMapaLocal;

  @NonNull
  public final ImageView imagenPopup;

  @NonNull
  public final ProgressBar pbFavItem;

  @NonNull
  public final TextView producto;

  private ItemPopUpMapBinding(@NonNull LinearLayout rootView, @NonNull TextView bsNumeroLocal,
      @NonNull TextView bsPrecio, @NonNull TextView bsPrecioExtra, @NonNull ImageView favoritoMapa,
      @NonNull ImageView imageIconVerifMapaLocal, @NonNull ImageView imagenPopup,
      @NonNull ProgressBar pbFavItem, @NonNull TextView producto) {
    this.rootView = rootView;
    this.bsNumeroLocal = bsNumeroLocal;
    this.bsPrecio = bsPrecio;
    this.bsPrecioExtra = bsPrecioExtra;
    this.favoritoMapa = favoritoMapa;
    this.imageIconVerifMapaLocal = imageIconVerifMapaLocal;
    this.imagenPopup = imagenPopup;
    this.pbFavItem = pbFavItem;
    this.producto = producto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the interface's View return to LinearLayout, so callers can use layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemPopUpMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopUpMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the item's own root, since with attachToRoot true
    // the inflater would return parent instead. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_pop_up_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopUpMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eight lookups share one failure exit. Each null check breaks out of this block, the
    // remaining lookups are skipped, and control falls to the throw.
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

      id = R.id.favorito_mapa;
      ImageView favoritoMapa = ViewBindings.findChildViewById(rootView, id);
      if (favoritoMapa == null) {
        break missingId;
      }

      // If this view and producto are both absent, only image_icon_verif_mapa_local is named,
      // because the break happens here first.
      id = R.id.image_icon_verif_mapa_local;
      ImageView imageIconVerifMapaLocal = ViewBindings.findChildViewById(rootView, id);
      if (imageIconVerifMapaLocal == null) {
        break missingId;
      }

      id = R.id.imagen_popup;
      ImageView imagenPopup = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eight lookups returned non-null. The LinearLayout cast still throws
      // ClassCastException for a root of another type.
      return new ItemPopUpMapBinding((LinearLayout) rootView, bsNumeroLocal, bsPrecio, bsPrecioExtra,
          favoritoMapa, imageIconVerifMapaLocal, imagenPopup, pbFavItem, producto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

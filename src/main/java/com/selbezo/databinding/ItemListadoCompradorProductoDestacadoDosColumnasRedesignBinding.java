/*
 * Inflates or binds the item_listado_comprador_producto_destacado_dos_columnas_redesign layout and
 * keeps typed references to eleven child views found by id plus its MaterialCardView root. The
 * root is stored twice, as rootView and as cardContainerProduct. Both inflate overloads call bind,
 * which checks the ids in a fixed order, casts the root partway through, and builds an instance
 * only when every lookup succeeds. A missing view ends binding with a NullPointerException naming
 * the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.HaloStoryView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemListadoCompradorProductoDestacadoDosColumnasRedesignBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot returns it, and it is the same object as
   * cardContainerProduct.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View bottomLine;

  /**
   * bind fills this by casting the root, not by a lookup, so it can never be reported as missing.
   */
  @NonNull
  public final MaterialCardView cardContainerProduct;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView favoriteRound;

  @NonNull
  public final HaloStoryView halo;

  @NonNull
  public final RelativeLayout layoutFoto;

  @NonNull
  public final TextView localDireccion;

  @NonNull
  public final TextView localNombre;

  @NonNull
  public final ProgressBar pbFavItemRedesign;

  @NonNull
  public final ShapeableImageView productoFoto;

  @NonNull
  public final TextView productoNombre;

  @NonNull
  public final RelativeLayout productoPrecioLayout;

  /**
   * Private, so every instance comes from bind with all twelve views already checked.
   */
  private ItemListadoCompradorProductoDestacadoDosColumnasRedesignBinding(
      @NonNull MaterialCardView rootView, @NonNull View bottomLine,
      @NonNull MaterialCardView cardContainerProduct, @NonNull ConstraintLayout container,
      @NonNull ImageView favoriteRound, @NonNull HaloStoryView halo,
      @NonNull RelativeLayout layoutFoto, @NonNull TextView localDireccion,
      @NonNull TextView localNombre, @NonNull ProgressBar pbFavItemRedesign,
      @NonNull ShapeableImageView productoFoto, @NonNull TextView productoNombre,
      @NonNull RelativeLayout productoPrecioLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cardContainerProduct = cardContainerProduct;
    this.container = container;
    this.favoriteRound = favoriteRound;
    this.halo = halo;
    this.layoutFoto = layoutFoto;
    this.localDireccion = localDireccion;
    this.localNombre = localNombre;
    this.pbFavItemRedesign = pbFavItemRedesign;
    this.productoFoto = productoFoto;
    this.productoNombre = productoNombre;
    this.productoPrecioLayout = productoPrecioLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListadoCompradorProductoDestacadoDosColumnasRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoCompradorProductoDestacadoDosColumnasRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. With true the inflater would
    // return the parent, and bind would search it instead.
    View root = inflater.inflate(R.layout.item_listado_comprador_producto_destacado_dos_columnas_redesign, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListadoCompradorProductoDestacadoDosColumnasRedesignBinding bind(
      @NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break leaves this block without returning, so the lines after it always report a
    // failed lookup.
    missingId: {
      // Checks run in this order. If bottomLine and productoNombre are both missing, only
      // bottomLine is named.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // This cast sits between the first and second lookups. A root that is not a MaterialCardView
      // gets past the bottomLine check, then throws ClassCastException here before container or
      // any later id is checked.
      MaterialCardView cardContainerProduct = (MaterialCardView) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.favorite_round;
      ImageView favoriteRound = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRound == null) {
        break missingId;
      }

      id = R.id.halo;
      HaloStoryView halo = ViewBindings.findChildViewById(rootView, id);
      if (halo == null) {
        break missingId;
      }

      id = R.id.layout_foto;
      RelativeLayout layoutFoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoto == null) {
        break missingId;
      }

      id = R.id.localDireccion;
      TextView localDireccion = ViewBindings.findChildViewById(rootView, id);
      if (localDireccion == null) {
        break missingId;
      }

      id = R.id.localNombre;
      TextView localNombre = ViewBindings.findChildViewById(rootView, id);
      if (localNombre == null) {
        break missingId;
      }

      id = R.id.pb_fav_item_redesign;
      ProgressBar pbFavItemRedesign = ViewBindings.findChildViewById(rootView, id);
      if (pbFavItemRedesign == null) {
        break missingId;
      }

      id = R.id.productoFoto;
      ShapeableImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      id = R.id.productoNombre;
      TextView productoNombre = ViewBindings.findChildViewById(rootView, id);
      if (productoNombre == null) {
        break missingId;
      }

      id = R.id.productoPrecioLayout;
      RelativeLayout productoPrecioLayout = ViewBindings.findChildViewById(rootView, id);
      if (productoPrecioLayout == null) {
        break missingId;
      }

      // Repeats the cast already done for cardContainerProduct on the same object, so it cannot
      // fail at this point.
      return new ItemListadoCompradorProductoDestacadoDosColumnasRedesignBinding(
          (MaterialCardView) rootView, bottomLine, cardContainerProduct, container, favoriteRound,
          halo, layoutFoto, localDireccion, localNombre, pbFavItemRedesign, productoFoto,
          productoNombre, productoPrecioLayout);
    }
    // The name has the "package:type/entry" form, for example
    // "com.selbezo:id/favorite_round" when that view is the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    // id is always the id whose lookup just returned null, because each break directly follows
    // that assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated shimmer list row to typed references for nineteen child views plus its
 * ConstraintLayout root. The inflate overloads build the row from its layout resource and pass it
 * to bind, which looks up each id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The layout has two parallel sets of views, one with plain names
 * and one whose names end in 1, and each set is looked up separately. All fields are final, so a
 * binding keeps the same view objects for its lifetime and never looks them up again.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemListadoCompradorShimmerBinding implements ViewBinding {
  /**
   * The row's outermost view, the same object that was passed to bind. Callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind looks it up without a narrower type, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLine1;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout container1;

  /**
   * Unlike most fields here, halo has no twin whose name ends in 1, so only one of it is looked
   * up.
   */
  @NonNull
  public final HaloStoryView halo;

  @NonNull
  public final RelativeLayout layoutFoto;

  @NonNull
  public final RelativeLayout layoutFoto1;

  @NonNull
  public final TextView localDireccion;

  @NonNull
  public final TextView localDireccion1;

  @NonNull
  public final TextView localNombre;

  @NonNull
  public final TextView localNombre1;

  /**
   * Both progress bars are located by bind, but nothing in this class sets their visibility or
   * progress.
   */
  @NonNull
  public final ProgressBar pbFavItemRedesign;

  @NonNull
  public final ProgressBar pbFavItemRedesign1;

  @NonNull
  public final ShapeableImageView productoFoto;

  @NonNull
  public final ShapeableImageView productoFoto1;

  @NonNull
  public final TextView productoNombre;

  @NonNull
  public final TextView productoNombre1;

  @NonNull
  public final RelativeLayout productoPrecioLayout;

  @NonNull
  public final RelativeLayout productoPrecioLayout1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemListadoCompradorShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View bottomLine1, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout container1, @NonNull HaloStoryView halo,
      @NonNull RelativeLayout layoutFoto, @NonNull RelativeLayout layoutFoto1,
      @NonNull TextView localDireccion, @NonNull TextView localDireccion1,
      @NonNull TextView localNombre, @NonNull TextView localNombre1,
      @NonNull ProgressBar pbFavItemRedesign, @NonNull ProgressBar pbFavItemRedesign1,
      @NonNull ShapeableImageView productoFoto, @NonNull ShapeableImageView productoFoto1,
      @NonNull TextView productoNombre, @NonNull TextView productoNombre1,
      @NonNull RelativeLayout productoPrecioLayout,
      @NonNull RelativeLayout productoPrecioLayout1) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLine1 = bottomLine1;
    this.container = container;
    this.container1 = container1;
    this.halo = halo;
    this.layoutFoto = layoutFoto;
    this.layoutFoto1 = layoutFoto1;
    this.localDireccion = localDireccion;
    this.localDireccion1 = localDireccion1;
    this.localNombre = localNombre;
    this.localNombre1 = localNombre1;
    this.pbFavItemRedesign = pbFavItemRedesign;
    this.pbFavItemRedesign1 = pbFavItemRedesign1;
    this.productoFoto = productoFoto;
    this.productoFoto1 = productoFoto1;
    this.productoNombre = productoNombre;
    this.productoNombre1 = productoNombre1;
    this.productoPrecioLayout = productoPrecioLayout;
    this.productoPrecioLayout1 = productoPrecioLayout1;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the plain View declared by ViewBinding,
   * so callers can use ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container for which to build layout params, so the root's layout_ attributes take effect only
   * once some parent adds it.
   */
  @NonNull
  public static ItemListadoCompradorShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoCompradorShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when attachToParent is true, so inflate returns
    // the row itself rather than the parent. The parent is still passed so the row's layout params
    // suit it.
    View root = inflater.inflate(R.layout.item_listado_comprador_shimmer, parent, false);
    // Attaching is done here instead. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required id is missing, bind throws before the caller gets a binding, though by then
    // the row may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemListadoCompradorShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break the variable holds the id that failed,
    // and views after it are never searched. For example, if bottomLine and bottomLine1 exist but
    // container does not, id is R.id.container when the block is left.
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById searches only the views beneath rootView, so a root that itself carries
      // this id does not satisfy the lookup.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottomLine1;
      View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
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

      id = R.id.layout_foto1;
      RelativeLayout layoutFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoto1 == null) {
        break missingId;
      }

      id = R.id.localDireccion;
      TextView localDireccion = ViewBindings.findChildViewById(rootView, id);
      if (localDireccion == null) {
        break missingId;
      }

      id = R.id.localDireccion1;
      TextView localDireccion1 = ViewBindings.findChildViewById(rootView, id);
      if (localDireccion1 == null) {
        break missingId;
      }

      id = R.id.localNombre;
      TextView localNombre = ViewBindings.findChildViewById(rootView, id);
      if (localNombre == null) {
        break missingId;
      }

      id = R.id.localNombre1;
      TextView localNombre1 = ViewBindings.findChildViewById(rootView, id);
      if (localNombre1 == null) {
        break missingId;
      }

      id = R.id.pb_fav_item_redesign;
      ProgressBar pbFavItemRedesign = ViewBindings.findChildViewById(rootView, id);
      if (pbFavItemRedesign == null) {
        break missingId;
      }

      id = R.id.pb_fav_item_redesign1;
      ProgressBar pbFavItemRedesign1 = ViewBindings.findChildViewById(rootView, id);
      if (pbFavItemRedesign1 == null) {
        break missingId;
      }

      id = R.id.productoFoto;
      ShapeableImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      id = R.id.productoFoto1;
      ShapeableImageView productoFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto1 == null) {
        break missingId;
      }

      id = R.id.productoNombre;
      TextView productoNombre = ViewBindings.findChildViewById(rootView, id);
      if (productoNombre == null) {
        break missingId;
      }

      id = R.id.productoNombre1;
      TextView productoNombre1 = ViewBindings.findChildViewById(rootView, id);
      if (productoNombre1 == null) {
        break missingId;
      }

      id = R.id.productoPrecioLayout;
      RelativeLayout productoPrecioLayout = ViewBindings.findChildViewById(rootView, id);
      if (productoPrecioLayout == null) {
        break missingId;
      }

      id = R.id.productoPrecioLayout1;
      RelativeLayout productoPrecioLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (productoPrecioLayout1 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException for any other type.
      return new ItemListadoCompradorShimmerBinding((ConstraintLayout) rootView, bottomLine,
          bottomLine1, container, container1, halo, layoutFoto, layoutFoto1, localDireccion,
          localDireccion1, localNombre, localNombre1, pbFavItemRedesign, pbFavItemRedesign1,
          productoFoto, productoFoto1, productoNombre, productoNombre1, productoPrecioLayout,
          productoPrecioLayout1);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the layout element rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to recover from a wrong layout
    // has to catch that type. No partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

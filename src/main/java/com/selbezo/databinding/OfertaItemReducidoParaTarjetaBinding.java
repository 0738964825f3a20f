/*
 * Gives typed access to the oferta_item_reducido_para_tarjeta layout, whose root is a
 * RelativeLayout holding two image views, three text views, a nested RelativeLayout and a
 * ConstraintLayout. inflate builds the view tree and hands its root to bind. bind looks up all
 * seven children by id and hands them to the private constructor. A missing child stops
 * construction with an exception that names the absent id, so a binding that exists always has
 * every field filled.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class OfertaItemReducidoParaTarjetaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the seven child views are public final
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVerMas;

  /**
   * This is a nested RelativeLayout found by id under the root, so it is a different object from
   * rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutVerMas;

  @NonNull
  public final ImageView productoFoto;

  @NonNull
  public final TextView productoNombre;

  @NonNull
  public final TextView productoPrecio;

  @NonNull
  public final TextView txtVerMas;

  private OfertaItemReducidoParaTarjetaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVerMas, @NonNull RelativeLayout layoutData,
      @NonNull ConstraintLayout layoutVerMas, @NonNull ImageView productoFoto,
      @NonNull TextView productoNombre, @NonNull TextView productoPrecio,
      @NonNull TextView txtVerMas) {
    this.rootView = rootView;
    this.imgVerMas = imgVerMas;
    this.layoutData = layoutData;
    this.layoutVerMas = layoutVerMas;
    this.productoFoto = productoFoto;
    this.productoNombre = productoNombre;
    this.productoPrecio = productoPrecio;
    this.txtVerMas = txtVerMas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfertaItemReducidoParaTarjetaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root carries no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfertaItemReducidoParaTarjetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params here; when attachToParent is true the root
    // is added to parent by hand on the next line, which fails if parent is null.
    View root = inflater.inflate(R.layout.oferta_item_reducido_para_tarjeta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfertaItemReducidoParaTarjetaBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order and each one overwrites id first. For example, if
    // layout_ver_mas is absent, the break happens while id equals R.id.layout_ver_mas, and the
    // later lookups never run.
    missingId: {
      id = R.id.imgVerMas;
      ImageView imgVerMas = ViewBindings.findChildViewById(rootView, id);
      if (imgVerMas == null) {
        break missingId;
      }

      id = R.id.layout_data;
      RelativeLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_ver_mas;
      ConstraintLayout layoutVerMas = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerMas == null) {
        break missingId;
      }

      id = R.id.productoFoto;
      ImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      id = R.id.productoNombre;
      TextView productoNombre = ViewBindings.findChildViewById(rootView, id);
      if (productoNombre == null) {
        break missingId;
      }

      id = R.id.producto_precio;
      TextView productoPrecio = ViewBindings.findChildViewById(rootView, id);
      if (productoPrecio == null) {
        break missingId;
      }

      id = R.id.txtVerMas;
      TextView txtVerMas = ViewBindings.findChildViewById(rootView, id);
      if (txtVerMas == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new OfertaItemReducidoParaTarjetaBinding((RelativeLayout) rootView, imgVerMas,
          layoutData, layoutVerMas, productoFoto, productoNombre, productoPrecio, txtVerMas);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

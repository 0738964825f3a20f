/*
 * Inflates or binds the item_listado_comprador_producto_destacado_una_columna_gris layout and
 * keeps typed references to nine required child views and the CardView root. productoFoto is typed
 * as SquaredImageView. Both inflate overloads finish in bind, which checks each id in a fixed
 * order and calls the private constructor only when every view is present. An absent view raises a
 * NullPointerException with its resource name, and a root of another type fails the CardView cast.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.SquaredImageView;
import com.selbezo.widgets.HaloStoryView;

public final class ItemListadoCompradorProductoDestacadoUnaColumnaGrisBinding implements ViewBinding {
  /**
   * The item root as passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout containerFoto;

  @NonNull
  public final LinearLayout containerTexto;

  @NonNull
  public final LinearLayout contentOferta;

  @NonNull
  public final HaloStoryView halo;

  @NonNull
  public final TextView localDireccion;

  @NonNull
  public final TextView localNombre;

  @NonNull
  public final SquaredImageView productoFoto;

  @NonNull
  public final TextView productoNombre;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private ItemListadoCompradorProductoDestacadoUnaColumnaGrisBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout containerFoto,
      @NonNull LinearLayout containerTexto, @NonNull LinearLayout contentOferta,
      @NonNull HaloStoryView halo, @NonNull TextView localDireccion, @NonNull TextView localNombre,
      @NonNull SquaredImageView productoFoto, @NonNull TextView productoNombre) {
    this.rootView = rootView;
    this.container = container;
    this.containerFoto = containerFoto;
    this.containerTexto = containerTexto;
    this.contentOferta = contentOferta;
    this.halo = halo;
    this.localDireccion = localDireccion;
    this.localNombre = localNombre;
    this.productoFoto = productoFoto;
    this.productoNombre = productoNombre;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListadoCompradorProductoDestacadoUnaColumnaGrisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoCompradorProductoDestacadoUnaColumnaGrisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the item root. The parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_listado_comprador_producto_destacado_una_columna_gris, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListadoCompradorProductoDestacadoUnaColumnaGrisBinding bind(
      @NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The success path returns inside this labeled block, so the code below it runs only after a
    // break.
    missingId: {
      // The order of these lookups decides which id is reported. With containerFoto and
      // localNombre both missing, only containerFoto is named.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerFoto;
      RelativeLayout containerFoto = ViewBindings.findChildViewById(rootView, id);
      if (containerFoto == null) {
        break missingId;
      }

      id = R.id.container_texto;
      LinearLayout containerTexto = ViewBindings.findChildViewById(rootView, id);
      if (containerTexto == null) {
        break missingId;
      }

      id = R.id.contentOferta;
      LinearLayout contentOferta = ViewBindings.findChildViewById(rootView, id);
      if (contentOferta == null) {
        break missingId;
      }

      id = R.id.halo;
      HaloStoryView halo = ViewBindings.findChildViewById(rootView, id);
      if (halo == null) {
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

      id = R.id.productoFoto;
      SquaredImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      id = R.id.productoNombre;
      TextView productoNombre = ViewBindings.findChildViewById(rootView, id);
      if (productoNombre == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup has passed, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new ItemListadoCompradorProductoDestacadoUnaColumnaGrisBinding((CardView) rootView,
          container, containerFoto, containerTexto, contentOferta, halo, localDireccion, localNombre,
          productoFoto, productoNombre);
    }
    // The name has the "package:type/entry" form, for example
    // "com.selbezo:id/container_texto" when that view is the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    // id here is always the last id assigned before a break, which is the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

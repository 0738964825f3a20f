/*
 * Wraps the item_listado_comprador_espacio_sin_destacar_una_columna layout in typed fields: a
 * LinearLayout root with two RelativeLayout containers, a HaloStoryView, three TextViews, a
 * SquaredImageView and a LinearLayout separator. inflate builds the tree and passes its root to
 * bind. bind reuses the root as container, then looks up the eight remaining views in a fixed
 * order. It either returns a binding with every field set or throws a NullPointerException naming
 * the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.SquaredImageView;
import com.selbezo.widgets.HaloStoryView;

public final class ItemListadoCompradorEspacioSinDestacarUnaColumnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Bound from the id container_precio, and containerTexto likewise from container_texto.
   */
  @NonNull
  public final RelativeLayout containerPrecio;

  @NonNull
  public final RelativeLayout containerTexto;

  @NonNull
  public final HaloStoryView halo;

  @NonNull
  public final TextView localDireccion;

  @NonNull
  public final TextView localNombre;

  /**
   * Typed as SquaredImageView, so the productoFoto view in this layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquaredImageView productoFoto;

  @NonNull
  public final TextView productoNombre;

  @NonNull
  public final LinearLayout separator;

  private ItemListadoCompradorEspacioSinDestacarUnaColumnaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout containerPrecio,
      @NonNull RelativeLayout containerTexto, @NonNull HaloStoryView halo,
      @NonNull TextView localDireccion, @NonNull TextView localNombre,
      @NonNull SquaredImageView productoFoto, @NonNull TextView productoNombre,
      @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.container = container;
    this.containerPrecio = containerPrecio;
    this.containerTexto = containerTexto;
    this.halo = halo;
    this.localDireccion = localDireccion;
    this.localNombre = localNombre;
    this.productoFoto = productoFoto;
    this.productoNombre = productoNombre;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListadoCompradorEspacioSinDestacarUnaColumnaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoCompradorEspacioSinDestacarUnaColumnaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater never adds the root. The addView below does
    // that only when attachToParent is true, and it throws NullPointerException then if parent is
    // null.
    View root = inflater.inflate(R.layout.item_listado_comprador_espacio_sin_destacar_una_columna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListadoCompradorEspacioSinDestacarUnaColumnaBinding bind(
      @NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id NullPointerException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.container_precio;
      // The generic result is cast to RelativeLayout at this assignment, so a view with this id
      // but another type throws ClassCastException instead of breaking out.
      RelativeLayout containerPrecio = ViewBindings.findChildViewById(rootView, id);
      if (containerPrecio == null) {
        break missingId;
      }

      id = R.id.container_texto;
      RelativeLayout containerTexto = ViewBindings.findChildViewById(rootView, id);
      if (containerTexto == null) {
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

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ItemListadoCompradorEspacioSinDestacarUnaColumnaBinding((LinearLayout) rootView,
          container, containerPrecio, containerTexto, halo, localDireccion, localNombre, productoFoto,
          productoNombre, separator);
    }
    // For example, if both halo and separator are missing, id holds R.id.halo, since halo is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_listado_comprador_oferta_destacada_una_columna layout in typed fields: a
 * LinearLayout root with a RelativeLayout photo container, three LinearLayouts, a HaloStoryView,
 * three TextViews and a SquaredImageView. inflate builds the tree and passes its root to bind.
 * bind reuses the root as container, then looks up nine children in a fixed order. It either
 * returns a binding with all ten public fields set or throws a NullPointerException naming the
 * first id not found.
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

public final class ItemListadoCompradorOfertaDestacadaUnaColumnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no lookup backs it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerFoto;

  /**
   * Typed as LinearLayout and bound from container_texto, while containerFoto comes from the id
   * containerFoto. The id spellings mix styles, so search the layout by the R.id names used in
   * bind.
   */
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
  public final LinearLayout marcoDestacado;

  @NonNull
  public final SquaredImageView productoFoto;

  @NonNull
  public final TextView productoNombre;

  private ItemListadoCompradorOfertaDestacadaUnaColumnaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout containerFoto,
      @NonNull LinearLayout containerTexto, @NonNull LinearLayout contentOferta,
      @NonNull HaloStoryView halo, @NonNull TextView localDireccion,
      @NonNull TextView localNombre, @NonNull LinearLayout marcoDestacado,
      @NonNull SquaredImageView productoFoto, @NonNull TextView productoNombre) {
    this.rootView = rootView;
    this.container = container;
    this.containerFoto = containerFoto;
    this.containerTexto = containerTexto;
    this.contentOferta = contentOferta;
    this.halo = halo;
    this.localDireccion = localDireccion;
    this.localNombre = localNombre;
    this.marcoDestacado = marcoDestacado;
    this.productoFoto = productoFoto;
    this.productoNombre = productoNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListadoCompradorOfertaDestacadaUnaColumnaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoCompradorOfertaDestacadaUnaColumnaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listado_comprador_oferta_destacada_una_columna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListadoCompradorOfertaDestacadaUnaColumnaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any id is
      // assigned.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.containerFoto;
      // Each lookup searches the root's children and their subtrees. A view with this id but
      // another type throws ClassCastException at the assignment instead of breaking out.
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

      id = R.id.marcoDestacado;
      LinearLayout marcoDestacado = ViewBindings.findChildViewById(rootView, id);
      if (marcoDestacado == null) {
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

      // Reached only when all nine lookups found their views.
      return new ItemListadoCompradorOfertaDestacadaUnaColumnaBinding((LinearLayout) rootView,
          container, containerFoto, containerTexto, contentOferta, halo, localDireccion, localNombre,
          marcoDestacado, productoFoto, productoNombre);
    }
    // id holds the first failed lookup. For example, with both marcoDestacado and productoNombre
    // missing, only marcoDestacado is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

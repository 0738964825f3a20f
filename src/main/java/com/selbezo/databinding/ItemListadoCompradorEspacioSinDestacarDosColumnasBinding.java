/*
 * Wraps the item_listado_comprador_espacio_sin_destacar_dos_columnas layout in typed fields: a
 * RelativeLayout root with a ShapeableImageView, a HaloStoryView, three TextViews and their
 * enclosing layouts. inflate builds the view tree and passes its root to bind, and bind also
 * serves callers that already hold an inflated root. bind reuses the root as container, then looks
 * up eight children in a fixed order. It either returns a binding with all nine public fields set
 * or throws naming the first id not found.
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
import com.selbezo.widgets.HaloStoryView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemListadoCompradorEspacioSinDestacarDosColumnasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView under a second name; no lookup backs it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout contentOferta;

  @NonNull
  public final HaloStoryView halo;

  /**
   * Bound from the id layout_foto, and layoutNombreLocal likewise from layout_nombre_local, so
   * search the layout by the underscored ids, not the field names.
   */
  @NonNull
  public final RelativeLayout layoutFoto;

  @NonNull
  public final LinearLayout layoutNombreLocal;

  @NonNull
  public final TextView localDireccion;

  @NonNull
  public final TextView localNombre;

  /**
   * Typed as ShapeableImageView, so the productoFoto view in this layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView productoFoto;

  @NonNull
  public final TextView productoNombre;

  private ItemListadoCompradorEspacioSinDestacarDosColumnasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout contentOferta,
      @NonNull HaloStoryView halo, @NonNull RelativeLayout layoutFoto,
      @NonNull LinearLayout layoutNombreLocal, @NonNull TextView localDireccion,
      @NonNull TextView localNombre, @NonNull ShapeableImageView productoFoto,
      @NonNull TextView productoNombre) {
    this.rootView = rootView;
    this.container = container;
    this.contentOferta = contentOferta;
    this.halo = halo;
    this.layoutFoto = layoutFoto;
    this.layoutNombreLocal = layoutNombreLocal;
    this.localDireccion = localDireccion;
    this.localNombre = localNombre;
    this.productoFoto = productoFoto;
    this.productoNombre = productoNombre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListadoCompradorEspacioSinDestacarDosColumnasBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoCompradorEspacioSinDestacarDosColumnasBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; if attaching is requested, the addView below
    // does it.
    View root = inflater.inflate(R.layout.item_listado_comprador_espacio_sin_destacar_dos_columnas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListadoCompradorEspacioSinDestacarDosColumnasBinding bind(
      @NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself becomes container. The cast throws ClassCastException if the root is not a
      // RelativeLayout, before any id is set.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentOferta;
      // Each lookup searches the root's children and their subtrees, never the root itself.
      LinearLayout contentOferta = ViewBindings.findChildViewById(rootView, id);
      if (contentOferta == null) {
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

      id = R.id.layout_nombre_local;
      LinearLayout layoutNombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNombreLocal == null) {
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
      ShapeableImageView productoFoto = ViewBindings.findChildViewById(rootView, id);
      if (productoFoto == null) {
        break missingId;
      }

      id = R.id.productoNombre;
      TextView productoNombre = ViewBindings.findChildViewById(rootView, id);
      if (productoNombre == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views.
      return new ItemListadoCompradorEspacioSinDestacarDosColumnasBinding((RelativeLayout) rootView,
          container, contentOferta, halo, layoutFoto, layoutNombreLocal, localDireccion, localNombre,
          productoFoto, productoNombre);
    }
    // Here id names the first lookup that returned null. For example, it is R.id.halo when halo is
    // missing, even if later views such as productoNombre are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_oferta_redesign layout's child views to public final fields. Callers inflate
 * through either inflate overload or pass an existing tree to bind. bind finds each required view
 * by id below the root and either builds the holder through the private constructor or throws,
 * naming the first id it could not find. The root is reachable only through getRoot, and bind
 * casts it to LinearLayout.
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
import com.selbezo.widgets.FollowWidget;

/**
 * Each instance wraps one inflated tree and is created only by bind, so all its child fields have
 * passed a null check.
 */
public final class ItemOfertaRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerChips;

  @NonNull
  public final LinearLayout containerFotos;

  @NonNull
  public final RelativeLayout contenedorLocalNombreydireccion;

  @NonNull
  public final LinearLayout contenedorPrecioChips;

  @NonNull
  public final LinearLayout divisorCompraminima;

  @NonNull
  public final LinearLayout divisorDescripcion;

  @NonNull
  public final LinearLayout divisorTalles;

  @NonNull
  public final FollowWidget followWidget;

  @NonNull
  public final TextView labelMasInfo;

  @NonNull
  public final TextView nombreProducto;

  @NonNull
  public final TextView ofertaCompraMinimaEnvios;

  @NonNull
  public final TextView ofertaDesc;

  @NonNull
  public final TextView ofertaFechaPub;

  @NonNull
  public final TextView ofertaTalles;

  @NonNull
  public final TextView precioExtra;

  @NonNull
  public final TextView productoPrecio;

  @NonNull
  public final TextView productoPrecioAnterior;

  @NonNull
  public final TextView productoSecundario;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvEncontraloEnLocal;

  @NonNull
  public final TextView tvQueEs;

  /**
   * Plain field assignment. bind must pass views in this exact order, because most parameters are
   * TextView or LinearLayout and a transposed pair would compile and silently bind the wrong view.
   */
  private ItemOfertaRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerChips, @NonNull LinearLayout containerFotos,
      @NonNull RelativeLayout contenedorLocalNombreydireccion,
      @NonNull LinearLayout contenedorPrecioChips, @NonNull LinearLayout divisorCompraminima,
      @NonNull LinearLayout divisorDescripcion, @NonNull LinearLayout divisorTalles,
      @NonNull FollowWidget followWidget, @NonNull TextView labelMasInfo,
      @NonNull TextView nombreProducto, @NonNull TextView ofertaCompraMinimaEnvios,
      @NonNull TextView ofertaDesc, @NonNull TextView ofertaFechaPub,
      @NonNull TextView ofertaTalles, @NonNull TextView precioExtra,
      @NonNull TextView productoPrecio, @NonNull TextView productoPrecioAnterior,
      @NonNull TextView productoSecundario, @NonNull TextView tvDireccion,
      @NonNull TextView tvEncontraloEnLocal, @NonNull TextView tvQueEs) {
    this.rootView = rootView;
    this.containerChips = containerChips;
    this.containerFotos = containerFotos;
    this.contenedorLocalNombreydireccion = contenedorLocalNombreydireccion;
    this.contenedorPrecioChips = contenedorPrecioChips;
    this.divisorCompraminima = divisorCompraminima;
    this.divisorDescripcion = divisorDescripcion;
    this.divisorTalles = divisorTalles;
    this.followWidget = followWidget;
    this.labelMasInfo = labelMasInfo;
    this.nombreProducto = nombreProducto;
    this.ofertaCompraMinimaEnvios = ofertaCompraMinimaEnvios;
    this.ofertaDesc = ofertaDesc;
    this.ofertaFechaPub = ofertaFechaPub;
    this.ofertaTalles = ofertaTalles;
    this.precioExtra = precioExtra;
    this.productoPrecio = productoPrecio;
    this.productoPrecioAnterior = productoPrecioAnterior;
    this.productoSecundario = productoSecundario;
    this.tvDireccion = tvDireccion;
    this.tvEncontraloEnLocal = tvEncontraloEnLocal;
    this.tvQueEs = tvQueEs;
  }

  /**
   * Exposes the root with its concrete type so callers can use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached with no parent; bind still runs, so missing views are reported
   * at once.
   */
  @NonNull
  public static ItemOfertaRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ItemOfertaRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams matching the parent while
    // keeping the return value the root, which bind needs; attachment happens next, by hand.
    View root = inflater.inflate(R.layout.item_oferta_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root itself, never the parent, so the lookups search the item layout.
    return bind(root);
  }

  /**
   * Checks each required child in the order listed and reports only the first one absent;
   * everything found is handed to the constructor in one call.
   */
  @NonNull
  public static ItemOfertaRedesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return and lands on the error code, with id set to the
    // failed lookup.
    missingId: {
      // containerChips is checked first, so if it and later views are missing, only containerChips
      // appears in the message.
      id = R.id.containerChips;
      LinearLayout containerChips = ViewBindings.findChildViewById(rootView, id);
      if (containerChips == null) {
        break missingId;
      }

      id = R.id.container_fotos;
      LinearLayout containerFotos = ViewBindings.findChildViewById(rootView, id);
      if (containerFotos == null) {
        break missingId;
      }

      id = R.id.contenedor_local_nombreydireccion;
      RelativeLayout contenedorLocalNombreydireccion = ViewBindings.findChildViewById(rootView, id);
      if (contenedorLocalNombreydireccion == null) {
        break missingId;
      }

      id = R.id.contenedor_precio_chips;
      LinearLayout contenedorPrecioChips = ViewBindings.findChildViewById(rootView, id);
      if (contenedorPrecioChips == null) {
        break missingId;
      }

      id = R.id.divisor_compraminima;
      LinearLayout divisorCompraminima = ViewBindings.findChildViewById(rootView, id);
      if (divisorCompraminima == null) {
        break missingId;
      }

      id = R.id.divisor_descripcion;
      LinearLayout divisorDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (divisorDescripcion == null) {
        break missingId;
      }

      id = R.id.divisor_talles;
      LinearLayout divisorTalles = ViewBindings.findChildViewById(rootView, id);
      if (divisorTalles == null) {
        break missingId;
      }

      id = R.id.follow_widget;
      // The lookup result is assigned to FollowWidget through the library's generic return type. A
      // view with this id but of another class fails with ClassCastException, not with the
      // missing-view error.
      FollowWidget followWidget = ViewBindings.findChildViewById(rootView, id);
      if (followWidget == null) {
        break missingId;
      }

      id = R.id.label_mas_info;
      TextView labelMasInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelMasInfo == null) {
        break missingId;
      }

      id = R.id.nombre_producto;
      TextView nombreProducto = ViewBindings.findChildViewById(rootView, id);
      if (nombreProducto == null) {
        break missingId;
      }

      id = R.id.oferta_compra_minima_envios;
      TextView ofertaCompraMinimaEnvios = ViewBindings.findChildViewById(rootView, id);
      if (ofertaCompraMinimaEnvios == null) {
        break missingId;
      }

      id = R.id.oferta_desc;
      TextView ofertaDesc = ViewBindings.findChildViewById(rootView, id);
      if (ofertaDesc == null) {
        break missingId;
      }

      id = R.id.oferta_fecha_pub;
      TextView ofertaFechaPub = ViewBindings.findChildViewById(rootView, id);
      if (ofertaFechaPub == null) {
        break missingId;
      }

      id = R.id.oferta_talles;
      TextView ofertaTalles = ViewBindings.findChildViewById(rootView, id);
      if (ofertaTalles == null) {
        break missingId;
      }

      id = R.id.precio_extra;
      TextView precioExtra = ViewBindings.findChildViewById(rootView, id);
      if (precioExtra == null) {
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

      id = R.id.producto_secundario;
      TextView productoSecundario = ViewBindings.findChildViewById(rootView, id);
      if (productoSecundario == null) {
        break missingId;
      }

      id = R.id.tv_direccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tv_encontralo_en_local;
      TextView tvEncontraloEnLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvEncontraloEnLocal == null) {
        break missingId;
      }

      id = R.id.tv_que_es;
      TextView tvQueEs = ViewBindings.findChildViewById(rootView, id);
      if (tvQueEs == null) {
        break missingId;
      }

      // Only reached when no lookup failed; the cast throws ClassCastException if the layout's
      // root is another type.
      return new ItemOfertaRedesignBinding((LinearLayout) rootView, containerChips, containerFotos,
          contenedorLocalNombreydireccion, contenedorPrecioChips, divisorCompraminima,
          divisorDescripcion, divisorTalles, followWidget, labelMasInfo, nombreProducto,
          ofertaCompraMinimaEnvios, ofertaDesc, ofertaFechaPub, ofertaTalles, precioExtra,
          productoPrecio, productoPrecioAnterior, productoSecundario, tvDireccion,
          tvEncontraloEnLocal, tvQueEs);
    }
    // getResourceName turns the stored numeric id back into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException with the resource name, for example one ending in
    // id/tv_que_es when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

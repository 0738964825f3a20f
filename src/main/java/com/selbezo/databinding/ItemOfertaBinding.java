/*
 * Binds the views of the item_oferta layout to typed, final fields so callers reach each child
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind fetches every required child by id, stops at the first one absent and throws with
 * that id's resource name; otherwise it passes all found views to the private constructor. The
 * object holds only references, each assigned once, and the root must be a LinearLayout because
 * bind casts it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.CardContactWapp;
import com.selbezo.widgets.FollowWidget;

/**
 * Holds one inflated item_oferta tree; the constructor is private, so instances come only from
 * bind, and every child field bind looked up has passed a null check.
 */
public final class ItemOfertaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToShoppingCart;

  @NonNull
  public final CardContactWapp btnContactShoppingCart;

  @NonNull
  public final LinearLayout containerChips;

  @NonNull
  public final LinearLayout containerFotos;

  /**
   * Same object as the root returned by getRoot; bind takes it from a cast of rootView rather than
   * an id lookup, so it has no missing-view check.
   */
  @NonNull
  public final LinearLayout containerItemOferta;

  @NonNull
  public final RelativeLayout contenedorLocalNombreydireccion;

  @NonNull
  public final LinearLayout contenedorPrecioChips;

  @NonNull
  public final LinearLayout divisorCompraminima;

  @NonNull
  public final LinearLayout divisorDescripcion;

  @NonNull
  public final LinearLayout divisorFechaPublicacion;

  @NonNull
  public final LinearLayout divisorSku;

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
  public final TextView sku;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvEncontraloEnLocal;

  @NonNull
  public final TextView tvQueEs;

  /**
   * Stores the views exactly as bind found them; the argument order must match the call at the end
   * of bind, since many parameters share a type and a swapped pair would still compile.
   */
  private ItemOfertaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToShoppingCart, @NonNull CardContactWapp btnContactShoppingCart,
      @NonNull LinearLayout containerChips, @NonNull LinearLayout containerFotos,
      @NonNull LinearLayout containerItemOferta,
      @NonNull RelativeLayout contenedorLocalNombreydireccion,
      @NonNull LinearLayout contenedorPrecioChips, @NonNull LinearLayout divisorCompraminima,
      @NonNull LinearLayout divisorDescripcion, @NonNull LinearLayout divisorFechaPublicacion,
      @NonNull LinearLayout divisorSku, @NonNull LinearLayout divisorTalles,
      @NonNull FollowWidget followWidget, @NonNull TextView labelMasInfo,
      @NonNull TextView nombreProducto, @NonNull TextView ofertaCompraMinimaEnvios,
      @NonNull TextView ofertaDesc, @NonNull TextView ofertaFechaPub,
      @NonNull TextView ofertaTalles, @NonNull TextView precioExtra,
      @NonNull TextView productoPrecio, @NonNull TextView productoPrecioAnterior,
      @NonNull TextView productoSecundario, @NonNull TextView sku, @NonNull TextView tvDireccion,
      @NonNull TextView tvEncontraloEnLocal, @NonNull TextView tvQueEs) {
    this.rootView = rootView;
    this.btnAddToShoppingCart = btnAddToShoppingCart;
    this.btnContactShoppingCart = btnContactShoppingCart;
    this.containerChips = containerChips;
    this.containerFotos = containerFotos;
    this.containerItemOferta = containerItemOferta;
    this.contenedorLocalNombreydireccion = contenedorLocalNombreydireccion;
    this.contenedorPrecioChips = contenedorPrecioChips;
    this.divisorCompraminima = divisorCompraminima;
    this.divisorDescripcion = divisorDescripcion;
    this.divisorFechaPublicacion = divisorFechaPublicacion;
    this.divisorSku = divisorSku;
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
    this.sku = sku;
    this.tvDireccion = tvDireccion;
    this.tvEncontraloEnLocal = tvEncontraloEnLocal;
    this.tvQueEs = tvQueEs;
  }

  /**
   * Returns the root narrowed to LinearLayout, where the ViewBinding interface declares a plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the inflater has no container from which to build LayoutParams
   * for the root.
   */
  @NonNull
  public static ItemOfertaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemOfertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create LayoutParams of the parent's type. Attaching
    // is left false and done by the check below, so the value returned here is the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_oferta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order, with the labelled block serving
   * as the single exit for failures, so one error path covers every lookup. Success returns from
   * inside the block; reaching the code after it means some lookup returned null.
   */
  @NonNull
  public static ItemOfertaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and leaves id holding the id of the
    // view that was not found.
    missingId: {
      // When several views are missing, only the first in this order is reported;
      // btn_add_to_shopping_cart is checked first.
      id = R.id.btn_add_to_shopping_cart;
      AppCompatButton btnAddToShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToShoppingCart == null) {
        break missingId;
      }

      id = R.id.btn_contact_shopping_cart;
      CardContactWapp btnContactShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnContactShoppingCart == null) {
        break missingId;
      }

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

      // The root is reused as containerItemOferta; if rootView is not a LinearLayout this cast
      // throws ClassCastException and the remaining ids are never checked.
      LinearLayout containerItemOferta = (LinearLayout) rootView;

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

      id = R.id.divisor_fecha_publicacion;
      LinearLayout divisorFechaPublicacion = ViewBindings.findChildViewById(rootView, id);
      if (divisorFechaPublicacion == null) {
        break missingId;
      }

      id = R.id.divisor_sku;
      LinearLayout divisorSku = ViewBindings.findChildViewById(rootView, id);
      if (divisorSku == null) {
        break missingId;
      }

      id = R.id.divisor_talles;
      LinearLayout divisorTalles = ViewBindings.findChildViewById(rootView, id);
      if (divisorTalles == null) {
        break missingId;
      }

      id = R.id.follow_widget;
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

      id = R.id.sku;
      TextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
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

      // Reached only when every lookup above returned a view; rootView is cast again for the
      // private root field.
      return new ItemOfertaBinding((LinearLayout) rootView, btnAddToShoppingCart,
          btnContactShoppingCart, containerChips, containerFotos, containerItemOferta,
          contenedorLocalNombreydireccion, contenedorPrecioChips, divisorCompraminima,
          divisorDescripcion, divisorFechaPublicacion, divisorSku, divisorTalles, followWidget,
          labelMasInfo, nombreProducto, ofertaCompraMinimaEnvios, ofertaDesc, ofertaFechaPub,
          ofertaTalles, precioExtra, productoPrecio, productoPrecioAnterior, productoSecundario,
          sku, tvDireccion, tvEncontraloEnLocal, tvQueEs);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource, for example a name ending in id/tv_que_es if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces here as a NullPointerException carrying the
    // resource name, rather than as a null field discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_detalle_oferta layout, including a nested
 * binding for an included screen, a CustomNonSwipeViewPager and a TabLayout. inflate creates the
 * tree and passes its root to bind, which can also work on an existing tree. bind resolves each id
 * in a fixed order, wraps the included screen's view with NoConectionScreenBinding.bind, and
 * throws on the first missing view. A returned object therefore has every field set.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.CustomNonSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDetalleOfertaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backEditarOferta;

  @NonNull
  public final RelativeLayout containerContenidoDetalleOferta;

  @NonNull
  public final ImageView eliminarOferta;

  @NonNull
  public final RelativeLayout menuModificarOferta;

  /**
   * Holds the binding built from the view under no_conn_screen_detalle_vendedor, not that view
   * itself, so the included screen's children are reached through it.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenDetalleVendedor;

  @NonNull
  public final TextView nombreOferta;

  /**
   * Typed as CustomNonSwipeViewPager, so the view under pager_detalle_oferta must be that class or
   * a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final CustomNonSwipeViewPager pagerDetalleOferta;

  @NonNull
  public final TabLayout tabLayoutDetalleOfertaVendedor;

  private ActivityDetalleOfertaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backEditarOferta, @NonNull RelativeLayout containerContenidoDetalleOferta,
      @NonNull ImageView eliminarOferta, @NonNull RelativeLayout menuModificarOferta,
      @NonNull NoConectionScreenBinding noConnScreenDetalleVendedor,
      @NonNull TextView nombreOferta, @NonNull CustomNonSwipeViewPager pagerDetalleOferta,
      @NonNull TabLayout tabLayoutDetalleOfertaVendedor) {
    this.rootView = rootView;
    this.backEditarOferta = backEditarOferta;
    this.containerContenidoDetalleOferta = containerContenidoDetalleOferta;
    this.eliminarOferta = eliminarOferta;
    this.menuModificarOferta = menuModificarOferta;
    this.noConnScreenDetalleVendedor = noConnScreenDetalleVendedor;
    this.nombreOferta = nombreOferta;
    this.pagerDetalleOferta = pagerDetalleOferta;
    this.tabLayoutDetalleOfertaVendedor = tabLayoutDetalleOfertaVendedor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleOfertaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleOfertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off because LayoutInflater.inflate would otherwise return the
    // parent. bind must receive this layout's own root, so attaching happens by hand when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detalle_oferta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleOfertaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_editar_oferta;
      ImageView backEditarOferta = ViewBindings.findChildViewById(rootView, id);
      if (backEditarOferta == null) {
        break missingId;
      }

      id = R.id.container_contenido_detalle_oferta;
      RelativeLayout containerContenidoDetalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (containerContenidoDetalleOferta == null) {
        break missingId;
      }

      id = R.id.eliminar_oferta;
      ImageView eliminarOferta = ViewBindings.findChildViewById(rootView, id);
      if (eliminarOferta == null) {
        break missingId;
      }

      id = R.id.menu_modificar_oferta;
      RelativeLayout menuModificarOferta = ViewBindings.findChildViewById(rootView, id);
      if (menuModificarOferta == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_detalle_vendedor;
      // Looked up as a plain View because the field stores a binding, not the view. A null result
      // still leaves the block with this id, before any binding is built.
      View noConnScreenDetalleVendedor = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenDetalleVendedor == null) {
        break missingId;
      }
      // The nested binding is created between lookups. Any failure inside
      // NoConectionScreenBinding.bind surfaces from this call, before the ids that follow are
      // checked.
      NoConectionScreenBinding binding_noConnScreenDetalleVendedor = NoConectionScreenBinding.bind(noConnScreenDetalleVendedor);

      id = R.id.nombre_oferta;
      TextView nombreOferta = ViewBindings.findChildViewById(rootView, id);
      if (nombreOferta == null) {
        break missingId;
      }

      id = R.id.pager_detalle_oferta;
      // The generic result is cast on assignment, so a view of another class under
      // pager_detalle_oferta throws ClassCastException here instead of the missing-view exception.
      CustomNonSwipeViewPager pagerDetalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (pagerDetalleOferta == null) {
        break missingId;
      }

      id = R.id.tab_layout_detalle_oferta_vendedor;
      TabLayout tabLayoutDetalleOfertaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDetalleOfertaVendedor == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // bind was given something other than a LinearLayout.
      return new ActivityDetalleOfertaBinding((LinearLayout) rootView, backEditarOferta,
          containerContenidoDetalleOferta, eliminarOferta, menuModificarOferta,
          binding_noConnScreenDetalleVendedor, nombreOferta, pagerDetalleOferta,
          tabLayoutDetalleOfertaVendedor);
    }
    // id keeps the value of the lookup that failed. For example, a layout lacking only
    // tab_layout_detalle_oferta_vendedor passes seven checks and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

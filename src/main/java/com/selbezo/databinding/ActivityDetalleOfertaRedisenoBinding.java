/*
 * Binds seven child views of the activity_detalle_oferta_rediseno layout. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up each view by id and stores them
 * in the final fields of a new instance. bind can also be called directly on a tree inflated
 * elsewhere. The private constructor runs only after every lookup succeeds, so each public field
 * of a returned instance holds a view that was found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDetalleOfertaRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backEditarOferta;

  @NonNull
  public final ConstraintLayout containerContenidoDetalleOferta;

  @NonNull
  public final ImageView eliminarOferta;

  @NonNull
  public final ConstraintLayout menuModificarOferta;

  @NonNull
  public final TextView nombreOferta;

  @NonNull
  public final ViewPager2 pagerDetalleOferta;

  @NonNull
  public final TabLayout tabLayoutDetalleOfertaVendedor;

  private ActivityDetalleOfertaRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backEditarOferta,
      @NonNull ConstraintLayout containerContenidoDetalleOferta,
      @NonNull ImageView eliminarOferta, @NonNull ConstraintLayout menuModificarOferta,
      @NonNull TextView nombreOferta, @NonNull ViewPager2 pagerDetalleOferta,
      @NonNull TabLayout tabLayoutDetalleOfertaVendedor) {
    this.rootView = rootView;
    this.backEditarOferta = backEditarOferta;
    this.containerContenidoDetalleOferta = containerContenidoDetalleOferta;
    this.eliminarOferta = eliminarOferta;
    this.menuModificarOferta = menuModificarOferta;
    this.nombreOferta = nombreOferta;
    this.pagerDetalleOferta = pagerDetalleOferta;
    this.tabLayoutDetalleOfertaVendedor = tabLayoutDetalleOfertaVendedor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleOfertaRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleOfertaRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; parent only supplies layout params, and
    // attaching is done by hand below so the method returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_detalle_oferta_rediseno, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleOfertaRedisenoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_editar_oferta;
      // findChildViewById searches the views below rootView, so the id of rootView itself is never
      // matched.
      ImageView backEditarOferta = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order and stop at the first null. If back_editar_oferta and
      // container_contenido_detalle_oferta are found but eliminar_oferta is not, id still holds
      // R.id.eliminar_oferta at the break, and the remaining four views are never searched.
      if (backEditarOferta == null) {
        break missingId;
      }

      id = R.id.container_contenido_detalle_oferta;
      ConstraintLayout containerContenidoDetalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (containerContenidoDetalleOferta == null) {
        break missingId;
      }

      id = R.id.eliminar_oferta;
      ImageView eliminarOferta = ViewBindings.findChildViewById(rootView, id);
      if (eliminarOferta == null) {
        break missingId;
      }

      id = R.id.menu_modificar_oferta;
      ConstraintLayout menuModificarOferta = ViewBindings.findChildViewById(rootView, id);
      if (menuModificarOferta == null) {
        break missingId;
      }

      id = R.id.nombre_oferta;
      TextView nombreOferta = ViewBindings.findChildViewById(rootView, id);
      if (nombreOferta == null) {
        break missingId;
      }

      id = R.id.pager_detalle_oferta;
      ViewPager2 pagerDetalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (pagerDetalleOferta == null) {
        break missingId;
      }

      id = R.id.tab_layout_detalle_oferta_vendedor;
      TabLayout tabLayoutDetalleOfertaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDetalleOfertaVendedor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new ActivityDetalleOfertaRedisenoBinding((ConstraintLayout) rootView, backEditarOferta,
          containerContenidoDetalleOferta, eliminarOferta, menuModificarOferta, nombreOferta,
          pagerDetalleOferta, tabLayoutDetalleOfertaVendedor);
    }
    // Reached only through a break, so id is the id of the first view that was not found;
    // getResourceName turns that int into its package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.selbezo:id/nombre_oferta".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

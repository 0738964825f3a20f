/*
 * Wraps the activity_lista_ofertas_vendedor layout in fourteen typed fields plus its LinearLayout
 * root. The fields are ImageViews, nested LinearLayouts, a ConstraintLayout, an AppCompatButton, a
 * TextView, a ViewPager2, an appcompat SearchView and a Material TabLayout. inflate builds the
 * tree and delegates to bind, which resolves each id once, in field order, and stops at the first
 * absent view with a NullPointerException naming it. Instances come only from bind through the
 * private constructor, so every field is non-null and fixed for the life of the object.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityListaOfertasVendedorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backListaOfertas;

  @NonNull
  public final LinearLayout backgroudGrisListado;

  @NonNull
  public final ConstraintLayout botoneraMultiple;

  @NonNull
  public final AppCompatButton btnNuevaOferta;

  @NonNull
  public final LinearLayout containerContenidoListaMisOfertas;

  @NonNull
  public final ImageView eliminarOfertas;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView nombreLocal;

  @NonNull
  public final ViewPager2 pagerListadoOfertasVendedor;

  @NonNull
  public final ImageView pausarOfertas;

  @NonNull
  public final ImageView reanudarOfertas;

  @NonNull
  public final SearchView searchMisOfertasVendedor;

  @NonNull
  public final ImageView searchOfertas;

  @NonNull
  public final TabLayout tabLayoutOfertasVendedor;

  /**
   * Takes only views that bind has already null-checked; being private, it cannot be reached with
   * unchecked arguments from outside.
   */
  private ActivityListaOfertasVendedorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backListaOfertas, @NonNull LinearLayout backgroudGrisListado,
      @NonNull ConstraintLayout botoneraMultiple, @NonNull AppCompatButton btnNuevaOferta,
      @NonNull LinearLayout containerContenidoListaMisOfertas, @NonNull ImageView eliminarOfertas,
      @NonNull LinearLayout layoutMain, @NonNull TextView nombreLocal,
      @NonNull ViewPager2 pagerListadoOfertasVendedor, @NonNull ImageView pausarOfertas,
      @NonNull ImageView reanudarOfertas, @NonNull SearchView searchMisOfertasVendedor,
      @NonNull ImageView searchOfertas, @NonNull TabLayout tabLayoutOfertasVendedor) {
    this.rootView = rootView;
    this.backListaOfertas = backListaOfertas;
    this.backgroudGrisListado = backgroudGrisListado;
    this.botoneraMultiple = botoneraMultiple;
    this.btnNuevaOferta = btnNuevaOferta;
    this.containerContenidoListaMisOfertas = containerContenidoListaMisOfertas;
    this.eliminarOfertas = eliminarOfertas;
    this.layoutMain = layoutMain;
    this.nombreLocal = nombreLocal;
    this.pagerListadoOfertasVendedor = pagerListadoOfertasVendedor;
    this.pausarOfertas = pausarOfertas;
    this.reanudarOfertas = reanudarOfertas;
    this.searchMisOfertasVendedor = searchMisOfertasVendedor;
    this.searchOfertas = searchOfertas;
    this.tabLayoutOfertasVendedor = tabLayoutOfertasVendedor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityListaOfertasVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaOfertasVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // depends on; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_lista_ofertas_vendedor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaOfertasVendedorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Order matters only for the error: with back_lista_ofertas and tab_layout_ofertas_vendedor
      // both absent, the message names back_lista_ofertas.
      id = R.id.back_lista_ofertas;
      ImageView backListaOfertas = ViewBindings.findChildViewById(rootView, id);
      if (backListaOfertas == null) {
        break missingId;
      }

      id = R.id.backgroud_gris_listado;
      LinearLayout backgroudGrisListado = ViewBindings.findChildViewById(rootView, id);
      if (backgroudGrisListado == null) {
        break missingId;
      }

      id = R.id.botonera_multiple;
      ConstraintLayout botoneraMultiple = ViewBindings.findChildViewById(rootView, id);
      if (botoneraMultiple == null) {
        break missingId;
      }

      id = R.id.btn_nueva_oferta;
      AppCompatButton btnNuevaOferta = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevaOferta == null) {
        break missingId;
      }

      id = R.id.container_contenido_lista_mis_ofertas;
      LinearLayout containerContenidoListaMisOfertas = ViewBindings.findChildViewById(rootView, id);
      if (containerContenidoListaMisOfertas == null) {
        break missingId;
      }

      id = R.id.eliminar_ofertas;
      ImageView eliminarOfertas = ViewBindings.findChildViewById(rootView, id);
      if (eliminarOfertas == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.nombre_local;
      TextView nombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (nombreLocal == null) {
        break missingId;
      }

      id = R.id.pager_listado_ofertas_vendedor;
      ViewPager2 pagerListadoOfertasVendedor = ViewBindings.findChildViewById(rootView, id);
      if (pagerListadoOfertasVendedor == null) {
        break missingId;
      }

      id = R.id.pausar_ofertas;
      ImageView pausarOfertas = ViewBindings.findChildViewById(rootView, id);
      if (pausarOfertas == null) {
        break missingId;
      }

      id = R.id.reanudar_ofertas;
      ImageView reanudarOfertas = ViewBindings.findChildViewById(rootView, id);
      if (reanudarOfertas == null) {
        break missingId;
      }

      id = R.id.search_mis_ofertas_vendedor;
      // The declared type is the androidx.appcompat SearchView, so a view at this id of the
      // framework SearchView class fails the cast at this assignment with ClassCastException
      // instead of taking the missing-id path.
      SearchView searchMisOfertasVendedor = ViewBindings.findChildViewById(rootView, id);
      if (searchMisOfertasVendedor == null) {
        break missingId;
      }

      id = R.id.searchOfertas;
      ImageView searchOfertas = ViewBindings.findChildViewById(rootView, id);
      if (searchOfertas == null) {
        break missingId;
      }

      id = R.id.tab_layout_ofertas_vendedor;
      // This is the last lookup, so reaching the return below means all fourteen views were found.
      TabLayout tabLayoutOfertasVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOfertasVendedor == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout, or ClassCastException follows after
      // all lookups have succeeded.
      return new ActivityListaOfertasVendedorBinding((LinearLayout) rootView, backListaOfertas,
          backgroudGrisListado, botoneraMultiple, btnNuevaOferta, containerContenidoListaMisOfertas,
          eliminarOfertas, layoutMain, nombreLocal, pagerListadoOfertasVendedor, pausarOfertas,
          reanudarOfertas, searchMisOfertasVendedor, searchOfertas, tabLayoutOfertasVendedor);
    }
    // Resolves the failing id to its full package:type/entry resource name for the message; the
    // error is a NullPointerException, so callers that handle it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_lista_ofertas_vendedor_rediseno layout, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads inflate
 * the layout unattached, optionally add it to a parent, and hand the root to bind, which is the
 * only caller of the private constructor. bind looks up each required child id in a fixed order,
 * and the first one absent ends the search with a NullPointerException naming that id. Every field
 * is final, so a binding keeps pointing at the same view objects for its whole life.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class ActivityListaOfertasVendedorRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backListaOfertas;

  @NonNull
  public final ConstraintLayout botoneraMultiple;

  @NonNull
  public final AppCompatButton btnNuevaOferta;

  /**
   * Holds the very same object as rootView, because bind assigns the cast root here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout containerContenidoListaMisOfertas;

  @NonNull
  public final ImageView eliminarOfertas;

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
  public final TabItem tabActive;

  @NonNull
  public final TabItem tabDue;

  @NonNull
  public final TabItem tabInactive;

  @NonNull
  public final TabLayout tabLayoutOfertasVendedor;

  /**
   * Only stores the references and checks nothing, relying on bind to have rejected any missing
   * view before calling it.
   */
  private ActivityListaOfertasVendedorRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backListaOfertas, @NonNull ConstraintLayout botoneraMultiple,
      @NonNull AppCompatButton btnNuevaOferta,
      @NonNull ConstraintLayout containerContenidoListaMisOfertas,
      @NonNull ImageView eliminarOfertas, @NonNull TextView nombreLocal,
      @NonNull ViewPager2 pagerListadoOfertasVendedor, @NonNull ImageView pausarOfertas,
      @NonNull ImageView reanudarOfertas, @NonNull SearchView searchMisOfertasVendedor,
      @NonNull ImageView searchOfertas, @NonNull TabItem tabActive, @NonNull TabItem tabDue,
      @NonNull TabItem tabInactive, @NonNull TabLayout tabLayoutOfertasVendedor) {
    this.rootView = rootView;
    this.backListaOfertas = backListaOfertas;
    this.botoneraMultiple = botoneraMultiple;
    this.btnNuevaOferta = btnNuevaOferta;
    this.containerContenidoListaMisOfertas = containerContenidoListaMisOfertas;
    this.eliminarOfertas = eliminarOfertas;
    this.nombreLocal = nombreLocal;
    this.pagerListadoOfertasVendedor = pagerListadoOfertasVendedor;
    this.pausarOfertas = pausarOfertas;
    this.reanudarOfertas = reanudarOfertas;
    this.searchMisOfertasVendedor = searchMisOfertasVendedor;
    this.searchOfertas = searchOfertas;
    this.tabActive = tabActive;
    this.tabDue = tabDue;
    this.tabInactive = tabInactive;
    this.tabLayoutOfertasVendedor = tabLayoutOfertasVendedor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no parent-derived layout params and the
   * caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityListaOfertasVendedorRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it directly;
   * with false, parent only supplies layout params during inflation.
   */
  @NonNull
  public static ActivityListaOfertasVendedorRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root rather than
    // parent, which is what bind needs; attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_lista_ofertas_vendedor_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; a required child that cannot be found, or whose class
   * differs from its field's type, makes the method throw rather than return a partial binding.
   */
  @NonNull
  public static ActivityListaOfertasVendedorRedisenoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // set to the first view not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.back_lista_ofertas;
      // The lookup searches below rootView and returns null when the id is absent; its result is
      // cast to the declared variable type, so a view of another class throws ClassCastException.
      ImageView backListaOfertas = ViewBindings.findChildViewById(rootView, id);
      if (backListaOfertas == null) {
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

      // Taken from the root itself rather than looked up, since the lookups only search below the
      // root; this cast runs before the remaining lookups, so a root that is not a
      // ConstraintLayout fails here.
      ConstraintLayout containerContenidoListaMisOfertas = (ConstraintLayout) rootView;

      id = R.id.eliminar_ofertas;
      ImageView eliminarOfertas = ViewBindings.findChildViewById(rootView, id);
      if (eliminarOfertas == null) {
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
      SearchView searchMisOfertasVendedor = ViewBindings.findChildViewById(rootView, id);
      if (searchMisOfertasVendedor == null) {
        break missingId;
      }

      id = R.id.searchOfertas;
      ImageView searchOfertas = ViewBindings.findChildViewById(rootView, id);
      if (searchOfertas == null) {
        break missingId;
      }

      id = R.id.tab_active;
      TabItem tabActive = ViewBindings.findChildViewById(rootView, id);
      if (tabActive == null) {
        break missingId;
      }

      id = R.id.tab_due;
      TabItem tabDue = ViewBindings.findChildViewById(rootView, id);
      if (tabDue == null) {
        break missingId;
      }

      id = R.id.tab_inactive;
      TabItem tabInactive = ViewBindings.findChildViewById(rootView, id);
      if (tabInactive == null) {
        break missingId;
      }

      id = R.id.tab_layout_ofertas_vendedor;
      TabLayout tabLayoutOfertasVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOfertasVendedor == null) {
        break missingId;
      }

      return new ActivityListaOfertasVendedorRedisenoBinding((ConstraintLayout) rootView,
          backListaOfertas, botoneraMultiple, btnNuevaOferta, containerContenidoListaMisOfertas,
          eliminarOfertas, nombreLocal, pagerListadoOfertasVendedor, pausarOfertas, reanudarOfertas,
          searchMisOfertasVendedor, searchOfertas, tabActive, tabDue, tabInactive,
          tabLayoutOfertasVendedor);
    }
    // Example: if the first four views are found but eliminar_ofertas is not, id still holds
    // R.id.eliminar_ofertas, getResourceName turns it into a name of the form
    // package:id/eliminar_ofertas, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

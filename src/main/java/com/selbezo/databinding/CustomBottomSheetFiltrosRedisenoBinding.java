/*
 * Gives typed access to the views of the custom_bottom_sheet_filtros_rediseno layout, whose root
 * is a ConstraintLayout holding text fields, radio buttons, a button, containers and a scroll
 * view. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up fourteen required children by id and
 * throws on the first one it cannot find. It calls the private constructor only after every lookup
 * has succeeded, so a returned instance has every public field set.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CustomBottomSheetFiltrosRedisenoBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same root object here and as bottomSheetFiltros, so both fields
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetFiltros;

  @NonNull
  public final TextView btnLimpiarFiltros;

  @NonNull
  public final AppCompatButton buscarDesdeFiltros;

  @NonNull
  public final LinearLayout containerFiltros;

  @NonNull
  public final LinearLayout containerFiltrosTipoLocal;

  @NonNull
  public final EditText etPrecioDesde;

  @NonNull
  public final EditText etPrecioHasta;

  @NonNull
  public final RadioGroup rbMoneda;

  @NonNull
  public final RadioButton rbPesos;

  @NonNull
  public final RadioButton rbUsd;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView txtDesde;

  @NonNull
  public final TextView txtFiltrarPor;

  @NonNull
  public final TextView txtHasta;

  @NonNull
  public final TextView txtMoneda;

  /**
   * Private so that instances come only from bind. Several parameters share a type, so a swapped
   * argument would still compile; the arguments must follow this parameter order exactly.
   */
  private CustomBottomSheetFiltrosRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetFiltros, @NonNull TextView btnLimpiarFiltros,
      @NonNull AppCompatButton buscarDesdeFiltros, @NonNull LinearLayout containerFiltros,
      @NonNull LinearLayout containerFiltrosTipoLocal, @NonNull EditText etPrecioDesde,
      @NonNull EditText etPrecioHasta, @NonNull RadioGroup rbMoneda, @NonNull RadioButton rbPesos,
      @NonNull RadioButton rbUsd, @NonNull NestedScrollView scroll, @NonNull TextView txtDesde,
      @NonNull TextView txtFiltrarPor, @NonNull TextView txtHasta, @NonNull TextView txtMoneda) {
    this.rootView = rootView;
    this.bottomSheetFiltros = bottomSheetFiltros;
    this.btnLimpiarFiltros = btnLimpiarFiltros;
    this.buscarDesdeFiltros = buscarDesdeFiltros;
    this.containerFiltros = containerFiltros;
    this.containerFiltrosTipoLocal = containerFiltrosTipoLocal;
    this.etPrecioDesde = etPrecioDesde;
    this.etPrecioHasta = etPrecioHasta;
    this.rbMoneda = rbMoneda;
    this.rbPesos = rbPesos;
    this.rbUsd = rbUsd;
    this.scroll = scroll;
    this.txtDesde = txtDesde;
    this.txtFiltrarPor = txtFiltrarPor;
    this.txtHasta = txtHasta;
    this.txtMoneda = txtMoneda;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to resolve against
   * and nothing is attached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomBottomSheetFiltrosRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetFiltrosRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot stays false so that the returned view is always the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_filtros_rediseno, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means; a root that is not a ConstraintLayout
   * fails with ClassCastException at the first cast, before any lookup.
   */
  @NonNull
  public static CustomBottomSheetFiltrosRedisenoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      ConstraintLayout bottomSheetFiltros = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so after a break the variable still names the view
      // that was not found, and later views are never checked. Example: if txt_hasta is absent, id
      // keeps R.id.txt_hasta and txt_moneda is not looked up.
      id = R.id.btn_limpiar_filtros;
      TextView btnLimpiarFiltros = ViewBindings.findChildViewById(rootView, id);
      if (btnLimpiarFiltros == null) {
        break missingId;
      }

      id = R.id.buscar_desde_filtros;
      AppCompatButton buscarDesdeFiltros = ViewBindings.findChildViewById(rootView, id);
      if (buscarDesdeFiltros == null) {
        break missingId;
      }

      id = R.id.container_filtros;
      LinearLayout containerFiltros = ViewBindings.findChildViewById(rootView, id);
      if (containerFiltros == null) {
        break missingId;
      }

      id = R.id.container_filtros_tipo_local;
      LinearLayout containerFiltrosTipoLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerFiltrosTipoLocal == null) {
        break missingId;
      }

      id = R.id.etPrecioDesde;
      EditText etPrecioDesde = ViewBindings.findChildViewById(rootView, id);
      if (etPrecioDesde == null) {
        break missingId;
      }

      id = R.id.etPrecioHasta;
      EditText etPrecioHasta = ViewBindings.findChildViewById(rootView, id);
      if (etPrecioHasta == null) {
        break missingId;
      }

      id = R.id.rb_moneda;
      RadioGroup rbMoneda = ViewBindings.findChildViewById(rootView, id);
      if (rbMoneda == null) {
        break missingId;
      }

      id = R.id.rb_pesos;
      RadioButton rbPesos = ViewBindings.findChildViewById(rootView, id);
      if (rbPesos == null) {
        break missingId;
      }

      id = R.id.rb_usd;
      RadioButton rbUsd = ViewBindings.findChildViewById(rootView, id);
      if (rbUsd == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_desde;
      TextView txtDesde = ViewBindings.findChildViewById(rootView, id);
      if (txtDesde == null) {
        break missingId;
      }

      id = R.id.txt_filtrar_por;
      TextView txtFiltrarPor = ViewBindings.findChildViewById(rootView, id);
      if (txtFiltrarPor == null) {
        break missingId;
      }

      id = R.id.txt_hasta;
      TextView txtHasta = ViewBindings.findChildViewById(rootView, id);
      if (txtHasta == null) {
        break missingId;
      }

      id = R.id.txt_moneda;
      TextView txtMoneda = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneda == null) {
        break missingId;
      }

      return new CustomBottomSheetFiltrosRedisenoBinding((ConstraintLayout) rootView,
          bottomSheetFiltros, btnLimpiarFiltros, buscarDesdeFiltros, containerFiltros,
          containerFiltrosTipoLocal, etPrecioDesde, etPrecioHasta, rbMoneda, rbPesos, rbUsd, scroll,
          txtDesde, txtFiltrarPor, txtHasta, txtMoneda);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, so the
    // exception message shows which view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

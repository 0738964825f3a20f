/*
 * Binds the bottom_sheet_filtros layout. Its ConstraintLayout root contains an AppCompatButton,
 * two LinearLayout containers, two EditTexts, a RadioGroup and two RadioButtons, a
 * NestedScrollView and five TextViews. Either inflate overload hands the new tree to bind, which
 * takes the root as bottomSheetFiltros. bind then checks fourteen children one by one and throws
 * on the first absent id. The object holds only these final references, so any values entered stay
 * in the views themselves.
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

public final class BottomSheetFiltrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView. bind fills it from the root without a lookup, so it is present
   * whenever the binding exists.
   */
  @NonNull
  public final ConstraintLayout bottomSheetFiltros;

  @NonNull
  public final TextView btnLimpiarFiltros;

  @NonNull
  public final AppCompatButton buscarDesdeFiltros;

  /**
   * Bound as a plain LinearLayout; the binding adds no children, so its contents are whatever the
   * XML declares or callers add later.
   */
  @NonNull
  public final LinearLayout containerFiltros;

  @NonNull
  public final LinearLayout containerFiltrosTipoLocal;

  @NonNull
  public final EditText etPrecioDesde;

  @NonNull
  public final EditText etPrecioHasta;

  /**
   * The RadioGroup and both RadioButtons are looked up separately from the root. The binding does
   * not confirm that the buttons sit inside that group; each only has to exist somewhere beneath
   * the root.
   */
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
   * Takes the root and bottomSheetFiltros as separate parameters, although bind passes the same
   * object for both.
   */
  private BottomSheetFiltrosBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static BottomSheetFiltrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFiltrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root enters the parent only
    // through the addView call below.
    View root = inflater.inflate(R.layout.bottom_sheet_filtros, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFiltrosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root counts as present by definition, so this cast is the first thing that can fail. A
      // root that is not a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout bottomSheetFiltros = (ConstraintLayout) rootView;

      // The order of the checks decides the reported id. With etPrecioHasta and txt_moneda both
      // missing, etPrecioHasta is reached first and named in the exception.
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

      // Reached only after all fourteen lookups succeed.
      return new BottomSheetFiltrosBinding((ConstraintLayout) rootView, bottomSheetFiltros,
          btnLimpiarFiltros, buscarDesdeFiltros, containerFiltros, containerFiltrosTipoLocal,
          etPrecioDesde, etPrecioHasta, rbMoneda, rbPesos, rbUsd, scroll, txtDesde, txtFiltrarPor,
          txtHasta, txtMoneda);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

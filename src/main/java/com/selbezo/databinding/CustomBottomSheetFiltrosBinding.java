/*
 * Binds the custom_bottom_sheet_filtros layout, a LinearLayout root also exposed as
 * bottomSheetFiltros. Its children are a search button, two filter containers, a pair of price
 * edit texts with matching labels, a price heading and a separator row. Both inflate overloads
 * produce the root view and end in bind. bind casts the root, then resolves nine children in
 * declaration order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. Ids mix camelCase and snake_case, and both map
 * to camelCase fields.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CustomBottomSheetFiltrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetFiltros;

  @NonNull
  public final Button buscarDesdeFiltros;

  @NonNull
  public final LinearLayout containerFiltros;

  @NonNull
  public final LinearLayout containerFiltrosTipoLocal;

  /**
   * This class reads no text from the two price fields; it only holds references to them.
   */
  @NonNull
  public final EditText etPrecioDesde;

  @NonNull
  public final EditText etPrecioHasta;

  @NonNull
  public final LinearLayout itemSeparador;

  @NonNull
  public final TextView labelPrecio;

  @NonNull
  public final TextView tvPrecioDesde;

  @NonNull
  public final TextView tvPrecioHasta;

  /**
   * Takes eleven views, root first, then the rest in the order bind looks them up. Reordering the
   * parameters requires matching the call in bind.
   */
  private CustomBottomSheetFiltrosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetFiltros, @NonNull Button buscarDesdeFiltros,
      @NonNull LinearLayout containerFiltros, @NonNull LinearLayout containerFiltrosTipoLocal,
      @NonNull EditText etPrecioDesde, @NonNull EditText etPrecioHasta,
      @NonNull LinearLayout itemSeparador, @NonNull TextView labelPrecio,
      @NonNull TextView tvPrecioDesde, @NonNull TextView tvPrecioHasta) {
    this.rootView = rootView;
    this.bottomSheetFiltros = bottomSheetFiltros;
    this.buscarDesdeFiltros = buscarDesdeFiltros;
    this.containerFiltros = containerFiltros;
    this.containerFiltrosTipoLocal = containerFiltrosTipoLocal;
    this.etPrecioDesde = etPrecioDesde;
    this.etPrecioHasta = etPrecioHasta;
    this.itemSeparador = itemSeparador;
    this.labelPrecio = labelPrecio;
    this.tvPrecioDesde = tvPrecioDesde;
    this.tvPrecioHasta = tvPrecioHasta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetFiltrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetFiltrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. The explicit addView below does the
    // attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_filtros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetFiltrosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // For example, if every view exists except tvPrecioHasta, all eight earlier lookups succeed,
    // id ends at R.id.tvPrecioHasta, and the message names that resource.
    missingId: {
      // Assigned from the root by cast rather than looked up, so a root that is not a LinearLayout
      // throws ClassCastException before any child check.
      LinearLayout bottomSheetFiltros = (LinearLayout) rootView;

      id = R.id.buscar_desde_filtros;
      Button buscarDesdeFiltros = ViewBindings.findChildViewById(rootView, id);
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

      // etPrecioDesde is a camelCase id, unlike the ids above; lookup and failure handling do not
      // depend on the naming style.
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

      id = R.id.item_separador;
      LinearLayout itemSeparador = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparador == null) {
        break missingId;
      }

      id = R.id.labelPrecio;
      TextView labelPrecio = ViewBindings.findChildViewById(rootView, id);
      if (labelPrecio == null) {
        break missingId;
      }

      id = R.id.tvPrecioDesde;
      TextView tvPrecioDesde = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioDesde == null) {
        break missingId;
      }

      id = R.id.tvPrecioHasta;
      TextView tvPrecioHasta = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioHasta == null) {
        break missingId;
      }

      return new CustomBottomSheetFiltrosBinding((LinearLayout) rootView, bottomSheetFiltros,
          buscarDesdeFiltros, containerFiltros, containerFiltrosTipoLocal, etPrecioDesde,
          etPrecioHasta, itemSeparador, labelPrecio, tvPrecioDesde, tvPrecioHasta);
    }
    // getResourceName gives the package-qualified name of the id left by the failed lookup, which
    // is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

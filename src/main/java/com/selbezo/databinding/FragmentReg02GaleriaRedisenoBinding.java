/*
 * Gives typed access to the eight required children of fragment_reg_02_galeria_rediseno: a
 * ListView, two AppCompatEditText fields, a nested ConstraintLayout, a LinearLayout and three
 * TextViews. Both inflate overloads build the tree and defer to bind. bind checks each id in order
 * and returns an instance only when every view is present. Otherwise it throws, naming the first
 * missing id. The class only locates views; it installs no adapter, listener or text.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentReg02GaleriaRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contadorCaracteresNumeroGaleria;

  @NonNull
  public final TextView labelNroLocal;

  @NonNull
  public final LinearLayout layoutDimensionesGaleria;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. Both types are fixed here, so
   * changing either one in the layout breaks bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Only located here; this class sets no adapter or listener on the list.
   */
  @NonNull
  public final ListView listaGalerias;

  /**
   * This field and searchGaleria share a type, so only their ids tell them apart. Swapping the two
   * ids in the layout would bind without error but swap the fields.
   */
  @NonNull
  public final AppCompatEditText numeroGaleria;

  @NonNull
  public final AppCompatEditText searchGaleria;

  @NonNull
  public final TextView txtTitle;

  private FragmentReg02GaleriaRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contadorCaracteresNumeroGaleria, @NonNull TextView labelNroLocal,
      @NonNull LinearLayout layoutDimensionesGaleria, @NonNull ConstraintLayout layoutSearch,
      @NonNull ListView listaGalerias, @NonNull AppCompatEditText numeroGaleria,
      @NonNull AppCompatEditText searchGaleria, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.contadorCaracteresNumeroGaleria = contadorCaracteresNumeroGaleria;
    this.labelNroLocal = labelNroLocal;
    this.layoutDimensionesGaleria = layoutDimensionesGaleria;
    this.layoutSearch = layoutSearch;
    this.listaGalerias = listaGalerias;
    this.numeroGaleria = numeroGaleria;
    this.searchGaleria = searchGaleria;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root, typed as ConstraintLayout for callers that add it to a container.
    return rootView;
  }

  @NonNull
  public static FragmentReg02GaleriaRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReg02GaleriaRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reg_02_galeria_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReg02GaleriaRedisenoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in order. For example, with contador_caracteres_numero_galeria and
    // label_nro_local present but layout_dimensiones_galeria absent, id ends as
    // R.id.layout_dimensiones_galeria and the remaining five views are not searched.
    missingId: {
      id = R.id.contador_caracteres_numero_galeria;
      TextView contadorCaracteresNumeroGaleria = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresNumeroGaleria == null) {
        break missingId;
      }

      id = R.id.label_nro_local;
      TextView labelNroLocal = ViewBindings.findChildViewById(rootView, id);
      if (labelNroLocal == null) {
        break missingId;
      }

      id = R.id.layout_dimensiones_galeria;
      LinearLayout layoutDimensionesGaleria = ViewBindings.findChildViewById(rootView, id);
      if (layoutDimensionesGaleria == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lista_galerias;
      // The variable type makes this a cast, so a view with this id that is not a ListView throws
      // ClassCastException rather than being reported as missing.
      ListView listaGalerias = ViewBindings.findChildViewById(rootView, id);
      if (listaGalerias == null) {
        break missingId;
      }

      id = R.id.numero_galeria;
      AppCompatEditText numeroGaleria = ViewBindings.findChildViewById(rootView, id);
      if (numeroGaleria == null) {
        break missingId;
      }

      id = R.id.search_galeria;
      AppCompatEditText searchGaleria = ViewBindings.findChildViewById(rootView, id);
      if (searchGaleria == null) {
        break missingId;
      }

      // This layout uses the snake_case id txt_title for the field txtTitle.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root itself must also be a
      // ConstraintLayout for this cast.
      return new FragmentReg02GaleriaRedisenoBinding((ConstraintLayout) rootView,
          contadorCaracteresNumeroGaleria, labelNroLocal, layoutDimensionesGaleria, layoutSearch,
          listaGalerias, numeroGaleria, searchGaleria, txtTitle);
    }
    // Builds the message from the full resource name, such as "<package>:id/lista_galerias".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

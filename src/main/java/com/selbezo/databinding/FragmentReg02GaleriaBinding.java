/*
 * Inflates the fragment_reg_02_galeria layout, whose root is a LinearLayout, and exposes five of
 * its views as typed fields. inflate builds the tree and passes it to bind, which finds each view
 * by id in a fixed order. Every id in this layout uses underscores, so each field name is a
 * camel-cased form of its id. An absent view stops bind with a NullPointerException naming that
 * id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentReg02GaleriaBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout, not a ConstraintLayout like the other fragment
   * bindings here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelGaleria;

  @NonNull
  public final TextView labelNroLocal;

  /**
   * A ListView; bind assigns whatever view carries lista_galerias to this type, so another view
   * class there throws ClassCastException.
   */
  @NonNull
  public final ListView listaGalerias;

  @NonNull
  public final EditText numeroGaleria;

  @NonNull
  public final EditText searchGaleria;

  /**
   * Reached only from bind after all five lookups succeeded, so every field is non-null.
   */
  private FragmentReg02GaleriaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelGaleria, @NonNull TextView labelNroLocal,
      @NonNull ListView listaGalerias, @NonNull EditText numeroGaleria,
      @NonNull EditText searchGaleria) {
    this.rootView = rootView;
    this.labelGaleria = labelGaleria;
    this.labelNroLocal = labelNroLocal;
    this.listaGalerias = listaGalerias;
    this.numeroGaleria = numeroGaleria;
    this.searchGaleria = searchGaleria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReg02GaleriaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReg02GaleriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_reg_02_galeria, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReg02GaleriaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the id being searched, so on a break it names the failure; checks run in field
    // order, so with both listaGalerias and searchGaleria absent, listaGalerias is reported.
    missingId: {
      id = R.id.label_galeria;
      TextView labelGaleria = ViewBindings.findChildViewById(rootView, id);
      if (labelGaleria == null) {
        break missingId;
      }

      id = R.id.label_nro_local;
      TextView labelNroLocal = ViewBindings.findChildViewById(rootView, id);
      if (labelNroLocal == null) {
        break missingId;
      }

      id = R.id.lista_galerias;
      ListView listaGalerias = ViewBindings.findChildViewById(rootView, id);
      if (listaGalerias == null) {
        break missingId;
      }

      id = R.id.numero_galeria;
      EditText numeroGaleria = ViewBindings.findChildViewById(rootView, id);
      if (numeroGaleria == null) {
        break missingId;
      }

      id = R.id.search_galeria;
      EditText searchGaleria = ViewBindings.findChildViewById(rootView, id);
      if (searchGaleria == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException at this
      // cast.
      return new FragmentReg02GaleriaBinding((LinearLayout) rootView, labelGaleria, labelNroLocal,
          listaGalerias, numeroGaleria, searchGaleria);
    }
    // The message ends in the resource name, for example ":id/numero_galeria".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

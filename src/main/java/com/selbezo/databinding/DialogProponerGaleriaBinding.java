/*
 * Holds the views of the dialog_proponer_galeria layout: a LinearLayout root with two buttons,
 * three text inputs and a title. The inflate overloads inflate that layout and delegate to bind.
 * bind resolves the six children by id in a fixed order and builds the holder only when all six
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing one. getRoot returns the same LinearLayout the holder was built from.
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

public final class DialogProponerGaleriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aceptarGaleria;

  @NonNull
  public final Button cancelarGaleria;

  @NonNull
  public final EditText galDireccion;

  @NonNull
  public final EditText galNombre;

  @NonNull
  public final EditText galNroLocal;

  @NonNull
  public final TextView title;

  private DialogProponerGaleriaBinding(@NonNull LinearLayout rootView,
      @NonNull Button aceptarGaleria, @NonNull Button cancelarGaleria,
      @NonNull EditText galDireccion, @NonNull EditText galNombre, @NonNull EditText galNroLocal,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aceptarGaleria = aceptarGaleria;
    this.cancelarGaleria = cancelarGaleria;
    this.galDireccion = galDireccion;
    this.galNombre = galNombre;
    this.galNroLocal = galNroLocal;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static DialogProponerGaleriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProponerGaleriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means attaching happens only after
    // inflation completes. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_proponer_galeria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProponerGaleriaBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both aceptar_galeria and title are
      // absent, only aceptar_galeria appears in the message.
      id = R.id.aceptar_galeria;
      Button aceptarGaleria = ViewBindings.findChildViewById(rootView, id);
      if (aceptarGaleria == null) {
        break missingId;
      }

      id = R.id.cancelar_galeria;
      Button cancelarGaleria = ViewBindings.findChildViewById(rootView, id);
      if (cancelarGaleria == null) {
        break missingId;
      }

      id = R.id.gal_direccion;
      EditText galDireccion = ViewBindings.findChildViewById(rootView, id);
      if (galDireccion == null) {
        break missingId;
      }

      id = R.id.gal_nombre;
      EditText galNombre = ViewBindings.findChildViewById(rootView, id);
      if (galNombre == null) {
        break missingId;
      }

      id = R.id.gal_nro_local;
      EditText galNroLocal = ViewBindings.findChildViewById(rootView, id);
      if (galNroLocal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogProponerGaleriaBinding((LinearLayout) rootView, aceptarGaleria,
          cancelarGaleria, galDireccion, galNombre, galNroLocal, title);
    }
    // getResourceName turns the int id into its full resource name, in package:type/entry form,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

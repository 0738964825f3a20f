/*
 * Holds the views of the dialog_recuperar_contrasenia_vendedor layout: a ConstraintLayout root
 * containing two buttons, an email input and two text labels. Both inflate overloads inflate the
 * layout and route the root through bind. bind looks up aceptar, cancelar, email, intro and
 * label_email in that order, and stops at the first absent one with a NullPointerException naming
 * it. A holder is built only once all five are found, so every public field is non-null.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogRecuperarContraseniaVendedorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button aceptar;

  @NonNull
  public final Button cancelar;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView labelEmail;

  private DialogRecuperarContraseniaVendedorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button aceptar, @NonNull Button cancelar, @NonNull EditText email,
      @NonNull TextView intro, @NonNull TextView labelEmail) {
    this.rootView = rootView;
    this.aceptar = aceptar;
    this.cancelar = cancelar;
    this.email = email;
    this.intro = intro;
    this.labelEmail = labelEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecuperarContraseniaVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecuperarContraseniaVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_recuperar_contrasenia_vendedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecuperarContraseniaVendedorBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported.
    int id;
    // Each id assignment comes before its lookup, so that when a lookup fails, id names that view.
    // For example, finding aceptar, cancelar and email but not intro leaves id at R.id.intro.
    missingId: {
      id = R.id.aceptar;
      Button aceptar = ViewBindings.findChildViewById(rootView, id);
      if (aceptar == null) {
        break missingId;
      }

      id = R.id.cancelar;
      Button cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogRecuperarContraseniaVendedorBinding((ConstraintLayout) rootView, aceptar,
          cancelar, email, intro, labelEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

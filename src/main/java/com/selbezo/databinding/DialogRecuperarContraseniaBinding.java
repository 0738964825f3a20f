/*
 * Inflates or wraps the dialog_recuperar_contrasenia layout and exposes thirteen of its descendant
 * views, namely buttons, edit fields and text labels, as typed, non-null public fields. The
 * inflate overloads create the view tree and hand it to bind, which is also usable on a tree
 * inflated elsewhere. bind looks up the ids one by one in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only a fully resolved set reaches the
 * private constructor. The root is required to be a ConstraintLayout.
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

/**
 * Each field is final and set once by the constructor, so a binding always points at the same
 * views for its whole life.
 */
public final class DialogRecuperarContraseniaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button aceptar;

  @NonNull
  public final Button cancelar;

  @NonNull
  public final TextView contadorMail;

  @NonNull
  public final TextView contadorName;

  @NonNull
  public final TextView contadorWapp;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelNombreLocal;

  @NonNull
  public final TextView labelWhatsapp;

  @NonNull
  public final EditText nombreLocal;

  @NonNull
  public final TextView txtInfoObligatoria;

  @NonNull
  public final EditText whatsapp;

  /**
   * Private so the only way in is bind, which guarantees all thirteen arguments are non-null.
   */
  private DialogRecuperarContraseniaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button aceptar, @NonNull Button cancelar, @NonNull TextView contadorMail,
      @NonNull TextView contadorName, @NonNull TextView contadorWapp, @NonNull EditText email,
      @NonNull TextView intro, @NonNull TextView labelEmail, @NonNull TextView labelNombreLocal,
      @NonNull TextView labelWhatsapp, @NonNull EditText nombreLocal,
      @NonNull TextView txtInfoObligatoria, @NonNull EditText whatsapp) {
    this.rootView = rootView;
    this.aceptar = aceptar;
    this.cancelar = cancelar;
    this.contadorMail = contadorMail;
    this.contadorName = contadorName;
    this.contadorWapp = contadorWapp;
    this.email = email;
    this.intro = intro;
    this.labelEmail = labelEmail;
    this.labelNombreLocal = labelNombreLocal;
    this.labelWhatsapp = labelWhatsapp;
    this.nombreLocal = nombreLocal;
    this.txtInfoObligatoria = txtInfoObligatoria;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the ConstraintLayout stored by bind; every public field's view lives somewhere beneath
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static DialogRecuperarContraseniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecuperarContraseniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater size the root against the parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_recuperar_contrasenia, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers must supply a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every listed id among its descendants; another
   * root type fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogRecuperarContraseniaBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the exception reports the
      // earliest one in the sequence.
      id = R.id.aceptar;
      // ViewBindings.findChildViewById searches the views under rootView, and a null result means
      // no such descendant.
      Button aceptar = ViewBindings.findChildViewById(rootView, id);
      if (aceptar == null) {
        break missingId;
      }

      id = R.id.cancelar;
      Button cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      id = R.id.contadorMail;
      TextView contadorMail = ViewBindings.findChildViewById(rootView, id);
      if (contadorMail == null) {
        break missingId;
      }

      id = R.id.contadorName;
      TextView contadorName = ViewBindings.findChildViewById(rootView, id);
      if (contadorName == null) {
        break missingId;
      }

      id = R.id.contadorWapp;
      TextView contadorWapp = ViewBindings.findChildViewById(rootView, id);
      if (contadorWapp == null) {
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

      id = R.id.label_nombre_local;
      TextView labelNombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (labelNombreLocal == null) {
        break missingId;
      }

      id = R.id.label_whatsapp;
      TextView labelWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsapp == null) {
        break missingId;
      }

      id = R.id.nombre_local;
      EditText nombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (nombreLocal == null) {
        break missingId;
      }

      // Example: if txt_info_obligatoria is absent, the first eleven lookups succeed and id
      // becomes R.id.txt_info_obligatoria. The whatsapp lookup is then skipped, and the message
      // names txt_info_obligatoria.
      id = R.id.txt_info_obligatoria;
      TextView txtInfoObligatoria = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoObligatoria == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      EditText whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. Many arguments share the TextView or
      // EditText type, so their order must match the constructor's parameters exactly; a swap
      // would compile and silently bind the wrong views.
      return new DialogRecuperarContraseniaBinding((ConstraintLayout) rootView, aceptar, cancelar,
          contadorMail, contadorName, contadorWapp, email, intro, labelEmail, labelNombreLocal,
          labelWhatsapp, nombreLocal, txtInfoObligatoria, whatsapp);
    }
    // getResourceName converts the stored numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

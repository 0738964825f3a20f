/*
 * Inflates or wraps the dialog_recuperar_contrasenia_rediseno layout and exposes fourteen of its
 * descendant views as typed, non-null public fields whose root is a RelativeLayout. Both inflate
 * overloads lead to bind, which resolves each id in a fixed order. At the first id it cannot find,
 * bind throws a NullPointerException naming that id, so a half-filled binding never exists. Once
 * constructed, an instance keeps the same view references for its whole life, because every field
 * is final.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Wraps one inflated tree; public final fields give direct access to each view, and the root stays
 * private behind getRoot.
 */
public final class DialogRecuperarContraseniaRedisenoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton aceptar;

  @NonNull
  public final AppCompatButton cancelar;

  @NonNull
  public final TextView contadorMail;

  @NonNull
  public final TextView contadorName;

  @NonNull
  public final TextView contadorWapp;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelNombreLocal;

  @NonNull
  public final TextView labelWhatsapp;

  @NonNull
  public final AppCompatEditText nombreLocal;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatEditText whatsapp;

  /**
   * Private so instances come only from bind, after each of the fourteen views has been checked
   * for null.
   */
  private DialogRecuperarContraseniaRedisenoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton aceptar, @NonNull AppCompatButton cancelar,
      @NonNull TextView contadorMail, @NonNull TextView contadorName, @NonNull TextView contadorWapp,
      @NonNull AppCompatEditText email, @NonNull ImageView imgClose, @NonNull TextView labelEmail,
      @NonNull TextView labelNombreLocal, @NonNull TextView labelWhatsapp,
      @NonNull AppCompatEditText nombreLocal, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull AppCompatEditText whatsapp) {
    this.rootView = rootView;
    this.aceptar = aceptar;
    this.cancelar = cancelar;
    this.contadorMail = contadorMail;
    this.contadorName = contadorName;
    this.contadorWapp = contadorWapp;
    this.email = email;
    this.imgClose = imgClose;
    this.labelEmail = labelEmail;
    this.labelNombreLocal = labelNombreLocal;
    this.labelWhatsapp = labelWhatsapp;
    this.nombreLocal = nombreLocal;
    this.subTitle = subTitle;
    this.title = title;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the RelativeLayout stored by bind; the return type narrows the ViewBinding contract so
   * callers get the concrete layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root without parent-derived layout
   * parameters.
   */
  @NonNull
  public static DialogRecuperarContraseniaRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecuperarContraseniaRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater attaching is always false here, so the result is the root itself; the parent
    // only informs its layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_recuperar_contrasenia_rediseno, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all fourteen ids among its descendants; a different
   * root type fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogRecuperarContraseniaRedisenoBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // The sequence decides which id is reported: with several views absent, the exception names
      // the first one checked.
      id = R.id.aceptar;
      // findChildViewById searches the descendants of rootView; null means the id was not found in
      // that tree.
      AppCompatButton aceptar = ViewBindings.findChildViewById(rootView, id);
      if (aceptar == null) {
        break missingId;
      }

      id = R.id.cancelar;
      AppCompatButton cancelar = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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
      AppCompatEditText nombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (nombreLocal == null) {
        break missingId;
      }

      // Example: if sub_title is absent, the first eleven lookups pass and id becomes
      // R.id.sub_title. The title and whatsapp lookups are skipped, and the exception names
      // sub_title.
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      AppCompatEditText whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Runs only when every lookup has succeeded. Many parameters share the TextView or
      // AppCompatEditText type, so this argument order must mirror the constructor's, or views
      // land in the wrong fields while still compiling.
      return new DialogRecuperarContraseniaRedisenoBinding((RelativeLayout) rootView, aceptar,
          cancelar, contadorMail, contadorName, contadorWapp, email, imgClose, labelEmail,
          labelNombreLocal, labelWhatsapp, nombreLocal, subTitle, title, whatsapp);
    }
    // getResourceName maps the numeric id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

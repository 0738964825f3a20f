/*
 * Holds typed references to the eleven views of the activity_contacto_vendedor layout and its
 * LinearLayout root, so screen code uses fields rather than id lookups. inflate creates the tree
 * and hands its root to bind, and bind may also be used on a tree that already exists. bind
 * resolves the ids in a fixed order and gives up at the first missing one, throwing with that id's
 * resource name. An object is built only when all eleven are found, so no field is ever null.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityContactoVendedorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the LinearLayout type for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backContacto;

  @NonNull
  public final TextView btnCambiarMailVendedor;

  @NonNull
  public final TextView contadorDescripcionContactanosVendedor;

  @NonNull
  public final TextView contadorMailRegistrado;

  /**
   * A LinearLayout inside the root LinearLayout. The view under container_mail_registrado must be
   * that class or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout containerMailRegistrado;

  @NonNull
  public final EditText descripcionError;

  @NonNull
  public final Button enviarError;

  @NonNull
  public final EditText mailRegistradoVendedor;

  @NonNull
  public final TextView textIntroContacto;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtMailRegistrado;

  /**
   * Called only from bind once every lookup has succeeded. The argument order must match the call
   * in bind, since most arguments share the same types and a swap would compile silently.
   */
  private ActivityContactoVendedorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backContacto, @NonNull TextView btnCambiarMailVendedor,
      @NonNull TextView contadorDescripcionContactanosVendedor,
      @NonNull TextView contadorMailRegistrado, @NonNull LinearLayout containerMailRegistrado,
      @NonNull EditText descripcionError, @NonNull Button enviarError,
      @NonNull EditText mailRegistradoVendedor, @NonNull TextView textIntroContacto,
      @NonNull TextView toolbarTitle, @NonNull TextView txtMailRegistrado) {
    this.rootView = rootView;
    this.backContacto = backContacto;
    this.btnCambiarMailVendedor = btnCambiarMailVendedor;
    this.contadorDescripcionContactanosVendedor = contadorDescripcionContactanosVendedor;
    this.contadorMailRegistrado = contadorMailRegistrado;
    this.containerMailRegistrado = containerMailRegistrado;
    this.descripcionError = descripcionError;
    this.enviarError = enviarError;
    this.mailRegistradoVendedor = mailRegistradoVendedor;
    this.textIntroContacto = textIntroContacto;
    this.toolbarTitle = toolbarTitle;
    this.txtMailRegistrado = txtMailRegistrado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactoVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is left detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactoVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here because LayoutInflater.inflate with attachment on returns the
    // parent. bind needs the layout's own root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_contacto_vendedor, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent is meant for the attachToParent false
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactoVendedorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_contacto;
      // findChildViewById searches below rootView's children and never matches rootView itself. If
      // rootView has no children with this id, the block is left with back_contacto as the
      // reported id.
      ImageView backContacto = ViewBindings.findChildViewById(rootView, id);
      if (backContacto == null) {
        break missingId;
      }

      id = R.id.btn_cambiar_mail_vendedor;
      TextView btnCambiarMailVendedor = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarMailVendedor == null) {
        break missingId;
      }

      id = R.id.contadorDescripcionContactanosVendedor;
      TextView contadorDescripcionContactanosVendedor = ViewBindings.findChildViewById(rootView, id);
      if (contadorDescripcionContactanosVendedor == null) {
        break missingId;
      }

      id = R.id.contador_mail_registrado;
      TextView contadorMailRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (contadorMailRegistrado == null) {
        break missingId;
      }

      id = R.id.container_mail_registrado;
      // The same id name as in ActivityContactoBinding would give no conflict, since each lookup
      // is scoped to the root passed to bind.
      LinearLayout containerMailRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (containerMailRegistrado == null) {
        break missingId;
      }

      id = R.id.descripcion_error;
      EditText descripcionError = ViewBindings.findChildViewById(rootView, id);
      if (descripcionError == null) {
        break missingId;
      }

      id = R.id.enviar_error;
      Button enviarError = ViewBindings.findChildViewById(rootView, id);
      if (enviarError == null) {
        break missingId;
      }

      id = R.id.mail_registrado_vendedor;
      EditText mailRegistradoVendedor = ViewBindings.findChildViewById(rootView, id);
      if (mailRegistradoVendedor == null) {
        break missingId;
      }

      id = R.id.text_intro_contacto;
      TextView textIntroContacto = ViewBindings.findChildViewById(rootView, id);
      if (textIntroContacto == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_mail_registrado;
      TextView txtMailRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (txtMailRegistrado == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast of the root throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new ActivityContactoVendedorBinding((LinearLayout) rootView, backContacto,
          btnCambiarMailVendedor, contadorDescripcionContactanosVendedor, contadorMailRegistrado,
          containerMailRegistrado, descripcionError, enviarError, mailRegistradoVendedor,
          textIntroContacto, toolbarTitle, txtMailRegistrado);
    }
    // Reached only by a break, with id left at the lookup that failed. For example, if only
    // toolbar_title is absent, the ten earlier checks pass and the message names toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

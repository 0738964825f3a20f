/*
 * Builds a typed holder for the activity_contacto_vendedor_rediseno layout, whose root is a
 * ConstraintLayout. bind looks up ten plain child views by id, plus one included header. The
 * header is found as a plain View and wrapped in its own HeaderRedesignBinding, so its inner views
 * are reached through the appbar field rather than directly. Lookups run in a fixed order. The
 * constructor runs only when all of them succeed. Otherwise the first absent id is reported in a
 * NullPointerException.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityContactoVendedorRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so callers use appbar.getRoot() for the header view and
   * appbar's own fields for its children.
   */
  @NonNull
  public final HeaderRedesignBinding appbar;

  @NonNull
  public final TextView btnCambiarMailVendedor;

  @NonNull
  public final TextView contadorDescripcionContactanosVendedor;

  @NonNull
  public final TextView contadorMailRegistrado;

  @NonNull
  public final ConstraintLayout containerMailRegistrado;

  @NonNull
  public final EditText descripcionError;

  @NonNull
  public final AppCompatButton enviarError;

  @NonNull
  public final EditText mailRegistradoVendedor;

  @NonNull
  public final TextView textIntroContacto;

  @NonNull
  public final TextView txtMailRegistrado;

  @NonNull
  public final TextView txtTitle;

  private ActivityContactoVendedorRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRedesignBinding appbar, @NonNull TextView btnCambiarMailVendedor,
      @NonNull TextView contadorDescripcionContactanosVendedor,
      @NonNull TextView contadorMailRegistrado,
      @NonNull ConstraintLayout containerMailRegistrado, @NonNull EditText descripcionError,
      @NonNull AppCompatButton enviarError, @NonNull EditText mailRegistradoVendedor,
      @NonNull TextView textIntroContacto, @NonNull TextView txtMailRegistrado,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCambiarMailVendedor = btnCambiarMailVendedor;
    this.contadorDescripcionContactanosVendedor = contadorDescripcionContactanosVendedor;
    this.contadorMailRegistrado = contadorMailRegistrado;
    this.containerMailRegistrado = containerMailRegistrado;
    this.descripcionError = descripcionError;
    this.enviarError = enviarError;
    this.mailRegistradoVendedor = mailRegistradoVendedor;
    this.textIntroContacto = textIntroContacto;
    this.txtMailRegistrado = txtMailRegistrado;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactoVendedorRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactoVendedorRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens in addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contacto_vendedor_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactoVendedorRedisenoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      // Fetched as a plain View, because it is only passed on to HeaderRedesignBinding.bind and
      // never stored as a view here.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything this call throws is not caught here and
      // escapes bind, without going through the missing-id message below.
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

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
      // A ConstraintLayout inside the root, looked up by its own id and distinct from rootView.
      ConstraintLayout containerMailRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (containerMailRegistrado == null) {
        break missingId;
      }

      id = R.id.descripcion_error;
      EditText descripcionError = ViewBindings.findChildViewById(rootView, id);
      if (descripcionError == null) {
        break missingId;
      }

      id = R.id.enviar_error;
      AppCompatButton enviarError = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_mail_registrado;
      TextView txtMailRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (txtMailRegistrado == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose top element is another class throws
      // ClassCastException here.
      return new ActivityContactoVendedorRedisenoBinding((ConstraintLayout) rootView,
          binding_appbar, btnCambiarMailVendedor, contadorDescripcionContactanosVendedor,
          contadorMailRegistrado, containerMailRegistrado, descripcionError, enviarError,
          mailRegistradoVendedor, textIntroContacto, txtMailRegistrado, txtTitle);
    }
    // id holds the last constant assigned before the break. For example, a missing txt_title
    // yields a message ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

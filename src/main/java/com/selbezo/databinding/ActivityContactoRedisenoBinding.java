/*
 * Builds a typed holder for the activity_contacto_rediseno layout. Its root LinearLayout is kept
 * together with twenty-one child views: text fields, labels, containers, a spinner and a button.
 * The inflate overloads create the tree and defer to bind. bind fetches each child by id in a
 * fixed order and calls the private constructor only once every lookup has succeeded. A binding
 * object therefore never exists with a missing view. Otherwise bind throws a NullPointerException
 * that names the first id it could not find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityContactoRedisenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCambiarWapp;

  @NonNull
  public final TextView contadorContactoCompradorContacto;

  @NonNull
  public final TextView contadorDescripcionContactanosComprador;

  @NonNull
  public final TextView contadorMailRegistrado;

  @NonNull
  public final TextView contadorName;

  @NonNull
  public final ConstraintLayout containerPhoneContactanos;

  @NonNull
  public final ConstraintLayout containerWappNoLogueado;

  @NonNull
  public final EditText descripcionError;

  @NonNull
  public final EditText editName;

  /**
   * Declared as AppCompatEditText, like spinnerPaisWapp as AppCompatSpinner and enviarError as
   * AppCompatButton. The view carrying this id must be of that class or a subclass.
   * findChildViewById's result is assigned to this type in bind, and a mismatch throws
   * ClassCastException there rather than reporting a missing id.
   */
  @NonNull
  public final AppCompatEditText editWhatsapp;

  @NonNull
  public final AppCompatButton enviarError;

  @NonNull
  public final EditText formaContacto;

  @NonNull
  public final TextView labelWhatsappExplicacion;

  /**
   * A LinearLayout found by the id layout inside the root; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final EditText mailRegistrado;

  @NonNull
  public final TextView prefijo;

  @NonNull
  public final AppCompatSpinner spinnerPaisWapp;

  @NonNull
  public final TextView textIntroContacto;

  @NonNull
  public final TextView tvComoRespondemos;

  @NonNull
  public final TextView txtMailRegistrado;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind, after all twenty-one lookups have returned non-null
   * views.
   */
  private ActivityContactoRedisenoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCambiarWapp, @NonNull TextView contadorContactoCompradorContacto,
      @NonNull TextView contadorDescripcionContactanosComprador,
      @NonNull TextView contadorMailRegistrado, @NonNull TextView contadorName,
      @NonNull ConstraintLayout containerPhoneContactanos,
      @NonNull ConstraintLayout containerWappNoLogueado, @NonNull EditText descripcionError,
      @NonNull EditText editName, @NonNull AppCompatEditText editWhatsapp,
      @NonNull AppCompatButton enviarError, @NonNull EditText formaContacto,
      @NonNull TextView labelWhatsappExplicacion, @NonNull LinearLayout layout,
      @NonNull EditText mailRegistrado, @NonNull TextView prefijo,
      @NonNull AppCompatSpinner spinnerPaisWapp, @NonNull TextView textIntroContacto,
      @NonNull TextView tvComoRespondemos, @NonNull TextView txtMailRegistrado,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnCambiarWapp = btnCambiarWapp;
    this.contadorContactoCompradorContacto = contadorContactoCompradorContacto;
    this.contadorDescripcionContactanosComprador = contadorDescripcionContactanosComprador;
    this.contadorMailRegistrado = contadorMailRegistrado;
    this.contadorName = contadorName;
    this.containerPhoneContactanos = containerPhoneContactanos;
    this.containerWappNoLogueado = containerWappNoLogueado;
    this.descripcionError = descripcionError;
    this.editName = editName;
    this.editWhatsapp = editWhatsapp;
    this.enviarError = enviarError;
    this.formaContacto = formaContacto;
    this.labelWhatsappExplicacion = labelWhatsappExplicacion;
    this.layout = layout;
    this.mailRegistrado = mailRegistrado;
    this.prefijo = prefijo;
    this.spinnerPaisWapp = spinnerPaisWapp;
    this.textIntroContacto = textIntroContacto;
    this.tvComoRespondemos = tvComoRespondemos;
    this.txtMailRegistrado = txtMailRegistrado;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactoRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactoRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params, and attachment is done by
    // addView below. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_contacto_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactoRedisenoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw after it. The return at its end is
    // reached only when all lookups succeed.
    missingId: {
      id = R.id.btn_cambiar_wapp;
      TextView btnCambiarWapp = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarWapp == null) {
        break missingId;
      }

      // Some ids in this layout keep camelCase spellings, while underscore ids such as
      // contador_mail_registrado map to camelCase field names. Renaming an id in the layout
      // changes which R.id constant these lines must use.
      id = R.id.contadorContactoCompradorContacto;
      TextView contadorContactoCompradorContacto = ViewBindings.findChildViewById(rootView, id);
      if (contadorContactoCompradorContacto == null) {
        break missingId;
      }

      id = R.id.contadorDescripcionContactanosComprador;
      TextView contadorDescripcionContactanosComprador = ViewBindings.findChildViewById(rootView, id);
      if (contadorDescripcionContactanosComprador == null) {
        break missingId;
      }

      id = R.id.contador_mail_registrado;
      TextView contadorMailRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (contadorMailRegistrado == null) {
        break missingId;
      }

      id = R.id.contadorName;
      TextView contadorName = ViewBindings.findChildViewById(rootView, id);
      if (contadorName == null) {
        break missingId;
      }

      id = R.id.container_phone_contactanos;
      ConstraintLayout containerPhoneContactanos = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneContactanos == null) {
        break missingId;
      }

      id = R.id.container_wapp_no_logueado;
      ConstraintLayout containerWappNoLogueado = ViewBindings.findChildViewById(rootView, id);
      if (containerWappNoLogueado == null) {
        break missingId;
      }

      id = R.id.descripcion_error;
      EditText descripcionError = ViewBindings.findChildViewById(rootView, id);
      if (descripcionError == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editWhatsapp;
      AppCompatEditText editWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsapp == null) {
        break missingId;
      }

      id = R.id.enviar_error;
      AppCompatButton enviarError = ViewBindings.findChildViewById(rootView, id);
      if (enviarError == null) {
        break missingId;
      }

      id = R.id.forma_contacto;
      EditText formaContacto = ViewBindings.findChildViewById(rootView, id);
      if (formaContacto == null) {
        break missingId;
      }

      id = R.id.label_whatsapp_explicacion;
      TextView labelWhatsappExplicacion = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappExplicacion == null) {
        break missingId;
      }

      // The id named layout is looked up like any other child. The root itself is not returned for
      // it unless the root carries that id.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mail_registrado;
      EditText mailRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (mailRegistrado == null) {
        break missingId;
      }

      id = R.id.prefijo;
      TextView prefijo = ViewBindings.findChildViewById(rootView, id);
      if (prefijo == null) {
        break missingId;
      }

      id = R.id.spinner_pais_wapp;
      AppCompatSpinner spinnerPaisWapp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaisWapp == null) {
        break missingId;
      }

      id = R.id.text_intro_contacto;
      TextView textIntroContacto = ViewBindings.findChildViewById(rootView, id);
      if (textIntroContacto == null) {
        break missingId;
      }

      id = R.id.tv_como_respondemos;
      TextView tvComoRespondemos = ViewBindings.findChildViewById(rootView, id);
      if (tvComoRespondemos == null) {
        break missingId;
      }

      id = R.id.txt_mail_registrado;
      TextView txtMailRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (txtMailRegistrado == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      return new ActivityContactoRedisenoBinding((LinearLayout) rootView, btnCambiarWapp,
          contadorContactoCompradorContacto, contadorDescripcionContactanosComprador,
          contadorMailRegistrado, contadorName, containerPhoneContactanos, containerWappNoLogueado,
          descripcionError, editName, editWhatsapp, enviarError, formaContacto,
          labelWhatsappExplicacion, layout, mailRegistrado, prefijo, spinnerPaisWapp,
          textIntroContacto, tvComoRespondemos, txtMailRegistrado, txtName);
    }
    // Only the first missing id is named. For example, if both edit_name and prefijo are absent,
    // edit_name is tried earlier, so the message names it and prefijo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

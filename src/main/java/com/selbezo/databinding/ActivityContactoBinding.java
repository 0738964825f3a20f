/*
 * Holds typed references to the twenty-two views of the activity_contacto layout plus its
 * ScrollView root, so screen code reads fields instead of calling findViewById. inflate builds the
 * tree from the layout and passes its root to bind, and bind can also be called on a tree built
 * elsewhere. bind checks the ids one after another in a fixed order and stops at the first lookup
 * that returns null, throwing with that id's resource name. Because of this, a returned object
 * never has a null field.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityContactoBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, whose ScrollView return type lets
   * them call scrolling methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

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

  /**
   * Declared as ConstraintLayout, so the view under container_phone_contactanos in the layout must
   * be that class or a subclass, because bind's assignment casts the found view to this type.
   */
  @NonNull
  public final ConstraintLayout containerPhoneContactanos;

  @NonNull
  public final ConstraintLayout containerWappNoLogueado;

  @NonNull
  public final EditText descripcionError;

  @NonNull
  public final EditText editName;

  /**
   * Typed as AppCompatEditText rather than plain EditText. The view under editWhatsapp must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText editWhatsapp;

  @NonNull
  public final Button enviarError;

  @NonNull
  public final EditText formaContacto;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final TextView labelWhatsappExplicacion;

  @NonNull
  public final EditText mailRegistrado;

  @NonNull
  public final TextView prefijo;

  /**
   * Has the same class requirement as editWhatsapp: the view under spinner_pais_wapp must be an
   * AppCompatSpinner or a subclass.
   */
  @NonNull
  public final AppCompatSpinner spinnerPaisWapp;

  @NonNull
  public final TextView textIntroContacto;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvComoRespondemos;

  @NonNull
  public final TextView txtMailRegistrado;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this, and only after each lookup has succeeded. The parameter order follows
   * the field order, so adding or removing a view means changing the fields, this signature and
   * the call in bind together.
   */
  private ActivityContactoBinding(@NonNull ScrollView rootView, @NonNull TextView btnCambiarWapp,
      @NonNull TextView contadorContactoCompradorContacto,
      @NonNull TextView contadorDescripcionContactanosComprador,
      @NonNull TextView contadorMailRegistrado, @NonNull TextView contadorName,
      @NonNull ConstraintLayout containerPhoneContactanos,
      @NonNull ConstraintLayout containerWappNoLogueado, @NonNull EditText descripcionError,
      @NonNull EditText editName, @NonNull AppCompatEditText editWhatsapp,
      @NonNull Button enviarError, @NonNull EditText formaContacto, @NonNull ImageView iconAtras,
      @NonNull TextView labelWhatsappExplicacion, @NonNull EditText mailRegistrado,
      @NonNull TextView prefijo, @NonNull AppCompatSpinner spinnerPaisWapp,
      @NonNull TextView textIntroContacto, @NonNull TextView toolbarTitle,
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
    this.iconAtras = iconAtras;
    this.labelWhatsappExplicacion = labelWhatsappExplicacion;
    this.mailRegistrado = mailRegistrado;
    this.prefijo = prefijo;
    this.spinnerPaisWapp = spinnerPaisWapp;
    this.textIntroContacto = textIntroContacto;
    this.toolbarTitle = toolbarTitle;
    this.tvComoRespondemos = tvComoRespondemos;
    this.txtMailRegistrado = txtMailRegistrado;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view by hand below. With attachment on,
    // LayoutInflater.inflate would return the parent, and bind would search the parent instead of
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_contacto, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; null is only acceptable when attachToParent is
      // false.
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the lookups see the same
    // tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityContactoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the first id assigned. If this lookup fails, id still holds btn_cambiar_wapp when
      // the block is left, and that name goes into the exception.
      id = R.id.btn_cambiar_wapp;
      // findChildViewById searches the descendants of rootView's children but not rootView itself.
      // It returns null if rootView is not a ViewGroup, in which case this first check already
      // exits.
      TextView btnCambiarWapp = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarWapp == null) {
        break missingId;
      }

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

      // contador_mail_registrado is also looked up by ActivityContactoVendedorBinding. Sharing the
      // id name is fine because each bind searches only the root it is given.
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
      // The generic result is cast to AppCompatEditText on assignment. A view of another class
      // under this id therefore throws ClassCastException here rather than reaching the
      // missing-view message.
      AppCompatEditText editWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsapp == null) {
        break missingId;
      }

      id = R.id.enviar_error;
      Button enviarError = ViewBindings.findChildViewById(rootView, id);
      if (enviarError == null) {
        break missingId;
      }

      id = R.id.forma_contacto;
      EditText formaContacto = ViewBindings.findChildViewById(rootView, id);
      if (formaContacto == null) {
        break missingId;
      }

      id = R.id.icon_atras;
      ImageView iconAtras = ViewBindings.findChildViewById(rootView, id);
      if (iconAtras == null) {
        break missingId;
      }

      id = R.id.label_whatsapp_explicacion;
      TextView labelWhatsappExplicacion = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappExplicacion == null) {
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      // Every lookup returned a view, so all fields get non-null values. The root cast to
      // ScrollView throws ClassCastException if bind receives a different kind of root.
      return new ActivityContactoBinding((ScrollView) rootView, btnCambiarWapp,
          contadorContactoCompradorContacto, contadorDescripcionContactanosComprador,
          contadorMailRegistrado, contadorName, containerPhoneContactanos, containerWappNoLogueado,
          descripcionError, editName, editWhatsapp, enviarError, formaContacto, iconAtras,
          labelWhatsappExplicacion, mailRegistrado, prefijo, spinnerPaisWapp, textIntroContacto,
          toolbarTitle, tvComoRespondemos, txtMailRegistrado, txtName);
    }
    // For example, if every view up to edit_name is present but editWhatsapp is missing, the block
    // is left with id equal to R.id.editWhatsapp, and the message ends with its
    // package:id/editWhatsapp name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what keeps every field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

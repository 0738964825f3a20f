/*
 * Binds the activity_ayuda_redesing layout, a ConstraintLayout root holding twenty-nine required
 * views: buttons, text inputs with their labels and counters, containers, a barrier, a spinner and
 * a scroll view. inflate builds the tree and passes it to bind. bind looks each view up by id in
 * field order and builds the object only when all twenty-nine are found. The first missing one
 * makes bind throw NullPointerException naming that id. Because the constructor is private and
 * bind is the only caller, every public field of a returned instance is non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAyudaRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view. It is looked up and required like every other field.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * btn0 and btn1 are MaterialButton, while btnVolver and enviarDenuncia are AppCompatButton and
   * btnCambiarWapp is a plain TextView. Each field type follows the view type found in the layout.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final TextView btnCambiarWapp;

  @NonNull
  public final AppCompatButton btnVolver;

  /**
   * The four counter fields are plain TextViews. Nothing in this class links them to the inputs
   * they sit beside.
   */
  @NonNull
  public final TextView contadorCaracteresDenunciaContacto;

  @NonNull
  public final TextView contadorCaracteresDenunciaDesc;

  @NonNull
  public final TextView contadorCaracteresEmail;

  @NonNull
  public final TextView contadorName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout containerPhoneDenuncia;

  @NonNull
  public final ConstraintLayout containerWappNoLogueado;

  /**
   * The only input typed AppCompatEditText; etContactoDenuncia, etDetallesDenuncia, etEmail and
   * etName are plain EditText.
   */
  @NonNull
  public final AppCompatEditText editWhatsapp;

  @NonNull
  public final AppCompatButton enviarDenuncia;

  @NonNull
  public final EditText etContactoDenuncia;

  @NonNull
  public final EditText etDetallesDenuncia;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final TextView labelContactoDenuncia;

  @NonNull
  public final TextView labelDetallesDenuncia;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelWhatsappExplicacion;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final TextView prefijo;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatSpinner spinnerPaisWapp;

  @NonNull
  public final TextView titleDenuncia;

  /**
   * Private, so instances come only from bind, after all twenty-nine lookups have succeeded.
   */
  private ActivityAyudaRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton btn0, @NonNull MaterialButton btn1,
      @NonNull TextView btnCambiarWapp, @NonNull AppCompatButton btnVolver,
      @NonNull TextView contadorCaracteresDenunciaContacto,
      @NonNull TextView contadorCaracteresDenunciaDesc, @NonNull TextView contadorCaracteresEmail,
      @NonNull TextView contadorName, @NonNull LinearLayout container,
      @NonNull ConstraintLayout containerPhoneDenuncia,
      @NonNull ConstraintLayout containerWappNoLogueado, @NonNull AppCompatEditText editWhatsapp,
      @NonNull AppCompatButton enviarDenuncia, @NonNull EditText etContactoDenuncia,
      @NonNull EditText etDetallesDenuncia, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull ConstraintLayout info, @NonNull TextView labelContactoDenuncia,
      @NonNull TextView labelDetallesDenuncia, @NonNull TextView labelEmail,
      @NonNull TextView labelName, @NonNull TextView labelWhatsappExplicacion,
      @NonNull ConstraintLayout layoutButtons, @NonNull TextView prefijo,
      @NonNull NestedScrollView scroll, @NonNull AppCompatSpinner spinnerPaisWapp,
      @NonNull TextView titleDenuncia) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btnCambiarWapp = btnCambiarWapp;
    this.btnVolver = btnVolver;
    this.contadorCaracteresDenunciaContacto = contadorCaracteresDenunciaContacto;
    this.contadorCaracteresDenunciaDesc = contadorCaracteresDenunciaDesc;
    this.contadorCaracteresEmail = contadorCaracteresEmail;
    this.contadorName = contadorName;
    this.container = container;
    this.containerPhoneDenuncia = containerPhoneDenuncia;
    this.containerWappNoLogueado = containerWappNoLogueado;
    this.editWhatsapp = editWhatsapp;
    this.enviarDenuncia = enviarDenuncia;
    this.etContactoDenuncia = etContactoDenuncia;
    this.etDetallesDenuncia = etDetallesDenuncia;
    this.etEmail = etEmail;
    this.etName = etName;
    this.info = info;
    this.labelContactoDenuncia = labelContactoDenuncia;
    this.labelDetallesDenuncia = labelDetallesDenuncia;
    this.labelEmail = labelEmail;
    this.labelName = labelName;
    this.labelWhatsappExplicacion = labelWhatsappExplicacion;
    this.layoutButtons = layoutButtons;
    this.prefijo = prefijo;
    this.scroll = scroll;
    this.spinnerPaisWapp = spinnerPaisWapp;
    this.titleDenuncia = titleDenuncia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_ayuda_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaRedesingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null one ends the block. For example, if
    // label_email were absent, every lookup from barrier through label_detalles_denuncia would
    // succeed, id would be set to R.id.label_email, and the throw would name that id.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches only the descendants of rootView. Its result is cast to the
      // declared type on assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn0;
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_cambiar_wapp;
      TextView btnCambiarWapp = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarWapp == null) {
        break missingId;
      }

      id = R.id.btn_volver;
      AppCompatButton btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresDenunciaContacto;
      TextView contadorCaracteresDenunciaContacto = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresDenunciaContacto == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresDenunciaDesc;
      TextView contadorCaracteresDenunciaDesc = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresDenunciaDesc == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresEmail;
      TextView contadorCaracteresEmail = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresEmail == null) {
        break missingId;
      }

      id = R.id.contadorName;
      TextView contadorName = ViewBindings.findChildViewById(rootView, id);
      if (contadorName == null) {
        break missingId;
      }

      // container must be a LinearLayout. A view with this id of another type throws
      // ClassCastException here rather than the missing-view exception.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_phone_denuncia;
      ConstraintLayout containerPhoneDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneDenuncia == null) {
        break missingId;
      }

      id = R.id.container_wapp_no_logueado;
      ConstraintLayout containerWappNoLogueado = ViewBindings.findChildViewById(rootView, id);
      if (containerWappNoLogueado == null) {
        break missingId;
      }

      id = R.id.editWhatsapp;
      // A lookup for a view declared in the layout as a different class fails this assignment with
      // ClassCastException.
      AppCompatEditText editWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsapp == null) {
        break missingId;
      }

      id = R.id.enviarDenuncia;
      AppCompatButton enviarDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (enviarDenuncia == null) {
        break missingId;
      }

      id = R.id.et_contacto_denuncia;
      EditText etContactoDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (etContactoDenuncia == null) {
        break missingId;
      }

      id = R.id.et_detalles_denuncia;
      EditText etDetallesDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (etDetallesDenuncia == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label_contacto_denuncia;
      TextView labelContactoDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (labelContactoDenuncia == null) {
        break missingId;
      }

      id = R.id.label_detalles_denuncia;
      TextView labelDetallesDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (labelDetallesDenuncia == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_whatsapp_explicacion;
      TextView labelWhatsappExplicacion = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappExplicacion == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.prefijo;
      TextView prefijo = ViewBindings.findChildViewById(rootView, id);
      if (prefijo == null) {
        break missingId;
      }

      // The scroll field expects a NestedScrollView, not a plain ScrollView, under this id.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner_pais_wapp;
      AppCompatSpinner spinnerPaisWapp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaisWapp == null) {
        break missingId;
      }

      id = R.id.title_denuncia;
      TextView titleDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (titleDenuncia == null) {
        break missingId;
      }

      // Reached only when all twenty-nine views are non-null. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new ActivityAyudaRedesingBinding((ConstraintLayout) rootView, barrier, btn0, btn1,
          btnCambiarWapp, btnVolver, contadorCaracteresDenunciaContacto,
          contadorCaracteresDenunciaDesc, contadorCaracteresEmail, contadorName, container,
          containerPhoneDenuncia, containerWappNoLogueado, editWhatsapp, enviarDenuncia,
          etContactoDenuncia, etDetallesDenuncia, etEmail, etName, info, labelContactoDenuncia,
          labelDetallesDenuncia, labelEmail, labelName, labelWhatsappExplicacion, layoutButtons,
          prefijo, scroll, spinnerPaisWapp, titleDenuncia);
    }
    // getResourceName returns the full form package:type/entry, for example
    // com.selbezo:id/title_denuncia.
    String missingId = rootView.getResources().getResourceName(id);
    // Only absent views reach this throw. Views present with the wrong type have already failed
    // with ClassCastException during lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

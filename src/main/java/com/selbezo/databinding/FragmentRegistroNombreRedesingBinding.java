/*
 * Gives typed, final access to the 24 required views of the fragment_registro_nombre_redesing
 * layout, plus its ConstraintLayout root. The views include the name, mail and WhatsApp fields,
 * three spinners, a Group, three step markers with their separators, and the next button. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up every child by
 * id in a fixed order and builds the binding only when all of them are found. bind can also be
 * used alone on a root inflated elsewhere. All fields are set once in the private constructor, so
 * a binding always reflects the one view tree it was made from.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentRegistroNombreRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView contadorMail;

  @NonNull
  public final TextView contadorNombreApodo;

  @NonNull
  public final TextView contadorWapp;

  /**
   * This ConstraintLayout is nested inside the root and is a separate object from rootView;
   * getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout containerWhatsapp;

  @NonNull
  public final AppCompatEditText editMail;

  @NonNull
  public final AppCompatEditText editNombre;

  @NonNull
  public final AppCompatEditText editWhatsapp;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references. Showing or hiding it affects all of those views together.
   */
  @NonNull
  public final Group groupProvincia;

  @NonNull
  public final TextView labelMail;

  @NonNull
  public final TextView labelNombre;

  @NonNull
  public final TextView labelPais;

  @NonNull
  public final TextView labelProvincia;

  @NonNull
  public final TextView labelRegistroMailIntro;

  @NonNull
  public final TextView labelWhatsapp;

  @NonNull
  public final LinearLayout lnIngresa;

  /**
   * Typed as plain View, so any view class under separator_step_1 passes bind; only a missing id
   * fails.
   */
  @NonNull
  public final View separatorStep1;

  @NonNull
  public final View separatorStep2;

  /**
   * bind sets no adapter or selection on any of the three spinners. They hold whatever the layout
   * gives them until a caller sets one.
   */
  @NonNull
  public final AppCompatSpinner spinnerPais;

  @NonNull
  public final AppCompatSpinner spinnerPaisWapp;

  @NonNull
  public final AppCompatSpinner spinnerProvincia;

  /**
   * step1 to step3 come from the ids step_1 to step_3; the field names are the ids in camelCase
   * without underscores.
   */
  @NonNull
  public final AppCompatTextView step1;

  @NonNull
  public final AppCompatTextView step2;

  @NonNull
  public final AppCompatTextView step3;

  /**
   * Private, so only bind creates instances, and only after all 24 lookups succeed; no argument
   * can be null.
   */
  private FragmentRegistroNombreRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView contadorMail,
      @NonNull TextView contadorNombreApodo, @NonNull TextView contadorWapp,
      @NonNull ConstraintLayout containerWhatsapp, @NonNull AppCompatEditText editMail,
      @NonNull AppCompatEditText editNombre, @NonNull AppCompatEditText editWhatsapp,
      @NonNull Group groupProvincia, @NonNull TextView labelMail, @NonNull TextView labelNombre,
      @NonNull TextView labelPais, @NonNull TextView labelProvincia,
      @NonNull TextView labelRegistroMailIntro, @NonNull TextView labelWhatsapp,
      @NonNull LinearLayout lnIngresa, @NonNull View separatorStep1, @NonNull View separatorStep2,
      @NonNull AppCompatSpinner spinnerPais, @NonNull AppCompatSpinner spinnerPaisWapp,
      @NonNull AppCompatSpinner spinnerProvincia, @NonNull AppCompatTextView step1,
      @NonNull AppCompatTextView step2, @NonNull AppCompatTextView step3) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.contadorMail = contadorMail;
    this.contadorNombreApodo = contadorNombreApodo;
    this.contadorWapp = contadorWapp;
    this.containerWhatsapp = containerWhatsapp;
    this.editMail = editMail;
    this.editNombre = editNombre;
    this.editWhatsapp = editWhatsapp;
    this.groupProvincia = groupProvincia;
    this.labelMail = labelMail;
    this.labelNombre = labelNombre;
    this.labelPais = labelPais;
    this.labelProvincia = labelProvincia;
    this.labelRegistroMailIntro = labelRegistroMailIntro;
    this.labelWhatsapp = labelWhatsapp;
    this.lnIngresa = lnIngresa;
    this.separatorStep1 = separatorStep1;
    this.separatorStep2 = separatorStep2;
    this.spinnerPais = spinnerPais;
    this.spinnerPaisWapp = spinnerPaisWapp;
    this.spinnerProvincia = spinnerProvincia;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistroNombreRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistroNombreRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to turn the root's layout attributes into LayoutParams;
    // attachToRoot is false, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_registro_nombre_redesing, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistroNombreRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // R.id names mix snake_case and camelCase, for example contador_mail and editWhatsapp. Field
      // names are always camelCase, so a renamed layout id must be matched here exactly or bind
      // fails.
      id = R.id.contador_mail;
      TextView contadorMail = ViewBindings.findChildViewById(rootView, id);
      if (contadorMail == null) {
        break missingId;
      }

      id = R.id.contador_nombre_apodo;
      TextView contadorNombreApodo = ViewBindings.findChildViewById(rootView, id);
      if (contadorNombreApodo == null) {
        break missingId;
      }

      id = R.id.contador_wapp;
      TextView contadorWapp = ViewBindings.findChildViewById(rootView, id);
      if (contadorWapp == null) {
        break missingId;
      }

      id = R.id.container_whatsapp;
      ConstraintLayout containerWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (containerWhatsapp == null) {
        break missingId;
      }

      id = R.id.edit_mail;
      AppCompatEditText editMail = ViewBindings.findChildViewById(rootView, id);
      if (editMail == null) {
        break missingId;
      }

      id = R.id.edit_nombre;
      AppCompatEditText editNombre = ViewBindings.findChildViewById(rootView, id);
      if (editNombre == null) {
        break missingId;
      }

      id = R.id.editWhatsapp;
      AppCompatEditText editWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsapp == null) {
        break missingId;
      }

      id = R.id.groupProvincia;
      // The Group must be present with this id like any other view; if it is missing, the whole
      // binding fails, not just the province views.
      Group groupProvincia = ViewBindings.findChildViewById(rootView, id);
      if (groupProvincia == null) {
        break missingId;
      }

      id = R.id.label_mail;
      TextView labelMail = ViewBindings.findChildViewById(rootView, id);
      if (labelMail == null) {
        break missingId;
      }

      id = R.id.label_nombre;
      TextView labelNombre = ViewBindings.findChildViewById(rootView, id);
      if (labelNombre == null) {
        break missingId;
      }

      id = R.id.labelPais;
      TextView labelPais = ViewBindings.findChildViewById(rootView, id);
      if (labelPais == null) {
        break missingId;
      }

      id = R.id.labelProvincia;
      TextView labelProvincia = ViewBindings.findChildViewById(rootView, id);
      if (labelProvincia == null) {
        break missingId;
      }

      id = R.id.labelRegistroMailIntro;
      TextView labelRegistroMailIntro = ViewBindings.findChildViewById(rootView, id);
      if (labelRegistroMailIntro == null) {
        break missingId;
      }

      id = R.id.labelWhatsapp;
      TextView labelWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsapp == null) {
        break missingId;
      }

      id = R.id.lnIngresa;
      LinearLayout lnIngresa = ViewBindings.findChildViewById(rootView, id);
      if (lnIngresa == null) {
        break missingId;
      }

      id = R.id.separator_step_1;
      // Typed as View, so this lookup can fail only when the id is absent, never because of its
      // class.
      View separatorStep1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorStep1 == null) {
        break missingId;
      }

      id = R.id.separator_step_2;
      View separatorStep2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorStep2 == null) {
        break missingId;
      }

      id = R.id.spinnerPais;
      AppCompatSpinner spinnerPais = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPais == null) {
        break missingId;
      }

      id = R.id.spinner_pais_wapp;
      AppCompatSpinner spinnerPaisWapp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaisWapp == null) {
        break missingId;
      }

      id = R.id.spinnerProvincia;
      AppCompatSpinner spinnerProvincia = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvincia == null) {
        break missingId;
      }

      id = R.id.step_1;
      AppCompatTextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      AppCompatTextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      AppCompatTextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentRegistroNombreRedesingBinding((ConstraintLayout) rootView, btnNext,
          contadorMail, contadorNombreApodo, contadorWapp, containerWhatsapp, editMail, editNombre,
          editWhatsapp, groupProvincia, labelMail, labelNombre, labelPais, labelProvincia,
          labelRegistroMailIntro, labelWhatsapp, lnIngresa, separatorStep1, separatorStep2,
          spinnerPais, spinnerPaisWapp, spinnerProvincia, step1, step2, step3);
    }
    // The resource name has package:type/entry form, e.g. a missing spinner_pais_wapp appears with
    // type id and entry spinner_pais_wapp in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

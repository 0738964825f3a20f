/*
 * Binds the name-and-contact step of registration: a button, two text inputs with counter labels,
 * six labels, three spinners and a ConstraintLayout Group, all below a ConstraintLayout root.
 * inflate creates the layout and hands the view to bind, which looks up the fifteen children in a
 * fixed order and constructs the binding only when all are present. A missing one stops the lookup
 * and is reported by its resource name. Layout ids written in snake_case and in camelCase both end
 * up as camelCase fields.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentRegistroNombreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Paired with editNombre; it is a separate TextView, and nothing here links it to the input's
   * text.
   */
  @NonNull
  public final TextView contadorNombreApodo;

  @NonNull
  public final TextView contadorWapp;

  @NonNull
  public final AppCompatEditText editNombre;

  @NonNull
  public final AppCompatEditText editWhatsapp;

  /**
   * A Group is a ConstraintLayout helper rather than a container; changing its visibility applies
   * to the views it references, not to children.
   */
  @NonNull
  public final Group groupProvincia;

  @NonNull
  public final TextView labelNombre;

  @NonNull
  public final TextView labelNombreExplicacion;

  @NonNull
  public final TextView labelPais;

  @NonNull
  public final TextView labelProvincia;

  @NonNull
  public final TextView labelWhatsapp;

  @NonNull
  public final TextView labelWhatsappExplicacion;

  @NonNull
  public final AppCompatSpinner spinnerPais;

  @NonNull
  public final AppCompatSpinner spinnerPaisWapp;

  @NonNull
  public final AppCompatSpinner spinnerProvincia;

  /**
   * Every argument comes from bind after its null check, so all sixteen fields are non-null once
   * constructed.
   */
  private FragmentRegistroNombreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView contadorNombreApodo,
      @NonNull TextView contadorWapp, @NonNull AppCompatEditText editNombre,
      @NonNull AppCompatEditText editWhatsapp, @NonNull Group groupProvincia,
      @NonNull TextView labelNombre, @NonNull TextView labelNombreExplicacion,
      @NonNull TextView labelPais, @NonNull TextView labelProvincia,
      @NonNull TextView labelWhatsapp, @NonNull TextView labelWhatsappExplicacion,
      @NonNull AppCompatSpinner spinnerPais, @NonNull AppCompatSpinner spinnerPaisWapp,
      @NonNull AppCompatSpinner spinnerProvincia) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.contadorNombreApodo = contadorNombreApodo;
    this.contadorWapp = contadorWapp;
    this.editNombre = editNombre;
    this.editWhatsapp = editWhatsapp;
    this.groupProvincia = groupProvincia;
    this.labelNombre = labelNombre;
    this.labelNombreExplicacion = labelNombreExplicacion;
    this.labelPais = labelPais;
    this.labelProvincia = labelProvincia;
    this.labelWhatsapp = labelWhatsapp;
    this.labelWhatsappExplicacion = labelWhatsappExplicacion;
    this.spinnerPais = spinnerPais;
    this.spinnerPaisWapp = spinnerPaisWapp;
    this.spinnerProvincia = spinnerProvincia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistroNombreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistroNombreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached, if at all, only after inflation, so the returned binding always points
    // at the inflated layout root, never at parent.
    View root = inflater.inflate(R.layout.fragment_registro_nombre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistroNombreBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path reads the id that just failed.
    int id;
    // Each break jumps past the return to the error lines; the block itself ends only by returning
    // a binding.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Ids in snake_case map to camelCase fields, so contador_nombre_apodo is stored as
      // contadorNombreApodo.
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
      // Group is a View subclass, so the same typed lookup finds it; if it is absent, binding
      // fails just as it would for a missing input.
      Group groupProvincia = ViewBindings.findChildViewById(rootView, id);
      if (groupProvincia == null) {
        break missingId;
      }

      id = R.id.label_nombre;
      TextView labelNombre = ViewBindings.findChildViewById(rootView, id);
      if (labelNombre == null) {
        break missingId;
      }

      id = R.id.labelNombreExplicacion;
      TextView labelNombreExplicacion = ViewBindings.findChildViewById(rootView, id);
      if (labelNombreExplicacion == null) {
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

      id = R.id.labelWhatsapp;
      TextView labelWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsapp == null) {
        break missingId;
      }

      id = R.id.labelWhatsappExplicacion;
      TextView labelWhatsappExplicacion = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappExplicacion == null) {
        break missingId;
      }

      id = R.id.spinnerPais;
      // spinnerPais and spinner_pais_wapp below are two distinct views, each checked on its own.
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

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all children were found.
      return new FragmentRegistroNombreBinding((ConstraintLayout) rootView, btnNext,
          contadorNombreApodo, contadorWapp, editNombre, editWhatsapp, groupProvincia, labelNombre,
          labelNombreExplicacion, labelPais, labelProvincia, labelWhatsapp, labelWhatsappExplicacion,
          spinnerPais, spinnerPaisWapp, spinnerProvincia);
    }
    // For example, if spinnerProvincia alone is absent, every earlier lookup succeeds and the
    // message names spinnerProvincia's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

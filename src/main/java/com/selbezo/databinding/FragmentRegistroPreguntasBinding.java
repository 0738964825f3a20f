/*
 * Binds the question-and-terms step of registration: a finish button, a checkbox with its text, a
 * nested ConstraintLayout, a LinearLayout, a NestedScrollView and two explanatory texts. inflate
 * creates the layout and passes the view to bind, which resolves the eight children in order. bind
 * returns an object only when every id resolves; otherwise it throws NullPointerException naming
 * the first missing one. Containers keep their concrete types, so callers can use LinearLayout and
 * scroll methods without casting.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentRegistroPreguntasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final CheckBox checkboxTyc;

  @NonNull
  public final LinearLayout layoutPreguntas;

  /**
   * A second ConstraintLayout distinct from rootView; it is found by id, while rootView comes from
   * the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutTyc;

  @NonNull
  public final NestedScrollView scrollPreguntas;

  @NonNull
  public final TextView txtElegiOpciones;

  @NonNull
  public final TextView txtPreguntasExplanation;

  @NonNull
  public final TextView txtTyc;

  private FragmentRegistroPreguntasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull CheckBox checkboxTyc,
      @NonNull LinearLayout layoutPreguntas, @NonNull ConstraintLayout layoutTyc,
      @NonNull NestedScrollView scrollPreguntas, @NonNull TextView txtElegiOpciones,
      @NonNull TextView txtPreguntasExplanation, @NonNull TextView txtTyc) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.checkboxTyc = checkboxTyc;
    this.layoutPreguntas = layoutPreguntas;
    this.layoutTyc = layoutTyc;
    this.scrollPreguntas = scrollPreguntas;
    this.txtElegiOpciones = txtElegiOpciones;
    this.txtPreguntasExplanation = txtPreguntasExplanation;
    this.txtTyc = txtTyc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistroPreguntasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistroPreguntasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_registro_preguntas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistroPreguntasBinding bind(@NonNull View rootView) {
    // Holds the current id so the error after a break names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // a CheckBox throws ClassCastException here rather than taking the missing-id path.
      id = R.id.checkbox_tyc;
      CheckBox checkboxTyc = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTyc == null) {
        break missingId;
      }

      id = R.id.layoutPreguntas;
      LinearLayout layoutPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreguntas == null) {
        break missingId;
      }

      id = R.id.layout_tyc;
      ConstraintLayout layoutTyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTyc == null) {
        break missingId;
      }

      id = R.id.scrollPreguntas;
      NestedScrollView scrollPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (scrollPreguntas == null) {
        break missingId;
      }

      id = R.id.txtElegiOpciones;
      TextView txtElegiOpciones = ViewBindings.findChildViewById(rootView, id);
      if (txtElegiOpciones == null) {
        break missingId;
      }

      id = R.id.txtPreguntasExplanation;
      TextView txtPreguntasExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtPreguntasExplanation == null) {
        break missingId;
      }

      id = R.id.txt_tyc;
      TextView txtTyc = ViewBindings.findChildViewById(rootView, id);
      if (txtTyc == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must also be a ConstraintLayout for
      // the cast to pass.
      return new FragmentRegistroPreguntasBinding((ConstraintLayout) rootView, btnFinish,
          checkboxTyc, layoutPreguntas, layoutTyc, scrollPreguntas, txtElegiOpciones,
          txtPreguntasExplanation, txtTyc);
    }
    // Turns the numeric id into its package:type/name form, for example one ending in id/txt_tyc
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final access to the views of the fragment_registro_preguntas_redesing layout: a
 * questions RecyclerView, a checkbox with its text, a finish button, and the step markers with
 * their separators. Either inflate overload inflates the layout and calls bind. bind can also be
 * called directly on a root inflated elsewhere. bind resolves all 15 child ids in order and calls
 * the private constructor only when every one is found. Fields never change after construction, so
 * one binding is tied to one view tree.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentRegistroPreguntasRedesingBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatCheckBox checkboxTyc;

  @NonNull
  public final ConstraintLayout footerContainer;

  /**
   * Here labelRegistroMailIntro is an AppCompatTextView, while the email and name bindings type
   * the same id as TextView; code shared between screens must use the common TextView type.
   */
  @NonNull
  public final AppCompatTextView labelRegistroMailIntro;

  @NonNull
  public final ConstraintLayout layoutItems;

  @NonNull
  public final LinearLayout layoutTyc;

  @NonNull
  public final LinearLayout lnIngresa;

  /**
   * bind sets neither an adapter nor a layout manager, so the list shows nothing until a caller
   * sets both.
   */
  @NonNull
  public final RecyclerView recyclerQuestions;

  @NonNull
  public final View separatorStep1;

  @NonNull
  public final View separatorStep2;

  @NonNull
  public final AppCompatTextView step1;

  @NonNull
  public final AppCompatTextView step2;

  @NonNull
  public final AppCompatTextView step3;

  @NonNull
  public final AppCompatTextView txtElegiOpciones;

  @NonNull
  public final TextView txtTyc;

  /**
   * Private, so only bind creates instances, after confirming that all 15 views exist.
   */
  private FragmentRegistroPreguntasRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull AppCompatCheckBox checkboxTyc,
      @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatTextView labelRegistroMailIntro, @NonNull ConstraintLayout layoutItems,
      @NonNull LinearLayout layoutTyc, @NonNull LinearLayout lnIngresa,
      @NonNull RecyclerView recyclerQuestions, @NonNull View separatorStep1,
      @NonNull View separatorStep2, @NonNull AppCompatTextView step1,
      @NonNull AppCompatTextView step2, @NonNull AppCompatTextView step3,
      @NonNull AppCompatTextView txtElegiOpciones, @NonNull TextView txtTyc) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.checkboxTyc = checkboxTyc;
    this.footerContainer = footerContainer;
    this.labelRegistroMailIntro = labelRegistroMailIntro;
    this.layoutItems = layoutItems;
    this.layoutTyc = layoutTyc;
    this.lnIngresa = lnIngresa;
    this.recyclerQuestions = recyclerQuestions;
    this.separatorStep1 = separatorStep1;
    this.separatorStep2 = separatorStep2;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.txtElegiOpciones = txtElegiOpciones;
    this.txtTyc = txtTyc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistroPreguntasRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistroPreguntasRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachToRoot is false, so attaching
    // happens below and only on request.
    View root = inflater.inflate(R.layout.fragment_registro_preguntas_redesing, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistroPreguntasRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.checkbox_tyc;
      AppCompatCheckBox checkboxTyc = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTyc == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.labelRegistroMailIntro;
      // The assignment fixes the type at AppCompatTextView; a plain TextView under this id throws
      // ClassCastException here.
      AppCompatTextView labelRegistroMailIntro = ViewBindings.findChildViewById(rootView, id);
      if (labelRegistroMailIntro == null) {
        break missingId;
      }

      id = R.id.layout_items;
      ConstraintLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.layout_tyc;
      LinearLayout layoutTyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTyc == null) {
        break missingId;
      }

      id = R.id.lnIngresa;
      LinearLayout lnIngresa = ViewBindings.findChildViewById(rootView, id);
      if (lnIngresa == null) {
        break missingId;
      }

      id = R.id.recycler_questions;
      RecyclerView recyclerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestions == null) {
        break missingId;
      }

      id = R.id.separator_step_1;
      View separatorStep1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorStep1 == null) {
        break missingId;
      }

      id = R.id.separator_step_2;
      View separatorStep2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorStep2 == null) {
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

      id = R.id.txtElegiOpciones;
      AppCompatTextView txtElegiOpciones = ViewBindings.findChildViewById(rootView, id);
      if (txtElegiOpciones == null) {
        break missingId;
      }

      id = R.id.txt_tyc;
      TextView txtTyc = ViewBindings.findChildViewById(rootView, id);
      if (txtTyc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentRegistroPreguntasRedesingBinding((ConstraintLayout) rootView, btnFinish,
          checkboxTyc, footerContainer, labelRegistroMailIntro, layoutItems, layoutTyc, lnIngresa,
          recyclerQuestions, separatorStep1, separatorStep2, step1, step2, step3, txtElegiOpciones,
          txtTyc);
    }
    // The message carries the full package:type/entry name of the first missing id, e.g. type id
    // and entry txt_tyc when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

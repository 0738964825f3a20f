/*
 * Binds fragment_change_password, a ConstraintLayout screen with a next button, three
 * AppCompatEditText fields for the old, new and repeated password, three matching labels and an
 * explanatory TextView. inflate inflates the layout with no attachment and adds it to the parent
 * only when attachToParent is true, then delegates to bind. bind looks up all eight children by id
 * in a fixed order and stops at the first absent one, throwing a NullPointerException with that
 * id's resource name. The binding only holds references; reading and checking the entered
 * passwords is left to callers.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Instances are created only through bind, since the constructor is private, so every instance has
 * all eight views resolved.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Exposed as an AppCompatEditText so callers can read the typed text directly; this class does
   * not read, compare or clear any field.
   */
  @NonNull
  public final AppCompatEditText editOldPassword;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editRepeatPassword;

  @NonNull
  public final TextView labelOldPassword;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelRepeatPassword;

  @NonNull
  public final TextView txtPassordExplanation;

  /**
   * Arguments arrive in the same order bind looks the views up, and are stored without further
   * checks.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText editOldPassword,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editRepeatPassword,
      @NonNull TextView labelOldPassword, @NonNull TextView labelPassword,
      @NonNull TextView labelRepeatPassword, @NonNull TextView txtPassordExplanation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editOldPassword = editOldPassword;
    this.editPassword = editPassword;
    this.editRepeatPassword = editRepeatPassword;
    this.labelOldPassword = labelOldPassword;
    this.labelPassword = labelPassword;
    this.labelRepeatPassword = labelRepeatPassword;
    this.txtPassordExplanation = txtPassordExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the view detached; if attachToParent is true and parent
    // is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it names the view that was not
    // found.
    missingId: {
      // Lookup order is btnNext, then the three edit fields, then the three labels, then
      // txtPassordExplanation; with several views missing, the error names the first one in this
      // order.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The old-password field is required even though it comes before the new-password pair; a
      // layout without it cannot be bound.
      id = R.id.editOldPassword;
      AppCompatEditText editOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (editOldPassword == null) {
        break missingId;
      }

      id = R.id.editPassword;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editRepeatPassword;
      AppCompatEditText editRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatPassword == null) {
        break missingId;
      }

      id = R.id.labelOldPassword;
      TextView labelOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelOldPassword == null) {
        break missingId;
      }

      id = R.id.labelPassword;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.labelRepeatPassword;
      TextView labelRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelRepeatPassword == null) {
        break missingId;
      }

      // The explanation text is checked last, so a layout lacking only this view fails after all
      // seven earlier lookups have succeeded.
      id = R.id.txtPassordExplanation;
      TextView txtPassordExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtPassordExplanation == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // even after every child was found.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnNext, editOldPassword,
          editPassword, editRepeatPassword, labelOldPassword, labelPassword, labelRepeatPassword,
          txtPassordExplanation);
    }
    // getResourceName turns the numeric id into its full resource name, such as the entry for
    // editRepeatPassword, so the message identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

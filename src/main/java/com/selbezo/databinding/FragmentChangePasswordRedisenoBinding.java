/*
 * Gives typed, final access to the eight child views of the fragment_change_password_rediseno
 * layout and to its ConstraintLayout root. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves each id in turn and calls the private constructor only after all
 * eight are found, so a returned instance never holds a null field. Any absent id ends in a
 * NullPointerException that names it.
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

public final class FragmentChangePasswordRedisenoBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the layout root to ConstraintLayout, so the root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The three edit fields are separate lookups, and bind requires all of them to exist even if a
   * caller reads only some.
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
   * Private; only bind supplies arguments, and each has already been checked for null.
   */
  private FragmentChangePasswordRedisenoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentChangePasswordRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent. When
    // attachToParent is set, the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_change_password_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordRedisenoBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id in 'id'.
    int id;
    // Lookups run from btnNext to txtPassordExplanation. If editPassword were missing, the block
    // would exit with id set to R.id.editPassword, and none of the later views would be looked up.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.txtPassordExplanation;
      TextView txtPassordExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtPassordExplanation == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws ClassCastException if the root is another
      // type.
      return new FragmentChangePasswordRedisenoBinding((ConstraintLayout) rootView, btnNext,
          editOldPassword, editPassword, editRepeatPassword, labelOldPassword, labelPassword,
          labelRepeatPassword, txtPassordExplanation);
    }
    // Turns the id left in 'id' into its package:id/name resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine required child views of the fragment_recovery_password_rediseno
 * layout, plus its root ConstraintLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order. It returns a fully populated instance
 * only when every lookup succeeds, and otherwise throws an exception naming the first id it could
 * not find. Each instance holds only final references set once in the private constructor, so it
 * always reflects exactly one tree.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRecoveryPasswordRedisenoBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type
   * from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The edit field and its wrapping TextInputLayout are held as separate fields, and bind requires
   * each one, so a layout that drops either of them fails to bind.
   */
  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputLayout editPasswordLayout;

  @NonNull
  public final TextInputEditText editRepeatPassword;

  @NonNull
  public final TextInputLayout editRepeatPasswordLayout;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelRepeatPassword;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already confirmed to be
   * non-null and found under the same root.
   */
  private FragmentRecoveryPasswordRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextInputEditText editPassword,
      @NonNull TextInputLayout editPasswordLayout, @NonNull TextInputEditText editRepeatPassword,
      @NonNull TextInputLayout editRepeatPasswordLayout, @NonNull TextView labelPassword,
      @NonNull TextView labelRepeatPassword, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPassword = editPassword;
    this.editPasswordLayout = editPasswordLayout;
    this.editRepeatPassword = editRepeatPassword;
    this.editRepeatPasswordLayout = editRepeatPasswordLayout;
    this.labelPassword = labelPassword;
    this.labelRepeatPassword = labelRepeatPassword;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryPasswordRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent-derived layout parameters
    // until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryPasswordRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent, when given, only supplies layout
    // parameters and attaching happens at most once, through the addView below.
    View root = inflater.inflate(R.layout.fragment_recovery_password_rediseno, parent, false);
    if (attachToParent) {
      // Called directly on parent, so passing true for attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryPasswordRedisenoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each search, so when the block is left early id still names the
      // failed view. For example, if btnNext is found but editPassword is not, id stays
      // R.id.editPassword and txtTitle is never searched.
      id = R.id.btnNext;
      // The return type is inferred from the variable. A view with this id that is not an
      // AppCompatButton throws ClassCastException here instead of counting as missing.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editPassword;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordLayout;
      TextInputLayout editPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordLayout == null) {
        break missingId;
      }

      id = R.id.editRepeatPassword;
      TextInputEditText editRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatPassword == null) {
        break missingId;
      }

      id = R.id.editRepeatPasswordLayout;
      TextInputLayout editRepeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatPasswordLayout == null) {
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

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The unchecked cast throws ClassCastException
      // if the root of the bound tree is not a ConstraintLayout.
      return new FragmentRecoveryPasswordRedisenoBinding((ConstraintLayout) rootView, btnNext,
          editPassword, editPasswordLayout, editRepeatPassword, editRepeatPasswordLayout,
          labelPassword, labelRepeatPassword, txtSubtitle, txtTitle);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, so the message
    // reads, for instance, "...ID: <package>:id/editPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

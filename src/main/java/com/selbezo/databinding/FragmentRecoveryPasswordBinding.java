/*
 * Inflates the fragment_recovery_password layout and exposes six of its views as typed fields. The
 * two entry points follow one path: inflate creates the view tree and passes it to bind, and bind
 * finds each view by id. If any view is absent, bind throws a NullPointerException whose message
 * names the first missing id. A binding therefore exists only when all six views were found.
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

public final class FragmentRecoveryPasswordBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editRepeatPassword;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelRepeatPassword;

  @NonNull
  public final TextView txtPassordExplanation;

  /**
   * Reached only from bind after all six lookups succeeded, so no public field is ever null.
   */
  private FragmentRecoveryPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText editPassword,
      @NonNull AppCompatEditText editRepeatPassword, @NonNull TextView labelPassword,
      @NonNull TextView labelRepeatPassword, @NonNull TextView txtPassordExplanation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPassword = editPassword;
    this.editRepeatPassword = editRepeatPassword;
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
  public static FragmentRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout's root, not the parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_recovery_password, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it at the failing id; with both
    // editPassword and labelPassword absent, editPassword is the one reported because it is
    // checked first.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // rootView must be a ConstraintLayout; any other root class throws ClassCastException at
      // this cast.
      return new FragmentRecoveryPasswordBinding((ConstraintLayout) rootView, btnNext, editPassword,
          editRepeatPassword, labelPassword, labelRepeatPassword, txtPassordExplanation);
    }
    // The message carries the full resource name, for example one ending in ":id/labelPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

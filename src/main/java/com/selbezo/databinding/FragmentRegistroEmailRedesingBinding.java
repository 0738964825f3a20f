/*
 * Gives typed, final access to the views of the fragment_registro_email_redesing layout: the email
 * field, two password fields, their labels and the next button. Either inflate overload builds the
 * view tree and passes its root to bind. bind can also be called on its own with a root that was
 * inflated elsewhere. bind finds each required child by id and only then calls the private
 * constructor. Every field is assigned once there and never changes, and getRoot returns the same
 * ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistroEmailRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final TextInputEditText editPassword;

  /**
   * Unlike editPassword, which is the text field itself, this is the TextInputLayout container
   * type.
   */
  @NonNull
  public final TextInputLayout editPasswordd;

  @NonNull
  public final TextInputEditText editRepeatPassword;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelRegistroMailIntro;

  @NonNull
  public final TextView labelRepeatPassword;

  @NonNull
  public final LinearLayout lnIngresa;

  @NonNull
  public final TextView txtEmailExplanation;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentRegistroEmailRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText editEmail,
      @NonNull TextInputEditText editPassword, @NonNull TextInputLayout editPasswordd,
      @NonNull TextInputEditText editRepeatPassword, @NonNull TextView labelEmail,
      @NonNull TextView labelPassword, @NonNull TextView labelRegistroMailIntro,
      @NonNull TextView labelRepeatPassword, @NonNull LinearLayout lnIngresa,
      @NonNull TextView txtEmailExplanation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editPasswordd = editPasswordd;
    this.editRepeatPassword = editRepeatPassword;
    this.labelEmail = labelEmail;
    this.labelPassword = labelPassword;
    this.labelRegistroMailIntro = labelRegistroMailIntro;
    this.labelRepeatPassword = labelRepeatPassword;
    this.lnIngresa = lnIngresa;
    this.txtEmailExplanation = txtEmailExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistroEmailRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistroEmailRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout attributes can become LayoutParams for
    // it; attachToRoot stays false, and the root is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registro_email_redesing, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistroEmailRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnNext;
      // If a view is found under this id but has another class, this assignment throws
      // ClassCastException instead of the missing-view error.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editEmail;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordd;
      TextInputLayout editPasswordd = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordd == null) {
        break missingId;
      }

      id = R.id.editRepeatPassword;
      TextInputEditText editRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatPassword == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelPassword;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.labelRegistroMailIntro;
      TextView labelRegistroMailIntro = ViewBindings.findChildViewById(rootView, id);
      if (labelRegistroMailIntro == null) {
        break missingId;
      }

      id = R.id.labelRepeatPassword;
      TextView labelRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelRepeatPassword == null) {
        break missingId;
      }

      id = R.id.lnIngresa;
      LinearLayout lnIngresa = ViewBindings.findChildViewById(rootView, id);
      if (lnIngresa == null) {
        break missingId;
      }

      id = R.id.txtEmailExplanation;
      TextView txtEmailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailExplanation == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; a root of any other
      // class throws ClassCastException here.
      return new FragmentRegistroEmailRedesingBinding((ConstraintLayout) rootView, btnNext,
          editEmail, editPassword, editPasswordd, editRepeatPassword, labelEmail, labelPassword,
          labelRegistroMailIntro, labelRepeatPassword, lnIngresa, txtEmailExplanation);
    }
    // getResourceName returns the name in package:type/entry form, so a missing btnNext is
    // reported with type id and entry btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

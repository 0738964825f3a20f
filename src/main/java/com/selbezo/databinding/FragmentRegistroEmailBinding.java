/*
 * Wraps the email registration layout so callers reach its button, three text inputs and five
 * labels as typed fields instead of repeated lookups. Both inflate overloads inflate the layout
 * and pass the new view to bind. bind resolves each child by id in a fixed order and builds the
 * object only when every view is present. The first absent id ends the lookup and is reported by
 * its resource name in a NullPointerException.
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

public final class FragmentRegistroEmailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editRepeatPassword;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelRegistroMailIntro;

  @NonNull
  public final TextView labelRepeatPassword;

  @NonNull
  public final TextView txtEmailExplanation;

  /**
   * Private so instances come only from bind, which has already checked every argument, so the
   * NonNull annotations hold.
   */
  private FragmentRegistroEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText editEmail,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editRepeatPassword,
      @NonNull TextView labelEmail, @NonNull TextView labelPassword,
      @NonNull TextView labelRegistroMailIntro, @NonNull TextView labelRepeatPassword,
      @NonNull TextView txtEmailExplanation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editRepeatPassword = editRepeatPassword;
    this.labelEmail = labelEmail;
    this.labelPassword = labelPassword;
    this.labelRegistroMailIntro = labelRegistroMailIntro;
    this.labelRepeatPassword = labelRepeatPassword;
    this.txtEmailExplanation = txtEmailExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistroEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stays detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistroEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent; attaching is
    // done below with addView. When attachToParent is true the caller must supply a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_registro_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistroEmailBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so that, after a break, the error names exactly the first view
    // not found.
    int id;
    missingId: {
      id = R.id.btnNext;
      // The lookup searches the views below rootView, so an id that belongs only to rootView
      // itself is not matched.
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
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editRepeatPassword;
      AppCompatEditText editRepeatPassword = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtEmailExplanation;
      TextView txtEmailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailExplanation == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type fails here with
      // ClassCastException even when every child is found.
      return new FragmentRegistroEmailBinding((ConstraintLayout) rootView, btnNext, editEmail,
          editPassword, editRepeatPassword, labelEmail, labelPassword, labelRegistroMailIntro,
          labelRepeatPassword, txtEmailExplanation);
    }
    // For example, if editPassword is the first absent view, id still holds R.id.editPassword and
    // the message ends with its name in the form package:id/editPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

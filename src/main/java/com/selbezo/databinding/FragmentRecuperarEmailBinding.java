/*
 * Inflates the fragment_recuperar_email layout and exposes four of its views as typed fields.
 * inflate creates the view tree and passes it to bind, which finds each view by id in order. The
 * first absent view stops the lookups and raises a NullPointerException naming its id, so a
 * returned binding has every field set.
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

public final class FragmentRecuperarEmailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView txtEmailExplanation;

  /**
   * Only bind calls this, after all four lookups succeeded, so the public fields are never null.
   */
  private FragmentRecuperarEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText editEmail,
      @NonNull TextView labelEmail, @NonNull TextView txtEmailExplanation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editEmail = editEmail;
    this.labelEmail = labelEmail;
    this.txtEmailExplanation = txtEmailExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecuperarEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind sees the layout root; attaching, if requested, is
    // done on the next lines.
    View root = inflater.inflate(R.layout.fragment_recuperar_email, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the failing id in it; with editEmail and
    // labelEmail both absent, editEmail is reported because it is checked first.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editEmail;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailExplanation;
      TextView txtEmailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailExplanation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentRecuperarEmailBinding((ConstraintLayout) rootView, btnNext, editEmail,
          labelEmail, txtEmailExplanation);
    }
    // The message ends in the resource name, for example ":id/editEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

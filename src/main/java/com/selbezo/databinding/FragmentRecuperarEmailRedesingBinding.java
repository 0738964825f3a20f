/*
 * Binds the root ConstraintLayout of fragment_recuperar_email_redesing and its four required
 * children, btnNext, editEmail, txtDescripcion and txtEmailExplanation, to public final fields.
 * inflate produces the tree and bind validates it. Any id that cannot be found ends binding with
 * an exception before an instance exists.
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

public final class FragmentRecuperarEmailRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Typed as AppCompatEditText; reading or checking its text is left to callers through this
   * field.
   */
  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final TextView txtDescripcion;

  @NonNull
  public final TextView txtEmailExplanation;

  private FragmentRecuperarEmailRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText editEmail,
      @NonNull TextView txtDescripcion, @NonNull TextView txtEmailExplanation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editEmail = editEmail;
    this.txtDescripcion = txtDescripcion;
    this.txtEmailExplanation = txtEmailExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecuperarEmailRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarEmailRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Setting attachToParent to true requires a non-null parent, because
    // parent.addView below is called on it directly.
    View root = inflater.inflate(R.layout.fragment_recuperar_email_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarEmailRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Stops at the first gap. If editEmail is missing, id holds R.id.editEmail, and neither
    // txtDescripcion nor txtEmailExplanation is searched.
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

      id = R.id.txtDescripcion;
      TextView txtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcion == null) {
        break missingId;
      }

      id = R.id.txtEmailExplanation;
      TextView txtEmailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailExplanation == null) {
        break missingId;
      }

      // Unchecked cast: the bound root must be a ConstraintLayout or a ClassCastException is
      // thrown here.
      return new FragmentRecuperarEmailRedesingBinding((ConstraintLayout) rootView, btnNext,
          editEmail, txtDescripcion, txtEmailExplanation);
    }
    // Converts the stored id into a readable name such as "<package>:id/editEmail" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

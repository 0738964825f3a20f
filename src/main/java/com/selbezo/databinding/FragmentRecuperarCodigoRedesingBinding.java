/*
 * Binds the root ConstraintLayout and four required children of fragment_recuperar_codigo_redesing
 * to typed public fields. inflate creates the tree without attaching it, optionally adds it to the
 * given parent, and then hands it to bind. bind checks btnNext, editCodigo, txtCodeExplanation and
 * txtEmail in that order and throws on the first one it cannot find.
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

public final class FragmentRecuperarCodigoRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Held as a plain AppCompatEditText, so this class applies no input limits of its own.
   */
  @NonNull
  public final AppCompatEditText editCodigo;

  @NonNull
  public final TextView txtCodeExplanation;

  @NonNull
  public final TextView txtEmail;

  private FragmentRecuperarCodigoRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText editCodigo,
      @NonNull TextView txtCodeExplanation, @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editCodigo = editCodigo;
    this.txtCodeExplanation = txtCodeExplanation;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecuperarCodigoRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root stays detached until a caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarCodigoRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the addView call
    // below does it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recuperar_codigo_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarCodigoRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if editCodigo is absent, id holds R.id.editCodigo when the block is left, and
    // txtCodeExplanation and txtEmail are never searched.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editCodigo;
      // Assigning to this type casts the found view, so a view with this id of another class
      // throws ClassCastException here.
      AppCompatEditText editCodigo = ViewBindings.findChildViewById(rootView, id);
      if (editCodigo == null) {
        break missingId;
      }

      id = R.id.txtCodeExplanation;
      TextView txtCodeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeExplanation == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // The cast is unchecked: binding a tree whose root is not a ConstraintLayout fails at this
      // point, after every child has been found.
      return new FragmentRecuperarCodigoRedesingBinding((ConstraintLayout) rootView, btnNext,
          editCodigo, txtCodeExplanation, txtEmail);
    }
    // Produces a message such as "...ID: <package>:id/txtEmail", from the id that stopped the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

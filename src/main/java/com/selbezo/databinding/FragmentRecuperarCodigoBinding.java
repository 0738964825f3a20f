/*
 * Inflates the fragment_recuperar_codigo layout and gives typed access to eight of its views.
 * inflate builds the view tree and hands it to bind, and bind resolves each view by id in a fixed
 * order. The first absent view stops the lookups and raises a NullPointerException that names its
 * id, so every field of a returned binding is set. The binding keeps no state beyond these final
 * references to one view tree.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentRecuperarCodigoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText editCodigo;

  @NonNull
  public final TextView labelCodigo;

  @NonNull
  public final TextView labelCodigoDemorado;

  /**
   * Declared as a plain Button, unlike btnNext; the view under this id must be a Button or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button noCodigo;

  /**
   * Found under the id por_mail, so the field name and the resource id differ in form.
   */
  @NonNull
  public final Button porMail;

  @NonNull
  public final TextView txtCodeExplanation;

  @NonNull
  public final TextView txtEmail;

  /**
   * Called only from bind once all eight views were found, so each field is non-null and assigned
   * once.
   */
  private FragmentRecuperarCodigoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText editCodigo,
      @NonNull TextView labelCodigo, @NonNull TextView labelCodigoDemorado,
      @NonNull Button noCodigo, @NonNull Button porMail, @NonNull TextView txtCodeExplanation,
      @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editCodigo = editCodigo;
    this.labelCodigo = labelCodigo;
    this.labelCodigoDemorado = labelCodigoDemorado;
    this.noCodigo = noCodigo;
    this.porMail = porMail;
    this.txtCodeExplanation = txtCodeExplanation;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecuperarCodigoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarCodigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind gets the layout's own root; when the caller asks for
    // attaching, the next lines add the view to the parent by hand.
    View root = inflater.inflate(R.layout.fragment_recuperar_codigo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarCodigoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so it names the failing view on a break; checks run from
    // btnNext to txtEmail, so with noCodigo and txtEmail both absent the error reports noCodigo.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editCodigo;
      AppCompatEditText editCodigo = ViewBindings.findChildViewById(rootView, id);
      if (editCodigo == null) {
        break missingId;
      }

      id = R.id.labelCodigo;
      TextView labelCodigo = ViewBindings.findChildViewById(rootView, id);
      if (labelCodigo == null) {
        break missingId;
      }

      id = R.id.labelCodigoDemorado;
      TextView labelCodigoDemorado = ViewBindings.findChildViewById(rootView, id);
      if (labelCodigoDemorado == null) {
        break missingId;
      }

      id = R.id.noCodigo;
      Button noCodigo = ViewBindings.findChildViewById(rootView, id);
      if (noCodigo == null) {
        break missingId;
      }

      id = R.id.por_mail;
      Button porMail = ViewBindings.findChildViewById(rootView, id);
      if (porMail == null) {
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

      // The root is cast to ConstraintLayout, so binding a tree with another root class throws
      // ClassCastException.
      return new FragmentRecuperarCodigoBinding((ConstraintLayout) rootView, btnNext, editCodigo,
          labelCodigo, labelCodigoDemorado, noCodigo, porMail, txtCodeExplanation, txtEmail);
    }
    // The exception message ends in the resource name, e.g. ":id/por_mail" when porMail was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

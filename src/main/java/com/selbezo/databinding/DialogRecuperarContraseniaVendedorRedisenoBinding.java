/*
 * Inflates or wraps the dialog_recuperar_contrasenia_vendedor_rediseno layout and exposes six of
 * its descendant views as typed, non-null fields under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a constructed binding always has
 * every view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Public final fields give callers direct, unchangeable access to each view; the root is private
 * and exposed through getRoot.
 */
public final class DialogRecuperarContraseniaVendedorRedisenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton aceptar;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton cancelar;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView labelEmail;

  /**
   * Private so instances can only come from bind, which has already rejected any null view.
   */
  private DialogRecuperarContraseniaVendedorRedisenoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton aceptar, @NonNull ImageButton btnClose,
      @NonNull AppCompatButton cancelar, @NonNull AppCompatEditText email, @NonNull TextView intro,
      @NonNull TextView labelEmail) {
    this.rootView = rootView;
    this.aceptar = aceptar;
    this.btnClose = btnClose;
    this.cancelar = cancelar;
    this.email = email;
    this.intro = intro;
    this.labelEmail = labelEmail;
  }

  /**
   * Returns the LinearLayout stored by bind, typed concretely so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the root has no layout parameters derived from a
   * container.
   */
  @NonNull
  public static DialogRecuperarContraseniaVendedorRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecuperarContraseniaVendedorRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters while attaching stays false, so the returned view
    // is the root that bind expects.
    View root = inflater.inflate(R.layout.dialog_recuperar_contrasenia_vendedor_rediseno, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all six ids among its descendants; any other root
   * type fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogRecuperarContraseniaVendedorRedisenoBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.aceptar;
      AppCompatButton aceptar = ViewBindings.findChildViewById(rootView, id);
      if (aceptar == null) {
        break missingId;
      }

      // Example: if btn_close is absent, the aceptar lookup succeeds and id becomes
      // R.id.btn_close. The remaining four lookups are skipped, and the exception names btn_close.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancelar;
      AppCompatButton cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      // Both buttons are AppCompatButton and both labels are TextView, so this order must match
      // the constructor's, since a swap would compile unnoticed.
      return new DialogRecuperarContraseniaVendedorRedisenoBinding((LinearLayout) rootView, aceptar,
          btnClose, cancelar, email, intro, labelEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

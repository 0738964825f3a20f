/*
 * Gives typed access to the twelve views of the activity_login_usuario layout, including a
 * Facebook LoginButton. inflate creates the view tree and sends its root to bind. bind looks up
 * each view in a fixed order and either builds the binding or throws with the name of the first id
 * it did not find. All fields are final and set once in the private constructor, which only bind
 * calls, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.facebook.login.widget.LoginButton;

/**
 * getRoot here returns the layout's LinearLayout root rather than a plain View.
 */
public final class ActivityLoginUsuarioBinding implements ViewBinding {
  /**
   * Set once by bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForgotPAssword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView txtCrearCuenta;

  @NonNull
  public final TextView txtFaceIntro;

  @NonNull
  public final TextView txtLoginEmail;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances can come only from bind once every lookup has succeeded.
   */
  private ActivityLoginUsuarioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnForgotPAssword, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatEditText editEmail,
      @NonNull AppCompatEditText editPassword, @NonNull LoginButton facebookLoginButton,
      @NonNull TextView labelEmail, @NonNull TextView labelPassword,
      @NonNull TextView txtCrearCuenta, @NonNull TextView txtFaceIntro,
      @NonNull TextView txtLoginEmail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnForgotPAssword = btnForgotPAssword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.facebookLoginButton = facebookLoginButton;
    this.labelEmail = labelEmail;
    this.labelPassword = labelPassword;
    this.txtCrearCuenta = txtCrearCuenta;
    this.txtFaceIntro = txtFaceIntro;
    this.txtLoginEmail = txtLoginEmail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityLoginUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_usuario, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUsuarioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null result jumps past the return below, leaving id set to the view that could not be
    // found. Lookups run top to bottom, so the error names the earliest missing view in this
    // order.
    missingId: {
      id = R.id.btnForgotPAssword;
      TextView btnForgotPAssword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPAssword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      // The result is typed as the Facebook SDK's LoginButton. A view with this id that is not
      // that widget fails the assignment with ClassCastException instead of being reported as
      // missing.
      id = R.id.facebookLoginButton;
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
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

      id = R.id.txtCrearCuenta;
      TextView txtCrearCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtCrearCuenta == null) {
        break missingId;
      }

      id = R.id.txtFaceIntro;
      TextView txtFaceIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtFaceIntro == null) {
        break missingId;
      }

      id = R.id.txtLoginEmail;
      TextView txtLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginEmail == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityLoginUsuarioBinding((LinearLayout) rootView, btnForgotPAssword, btnLogin,
          btnRegister, editEmail, editPassword, facebookLoginButton, labelEmail, labelPassword,
          txtCrearCuenta, txtFaceIntro, txtLoginEmail, txtTitle);
    }
    // The message carries the full resource name, for example "com.selbezo:id/editEmail"
    // when the email field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the activity_login_usuario_redesing layout and binds its views to typed fields. inflate
 * creates the view tree and hands its root to bind. bind looks up each required child by id and
 * passes them all, with the root cast to LinearLayout, to the private constructor. Callers can
 * either inflate a new tree or call bind on one already inflated, then read the public final
 * fields and use getRoot as the content view. The fields are set once and never reassigned, so a
 * binding always points at the tree it was made from.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind because the constructor is private, and each instance is tied to
 * one inflated tree.
 */
public final class ActivityLoginUsuarioRedesingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout Cn;

  @NonNull
  public final TextView btnForgotPAssword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final LinearLayout btnRegisterr;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final TextInputLayout editPasswordd;

  @NonNull
  public final LinearLayout facebookLogin;

  @NonNull
  public final AppCompatButton facebookLoginButtonRedesing;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final LinearLayout lnIngresa;

  @NonNull
  public final TextView txtIngresa;

  @NonNull
  public final TextView txtIngresaD;

  @NonNull
  public final LinearLayout txtLoginEmail;

  @NonNull
  public final TextView txtTitle;

  /**
   * bind is the only caller, so every argument has already passed its null check before it is
   * stored.
   */
  private ActivityLoginUsuarioRedesingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout Cn, @NonNull TextView btnForgotPAssword,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnRegister,
      @NonNull LinearLayout btnRegisterr, @NonNull AppCompatEditText editEmail,
      @NonNull AppCompatEditText editPassword, @NonNull TextInputLayout editPasswordd,
      @NonNull LinearLayout facebookLogin, @NonNull AppCompatButton facebookLoginButtonRedesing,
      @NonNull TextView labelEmail, @NonNull TextView labelPassword,
      @NonNull LinearLayout lnIngresa, @NonNull TextView txtIngresa, @NonNull TextView txtIngresaD,
      @NonNull LinearLayout txtLoginEmail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.Cn = Cn;
    this.btnForgotPAssword = btnForgotPAssword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnRegisterr = btnRegisterr;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editPasswordd = editPasswordd;
    this.facebookLogin = facebookLogin;
    this.facebookLoginButtonRedesing = facebookLoginButtonRedesing;
    this.labelEmail = labelEmail;
    this.labelPassword = labelPassword;
    this.lnIngresa = lnIngresa;
    this.txtIngresa = txtIngresa;
    this.txtIngresaD = txtIngresaD;
    this.txtLoginEmail = txtLoginEmail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginUsuarioRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUsuarioRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root rather than
    // parent, which is what bind needs. parent, if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_login_usuario_redesing, parent, false);
    if (attachToParent) {
      // addView with no index puts the root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUsuarioRedesingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // A full match returns from inside this labeled block, so the code after the block runs only
    // when some lookup broke out.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.Cn;
      ConstraintLayout Cn = ViewBindings.findChildViewById(rootView, id);
      if (Cn == null) {
        break missingId;
      }

      id = R.id.btnForgotPAssword;
      TextView btnForgotPAssword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPAssword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      // The generic lookup result is cast at this assignment, so a view with this id but another
      // class fails with ClassCastException, not with the missing-view error.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnRegisterr;
      LinearLayout btnRegisterr = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterr == null) {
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

      id = R.id.editPasswordd;
      TextInputLayout editPasswordd = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordd == null) {
        break missingId;
      }

      id = R.id.facebookLogin;
      LinearLayout facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.facebookLoginButtonRedesing;
      AppCompatButton facebookLoginButtonRedesing = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButtonRedesing == null) {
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

      id = R.id.lnIngresa;
      LinearLayout lnIngresa = ViewBindings.findChildViewById(rootView, id);
      if (lnIngresa == null) {
        break missingId;
      }

      id = R.id.txtIngresa;
      TextView txtIngresa = ViewBindings.findChildViewById(rootView, id);
      if (txtIngresa == null) {
        break missingId;
      }

      id = R.id.txtIngresaD;
      TextView txtIngresaD = ViewBindings.findChildViewById(rootView, id);
      if (txtIngresaD == null) {
        break missingId;
      }

      id = R.id.txtLoginEmail;
      LinearLayout txtLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginEmail == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the lookups only search below it.
      return new ActivityLoginUsuarioRedesingBinding((LinearLayout) rootView, Cn,
          btnForgotPAssword, btnLogin, btnRegister, btnRegisterr, editEmail, editPassword,
          editPasswordd, facebookLogin, facebookLoginButtonRedesing, labelEmail, labelPassword,
          lnIngresa, txtIngresa, txtIngresaD, txtLoginEmail, txtTitle);
    }
    // getResourceName gives the full name, e.g. "com.selbezo:id/btnLogin" when btnLogin
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id is always a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

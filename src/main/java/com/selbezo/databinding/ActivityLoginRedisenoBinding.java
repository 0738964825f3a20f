/*
 * Binds the activity_login_rediseno layout, giving final typed fields for its thirteen required
 * children, among them the etUsuario and etPass text fields, the editPasswordd TextInputLayout and
 * the btnIniciarSesion and tvCrearCuenta buttons. inflate creates the tree unattached, optionally
 * adds it to a parent, then passes the root to bind, which looks up each id in turn and throws a
 * NullPointerException naming the first one absent. The root is cast to ConstraintLayout and
 * exposed through getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnIniciarSesion;

  /**
   * Bound on its own by id; nothing here ties it to etPass, so any link between the two lives in
   * the layout, not in this class.
   */
  @NonNull
  public final TextInputLayout editPasswordd;

  @NonNull
  public final AppCompatEditText etPass;

  @NonNull
  public final AppCompatEditText etUsuario;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPassword;

  /**
   * A ConstraintLayout child distinct from rootView, since it is found by searching below the
   * root.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Bound as an AppCompatButton; the lookup casts to this type, so the layout must declare that
   * class or a subclass under tv_crear_cuenta, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvCrearCuenta;

  @NonNull
  public final TextView tvOlvidasteContrasena;

  @NonNull
  public final TextView tvVendedorCompradorSpannable;

  @NonNull
  public final TextView txtWelcome;

  /**
   * Stores the fourteen references as given and performs no checks of its own.
   */
  private ActivityLoginRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnIniciarSesion, @NonNull TextInputLayout editPasswordd,
      @NonNull AppCompatEditText etPass, @NonNull AppCompatEditText etUsuario,
      @NonNull AppCompatImageView imgLogo, @NonNull TextView labelEmail,
      @NonNull TextView labelPassword, @NonNull ConstraintLayout layoutBottom,
      @NonNull NestedScrollView scrollContent, @NonNull AppCompatButton tvCrearCuenta,
      @NonNull TextView tvOlvidasteContrasena, @NonNull TextView tvVendedorCompradorSpannable,
      @NonNull TextView txtWelcome) {
    this.rootView = rootView;
    this.btnIniciarSesion = btnIniciarSesion;
    this.editPasswordd = editPasswordd;
    this.etPass = etPass;
    this.etUsuario = etUsuario;
    this.imgLogo = imgLogo;
    this.labelEmail = labelEmail;
    this.labelPassword = labelPassword;
    this.layoutBottom = layoutBottom;
    this.scrollContent = scrollContent;
    this.tvCrearCuenta = tvCrearCuenta;
    this.tvOlvidasteContrasena = tvOlvidasteContrasena;
    this.tvVendedorCompradorSpannable = tvVendedorCompradorSpannable;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not parent; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_login_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; the method returns only when all thirteen lookups succeed
   * and the root is a ConstraintLayout, and otherwise throws.
   */
  @NonNull
  public static ActivityLoginRedisenoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so leaving this block by break keeps the id of the first
    // missing view; the block ends only in the return or such a break.
    missingId: {
      id = R.id.btn_iniciar_sesion;
      AppCompatButton btnIniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (btnIniciarSesion == null) {
        break missingId;
      }

      id = R.id.editPasswordd;
      // The result is cast to TextInputLayout on assignment, so a view of another class under this
      // id throws ClassCastException instead of yielding null.
      TextInputLayout editPasswordd = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordd == null) {
        break missingId;
      }

      id = R.id.et_pass;
      AppCompatEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_usuario;
      AppCompatEditText etUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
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

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_crear_cuenta;
      AppCompatButton tvCrearCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tvCrearCuenta == null) {
        break missingId;
      }

      id = R.id.tv_olvidaste_contrasena;
      TextView tvOlvidasteContrasena = ViewBindings.findChildViewById(rootView, id);
      if (tvOlvidasteContrasena == null) {
        break missingId;
      }

      id = R.id.tv_vendedor_comprador_spannable;
      TextView tvVendedorCompradorSpannable = ViewBindings.findChildViewById(rootView, id);
      if (tvVendedorCompradorSpannable == null) {
        break missingId;
      }

      id = R.id.txt_welcome;
      TextView txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      return new ActivityLoginRedisenoBinding((ConstraintLayout) rootView, btnIniciarSesion,
          editPasswordd, etPass, etUsuario, imgLogo, labelEmail, labelPassword, layoutBottom,
          scrollContent, tvCrearCuenta, tvOlvidasteContrasena, tvVendedorCompradorSpannable,
          txtWelcome);
    }
    // Example: if btn_iniciar_sesion through labelPassword are found but layout_bottom is missing,
    // id equals R.id.layout_bottom and the message reads Missing required view with ID: followed
    // by a name of the form package:id/layout_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

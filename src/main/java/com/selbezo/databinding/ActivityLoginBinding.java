/*
 * Gives typed access to every view in the activity_login layout, so callers use fields instead of
 * looking views up by id. inflate builds the view tree from that layout and passes its root to
 * bind. bind finds all fourteen views by id, then either hands them to the private constructor or
 * throws with the first id it could not find. Since bind is the only caller of the constructor,
 * every public field of a finished binding is non-null, and getRoot returns the same
 * RelativeLayout that was bound.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Implementing ViewBinding lets code that handles bindings generically get the root view through
 * getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so outside code reaches it only through getRoot,
   * which narrows the type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnIniciarSesion;

  @NonNull
  public final RelativeLayout containerCartel;

  @NonNull
  public final LinearLayout containerLogin;

  @NonNull
  public final LinearLayout containerUltimoLabel;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etUsuario;

  @NonNull
  public final ImageView imgTienda;

  @NonNull
  public final TextView labelPass;

  @NonNull
  public final TextView labelUsuario;

  @NonNull
  public final TextView siNoSosVendedor;

  @NonNull
  public final TextView tocaAcaVerComprador;

  @NonNull
  public final Button tvCrearCuenta;

  @NonNull
  public final TextView tvOlvidasteContrasena;

  @NonNull
  public final TextView tvTeDamos;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnIniciarSesion,
      @NonNull RelativeLayout containerCartel, @NonNull LinearLayout containerLogin,
      @NonNull LinearLayout containerUltimoLabel, @NonNull EditText etPass,
      @NonNull EditText etUsuario, @NonNull ImageView imgTienda, @NonNull TextView labelPass,
      @NonNull TextView labelUsuario, @NonNull TextView siNoSosVendedor,
      @NonNull TextView tocaAcaVerComprador, @NonNull Button tvCrearCuenta,
      @NonNull TextView tvOlvidasteContrasena, @NonNull TextView tvTeDamos) {
    this.rootView = rootView;
    this.btnIniciarSesion = btnIniciarSesion;
    this.containerCartel = containerCartel;
    this.containerLogin = containerLogin;
    this.containerUltimoLabel = containerUltimoLabel;
    this.etPass = etPass;
    this.etUsuario = etUsuario;
    this.imgTienda = imgTienda;
    this.labelPass = labelPass;
    this.labelUsuario = labelUsuario;
    this.siNoSosVendedor = siNoSosVendedor;
    this.tocaAcaVerComprador = tocaAcaVerComprador;
    this.tvCrearCuenta = tvCrearCuenta;
    this.tvOlvidasteContrasena = tvOlvidasteContrasena;
    this.tvTeDamos = tvTeDamos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root receives no layout params
   * from any container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching stays false
    // because inflate would otherwise return the parent instead of the layout's own root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the lookup that
    // failed. Only a run where all fourteen views are found reaches the return inside the block.
    missingId: {
      id = R.id.btn_iniciar_sesion;
      Button btnIniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (btnIniciarSesion == null) {
        break missingId;
      }

      id = R.id.container_cartel;
      RelativeLayout containerCartel = ViewBindings.findChildViewById(rootView, id);
      if (containerCartel == null) {
        break missingId;
      }

      id = R.id.container_login;
      LinearLayout containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.container_ultimo_label;
      LinearLayout containerUltimoLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerUltimoLabel == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_usuario;
      EditText etUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario == null) {
        break missingId;
      }

      id = R.id.imgTienda;
      ImageView imgTienda = ViewBindings.findChildViewById(rootView, id);
      if (imgTienda == null) {
        break missingId;
      }

      id = R.id.label_pass;
      TextView labelPass = ViewBindings.findChildViewById(rootView, id);
      if (labelPass == null) {
        break missingId;
      }

      id = R.id.label_usuario;
      TextView labelUsuario = ViewBindings.findChildViewById(rootView, id);
      if (labelUsuario == null) {
        break missingId;
      }

      id = R.id.si_no_sos_vendedor;
      TextView siNoSosVendedor = ViewBindings.findChildViewById(rootView, id);
      if (siNoSosVendedor == null) {
        break missingId;
      }

      id = R.id.toca_aca_ver_comprador;
      TextView tocaAcaVerComprador = ViewBindings.findChildViewById(rootView, id);
      if (tocaAcaVerComprador == null) {
        break missingId;
      }

      id = R.id.tv_crear_cuenta;
      Button tvCrearCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tvCrearCuenta == null) {
        break missingId;
      }

      id = R.id.tv_olvidaste_contrasena;
      TextView tvOlvidasteContrasena = ViewBindings.findChildViewById(rootView, id);
      if (tvOlvidasteContrasena == null) {
        break missingId;
      }

      id = R.id.tv_te_damos;
      TextView tvTeDamos = ViewBindings.findChildViewById(rootView, id);
      if (tvTeDamos == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even if every child was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnIniciarSesion, containerCartel,
          containerLogin, containerUltimoLabel, etPass, etUsuario, imgTienda, labelPass,
          labelUsuario, siNoSosVendedor, tocaAcaVerComprador, tvCrearCuenta, tvOlvidasteContrasena,
          tvTeDamos);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.selbezo:id/et_pass" if the password field were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning. Callers therefore never receive
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

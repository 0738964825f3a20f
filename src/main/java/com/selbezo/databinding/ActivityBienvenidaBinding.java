/*
 * Holds typed references to the welcome screen's views: a RelativeLayout root, a button row, two
 * choice images, a banner image and two text views. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, and pass the root to bind. bind
 * looks up each child by id in a fixed order. It either returns a binding with every field set, or
 * throws a NullPointerException naming the first id it could not find, so callers never receive a
 * binding with a null view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityBienvenidaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBienvenida;

  @NonNull
  public final LinearLayout llBotonesEmpezar;

  @NonNull
  public final ImageView soyComprador;

  @NonNull
  public final ImageView soyVendedor;

  @NonNull
  public final TextView textIntroEmpezar;

  @NonNull
  public final TextView tvTeDamos;

  private ActivityBienvenidaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBienvenida, @NonNull LinearLayout llBotonesEmpezar,
      @NonNull ImageView soyComprador, @NonNull ImageView soyVendedor,
      @NonNull TextView textIntroEmpezar, @NonNull TextView tvTeDamos) {
    this.rootView = rootView;
    this.imgBienvenida = imgBienvenida;
    this.llBotonesEmpezar = llBotonesEmpezar;
    this.soyComprador = soyComprador;
    this.soyVendedor = soyVendedor;
    this.textIntroEmpezar = textIntroEmpezar;
    this.tvTeDamos = tvTeDamos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBienvenidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBienvenidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the layout root as the returned
    // view; when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_bienvenida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBienvenidaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id,
    // skipping the constructor and reaching the throw below.
    missingId: {
      id = R.id.img_bienvenida;
      ImageView imgBienvenida = ViewBindings.findChildViewById(rootView, id);
      if (imgBienvenida == null) {
        break missingId;
      }

      id = R.id.ll_botones_empezar;
      LinearLayout llBotonesEmpezar = ViewBindings.findChildViewById(rootView, id);
      if (llBotonesEmpezar == null) {
        break missingId;
      }

      id = R.id.soy_comprador;
      ImageView soyComprador = ViewBindings.findChildViewById(rootView, id);
      if (soyComprador == null) {
        break missingId;
      }

      id = R.id.soy_vendedor;
      ImageView soyVendedor = ViewBindings.findChildViewById(rootView, id);
      if (soyVendedor == null) {
        break missingId;
      }

      id = R.id.text_intro_empezar;
      TextView textIntroEmpezar = ViewBindings.findChildViewById(rootView, id);
      if (textIntroEmpezar == null) {
        break missingId;
      }

      id = R.id.tv_te_damos;
      TextView tvTeDamos = ViewBindings.findChildViewById(rootView, id);
      if (tvTeDamos == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityBienvenidaBinding((RelativeLayout) rootView, imgBienvenida,
          llBotonesEmpezar, soyComprador, soyVendedor, textIntroEmpezar, tvTeDamos);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

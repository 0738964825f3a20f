/*
 * Binds the final wizard screen's views: a RelativeLayout root, an image button, an image and two
 * text views. The inflate overloads inflate the layout detached, add it to the parent only if
 * requested, and delegate to bind. bind resolves each child by id in order and returns a complete
 * binding, or throws a NullPointerException naming the missing id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ImgWizardFinalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibFinal;

  @NonNull
  public final ImageView imgBienvenida;

  @NonNull
  public final TextView textIntroPermisos;

  @NonNull
  public final TextView tvTeDamos;

  private ImgWizardFinalBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibFinal,
      @NonNull ImageView imgBienvenida, @NonNull TextView textIntroPermisos,
      @NonNull TextView tvTeDamos) {
    this.rootView = rootView;
    this.ibFinal = ibFinal;
    this.imgBienvenida = imgBienvenida;
    this.textIntroPermisos = textIntroPermisos;
    this.tvTeDamos = tvTeDamos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgWizardFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgWizardFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.img_wizard_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgWizardFinalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported; if both ib_final
    // and tv_te_damos are absent, the message names ib_final.
    missingId: {
      id = R.id.ib_final;
      ImageButton ibFinal = ViewBindings.findChildViewById(rootView, id);
      if (ibFinal == null) {
        break missingId;
      }

      id = R.id.img_bienvenida;
      ImageView imgBienvenida = ViewBindings.findChildViewById(rootView, id);
      if (imgBienvenida == null) {
        break missingId;
      }

      id = R.id.text_intro_permisos;
      TextView textIntroPermisos = ViewBindings.findChildViewById(rootView, id);
      if (textIntroPermisos == null) {
        break missingId;
      }

      id = R.id.tv_te_damos;
      TextView tvTeDamos = ViewBindings.findChildViewById(rootView, id);
      if (tvTeDamos == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ImgWizardFinalBinding((RelativeLayout) rootView, ibFinal, imgBienvenida,
          textIntroPermisos, tvTeDamos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

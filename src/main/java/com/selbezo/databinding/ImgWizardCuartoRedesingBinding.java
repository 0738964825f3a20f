/*
 * Wraps the img_wizard_cuarto_redesing layout, whose root is a RelativeLayout, and gives typed
 * access to its two required children. inflate builds the view tree and passes it to bind. bind
 * looks up each child by id and either returns a binding holding all three views or throws when a
 * child is absent.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ImgWizardCuartoRedesingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imgBienvenida;

  @NonNull
  public final TextView tvTeDamos;

  private ImgWizardCuartoRedesingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imgBienvenida, @NonNull TextView tvTeDamos) {
    this.rootView = rootView;
    this.imgBienvenida = imgBienvenida;
    this.tvTeDamos = tvTeDamos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgWizardCuartoRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgWizardCuartoRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the view is added by
    // hand afterwards, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.img_wizard_cuarto_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgWizardCuartoRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are searched in field order; if img_bienvenida is absent, tv_te_damos is never looked up
    // and id still holds img_bienvenida.
    missingId: {
      id = R.id.img_bienvenida;
      RelativeLayout imgBienvenida = ViewBindings.findChildViewById(rootView, id);
      if (imgBienvenida == null) {
        break missingId;
      }

      id = R.id.tv_te_damos;
      TextView tvTeDamos = ViewBindings.findChildViewById(rootView, id);
      if (tvTeDamos == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ImgWizardCuartoRedesingBinding((RelativeLayout) rootView, imgBienvenida,
          tvTeDamos);
    }
    // Turns the int id into its resource name so the NullPointerException message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

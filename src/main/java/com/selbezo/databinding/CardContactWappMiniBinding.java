/*
 * Wraps an inflated card layout whose root is itself the btnWapp ConstraintLayout, holding one
 * ImageView child and one TextView child. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks the two children up and throws a NullPointerException naming the
 * first absent id; otherwise it builds the holder. getRoot and btnWapp then refer to the same
 * view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CardContactWappMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnWapp;

  @NonNull
  public final ImageView imgWapp;

  @NonNull
  public final TextView txtContatarWapp;

  private CardContactWappMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnWapp, @NonNull ImageView imgWapp,
      @NonNull TextView txtContatarWapp) {
    this.rootView = rootView;
    this.btnWapp = btnWapp;
    this.imgWapp = imgWapp;
    this.txtContatarWapp = txtContatarWapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContactWappMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContactWappMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below. So
    // when attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.card_contact_wapp_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContactWappMiniBinding bind(@NonNull View rootView) {
    // The root view itself is the btnWapp layout; the id of the first missing child is reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout btnWapp = (ConstraintLayout) rootView;
      id = R.id.img_wapp;
      ImageView imgWapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWapp == null) {
        break missingId;
      }
      id = R.id.txt_contatar_wapp;
      TextView txtContatarWapp = ViewBindings.findChildViewById(rootView, id);
      if (txtContatarWapp == null) {
        break missingId;
      }
      return new CardContactWappMiniBinding((ConstraintLayout) rootView, btnWapp, imgWapp,
          txtContatarWapp);
    }
    // id still holds the last id tried: for example R.id.txt_contatar_wapp when the image was
    // found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

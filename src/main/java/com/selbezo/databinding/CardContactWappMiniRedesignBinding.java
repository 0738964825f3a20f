/*
 * Inflates and binds the card_contact_wapp_mini_redesign layout, a ConstraintLayout with an image
 * and a text child, and also exposes the root as btnWapp. Both inflate overloads build the tree,
 * optionally attach it, and hand the root to bind. bind takes btnWapp straight from the root and
 * finds the other two children by ID. The binding is returned only when both children exist, and
 * otherwise a NullPointerException names the first absent one.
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

public final class CardContactWappMiniRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnWapp;

  /**
   * Typed as a plain ImageView, so any ImageView subclass in the layout under img_wapp is
   * accepted.
   */
  @NonNull
  public final ImageView imgWapp;

  @NonNull
  public final TextView txtContatarWapp;

  private CardContactWappMiniRedesignBinding(@NonNull ConstraintLayout rootView,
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
  public static CardContactWappMiniRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContactWappMiniRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is never attached here, so root is the card itself and not the parent;
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_contact_wapp_mini_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContactWappMiniRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not a lookup: btnWapp and rootView are the same object, so getRoot and btnWapp return one
      // view. A root of another type throws ClassCastException before any ID is checked.
      ConstraintLayout btnWapp = (ConstraintLayout) rootView;

      id = R.id.img_wapp;
      // Search order is img_wapp then txt_contatar_wapp; id keeps the last ID tried, so the error
      // reports the first one not found.
      ImageView imgWapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWapp == null) {
        break missingId;
      }

      id = R.id.txt_contatar_wapp;
      TextView txtContatarWapp = ViewBindings.findChildViewById(rootView, id);
      if (txtContatarWapp == null) {
        break missingId;
      }

      return new CardContactWappMiniRedesignBinding((ConstraintLayout) rootView, btnWapp, imgWapp,
          txtContatarWapp);
    }
    // getResourceName gives a readable name for the integer ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

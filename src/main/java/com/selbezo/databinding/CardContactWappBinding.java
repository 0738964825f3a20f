/*
 * Inflates and binds the card_contact_wapp layout, a ConstraintLayout holding an
 * AppCompatImageView and a TextView. The root is exposed both through getRoot and as btnWapp. Both
 * inflate overloads build the tree, optionally add it to a parent, and pass the root to bind. bind
 * looks up only the two children by ID, because btnWapp is the root itself and needs no search.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CardContactWappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns, so listeners or state set on btnWapp apply to the
   * whole card.
   */
  @NonNull
  public final ConstraintLayout btnWapp;

  @NonNull
  public final AppCompatImageView imgWapp;

  @NonNull
  public final TextView txtContatarWapp;

  private CardContactWappBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnWapp, @NonNull AppCompatImageView imgWapp,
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
  public static CardContactWappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContactWappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card root rather than the parent, which bind
    // relies on for btnWapp. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.card_contact_wapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContactWappBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as btnWapp without any ID check, so this step cannot break out. Only a
      // root that is not a ConstraintLayout fails here, with ClassCastException.
      ConstraintLayout btnWapp = (ConstraintLayout) rootView;

      id = R.id.img_wapp;
      // A view with this ID that is not an AppCompatImageView makes the assignment throw
      // ClassCastException rather than take the missing-view path.
      AppCompatImageView imgWapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWapp == null) {
        break missingId;
      }

      id = R.id.txt_contatar_wapp;
      TextView txtContatarWapp = ViewBindings.findChildViewById(rootView, id);
      if (txtContatarWapp == null) {
        break missingId;
      }

      return new CardContactWappBinding((ConstraintLayout) rootView, btnWapp, imgWapp,
          txtContatarWapp);
    }
    // Only img_wapp or txt_contatar_wapp can reach here, since btnWapp is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

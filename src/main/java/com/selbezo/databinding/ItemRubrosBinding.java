/*
 * Gives typed access to the views of the item_rubros layout, whose root is a CardView. bind looks
 * up the MaterialCardView, ImageView and TextView children by id and throws naming the first
 * missing one. The sectionContainer field is filled from the root itself. The inflate overloads
 * only build the tree, optionally attach it, and defer to bind.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemRubrosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final CardView sectionContainer;

  @NonNull
  public final ImageView sectionImage;

  @NonNull
  public final TextView sectionTile;

  private ItemRubrosBinding(@NonNull CardView rootView, @NonNull MaterialCardView cardView,
      @NonNull CardView sectionContainer, @NonNull ImageView sectionImage,
      @NonNull TextView sectionTile) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.sectionContainer = sectionContainer;
    this.sectionImage = sectionImage;
    this.sectionTile = sectionTile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRubrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the returned view is the CardView root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_rubros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRubrosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken by cast from the root rather than looked up, so it has no id check and cannot cause
      // the missing-view exception.
      CardView sectionContainer = (CardView) rootView;

      id = R.id.sectionImage;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      id = R.id.sectionTile;
      TextView sectionTile = ViewBindings.findChildViewById(rootView, id);
      if (sectionTile == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException if the root is not a CardView.
      return new ItemRubrosBinding((CardView) rootView, cardView, sectionContainer, sectionImage,
          sectionTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

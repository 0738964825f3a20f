/*
 * Gives typed access to the twelve views of the item_rubros_shimmer layout, whose root is a
 * ConstraintLayout. The views come in three numbered sets, each a MaterialCardView, a CardView, an
 * ImageView and a TextView with suffixes 1 to 3. bind looks them up by id grouped by kind rather
 * than by set. It throws naming the first one missing, so a returned binding never holds a null
 * field. The inflate overloads build the tree and defer to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Unlike ItemRubrosBinding, the CardView containers here are children found by id, not the root
 * itself.
 */
public final class ItemRubrosShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Suffixes 1 to 3 mark the three sets; each field is a separate required view with its own id.
   */
  @NonNull
  public final MaterialCardView cardView1;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final CardView sectionContainer1;

  @NonNull
  public final CardView sectionContainer2;

  @NonNull
  public final CardView sectionContainer3;

  @NonNull
  public final ImageView sectionImage1;

  @NonNull
  public final ImageView sectionImage2;

  @NonNull
  public final ImageView sectionImage3;

  @NonNull
  public final TextView sectionTile1;

  @NonNull
  public final TextView sectionTile2;

  @NonNull
  public final TextView sectionTile3;

  /**
   * Private; the argument order mirrors the lookup order in bind: all cards, then the
   * sectionContainer, sectionImage and sectionTile views.
   */
  private ItemRubrosShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView1, @NonNull MaterialCardView cardView2,
      @NonNull MaterialCardView cardView3, @NonNull CardView sectionContainer1,
      @NonNull CardView sectionContainer2, @NonNull CardView sectionContainer3,
      @NonNull ImageView sectionImage1, @NonNull ImageView sectionImage2,
      @NonNull ImageView sectionImage3, @NonNull TextView sectionTile1,
      @NonNull TextView sectionTile2, @NonNull TextView sectionTile3) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.sectionContainer1 = sectionContainer1;
    this.sectionContainer2 = sectionContainer2;
    this.sectionContainer3 = sectionContainer3;
    this.sectionImage1 = sectionImage1;
    this.sectionImage2 = sectionImage2;
    this.sectionImage3 = sectionImage3;
    this.sectionTile1 = sectionTile1;
    this.sectionTile2 = sectionTile2;
    this.sectionTile3 = sectionTile3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubrosShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRubrosShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root; the optional attach below adds
    // it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_rubros_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRubrosShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run kind by kind. If both sectionImage2 and sectionTile1 are missing, the message
    // names sectionImage2, because all images are checked before any tile.
    missingId: {
      id = R.id.cardView1;
      MaterialCardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      MaterialCardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.sectionContainer1;
      CardView sectionContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer1 == null) {
        break missingId;
      }

      id = R.id.sectionContainer2;
      CardView sectionContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer2 == null) {
        break missingId;
      }

      id = R.id.sectionContainer3;
      CardView sectionContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer3 == null) {
        break missingId;
      }

      id = R.id.sectionImage1;
      // A view with the right id that is not an ImageView fails this assignment with
      // ClassCastException rather than reaching the missing-view path.
      ImageView sectionImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage1 == null) {
        break missingId;
      }

      id = R.id.sectionImage2;
      ImageView sectionImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage2 == null) {
        break missingId;
      }

      id = R.id.sectionImage3;
      ImageView sectionImage3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage3 == null) {
        break missingId;
      }

      id = R.id.sectionTile1;
      TextView sectionTile1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTile1 == null) {
        break missingId;
      }

      id = R.id.sectionTile2;
      TextView sectionTile2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTile2 == null) {
        break missingId;
      }

      id = R.id.sectionTile3;
      TextView sectionTile3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTile3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all twelve lookups
      // succeeded.
      return new ItemRubrosShimmerBinding((ConstraintLayout) rootView, cardView1, cardView2,
          cardView3, sectionContainer1, sectionContainer2, sectionContainer3, sectionImage1,
          sectionImage2, sectionImage3, sectionTile1, sectionTile2, sectionTile3);
    }
    // id still holds the failed lookup's id here, for example R.id.cardView3 if only the third
    // card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

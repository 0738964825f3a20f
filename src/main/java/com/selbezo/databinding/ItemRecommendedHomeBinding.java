/*
 * Gives typed, non-null access to the views of the item_recommended_home layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up eight required child
 * views by id in a fixed order and wraps them together with the root. If any lookup fails, bind
 * throws before an instance exists, so a returned binding never holds a null field. The root view
 * must be a ConstraintLayout, because bind casts it to one.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.HaloStoryView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class ItemRecommendedHomeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final HaloStoryView halo;

  @NonNull
  public final ImageButton icFavoritoDetalle;

  @NonNull
  public final ProgressBar loadingFav;

  @NonNull
  public final ShapeableImageView photoImageView;

  @NonNull
  public final CardView recommendedCardView;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been found.
   */
  private ItemRecommendedHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerData, @NonNull HaloStoryView halo,
      @NonNull ImageButton icFavoritoDetalle, @NonNull ProgressBar loadingFav,
      @NonNull ShapeableImageView photoImageView, @NonNull CardView recommendedCardView,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.halo = halo;
    this.icFavoritoDetalle = icFavoritoDetalle;
    this.loadingFav = loadingFav;
    this.photoImageView = photoImageView;
    this.recommendedCardView = recommendedCardView;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent; the parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_recommended_home, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true or addView
    // cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and the block is
    // left, id names exactly that view.
    missingId: {
      id = R.id.container_data;
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.halo;
      HaloStoryView halo = ViewBindings.findChildViewById(rootView, id);
      if (halo == null) {
        break missingId;
      }

      id = R.id.ic_favorito_detalle;
      ImageButton icFavoritoDetalle = ViewBindings.findChildViewById(rootView, id);
      if (icFavoritoDetalle == null) {
        break missingId;
      }

      id = R.id.loading_fav;
      ProgressBar loadingFav = ViewBindings.findChildViewById(rootView, id);
      if (loadingFav == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ShapeableImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.recommendedCardView;
      CardView recommendedCardView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCardView == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose root is not a
      // ConstraintLayout, even after all eight lookups succeeded.
      return new ItemRecommendedHomeBinding((ConstraintLayout) rootView, containerData, halo,
          icFavoritoDetalle, loadingFav, photoImageView, recommendedCardView, textViewPrice,
          textViewTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing halo view yields a
    // message ending in id/halo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

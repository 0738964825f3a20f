/*
 * Binds the product story layout, whose ConstraintLayout root holds a card view, a gesture view
 * typed only as View, and an image. It also holds a favourite icon, a product image, an inner
 * ConstraintLayout, and name, description and price texts. inflate inflates the layout and passes
 * the root to bind, or the caller can call bind on an existing root. bind looks up the nine
 * children one after another and constructs the binding only when every one is found. Otherwise
 * the first missing id is reported in a NullPointerException.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class StoryProductTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final View gestureLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final TextView txtProductDescription;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  private StoryProductTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardProduct, @NonNull View gestureLayout, @NonNull ImageView image,
      @NonNull ImageView imgFavorite, @NonNull AppCompatImageView imgProduct,
      @NonNull ConstraintLayout layoutProduct, @NonNull TextView txtProductDescription,
      @NonNull TextView txtProductName, @NonNull TextView txtProductPrice) {
    this.rootView = rootView;
    this.cardProduct = cardProduct;
    this.gestureLayout = gestureLayout;
    this.image = image;
    this.imgFavorite = imgFavorite;
    this.imgProduct = imgProduct;
    this.layoutProduct = layoutProduct;
    this.txtProductDescription = txtProductDescription;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryProductTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // The lookups run in this fixed order, and each one leaves the block on failure. Only the
      // first missing child is therefore reported, even if several are absent.
      id = R.id.card_product;
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.gesture_layout;
      // gestureLayout is typed only as View, so a view of any class with this id is accepted.
      View gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_product;
      // Each lookup is typed by its target variable. A child with a matching id but an
      // incompatible class fails with ClassCastException rather than with the missing-view
      // exception.
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_product;
      // findChildViewById searches below the root, so this inner ConstraintLayout is a descendant
      // found by id, unlike the root itself.
      ConstraintLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.txt_product_description;
      TextView txtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescription == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed.
      return new StoryProductTypeBinding((ConstraintLayout) rootView, cardProduct, gestureLayout,
          image, imgFavorite, imgProduct, layoutProduct, txtProductDescription, txtProductName,
          txtProductPrice);
    }
    // Suppose card_product through img_favorite are found but img_product is not. Then id is
    // R.id.img_product here, and the remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

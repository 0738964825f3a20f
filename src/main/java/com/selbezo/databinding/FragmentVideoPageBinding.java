/*
 * Connects the fragment_video_page layout to typed fields. The inflate methods build the view tree
 * and pass its root to bind. bind looks up nine child views by id and gives them, with the root,
 * to the private constructor. Each view is kept in a final public field, so callers reach the
 * player, the product card and its text and image views without further lookups. If any required
 * id is absent, bind stops at the first one and throws a NullPointerException naming it, so a
 * binding object exists only when every view was found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentVideoPageBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts it to FrameLayout, so a root
   * of another type makes bind fail with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgMuteToggle;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView txtProductDescription;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private FragmentVideoPageBinding(@NonNull FrameLayout rootView, @NonNull CardView cardProduct,
      @NonNull ImageView imgFavorite, @NonNull ImageView imgMuteToggle,
      @NonNull AppCompatImageView imgProduct, @NonNull ConstraintLayout layoutProduct,
      @NonNull PlayerView playerView, @NonNull TextView txtProductDescription,
      @NonNull TextView txtProductName, @NonNull TextView txtProductPrice) {
    this.rootView = rootView;
    this.cardProduct = cardProduct;
    this.imgFavorite = imgFavorite;
    this.imgMuteToggle = imgMuteToggle;
    this.imgProduct = imgProduct;
    this.layoutProduct = layoutProduct;
    this.playerView = playerView;
    this.txtProductDescription = txtProductDescription;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout params for the
    // root. Attaching is then done by hand, because inflating with true would return the parent,
    // and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_video_page, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first missing view. For example, if card_product is found but img_favorite is
    // not, the block is left there and the message names img_favorite.
    missingId: {
      id = R.id.card_product;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches.
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_mute_toggle;
      ImageView imgMuteToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgMuteToggle == null) {
        break missingId;
      }

      id = R.id.img_product;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_product;
      ConstraintLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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

      // Reached only when all nine lookups returned views.
      return new FragmentVideoPageBinding((FrameLayout) rootView, cardProduct, imgFavorite,
          imgMuteToggle, imgProduct, layoutProduct, playerView, txtProductDescription,
          txtProductName, txtProductPrice);
    }
    // getResourceName gives the full package:type/entry form of the id, which is appended to the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

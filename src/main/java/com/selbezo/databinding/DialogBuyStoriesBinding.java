/*
 * Binds the dialog_buy_stories layout, rooted at a NestedScrollView, to three fields: a
 * MaterialButton, an AppCompatImageView held as btnClose, and an ImageView. Either inflate
 * overload produces the view and hands it to bind. bind looks up btn_buy, btn_close and
 * img_background under the root in that order, and it builds the binding only if all three are
 * found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBuyStoriesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ImageView imgBackground;

  private DialogBuyStoriesBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnBuy,
      @NonNull AppCompatImageView btnClose, @NonNull ImageView imgBackground) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.imgBackground = imgBackground;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the NestedScrollView root itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyStoriesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // If btn_buy is found but btn_close is not, id equals R.id.btn_close at the break and
    // img_background is never looked up.
    missingId: {
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all three lookups succeed, so a root of
      // another class throws ClassCastException rather than the missing-view exception.
      return new DialogBuyStoriesBinding((NestedScrollView) rootView, btnBuy, btnClose,
          imgBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

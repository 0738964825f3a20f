/*
 * Inflates the item_photo_detail layout and binds its two image views, an AppCompatImageView and a
 * plain ImageView, under a ConstraintLayout root. bind checks both before construction and throws
 * naming the first one absent, so a returned binding always holds non-null views.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDetail;

  @NonNull
  public final ImageView imageViewPlayOverlay;

  private ItemPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewDetail, @NonNull ImageView imageViewPlayOverlay) {
    this.rootView = rootView;
    this.imageViewDetail = imageViewDetail;
    this.imageViewPlayOverlay = imageViewPlayOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. The view is attached by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The two lookups run in order. If imageViewDetail is absent, the break fires there and
    // imageViewPlayOverlay is never looked up.
    missingId: {
      id = R.id.imageViewDetail;
      AppCompatImageView imageViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDetail == null) {
        break missingId;
      }

      id = R.id.imageViewPlayOverlay;
      ImageView imageViewPlayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayOverlay == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when bind is handed a root of
      // another type.
      return new ItemPhotoDetailBinding((ConstraintLayout) rootView, imageViewDetail,
          imageViewPlayOverlay);
    }
    // Only reached through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seller story layout, a ConstraintLayout root holding a gesture view and an image view,
 * to two public fields. inflate inflates the layout and delegates to bind. bind finds the gesture
 * view and then the image by id, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class StorySellerTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gestureLayout;

  @NonNull
  public final ImageView image;

  private StorySellerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gestureLayout, @NonNull ImageView image) {
    this.rootView = rootView;
    this.gestureLayout = gestureLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorySellerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorySellerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_seller_type, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added only after
    // inflation, so the returned root stays the layout's own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorySellerTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.gesture_layout;
      // gesture_layout is checked before image, so when both are missing the error names
      // gesture_layout.
      View gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have succeeded.
      return new StorySellerTypeBinding((ConstraintLayout) rootView, gestureLayout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

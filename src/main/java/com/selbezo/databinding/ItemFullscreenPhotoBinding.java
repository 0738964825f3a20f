/*
 * Wraps the item_fullscreen_photo layout, a ConstraintLayout root with one ShapeableImageView, in
 * typed fields. inflate builds the view tree and delegates to bind, which checks the single
 * required child and either returns the binding or throws naming the missing id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFullscreenPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewPhoto;

  private ItemFullscreenPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewPhoto) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fullscreen_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullscreenPhotoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewPhoto;
      // The result is cast to ShapeableImageView at this assignment, so a view with this id but
      // another type throws ClassCastException instead of taking the break.
      ShapeableImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      // rootView itself is never searched; it must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ItemFullscreenPhotoBinding((ConstraintLayout) rootView, imageViewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

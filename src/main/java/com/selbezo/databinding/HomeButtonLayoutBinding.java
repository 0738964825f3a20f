/*
 * Binds home_button_layout with plain view binding, which has no variables and no rebind passes.
 * inflate inflates the layout and hands its root to bind. bind looks up the three child views by
 * id and keeps them, with the root, in final fields. Any view that is missing makes bind throw
 * before a binding exists.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Binds home_button_layout: an icon over a rounded highlight, with a title below.
 */
public final class HomeButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundRounded;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private HomeButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundRounded,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundRounded = backgroundRounded;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view and the root is added by hand. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and reports the first missing id.
   */
  @NonNull
  public static HomeButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block, and id still holds the id that was not
    // found. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.background_rounded;
      View backgroundRounded = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRounded == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeButtonLayoutBinding((ConstraintLayout) rootView, backgroundRounded, image, title);
    }
    // Example: if the image view is absent, id is R.id.image and the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

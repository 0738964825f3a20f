/*
 * Wraps the item_foto_carrousel_comprador layout, whose root is a single SquaredImageView. bind
 * does no id lookups: the root is the image, so image and getRoot refer to the same object.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;
import com.selbezo.utils.SquaredImageView;

public final class ItemFotoCarrouselCompradorBinding implements ViewBinding {
  @NonNull
  private final SquaredImageView rootView;

  @NonNull
  public final SquaredImageView image;

  private ItemFotoCarrouselCompradorBinding(@NonNull SquaredImageView rootView,
      @NonNull SquaredImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SquaredImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFotoCarrouselCompradorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFotoCarrouselCompradorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foto_carrousel_comprador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFotoCarrouselCompradorBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-id checks of the other bindings. A null view
    // gives a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the passed view is not a SquaredImageView. Both fields
    // then receive this one view.
    SquaredImageView image = (SquaredImageView) rootView;

    return new ItemFotoCarrouselCompradorBinding((SquaredImageView) rootView, image);
  }
}

/*
 * Gives typed access to seven placeholder views inside a ScrollView root: an image, a title, a
 * price, three description lines and a button slot. The inflate methods build the layout detached,
 * add it to the parent if asked, and call bind. bind finds each view by ID in a fixed order and
 * throws on the first one missing. The fields are plain Views, so callers can change only generic
 * properties such as visibility without casting.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class SkeletonDetalleProductoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View skeletonButton;

  @NonNull
  public final View skeletonDescription1;

  @NonNull
  public final View skeletonDescription2;

  @NonNull
  public final View skeletonDescription3;

  @NonNull
  public final View skeletonImage;

  @NonNull
  public final View skeletonPrice;

  @NonNull
  public final View skeletonTitle;

  private SkeletonDetalleProductoBinding(@NonNull ScrollView rootView, @NonNull View skeletonButton,
      @NonNull View skeletonDescription1, @NonNull View skeletonDescription2,
      @NonNull View skeletonDescription3, @NonNull View skeletonImage, @NonNull View skeletonPrice,
      @NonNull View skeletonTitle) {
    this.rootView = rootView;
    this.skeletonButton = skeletonButton;
    this.skeletonDescription1 = skeletonDescription1;
    this.skeletonDescription2 = skeletonDescription2;
    this.skeletonDescription3 = skeletonDescription3;
    this.skeletonImage = skeletonImage;
    this.skeletonPrice = skeletonPrice;
    this.skeletonTitle = skeletonTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonDetalleProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonDetalleProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root itself, so bind receives the ScrollView rather than
    // the parent.
    View root = inflater.inflate(R.layout.skeleton_detalle_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonDetalleProductoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing. For example, if both
    // skeleton_button and skeleton_title are absent, the error names skeleton_button because it is
    // checked first.
    missingId: {
      id = R.id.skeleton_button;
      View skeletonButton = ViewBindings.findChildViewById(rootView, id);
      if (skeletonButton == null) {
        break missingId;
      }

      id = R.id.skeleton_description_1;
      View skeletonDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDescription1 == null) {
        break missingId;
      }

      id = R.id.skeleton_description_2;
      View skeletonDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDescription2 == null) {
        break missingId;
      }

      id = R.id.skeleton_description_3;
      View skeletonDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDescription3 == null) {
        break missingId;
      }

      id = R.id.skeleton_image;
      View skeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImage == null) {
        break missingId;
      }

      id = R.id.skeleton_price;
      View skeletonPrice = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPrice == null) {
        break missingId;
      }

      id = R.id.skeleton_title;
      View skeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ScrollView, this cast throws ClassCastException even though
      // every child was found.
      return new SkeletonDetalleProductoBinding((ScrollView) rootView, skeletonButton,
          skeletonDescription1, skeletonDescription2, skeletonDescription3, skeletonImage,
          skeletonPrice, skeletonTitle);
    }
    // For example, a missing skeleton_price gives "Missing required view with ID:
    // com.selbezo:id/skeleton_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the marker_gallery_redesign layout and exposes its RelativeLayout root and
 * nine descendant views as typed fields: three LinearLayoutCompat containers, three image views
 * and three text views. Both inflate overloads funnel into bind, which checks the ids in a fixed
 * order and either returns a complete binding or throws for the first id it cannot find. The
 * container field and getRoot hand back the same object, because the layout root is itself exposed
 * as container. MarkerGalleryRedesignSelectedBinding has the same fields with the same names and
 * types, but the two share no type beyond ViewBinding.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class MarkerGalleryRedesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one root, so changes made through either
   * reference reach the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat firstBackground;

  @NonNull
  public final ImageView firstBackgroundImage;

  @NonNull
  public final TextView firstBackgroundPrice;

  @NonNull
  public final LinearLayoutCompat frontButton;

  @NonNull
  public final ImageView multiMarkerLogo;

  @NonNull
  public final TextView multiMarkerPrice;

  @NonNull
  public final LinearLayoutCompat secondBackground;

  @NonNull
  public final ImageView secondBackgroundImage;

  @NonNull
  public final TextView secondBackgroundPrice;

  private MarkerGalleryRedesignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayoutCompat firstBackground,
      @NonNull ImageView firstBackgroundImage, @NonNull TextView firstBackgroundPrice,
      @NonNull LinearLayoutCompat frontButton, @NonNull ImageView multiMarkerLogo,
      @NonNull TextView multiMarkerPrice, @NonNull LinearLayoutCompat secondBackground,
      @NonNull ImageView secondBackgroundImage, @NonNull TextView secondBackgroundPrice) {
    this.rootView = rootView;
    this.container = container;
    this.firstBackground = firstBackground;
    this.firstBackgroundImage = firstBackgroundImage;
    this.firstBackgroundPrice = firstBackgroundPrice;
    this.frontButton = frontButton;
    this.multiMarkerLogo = multiMarkerLogo;
    this.multiMarkerPrice = multiMarkerPrice;
    this.secondBackground = secondBackground;
    this.secondBackgroundImage = secondBackgroundImage;
    this.secondBackgroundPrice = secondBackgroundPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerGalleryRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout params declared on the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerGalleryRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and attaching
    // happens through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_gallery_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerGalleryRedesignBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The root doubles as the container field; this cast runs before any lookup, so a root that
      // is not a RelativeLayout throws ClassCastException even if every child exists.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in the order of the fields; if first_background and front_button are both
      // absent, id still holds first_background when control breaks out, so the error names only
      // that one.
      id = R.id.first_background;
      LinearLayoutCompat firstBackground = ViewBindings.findChildViewById(rootView, id);
      if (firstBackground == null) {
        break missingId;
      }

      id = R.id.first_background_image;
      ImageView firstBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (firstBackgroundImage == null) {
        break missingId;
      }

      id = R.id.first_background_price;
      TextView firstBackgroundPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstBackgroundPrice == null) {
        break missingId;
      }

      id = R.id.front_button;
      LinearLayoutCompat frontButton = ViewBindings.findChildViewById(rootView, id);
      if (frontButton == null) {
        break missingId;
      }

      id = R.id.multi_marker_logo;
      ImageView multiMarkerLogo = ViewBindings.findChildViewById(rootView, id);
      if (multiMarkerLogo == null) {
        break missingId;
      }

      id = R.id.multi_marker_price;
      TextView multiMarkerPrice = ViewBindings.findChildViewById(rootView, id);
      if (multiMarkerPrice == null) {
        break missingId;
      }

      id = R.id.second_background;
      LinearLayoutCompat secondBackground = ViewBindings.findChildViewById(rootView, id);
      if (secondBackground == null) {
        break missingId;
      }

      id = R.id.second_background_image;
      ImageView secondBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (secondBackgroundImage == null) {
        break missingId;
      }

      id = R.id.second_background_price;
      TextView secondBackgroundPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondBackgroundPrice == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups found a view, so every field of the new binding
      // is non-null.
      return new MarkerGalleryRedesignBinding((RelativeLayout) rootView, container, firstBackground,
          firstBackgroundImage, firstBackgroundPrice, frontButton, multiMarkerLogo,
          multiMarkerPrice, secondBackground, secondBackgroundImage, secondBackgroundPrice);
    }
    // id holds the last value assigned before the break, which is the first id not found;
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

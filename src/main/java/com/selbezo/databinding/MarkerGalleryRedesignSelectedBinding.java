/*
 * Inflates or wraps the marker_gallery_redesign_selected layout and exposes its RelativeLayout
 * root and nine descendant views as typed fields. The field set, types and lookup order are the
 * same as in MarkerGalleryRedesignBinding; only the inflated layout differs. Both inflate
 * overloads end in bind, which checks the children one after another and either returns a binding
 * with every field set or throws for the first absent id. The container field is the root itself,
 * so getRoot and container return one object.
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

public final class MarkerGalleryRedesignSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view here, the same reference rootView holds.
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

  private MarkerGalleryRedesignSelectedBinding(@NonNull RelativeLayout rootView,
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
  public static MarkerGalleryRedesignSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment, so layout params declared on the XML root
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerGalleryRedesignSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params since the flag is always false; attaching
    // goes through addView, which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.marker_gallery_redesign_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerGalleryRedesignSelectedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Casting the root first means a root of another type throws ClassCastException before any
      // child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // Each assignment to id comes right before its lookup, so at a break id names the child that
      // was not found; with first_background_image absent, the message names
      // first_background_image.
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

      // Only reached with all nine children found; the root is passed twice, once as rootView and
      // once as container.
      return new MarkerGalleryRedesignSelectedBinding((RelativeLayout) rootView, container,
          firstBackground, firstBackgroundImage, firstBackgroundPrice, frontButton,
          multiMarkerLogo, multiMarkerPrice, secondBackground, secondBackgroundImage,
          secondBackgroundPrice);
    }
    // getResourceName converts the numeric id kept from the failed lookup into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

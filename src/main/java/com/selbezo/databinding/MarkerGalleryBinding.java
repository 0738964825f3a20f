/*
 * Binds the marker_gallery layout, a RelativeLayout holding a single Button, to typed fields.
 * inflate builds the view and hands it to bind, which finds the Button by id or throws with the
 * id's resource name.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class MarkerGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button markerPrice;

  private MarkerGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Button markerPrice) {
    this.rootView = rootView;
    this.markerPrice = markerPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the marker root itself; adding it to
    // parent is done separately and only on request.
    View root = inflater.inflate(R.layout.marker_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.marker_price;
      Button markerPrice = ViewBindings.findChildViewById(rootView, id);
      if (markerPrice == null) {
        break missingId;
      }

      // Requires the bound view to be a RelativeLayout; any other type throws ClassCastException.
      return new MarkerGalleryBinding((RelativeLayout) rootView, markerPrice);
    }
    // Only reached through the break, when marker_price is absent from the hierarchy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the marker_price layout and exposes its RelativeLayout root and the
 * marker_price child, throwing from bind if that child is absent.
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

public final class MarkerPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Button here, while other bindings type their marker_price child as TextView; each
   * binding searches only its own root, so the shared id name does not clash.
   */
  @NonNull
  public final Button markerPrice;

  private MarkerPriceBinding(@NonNull RelativeLayout rootView, @NonNull Button markerPrice) {
    this.rootView = rootView;
    this.markerPrice = markerPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so root layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.marker_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPriceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.marker_price;
      Button markerPrice = ViewBindings.findChildViewById(rootView, id);
      if (markerPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new MarkerPriceBinding((RelativeLayout) rootView, markerPrice);
    }
    // Only one id is checked, so the message always names marker_price when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the marker_gallery_article layout and exposes its root plus one text view and
 * two image views as typed fields. Both inflate overloads end in bind, and callers who already
 * hold the view tree can call bind directly. bind looks each child up once, so the fields are
 * fixed references into that one view tree. A root that is not a ConstraintLayout, or a tree
 * lacking any of the three ids, makes bind throw instead of returning a partial binding.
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

public final class MarkerGalleryArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markerPrice;

  @NonNull
  public final ImageView marketLogo;

  @NonNull
  public final ImageView marketPlus;

  private MarkerGalleryArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView markerPrice, @NonNull ImageView marketLogo, @NonNull ImageView marketPlus) {
    this.rootView = rootView;
    this.markerPrice = markerPrice;
    this.marketLogo = marketLogo;
    this.marketPlus = marketPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerGalleryArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params declared on the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerGalleryArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false keeps the inflater from attaching, while a non-null parent still
    // supplies layout params; attaching is left to addView below, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.marker_gallery_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerGalleryArticleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.marker_price;
      TextView markerPrice = ViewBindings.findChildViewById(rootView, id);
      if (markerPrice == null) {
        break missingId;
      }

      id = R.id.market_logo;
      ImageView marketLogo = ViewBindings.findChildViewById(rootView, id);
      if (marketLogo == null) {
        break missingId;
      }

      id = R.id.market_plus;
      ImageView marketPlus = ViewBindings.findChildViewById(rootView, id);
      if (marketPlus == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MarkerGalleryArticleBinding((ConstraintLayout) rootView, markerPrice, marketLogo,
          marketPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

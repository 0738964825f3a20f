/*
 * Inflates or wraps the marker_logo_article_redesign_selected layout and exposes its
 * ConstraintLayout root, one LinearLayout, one text view and one image view as typed fields. Its
 * fields, types and lookup order are the same as in MarkerLogoArticleRedesignBinding; only the
 * inflated layout differs. Both inflate overloads end in bind, which returns a binding only if all
 * three children exist and otherwise throws naming the first absent one.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class MarkerLogoArticleRedesignSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView markerPrice;

  @NonNull
  public final ImageView marketLogo;

  private MarkerLogoArticleRedesignSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView markerPrice,
      @NonNull ImageView marketLogo) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.markerPrice = markerPrice;
    this.marketLogo = marketLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLogoArticleRedesignSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout params declared on the XML root are not applied to
    // the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLogoArticleRedesignSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when non-null, only supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.marker_logo_article_redesign_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLogoArticleRedesignSelectedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Children are checked in the order linearLayout, marker_price, market_logo, and the first
      // one absent ends the search.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      // Only reached when all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new MarkerLogoArticleRedesignSelectedBinding((ConstraintLayout) rootView, linearLayout,
          markerPrice, marketLogo);
    }
    // The id kept from the failed lookup is turned into a resource name so the exception says
    // which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

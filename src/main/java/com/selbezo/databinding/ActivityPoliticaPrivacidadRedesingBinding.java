/*
 * Binds the views of the activity_politica_privacidad_redesing layout. inflate builds the tree,
 * and bind looks up, in order, the close button, the included header, the shimmer layout and the
 * WebView. The header is wrapped in its own HeaderRedesignBinding rather than kept as a raw view.
 * An instance exists only when all four ids resolve; otherwise bind throws a NullPointerException
 * naming the first id that was missing.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityPoliticaPrivacidadRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final HeaderRedesignBinding headerRedesign;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final WebView webview;

  private ActivityPoliticaPrivacidadRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton close, @NonNull HeaderRedesignBinding headerRedesign,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.close = close;
    this.headerRedesign = headerRedesign;
    this.shimmerLayout = shimmerLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoliticaPrivacidadRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoliticaPrivacidadRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_politica_privacidad_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoliticaPrivacidadRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.headerRedesign;
      // Kept as a plain View and converted after the null check; the nested bind runs before
      // shimmer_layout and webview are looked up.
      View headerRedesign = ViewBindings.findChildViewById(rootView, id);
      if (headerRedesign == null) {
        break missingId;
      }
      HeaderRedesignBinding binding_headerRedesign = HeaderRedesignBinding.bind(headerRedesign);

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after all four lookups, so a root of another
      // class throws ClassCastException.
      return new ActivityPoliticaPrivacidadRedesingBinding((ConstraintLayout) rootView, close,
          binding_headerRedesign, shimmerLayout, webview);
    }
    // id holds the first failed lookup: with both shimmer_layout and webview absent, the message
    // names shimmer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

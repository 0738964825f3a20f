/*
 * Wraps the FAQ layout's views in typed public fields: a LinearLayout root, a back image, a
 * RelativeLayout toolbar, a title TextView and a WebView. Both inflate overloads create the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * throws if any is absent. The constructor is private and only bind calls it, so every instance
 * holds four non-null child views plus the root.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final RelativeLayout myToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webviewFaq;

  private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconAtras,
      @NonNull RelativeLayout myToolbar, @NonNull TextView toolbarTitle,
      @NonNull WebView webviewFaq) {
    this.rootView = rootView;
    this.iconAtras = iconAtras;
    this.myToolbar = myToolbar;
    this.toolbarTitle = toolbarTitle;
    this.webviewFaq = webviewFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, also when inflate has already added it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not parent, which
    // bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.icon_atras;
      ImageView iconAtras = ViewBindings.findChildViewById(rootView, id);
      if (iconAtras == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      RelativeLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview_faq;
      WebView webviewFaq = ViewBindings.findChildViewById(rootView, id);
      if (webviewFaq == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityFaqBinding((LinearLayout) rootView, iconAtras, myToolbar, toolbarTitle,
          webviewFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

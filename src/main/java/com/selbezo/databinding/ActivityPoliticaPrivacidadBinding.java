/*
 * Binds the activity_politica_privacidad layout to typed fields: a toolbar holding an icon and a
 * title, plus a WebView. inflate creates the tree and passes its root to bind. bind looks up the
 * four required views by id and builds the binding through the private constructor. A missing view
 * ends bind with a NullPointerException naming its id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityPoliticaPrivacidadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final RelativeLayout myToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private so that only bind creates instances, after all four lookups have returned non-null
   * views.
   */
  private ActivityPoliticaPrivacidadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconAtras, @NonNull RelativeLayout myToolbar,
      @NonNull TextView toolbarTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.iconAtras = iconAtras;
    this.myToolbar = myToolbar;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoliticaPrivacidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoliticaPrivacidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root and not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_politica_privacidad, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoliticaPrivacidadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order icon_atras, my_toolbar, toolbar_title, webview; if both
    // toolbar_title and webview are missing, only toolbar_title is reported.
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityPoliticaPrivacidadBinding((ConstraintLayout) rootView, iconAtras,
          myToolbar, toolbarTitle, webview);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

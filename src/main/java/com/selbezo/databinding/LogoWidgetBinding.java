/*
 * Binds the logo_widget layout: a LinearLayout root with two ImageViews, a CardView, an inner
 * LinearLayout and two Buttons. inflate passes the fresh hierarchy to bind, which looks up the six
 * children in a fixed order and keeps the id of the current lookup. The first miss aborts the
 * labeled block and the exception names that id, so a returned binding always has every field set.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class LogoWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView localLogo;

  @NonNull
  public final CardView localLogoCard;

  @NonNull
  public final LinearLayout localLogoContainer;

  @NonNull
  public final ImageView localLogoGenerico;

  @NonNull
  public final Button logoRemove;

  @NonNull
  public final Button logoUpload;

  /**
   * Only called from bind, after every lookup has succeeded.
   */
  private LogoWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView localLogo,
      @NonNull CardView localLogoCard, @NonNull LinearLayout localLogoContainer,
      @NonNull ImageView localLogoGenerico, @NonNull Button logoRemove,
      @NonNull Button logoUpload) {
    this.rootView = rootView;
    this.localLogo = localLogo;
    this.localLogoCard = localLogoCard;
    this.localLogoContainer = localLogoContainer;
    this.localLogoGenerico = localLogoGenerico;
    this.logoRemove = logoRemove;
    this.logoUpload = logoUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned view is the widget's own root; the conditional
    // addView below attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.logo_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; id is overwritten before each one, so after a
      // break it still identifies the view that was not found.
      id = R.id.localLogo;
      ImageView localLogo = ViewBindings.findChildViewById(rootView, id);
      if (localLogo == null) {
        break missingId;
      }

      id = R.id.localLogoCard;
      CardView localLogoCard = ViewBindings.findChildViewById(rootView, id);
      if (localLogoCard == null) {
        break missingId;
      }

      id = R.id.localLogoContainer;
      LinearLayout localLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (localLogoContainer == null) {
        break missingId;
      }

      id = R.id.localLogoGenerico;
      ImageView localLogoGenerico = ViewBindings.findChildViewById(rootView, id);
      if (localLogoGenerico == null) {
        break missingId;
      }

      id = R.id.logo_remove;
      Button logoRemove = ViewBindings.findChildViewById(rootView, id);
      if (logoRemove == null) {
        break missingId;
      }

      id = R.id.logo_upload;
      Button logoUpload = ViewBindings.findChildViewById(rootView, id);
      if (logoUpload == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last check; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new LogoWidgetBinding((LinearLayout) rootView, localLogo, localLogoCard,
          localLogoContainer, localLogoGenerico, logoRemove, logoUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the layout_fancy_view_app_bar layout, whose RelativeLayout root must
 * contain a TextView with id fancyViewText. inflate inflates the layout, adds it to the parent
 * only when asked, and hands the root to bind. bind builds the object only if that one child is
 * found, so fancyViewText is never null.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class LayoutFancyViewAppBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fancyViewText;

  private LayoutFancyViewAppBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fancyViewText) {
    this.rootView = rootView;
    this.fancyViewText = fancyViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFancyViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFancyViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root rather than the parent, which
    // bind needs. A non-null parent is still required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fancy_view_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFancyViewAppBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // fancyViewText.
    missingId: {
      id = R.id.fancyViewText;
      TextView fancyViewText = ViewBindings.findChildViewById(rootView, id);
      if (fancyViewText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutFancyViewAppBarBinding((RelativeLayout) rootView, fancyViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

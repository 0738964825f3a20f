/*
 * Gives typed access to the layout_fancy_view_centered layout, whose RelativeLayout root holds
 * TextViews fancyViewHelp and fancyViewText and a Button saltarFancyView. Either inflate overload
 * inflates the layout, attaches it to a parent only on request, and delegates to bind. bind looks
 * up the three children in order and builds the object only when all are present, so every field
 * is non-null once an instance exists.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class LayoutFancyViewCenteredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fancyViewHelp;

  @NonNull
  public final TextView fancyViewText;

  @NonNull
  public final Button saltarFancyView;

  private LayoutFancyViewCenteredBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fancyViewHelp, @NonNull TextView fancyViewText,
      @NonNull Button saltarFancyView) {
    this.rootView = rootView;
    this.fancyViewHelp = fancyViewHelp;
    this.fancyViewText = fancyViewText;
    this.saltarFancyView = saltarFancyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFancyViewCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFancyViewCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater returns the layout root rather than the
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.layout_fancy_view_centered, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFancyViewCenteredBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null from any lookup leaves the labeled block early and skips the constructor. id then
    // identifies the view that was not found.
    missingId: {
      id = R.id.fancyViewHelp;
      TextView fancyViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (fancyViewHelp == null) {
        break missingId;
      }

      id = R.id.fancyViewText;
      TextView fancyViewText = ViewBindings.findChildViewById(rootView, id);
      if (fancyViewText == null) {
        break missingId;
      }

      id = R.id.saltarFancyView;
      Button saltarFancyView = ViewBindings.findChildViewById(rootView, id);
      if (saltarFancyView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new LayoutFancyViewCenteredBinding((RelativeLayout) rootView, fancyViewHelp,
          fancyViewText, saltarFancyView);
    }
    // Example: if saltarFancyView is absent, id is R.id.saltarFancyView, and the message ends with
    // a name in package:type/entry form whose entry is saltarFancyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the layout_fancy_view_medium_bottom layout, which needs TextViews
 * fancyViewHelp and fancyViewText and a Button saltarFancyView under a RelativeLayout root.
 * Callers get a binding from inflate, which inflates the layout, optionally adds it to a parent
 * and calls bind, or from bind directly on an existing root. bind checks the three ids in a fixed
 * order and constructs the object only when every one is found, so the public fields are always
 * non-null.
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

public final class LayoutFancyViewMediumBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fancyViewHelp;

  @NonNull
  public final TextView fancyViewText;

  @NonNull
  public final Button saltarFancyView;

  /**
   * Only bind reaches this constructor, after all three lookups have returned non-null views.
   */
  private LayoutFancyViewMediumBottomBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFancyViewMediumBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached, and its layout params must be
    // supplied by whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFancyViewMediumBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_fancy_view_medium_bottom, parent, false);
    // parent must be non-null here. Passing true with no parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFancyViewMediumBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each missing view breaks out of this labeled block to the error path, and id still holds the
    // id that failed.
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

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new LayoutFancyViewMediumBottomBinding((RelativeLayout) rootView, fancyViewHelp,
          fancyViewText, saltarFancyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the failure by throwing means callers never get a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

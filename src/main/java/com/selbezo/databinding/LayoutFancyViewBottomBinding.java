/*
 * Gives typed access to the layout_fancy_view_bottom layout, which must contain fancyViewHelp and
 * fancyViewText as TextViews and saltarFancyView as a Button under a RelativeLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind may also be called on a
 * root inflated elsewhere. bind builds the object only after all three lookups succeed, so no
 * public field is ever null.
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

public final class LayoutFancyViewBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fancyViewHelp;

  @NonNull
  public final TextView fancyViewText;

  @NonNull
  public final Button saltarFancyView;

  private LayoutFancyViewBottomBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFancyViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFancyViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the inflated root itself. When
    // attachToParent is true, the root is then added with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fancy_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFancyViewBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in field order, so when more than one view is absent, the message names the
    // earliest one. For example, with both fancyViewHelp and saltarFancyView missing, only
    // fancyViewHelp is reported.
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

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutFancyViewBottomBinding((RelativeLayout) rootView, fancyViewHelp,
          fancyViewText, saltarFancyView);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

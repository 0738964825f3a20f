/*
 * Gives typed access to the layout_fancy_view layout: two TextViews, fancyViewHelp and
 * fancyViewText, and a Button, saltarFancyView, under a RelativeLayout root. Callers inflate
 * through either inflate overload, which ends in bind, or call bind on a root they already hold.
 * bind checks the three ids in that order and throws on the first one that is absent, so a
 * returned binding always has all three views set.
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

public final class LayoutFancyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fancyViewHelp;

  @NonNull
  public final TextView fancyViewText;

  /**
   * Declared as Button, so the layout entry saltarFancyView must be a Button or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Button saltarFancyView;

  private LayoutFancyViewBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFancyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFancyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens separately below,
    // so the inflater returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_fancy_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFancyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried. For example, if fancyViewHelp is found but fancyViewText is not,
    // the break leaves id equal to R.id.fancyViewText for the message below.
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

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LayoutFancyViewBinding((RelativeLayout) rootView, fancyViewHelp, fancyViewText,
          saltarFancyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

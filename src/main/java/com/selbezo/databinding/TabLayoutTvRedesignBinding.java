/*
 * Wraps the tab_layout_tv_redesign layout, whose root is itself a single TextView, so text1 and
 * the root are the same view. inflate builds that view and passes it to bind, which casts it and
 * stores it in both fields.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class TabLayoutTvRedesignBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TabLayoutTvRedesignBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutTvRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutTvRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then attaches with addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_layout_tv_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutTvRedesignBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no child lookup, so a root that is not a TextView throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new TabLayoutTvRedesignBinding((TextView) rootView, text1);
  }
}

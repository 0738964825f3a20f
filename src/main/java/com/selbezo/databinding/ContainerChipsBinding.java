/*
 * Wraps the container_chips layout, whose root is itself a FlexboxLayout, so this binding needs no
 * child lookups. The rootView and containerChips fields refer to the same view object.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ContainerChipsBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout containerChips;

  private ContainerChipsBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout containerChips) {
    this.rootView = rootView;
    this.containerChips = containerChips;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerChipsBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, the only failure checked here is a null root, reported
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the container, so the same reference is cast and passed as both constructor
    // arguments. A root of another type throws ClassCastException.
    FlexboxLayout containerChips = (FlexboxLayout) rootView;

    return new ContainerChipsBinding((FlexboxLayout) rootView, containerChips);
  }
}

/*
 * Gives typed access to the popup_layout layout, whose root LinearLayout is itself the container
 * the binding exposes. Unlike the other bindings here, it does no id lookups: bind checks the root
 * for null and stores it twice.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because the layout's root is this container.
   */
  @NonNull
  public final LinearLayout containerWhatsapps;

  private PopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerWhatsapps) {
    this.rootView = rootView;
    this.containerWhatsapps = containerWhatsapps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the root is added by hand on
    // the next line, and a null parent fails there.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once with the parameter name, before the casts
    // below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to find, so the root is cast and reused as the container; a root that is
    // not a LinearLayout throws ClassCastException.
    LinearLayout containerWhatsapps = (LinearLayout) rootView;

    return new PopupLayoutBinding((LinearLayout) rootView, containerWhatsapps);
  }
}

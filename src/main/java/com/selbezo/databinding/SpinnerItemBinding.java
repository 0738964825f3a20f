/*
 * Wraps a layout that is a single AppCompatTextView and exposes it both as the root and as
 * txtSpinnerItem. The inflate methods build it detached, add it to the parent if asked, and call
 * bind, which checks for null and casts.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtSpinnerItem;

  private SpinnerItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtSpinnerItem) {
    this.rootView = rootView;
    this.txtSpinnerItem = txtSpinnerItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A root of another type fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item text view itself, so rootView and txtSpinnerItem refer to the same
    // view.
    AppCompatTextView view = (AppCompatTextView) rootView;
    return new SpinnerItemBinding((AppCompatTextView) rootView, view);
  }
}

/*
 * Gives typed access to the delivery_spinner_item layout, whose root is an AppCompatTextView and
 * the only bound view. That view is exposed both through getRoot() and as txtSpinnerItem. bind
 * checks the root only for null and casts it, so a root of any other type throws
 * ClassCastException.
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

public final class DeliverySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtSpinnerItem;

  private DeliverySpinnerItemBinding(@NonNull AppCompatTextView rootView,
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
  public static DeliverySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delivery_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverySpinnerItemBinding bind(@NonNull View rootView) {
    // The cast below would let null through, so a null root is rejected here instead of being
    // stored in both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView txtSpinnerItem = (AppCompatTextView) rootView;

    return new DeliverySpinnerItemBinding((AppCompatTextView) rootView, txtSpinnerItem);
  }
}

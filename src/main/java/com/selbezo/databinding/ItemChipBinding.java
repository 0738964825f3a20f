/*
 * Binds a layout whose root is a single TextView. That same view serves as both the root and the
 * chip field, so no child lookup takes place and nothing can be reported missing.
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

public final class ItemChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chip;

  private ItemChipBinding(@NonNull TextView rootView, @NonNull TextView chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipBinding bind(@NonNull View rootView) {
    // This explicit check turns a null root into a NullPointerException with the message
    // "rootView", before either cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The chip is the root itself, so chip and getRoot() return the same object. A root that is
    // not a TextView throws a ClassCastException here.
    TextView chip = (TextView) rootView;

    return new ItemChipBinding((TextView) rootView, chip);
  }
}

/*
 * Gives typed access to the custom_bottom_sheet_ordenamiento_vendedor layout, whose root is itself
 * the only bound view, a RadioGroup. There are no child lookups, so bind fails only on a null root
 * or one that is not a RadioGroup. rootView and bottomSheetOrdenamientoVendedor end up holding the
 * same object.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class CustomBottomSheetOrdenamientoVendedorBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup bottomSheetOrdenamientoVendedor;

  private CustomBottomSheetOrdenamientoVendedorBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup bottomSheetOrdenamientoVendedor) {
    this.rootView = rootView;
    this.bottomSheetOrdenamientoVendedor = bottomSheetOrdenamientoVendedor;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetOrdenamientoVendedorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetOrdenamientoVendedorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is attached below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_ordenamiento_vendedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetOrdenamientoVendedorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // @NonNull fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another type throws ClassCastException here.
    RadioGroup bottomSheetOrdenamientoVendedor = (RadioGroup) rootView;

    return new CustomBottomSheetOrdenamientoVendedorBinding((RadioGroup) rootView,
        bottomSheetOrdenamientoVendedor);
  }
}

/*
 * Gives typed access to the custom_bottom_sheet_ordenamiento_vendedor_redesign layout, whose root
 * LinearLayout is the only bound view. bind checks the root for null and casts it, with no child
 * lookups. getRoot() and bottomSheetOrdenamientoVendedor therefore return the same object. Both
 * inflate methods end in that same bind call.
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

public final class CustomBottomSheetOrdenamientoVendedorRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout bottomSheetOrdenamientoVendedor;

  private CustomBottomSheetOrdenamientoVendedorRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetOrdenamientoVendedor) {
    this.rootView = rootView;
    this.bottomSheetOrdenamientoVendedor = bottomSheetOrdenamientoVendedor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetOrdenamientoVendedorRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetOrdenamientoVendedorRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. attachToRoot stays false so that the
    // root, not the parent, is returned, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_ordenamiento_vendedor_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetOrdenamientoVendedorRedesignBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so this check is what keeps null out of the
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout bottomSheetOrdenamientoVendedor = (LinearLayout) rootView;

    return new CustomBottomSheetOrdenamientoVendedorRedesignBinding((LinearLayout) rootView,
        bottomSheetOrdenamientoVendedor);
  }
}

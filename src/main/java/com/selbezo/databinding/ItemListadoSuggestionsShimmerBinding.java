/*
 * Wraps an inflated suggestions shimmer row whose only bound view is its LinearLayout root.
 * inflate creates the row from its layout resource, and bind wraps it without looking up any child
 * ids.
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

public final class ItemListadoSuggestionsShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemListadoSuggestionsShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListadoSuggestionsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListadoSuggestionsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row itself is returned. The parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_listado_suggestions_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListadoSuggestionsShimmerBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check and the LinearLayout cast are the only checks.
    // A root of any other type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemListadoSuggestionsShimmerBinding((LinearLayout) rootView);
  }
}

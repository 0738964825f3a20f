/*
 * Wraps the item_oferta_vencido layout, binding only its root LinearLayout and no child views;
 * both inflate overloads end in bind.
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

public final class ItemOfertaVencidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOfertaVencidoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfertaVencidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfertaVencidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the view passed to bind is the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.item_oferta_vencido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfertaVencidoBinding bind(@NonNull View rootView) {
    // The explicit check is needed because bind does no lookups that would touch rootView; without
    // it a null would pass the cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemOfertaVencidoBinding((LinearLayout) rootView);
  }
}

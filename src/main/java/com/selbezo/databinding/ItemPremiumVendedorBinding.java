/*
 * Gives typed access to item_premium_vendedor, a RelativeLayout root holding one ImageView. The
 * inflate overloads build the tree and pass its root to bind, which fails if the image id is not
 * found and otherwise returns the wrapper.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemPremiumVendedorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagenPremiumVendedor;

  private ItemPremiumVendedorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagenPremiumVendedor) {
    this.rootView = rootView;
    this.imagenPremiumVendedor = imagenPremiumVendedor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_premium_vendedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumVendedorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, any break means imagen_premium_vendedor was not found, and the message
    // names it.
    missingId: {
      id = R.id.imagen_premium_vendedor;
      ImageView imagenPremiumVendedor = ViewBindings.findChildViewById(rootView, id);
      if (imagenPremiumVendedor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemPremiumVendedorBinding((RelativeLayout) rootView, imagenPremiumVendedor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to item_producto_redesing_loading, a CardView root containing a
 * ConstraintLayout with id Cn. Inflate builds the tree and hands the root to bind, which requires
 * Cn and then stores the root under both rootView and card.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemProductoRedesingLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout Cn;

  /**
   * Same reference as rootView; both come from the one root passed to bind.
   */
  @NonNull
  public final CardView card;

  private ItemProductoRedesingLoadingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout Cn, @NonNull CardView card) {
    this.rootView = rootView;
    this.Cn = Cn;
    this.card = card;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductoRedesingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductoRedesingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches on request and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.item_producto_redesing_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductoRedesingLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cn is checked before the cast, so its absence throws NullPointerException naming Cn
      // whatever the root type.
      id = R.id.Cn;
      ConstraintLayout Cn = ViewBindings.findChildViewById(rootView, id);
      if (Cn == null) {
        break missingId;
      }

      // Reached only when Cn exists; a root that is not a CardView throws ClassCastException here.
      CardView card = (CardView) rootView;

      return new ItemProductoRedesingLoadingBinding((CardView) rootView, Cn, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

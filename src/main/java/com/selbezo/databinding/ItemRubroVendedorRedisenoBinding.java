/*
 * Gives typed access to a TextView and an ImageView inside the item_rubro_vendedor_rediseno
 * layout, whose root is a ConstraintLayout. inflate builds the tree and hands its root to bind.
 * bind checks nombre_rubro, then rubro_selected, and throws naming the first one absent.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemRubroVendedorRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nombreRubro;

  @NonNull
  public final ImageView rubroSelected;

  private ItemRubroVendedorRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nombreRubro, @NonNull ImageView rubroSelected) {
    this.rootView = rootView;
    this.nombreRubro = nombreRubro;
    this.rubroSelected = rubroSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubroVendedorRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRubroVendedorRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below so that the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.item_rubro_vendedor_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRubroVendedorRedisenoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These are the same ids ItemRubroVendedorBinding looks up, so a tree from either layout
      // passes both lookups; the root cast at the end is what tells them apart.
      id = R.id.nombre_rubro;
      TextView nombreRubro = ViewBindings.findChildViewById(rootView, id);
      if (nombreRubro == null) {
        break missingId;
      }

      id = R.id.rubro_selected;
      ImageView rubroSelected = ViewBindings.findChildViewById(rootView, id);
      if (rubroSelected == null) {
        break missingId;
      }

      // Throws ClassCastException for a LinearLayout root, for example one inflated from
      // item_rubro_vendedor.
      return new ItemRubroVendedorRedisenoBinding((ConstraintLayout) rootView, nombreRubro,
          rubroSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

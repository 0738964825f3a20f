/*
 * Gives typed access to a TextView and an ImageView inside the item_rubro_vendedor layout, whose
 * root is a LinearLayout. The inflate overloads build the tree and hand its root to bind. bind
 * finds nombre_rubro and then rubro_selected by id and throws naming the first one absent, so a
 * returned binding never holds a null field.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemRubroVendedorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nombreRubro;

  @NonNull
  public final ImageView rubroSelected;

  private ItemRubroVendedorBinding(@NonNull LinearLayout rootView, @NonNull TextView nombreRubro,
      @NonNull ImageView rubroSelected) {
    this.rootView = rootView;
    this.nombreRubro = nombreRubro;
    this.rubroSelected = rubroSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubroVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRubroVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the parent
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.item_rubro_vendedor, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRubroVendedorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException
      // even when both children were found.
      return new ItemRubroVendedorBinding((LinearLayout) rootView, nombreRubro, rubroSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

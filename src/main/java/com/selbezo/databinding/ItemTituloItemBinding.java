/*
 * Binds item_titulo_item, a LinearLayout root with a single required TextView. It uses the same
 * inflate and bind flow, and the same failure message, as the two spinner bindings that also use
 * titulo_item.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemTituloItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tituloItem;

  private ItemTituloItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tituloItem) {
    this.rootView = rootView;
    this.tituloItem = tituloItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTituloItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: the returned root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTituloItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, leaving that to the addView below.
    View root = inflater.inflate(R.layout.item_titulo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTituloItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titulo_item;
      TextView tituloItem = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup, so a break here always reports titulo_item in the exception.
      if (tituloItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new ItemTituloItemBinding((LinearLayout) rootView, tituloItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

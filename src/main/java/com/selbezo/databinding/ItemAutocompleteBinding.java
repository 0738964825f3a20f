/*
 * Wraps the item_autocomplete layout so callers reach its root LinearLayout and three child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and hand it to bind, which resolves each child by id and returns an immutable holder; bind
 * can also be called directly on a tree inflated elsewhere.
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

public final class ItemAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyItemWithoutSearch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private ItemAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyItemWithoutSearch, @NonNull ImageView icon, @NonNull TextView value) {
    this.rootView = rootView;
    this.copyItemWithoutSearch = copyItemWithoutSearch;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce layout params suited to that parent, while false
    // keeps the root detached so that the addView call below does the attaching.
    View root = inflater.inflate(R.layout.item_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the latest lookup, so the error after the labelled block
    // names the view that failed; if several are absent, only the first in the order
    // copyItemWithoutSearch, icon, value is reported.
    int id;
    missingId: {
      id = R.id.copyItemWithoutSearch;
      ImageView copyItemWithoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (copyItemWithoutSearch == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemAutocompleteBinding((LinearLayout) rootView, copyItemWithoutSearch, icon,
          value);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

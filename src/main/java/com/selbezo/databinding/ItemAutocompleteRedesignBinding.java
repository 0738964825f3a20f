/*
 * Gives typed access to the item_autocomplete_redesign layout: a root LinearLayout, two images, a
 * text view and an inner line container. The inflate overloads create the tree and delegate to
 * bind, which looks up the children by id in a fixed order and fails on the first one absent. One
 * field, itemAutoComplete, is not looked up at all but taken from the root, so the holder exposes
 * the same LinearLayout under two names.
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

public final class ItemAutocompleteRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyItemWithoutSearch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemAutoComplete;

  @NonNull
  public final LinearLayout itemLine;

  @NonNull
  public final TextView value;

  private ItemAutocompleteRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyItemWithoutSearch, @NonNull ImageView icon,
      @NonNull LinearLayout itemAutoComplete, @NonNull LinearLayout itemLine,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.copyItemWithoutSearch = copyItemWithoutSearch;
    this.icon = icon;
    this.itemAutoComplete = itemAutoComplete;
    this.itemLine = itemLine;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; the root joins the parent solely
    // through the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_autocomplete_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id naming the missing
    // view; the checks run as copyItemWithoutSearch, icon, itemLine, value, and the first absent
    // one is reported.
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

      // ViewBindings.findChildViewById searches only the root's descendants, so this view is taken
      // straight from the root: rootView and itemAutoComplete are the same object and no
      // missing-id check applies to it.
      LinearLayout itemAutoComplete = (LinearLayout) rootView;

      id = R.id.itemLine;
      LinearLayout itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Both LinearLayout casts of rootView here and above require the layout's root element to be
      // a LinearLayout, otherwise ClassCastException.
      return new ItemAutocompleteRedesignBinding((LinearLayout) rootView, copyItemWithoutSearch,
          icon, itemAutoComplete, itemLine, value);
    }
    // The numeric id is resolved to its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

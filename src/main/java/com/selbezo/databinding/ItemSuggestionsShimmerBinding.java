/*
 * Binds item_suggestions_shimmer, a ConstraintLayout root with six required descendants. Their
 * names follow ItemSuggestionsBinding, without layoutFoto and localNombre. Unlike that binding,
 * suggestionCardView here is a CardView found by id inside the root, not the root itself. inflate
 * creates the tree and calls bind, which checks each view in a fixed order and throws on the first
 * missing one.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSuggestionsShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final Group groupData;

  @NonNull
  public final ShapeableImageView photoImageView;

  /**
   * Looked up as a child, so it is a different object from rootView.
   */
  @NonNull
  public final CardView suggestionCardView;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  private ItemSuggestionsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerData, @NonNull Group groupData,
      @NonNull ShapeableImageView photoImageView, @NonNull CardView suggestionCardView,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.groupData = groupData;
    this.photoImageView = photoImageView;
    this.suggestionCardView = suggestionCardView;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is the layout's own ConstraintLayout, the view bind
    // casts; attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_suggestions_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionsShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is reassigned before each lookup so that, after a break, it names the view
      // that was not found.
      id = R.id.container_data;
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ShapeableImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // A layout whose card lacks this id fails here even if every other view exists, and the
      // message ends in suggestionCardView.
      id = R.id.suggestionCardView;
      CardView suggestionCardView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCardView == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // If the root is some other view type, this cast throws a ClassCastException rather than the
      // NullPointerException below.
      return new ItemSuggestionsShimmerBinding((ConstraintLayout) rootView, containerData, groupData,
          photoImageView, suggestionCardView, textViewPrice, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the full resource name, for example ending in
    // id/textViewTitle when that last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

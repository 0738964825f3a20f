/*
 * Binds the story_creation_color_picker_item_list layout, whose RelativeLayout root holds one
 * child with an id, colorPickerView. inflate builds the tree, optionally adds it to a parent, then
 * calls bind, which looks up the child and throws if it is missing.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class StoryCreationColorPickerItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View colorPickerView;

  @NonNull
  public final RelativeLayout container;

  private StoryCreationColorPickerItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull View colorPickerView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryCreationColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryCreationColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params; attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.story_creation_color_picker_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryCreationColorPickerItemListBinding bind(@NonNull View rootView) {
    // The root itself doubles as the container view.
    int id;
    missingId: {
      View colorPickerView = ViewBindings.findChildViewById(rootView, R.id.color_picker_view);
      if (colorPickerView == null) {
        // id is set only on this failure path, the single place that breaks out of the block.
        id = R.id.color_picker_view;
        break missingId;
      }

      // findChildViewById searches below the root, never the root itself, so container is taken by
      // casting rootView; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new StoryCreationColorPickerItemListBinding((RelativeLayout) rootView, colorPickerView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

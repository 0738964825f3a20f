/*
 * Binds the editing-tool row layout, a ConstraintLayout root with one ShapeableImageView, to a
 * binding object. inflate inflates the row layout and passes its root to bind. bind finds the
 * image by id and throws a NullPointerException naming that id if the image is absent.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryCreationRowEditingToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgToolIcon;

  private StoryCreationRowEditingToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgToolIcon) {
    this.rootView = rootView;
    this.imgToolIcon = imgToolIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryCreationRowEditingToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryCreationRowEditingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_creation_row_editing_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryCreationRowEditingToolsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, not rootView itself, so the icon must be a
      // descendant of the root.
      id = R.id.imgToolIcon;
      ShapeableImageView imgToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgToolIcon == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than with the missing-view exception.
      return new StoryCreationRowEditingToolsBinding((ConstraintLayout) rootView, imgToolIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

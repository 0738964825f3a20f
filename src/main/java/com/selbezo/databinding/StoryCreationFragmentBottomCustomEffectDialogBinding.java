/*
 * Binds the story_creation_fragment_bottom_custom_effect_dialog layout, exposing a rotation
 * SeekBar and a TextView. inflate creates the tree, adds it to a parent on request, and passes it
 * to bind. bind looks up both children in order and throws, naming the first that is missing.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class StoryCreationFragmentBottomCustomEffectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbRotate;

  @NonNull
  public final TextView txtRotation;

  private StoryCreationFragmentBottomCustomEffectDialogBinding(
      @NonNull ConstraintLayout rootView, @NonNull SeekBar sbRotate,
      @NonNull TextView txtRotation) {
    this.rootView = rootView;
    this.sbRotate = sbRotate;
    this.txtRotation = txtRotation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryCreationFragmentBottomCustomEffectDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryCreationFragmentBottomCustomEffectDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; addView then attaches when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.story_creation_fragment_bottom_custom_effect_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryCreationFragmentBottomCustomEffectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sbRotate;
      // sbRotate is searched first, so if both views are missing the message names sbRotate.
      SeekBar sbRotate = ViewBindings.findChildViewById(rootView, id);
      if (sbRotate == null) {
        break missingId;
      }

      id = R.id.txtRotation;
      TextView txtRotation = ViewBindings.findChildViewById(rootView, id);
      if (txtRotation == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new StoryCreationFragmentBottomCustomEffectDialogBinding((ConstraintLayout) rootView,
          sbRotate, txtRotation);
    }
    // Not reached on success, since the block returns; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

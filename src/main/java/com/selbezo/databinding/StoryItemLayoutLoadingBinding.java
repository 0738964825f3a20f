/*
 * Binds the loading-state story item layout, which exposes the same views as the regular story
 * item: a ConstraintLayout root, a circular profile image and a username text view. The caller
 * either inflates the layout, which delegates to bind, or binds an existing root. bind fails fast
 * on the first required child that is absent. layout is an alias of the root rather than a
 * separate child.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StoryItemLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CircleImageView profileImageStory;

  @NonNull
  public final TextView username;

  private StoryItemLayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CircleImageView profileImageStory,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.layout = layout;
    this.profileImageStory = profileImageStory;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root so that bind can cast it. Adding
    // the root to parent happens only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.story_item_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemLayoutLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // The cast comes before both lookups, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.profileImageStory;
      CircleImageView profileImageStory = ViewBindings.findChildViewById(rootView, id);
      if (profileImageStory == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root and layout arguments are the same object, so changes made through either field
      // affect one view.
      return new StoryItemLayoutLoadingBinding((ConstraintLayout) rootView, layout,
          profileImageStory, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

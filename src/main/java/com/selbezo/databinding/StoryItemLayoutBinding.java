/*
 * Binds the story item layout, a ConstraintLayout root holding a circular profile image and a
 * username text view. inflate inflates the layout and passes its root to bind. bind casts the
 * root, then finds the image and then the name by id, throwing on the first one missing. The
 * layout field and getRoot return the same ConstraintLayout object.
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

public final class StoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CircleImageView profileImageStory;

  @NonNull
  public final TextView username;

  private StoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static StoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // layout is taken from the root itself rather than looked up, because findChildViewById
      // searches only below the root. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException first.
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

      return new StoryItemLayoutBinding((ConstraintLayout) rootView, layout, profileImageStory,
          username);
    }
    // If the image is found but the name is not, id is R.id.username, and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the letters variant of the story item layout: a ConstraintLayout root with a circular
 * profile image, a txtCapLettersStory text view and a username text view. inflate inflates the
 * layout and hands its root to bind. bind reuses the root as the layout field, then finds the
 * three children in a fixed order. It returns the binding only when all three are present;
 * otherwise it throws with the first missing id.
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

public final class StoryItemLettersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CircleImageView profileImageStory;

  @NonNull
  public final TextView txtCapLettersStory;

  @NonNull
  public final TextView username;

  private StoryItemLettersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CircleImageView profileImageStory,
      @NonNull TextView txtCapLettersStory, @NonNull TextView username) {
    this.rootView = rootView;
    this.layout = layout;
    this.profileImageStory = profileImageStory;
    this.txtCapLettersStory = txtCapLettersStory;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemLettersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemLettersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_item_letters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemLettersLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // The root doubles as layout. The cast comes before the lookups, so a root of another type
      // fails with ClassCastException before any id check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.profileImageStory;
      CircleImageView profileImageStory = ViewBindings.findChildViewById(rootView, id);
      if (profileImageStory == null) {
        break missingId;
      }

      id = R.id.txtCapLettersStory;
      TextView txtCapLettersStory = ViewBindings.findChildViewById(rootView, id);
      if (txtCapLettersStory == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new StoryItemLettersLayoutBinding((ConstraintLayout) rootView, layout,
          profileImageStory, txtCapLettersStory, username);
    }
    // For example, if the profile image is present but txtCapLettersStory is absent, the break
    // leaves id at R.id.txtCapLettersStory, and username is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

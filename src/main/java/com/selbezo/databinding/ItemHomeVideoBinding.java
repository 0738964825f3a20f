/*
 * Wraps the item_home_video layout in typed fields: a LinearLayout root holding a thumbnail
 * ImageView, a media3 PlayerView, a title TextView and a FrameLayout. inflate builds the tree and
 * passes its root to bind. bind looks up all four children in turn and either returns a binding
 * with every field set or throws naming the first missing id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemHomeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final FrameLayout videoContainer;

  private ItemHomeVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumb,
      @NonNull PlayerView playerView, @NonNull TextView txtTitle,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.playerView = playerView;
    this.txtTitle = txtTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_video, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both playerView and
    // txtTitle are absent, the break happens with id still set to R.id.playerView, so only that id
    // is reported.
    missingId: {
      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Each lookup searches the root's children and their subtrees, so these views may sit at any
      // depth under the root but can never be the root itself.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The (LinearLayout) cast fails with ClassCastException if the root is another type.
      return new ItemHomeVideoBinding((LinearLayout) rootView, imgThumb, playerView, txtTitle,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_video_feed layout, a ConstraintLayout root holding an AppCompatImageView and
 * a ViewPager2. inflate builds the tree and defers to bind, which requires both children and
 * throws naming the first one missing. The resulting object only stores the root and the two
 * views.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;

public final class ActivityVideoFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClosePlayer;

  @NonNull
  public final ViewPager2 pagerVideoFeed;

  private ActivityVideoFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClosePlayer, @NonNull ViewPager2 pagerVideoFeed) {
    this.rootView = rootView;
    this.btnClosePlayer = btnClosePlayer;
    this.pagerVideoFeed = pagerVideoFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if asked, happens through
    // addView, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFeedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close_player;
      AppCompatImageView btnClosePlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePlayer == null) {
        break missingId;
      }

      id = R.id.pager_video_feed;
      // Looked up only after btn_close_player is found, so a layout missing both views reports
      // btn_close_player.
      ViewPager2 pagerVideoFeed = ViewBindings.findChildViewById(rootView, id);
      if (pagerVideoFeed == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is a
      // different type.
      return new ActivityVideoFeedBinding((ConstraintLayout) rootView, btnClosePlayer,
          pagerVideoFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

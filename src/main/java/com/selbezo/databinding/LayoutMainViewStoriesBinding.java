/*
 * Wraps the stories layout, which is rooted at a ConstraintLayout, and exposes its six required
 * children as typed fields. It is used either on its own through inflate or nested, as
 * LayoutMainViewPagerBinding does by calling bind on its included stories view. bind checks each
 * id in a fixed order and either builds the binding or throws, naming the first id not found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutMainViewStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ConstraintLayout layoutNoFollowing;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView storyViewRV;

  @NonNull
  public final TextView txtNoFollowing;

  /**
   * Private and called only from bind once all six lookups have succeeded. Each parameter has a
   * distinct view type, so a mismatched argument order fails to compile rather than silently
   * crossing fields.
   */
  private LayoutMainViewStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView btnHelp,
      @NonNull ConstraintLayout layoutNoFollowing, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView storyViewRV, @NonNull TextView txtNoFollowing) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnHelp = btnHelp;
    this.layoutNoFollowing = layoutNoFollowing;
    this.shimmerLayout = shimmerLayout;
    this.storyViewRV = storyViewRV;
    this.txtNoFollowing = txtNoFollowing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainViewStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainViewStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added by hand when asked, so bind always
    // receives this layout's root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_view_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from LayoutMainViewPagerBinding, rootView is the view found there under id
   * stories. Any missing child here stops that outer bind partway through with this method's
   * exception.
   */
  @NonNull
  public static LayoutMainViewStoriesBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches only descendants of rootView, so an id placed on the root
      // itself is never found here. A rootView that is not a ViewGroup fails at this first lookup.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.layout_no_following;
      ConstraintLayout layoutNoFollowing = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFollowing == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.storyViewRV;
      RecyclerView storyViewRV = ViewBindings.findChildViewById(rootView, id);
      if (storyViewRV == null) {
        break missingId;
      }

      id = R.id.txt_no_following;
      TextView txtNoFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFollowing == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new LayoutMainViewStoriesBinding((ConstraintLayout) rootView, barrier, btnHelp,
          layoutNoFollowing, shimmerLayout, storyViewRV, txtNoFollowing);
    }
    // Because break skips all later assignments, id names the lookup that failed; for example, a
    // missing storyViewRV reports com.selbezo:id/storyViewRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

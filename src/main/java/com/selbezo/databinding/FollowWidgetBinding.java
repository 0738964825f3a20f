/*
 * Binds the follow_widget layout, whose root is a ConstraintLayout, to eight typed child views: a
 * follow control, a help icon, a round logo, a status icon and text, a loading bar, and name and
 * follower texts. inflate inflates detached, optionally attaches through addView, then delegates
 * to bind. bind resolves each id in declaration order and throws NullPointerException naming the
 * first id that has no matching view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FollowWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout, so the layout element with this id must be that class or a
   * subclass; any other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnFollow;

  @NonNull
  public final ImageView btnHelp;

  /**
   * Comes from the de.hdodenhof CircleImageView library; the element in the layout must use that
   * class for bind to succeed.
   */
  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Declared as ContentLoadingProgressBar, so the layout must use that class or a subclass rather
   * than a plain ProgressBar.
   */
  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  private FollowWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFollow, @NonNull ImageView btnHelp,
      @NonNull CircleImageView imgLogo, @NonNull ImageView imgStatus,
      @NonNull ContentLoadingProgressBar progressLoading, @NonNull TextView txtFollowers,
      @NonNull TextView txtName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnHelp = btnHelp;
    this.imgLogo = imgLogo;
    this.imgStatus = imgStatus;
    this.progressLoading = progressLoading;
    this.txtFollowers = txtFollowers;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the parent, when given, only supplies layout params, and
    // attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.follow_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so if both imgLogo and txtName are
    // missing the message names only imgLogo, the earlier one.
    missingId: {
      id = R.id.btnFollow;
      ConstraintLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ContentLoadingProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.txtFollowers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new FollowWidgetBinding((ConstraintLayout) rootView, btnFollow, btnHelp, imgLogo,
          imgStatus, progressLoading, txtFollowers, txtName, txtStatus);
    }
    // id still holds the value set just before the failed lookup, so the message reports that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

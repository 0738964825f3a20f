/*
 * Holds typed references to a progress dialog layout: a LinearLayout root with an image view for
 * the loading indicator and a message TextView. The inflate methods build the layout detached, add
 * it to the parent if asked, and call bind. bind looks up the image first and the message second,
 * throwing on the first one missing and naming its resource.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class StaticProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ltLoadingView;

  @NonNull
  public final TextView message;

  private StaticProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ltLoadingView, @NonNull TextView message) {
    this.rootView = rootView;
    this.ltLoadingView = ltLoadingView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root itself, which bind casts at the end.
    View root = inflater.inflate(R.layout.static_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding that view's ID. If both views are
    // missing, lt_loading_view is reported because it is checked first.
    missingId: {
      id = R.id.lt_loading_view;
      // The indicator is typed as AppCompatImageView, so a view of another type under this ID
      // throws ClassCastException here.
      AppCompatImageView ltLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (ltLoadingView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children are found, so a wrong root type
      // surfaces as ClassCastException, not a missing-view error.
      return new StaticProgressDialogBinding((LinearLayout) rootView, ltLoadingView, message);
    }
    // For example, a missing message view gives "Missing required view with ID:
    // com.selbezo:id/message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds eight child views of the activity_fullscreen_photo_detail layout. inflate builds the view
 * tree and hands its root to bind, which finds each view by id in a fixed order and builds an
 * instance only when all eight are present. bind also works on a tree inflated elsewhere, as long
 * as its root is a ConstraintLayout.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityFullscreenPhotoDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the ConstraintLayout that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout containerTitle;

  @NonNull
  public final ImageView downloadPhotoBtn;

  @NonNull
  public final LinearLayout listPopUpStart;

  @NonNull
  public final RelativeLayout myToolbar;

  @NonNull
  public final ImageView photoFullscreen;

  @NonNull
  public final RecyclerView recyclerViewFullScreenPhotoDetail;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityFullscreenPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RelativeLayout containerTitle,
      @NonNull ImageView downloadPhotoBtn, @NonNull LinearLayout listPopUpStart,
      @NonNull RelativeLayout myToolbar, @NonNull ImageView photoFullscreen,
      @NonNull RecyclerView recyclerViewFullScreenPhotoDetail, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.containerTitle = containerTitle;
    this.downloadPhotoBtn = downloadPhotoBtn;
    this.listPopUpStart = listPopUpStart;
    this.myToolbar = myToolbar;
    this.photoFullscreen = photoFullscreen;
    this.recyclerViewFullScreenPhotoDetail = recyclerViewFullScreenPhotoDetail;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: parent only supplies layout params, and attaching by hand below lets the
    // method return the layout root.
    View root = inflater.inflate(R.layout.activity_fullscreen_photo_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenPhotoDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order is btnBack, container_title, downloadPhotoBtn, listPopUpStart,
      // my_toolbar, photoFullscreen, recyclerViewFullScreenPhotoDetail, toolbarTitle. If
      // my_toolbar is missing, the message names it and the last three views are never searched.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container_title;
      RelativeLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.downloadPhotoBtn;
      ImageView downloadPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadPhotoBtn == null) {
        break missingId;
      }

      id = R.id.listPopUpStart;
      LinearLayout listPopUpStart = ViewBindings.findChildViewById(rootView, id);
      if (listPopUpStart == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      RelativeLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.photoFullscreen;
      ImageView photoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (photoFullscreen == null) {
        break missingId;
      }

      id = R.id.recyclerViewFullScreenPhotoDetail;
      // The assignment casts to RecyclerView, so a view with this id of another type throws
      // ClassCastException instead of the missing-view message.
      RecyclerView recyclerViewFullScreenPhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFullScreenPhotoDetail == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It is reached only after all eight lookups
      // succeed, so no field of the new instance is null.
      return new ActivityFullscreenPhotoDetailBinding((ConstraintLayout) rootView, btnBack,
          containerTitle, downloadPhotoBtn, listPopUpStart, myToolbar, photoFullscreen,
          recyclerViewFullScreenPhotoDetail, toolbarTitle);
    }
    // id holds the value set by the step that broke out, and getResourceName maps it to a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException naming the id, for example
    // "com.selbezo:id/toolbarTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

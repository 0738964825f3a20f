/*
 * Binds the splash layout activity_splash_redesing to typed references for ten children. These are
 * two guidelines, header and logo images, two Lottie animation views, a loading image and a
 * loading text, a LinearLayout with id opacityFilter, and a version text. inflate builds the tree
 * and passes it to bind, which finds every child by id in declaration order and throws on the
 * first one absent. getRoot returns the ConstraintLayout root.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selbezo.R;

public final class ActivitySplashRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final ImageView ivLoadingViewRedesing;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ImageView logoText;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final LottieAnimationView ltLoadingViewRedesing;

  @NonNull
  public final LinearLayout opacityFilter;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView version;

  private ActivitySplashRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatImageView header,
      @NonNull ImageView ivLoadingViewRedesing, @NonNull TextView loading,
      @NonNull ImageView logoText, @NonNull LottieAnimationView ltLoading,
      @NonNull LottieAnimationView ltLoadingViewRedesing, @NonNull LinearLayout opacityFilter,
      @NonNull Guideline topGuideline, @NonNull TextView version) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.header = header;
    this.ivLoadingViewRedesing = ivLoadingViewRedesing;
    this.loading = loading;
    this.logoText = logoText;
    this.ltLoading = ltLoading;
    this.ltLoadingViewRedesing = ltLoadingViewRedesing;
    this.opacityFilter = opacityFilter;
    this.topGuideline = topGuideline;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own top view comes back. It is added to parent by hand
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashRedesingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups, so leaving this block early leaves it
    // naming the view that was not found.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_loading_view_redesing;
      ImageView ivLoadingViewRedesing = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingViewRedesing == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo_text;
      ImageView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      // ltLoading and ltLoadingViewRedesing are separate views with separate ids; both must be
      // present.
      id = R.id.lt_loading;
      LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.lt_loading_view_redesing;
      LottieAnimationView ltLoadingViewRedesing = ViewBindings.findChildViewById(rootView, id);
      if (ltLoadingViewRedesing == null) {
        break missingId;
      }

      id = R.id.opacityFilter;
      LinearLayout opacityFilter = ViewBindings.findChildViewById(rootView, id);
      if (opacityFilter == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. ltLoading precedes
      // ltLoadingViewRedesing and bottomGuideline precedes topGuideline; each pair shares a type,
      // so a swap would compile but bind each field to the other view.
      return new ActivitySplashRedesingBinding((ConstraintLayout) rootView, bottomGuideline, header,
          ivLoadingViewRedesing, loading, logoText, ltLoading, ltLoadingViewRedesing, opacityFilter,
          topGuideline, version);
    }
    // For example, if everything up to lt_loading is found but lt_loading_view_redesing is absent,
    // id is R.id.lt_loading_view_redesing here. The message then ends in
    // id/lt_loading_view_redesing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

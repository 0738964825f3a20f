/*
 * Gives typed access to the eight views of the fragment_story_ads_display layout. These are the
 * outer container, an overlay, a profile block with its nick label, a "recomendado" label, a close
 * icon, a ProgressBar and a StoriesProgressView. Callers obtain an instance through the static
 * inflate or bind methods and never construct it themselves. The overloads without a component
 * supply DataBindingUtil's default component and defer to their twins. The twins give the layout
 * id to ViewDataBinding, which builds the concrete subclass with every field already filled in.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.frontend.story.StoriesProgressView;

/**
 * Exposes its views as public final fields, so a fragment can reach each one directly without
 * searching by id.
 */
public abstract class FragmentStoryAdsDisplayBinding extends ViewDataBinding {
  /**
   * container is the root of the layout itself rather than a child, as the subclass passes the
   * root view for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the app's own StoriesProgressView type, so the layout must declare that class for the
   * cast in the subclass to succeed.
   */
  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final ConstraintLayout storyDisplayProfile;

  @NonNull
  public final ConstraintLayout storyOverlay;

  @NonNull
  public final TextView storyRecomendado;

  /**
   * Eight views arrive in a fixed order that the subclass must follow exactly; swapping two views
   * of the same type, such as the two TextViews, would compile but bind the wrong views.
   */
  protected FragmentStoryAdsDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, AppCompatImageView imgClose,
      ProgressBar progress, StoriesProgressView storiesProgressView, TextView storyDisplayNick,
      ConstraintLayout storyDisplayProfile, ConstraintLayout storyOverlay,
      TextView storyRecomendado) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgClose = imgClose;
    this.progress = progress;
    this.storiesProgressView = storiesProgressView;
    this.storyDisplayNick = storyDisplayNick;
    this.storyDisplayProfile = storyDisplayProfile;
    this.storyOverlay = storyOverlay;
    this.storyRecomendado = storyRecomendado;
  }

  @NonNull
  public static FragmentStoryAdsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies that parent's layout parameters to the new
    // root without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentStoryAdsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument twin, both of which name the same layout
    // id.
    return ViewDataBinding.<FragmentStoryAdsDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_ads_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryAdsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentStoryAdsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout parameters until the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentStoryAdsDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_ads_display, null, false, component);
  }

  public static FragmentStoryAdsDisplayBinding bind(@NonNull View view) {
    // Uses the default component, then relies on the twin below to check the view against this
    // layout and cast the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentStoryAdsDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be the root of a tree built from fragment_story_ads_display.
    return (FragmentStoryAdsDisplayBinding)bind(component, view, R.layout.fragment_story_ads_display);
  }
}

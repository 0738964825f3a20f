/*
 * Gives typed access to the fourteen identified views of the fragment_story_display layout. These
 * include a product story view and a created story view, two plain views named previous and next,
 * an overlay, a StoriesProgressView, a profile block with picture, a letters label and a nick
 * label, a logo layout, close and menu icons, and a "recomendado" label. Callers obtain instances
 * only through the static inflate and bind methods. The overloads without a component add
 * DataBindingUtil's default component and forward to their twins. The twins pass this layout id to
 * ViewDataBinding, which returns the subclass.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.frontend.story.StoriesProgressView;
import com.selbezo.frontend.story.type.StoryCreatedView;
import com.selbezo.frontend.story.type.StoryProductView;

/**
 * Holds each identified view of the layout as a public final field, filled in once by the
 * subclass's constructor.
 */
public abstract class FragmentStoryDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMenu;

  /**
   * createdStory and productStory are app-specific view classes, so the layout must use those
   * exact classes or the subclass's casts fail.
   */
  @NonNull
  public final StoryCreatedView createdStory;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutLogo;

  /**
   * next and previous are typed only as View, so callers get just the base View API unless they
   * cast them further.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final StoryProductView productStory;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final ConstraintLayout storyDisplayProfile;

  /**
   * The profile picture is an AppCompatImageView, like imgClose; the two share a type and are told
   * apart only by their position in the constructor.
   */
  @NonNull
  public final AppCompatImageView storyDisplayProfilePicture;

  @NonNull
  public final ConstraintLayout storyOverlay;

  @NonNull
  public final TextView storyRecomendado;

  @NonNull
  public final TextView txtStoryCapLettersFrag;

  /**
   * The fourteen views arrive alphabetically by field name, and the subclass must pass them in
   * exactly this order. Several share a type (three ConstraintLayouts, three TextViews, two
   * AppCompatImageViews), so a swap would still compile but wire the wrong view to a field.
   */
  protected FragmentStoryDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMenu, StoryCreatedView createdStory, AppCompatImageView imgClose,
      ConstraintLayout layoutLogo, View next, View previous, StoryProductView productStory,
      StoriesProgressView storiesProgressView, TextView storyDisplayNick,
      ConstraintLayout storyDisplayProfile, AppCompatImageView storyDisplayProfilePicture,
      ConstraintLayout storyOverlay, TextView storyRecomendado, TextView txtStoryCapLettersFrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenu = btnMenu;
    this.createdStory = createdStory;
    this.imgClose = imgClose;
    this.layoutLogo = layoutLogo;
    this.next = next;
    this.previous = previous;
    this.productStory = productStory;
    this.storiesProgressView = storiesProgressView;
    this.storyDisplayNick = storyDisplayNick;
    this.storyDisplayProfile = storyDisplayProfile;
    this.storyDisplayProfilePicture = storyDisplayProfilePicture;
    this.storyOverlay = storyOverlay;
    this.storyRecomendado = storyRecomendado;
    this.txtStoryCapLettersFrag = txtStoryCapLettersFrag;
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false gives the root that parent's layout parameters
    // while leaving it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call or the two-argument twin below, both naming the same
    // layout id.
    return ViewDataBinding.<FragmentStoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached and has no parent layout parameters
    // until the caller adds it.
    return ViewDataBinding.<FragmentStoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_display, null, false, component);
  }

  public static FragmentStoryDisplayBinding bind(@NonNull View view) {
    // Fills in the default component and relies on the twin to bind and cast the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentStoryDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from fragment_story_display; the base-class
    // result is cast to this type.
    return (FragmentStoryDisplayBinding)bind(component, view, R.layout.fragment_story_display);
  }
}

/*
 * Gives typed, final references to the fifteen views of the story-seller display layout, so
 * callers reach them without findViewById. The class is abstract: a subclass maps the inflated
 * hierarchy and passes each view to the protected constructor, which only stores them. Every
 * inflate overload ends in the data binding library's inflateInternal with
 * R.layout.fragment_story_seller_display, and every bind overload ends in the library's
 * layout-keyed bind. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.frontend.story.StoriesProgressView;
import com.selbezo.frontend.story.type.StorySellerView;

public abstract class FragmentStorySellerDisplayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddStory;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ConstraintLayout containerAddStory;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final StorySellerView productStory;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final ConstraintLayout storyDisplayProfile;

  @NonNull
  public final AppCompatImageView storyDisplayProfilePicture;

  @NonNull
  public final ConstraintLayout storyOverlay;

  @NonNull
  public final TextView storyRecomendado;

  @NonNull
  public final TextView txtStoryCapLettersFrag;

  /**
   * Receives views the subclass has already resolved and stores each one unchanged in the public
   * field of the same name; _localFieldCount goes to ViewDataBinding as the number of observed
   * fields.
   */
  protected FragmentStorySellerDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddStory, ImageView btnMenu, ConstraintLayout containerAddStory,
      AppCompatImageView imgClose, ConstraintLayout layoutLogo, View next, View previous,
      StorySellerView productStory, StoriesProgressView storiesProgressView,
      TextView storyDisplayNick, ConstraintLayout storyDisplayProfile,
      AppCompatImageView storyDisplayProfilePicture, ConstraintLayout storyOverlay,
      TextView storyRecomendado, TextView txtStoryCapLettersFrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddStory = btnAddStory;
    this.btnMenu = btnMenu;
    this.containerAddStory = containerAddStory;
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
  public static FragmentStorySellerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere and no parent layout
    // params are applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStorySellerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root must be non-null whenever attachToRoot is true; the default component is filled in and
    // the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorySellerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the generic call casts the library's
    // result to this type.
    return ViewDataBinding.<FragmentStorySellerDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_seller_display, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStorySellerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStorySellerDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_seller_display, null, false, component);
  }

  public static FragmentStorySellerDisplayBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorySellerDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library's lookup keyed by the layout id and casts the result to this type.
    return (FragmentStorySellerDisplayBinding)bind(component, view, R.layout.fragment_story_seller_display);
  }
}

/*
 * Holds typed references to the fourteen view fields of the story_created_type layout and offers
 * static ways to inflate that layout or attach to an already inflated tree. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to the deprecated overload that takes one. As a result, every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * StoryCreatedTypeBindingImpl supplies the view instances through the protected constructor, and
 * this class only keeps them in final fields.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public abstract class StoryCreatedTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSeguir;

  @NonNull
  public final AppCompatButton btnVerCatalogo;

  @NonNull
  public final AppCompatButton btnVerCatalogoFull;

  @NonNull
  public final CardView cardSeguir;

  @NonNull
  public final CardView cardVerCatalogo;

  @NonNull
  public final CardView cardVerCatalogoFull;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its mapped views, the one slot
   * with no id in its table.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerSeguir;

  @NonNull
  public final ConstraintLayout containerVerCatalogo;

  @NonNull
  public final ConstraintLayout containerVerCatalogoFull;

  /**
   * Typed as a plain View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View gestureLayout;

  @NonNull
  public final ImageView imageStoryCreated;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ContentLoadingProgressBar progressLoading;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * by it; the subclass passes 0.
   */
  protected StoryCreatedTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSeguir, AppCompatButton btnVerCatalogo,
      AppCompatButton btnVerCatalogoFull, CardView cardSeguir, CardView cardVerCatalogo,
      CardView cardVerCatalogoFull, ConstraintLayout container, ConstraintLayout containerSeguir,
      ConstraintLayout containerVerCatalogo, ConstraintLayout containerVerCatalogoFull,
      View gestureLayout, ImageView imageStoryCreated, ImageView imgStatus,
      ContentLoadingProgressBar progressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeguir = btnSeguir;
    this.btnVerCatalogo = btnVerCatalogo;
    this.btnVerCatalogoFull = btnVerCatalogoFull;
    this.cardSeguir = cardSeguir;
    this.cardVerCatalogo = cardVerCatalogo;
    this.cardVerCatalogoFull = cardVerCatalogoFull;
    this.container = container;
    this.containerSeguir = containerSeguir;
    this.containerVerCatalogo = containerVerCatalogo;
    this.containerVerCatalogoFull = containerVerCatalogoFull;
    this.gestureLayout = gestureLayout;
    this.imageStoryCreated = imageStoryCreated;
    this.imgStatus = imgStatus;
    this.progressLoading = progressLoading;
  }

  @NonNull
  public static StoryCreatedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryCreatedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the new tree to root, and the call still returns
    // this binding rather than root.
    return ViewDataBinding.<StoryCreatedTypeBinding>inflateInternal(inflater, R.layout.story_created_type, root, attachToRoot, component);
  }

  @NonNull
  public static StoryCreatedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryCreatedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned tree is detached and no parent layout params are
    // applied to its root.
    return ViewDataBinding.<StoryCreatedTypeBinding>inflateInternal(inflater, R.layout.story_created_type, null, false, component);
  }

  public static StoryCreatedTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryCreatedTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the layout id tells it
    // which binding to build for the view.
    return (StoryCreatedTypeBinding)bind(component, view, R.layout.story_created_type);
  }
}

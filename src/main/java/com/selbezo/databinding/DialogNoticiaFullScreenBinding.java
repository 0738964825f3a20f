/*
 * Gives typed access to the five views of dialog_noticia_full_screen: back and close icons, two
 * URL buttons and a ViewPager2 of pages. The static inflate and bind methods reach DataBindingUtil
 * through ViewDataBinding. DataBindingUtil creates the concrete binding for
 * R.layout.dialog_noticia_full_screen, and that binding passes the located views to the protected
 * constructor. Calls without a component use DataBindingUtil's default component.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;

/**
 * Views of R.layout.dialog_noticia_full_screen: the pages of a full-screen ad and its action button.
 * DialogNoticiaFullScreenBindingImpl supplies the views from the inflated hierarchy.
 */
public abstract class DialogNoticiaFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatButton noticiaUrl;

  @NonNull
  public final AppCompatButton noticiaUrlRedesign;

  @NonNull
  public final ViewPager2 viewPagerPremiumVendedor;

  /**
   * Views are taken by position: a subclass must supply the two images, two buttons and the pager
   * in this order. _localFieldCount is the count of observed fields passed on to ViewDataBinding;
   * DialogNoticiaFullScreenBindingImpl uses 0.
   */
  protected DialogNoticiaFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      ImageView imgClose,
      AppCompatButton noticiaUrl,
      AppCompatButton noticiaUrlRedesign,
      ViewPager2 viewPagerPremiumVendedor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.noticiaUrl = noticiaUrl;
    this.noticiaUrlRedesign = noticiaUrlRedesign;
    this.viewPagerPremiumVendedor = viewPagerPremiumVendedor;
  }

  @NonNull
  public static DialogNoticiaFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A true attachToRoot with a non-null root adds the layout to root
    // as LayoutInflater would.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticiaFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands R.layout.dialog_noticia_full_screen to DataBindingUtil.inflate. The
    // type argument gives the typed result.
    return ViewDataBinding.<DialogNoticiaFullScreenBinding>inflateInternal(inflater, R.layout.dialog_noticia_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoticiaFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticiaFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so layout attributes that need a parent are not applied to the
    // root.
    return ViewDataBinding.<DialogNoticiaFullScreenBinding>inflateInternal(inflater, R.layout.dialog_noticia_full_screen, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_noticia_full_screen (tag "layout/dialog_noticia_full_screen_0").
   */
  public static DialogNoticiaFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticiaFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (DialogNoticiaFullScreenBinding)bind(component, view, R.layout.dialog_noticia_full_screen);
  }
}

/*
 * Declares the typed view fields of the activity_full_screen_photo_redesing layout on top of
 * ViewDataBinding, and a concrete subclass fills them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the data binding library chooses the class that is actually created.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFullScreenPhotoRedesingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backPhoto;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ViewPager2 pagerFotosProducto;

  @NonNull
  public final ImageView photoDownload;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the subclass passes 0.
   */
  protected ActivityFullScreenPhotoRedesingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backPhoto, MaterialButton btnClose,
      ViewPager2 pagerFotosProducto, ImageView photoDownload, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPhoto = backPhoto;
    this.btnClose = btnClose;
    this.pagerFotosProducto = pagerFotosProducto;
    this.photoDownload = photoDownload;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityFullScreenPhotoRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths share one
    // inflation routine.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPhotoRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to inflateInternal, which receives attachToRoot exactly as the caller gave
    // it.
    return ViewDataBinding.<ActivityFullScreenPhotoRedesingBinding>inflateInternal(inflater, R.layout.activity_full_screen_photo_redesing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenPhotoRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPhotoRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<ActivityFullScreenPhotoRedesingBinding>inflateInternal(inflater, R.layout.activity_full_screen_photo_redesing, null, false, component);
  }

  @NonNull
  public static ActivityFullScreenPhotoRedesingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenPhotoRedesingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for view, and the result is
    // cast to this type.
    return (ActivityFullScreenPhotoRedesingBinding)bind(component, view, R.layout.activity_full_screen_photo_redesing);
  }
}

/*
 * Declares the data-binding base type for the fragment_photo_fullscreen layout, exposing its
 * PhotoView as a field and offering static inflate and bind entry points. The plain overloads fill
 * in DataBindingUtil's default component and forward to the deprecated overloads that take an
 * explicit component. Those hand the layout id to ViewDataBinding, which returns an instance of a
 * concrete subclass such as FragmentPhotoFullscreenBindingImpl.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class FragmentPhotoFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView productoFullScreenFoto;

  /**
   * Protected, so only a subclass can build one. _localFieldCount is the number of observed fields
   * and is passed straight to ViewDataBinding.
   */
  protected FragmentPhotoFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView productoFullScreenFoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productoFullScreenFoto = productoFullScreenFoto;
  }

  @NonNull
  public static FragmentPhotoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoFullscreenBinding>inflateInternal(inflater, R.layout.fragment_photo_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoFullscreenBinding>inflateInternal(inflater, R.layout.fragment_photo_fullscreen, null, false, component);
  }

  @NonNull
  public static FragmentPhotoFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so data binding can pick the matching binding class for the view. The
    // result is returned as the base type, so callers never refer to the subclass.
    return (FragmentPhotoFullscreenBinding)bind(component, view, R.layout.fragment_photo_fullscreen);
  }
}

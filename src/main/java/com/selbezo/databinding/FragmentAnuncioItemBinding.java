/*
 * Declares the typed binding for the fragment_anuncio_item layout on top of the data-binding
 * runtime. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * bind ends in ViewDataBinding.bind; the overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent. The class is abstract and holds only the image view, so
 * instances come from the runtime rather than from direct construction.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public abstract class FragmentAnuncioItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView noticiaImagen;

  protected FragmentAnuncioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView noticiaImagen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticiaImagen = noticiaImagen;
  }

  @NonNull
  public static FragmentAnuncioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAnuncioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; attachToRoot is forwarded, so
    // the runtime decides whether the view is added to root.
    return ViewDataBinding.<FragmentAnuncioItemBinding>inflateInternal(inflater, R.layout.fragment_anuncio_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnuncioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAnuncioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached tree with no layout params from
    // a parent.
    return ViewDataBinding.<FragmentAnuncioItemBinding>inflateInternal(inflater, R.layout.fragment_anuncio_item, null, false, component);
  }

  public static FragmentAnuncioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentAnuncioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_anuncio_item; a view from another
    // layout yields another binding type, and the cast throws ClassCastException.
    return (FragmentAnuncioItemBinding)bind(component, view, R.layout.fragment_anuncio_item);
  }
}

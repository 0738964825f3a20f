/*
 * Gives typed access to the views of the fragment_shopping_cart_historic_redesign layout, which
 * here is a single RecyclerView. It builds that access in one of two ways: by inflating the
 * layout, or by attaching to a view tree that was already inflated from it. Each inflate or bind
 * overload that takes no component argument fills in the default component from DataBindingUtil
 * and forwards to its twin. The twin hands this layout's id to the ViewDataBinding helpers, which
 * create the concrete subclass.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;

/**
 * Callers hold this abstract type, while the library supplies the subclass that knows where each
 * view sits in the layout.
 */
public abstract class FragmentShoppingCartHistoricRedesignBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerItems;

  /**
   * The subclass passes in the views it has already found, so recyclerItems is set once here and
   * cannot be reassigned.
   */
  protected FragmentShoppingCartHistoricRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItems = recyclerItems;
  }

  @NonNull
  public static FragmentShoppingCartHistoricRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false still lets that parent's layout parameters shape
    // the inflated root, without adding the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingCartHistoricRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartHistoricRedesignBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_historic_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartHistoricRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingCartHistoricRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no parent layout parameters and stays
    // detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentShoppingCartHistoricRedesignBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_historic_redesign, null, false, component);
  }

  public static FragmentShoppingCartHistoricRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentShoppingCartHistoricRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a tree inflated from this same layout id, and the base-class
    // result is cast down to this type.
    return (FragmentShoppingCartHistoricRedesignBinding)bind(component, view, R.layout.fragment_shopping_cart_historic_redesign);
  }
}

/*
 * Gives typed access to the three identified views of the fragment_shopping_cart_redesign layout:
 * a NestedScrollView and two RecyclerViews. A caller gets an instance by inflating the layout or
 * by binding an existing view tree. The overloads that take no component add DataBindingUtil's
 * default component and delegate to their twins. The twins pass the layout id to ViewDataBinding,
 * which returns the concrete subclass holding the found views.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;

/**
 * Callers code against this abstract type and never build it directly, since its constructor is
 * protected.
 */
public abstract class FragmentShoppingCartRedesignBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView containerContenido;

  @NonNull
  public final RecyclerView headerItems;

  @NonNull
  public final RecyclerView recyclerItems;

  /**
   * Argument order matters here: the subclass passes the scroll container first, then headerItems,
   * then recyclerItems, matching the fields assigned below.
   */
  protected FragmentShoppingCartRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView containerContenido, RecyclerView headerItems,
      RecyclerView recyclerItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContenido = containerContenido;
    this.headerItems = headerItems;
    this.recyclerItems = recyclerItems;
  }

  @NonNull
  public static FragmentShoppingCartRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the inflated view takes the parent's layout
    // parameters but is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingCartRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartRedesignBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingCartRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached root with no parent layout parameters, which
    // the caller must place itself.
    return ViewDataBinding.<FragmentShoppingCartRedesignBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_redesign, null, false, component);
  }

  public static FragmentShoppingCartRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentShoppingCartRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view that is the root of this layout; the helper returns the base class, so
    // the result is cast back to this type.
    return (FragmentShoppingCartRedesignBinding)bind(component, view, R.layout.fragment_shopping_cart_redesign);
  }
}

/*
 * Declares typed view fields of the shopping cart layout on top of the data binding base class,
 * with static inflate and bind entry points. Each overload without a component uses
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * inflates through ViewDataBinding.inflateInternal or binds through the base bind, always with
 * R.layout.fragment_shopping_cart. The class is abstract, so the object returned is a subclass
 * produced for that layout, and that subclass fills the fields through the protected constructor.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;

public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNextOrder;

  @NonNull
  public final AppCompatImageView btnPreviousOrder;

  @NonNull
  public final NestedScrollView containerContenido;

  @NonNull
  public final ConstraintLayout containerPreguntas;

  @NonNull
  public final ConstraintLayout headerItems;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView txtCounter;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. Each view argument
   * lands in the field of the same name.
   */
  protected FragmentShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNextOrder, AppCompatImageView btnPreviousOrder,
      NestedScrollView containerContenido, ConstraintLayout containerPreguntas,
      ConstraintLayout headerItems, RecyclerView recyclerItems, TextView txtCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextOrder = btnNextOrder;
    this.btnPreviousOrder = btnPreviousOrder;
    this.containerContenido = containerContenido;
    this.containerPreguntas = containerPreguntas;
    this.headerItems = headerItems;
    this.recyclerItems = recyclerItems;
    this.txtCounter = txtCounter;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so the current DataBindingUtil setting is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and child lookup both happen inside the base class; when attachToRoot is true the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached.
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
  }

  public static FragmentShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.fragment_shopping_cart being a
    // FragmentShoppingCartBinding.
    return (FragmentShoppingCartBinding)bind(component, view, R.layout.fragment_shopping_cart);
  }
}

/*
 * Gives typed access to the views of the activity_shopping_cart layout through the data binding
 * framework. Each public field holds one view from the inflated tree. This abstract class only
 * stores those views; ActivityShoppingCartBindingImpl resolves them and passes them into the
 * protected constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this same layout resource, using DataBindingUtil's default
 * component unless a caller supplies one.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatAutoCompleteTextView autocompleteTextView;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final ConstraintLayout containerBody;

  @NonNull
  public final LinearLayout containerSearchBar;

  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutDetalleOferta;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Receives views the subclass has already resolved, in this fixed parameter order. The local
   * field count goes to ViewDataBinding to size its tracking of observed fields; the Impl passes
   * zero.
   */
  protected ActivityShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView autocompleteTextView, ImageButton closeSearch,
      ConstraintLayout containerBody, LinearLayout containerSearchBar,
      RelativeLayout containerToolbar, ImageView iconAtras, ViewPager2 pager,
      ImageButton searchButton, TabLayout tabLayout, TabLayout tabLayoutDetalleOferta,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteTextView = autocompleteTextView;
    this.closeSearch = closeSearch;
    this.containerBody = containerBody;
    this.containerSearchBar = containerSearchBar;
    this.containerToolbar = containerToolbar;
    this.iconAtras = iconAtras;
    this.pager = pager;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.tabLayoutDetalleOferta = tabLayoutDetalleOferta;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component. When parent is given it supplies layout parameters for the
    // inflated root, and attachToParent decides whether the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_shopping_cart and returns the binding built for that
    // layout. The caller's type is fixed by the explicit type argument.
    return ViewDataBinding.<ActivityShoppingCartBinding>inflateInternal(inflater, R.layout.activity_shopping_cart, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached for the
    // caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingCartBinding>inflateInternal(inflater, R.layout.activity_shopping_cart, null, false, component);
  }

  public static ActivityShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from activity_shopping_cart, because the binding is
    // chosen by that layout id.
    return (ActivityShoppingCartBinding)bind(component, view, R.layout.activity_shopping_cart);
  }
}

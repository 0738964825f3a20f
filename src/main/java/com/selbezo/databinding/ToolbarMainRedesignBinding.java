/*
 * Holds thirteen typed view references from the toolbar_main_redesign layout, all final and set
 * once through the protected constructor. It differs from the list toolbar in adding menuButton
 * and soloFavoritos. The static inflate and bind overloads either take a binding component or use
 * DataBindingUtil's default. All of them call ViewDataBinding's inflateInternal or bind with
 * R.layout.toolbar_main_redesign. The library maps that id to the concrete subclass that finds the
 * views and calls the constructor.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.utils.MyAutoCompleteTextView;

public abstract class ToolbarMainRedesignBinding extends ViewDataBinding {
  @NonNull
  public final MyAutoCompleteTextView autocompleteTextView;

  @NonNull
  public final ImageButton backSearch;

  @NonNull
  public final AppCompatImageView btnShopCar;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final ConstraintLayout containerSearchBar;

  @NonNull
  public final TextView editSearchButton;

  @NonNull
  public final ConstraintLayout layoutShoppingCartMenu;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ConstraintLayout searchButton;

  @NonNull
  public final ImageView soloFavoritos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImageSearch;

  @NonNull
  public final TextView txtShoppingCartBudget;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. Every view argument is
   * stored as given, so the caller must supply views of matching types in parameter order.
   */
  protected ToolbarMainRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAutoCompleteTextView autocompleteTextView, ImageButton backSearch,
      AppCompatImageView btnShopCar, ImageButton closeSearch, ConstraintLayout containerSearchBar,
      TextView editSearchButton, ConstraintLayout layoutShoppingCartMenu, ImageView menuButton,
      ConstraintLayout searchButton, ImageView soloFavoritos, Toolbar toolbar,
      ImageView toolbarImageSearch, TextView txtShoppingCartBudget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteTextView = autocompleteTextView;
    this.backSearch = backSearch;
    this.btnShopCar = btnShopCar;
    this.closeSearch = closeSearch;
    this.containerSearchBar = containerSearchBar;
    this.editSearchButton = editSearchButton;
    this.layoutShoppingCartMenu = layoutShoppingCartMenu;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.soloFavoritos = soloFavoritos;
    this.toolbar = toolbar;
    this.toolbarImageSearch = toolbarImageSearch;
    this.txtShoppingCartBudget = txtShoppingCartBudget;
  }

  @NonNull
  public static ToolbarMainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component installed there globally takes
    // effect without passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters. When it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<ToolbarMainRedesignBinding>inflateInternal(inflater, R.layout.toolbar_main_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarMainRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarMainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout parameters and the caller
    // must attach it.
    return ViewDataBinding.<ToolbarMainRedesignBinding>inflateInternal(inflater, R.layout.toolbar_main_redesign, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating. The view must be the root of a
   * toolbar_main_redesign layout.
   */
  public static ToolbarMainRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarMainRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds only when the library returns the binding registered for
    // R.layout.toolbar_main_redesign. A view from another layout fails the cast.
    return (ToolbarMainRedesignBinding)bind(component, view, R.layout.toolbar_main_redesign);
  }
}

/*
 * Exposes twelve typed view references from the toolbar_list layout, each final and fixed at
 * construction. The abstract class holds only these fields and static factories. The inflate and
 * bind overloads either take a binding component or fill in DataBindingUtil's default one. Each
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.toolbar_list. The
 * library resolves that layout id to a concrete subclass, which supplies the views through the
 * protected constructor.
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

public abstract class ToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final MyAutoCompleteTextView autocompleteTextViewList;

  @NonNull
  public final ImageButton backSearchList;

  @NonNull
  public final AppCompatImageView btnShopCarList;

  @NonNull
  public final ImageButton closeSearchList;

  @NonNull
  public final ConstraintLayout containerSearchBarList;

  @NonNull
  public final TextView editSearchButtonList;

  @NonNull
  public final ImageView iconAtrasList;

  @NonNull
  public final ConstraintLayout layoutShoppingCartMenuList;

  @NonNull
  public final ConstraintLayout searchButtonList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImageSearchList;

  @NonNull
  public final TextView txtShoppingCartBudgetList;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments are
   * stored unchanged, so each must already have the declared type, in parameter order.
   */
  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAutoCompleteTextView autocompleteTextViewList, ImageButton backSearchList,
      AppCompatImageView btnShopCarList, ImageButton closeSearchList,
      ConstraintLayout containerSearchBarList, TextView editSearchButtonList,
      ImageView iconAtrasList, ConstraintLayout layoutShoppingCartMenuList,
      ConstraintLayout searchButtonList, Toolbar toolbar, ImageView toolbarImageSearchList,
      TextView txtShoppingCartBudgetList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteTextViewList = autocompleteTextViewList;
    this.backSearchList = backSearchList;
    this.btnShopCarList = btnShopCarList;
    this.closeSearchList = closeSearchList;
    this.containerSearchBarList = containerSearchBarList;
    this.editSearchButtonList = editSearchButtonList;
    this.iconAtrasList = iconAtrasList;
    this.layoutShoppingCartMenuList = layoutShoppingCartMenuList;
    this.searchButtonList = searchButtonList;
    this.toolbar = toolbar;
    this.toolbarImageSearchList = toolbarImageSearchList;
    this.txtShoppingCartBudgetList = txtShoppingCartBudgetList;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so a component set there globally applies to
    // every binding made this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view. With
    // true, the view is also added to root.
    return ViewDataBinding.<ToolbarListBinding>inflateInternal(inflater, R.layout.toolbar_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ToolbarListBinding>inflateInternal(inflater, R.layout.toolbar_list, null, false, component);
  }

  /**
   * Inflates nothing: view must be the root of an already inflated toolbar_list layout.
   */
  public static ToolbarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for R.layout.toolbar_list,
    // so passing a view from another layout fails here.
    return (ToolbarListBinding)bind(component, view, R.layout.toolbar_list);
  }
}

/*
 * Holds nineteen typed view references from the toolbar_title_btns_search_redesing layout, each
 * final and assigned once in the protected constructor. Besides the search bar and cart views, it
 * covers a title area, a verification icon, a pop-up list container and favourite and contact
 * buttons. Here searchButton is an ImageButton and the cart icon is shoppingCartMenu, unlike the
 * other toolbar bindings. The static inflate and bind overloads pass an explicit or default
 * binding component to ViewDataBinding's inflateInternal or bind with this layout's id. The
 * library uses that id to pick the concrete subclass, which locates the views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.utils.MyAutoCompleteTextView;

public abstract class ToolbarTitleBtnsSearchRedesingBinding extends ViewDataBinding {
  @NonNull
  public final MyAutoCompleteTextView autocompleteTextView;

  @NonNull
  public final ImageButton backSearch;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final ImageButton contactarMenu;

  @NonNull
  public final ConstraintLayout containerButtonsTabs;

  @NonNull
  public final ConstraintLayout containerSearchBar;

  @NonNull
  public final RelativeLayout containerTitle;

  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final ImageView imageIconVerif;

  @NonNull
  public final ConstraintLayout layoutShoppingCartMenu;

  @NonNull
  public final LinearLayout listPopUpStart;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final AppCompatImageView shoppingCartMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImageSearch;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtShoppingCartBudget;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The nineteen view
   * arguments are stored unchanged, so their order and types must match the parameter list
   * exactly.
   */
  protected ToolbarTitleBtnsSearchRedesingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyAutoCompleteTextView autocompleteTextView, ImageButton backSearch,
      ImageButton closeSearch, ImageButton contactarMenu, ConstraintLayout containerButtonsTabs,
      ConstraintLayout containerSearchBar, RelativeLayout containerTitle,
      RelativeLayout containerToolbar, ImageButton favButton, ImageView iconAtras,
      ImageView imageIconVerif, ConstraintLayout layoutShoppingCartMenu,
      LinearLayout listPopUpStart, ImageButton searchButton, AppCompatImageView shoppingCartMenu,
      Toolbar toolbar, ImageView toolbarImageSearch, TextView toolbarTitle,
      TextView txtShoppingCartBudget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteTextView = autocompleteTextView;
    this.backSearch = backSearch;
    this.closeSearch = closeSearch;
    this.contactarMenu = contactarMenu;
    this.containerButtonsTabs = containerButtonsTabs;
    this.containerSearchBar = containerSearchBar;
    this.containerTitle = containerTitle;
    this.containerToolbar = containerToolbar;
    this.favButton = favButton;
    this.iconAtras = iconAtras;
    this.imageIconVerif = imageIconVerif;
    this.layoutShoppingCartMenu = layoutShoppingCartMenu;
    this.listPopUpStart = listPopUpStart;
    this.searchButton = searchButton;
    this.shoppingCartMenu = shoppingCartMenu;
    this.toolbar = toolbar;
    this.toolbarImageSearch = toolbarImageSearch;
    this.toolbarTitle = toolbarTitle;
    this.txtShoppingCartBudget = txtShoppingCartBudget;
  }

  @NonNull
  public static ToolbarTitleBtnsSearchRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so a globally set component applies without
    // passing one here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarTitleBtnsSearchRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false makes root a source of layout parameters only. True also adds the
    // inflated view to root.
    return ViewDataBinding.<ToolbarTitleBtnsSearchRedesingBinding>inflateInternal(inflater, R.layout.toolbar_title_btns_search_redesing, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarTitleBtnsSearchRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarTitleBtnsSearchRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, leaving the root without container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ToolbarTitleBtnsSearchRedesingBinding>inflateInternal(inflater, R.layout.toolbar_title_btns_search_redesing, null, false, component);
  }

  /**
   * Wraps a view that already exists. It must be the root of a toolbar_title_btns_search_redesing
   * layout, because nothing is inflated.
   */
  public static ToolbarTitleBtnsSearchRedesingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarTitleBtnsSearchRedesingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the library returns the binding registered for this layout id. A
    // view from another layout fails here.
    return (ToolbarTitleBtnsSearchRedesingBinding)bind(component, view, R.layout.toolbar_title_btns_search_redesing);
  }
}

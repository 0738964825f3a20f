/*
 * Wraps the activity_tabs layout and gives typed references to its descendant views, plus a nested
 * NoConectionScreenBinding. The root RelativeLayout is also exposed as containerActivityTabs. bind
 * is where every instance is built. It resolves each required view in a fixed order, stops at the
 * first one missing and throws with that id's resource name, so a binding never exists with an
 * absent view. The inflate overloads only create the tree and pass its root to bind, and the
 * private constructor merely stores the references.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.CustomNonSwipeViewPager;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTabsBinding implements ViewBinding {
  /**
   * This is the root view. The same object is also published as containerActivityTabs, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarForScroll;

  @NonNull
  public final AppCompatAutoCompleteTextView autocompleteTextView;

  @NonNull
  public final ConstraintLayout btnMap;

  @NonNull
  public final ImageButton closeSearch;

  /**
   * This field is not looked up by id. bind assigns the root itself here, so this field and
   * getRoot refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerActivityTabs;

  @NonNull
  public final RelativeLayout containerButtonsTabs;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final LinearLayout containerSearchBar;

  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final Button filtros;

  @NonNull
  public final LinearLayout filtrosContainer;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final ImageView iconVerLista;

  @NonNull
  public final ImageView iconVerMapa;

  @NonNull
  public final ImageView isUsingFilter;

  @NonNull
  public final ImageView isUsingOrder;

  @NonNull
  public final ImageView isUsingRubros;

  @NonNull
  public final ConstraintLayout layoutShoppingCartMenu;

  @NonNull
  public final RelativeLayout myToolbar;

  /**
   * Holds a nested binding rather than a view. The included layout's views are reached through
   * this object.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreen;

  @NonNull
  public final Button ordenamiento;

  @NonNull
  public final LinearLayout ordenarContainer;

  @NonNull
  public final CustomNonSwipeViewPager pager;

  @NonNull
  public final Button rubros;

  @NonNull
  public final LinearLayout rubrosContainer;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final AppCompatImageView shoppingCartMenu;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarSubtitleQuery;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtMap;

  @NonNull
  public final TextView txtShoppingCartBudget;

  /**
   * Parameters follow field order, with noConnScreen passed as its binding. Many neighbours share
   * a type, such as the several ImageViews and TextViews, so a swapped argument in bind would
   * still compile but would wire the wrong view.
   */
  private ActivityTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarForScroll,
      @NonNull AppCompatAutoCompleteTextView autocompleteTextView,
      @NonNull ConstraintLayout btnMap, @NonNull ImageButton closeSearch,
      @NonNull RelativeLayout containerActivityTabs, @NonNull RelativeLayout containerButtonsTabs,
      @NonNull ConstraintLayout containerData, @NonNull LinearLayout containerSearchBar,
      @NonNull RelativeLayout containerToolbar, @NonNull Button filtros,
      @NonNull LinearLayout filtrosContainer, @NonNull ImageView iconAtras,
      @NonNull ImageView iconVerLista, @NonNull ImageView iconVerMapa,
      @NonNull ImageView isUsingFilter, @NonNull ImageView isUsingOrder,
      @NonNull ImageView isUsingRubros, @NonNull ConstraintLayout layoutShoppingCartMenu,
      @NonNull RelativeLayout myToolbar, @NonNull NoConectionScreenBinding noConnScreen,
      @NonNull Button ordenamiento, @NonNull LinearLayout ordenarContainer,
      @NonNull CustomNonSwipeViewPager pager, @NonNull Button rubros,
      @NonNull LinearLayout rubrosContainer, @NonNull ImageButton searchButton,
      @NonNull AppCompatImageView shoppingCartMenu, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarSubtitleQuery, @NonNull TextView toolbarTitle,
      @NonNull TextView txtMap, @NonNull TextView txtShoppingCartBudget) {
    this.rootView = rootView;
    this.appBarForScroll = appBarForScroll;
    this.autocompleteTextView = autocompleteTextView;
    this.btnMap = btnMap;
    this.closeSearch = closeSearch;
    this.containerActivityTabs = containerActivityTabs;
    this.containerButtonsTabs = containerButtonsTabs;
    this.containerData = containerData;
    this.containerSearchBar = containerSearchBar;
    this.containerToolbar = containerToolbar;
    this.filtros = filtros;
    this.filtrosContainer = filtrosContainer;
    this.iconAtras = iconAtras;
    this.iconVerLista = iconVerLista;
    this.iconVerMapa = iconVerMapa;
    this.isUsingFilter = isUsingFilter;
    this.isUsingOrder = isUsingOrder;
    this.isUsingRubros = isUsingRubros;
    this.layoutShoppingCartMenu = layoutShoppingCartMenu;
    this.myToolbar = myToolbar;
    this.noConnScreen = noConnScreen;
    this.ordenamiento = ordenamiento;
    this.ordenarContainer = ordenarContainer;
    this.pager = pager;
    this.rubros = rubros;
    this.rubrosContainer = rubrosContainer;
    this.searchButton = searchButton;
    this.shoppingCartMenu = shoppingCartMenu;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarSubtitleQuery = toolbarSubtitleQuery;
    this.toolbarTitle = toolbarTitle;
    this.txtMap = txtMap;
    this.txtShoppingCartBudget = txtShoppingCartBudget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand still lets parent supply layout parameters during
    // inflation. When attachToParent is true, parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTabsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching and breaks out on null, so this order decides which id
    // is reported when several are absent. For example, if both btnMap and txtMap are missing,
    // btnMap is named.
    missingId: {
      id = R.id.appBarForScroll;
      // findChildViewById searches the root's descendants and is generic, so its result is cast to
      // the declared type on assignment. A view of another class under this id fails with a
      // ClassCastException rather than returning null.
      AppBarLayout appBarForScroll = ViewBindings.findChildViewById(rootView, id);
      if (appBarForScroll == null) {
        break missingId;
      }

      id = R.id.autocompleteTextView;
      AppCompatAutoCompleteTextView autocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextView == null) {
        break missingId;
      }

      id = R.id.btnMap;
      ConstraintLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.closeSearch;
      ImageButton closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      // The root itself fills this field, because findChildViewById only searches below the root.
      // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout, and
      // then no later lookup runs.
      RelativeLayout containerActivityTabs = (RelativeLayout) rootView;

      id = R.id.containerButtonsTabs;
      RelativeLayout containerButtonsTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonsTabs == null) {
        break missingId;
      }

      // The resource id and the field differ in form, container_data versus containerData.
      // Renaming the id in the layout means changing this constant, not the field.
      id = R.id.container_data;
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerSearchBar;
      LinearLayout containerSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchBar == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      RelativeLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.filtros;
      Button filtros = ViewBindings.findChildViewById(rootView, id);
      if (filtros == null) {
        break missingId;
      }

      id = R.id.filtros_container;
      LinearLayout filtrosContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtrosContainer == null) {
        break missingId;
      }

      id = R.id.icon_atras;
      ImageView iconAtras = ViewBindings.findChildViewById(rootView, id);
      if (iconAtras == null) {
        break missingId;
      }

      id = R.id.icon_ver_lista;
      ImageView iconVerLista = ViewBindings.findChildViewById(rootView, id);
      if (iconVerLista == null) {
        break missingId;
      }

      id = R.id.icon_ver_mapa;
      ImageView iconVerMapa = ViewBindings.findChildViewById(rootView, id);
      if (iconVerMapa == null) {
        break missingId;
      }

      id = R.id.is_using_filter;
      ImageView isUsingFilter = ViewBindings.findChildViewById(rootView, id);
      if (isUsingFilter == null) {
        break missingId;
      }

      id = R.id.is_using_order;
      ImageView isUsingOrder = ViewBindings.findChildViewById(rootView, id);
      if (isUsingOrder == null) {
        break missingId;
      }

      id = R.id.is_using_rubros;
      ImageView isUsingRubros = ViewBindings.findChildViewById(rootView, id);
      if (isUsingRubros == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_menu;
      ConstraintLayout layoutShoppingCartMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartMenu == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      RelativeLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.no_conn_screen;
      View noConnScreen = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreen == null) {
        break missingId;
      }
      // The include's root is found as a plain View and wrapped by NoConectionScreenBinding.bind
      // before the remaining lookups run. If a later view is missing, this nested binding is
      // discarded along with everything else.
      NoConectionScreenBinding binding_noConnScreen = NoConectionScreenBinding.bind(noConnScreen);

      id = R.id.ordenamiento;
      Button ordenamiento = ViewBindings.findChildViewById(rootView, id);
      if (ordenamiento == null) {
        break missingId;
      }

      id = R.id.ordenar_container;
      LinearLayout ordenarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordenarContainer == null) {
        break missingId;
      }

      // The layout must place a CustomNonSwipeViewPager, or a subclass of it, under R.id.pager for
      // this assignment to succeed.
      id = R.id.pager;
      CustomNonSwipeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rubros;
      Button rubros = ViewBindings.findChildViewById(rootView, id);
      if (rubros == null) {
        break missingId;
      }

      id = R.id.rubros_container;
      LinearLayout rubrosContainer = ViewBindings.findChildViewById(rootView, id);
      if (rubrosContainer == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shopping_cart_menu;
      AppCompatImageView shoppingCartMenu = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_query;
      TextView toolbarSubtitleQuery = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleQuery == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtMap;
      TextView txtMap = ViewBindings.findChildViewById(rootView, id);
      if (txtMap == null) {
        break missingId;
      }

      id = R.id.txt_shopping_cart_budget;
      TextView txtShoppingCartBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtShoppingCartBudget == null) {
        break missingId;
      }

      // Every reference is non-null at this point. rootView is cast again for the first parameter
      // and is the same object already passed as containerActivityTabs.
      return new ActivityTabsBinding((RelativeLayout) rootView, appBarForScroll,
          autocompleteTextView, btnMap, closeSearch, containerActivityTabs, containerButtonsTabs,
          containerData, containerSearchBar, containerToolbar, filtros, filtrosContainer, iconAtras,
          iconVerLista, iconVerMapa, isUsingFilter, isUsingOrder, isUsingRubros,
          layoutShoppingCartMenu, myToolbar, binding_noConnScreen, ordenamiento, ordenarContainer,
          pager, rubros, rubrosContainer, searchButton, shoppingCartMenu, toolbarSubtitle,
          toolbarSubtitleQuery, toolbarTitle, txtMap, txtShoppingCartBudget);
    }
    // id holds whichever lookup failed. For example, a missing txtMap gives "Missing required view
    // with ID: com.selbezo:id/txtMap".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from inside bind, so each inflate overload propagates it to its
    // caller as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_tabs_redesing layout: a ConstraintLayout root holding an app
 * bar, toolbars, button tabs, chip filters, a shimmer placeholder, a non-swipe pager and an
 * included snackbar layout. inflate builds the tree and passes its root to bind. bind looks up
 * each required descendant by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. containerActivityTabs is not looked up; it is the root
 * itself, so the field and getRoot() return the same object. Once bind returns, callers reach
 * every view through the public final fields, and none of them is null.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.CustomNonSwipeViewPager;
import com.selbezo.widgets.ButtonTab;
import com.selbezo.widgets.LocalHeaderView;
import com.selbezo.widgets.toobar.ToolbarList;
import com.selbezo.widgets.toobar.ToolbarMainExtended;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class ActivityTabsRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarForScroll;

  /**
   * A ConstraintLayout helper that positions its sibling views; it is bound like any other view
   * although it draws nothing.
   */
  @NonNull
  public final Barrier barrierToolbar;

  @NonNull
  public final MaterialButton btnListMap;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Same object as the private root, because the root view carries this id.
   */
  @NonNull
  public final ConstraintLayout containerActivityTabs;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ButtonTab filtrosContainer;

  @NonNull
  public final LocalHeaderView headerLocal;

  @NonNull
  public final ConstraintLayout myToolbar;

  @NonNull
  public final ButtonTab ordenarContainer;

  @NonNull
  public final CustomNonSwipeViewPager pager;

  @NonNull
  public final ButtonTab rubrosContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Holds the binding of the included snackbar layout rather than a raw view; its children are
   * reached through this object.
   */
  @NonNull
  public final ActivitySnackBarCustomViewMinoristaRedesignBinding snackbarPersonalizado;

  @NonNull
  public final ChipGroup tenantsChipGroup;

  @NonNull
  public final HorizontalScrollView tenantsFiltersRow;

  @NonNull
  public final TextView tenantsLabel;

  @NonNull
  public final ToolbarList toolbarList;

  @NonNull
  public final ToolbarMainExtended toolbarSearch;

  /**
   * Private, so only bind creates instances, and bind does so only after every argument has been
   * checked as non-null.
   */
  private ActivityTabsRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarForScroll, @NonNull Barrier barrierToolbar,
      @NonNull MaterialButton btnListMap, @NonNull LinearLayout buttonsLayout,
      @NonNull ConstraintLayout containerActivityTabs, @NonNull ConstraintLayout containerData,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ButtonTab filtrosContainer,
      @NonNull LocalHeaderView headerLocal, @NonNull ConstraintLayout myToolbar,
      @NonNull ButtonTab ordenarContainer, @NonNull CustomNonSwipeViewPager pager,
      @NonNull ButtonTab rubrosContainer, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ActivitySnackBarCustomViewMinoristaRedesignBinding snackbarPersonalizado,
      @NonNull ChipGroup tenantsChipGroup, @NonNull HorizontalScrollView tenantsFiltersRow,
      @NonNull TextView tenantsLabel, @NonNull ToolbarList toolbarList,
      @NonNull ToolbarMainExtended toolbarSearch) {
    this.rootView = rootView;
    this.appBarForScroll = appBarForScroll;
    this.barrierToolbar = barrierToolbar;
    this.btnListMap = btnListMap;
    this.buttonsLayout = buttonsLayout;
    this.containerActivityTabs = containerActivityTabs;
    this.containerData = containerData;
    this.coordinatorLayout = coordinatorLayout;
    this.filtrosContainer = filtrosContainer;
    this.headerLocal = headerLocal;
    this.myToolbar = myToolbar;
    this.ordenarContainer = ordenarContainer;
    this.pager = pager;
    this.rubrosContainer = rubrosContainer;
    this.shimmerLayout = shimmerLayout;
    this.snackbarPersonalizado = snackbarPersonalizado;
    this.tenantsChipGroup = tenantsChipGroup;
    this.tenantsFiltersRow = tenantsFiltersRow;
    this.tenantsLabel = tenantsLabel;
    this.toolbarList = toolbarList;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and the layout params in its XML are
    // ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's top view, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_tabs_redesing, parent, false);
    // Needs a non-null parent when true, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsRedesingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, and a failure breaks out of this block. For
    // example, if shimmer_layout is missing, id holds R.id.shimmer_layout at the break, the views
    // after it are never searched, and the exception names that id.
    missingId: {
      id = R.id.appBarForScroll;
      AppBarLayout appBarForScroll = ViewBindings.findChildViewById(rootView, id);
      if (appBarForScroll == null) {
        break missingId;
      }

      id = R.id.barrier_toolbar;
      // findChildViewById is generic, so each assignment infers its cast from the local's type. A
      // view with the right id but another class fails with ClassCastException instead of the
      // missing-id message.
      Barrier barrierToolbar = ViewBindings.findChildViewById(rootView, id);
      if (barrierToolbar == null) {
        break missingId;
      }

      id = R.id.btnListMap;
      MaterialButton btnListMap = ViewBindings.findChildViewById(rootView, id);
      if (btnListMap == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The lookup searches only the root's descendants, so the root's own id is matched by a cast
      // rather than a search; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout containerActivityTabs = (ConstraintLayout) rootView;

      id = R.id.container_data;
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.filtros_container;
      ButtonTab filtrosContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtrosContainer == null) {
        break missingId;
      }

      id = R.id.header_local;
      LocalHeaderView headerLocal = ViewBindings.findChildViewById(rootView, id);
      if (headerLocal == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      ConstraintLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.ordenar_container;
      ButtonTab ordenarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordenarContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomNonSwipeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rubros_container;
      ButtonTab rubrosContainer = ViewBindings.findChildViewById(rootView, id);
      if (rubrosContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.snackbar_personalizado;
      View snackbarPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (snackbarPersonalizado == null) {
        break missingId;
      }
      // The include's root is handed to its own binding, which finds the views inside it; the
      // bound object, not the raw view, goes into the field.
      ActivitySnackBarCustomViewMinoristaRedesignBinding binding_snackbarPersonalizado = ActivitySnackBarCustomViewMinoristaRedesignBinding.bind(snackbarPersonalizado);

      id = R.id.tenants_chip_group;
      ChipGroup tenantsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tenantsChipGroup == null) {
        break missingId;
      }

      id = R.id.tenants_filters_row;
      HorizontalScrollView tenantsFiltersRow = ViewBindings.findChildViewById(rootView, id);
      if (tenantsFiltersRow == null) {
        break missingId;
      }

      id = R.id.tenants_label;
      TextView tenantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenantsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_list;
      ToolbarList toolbarList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarList == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ToolbarMainExtended toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type (three ButtonTab, three ConstraintLayout), so a swap would still compile and bind the
      // wrong view.
      return new ActivityTabsRedesingBinding((ConstraintLayout) rootView, appBarForScroll,
          barrierToolbar, btnListMap, buttonsLayout, containerActivityTabs, containerData,
          coordinatorLayout, filtrosContainer, headerLocal, myToolbar, ordenarContainer, pager,
          rubrosContainer, shimmerLayout, binding_snackbarPersonalizado, tenantsChipGroup,
          tenantsFiltersRow, tenantsLabel, toolbarList, toolbarSearch);
    }
    // Reached only by a break, when id holds the first id that was not found; getResourceName
    // expands it to the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

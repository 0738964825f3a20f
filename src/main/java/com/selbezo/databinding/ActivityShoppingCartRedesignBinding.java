/*
 * Binds the shopping-cart layout to typed references for its body container, page pager, two tab
 * bars and extended toolbar. Both inflate overloads read activity_shopping_cart_redesign and end
 * in bind. bind looks up the five children by id in a fixed order and throws on the first one
 * missing. getRoot returns the ConstraintLayout at the top.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.selbezo.widgets.toobar.ToolbarMainExtended;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShoppingCartRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerBody;

  @NonNull
  public final ViewPager2 pagerMyCart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutDetalleOferta;

  @NonNull
  public final ToolbarMainExtended toolbarSearch;

  private ActivityShoppingCartRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBody, @NonNull ViewPager2 pagerMyCart,
      @NonNull TabLayout tabLayout, @NonNull TabLayout tabLayoutDetalleOferta,
      @NonNull ToolbarMainExtended toolbarSearch) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.pagerMyCart = pagerMyCart;
    this.tabLayout = tabLayout;
    this.tabLayoutDetalleOferta = tabLayoutDetalleOferta;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the tree is inflated without parent layout params and not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself is returned. The view is added by hand only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping_cart_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartRedesignBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of this block leaves it holding the id of
    // the first child not found.
    missingId: {
      id = R.id.container_body;
      ConstraintLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.pager_my_cart;
      ViewPager2 pagerMyCart = ViewBindings.findChildViewById(rootView, id);
      if (pagerMyCart == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_detalle_oferta;
      TabLayout tabLayoutDetalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDetalleOferta == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ToolbarMainExtended toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // tabLayout and tabLayoutDetalleOferta are both TabLayout, so their order here must match
      // the constructor's parameters; a swap would compile and bind each field to the other bar.
      return new ActivityShoppingCartRedesignBinding((ConstraintLayout) rootView, containerBody,
          pagerMyCart, tabLayout, tabLayoutDetalleOferta, toolbarSearch);
    }
    // For example, if tab_layout_detalle_oferta is missing while the first three were found, id is
    // R.id.tab_layout_detalle_oferta here. The message then ends with
    // id/tab_layout_detalle_oferta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

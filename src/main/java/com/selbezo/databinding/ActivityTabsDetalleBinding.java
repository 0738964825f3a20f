/*
 * Binds the views of R.layout.activity_tabs_detalle to typed fields so callers do not have to look
 * each one up. inflate builds the view tree and hands its root to bind. bind looks up seventeen
 * required children by id in a fixed order and passes them to the private constructor. Two of
 * those children are included layouts, which bind wraps in their own binding classes. A missing
 * child makes bind throw instead of returning a partial binding, so every public field is non-null
 * once an instance exists.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds only references and creates no views itself; every field is final, so a binding points at
 * the same views for its whole life.
 */
public final class ActivityTabsDetalleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ViewBinding root; bind fills it by casting the
   * view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactarMenu;

  @NonNull
  public final LinearLayout containerInfoDetalle;

  @NonNull
  public final LinearLayout containerTabsDetalle;

  @NonNull
  public final RelativeLayout containerTitle;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final ImageView imageIconVerif;

  @NonNull
  public final ConstraintLayout layoutShoppingCartMenu;

  @NonNull
  public final LinearLayout listPopUpStart;

  @NonNull
  public final RelativeLayout myToolbar;

  /**
   * A nested binding rather than a plain View: bind passes the child found under
   * R.id.no_conn_screen_detalle to NoConectionScreenBinding.bind, so that layout's inner views are
   * reached through this object.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenDetalle;

  @NonNull
  public final ViewPager pagerDetalle;

  @NonNull
  public final AppCompatImageView shoppingCartMenu;

  /**
   * A nested binding built the same way from the child under R.id.skeleton_loader, passed to
   * SkeletonDetalleProductoBinding.bind.
   */
  @NonNull
  public final SkeletonDetalleProductoBinding skeletonLoader;

  @NonNull
  public final TabLayout tabLayoutDetalleOferta;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtShoppingCartBudget;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActivityTabsDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactarMenu, @NonNull LinearLayout containerInfoDetalle,
      @NonNull LinearLayout containerTabsDetalle, @NonNull RelativeLayout containerTitle,
      @NonNull ImageView favButton, @NonNull ImageView iconAtras,
      @NonNull ImageView imageIconVerif, @NonNull ConstraintLayout layoutShoppingCartMenu,
      @NonNull LinearLayout listPopUpStart, @NonNull RelativeLayout myToolbar,
      @NonNull NoConectionScreenBinding noConnScreenDetalle, @NonNull ViewPager pagerDetalle,
      @NonNull AppCompatImageView shoppingCartMenu, @NonNull SkeletonDetalleProductoBinding skeletonLoader,
      @NonNull TabLayout tabLayoutDetalleOferta, @NonNull TextView toolbarTitle,
      @NonNull TextView txtShoppingCartBudget) {
    this.rootView = rootView;
    this.contactarMenu = contactarMenu;
    this.containerInfoDetalle = containerInfoDetalle;
    this.containerTabsDetalle = containerTabsDetalle;
    this.containerTitle = containerTitle;
    this.favButton = favButton;
    this.iconAtras = iconAtras;
    this.imageIconVerif = imageIconVerif;
    this.layoutShoppingCartMenu = layoutShoppingCartMenu;
    this.listPopUpStart = listPopUpStart;
    this.myToolbar = myToolbar;
    this.noConnScreenDetalle = noConnScreenDetalle;
    this.pagerDetalle = pagerDetalle;
    this.shoppingCartMenu = shoppingCartMenu;
    this.skeletonLoader = skeletonLoader;
    this.tabLayoutDetalleOferta = tabLayoutDetalleOferta;
    this.toolbarTitle = toolbarTitle;
    this.txtShoppingCartBudget = txtShoppingCartBudget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached; this
   * is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityTabsDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned view is
    // the layout root itself and not the parent, which bind needs in order to cast and search it;
    // a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tabs_detalle, parent, false);
    // Attaching needs a parent: calling with attachToParent true and a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate; the view must be a LinearLayout
   * that contains all seventeen ids, or bind throws.
   */
  @NonNull
  public static ActivityTabsDetalleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so id names the earliest missing
    // view; for example, if only favButton and toolbarTitle were absent, the error would name
    // favButton.
    missingId: {
      id = R.id.contactar_menu;
      ImageView contactarMenu = ViewBindings.findChildViewById(rootView, id);
      if (contactarMenu == null) {
        break missingId;
      }

      id = R.id.container_info_detalle;
      LinearLayout containerInfoDetalle = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoDetalle == null) {
        break missingId;
      }

      id = R.id.container_tabs_detalle;
      LinearLayout containerTabsDetalle = ViewBindings.findChildViewById(rootView, id);
      if (containerTabsDetalle == null) {
        break missingId;
      }

      id = R.id.container_title;
      RelativeLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.favButton;
      ImageView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.icon_atras;
      ImageView iconAtras = ViewBindings.findChildViewById(rootView, id);
      if (iconAtras == null) {
        break missingId;
      }

      id = R.id.image_icon_verif;
      ImageView imageIconVerif = ViewBindings.findChildViewById(rootView, id);
      if (imageIconVerif == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_menu;
      ConstraintLayout layoutShoppingCartMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartMenu == null) {
        break missingId;
      }

      id = R.id.listPopUpStart;
      LinearLayout listPopUpStart = ViewBindings.findChildViewById(rootView, id);
      if (listPopUpStart == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      RelativeLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_detalle;
      View noConnScreenDetalle = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenDetalle == null) {
        break missingId;
      }
      // Runs only after the null check, so the included binding is built from a view known to
      // exist.
      NoConectionScreenBinding binding_noConnScreenDetalle = NoConectionScreenBinding.bind(noConnScreenDetalle);

      id = R.id.pager_detalle;
      ViewPager pagerDetalle = ViewBindings.findChildViewById(rootView, id);
      if (pagerDetalle == null) {
        break missingId;
      }

      id = R.id.shopping_cart_menu;
      AppCompatImageView shoppingCartMenu = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartMenu == null) {
        break missingId;
      }

      id = R.id.skeleton_loader;
      View skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }
      SkeletonDetalleProductoBinding binding_skeletonLoader = SkeletonDetalleProductoBinding.bind(skeletonLoader);

      id = R.id.tab_layout_detalle_oferta;
      TabLayout tabLayoutDetalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDetalleOferta == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_shopping_cart_budget;
      TextView txtShoppingCartBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtShoppingCartBudget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityTabsDetalleBinding((LinearLayout) rootView, contactarMenu,
          containerInfoDetalle, containerTabsDetalle, containerTitle, favButton, iconAtras,
          imageIconVerif, layoutShoppingCartMenu, listPopUpStart, myToolbar,
          binding_noConnScreenDetalle, pagerDetalle, shoppingCartMenu, binding_skeletonLoader,
          tabLayoutDetalleOferta, toolbarTitle, txtShoppingCartBudget);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

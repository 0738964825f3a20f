/*
 * Binds the views of the activity_tabs_detalle_redesign layout, whose root is a LinearLayout,
 * without data binding expressions. inflate creates the view tree and hands it to bind. bind looks
 * up seven required descendants in a fixed order, wraps the skeleton_loader include in its own
 * SkeletonDetalleProductoBinding, and returns an object whose public final fields point at these
 * views. A missing view stops the lookup and raises an exception naming that view's resource, so a
 * layout change that drops or renames an id fails at bind time instead of leaving a null field.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.selbezo.widgets.toobar.ToolbarMainExtended;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTabsDetalleRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerInfoDetalle;

  @NonNull
  public final LinearLayout containerTabsDetalle;

  @NonNull
  public final RelativeLayout myToolbar;

  @NonNull
  public final ViewPager pagerDetalle;

  /**
   * Holds the binding of the included skeleton layout rather than a raw view; the views inside the
   * include are reached through this object.
   */
  @NonNull
  public final SkeletonDetalleProductoBinding skeletonLoader;

  @NonNull
  public final TabLayout tabLayoutDetalleOferta;

  @NonNull
  public final ToolbarMainExtended toolbarTitleBtns;

  private ActivityTabsDetalleRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerInfoDetalle, @NonNull LinearLayout containerTabsDetalle,
      @NonNull RelativeLayout myToolbar, @NonNull ViewPager pagerDetalle,
      @NonNull SkeletonDetalleProductoBinding skeletonLoader,
      @NonNull TabLayout tabLayoutDetalleOferta, @NonNull ToolbarMainExtended toolbarTitleBtns) {
    this.rootView = rootView;
    this.containerInfoDetalle = containerInfoDetalle;
    this.containerTabsDetalle = containerTabsDetalle;
    this.myToolbar = myToolbar;
    this.pagerDetalle = pagerDetalle;
    this.skeletonLoader = skeletonLoader;
    this.tabLayoutDetalleOferta = tabLayoutDetalleOferta;
    this.toolbarTitleBtns = toolbarTitleBtns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsDetalleRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsDetalleRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so root is the layout's own top view
    // and can be passed to bind, while the parent still supplies layout params. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_tabs_detalle_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsDetalleRedesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first missing view. For example, if pager_detalle is absent the lookups stop there and the
    // message names pager_detalle, even if later views are also absent.
    missingId: {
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

      id = R.id.my_toolbar;
      RelativeLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.pager_detalle;
      ViewPager pagerDetalle = ViewBindings.findChildViewById(rootView, id);
      if (pagerDetalle == null) {
        break missingId;
      }

      id = R.id.skeleton_loader;
      View skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }
      // The include's root view is passed on so the nested binding can find the views inside it.
      SkeletonDetalleProductoBinding binding_skeletonLoader = SkeletonDetalleProductoBinding.bind(skeletonLoader);

      id = R.id.tab_layout_detalle_oferta;
      TabLayout tabLayoutDetalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDetalleOferta == null) {
        break missingId;
      }

      id = R.id.toolbar_title_btns;
      ToolbarMainExtended toolbarTitleBtns = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleBtns == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTabsDetalleRedesignBinding((LinearLayout) rootView, containerInfoDetalle,
          containerTabsDetalle, myToolbar, pagerDetalle, binding_skeletonLoader,
          tabLayoutDetalleOferta, toolbarTitleBtns);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

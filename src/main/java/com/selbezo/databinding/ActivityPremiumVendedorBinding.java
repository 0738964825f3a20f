/*
 * Binds the five views of the activity_premium_vendedor layout: two ImageViews, a header
 * ConstraintLayout, a Button and a CustomNonSwipeViewPager. inflate creates the tree from the
 * layout and passes its root to bind. bind resolves each id in a fixed order and builds the
 * binding only when all of them are present. None of the looked-up views is a nested binding, so
 * every field is the found view itself.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.CustomNonSwipeViewPager;

public final class ActivityPremiumVendedorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView headerPremiumVendedor;

  @NonNull
  public final ConstraintLayout headerPremiumVendedorContainer;

  @NonNull
  public final Button siguiente;

  /**
   * Typed as the project's CustomNonSwipeViewPager, so the view with this id must be that class;
   * otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CustomNonSwipeViewPager viewPagerPremiumVendedor;

  private ActivityPremiumVendedorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView headerPremiumVendedor,
      @NonNull ConstraintLayout headerPremiumVendedorContainer, @NonNull Button siguiente,
      @NonNull CustomNonSwipeViewPager viewPagerPremiumVendedor) {
    this.rootView = rootView;
    this.back = back;
    this.headerPremiumVendedor = headerPremiumVendedor;
    this.headerPremiumVendedorContainer = headerPremiumVendedorContainer;
    this.siguiente = siguiente;
    this.viewPagerPremiumVendedor = viewPagerPremiumVendedor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's root, not parent, is returned; parent still provides
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium_vendedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent if attachToParent was set, so an exception from bind leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumVendedorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null. If back and siguiente were both absent, id would hold
      // R.id.back at the break, and only back would be reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_premium_vendedor;
      ImageView headerPremiumVendedor = ViewBindings.findChildViewById(rootView, id);
      if (headerPremiumVendedor == null) {
        break missingId;
      }

      id = R.id.header_premium_vendedor_container;
      // The container and the header image are separate lookups, so both ids must exist on their
      // own even if one view sits inside the other.
      ConstraintLayout headerPremiumVendedorContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerPremiumVendedorContainer == null) {
        break missingId;
      }

      id = R.id.siguiente;
      Button siguiente = ViewBindings.findChildViewById(rootView, id);
      if (siguiente == null) {
        break missingId;
      }

      id = R.id.view_pager_premium_vendedor;
      CustomNonSwipeViewPager viewPagerPremiumVendedor = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPremiumVendedor == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast of rootView to ConstraintLayout is
      // the last check and throws ClassCastException for any other root class.
      return new ActivityPremiumVendedorBinding((ConstraintLayout) rootView, back,
          headerPremiumVendedor, headerPremiumVendedorContainer, siguiente, viewPagerPremiumVendedor);
    }
    // The message carries the resource name, e.g. com.selbezo:id/siguiente, rather than
    // the integer. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The only path other than the return above, so a binding with a missing view is never handed
    // out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

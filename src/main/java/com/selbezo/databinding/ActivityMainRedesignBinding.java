/*
 * Builds the activity_main_redesign layout, whose root is a DrawerLayout, and binds its views to
 * typed fields. inflate creates the tree and hands the root to bind, which checks each required
 * child before calling the private constructor. The content_main child is wrapped in its own
 * LayoutMainViewPagerBinding, so its views are reached through contentMain. A missing required
 * view makes bind throw a NullPointerException naming its id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.toobar.ToolbarMain;

public final class ActivityMainRedesignBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final LayoutMainViewPagerBinding contentMain;

  /**
   * This is the same object as rootView; bind takes both from the root cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout menuDrawerMain;

  @NonNull
  public final ToolbarMain toolbarMain;

  private ActivityMainRedesignBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout containerMain, @NonNull LayoutMainViewPagerBinding contentMain,
      @NonNull DrawerLayout menuDrawerMain, @NonNull ToolbarMain toolbarMain) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.contentMain = contentMain;
    this.menuDrawerMain = menuDrawerMain;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the new root and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRedesignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container_main;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // The included layout is bound through its own class once the null check here has passed, so
      // contentMain holds that nested binding.
      LayoutMainViewPagerBinding binding_contentMain = LayoutMainViewPagerBinding.bind(contentMain);

      // The drawer is the root itself, not looked up by id, so this step cannot trigger the
      // missing-view error.
      DrawerLayout menuDrawerMain = (DrawerLayout) rootView;

      id = R.id.toolbar_main;
      ToolbarMain toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      return new ActivityMainRedesignBinding((DrawerLayout) rootView, containerMain,
          binding_contentMain, menuDrawerMain, toolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // e.g. "com.selbezo:id/toolbar_main" when the toolbar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

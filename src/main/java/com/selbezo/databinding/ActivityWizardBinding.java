/*
 * Gives typed access to the two required children of activity_wizard: a PageIndicatorView and a
 * ViewPager. inflate creates the layout and passes its root to bind. bind checks both ids in order
 * and builds the binding, or throws naming the first one that is missing.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.rd.PageIndicatorView;

public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager viewPagerWizard;

  private ActivityWizardBinding(@NonNull RelativeLayout rootView,
      @NonNull PageIndicatorView indicator, @NonNull ViewPager viewPagerWizard) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPagerWizard = viewPagerWizard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so the returned view is the layout root
    // itself; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The indicator is checked before the pager, so if both are missing the error names
    // R.id.indicator.
    missingId: {
      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager_wizard;
      ViewPager viewPagerWizard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWizard == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityWizardBinding((RelativeLayout) rootView, indicator, viewPagerWizard);
    }
    // id is always the one whose lookup just failed; getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

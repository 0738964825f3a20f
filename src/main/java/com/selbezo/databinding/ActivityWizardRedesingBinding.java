/*
 * Binds the activity_wizard_redesing layout, whose RelativeLayout root holds a TabLayout, two
 * TextViews and a ViewPager2. bind looks up the four children in order and throws at the first
 * absent one. The root itself is stored twice: once as the private rootView and once as the public
 * wizardContainer. Both are final and set from the same reference, so they cannot diverge.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWizardRedesingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final TextView saltarWizard;

  @NonNull
  public final TextView siguienteWizard;

  @NonNull
  public final ViewPager2 viewPagerWizardRedesing;

  /**
   * Always the same object as rootView and getRoot(), so changes made through either reference
   * affect the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout wizardContainer;

  private ActivityWizardRedesingBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout intoTabLayout, @NonNull TextView saltarWizard,
      @NonNull TextView siguienteWizard, @NonNull ViewPager2 viewPagerWizardRedesing,
      @NonNull RelativeLayout wizardContainer) {
    this.rootView = rootView;
    this.intoTabLayout = intoTabLayout;
    this.saltarWizard = saltarWizard;
    this.siguienteWizard = siguienteWizard;
    this.viewPagerWizardRedesing = viewPagerWizardRedesing;
    this.wizardContainer = wizardContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; the inflater uses parent only to
    // produce the root's layout params.
    View root = inflater.inflate(R.layout.activity_wizard_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardRedesingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If both siguiente_wizard and view_pager_wizard_redesing are
    // missing, the exception names siguiente_wizard.
    missingId: {
      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.saltar_wizard;
      TextView saltarWizard = ViewBindings.findChildViewById(rootView, id);
      if (saltarWizard == null) {
        break missingId;
      }

      id = R.id.siguiente_wizard;
      TextView siguienteWizard = ViewBindings.findChildViewById(rootView, id);
      if (siguienteWizard == null) {
        break missingId;
      }

      id = R.id.view_pager_wizard_redesing;
      ViewPager2 viewPagerWizardRedesing = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWizardRedesing == null) {
        break missingId;
      }

      // Taken from the root instead of by lookup, so it cannot be missing and needs no break. The
      // cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout wizardContainer = (RelativeLayout) rootView;

      return new ActivityWizardRedesingBinding((RelativeLayout) rootView, intoTabLayout,
          saltarWizard, siguienteWizard, viewPagerWizardRedesing, wizardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

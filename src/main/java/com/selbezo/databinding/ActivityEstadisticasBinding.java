/*
 * Binds the activity_estadisticas layout, whose appbar is an included layout. bind finds the root
 * view of the include, wraps it in a HeaderRedesignBinding, then finds layout_metricas and stores
 * both alongside the root. inflate creates the tree from the layout and delegates to bind.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityEstadisticasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; the header's own child views are reached through
   * that binding's fields.
   */
  @NonNull
  public final HeaderRedesignBinding appbar;

  @NonNull
  public final LinearLayout layoutMetricas;

  private ActivityEstadisticasBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRedesignBinding appbar, @NonNull LinearLayout layoutMetricas) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutMetricas = layoutMetricas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstadisticasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstadisticasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_estadisticas, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstadisticasBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found, so
      // HeaderRedesignBinding.bind runs before layout_metricas is looked up.
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

      id = R.id.layout_metricas;
      LinearLayout layoutMetricas = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetricas == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after both
      // lookups have passed.
      return new ActivityEstadisticasBinding((ConstraintLayout) rootView, binding_appbar,
          layoutMetricas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_locales_seguidos_redesing layout, resolving six required children into final
 * fields: my_toolbar and toolbar_search, the RecyclerView rv, and the views layoutNoData,
 * imgNoFollow and txtNoFollow. Both inflate overloads funnel into bind, which checks the ids in
 * order and throws a NullPointerException naming the first one absent, so no binding exists with a
 * null field.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.toobar.ToolbarMainExtended;

public final class ActivityLocalesSeguidosRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNoFollow;

  /**
   * Found by searching below the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final RelativeLayout myToolbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarMainExtended toolbarSearch;

  @NonNull
  public final TextView txtNoFollow;

  private ActivityLocalesSeguidosRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNoFollow, @NonNull ConstraintLayout layoutNoData,
      @NonNull RelativeLayout myToolbar, @NonNull RecyclerView rv,
      @NonNull ToolbarMainExtended toolbarSearch, @NonNull TextView txtNoFollow) {
    this.rootView = rootView;
    this.imgNoFollow = imgNoFollow;
    this.layoutNoData = layoutNoData;
    this.myToolbar = myToolbar;
    this.rv = rv;
    this.toolbarSearch = toolbarSearch;
    this.txtNoFollow = txtNoFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalesSeguidosRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalesSeguidosRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root, which bind expects; attaching, when asked,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_locales_seguidos_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalesSeguidosRedesingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imgNoFollow, layoutNoData, my_toolbar, rv, toolbar_search,
    // txtNoFollow; id is overwritten before each, so a break reports the earliest missing one even
    // when later ones are absent too.
    missingId: {
      id = R.id.imgNoFollow;
      ImageView imgNoFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFollow == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      RelativeLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ToolbarMainExtended toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.txtNoFollow;
      TextView txtNoFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFollow == null) {
        break missingId;
      }

      // All six lookups passed; the root cast still throws ClassCastException when the layout root
      // is not a ConstraintLayout.
      return new ActivityLocalesSeguidosRedesingBinding((ConstraintLayout) rootView, imgNoFollow,
          layoutNoData, myToolbar, rv, toolbarSearch, txtNoFollow);
    }
    // Example: with imgNoFollow and layoutNoData present but my_toolbar missing, id is
    // R.id.my_toolbar and the exception message names package:id/my_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

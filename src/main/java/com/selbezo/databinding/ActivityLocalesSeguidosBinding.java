/*
 * Wraps the activity_locales_seguidos layout's ConstraintLayout root and eleven typed fields. The
 * fields are two ImageButtons, an EditText, a LinearLayout, two ImageViews, a nested
 * ConstraintLayout, a RelativeLayout toolbar, a RecyclerView and two TextViews. inflate creates
 * the tree and bind checks each id in turn, throwing a NullPointerException that names the first
 * one absent. The private constructor is reached only from bind, so all fields are non-null.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityLocalesSeguidosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final LinearLayout containerSearchBar;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final ImageView imgNoFollow;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final RelativeLayout myToolbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtNoFollow;

  /**
   * Stores references only; the views stay part of the tree under rootView.
   */
  private ActivityLocalesSeguidosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeSearch, @NonNull LinearLayout containerSearchBar,
      @NonNull EditText editSearch, @NonNull ImageView iconAtras, @NonNull ImageView imgNoFollow,
      @NonNull ConstraintLayout layoutNoData, @NonNull RelativeLayout myToolbar,
      @NonNull RecyclerView rv, @NonNull ImageButton searchButton, @NonNull TextView toolbarTitle,
      @NonNull TextView txtNoFollow) {
    this.rootView = rootView;
    this.closeSearch = closeSearch;
    this.containerSearchBar = containerSearchBar;
    this.editSearch = editSearch;
    this.iconAtras = iconAtras;
    this.imgNoFollow = imgNoFollow;
    this.layoutNoData = layoutNoData;
    this.myToolbar = myToolbar;
    this.rv = rv;
    this.searchButton = searchButton;
    this.toolbarTitle = toolbarTitle;
    this.txtNoFollow = txtNoFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared as ConstraintLayout, narrowing the ViewBinding return type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLocalesSeguidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalesSeguidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.activity_locales_seguidos, parent, false);
    if (attachToParent) {
      // parent must not be null here; addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalesSeguidosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups follow field order, so if closeSearch and txtNoFollow are both missing the message
      // names closeSearch.
      id = R.id.closeSearch;
      ImageButton closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.containerSearchBar;
      LinearLayout containerSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchBar == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.icon_atras;
      ImageView iconAtras = ViewBindings.findChildViewById(rootView, id);
      if (iconAtras == null) {
        break missingId;
      }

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
      // The result is cast to RecyclerView at assignment, so a view with id rv of another class
      // throws ClassCastException rather than the missing-view error.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtNoFollow;
      TextView txtNoFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFollow == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; layoutNoData is a separate ConstraintLayout found inside
      // that root.
      return new ActivityLocalesSeguidosBinding((ConstraintLayout) rootView, closeSearch,
          containerSearchBar, editSearch, iconAtras, imgNoFollow, layoutNoData, myToolbar, rv,
          searchButton, toolbarTitle, txtNoFollow);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

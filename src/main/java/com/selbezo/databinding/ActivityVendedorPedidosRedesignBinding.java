/*
 * Gives typed access to the views of the activity_vendedor_pedidos_redesign layout, whose root
 * must be a ConstraintLayout. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up ten required children by id and throws at the first one it cannot find. Otherwise
 * it stores the root and each child in final fields. The instance holds no other state, so callers
 * read the public fields and pass getRoot() to whatever displays the layout.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityVendedorPedidosRedesignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autocompleteTextView;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerSearchBar;

  @NonNull
  public final ImageView iconAtras;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * affects several toolbar items at once rather than a single view.
   */
  @NonNull
  public final Group itemsToolbar;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each argument
   * exists.
   */
  private ActivityVendedorPedidosRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autocompleteTextView, @NonNull ImageView closeSearch,
      @NonNull FrameLayout container, @NonNull LinearLayout containerSearchBar,
      @NonNull ImageView iconAtras, @NonNull Group itemsToolbar, @NonNull ImageView menuButton,
      @NonNull ImageView searchButton, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.autocompleteTextView = autocompleteTextView;
    this.closeSearch = closeSearch;
    this.container = container;
    this.containerSearchBar = containerSearchBar;
    this.iconAtras = iconAtras;
    this.itemsToolbar = itemsToolbar;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVendedorPedidosRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendedorPedidosRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater uses parent only to build the
    // root's layout params. The explicit addView below does the attaching, and bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_vendedor_pedidos_redesign, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVendedorPedidosRedesignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in return when every view is found, so the statements after it run only when
    // a break leaves it early.
    missingId: {
      id = R.id.autocompleteTextView;
      AppCompatAutoCompleteTextView autocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextView == null) {
        break missingId;
      }

      id = R.id.closeSearch;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerSearchBar;
      LinearLayout containerSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchBar == null) {
        break missingId;
      }

      id = R.id.icon_atras;
      ImageView iconAtras = ViewBindings.findChildViewById(rootView, id);
      if (iconAtras == null) {
        break missingId;
      }

      id = R.id.items_toolbar;
      Group itemsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itemsToolbar == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityVendedorPedidosRedesignBinding((ConstraintLayout) rootView,
          autocompleteTextView, closeSearch, container, containerSearchBar, iconAtras, itemsToolbar,
          menuButton, searchButton, toolbar, toolbarTitle);
    }
    // id still holds the last id assigned. For example, if autocompleteTextView is found but
    // closeSearch is not, the message names closeSearch by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

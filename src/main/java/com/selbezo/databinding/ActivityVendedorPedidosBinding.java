/*
 * Declares the typed view fields and the factory methods for the data-binding layout
 * activity_vendedor_pedidos, on top of ViewDataBinding. The class is abstract. inflate and bind go
 * through ViewDataBinding's inflateInternal and bind, which choose the concrete subclass from the
 * layout id and return it cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers need not supply one.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public abstract class ActivityVendedorPedidosBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatAutoCompleteTextView autocompleteTextView;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerSearchBar;

  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Protected, so only a subclass constructs it; _localFieldCount goes to ViewDataBinding for its
   * observed-field bookkeeping, and the view fields are stored as given.
   */
  protected ActivityVendedorPedidosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView autocompleteTextView, ImageButton closeSearch,
      FrameLayout container, LinearLayout containerSearchBar, RelativeLayout containerToolbar,
      ImageView iconAtras, ImageButton menuButton, ImageButton searchButton, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteTextView = autocompleteTextView;
    this.closeSearch = closeSearch;
    this.container = container;
    this.containerSearchBar = containerSearchBar;
    this.containerToolbar = containerToolbar;
    this.iconAtras = iconAtras;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityVendedorPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it forwards to the component overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendedorPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal, so attachToRoot is
    // passed straight through; the cast holds because the layout id selects this type's
    // implementation.
    return (ActivityVendedorPedidosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vendedor_pedidos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVendedorPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendedorPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id with a null parent and attachToRoot false, so the result is a detached root.
    return (ActivityVendedorPedidosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vendedor_pedidos, null, false, component);
  }

  public static ActivityVendedorPedidosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendedorPedidosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id; the view must come from
    // activity_vendedor_pedidos for the result to be this binding type.
    return (ActivityVendedorPedidosBinding)bind(component, view, R.layout.activity_vendedor_pedidos);
  }
}

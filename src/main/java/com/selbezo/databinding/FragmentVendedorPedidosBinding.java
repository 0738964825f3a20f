/*
 * Abstract binding that exposes the five views of the seller orders layout. One of them,
 * noConnScreenMiLocal, is held as a nested NoConectionScreenRedesignBinding rather than as a view.
 * A subclass resolves the views and passes them to the protected constructor, which stores them.
 * The static inflate and bind overloads delegate to the data binding library with
 * R.layout.fragment_vendedor_pedidos, substituting DataBindingUtil.getDefaultComponent() where no
 * component is given.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;

public abstract class FragmentVendedorPedidosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShoppingCart;

  @NonNull
  public final ConstraintLayout layoutNoItems;

  @NonNull
  public final NoConectionScreenRedesignBinding noConnScreenMiLocal;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView txtNoItems;

  /**
   * Stores each argument unchanged; _localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  protected FragmentVendedorPedidosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgShoppingCart, ConstraintLayout layoutNoItems,
      NoConectionScreenRedesignBinding noConnScreenMiLocal, RecyclerView recyclerItems,
      TextView txtNoItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShoppingCart = imgShoppingCart;
    this.layoutNoItems = layoutNoItems;
    this.noConnScreenMiLocal = noConnScreenMiLocal;
    this.recyclerItems = recyclerItems;
    this.txtNoItems = txtNoItems;
  }

  @NonNull
  public static FragmentVendedorPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVendedorPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root must be non-null whenever attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVendedorPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call casts the library's result to this type for the given layout id.
    return ViewDataBinding.<FragmentVendedorPedidosBinding>inflateInternal(inflater, R.layout.fragment_vendedor_pedidos, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVendedorPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVendedorPedidosBinding>inflateInternal(inflater, R.layout.fragment_vendedor_pedidos, null, false, component);
  }

  public static FragmentVendedorPedidosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVendedorPedidosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentVendedorPedidosBinding)bind(component, view, R.layout.fragment_vendedor_pedidos);
  }
}

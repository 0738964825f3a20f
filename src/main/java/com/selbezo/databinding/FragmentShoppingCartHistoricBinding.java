/*
 * Holds typed references to the views of the fragment_shopping_cart_historic layout, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated,
 * through the data binding library. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, which builds the concrete subclass. The four view fields are set
 * once in the constructor and cannot change afterwards.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;

public abstract class FragmentShoppingCartHistoricBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView containerContenido;

  @NonNull
  public final ConstraintLayout containerPreguntas;

  /**
   * Unlike the other fields this holds the binding of an included layout rather than a view, so
   * the views inside that layout are reached through its own fields.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenMiLocal;

  @NonNull
  public final RecyclerView recyclerItems;

  /**
   * Only subclasses can call this; the concrete subclass passes how many observable fields it
   * tracks as _localFieldCount, plus the views it found in the layout.
   */
  protected FragmentShoppingCartHistoricBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView containerContenido,
      ConstraintLayout containerPreguntas, NoConectionScreenBinding noConnScreenMiLocal,
      RecyclerView recyclerItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContenido = containerContenido;
    this.containerPreguntas = containerPreguntas;
    this.noConnScreenMiLocal = noConnScreenMiLocal;
    this.recyclerItems = recyclerItems;
  }

  @NonNull
  public static FragmentShoppingCartHistoricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartHistoricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartHistoricBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_historic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartHistoricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout params until something adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartHistoricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartHistoricBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_historic, null, false, component);
  }

  public static FragmentShoppingCartHistoricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCartHistoricBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view, and the result
    // is cast to this type.
    return (FragmentShoppingCartHistoricBinding)bind(component, view, R.layout.fragment_shopping_cart_historic);
  }
}

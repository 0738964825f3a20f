/*
 * Holds the two views of dialog_rubros_seleccion_redesign: a LinearLayout container for category
 * rows and an accept button. Callers obtain it through the static inflate or bind methods. These
 * route through ViewDataBinding to DataBindingUtil, which creates the concrete binding for
 * R.layout.dialog_rubros_seleccion_redesign and hands the found views to the protected
 * constructor. Component-less overloads fill in DataBindingUtil's default component.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

/**
 * Views of R.layout.dialog_rubros_seleccion_redesign: the list of categories and the accept button.
 * DialogRubrosSeleccionRedesignBindingImpl supplies the views from the inflated hierarchy.
 */
public abstract class DialogRubrosSeleccionRedesignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAceptarRubros;

  @NonNull
  public final LinearLayout containerRubrosDetalle;

  /**
   * The button comes first and the container second. A subclass must keep that order because the
   * values are matched by position. _localFieldCount is the number of observed fields for
   * ViewDataBinding; DialogRubrosSeleccionRedesignBindingImpl passes 0.
   */
  protected DialogRubrosSeleccionRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAceptarRubros,
      LinearLayout containerRubrosDetalle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAceptarRubros = btnAceptarRubros;
    this.containerRubrosDetalle = containerRubrosDetalle;
  }

  @NonNull
  public static DialogRubrosSeleccionRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component. With attachToRoot true and a non-null root, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRubrosSeleccionRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes R.layout.dialog_rubros_seleccion_redesign to DataBindingUtil.inflate;
    // the type argument types the result.
    return ViewDataBinding.<DialogRubrosSeleccionRedesignBinding>inflateInternal(inflater, R.layout.dialog_rubros_seleccion_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRubrosSeleccionRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRubrosSeleccionRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's parent-dependent layout attributes are ignored during inflation.
    return ViewDataBinding.<DialogRubrosSeleccionRedesignBinding>inflateInternal(inflater, R.layout.dialog_rubros_seleccion_redesign, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_rubros_seleccion_redesign (tag "layout/dialog_rubros_seleccion_redesign_0").
   */
  public static DialogRubrosSeleccionRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRubrosSeleccionRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required since ViewDataBinding.bind is typed to the base class.
    return (DialogRubrosSeleccionRedesignBinding)bind(component, view, R.layout.dialog_rubros_seleccion_redesign);
  }
}

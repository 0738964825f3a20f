/*
 * Declares the binding for the sheet_agregar_carrito layout, which has about thirty named views
 * including buttons, radio buttons, price texts, a detail EditText and a quantity picker. The
 * class is abstract and extends ViewDataBinding, so the data binding library's mapper creates the
 * concrete instance from the layout id. The inflate and bind overloads all pass through to
 * ViewDataBinding, using the default binding component unless a component is given.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.widgets.NumberPicker;

/**
 * Declared abstract, so it is never created directly; inflateInternal and ViewDataBinding.bind
 * return the concrete subclass that matches R.layout.sheet_agregar_carrito.
 */
public abstract class SheetAgregarCarritoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView contadorObservaciones;

  @NonNull
  public final ConstraintLayout containerImgName;

  @NonNull
  public final ConstraintLayout containerObservaciones;

  @NonNull
  public final ConstraintLayout containerQuantity;

  @NonNull
  public final ConstraintLayout containerType;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDescription;

  @NonNull
  public final View dividerPhoto;

  @NonNull
  public final View dividerQuantity;

  @NonNull
  public final AppCompatImageView imgProduct;

  /**
   * This is the app's own NumberPicker widget, not android.widget.NumberPicker, so the import must
   * keep the com.selbezo.widgets type.
   */
  @NonNull
  public final NumberPicker npQuantity;

  @NonNull
  public final RadioButton radioMayorista;

  @NonNull
  public final RadioButton radioMinorista;

  @NonNull
  public final ScrollView sheetAddToShoppingCart;

  @NonNull
  public final EditText txtDetail;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPrecioMayorista;

  @NonNull
  public final TextView txtPrecioMayoristaMinimo;

  @NonNull
  public final TextView txtPrecioMayoristaMinimoQuantity;

  @NonNull
  public final TextView txtPrecioMayoristaSubtitle;

  @NonNull
  public final TextView txtPrecioMinorista;

  @NonNull
  public final TextView txtPrecioMinoristaSubtitle;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  /**
   * Protected and called with every view already resolved, so this class does no lookups or null
   * checks of its own; the fields are as complete as the caller makes them.
   */
  protected SheetAgregarCarritoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CoordinatorLayout bottomSheetLayout, AppCompatButton btnCancel,
      AppCompatButton btnOk, TextView contadorObservaciones, ConstraintLayout containerImgName,
      ConstraintLayout containerObservaciones, ConstraintLayout containerQuantity,
      ConstraintLayout containerType, View divider, View dividerDescription, View dividerPhoto,
      View dividerQuantity, AppCompatImageView imgProduct, NumberPicker npQuantity,
      RadioButton radioMayorista, RadioButton radioMinorista, ScrollView sheetAddToShoppingCart,
      EditText txtDetail, TextView txtMessage, TextView txtPrecioMayorista,
      TextView txtPrecioMayoristaMinimo, TextView txtPrecioMayoristaMinimoQuantity,
      TextView txtPrecioMayoristaSubtitle, TextView txtPrecioMinorista,
      TextView txtPrecioMinoristaSubtitle, TextView txtPrice, TextView txtProductName,
      TextView txtQuantity, TextView txtTitle, TextView txtType) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track for this
    // layout, and _bindingComponent is the component chosen by the inflate or bind overload used.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.contadorObservaciones = contadorObservaciones;
    this.containerImgName = containerImgName;
    this.containerObservaciones = containerObservaciones;
    this.containerQuantity = containerQuantity;
    this.containerType = containerType;
    this.divider = divider;
    this.dividerDescription = dividerDescription;
    this.dividerPhoto = dividerPhoto;
    this.dividerQuantity = dividerQuantity;
    this.imgProduct = imgProduct;
    this.npQuantity = npQuantity;
    this.radioMayorista = radioMayorista;
    this.radioMinorista = radioMinorista;
    this.sheetAddToShoppingCart = sheetAddToShoppingCart;
    this.txtDetail = txtDetail;
    this.txtMessage = txtMessage;
    this.txtPrecioMayorista = txtPrecioMayorista;
    this.txtPrecioMayoristaMinimo = txtPrecioMayoristaMinimo;
    this.txtPrecioMayoristaMinimoQuantity = txtPrecioMayoristaMinimoQuantity;
    this.txtPrecioMayoristaSubtitle = txtPrecioMayoristaSubtitle;
    this.txtPrecioMinorista = txtPrecioMinorista;
    this.txtPrecioMinoristaSubtitle = txtPrecioMinoristaSubtitle;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @NonNull
  public static SheetAgregarCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so this overload is the usual
    // entry point when a parent is known.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetAgregarCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sheet_agregar_carrito with the given parent and attach
    // flag and returns the binding bound to the resulting root.
    return ViewDataBinding.<SheetAgregarCarritoBinding>inflateInternal(inflater, R.layout.sheet_agregar_carrito, root, attachToRoot, component);
  }

  @NonNull
  public static SheetAgregarCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the overload below, which inflates with a null parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetAgregarCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<SheetAgregarCarritoBinding>inflateInternal(inflater, R.layout.sheet_agregar_carrito, null, false, component);
  }

  public static SheetAgregarCarritoBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetAgregarCarritoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it can pick the binding class for
    // sheet_agregar_carrito; its result is cast to this abstract type before it is returned.
    return (SheetAgregarCarritoBinding)bind(component, view, R.layout.sheet_agregar_carrito);
  }
}

/*
 * Declares the typed view handle for the dialog_custom_precio_minorista_redesign layout under
 * Android data binding: nine public final view fields filled by a protected constructor, plus
 * static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that one layout id, and both bind overloads end in
 * ViewDataBinding.bind. The view lookup is therefore done by the concrete subclass,
 * DialogCustomPrecioMinoristaRedesignBindingImpl below. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to their deprecated counterparts.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogCustomPrecioMinoristaRedesignBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding to size its observable-field tracking. The
   * nine views arrive already cast, so a subclass must pass them in exactly this parameter order.
   */
  protected DialogCustomPrecioMinoristaRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, TextView btnNeutral, MaterialButton btnOk,
      CardView cardView2, View divider2, ImageView imgClose, ImageView imgInfo, TextView txtMessage,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNeutral = btnNeutral;
    this.btnOk = btnOk;
    this.cardView2 = cardView2;
    this.divider2 = divider2;
    this.imgClose = imgClose;
    this.imgInfo = imgInfo;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogCustomPrecioMinoristaRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomPrecioMinoristaRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding only ever wraps views inflated from that one
    // layout.
    return ViewDataBinding.<DialogCustomPrecioMinoristaRedesignBinding>inflateInternal(inflater, R.layout.dialog_custom_precio_minorista_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomPrecioMinoristaRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomPrecioMinoristaRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached, with no parent to resolve its layout_
    // attributes against; the caller attaches it, for example as a dialog's content.
    return ViewDataBinding.<DialogCustomPrecioMinoristaRedesignBinding>inflateInternal(inflater, R.layout.dialog_custom_precio_minorista_redesign, null, false, component);
  }

  public static DialogCustomPrecioMinoristaRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomPrecioMinoristaRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflate, this wraps a view that already exists; the layout id tells the library which
    // binding to build for it.
    return (DialogCustomPrecioMinoristaRedesignBinding)bind(component, view, R.layout.dialog_custom_precio_minorista_redesign);
  }
}

/*
 * Declares the eight view fields of the dialog_custom_precio_minorista layout and the static
 * factories that yield a data-binding holder for it. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload into the library's
 * bind for it. The undeprecated forms supply DataBindingUtil.getDefaultComponent(). A subclass
 * such as DialogCustomPrecioMinoristaBindingImpl fills the fields through the protected
 * constructor, and must pass its views in the constructor's argument order: btnCancel, btnNeutral,
 * btnOk, cardView2, imgClose, imgInfo, txtMessage, txtTitle.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public abstract class DialogCustomPrecioMinoristaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are stored exactly as given. A caller passing views in another order would put, say,
   * the title view into txtMessage, since both are TextView and the types cannot tell them apart.
   */
  protected DialogCustomPrecioMinoristaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnNeutral, AppCompatButton btnOk,
      CardView cardView2, ImageView imgClose, ImageView imgInfo, TextView txtMessage,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNeutral = btnNeutral;
    this.btnOk = btnOk;
    this.cardView2 = cardView2;
    this.imgClose = imgClose;
    this.imgInfo = imgInfo;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogCustomPrecioMinoristaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomPrecioMinoristaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomPrecioMinoristaBinding>inflateInternal(inflater, R.layout.dialog_custom_precio_minorista, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomPrecioMinoristaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomPrecioMinoristaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the dialog root is neither attached nor given layout parameters from
    // a parent.
    return ViewDataBinding.<DialogCustomPrecioMinoristaBinding>inflateInternal(inflater, R.layout.dialog_custom_precio_minorista, null, false, component);
  }

  public static DialogCustomPrecioMinoristaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomPrecioMinoristaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from dialog_custom_precio_minorista.
    return (DialogCustomPrecioMinoristaBinding)bind(component, view, R.layout.dialog_custom_precio_minorista);
  }
}

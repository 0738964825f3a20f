/*
 * Exposes the seven views of the dialog_custom layout as public final fields: an info icon, title,
 * message, close icon and three buttons. Instances come only from the static inflate or bind
 * methods. These reach DataBindingUtil through ViewDataBinding, and DataBindingUtil builds the
 * concrete binding for R.layout.dialog_custom and hands the found views to the protected
 * constructor. The overloads without a component argument supply DataBindingUtil's default
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

/**
 * Views of R.layout.dialog_custom: icon, title, message and up to three buttons, with a close icon.
 * DialogCustomBindingImpl supplies the views from the inflated hierarchy.
 */
public abstract class DialogCustomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNeutral;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters are matched by position, so a subclass must pass the three buttons, two images and
   * two texts in exactly this order. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields; DialogCustomBindingImpl passes 0.
   */
  protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel,
      AppCompatButton btnNeutral,
      AppCompatButton btnOk,
      ImageView imgClose,
      ImageView imgInfo,
      TextView txtMessage,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNeutral = btnNeutral;
    this.btnOk = btnOk;
    this.imgClose = imgClose;
    this.imgInfo = imgInfo;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true and root is non-null, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal delegates to DataBindingUtil.inflate with R.layout.dialog_custom. The type
    // argument fixes the return type.
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's parent-dependent layout attributes are not resolved during
    // inflation.
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_custom (tag "layout/dialog_custom_0").
   */
  public static DialogCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because ViewDataBinding.bind is declared to return ViewDataBinding.
    return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
  }
}

/*
 * Declares the view fields shared by data-binding holders for the card_item_widget layout, and the
 * static ways to obtain one. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and both bind overloads end in the library's bind for that id. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent(). The library picks the
 * concrete subclass, such as CardItemWidgetBindingImpl, which fills the three fields through the
 * protected constructor.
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

import com.selbezo.R;

public abstract class CardItemWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnFollow;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtStatus;

  protected CardItemWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnFollow, ImageView imgStatus, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.imgStatus = imgStatus;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static CardItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardItemWidgetBinding>inflateInternal(inflater, R.layout.card_item_widget, root, attachToRoot, component);
  }

  @NonNull
  public static CardItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters from one and is not attached.
    return ViewDataBinding.<CardItemWidgetBinding>inflateInternal(inflater, R.layout.card_item_widget, null, false, component);
  }

  public static CardItemWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from card_item_widget, because the library's bind
    // resolves the holder by that layout id.
    return (CardItemWidgetBinding)bind(component, view, R.layout.card_item_widget);
  }
}

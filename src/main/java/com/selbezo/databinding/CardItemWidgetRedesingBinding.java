/*
 * Declares the typed view fields and static entry points of a data binding for the
 * card_item_widget_redesing layout: a ConstraintLayout as btnFollow, an ImageView and a TextView.
 * Its inflate and bind overloads do not construct views directly. They pass the layout ID to
 * ViewDataBinding, which builds the concrete subclass registered for that layout. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, or to the same ViewDataBinding call.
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

public abstract class CardItemWidgetRedesingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnFollow;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtStatus;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass supplies the three views
   * already resolved from the layout.
   */
  protected CardItemWidgetRedesingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnFollow, ImageView imgStatus, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.imgStatus = imgStatus;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static CardItemWidgetRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to inflateInternal unchanged, so unlike the view bindings above,
    // attaching is left to the inflater and not done with addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemWidgetRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardItemWidgetRedesingBinding>inflateInternal(inflater, R.layout.card_item_widget_redesing, root, attachToRoot, component);
  }

  @NonNull
  public static CardItemWidgetRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemWidgetRedesingBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Same layout ID as the three-argument overload but always with no parent and no attachment,
    // so the returned binding's root has no parent.
    return ViewDataBinding.<CardItemWidgetRedesingBinding>inflateInternal(inflater, R.layout.card_item_widget_redesing, null, false, component);
  }

  @NonNull
  public static CardItemWidgetRedesingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemWidgetRedesingBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout ID, and the cast narrows the
    // result to this type. The view passed in must be the root of that layout.
    return (CardItemWidgetRedesingBinding)bind(component, view, R.layout.card_item_widget_redesing);
  }
}

/*
 * Abstract data-binding base for the dialog_whatsapp layout, exposing eight typed views: two
 * CardContactWapp buttons, two ConstraintLayouts, a CardView, a CheckBox, a close ImageView and a
 * title TextView. Each static inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_whatsapp. The overloads without a component
 * parameter pass DataBindingUtil.getDefaultComponent(). The concrete view lookup lives in
 * DialogWhatsappBindingImpl, which extracts these views from its mapped array and hands them to
 * this constructor.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.widgets.CardContactWapp;

public abstract class DialogWhatsappBinding extends ViewDataBinding {
  @NonNull
  public final CardContactWapp btnWapp;

  @NonNull
  public final CardContactWapp btnWappBusiness;

  @NonNull
  public final ConstraintLayout btnsWapp;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CheckBox checkBoxNoQuestion;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout tipoWapp;

  @NonNull
  public final TextView titleWapp;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * DialogWhatsappBindingImpl passes 0, and the remaining arguments are the views taken from its
   * mapped array.
   */
  protected DialogWhatsappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardContactWapp btnWapp, CardContactWapp btnWappBusiness, ConstraintLayout btnsWapp,
      CardView cardView2, CheckBox checkBoxNoQuestion, ImageView imgClose,
      ConstraintLayout tipoWapp, TextView titleWapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWapp = btnWapp;
    this.btnWappBusiness = btnWappBusiness;
    this.btnsWapp = btnsWapp;
    this.cardView2 = cardView2;
    this.checkBoxNoQuestion = checkBoxNoQuestion;
    this.imgClose = imgClose;
    this.tipoWapp = tipoWapp;
    this.titleWapp = titleWapp;
  }

  @NonNull
  public static DialogWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one registered with DataBindingUtil is used; with
    // none registered, the lookup goes ahead with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for it; the
    // explicit type argument makes the result a DialogWhatsappBinding without a cast.
    return ViewDataBinding.<DialogWhatsappBinding>inflateInternal(inflater, R.layout.dialog_whatsapp, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unlike the ViewGroup overload, this one always inflates with no parent and no attachment.
    return ViewDataBinding.<DialogWhatsappBinding>inflateInternal(inflater, R.layout.dialog_whatsapp, null, false, component);
  }

  public static DialogWhatsappBinding bind(@NonNull View view) {
    // Unlike the inflate methods, bind has no @NonNull annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWhatsappBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id on an existing view; the cast
    // assumes the view was inflated from dialog_whatsapp.
    return (DialogWhatsappBinding)bind(component, view, R.layout.dialog_whatsapp);
  }
}

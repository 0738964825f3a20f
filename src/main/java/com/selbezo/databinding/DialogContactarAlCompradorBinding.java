/*
 * Holds typed references to the eight views of the dialog_contactar_al_comprador layout, so
 * callers reach them without findViewById. The static inflate and bind methods go through
 * ViewDataBinding to DataBindingUtil, which creates the concrete binding for the layout id and
 * passes the located views to the protected constructor. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.widgets.CardContactWapp;

/**
 * Views of R.layout.dialog_contactar_al_comprador: the order code and the WhatsApp buttons.
 * DialogContactarAlCompradorBindingImpl supplies the views from the inflated hierarchy.
 */
public abstract class DialogContactarAlCompradorBinding extends ViewDataBinding {
  @NonNull
  public final CardContactWapp btnAbrirWapp;

  @NonNull
  public final AppCompatButton btnCopiar;

  @NonNull
  public final CardContactWapp btnWappBusiness;

  @NonNull
  public final CardContactWapp btnWappPersonal;

  @NonNull
  public final LinearLayout btnsWapp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtCodigo;

  @NonNull
  public final TextView txtMessage;

  /**
   * Called by the subclass once the views are located. The views arrive by position, so a subclass
   * must pass each one in its parameter's place. _localFieldCount is the number of observable
   * fields the subclass watches; DialogContactarAlCompradorBindingImpl passes 0.
   */
  protected DialogContactarAlCompradorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardContactWapp btnAbrirWapp,
      AppCompatButton btnCopiar,
      CardContactWapp btnWappBusiness,
      CardContactWapp btnWappPersonal,
      LinearLayout btnsWapp,
      ImageView imgClose,
      TextView txtCodigo,
      TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbrirWapp = btnAbrirWapp;
    this.btnCopiar = btnCopiar;
    this.btnWappBusiness = btnWappBusiness;
    this.btnWappPersonal = btnWappPersonal;
    this.btnsWapp = btnsWapp;
    this.imgClose = imgClose;
    this.txtCodigo = txtCodigo;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static DialogContactarAlCompradorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root as with
    // LayoutInflater. The returned binding still wraps the layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContactarAlCompradorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result come back as this type
    // without a cast. The layout id decides which binding class DataBindingUtil builds.
    return ViewDataBinding.<DialogContactarAlCompradorBinding>inflateInternal(inflater, R.layout.dialog_contactar_al_comprador, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContactarAlCompradorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContactarAlCompradorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment. Layout attributes of the root that depend on a
    // parent are therefore not applied.
    return ViewDataBinding.<DialogContactarAlCompradorBinding>inflateInternal(inflater, R.layout.dialog_contactar_al_comprador, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_contactar_al_comprador (tag "layout/dialog_contactar_al_comprador_0").
   */
  public static DialogContactarAlCompradorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactarAlCompradorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast to this class.
    return (DialogContactarAlCompradorBinding)bind(component, view, R.layout.dialog_contactar_al_comprador);
  }
}

/*
 * Holds the two views of header_redesign and the headerTitle value, and offers the static ways to
 * get a binding. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.header_redesign. The bind overloads attach to a root that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take one. A subclass supplies the views through the constructor and implements
 * setHeaderTitle.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

/**
 * Views of R.layout.header_redesign: a back icon and the title, which shows the headerTitle variable.
 * HeaderRedesignBindingImpl supplies the views from the inflated hierarchy.
 */
public abstract class HeaderRedesignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconAtras;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected String mHeaderTitle;

  protected HeaderRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconAtras,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconAtras = iconAtras;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The implementation stores the value and marks the title for rewriting on the next pass.
   */
  public abstract void setHeaderTitle(@Nullable String headerTitle);

  @Nullable
  public String getHeaderTitle() {
    return mHeaderTitle;
  }

  @NonNull
  public static HeaderRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderRedesignBinding>inflateInternal(inflater, R.layout.header_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<HeaderRedesignBinding>inflateInternal(inflater, R.layout.header_redesign, null, false, component);
  }

  /**
   * view must be the root of an inflated header_redesign (tag "layout/header_redesign_0").
   */
  public static HeaderRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from header_redesign.
    return (HeaderRedesignBinding)bind(component, view, R.layout.header_redesign);
  }
}

/*
 * Exposes the seven views of the header_local layout: shop name, address and follower texts, a
 * follow button, a HaloStoryView, a status line and a WhatsApp icon. Instances come from the
 * static inflate or bind methods. These go through ViewDataBinding to DataBindingUtil, which
 * builds the binding registered for R.layout.header_local and passes the found views to the
 * protected constructor. Overloads lacking a component use DataBindingUtil's default component.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.widgets.HaloStoryView;

/**
 * Views of R.layout.header_local: a shop's logo, name, address, followers and follow button.
 * HeaderLocalBindingImpl supplies the views from the inflated hierarchy.
 */
public abstract class HeaderLocalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final HaloStoryView halo;

  @NonNull
  public final View statusLine;

  @NonNull
  public final TextView txtLocalAddress;

  @NonNull
  public final TextView txtLocalFollowers;

  @NonNull
  public final TextView txtLocalName;

  @NonNull
  public final ImageView wappHeader;

  /**
   * The views are bound by position, so a subclass must pass them in this exact order. statusLine
   * is typed as a plain View. _localFieldCount is forwarded to ViewDataBinding as the number of
   * observed fields.
   */
  protected HeaderLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFollow,
      HaloStoryView halo,
      View statusLine,
      TextView txtLocalAddress,
      TextView txtLocalFollowers,
      TextView txtLocalName,
      ImageView wappHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.halo = halo;
    this.statusLine = statusLine;
    this.txtLocalAddress = txtLocalAddress;
    this.txtLocalFollowers = txtLocalFollowers;
    this.txtLocalName = txtLocalName;
    this.wappHeader = wappHeader;
  }

  @NonNull
  public static HeaderLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component. When attachToRoot is true and root is non-null, the inflated header is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal calls DataBindingUtil.inflate with R.layout.header_local; the type argument
    // sets the return type.
    return ViewDataBinding.<HeaderLocalBinding>inflateInternal(inflater, R.layout.header_local, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root's parent-dependent layout attributes are not applied.
    return ViewDataBinding.<HeaderLocalBinding>inflateInternal(inflater, R.layout.header_local, null, false, component);
  }

  /**
   * view must be the root of an inflated header_local (tag "layout/header_local_0").
   */
  public static HeaderLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed to the base class, hence the cast.
    return (HeaderLocalBinding)bind(component, view, R.layout.header_local);
  }
}

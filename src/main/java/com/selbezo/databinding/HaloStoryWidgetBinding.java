/*
 * Declares the two typed fields of the halo_story_widget layout, a circular logo image and a name
 * text view, on the data binding base class. The static inflate and bind overloads pass
 * R.layout.halo_story_widget and a binding component to ViewDataBinding. When no component is
 * given, DataBindingUtil's default one is used. ViewDataBinding returns the concrete binding, cast
 * to this type.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HaloStoryWidgetBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final TextView txtName;

  /**
   * _localFieldCount is forwarded to the base class; HaloStoryWidgetBindingImpl passes 0.
   */
  protected HaloStoryWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgLogo, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtName = txtName;
  }

  @NonNull
  public static HaloStoryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HaloStoryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only provides
    // layout params.
    return ViewDataBinding.<HaloStoryWidgetBinding>inflateInternal(inflater, R.layout.halo_story_widget, root, attachToRoot, component);
  }

  @NonNull
  public static HaloStoryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HaloStoryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and gets no layout params from a container.
    return ViewDataBinding.<HaloStoryWidgetBinding>inflateInternal(inflater, R.layout.halo_story_widget, null, false, component);
  }

  @NonNull
  public static HaloStoryWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HaloStoryWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for this layout id from the given view, and
    // the cast narrows the result.
    return (HaloStoryWidgetBinding)bind(component, view, R.layout.halo_story_widget);
  }
}

/*
 * Holds the four views of img_wizard and gives static ways to get them as a binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.img_wizard. The two bind
 * overloads attach to a root that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass passes the views into the constructor, which
 * stores them in public final fields.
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

/**
 * Views of R.layout.img_wizard: one wizard page with image, title, skip and next.
 * ImgWizardBindingImpl supplies the views from the inflated hierarchy.
 */
public abstract class ImgWizardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageWizard;

  @NonNull
  public final TextView saltarWizard;

  @NonNull
  public final TextView siguienteWizard;

  @NonNull
  public final TextView textWizard;

  protected ImgWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageWizard,
      TextView saltarWizard,
      TextView siguienteWizard,
      TextView textWizard) {
    // The local field count goes to ViewDataBinding and sizes the tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWizard = imageWizard;
    this.saltarWizard = saltarWizard;
    this.siguienteWizard = siguienteWizard;
    this.textWizard = textWizard;
  }

  @NonNull
  public static ImgWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImgWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ImgWizardBinding>inflateInternal(inflater, R.layout.img_wizard, root, attachToRoot, component);
  }

  @NonNull
  public static ImgWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImgWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ImgWizardBinding>inflateInternal(inflater, R.layout.img_wizard, null, false, component);
  }

  /**
   * view must be the root of an inflated img_wizard (tag "layout/img_wizard_0").
   */
  public static ImgWizardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImgWizardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view's tag names img_wizard; a root from another layout cannot
    // yield this type.
    return (ImgWizardBinding)bind(component, view, R.layout.img_wizard);
  }
}

/*
 * Holds the image and title views of img_wizard_redesing and the static ways to build them as a
 * binding. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.img_wizard_redesing. The bind overloads wrap a root that is already inflated. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The views arrive
 * through the protected constructor from the subclass.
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
 * Views of R.layout.img_wizard_redesing: one wizard page with image and title.
 * ImgWizardRedesingBindingImpl supplies the views from the inflated hierarchy.
 */
public abstract class ImgWizardRedesingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageWizardRedesing;

  @NonNull
  public final TextView textWizardRedesing;

  protected ImgWizardRedesingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageWizardRedesing,
      TextView textWizardRedesing) {
    // ViewDataBinding uses the local field count to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWizardRedesing = imageWizardRedesing;
    this.textWizardRedesing = textWizardRedesing;
  }

  @NonNull
  public static ImgWizardRedesingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImgWizardRedesingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ImgWizardRedesingBinding>inflateInternal(inflater, R.layout.img_wizard_redesing, root, attachToRoot, component);
  }

  @NonNull
  public static ImgWizardRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImgWizardRedesingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the root itself.
    return ViewDataBinding.<ImgWizardRedesingBinding>inflateInternal(inflater, R.layout.img_wizard_redesing, null, false, component);
  }

  /**
   * view must be the root of an inflated img_wizard_redesing (tag "layout/img_wizard_redesing_0").
   */
  public static ImgWizardRedesingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImgWizardRedesingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a root inflated from img_wizard_redesing.
    return (ImgWizardRedesingBinding)bind(component, view, R.layout.img_wizard_redesing);
  }
}

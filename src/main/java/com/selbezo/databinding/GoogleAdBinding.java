/*
 * Declares the typed fields for the google_ad layout on top of the data binding base class. The
 * layout is a native ad view holding headline, body, icon, media, price, store, star rating,
 * advertiser and call-to-action views. The static inflate and bind methods do not build an
 * instance themselves. They hand the layout id and an optional binding component to
 * ViewDataBinding, which returns the concrete binding for that layout, cast to this type.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class GoogleAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * The NativeAdView that GoogleAdBindingImpl takes from slot 0 of its bindings array, the root of
   * the layout.
   */
  @NonNull
  public final NativeAdView adLayout;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final View adMediaBlockLeft;

  @NonNull
  public final View adMediaBlockRight;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks;
   * GoogleAdBindingImpl passes 0.
   */
  protected GoogleAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction,
      TextView adHeadline, NativeAdView adLayout, MediaView adMedia, View adMediaBlockLeft,
      View adMediaBlockRight, TextView adPrice, RatingBar adStars, TextView adStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adLayout = adLayout;
    this.adMedia = adMedia;
    this.adMediaBlockLeft = adMediaBlockLeft;
    this.adMediaBlockRight = adMediaBlockRight;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
  }

  @NonNull
  public static GoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so attaching follows
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.google_ad with root as parent and binds it through the
    // given component. With attachToRoot true, the new view is added to root.
    return ViewDataBinding.<GoogleAdBinding>inflateInternal(inflater, R.layout.google_ad, root, attachToRoot, component);
  }

  @NonNull
  public static GoogleAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated ad view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoogleAdBinding>inflateInternal(inflater, R.layout.google_ad, null, false, component);
  }

  @NonNull
  public static GoogleAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoogleAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding resolves the binding for R.layout.google_ad
    // on this view, and the cast narrows it to this type.
    return (GoogleAdBinding)bind(component, view, R.layout.google_ad);
  }
}

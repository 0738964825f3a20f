/*
 * Declares typed view fields for the item_shopping_cart_article_redesign layout as a data-binding
 * class rather than a plain view binding. The class is abstract, so each instance is a concrete
 * subclass whose constructor passes the views up through the protected constructor. Every inflate
 * and bind entry point ends in ViewDataBinding's inflateInternal or bind, with the layout id fixed
 * here. The non-deprecated entry points supply DataBindingUtil's default component. Unlike the
 * ViewBinding classes, this class does no lookup or missing-id check.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.widgets.NumberPickerCart;

/**
 * Abstract, so the instances returned by inflate and bind belong to a concrete subclass provided
 * by the data binding library.
 */
public abstract class ItemShoppingCartArticleRedesignBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final NumberPickerCart npQuantityItem;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final ConstraintLayout productDetailsContainer;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final TextView txtArticleQuantity;

  /**
   * Passes the binding component, root and _localFieldCount to ViewDataBinding, then stores the
   * nine views exactly as given; no presence check happens in this class.
   */
  protected ItemShoppingCartArticleRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardContainer, AppCompatImageView closeIcon,
      NumberPickerCart npQuantityItem, AppCompatTextView productDescription,
      ConstraintLayout productDetailsContainer, AppCompatImageView productImage,
      AppCompatTextView productName, AppCompatTextView productPrice, TextView txtArticleQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.closeIcon = closeIcon;
    this.npQuantityItem = npQuantityItem;
    this.productDescription = productDescription;
    this.productDetailsContainer = productDetailsContainer;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.txtArticleQuantity = txtArticleQuantity;
  }

  @NonNull
  public static ItemShoppingCartArticleRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemShoppingCartArticleRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library, which attaches the root itself; only the layout
    // id is fixed here.
    return ViewDataBinding.<ItemShoppingCartArticleRedesignBinding>inflateInternal(inflater, R.layout.item_shopping_cart_article_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingCartArticleRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemShoppingCartArticleRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCartArticleRedesignBinding>inflateInternal(inflater, R.layout.item_shopping_cart_article_redesign, null, false, component);
  }

  /**
   * Binds an existing view, which should come from item_shopping_cart_article_redesign, using the
   * default component.
   */
  public static ItemShoppingCartArticleRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemShoppingCartArticleRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a ViewDataBinding chosen for the layout id, and the cast narrows it to
    // this class.
    return (ItemShoppingCartArticleRedesignBinding)bind(component, view, R.layout.item_shopping_cart_article_redesign);
  }
}

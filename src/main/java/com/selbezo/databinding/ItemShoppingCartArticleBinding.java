/*
 * Holds typed references to the eleven views of the item_shopping_cart_article layout, including a
 * custom NumberPicker and a FlexboxLayout, for use with the data binding library. Each static
 * inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, which builds the concrete subclass and supplies the views found in
 * the layout. All fields are final and set once in the constructor.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.widgets.NumberPicker;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemShoppingCartArticleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDeleteArticle;

  @NonNull
  public final CardView cardProducto;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A FlexboxLayout, which wraps its children onto new lines when they do not fit in one row.
   */
  @NonNull
  public final FlexboxLayout containerChipsShopping;

  @NonNull
  public final AppCompatImageView imageArticle;

  /**
   * The project's own NumberPicker widget, not the platform android.widget.NumberPicker.
   */
  @NonNull
  public final NumberPicker npQuantity;

  @NonNull
  public final TextView txtArticleDescription;

  @NonNull
  public final TextView txtArticleName;

  @NonNull
  public final TextView txtArticlePrice;

  @NonNull
  public final TextView txtArticleQuantity;

  @NonNull
  public final TextView txtUnidad;

  /**
   * Only subclasses can call this; _localFieldCount, the number of observable fields the subclass
   * tracks, goes to the superclass, and each view parameter is stored in the field of the same
   * name.
   */
  protected ItemShoppingCartArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnDeleteArticle, CardView cardProducto,
      ConstraintLayout container, FlexboxLayout containerChipsShopping,
      AppCompatImageView imageArticle, NumberPicker npQuantity, TextView txtArticleDescription,
      TextView txtArticleName, TextView txtArticlePrice, TextView txtArticleQuantity,
      TextView txtUnidad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteArticle = btnDeleteArticle;
    this.cardProducto = cardProducto;
    this.container = container;
    this.containerChipsShopping = containerChipsShopping;
    this.imageArticle = imageArticle;
    this.npQuantity = npQuantity;
    this.txtArticleDescription = txtArticleDescription;
    this.txtArticleName = txtArticleName;
    this.txtArticlePrice = txtArticlePrice;
    this.txtArticleQuantity = txtArticleQuantity;
    this.txtUnidad = txtUnidad;
  }

  @NonNull
  public static ItemShoppingCartArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout params, and a null root provides none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingCartArticleBinding>inflateInternal(inflater, R.layout.item_shopping_cart_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingCartArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingCartArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the parentless overload above, so the caller
    // must add the returned root to a container itself.
    return ViewDataBinding.<ItemShoppingCartArticleBinding>inflateInternal(inflater, R.layout.item_shopping_cart_article, null, false, component);
  }

  public static ItemShoppingCartArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingCartArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the returned
    // binding is cast to this type.
    return (ItemShoppingCartArticleBinding)bind(component, view, R.layout.item_shopping_cart_article);
  }
}

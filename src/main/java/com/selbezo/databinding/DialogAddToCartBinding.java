/*
 * Builds typed references to the views of the dialog_add_to_cart layout, so callers read fields
 * instead of searching the view tree. Control runs from either inflate overload, which inflates
 * the layout and optionally adds it to a parent, into bind, which looks up each view under the
 * root, and then into the private constructor, which stores them. bind checks every lookup before
 * it constructs anything, so an instance exists only when all fields are non-null; otherwise it
 * throws. The root ConstraintLayout is stored twice, as rootView and as bottomSheetLayout, so both
 * fields hold the same object.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.NumberPicker;

/**
 * Every field is final and is assigned once in the private constructor, so the references never
 * change after bind returns, though the widgets they point to stay mutable.
 */
public final class DialogAddToCartBinding implements ViewBinding {
  /**
   * This is the inflated layout root, exposed only through getRoot; bind casts the view it
   * receives to ConstraintLayout, so a layout whose root is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addToCartBack;

  @NonNull
  public final ConstraintLayout addToCartBottom;

  @NonNull
  public final AppCompatButton addToCartButton;

  @NonNull
  public final TextView addToCartMinimum;

  @NonNull
  public final ConstraintLayout addToCartTop;

  @NonNull
  public final TextView addToCartTotal;

  @NonNull
  public final TextView bottomCardTitle;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final RadioGroup buyTypeGroup;

  @NonNull
  public final RadioButton buyTypeRetail;

  @NonNull
  public final RadioButton buyTypeWholesaler;

  @NonNull
  public final ConstraintLayout cardProductContainer;

  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView contadorObservaciones;

  @NonNull
  public final ConstraintLayout counterButtonContainer;

  @NonNull
  public final EditText detailsObservations;

  @NonNull
  public final Guideline endVerticalGuideline;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Typed as the app's own com.selbezo.widgets.NumberPicker, not android.widget.NumberPicker, so
   * the view at np_quantity must be an instance of that class or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NumberPicker npQuantity;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final TextView retailUnitPrice;

  @NonNull
  public final Guideline secondCenterVerticalGuideline;

  @NonNull
  public final View secondSeparator;

  /**
   * This ScrollView is found among the root's descendants and is not the root; getRoot returns the
   * ConstraintLayout that contains it.
   */
  @NonNull
  public final ScrollView sheetAddToShoppingCart;

  @NonNull
  public final Guideline startVerticalGuideline;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView titleAddToCart;

  @NonNull
  public final TextView titleAddUnits;

  @NonNull
  public final TextView titleBuyType;

  @NonNull
  public final View verticalSeparator;

  @NonNull
  public final ConstraintLayout wholesalerContainer;

  @NonNull
  public final ConstraintLayout wholesalerContainerMin;

  @NonNull
  public final TextView wholesalerMinimum;

  @NonNull
  public final TextView wholesalerPrice;

  @NonNull
  public final TextView wholesalerUnitPrice;

  /**
   * Private, so bind is the only way to get an instance; it stores the views in field order
   * without checking them and relies on bind to have rejected nulls first.
   */
  private DialogAddToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addToCartBack, @NonNull ConstraintLayout addToCartBottom,
      @NonNull AppCompatButton addToCartButton, @NonNull TextView addToCartMinimum,
      @NonNull ConstraintLayout addToCartTop, @NonNull TextView addToCartTotal,
      @NonNull TextView bottomCardTitle, @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull RadioGroup buyTypeGroup, @NonNull RadioButton buyTypeRetail,
      @NonNull RadioButton buyTypeWholesaler, @NonNull ConstraintLayout cardProductContainer,
      @NonNull Guideline centerVerticalGuideline, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView contadorObservaciones, @NonNull ConstraintLayout counterButtonContainer,
      @NonNull EditText detailsObservations, @NonNull Guideline endVerticalGuideline,
      @NonNull View firstSeparator, @NonNull LinearLayout linearLayout4,
      @NonNull NumberPicker npQuantity, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView retailPrice,
      @NonNull TextView retailUnitPrice, @NonNull Guideline secondCenterVerticalGuideline,
      @NonNull View secondSeparator, @NonNull ScrollView sheetAddToShoppingCart,
      @NonNull Guideline startVerticalGuideline, @NonNull TextView storeName,
      @NonNull TextView titleAddToCart, @NonNull TextView titleAddUnits,
      @NonNull TextView titleBuyType, @NonNull View verticalSeparator,
      @NonNull ConstraintLayout wholesalerContainer,
      @NonNull ConstraintLayout wholesalerContainerMin, @NonNull TextView wholesalerMinimum,
      @NonNull TextView wholesalerPrice, @NonNull TextView wholesalerUnitPrice) {
    this.rootView = rootView;
    this.addToCartBack = addToCartBack;
    this.addToCartBottom = addToCartBottom;
    this.addToCartButton = addToCartButton;
    this.addToCartMinimum = addToCartMinimum;
    this.addToCartTop = addToCartTop;
    this.addToCartTotal = addToCartTotal;
    this.bottomCardTitle = bottomCardTitle;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buyTypeGroup = buyTypeGroup;
    this.buyTypeRetail = buyTypeRetail;
    this.buyTypeWholesaler = buyTypeWholesaler;
    this.cardProductContainer = cardProductContainer;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.constraintLayout2 = constraintLayout2;
    this.contadorObservaciones = contadorObservaciones;
    this.counterButtonContainer = counterButtonContainer;
    this.detailsObservations = detailsObservations;
    this.endVerticalGuideline = endVerticalGuideline;
    this.firstSeparator = firstSeparator;
    this.linearLayout4 = linearLayout4;
    this.npQuantity = npQuantity;
    this.productImage = productImage;
    this.productName = productName;
    this.retailPrice = retailPrice;
    this.retailUnitPrice = retailUnitPrice;
    this.secondCenterVerticalGuideline = secondCenterVerticalGuideline;
    this.secondSeparator = secondSeparator;
    this.sheetAddToShoppingCart = sheetAddToShoppingCart;
    this.startVerticalGuideline = startVerticalGuideline;
    this.storeName = storeName;
    this.titleAddToCart = titleAddToCart;
    this.titleAddUnits = titleAddUnits;
    this.titleBuyType = titleBuyType;
    this.verticalSeparator = verticalSeparator;
    this.wholesalerContainer = wholesalerContainer;
    this.wholesalerContainerMin = wholesalerContainerMin;
    this.wholesalerMinimum = wholesalerMinimum;
    this.wholesalerPrice = wholesalerPrice;
    this.wholesalerUnitPrice = wholesalerUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the same object as
    // bottomSheetLayout.
    return rootView;
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is returned detached, and the root's layout params from XML are
    // not resolved against any container; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; passing parent still lets it build layout params for the root from that container.
    View root = inflater.inflate(R.layout.dialog_add_to_cart, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every child lookup succeeds, and otherwise throws a
   * NullPointerException that names the first id, in lookup order, that was not found.
   */
  @NonNull
  public static DialogAddToCartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // id is assigned before each lookup so that after a break it still names the view that failed;
    // for example, if add_to_cart_back and add_to_cart_bottom are found but add_to_cart_button is
    // not, the break leaves id equal to R.id.add_to_cart_button and skips all later lookups.
    missingId: {
      id = R.id.add_to_cart_back;
      // findChildViewById searches only the descendants of rootView and skips rootView itself, and
      // its generic result is cast to the declared type here, so a view of another class under
      // this id throws ClassCastException instead of yielding null.
      AppCompatButton addToCartBack = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBack == null) {
        break missingId;
      }

      id = R.id.add_to_cart_bottom;
      ConstraintLayout addToCartBottom = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBottom == null) {
        break missingId;
      }

      id = R.id.add_to_cart_button;
      AppCompatButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_minimum;
      TextView addToCartMinimum = ViewBindings.findChildViewById(rootView, id);
      if (addToCartMinimum == null) {
        break missingId;
      }

      id = R.id.add_to_cart_top;
      ConstraintLayout addToCartTop = ViewBindings.findChildViewById(rootView, id);
      if (addToCartTop == null) {
        break missingId;
      }

      id = R.id.add_to_cart_total;
      TextView addToCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (addToCartTotal == null) {
        break missingId;
      }

      id = R.id.bottom_card_title;
      TextView bottomCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardTitle == null) {
        break missingId;
      }

      // The root gets no child lookup because findChildViewById never matches rootView itself;
      // this cast also makes a non-ConstraintLayout root fail with ClassCastException before the
      // remaining lookups run.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.buy_type_group;
      RadioGroup buyTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyTypeGroup == null) {
        break missingId;
      }

      id = R.id.buy_type_retail;
      RadioButton buyTypeRetail = ViewBindings.findChildViewById(rootView, id);
      if (buyTypeRetail == null) {
        break missingId;
      }

      id = R.id.buy_type_wholesaler;
      RadioButton buyTypeWholesaler = ViewBindings.findChildViewById(rootView, id);
      if (buyTypeWholesaler == null) {
        break missingId;
      }

      id = R.id.card_product_container;
      ConstraintLayout cardProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardProductContainer == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline;
      // Guidelines are looked up like any other view, so each one needs its id in the layout and
      // counts toward the first-missing check.
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contador_observaciones;
      TextView contadorObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (contadorObservaciones == null) {
        break missingId;
      }

      id = R.id.counter_button_container;
      ConstraintLayout counterButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterButtonContainer == null) {
        break missingId;
      }

      id = R.id.details_observations;
      EditText detailsObservations = ViewBindings.findChildViewById(rootView, id);
      if (detailsObservations == null) {
        break missingId;
      }

      id = R.id.end_vertical_guideline;
      Guideline endVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      // Declared as plain View, so any view class at this id is accepted and only the null check
      // can fail.
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.np_quantity;
      NumberPicker npQuantity = ViewBindings.findChildViewById(rootView, id);
      if (npQuantity == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.retail_price;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.retail_unit_price;
      TextView retailUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailUnitPrice == null) {
        break missingId;
      }

      id = R.id.second_center_vertical_guideline;
      Guideline secondCenterVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondCenterVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.sheet_add_to_shopping_cart;
      ScrollView sheetAddToShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (sheetAddToShoppingCart == null) {
        break missingId;
      }

      id = R.id.start_vertical_guideline;
      Guideline startVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.title_add_to_cart;
      TextView titleAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (titleAddToCart == null) {
        break missingId;
      }

      id = R.id.title_add_units;
      TextView titleAddUnits = ViewBindings.findChildViewById(rootView, id);
      if (titleAddUnits == null) {
        break missingId;
      }

      id = R.id.title_buy_type;
      TextView titleBuyType = ViewBindings.findChildViewById(rootView, id);
      if (titleBuyType == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      id = R.id.wholesaler_container;
      ConstraintLayout wholesalerContainer = ViewBindings.findChildViewById(rootView, id);
      if (wholesalerContainer == null) {
        break missingId;
      }

      id = R.id.wholesaler_container_min;
      ConstraintLayout wholesalerContainerMin = ViewBindings.findChildViewById(rootView, id);
      if (wholesalerContainerMin == null) {
        break missingId;
      }

      id = R.id.wholesaler_minimum;
      TextView wholesalerMinimum = ViewBindings.findChildViewById(rootView, id);
      if (wholesalerMinimum == null) {
        break missingId;
      }

      id = R.id.wholesaler_price;
      TextView wholesalerPrice = ViewBindings.findChildViewById(rootView, id);
      if (wholesalerPrice == null) {
        break missingId;
      }

      id = R.id.wholesaler_unit_price;
      TextView wholesalerUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (wholesalerUnitPrice == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the root is cast again here, so the first
      // argument and bottomSheetLayout are the same object.
      return new DialogAddToCartBinding((ConstraintLayout) rootView, addToCartBack,
          addToCartBottom, addToCartButton, addToCartMinimum, addToCartTop, addToCartTotal,
          bottomCardTitle, bottomSheetLayout, buyTypeGroup, buyTypeRetail, buyTypeWholesaler,
          cardProductContainer, centerVerticalGuideline, constraintLayout2, contadorObservaciones,
          counterButtonContainer, detailsObservations, endVerticalGuideline, firstSeparator,
          linearLayout4, npQuantity, productImage, productName, retailPrice, retailUnitPrice,
          secondCenterVerticalGuideline, secondSeparator, sheetAddToShoppingCart,
          startVerticalGuideline, storeName, titleAddToCart, titleAddUnits, titleBuyType,
          verticalSeparator, wholesalerContainer, wholesalerContainerMin, wholesalerMinimum,
          wholesalerPrice, wholesalerUnitPrice);
    }
    // Converts the numeric id into its full resource name in package:type/entry form for the
    // message; in the example above the name ends in add_to_cart_button. getResourceName throws
    // Resources.NotFoundException if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

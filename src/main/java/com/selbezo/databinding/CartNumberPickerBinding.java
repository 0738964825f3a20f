/*
 * Inflates and binds the cart_number_picker layout, a ConstraintLayout holding a minus image, a
 * number TextView and a plus image. Both inflate overloads create the tree, optionally add it to a
 * parent, and pass the root to bind. bind resolves the three children by ID and builds the binding
 * only when all are found. This class only holds the view references; updating numberTxt when the
 * buttons are clicked is left to the caller.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CartNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView minusBtn;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final AppCompatImageView plusBtn;

  private CartNumberPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView minusBtn, @NonNull TextView numberTxt,
      @NonNull AppCompatImageView plusBtn) {
    this.rootView = rootView;
    this.minusBtn = minusBtn;
    this.numberTxt = numberTxt;
    this.plusBtn = plusBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this picker's root, which bind needs; the parent
    // still supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.cart_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order minus_btn, number_txt, plus_btn. id is reassigned before each
    // search, so if number_txt and plus_btn were both absent the error would name number_txt.
    missingId: {
      id = R.id.minus_btn;
      // A view under minus_btn that is not an AppCompatImageView makes this assignment throw
      // ClassCastException rather than take the missing-view path.
      AppCompatImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.number_txt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      AppCompatImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of cart_number_picker; otherwise
      // ClassCastException is thrown.
      return new CartNumberPickerBinding((ConstraintLayout) rootView, minusBtn, numberTxt, plusBtn);
    }
    // The numeric ID is converted to its resource name so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

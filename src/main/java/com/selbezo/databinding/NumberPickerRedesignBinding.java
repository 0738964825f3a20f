/*
 * Gives callers typed access to the number_picker_redesign layout: its root ConstraintLayout plus
 * the minus button, the number text and the plus button. Both inflate overloads end in bind, which
 * is the only place the child views are resolved and checked. The private constructor is called
 * only from bind, so an instance never holds a null view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class NumberPickerRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton minusBtn;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final AppCompatButton plusBtn;

  private NumberPickerRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton minusBtn, @NonNull TextView numberTxt,
      @NonNull AppCompatButton plusBtn) {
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
  public static NumberPickerRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from it; attaching is then done by hand, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.number_picker_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerRedesignBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.minus_btn;
      AppCompatButton minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.number_txt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      AppCompatButton plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NumberPickerRedesignBinding((ConstraintLayout) rootView, minusBtn, numberTxt,
          plusBtn);
    }
    // Reached only by a break, so the message names the first missing view; a missing number_txt
    // gives a name like com.selbezo:id/number_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

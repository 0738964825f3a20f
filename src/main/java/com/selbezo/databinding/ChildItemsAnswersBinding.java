/*
 * Binds the child_items_answers layout, a ConstraintLayout holding a checkbox, a divider view and
 * a text view, to typed fields. Both inflate overloads end in bind. bind looks up each child by id
 * and returns an instance only when all three are found; otherwise it throws, naming the first
 * missing id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ChildItemsAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxAnswer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textAnswer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChildItemsAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxAnswer, @NonNull View divider,
      @NonNull AppCompatTextView textAnswer) {
    this.rootView = rootView;
    this.checkboxAnswer = checkboxAnswer;
    this.divider = divider;
    this.textAnswer = textAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemsAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemsAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout parameters.
    // Attaching happens by hand below, so a non-null parent is required whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.child_items_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemsAnswersBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order checkbox, divider, text. For example, if checkbox_answer and
    // divider are found but text_answer is not, id is left at R.id.text_answer and the exception
    // reports that name.
    missingId: {
      id = R.id.checkbox_answer;
      AppCompatCheckBox checkboxAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnswer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_answer;
      AppCompatTextView textAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textAnswer == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ChildItemsAnswersBinding((ConstraintLayout) rootView, checkboxAnswer, divider,
          textAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

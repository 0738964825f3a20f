/*
 * Gives typed access to the parent_items_questions layout: a question text view and a RecyclerView
 * for the answers under a ConstraintLayout root. The inflate overloads build the view tree and
 * pass it to bind. bind looks up both children and refuses to build an instance if either is
 * missing, so the fields are always set.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ParentItemsQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is held here; the code shown gives it no adapter or layout manager, so whoever
   * uses this binding has to set them before it can show rows.
   */
  @NonNull
  public final RecyclerView recyclerAnswers;

  @NonNull
  public final AppCompatTextView textQuestion;

  private ParentItemsQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerAnswers, @NonNull AppCompatTextView textQuestion) {
    this.rootView = rootView;
    this.recyclerAnswers = recyclerAnswers;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentItemsQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentItemsQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets suitable layout params; with attachToParent true it is
    // then added explicitly, and a null parent would fail at that call.
    View root = inflater.inflate(R.layout.parent_items_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentItemsQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // recycler_answers is checked before text_question, so if both are absent the error names
    // recycler_answers.
    missingId: {
      id = R.id.recycler_answers;
      RecyclerView recyclerAnswers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnswers == null) {
        break missingId;
      }

      id = R.id.text_question;
      AppCompatTextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout for this cast to succeed.
      return new ParentItemsQuestionsBinding((ConstraintLayout) rootView, recyclerAnswers,
          textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

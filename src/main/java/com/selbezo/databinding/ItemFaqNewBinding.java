/*
 * Binds the item_faq_new layout, a ConstraintLayout root holding two text views, to the
 * questionText and questionTitle fields. inflate creates the view and passes it to bind. bind
 * checks questionText first and then questionTitle, and returns a binding only if both exist.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemFaqNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionTitle;

  private ItemFaqNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView questionText,
      @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view. When attachToParent is true, the
    // root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_faq_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      return new ItemFaqNewBinding((ConstraintLayout) rootView, questionText, questionTitle);
    }
    // Reached only through a break, while id still names the view whose lookup returned null. The
    // resource name comes from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

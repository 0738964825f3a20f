/*
 * Binds the item_faq_detalle_local_redesign layout to a card view and two text views under a
 * ConstraintLayout root. It looks up the same three ids as ItemFaqDetalleLocalBinding, so both
 * layouts bind to identically named fields while being inflated from different resources.
 * Inflation goes through bind, which returns only when every child is found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemFaqDetalleLocalRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFaqDetalleLocal;

  @NonNull
  public final TextView txtFaqAnswer;

  @NonNull
  public final TextView txtFaqQuestion;

  private ItemFaqDetalleLocalRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardFaqDetalleLocal, @NonNull TextView txtFaqAnswer,
      @NonNull TextView txtFaqQuestion) {
    this.rootView = rootView;
    this.cardFaqDetalleLocal = cardFaqDetalleLocal;
    this.txtFaqAnswer = txtFaqAnswer;
    this.txtFaqQuestion = txtFaqQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqDetalleLocalRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqDetalleLocalRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from ItemFaqDetalleLocalBinding's inflate.
    // attachToParent is handled by the addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.item_faq_detalle_local_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqDetalleLocalRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. With the
    // card and answer present but the question absent, the message names txt_faq_question.
    missingId: {
      id = R.id.card_faq_detalle_local;
      CardView cardFaqDetalleLocal = ViewBindings.findChildViewById(rootView, id);
      if (cardFaqDetalleLocal == null) {
        break missingId;
      }

      id = R.id.txt_faq_answer;
      TextView txtFaqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtFaqAnswer == null) {
        break missingId;
      }

      id = R.id.txt_faq_question;
      TextView txtFaqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtFaqQuestion == null) {
        break missingId;
      }

      return new ItemFaqDetalleLocalRedesignBinding((ConstraintLayout) rootView, cardFaqDetalleLocal,
          txtFaqAnswer, txtFaqQuestion);
    }
    // getResourceName turns the int id into its full resource name for the message. The exception
    // is a NullPointerException even though the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_faq_detalle_local layout, whose root is a ConstraintLayout, to a card view and
 * two text views. The inflate overloads inflate the layout and hand its root to bind, and bind can
 * also be called on a view that already exists. bind looks up the three children in a fixed order.
 * It returns a binding only when all three are found, and otherwise throws, naming the first one
 * absent.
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

public final class ItemFaqDetalleLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFaqDetalleLocal;

  @NonNull
  public final TextView txtFaqAnswer;

  @NonNull
  public final TextView txtFaqQuestion;

  private ItemFaqDetalleLocalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFaqDetalleLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqDetalleLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards lets parent supply layout params even
    // when the view is not attached. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_faq_detalle_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqDetalleLocalBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all three ids were found.
      return new ItemFaqDetalleLocalBinding((ConstraintLayout) rootView, cardFaqDetalleLocal,
          txtFaqAnswer, txtFaqQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

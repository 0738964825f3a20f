/*
 * Binds the item_faq layout, a LinearLayout root with two text views, to typed fields. Both
 * inflate overloads end in bind. bind looks up each child by id and either returns a binding with
 * all fields set or throws, naming the first view it could not find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pregunta;

  @NonNull
  public final TextView respuesta;

  private ItemFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView pregunta,
      @NonNull TextView respuesta) {
    this.rootView = rootView;
    this.pregunta = pregunta;
    this.respuesta = respuesta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only shapes the layout
    // params. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break leaves it on the failing view. For example, if
    // pregunta is found but respuesta is not, id is left at respuesta and the message names it.
    missingId: {
      id = R.id.pregunta;
      TextView pregunta = ViewBindings.findChildViewById(rootView, id);
      if (pregunta == null) {
        break missingId;
      }

      id = R.id.respuesta;
      TextView respuesta = ViewBindings.findChildViewById(rootView, id);
      if (respuesta == null) {
        break missingId;
      }

      return new ItemFaqBinding((LinearLayout) rootView, pregunta, respuesta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

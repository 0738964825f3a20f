/*
 * Wraps the item_calificacion_preguntas_redesign layout, whose entire content is one TextView, so
 * the root and txtPregunta are the same object. The inflate overloads create that view and pass it
 * to bind, which performs no child lookup.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class ItemCalificacionPreguntasRedesignBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtPregunta;

  private ItemCalificacionPreguntasRedesignBinding(@NonNull TextView rootView,
      @NonNull TextView txtPregunta) {
    this.rootView = rootView;
    this.txtPregunta = txtPregunta;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalificacionPreguntasRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalificacionPreguntasRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached only through the addView call
    // below.
    View root = inflater.inflate(R.layout.item_calificacion_preguntas_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalificacionPreguntasRedesignBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed silently and yield a holder with null fields, so this
    // explicit check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view; a root of another type throws ClassCastException.
    TextView txtPregunta = (TextView) rootView;

    return new ItemCalificacionPreguntasRedesignBinding((TextView) rootView, txtPregunta);
  }
}

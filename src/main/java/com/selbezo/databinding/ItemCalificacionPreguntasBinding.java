/*
 * Binds the item_calificacion_preguntas layout to a holder over its ConstraintLayout root, an
 * inner LinearLayout and a TextView for txtPregunta. Either inflate overload builds the tree and
 * calls bind, which finds both children by id and throws when one is missing. The holder's fields
 * are final, so each instance stays tied to the tree it was built from.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemCalificacionPreguntasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout divisorPreguntas;

  @NonNull
  public final TextView txtPregunta;

  private ItemCalificacionPreguntasBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout divisorPreguntas, @NonNull TextView txtPregunta) {
    this.rootView = rootView;
    this.divisorPreguntas = divisorPreguntas;
    this.txtPregunta = txtPregunta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalificacionPreguntasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalificacionPreguntasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params during inflation; adding the root to it happens only
    // through the next branch.
    View root = inflater.inflate(R.layout.item_calificacion_preguntas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalificacionPreguntasBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the message below names whichever of divisor_preguntas or
    // txtPregunta was not found first.
    int id;
    missingId: {
      id = R.id.divisor_preguntas;
      // Assigning to LinearLayout means a view with this id of another class throws
      // ClassCastException here.
      LinearLayout divisorPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (divisorPreguntas == null) {
        break missingId;
      }

      id = R.id.txtPregunta;
      TextView txtPregunta = ViewBindings.findChildViewById(rootView, id);
      if (txtPregunta == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ItemCalificacionPreguntasBinding((ConstraintLayout) rootView, divisorPreguntas,
          txtPregunta);
    }
    // The id is resolved to its resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

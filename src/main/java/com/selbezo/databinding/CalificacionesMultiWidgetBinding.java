/*
 * Inflates and binds the calificaciones_multi_widget layout, whose ConstraintLayout root holds a
 * LinearLayout container and two TextViews. Callers get a binding with typed references to those
 * views. Both inflate overloads build the tree without attaching it, optionally add it to a
 * parent, then hand the root to bind. bind resolves the three children by ID and either builds the
 * binding or throws on the first one it cannot find.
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

public final class CalificacionesMultiWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerBtnsEncuesta;

  @NonNull
  public final TextView txtSubtituloEncuesta;

  @NonNull
  public final TextView txtTituloEncuesta;

  private CalificacionesMultiWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerBtnsEncuesta, @NonNull TextView txtSubtituloEncuesta,
      @NonNull TextView txtTituloEncuesta) {
    this.rootView = rootView;
    this.containerBtnsEncuesta = containerBtnsEncuesta;
    this.txtSubtituloEncuesta = txtSubtituloEncuesta;
    this.txtTituloEncuesta = txtTituloEncuesta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalificacionesMultiWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalificacionesMultiWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so inflate returns the layout
    // root and not the parent. The addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.calificaciones_multi_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalificacionesMultiWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: container_btns_encuesta, then txt_subtitulo_encuesta, then
    // txt_titulo_encuesta. The ID written just before each lookup is what the error message
    // reports, so if both text views were absent the message names only txt_subtitulo_encuesta.
    missingId: {
      id = R.id.container_btns_encuesta;
      LinearLayout containerBtnsEncuesta = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnsEncuesta == null) {
        break missingId;
      }

      id = R.id.txt_subtitulo_encuesta;
      TextView txtSubtituloEncuesta = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtituloEncuesta == null) {
        break missingId;
      }

      id = R.id.txt_titulo_encuesta;
      TextView txtTituloEncuesta = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloEncuesta == null) {
        break missingId;
      }

      // Only the root is cast here; the children are already typed through the generic return of
      // findChildViewById.
      return new CalificacionesMultiWidgetBinding((ConstraintLayout) rootView,
          containerBtnsEncuesta, txtSubtituloEncuesta, txtTituloEncuesta);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

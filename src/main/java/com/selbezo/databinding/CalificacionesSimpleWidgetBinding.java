/*
 * Binds calificaciones_simple_widget, a ConstraintLayout root that holds a container for buttons
 * and two text views. bind checks the three ids in order and stores the views in final fields, or
 * throws a NullPointerException naming the first missing id. inflate feeds bind a newly inflated
 * root.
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

public final class CalificacionesSimpleWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerBtnsEncuesta;

  @NonNull
  public final TextView txtSubtituloEncuesta;

  @NonNull
  public final TextView txtTituloEncuesta;

  private CalificacionesSimpleWidgetBinding(@NonNull ConstraintLayout rootView,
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
  public static CalificacionesSimpleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalificacionesSimpleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the widget root; when attachToParent is true, the
    // parent, which must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.calificaciones_simple_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalificacionesSimpleWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If container_btns_encuesta is present but txt_subtitulo_encuesta is not, bind stops there
    // and never looks up txt_titulo_encuesta.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CalificacionesSimpleWidgetBinding((ConstraintLayout) rootView,
          containerBtnsEncuesta, txtSubtituloEncuesta, txtTituloEncuesta);
    }
    // Turns the id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

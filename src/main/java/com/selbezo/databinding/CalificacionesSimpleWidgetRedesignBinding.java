/*
 * Inflates and binds the calificaciones_simple_widget_redesign layout, whose ConstraintLayout root
 * holds a RadioGroup, a title and subtitle TextView and a separator view. Either inflate overload
 * creates the tree, optionally attaches it to a parent, and delegates to bind. bind is also usable
 * on its own for a view tree that is already inflated, as long as it contains all four IDs. A
 * missing ID stops binding with a NullPointerException that names it.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CalificacionesSimpleWidgetRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup calificacionesRadioGroup;

  @NonNull
  public final TextView txtSubtituloEncuesta;

  @NonNull
  public final TextView txtTituloEncuesta;

  @NonNull
  public final View viewSeparadoraTitle2;

  private CalificacionesSimpleWidgetRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup calificacionesRadioGroup, @NonNull TextView txtSubtituloEncuesta,
      @NonNull TextView txtTituloEncuesta, @NonNull View viewSeparadoraTitle2) {
    this.rootView = rootView;
    this.calificacionesRadioGroup = calificacionesRadioGroup;
    this.txtSubtituloEncuesta = txtSubtituloEncuesta;
    this.txtTituloEncuesta = txtTituloEncuesta;
    this.viewSeparadoraTitle2 = viewSeparadoraTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalificacionesSimpleWidgetRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalificacionesSimpleWidgetRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires;
    // passing parent still gives correct layout params. addView later needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.calificaciones_simple_widget_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalificacionesSimpleWidgetRedesignBinding bind(@NonNull View rootView) {
    int id;
    // The four IDs are checked in the order calificacionesRadioGroup, txt_subtitulo_encuesta,
    // txt_titulo_encuesta, viewSeparadoraTitle2. Because id is set before each search, a break
    // leaves it on the first absent view, and later views are not searched.
    missingId: {
      // This ID and viewSeparadoraTitle2 use camel case, unlike the underscore IDs, and must match
      // the layout exactly.
      id = R.id.calificacionesRadioGroup;
      RadioGroup calificacionesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calificacionesRadioGroup == null) {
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

      id = R.id.viewSeparadoraTitle2;
      View viewSeparadoraTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparadoraTitle2 == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the layout; another root type
      // throws ClassCastException.
      return new CalificacionesSimpleWidgetRedesignBinding((ConstraintLayout) rootView,
          calificacionesRadioGroup, txtSubtituloEncuesta, txtTituloEncuesta,
          viewSeparadoraTitle2);
    }
    // The integer ID is turned into its resource name, so the exception text identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

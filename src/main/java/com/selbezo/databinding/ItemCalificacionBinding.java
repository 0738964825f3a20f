/*
 * Exposes the item_calificacion layout as a holder over its ConstraintLayout root and nine
 * children, including the layout helpers Barrier and Guideline, a nested ConstraintLayout, a
 * RatingBar and four TextViews. The inflate overloads create the tree and pass it to bind, which
 * finds every child by id in a fixed order and stops at the first missing one. Because Barrier and
 * Guideline are View subclasses, they are looked up and held the same way as the visible widgets.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemCalificacionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout containerRatinBar;

  @NonNull
  public final LinearLayout divisorPreguntas;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView porcentajeOpiniones;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView sinReputacion;

  @NonNull
  public final TextView txtCalificacion;

  @NonNull
  public final TextView txtCantOpiniones;

  /**
   * Several parameters share the type TextView, so the compiler cannot catch two of them being
   * passed in swapped positions; the order must match the field assignments below.
   */
  private ItemCalificacionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout containerRatinBar, @NonNull LinearLayout divisorPreguntas,
      @NonNull Guideline guideline, @NonNull TextView porcentajeOpiniones,
      @NonNull RatingBar ratingBar, @NonNull TextView sinReputacion,
      @NonNull TextView txtCalificacion, @NonNull TextView txtCantOpiniones) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerRatinBar = containerRatinBar;
    this.divisorPreguntas = divisorPreguntas;
    this.guideline = guideline;
    this.porcentajeOpiniones = porcentajeOpiniones;
    this.ratingBar = ratingBar;
    this.sinReputacion = sinReputacion;
    this.txtCalificacion = txtCalificacion;
    this.txtCantOpiniones = txtCantOpiniones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalificacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the ConstraintLayout root; the root is added to
    // parent only in the following branch.
    View root = inflater.inflate(R.layout.item_calificacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalificacionBinding bind(@NonNull View rootView) {
    // id holds the identifier of the lookup that just ran, so after a break it names the failing
    // view; with both ratingBar and txtCalificacion missing, only ratingBar is reported since it
    // is checked earlier.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container_ratinBar;
      // containerRatinBar is a ConstraintLayout nested under the root, found like any other child
      // by id.
      ConstraintLayout containerRatinBar = ViewBindings.findChildViewById(rootView, id);
      if (containerRatinBar == null) {
        break missingId;
      }

      id = R.id.divisor_preguntas;
      LinearLayout divisorPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (divisorPreguntas == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline occupies a view id like any other child, so a layout without this id fails
      // bind even though nothing is drawn for it.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.porcentajeOpiniones;
      TextView porcentajeOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (porcentajeOpiniones == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The result is assigned to RatingBar, so a view with this id of another class throws
      // ClassCastException rather than returning null.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sin_reputacion;
      TextView sinReputacion = ViewBindings.findChildViewById(rootView, id);
      if (sinReputacion == null) {
        break missingId;
      }

      id = R.id.txtCalificacion;
      TextView txtCalificacion = ViewBindings.findChildViewById(rootView, id);
      if (txtCalificacion == null) {
        break missingId;
      }

      id = R.id.txtCantOpiniones;
      TextView txtCantOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (txtCantOpiniones == null) {
        break missingId;
      }

      // All nine children are non-null at this point; the cast still requires the layout's root
      // element to be a ConstraintLayout.
      return new ItemCalificacionBinding((ConstraintLayout) rootView, barrier, containerRatinBar,
          divisorPreguntas, guideline, porcentajeOpiniones, ratingBar, sinReputacion,
          txtCalificacion, txtCantOpiniones);
    }
    // getResourceName converts the id to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

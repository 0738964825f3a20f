/*
 * Binds the children of the rating-item layout to typed fields, so callers read them without
 * repeated lookups. Both inflate overloads end in bind, and callers may also pass an already
 * inflated tree to bind directly. bind resolves each required child by id and throws on the first
 * one it cannot find. Only after all lookups succeed does it build the instance through the
 * private constructor. The layout root must be a ConstraintLayout, because bind casts it.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds one reference per required child. Every field is set once in the constructor and is never
 * null, since bind builds the object only after all nine lookups succeed.
 */
public final class ItemCalificacionRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout containerRatinBar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView sinReputacion;

  @NonNull
  public final TextView txtCalificacion;

  @NonNull
  public final TextView txtCalificacionValor;

  private ItemCalificacionRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout containerRatinBar,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull RatingBar ratingBar,
      @NonNull View separator, @NonNull TextView sinReputacion, @NonNull TextView txtCalificacion,
      @NonNull TextView txtCalificacionValor) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerRatinBar = containerRatinBar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ratingBar = ratingBar;
    this.separator = separator;
    this.sinReputacion = sinReputacion;
    this.txtCalificacion = txtCalificacion;
    this.txtCalificacionValor = txtCalificacionValor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, so attaching or measuring it acts on the
    // whole item.
    return rootView;
  }

  @NonNull
  public static ItemCalificacionRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-specific layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalificacionRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout params that match it, but always inflates
    // with attach false and adds the view itself below. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_calificacion_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalificacionRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView, so a view carrying this id on the
      // root itself is not matched.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container_ratinBar;
      ConstraintLayout containerRatinBar = ViewBindings.findChildViewById(rootView, id);
      if (containerRatinBar == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      id = R.id.txtCalificacionValor;
      TextView txtCalificacionValor = ViewBindings.findChildViewById(rootView, id);
      if (txtCalificacionValor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind gets a view inflated from another layout.
      return new ItemCalificacionRedesignBinding((ConstraintLayout) rootView, barrier,
          containerRatinBar, guideline1, guideline2, ratingBar, separator, sinReputacion,
          txtCalificacion, txtCalificacionValor);
    }
    // Turns the numeric id into a name such as com.selbezo:id/ratingBar, so the error
    // names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The order of lookups decides the message: if both ratingBar and separator are missing, id
    // still holds R.id.ratingBar, because that one is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

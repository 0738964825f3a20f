/*
 * Binds the children of the redesigned opinion-item layout, rooted in a ConstraintLayout, to typed
 * fields. Both inflate overloads end in bind, and callers may also pass an existing tree to bind
 * directly. bind fills one field from the root itself and looks up the other thirteen by id,
 * stopping at the first missing one with an error that names it. The object is built only when
 * every lookup succeeds. As a result, the fourteen public fields are all non-null and point into
 * the same tree as getRoot.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

import io.github.galbeto.expandable_textview.ExpandableTextView;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once
 * and never reassigned.
 */
public final class ItemCalificacionesOpinionesRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a separate child, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout containerDatosMiLocal;

  @NonNull
  public final TextView dateCalificacionOpinion;

  @NonNull
  public final TextView dateRespuesta;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to all the views it references, so
   * those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupRespuestaVendedor;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgOverflow;

  @NonNull
  public final ConstraintLayout opinionLayout;

  @NonNull
  public final TextView rtaVendedor;

  @NonNull
  public final TextView textViewNegativeCount;

  @NonNull
  public final TextView textViewPositiveCount;

  @NonNull
  public final TextView titleRtaVendedor;

  /**
   * Typed as the expandable text view. If a plain TextView carries this id in the layout, the
   * assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final ExpandableTextView txtComentarios;

  @NonNull
  public final TextView txtNickComprador;

  @NonNull
  public final TextView txtOpinion;

  private ItemCalificacionesOpinionesRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDatosMiLocal, @NonNull TextView dateCalificacionOpinion,
      @NonNull TextView dateRespuesta, @NonNull Group groupRespuestaVendedor,
      @NonNull ImageView imgOk, @NonNull ImageView imgOverflow,
      @NonNull ConstraintLayout opinionLayout, @NonNull TextView rtaVendedor,
      @NonNull TextView textViewNegativeCount, @NonNull TextView textViewPositiveCount,
      @NonNull TextView titleRtaVendedor, @NonNull ExpandableTextView txtComentarios,
      @NonNull TextView txtNickComprador, @NonNull TextView txtOpinion) {
    this.rootView = rootView;
    this.containerDatosMiLocal = containerDatosMiLocal;
    this.dateCalificacionOpinion = dateCalificacionOpinion;
    this.dateRespuesta = dateRespuesta;
    this.groupRespuestaVendedor = groupRespuestaVendedor;
    this.imgOk = imgOk;
    this.imgOverflow = imgOverflow;
    this.opinionLayout = opinionLayout;
    this.rtaVendedor = rtaVendedor;
    this.textViewNegativeCount = textViewNegativeCount;
    this.textViewPositiveCount = textViewPositiveCount;
    this.titleRtaVendedor = titleRtaVendedor;
    this.txtComentarios = txtComentarios;
    this.txtNickComprador = txtNickComprador;
    this.txtOpinion = txtOpinion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalificacionesOpinionesRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-specific layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalificacionesOpinionesRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is always false. When attachToParent
    // is true, parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.item_calificaciones_opiniones_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalificacionesOpinionesRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root fills this field directly, with no id lookup. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, before any missing-id
      // message can be built.
      ConstraintLayout containerDatosMiLocal = (ConstraintLayout) rootView;

      id = R.id.date_calificacion_opinion;
      TextView dateCalificacionOpinion = ViewBindings.findChildViewById(rootView, id);
      if (dateCalificacionOpinion == null) {
        break missingId;
      }

      id = R.id.date_respuesta;
      TextView dateRespuesta = ViewBindings.findChildViewById(rootView, id);
      if (dateRespuesta == null) {
        break missingId;
      }

      id = R.id.groupRespuestaVendedor;
      // Searches descendants only. A Group declared in the layout is itself a child view, so it is
      // found like the other children.
      Group groupRespuestaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (groupRespuestaVendedor == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.img_overflow;
      ImageView imgOverflow = ViewBindings.findChildViewById(rootView, id);
      if (imgOverflow == null) {
        break missingId;
      }

      id = R.id.opinionLayout;
      ConstraintLayout opinionLayout = ViewBindings.findChildViewById(rootView, id);
      if (opinionLayout == null) {
        break missingId;
      }

      id = R.id.rta_vendedor;
      TextView rtaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (rtaVendedor == null) {
        break missingId;
      }

      id = R.id.textViewNegativeCount;
      TextView textViewNegativeCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNegativeCount == null) {
        break missingId;
      }

      id = R.id.textViewPositiveCount;
      TextView textViewPositiveCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPositiveCount == null) {
        break missingId;
      }

      id = R.id.title_rta_vendedor;
      TextView titleRtaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (titleRtaVendedor == null) {
        break missingId;
      }

      id = R.id.txt_comentarios;
      ExpandableTextView txtComentarios = ViewBindings.findChildViewById(rootView, id);
      if (txtComentarios == null) {
        break missingId;
      }

      id = R.id.txt_nick_comprador;
      TextView txtNickComprador = ViewBindings.findChildViewById(rootView, id);
      if (txtNickComprador == null) {
        break missingId;
      }

      id = R.id.txt_opinion;
      TextView txtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtOpinion == null) {
        break missingId;
      }

      // rootView appears twice in the arguments, once as the root and once as the container, so
      // both fields hold the same view.
      return new ItemCalificacionesOpinionesRedesignBinding((ConstraintLayout) rootView,
          containerDatosMiLocal, dateCalificacionOpinion, dateRespuesta, groupRespuestaVendedor,
          imgOk, imgOverflow, opinionLayout, rtaVendedor, textViewNegativeCount,
          textViewPositiveCount, titleRtaVendedor, txtComentarios, txtNickComprador, txtOpinion);
    }
    // Reports the first id that failed, in lookup order. If both img_ok and txt_opinion are
    // missing, the message names img_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the children of the opinion-item card layout to typed fields. Both inflate overloads end
 * in bind, and callers may also pass an already inflated tree to bind directly. bind resolves each
 * of ten children by id and stops at the first one missing, raising an error that names it. Only
 * after every lookup succeeds does it build the object. The layout root must be a CardView,
 * because bind casts it.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Every public field is non-null once construction finishes, because the private constructor is
 * reached only through bind after all ten lookups succeed.
 */
public final class ItemCalificacionesOpinionesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout containerDatosMiLocal;

  @NonNull
  public final TextView dateCalificacionOpinion;

  @NonNull
  public final TextView dateRespuesta;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgOverflow;

  @NonNull
  public final TextView rtaVendedor;

  @NonNull
  public final TextView titleRtaVendedor;

  @NonNull
  public final TextView txtComentarios;

  @NonNull
  public final TextView txtNickComprador;

  @NonNull
  public final TextView txtOpinion;

  private ItemCalificacionesOpinionesBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerDatosMiLocal, @NonNull TextView dateCalificacionOpinion,
      @NonNull TextView dateRespuesta, @NonNull ImageView imgOk, @NonNull ImageView imgOverflow,
      @NonNull TextView rtaVendedor, @NonNull TextView titleRtaVendedor,
      @NonNull TextView txtComentarios, @NonNull TextView txtNickComprador,
      @NonNull TextView txtOpinion) {
    this.rootView = rootView;
    this.containerDatosMiLocal = containerDatosMiLocal;
    this.dateCalificacionOpinion = dateCalificacionOpinion;
    this.dateRespuesta = dateRespuesta;
    this.imgOk = imgOk;
    this.imgOverflow = imgOverflow;
    this.rtaVendedor = rtaVendedor;
    this.titleRtaVendedor = titleRtaVendedor;
    this.txtComentarios = txtComentarios;
    this.txtNickComprador = txtNickComprador;
    this.txtOpinion = txtOpinion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, which is the view to add to a list or container.
    return rootView;
  }

  @NonNull
  public static ItemCalificacionesOpinionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no container-specific layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalificacionesOpinionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attach is always false here. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_calificaciones_opiniones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalificacionesOpinionesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_datos_mi_local;
      // Unlike the redesign binding, this container is looked up as a descendant, so it must be a
      // child of the card and not the card itself.
      ConstraintLayout containerDatosMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerDatosMiLocal == null) {
        break missingId;
      }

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

      id = R.id.rta_vendedor;
      TextView rtaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (rtaVendedor == null) {
        break missingId;
      }

      id = R.id.title_rta_vendedor;
      TextView titleRtaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (titleRtaVendedor == null) {
        break missingId;
      }

      id = R.id.txt_comentarios;
      TextView txtComentarios = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the root view is not a CardView, even when all ten children
      // were found.
      return new ItemCalificacionesOpinionesBinding((CardView) rootView, containerDatosMiLocal,
          dateCalificacionOpinion, dateRespuesta, imgOk, imgOverflow, rtaVendedor,
          titleRtaVendedor, txtComentarios, txtNickComprador, txtOpinion);
    }
    // id keeps the value set just before the failed lookup. For example, if imgOk is null, id is
    // R.id.img_ok and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

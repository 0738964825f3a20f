/*
 * Binds the children of the seller-side rating card layout to typed fields. Both inflate overloads
 * end in bind, and callers may also pass an already inflated tree to bind directly. bind resolves
 * eleven children by id and stops at the first missing one, raising an error that names it. Only
 * after every lookup succeeds does it build the object through the private constructor. The root
 * must be a CardView, because bind casts it.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * All eleven child fields and the root are final and non-null, because bind creates the object
 * only after every lookup succeeds.
 */
public final class ItemCalificacionesVendedorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only the button reference is exposed here. No click listener is attached in this class, so
   * callers must set one.
   */
  @NonNull
  public final Button btnResponder;

  @NonNull
  public final ConstraintLayout containerDatosMiLocal;

  @NonNull
  public final TextView dateCalificacionOpinion;

  @NonNull
  public final TextView dateRespuesta;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final TextView txtComentarios;

  @NonNull
  public final TextView txtNickComprador;

  @NonNull
  public final TextView txtRespuesta;

  @NonNull
  public final TextView txtRespuestaPublicaPrivada;

  @NonNull
  public final TextView txtRespuestaVendedor;

  @NonNull
  public final TextView txtWappComprador;

  private ItemCalificacionesVendedorBinding(@NonNull CardView rootView,
      @NonNull Button btnResponder, @NonNull ConstraintLayout containerDatosMiLocal,
      @NonNull TextView dateCalificacionOpinion, @NonNull TextView dateRespuesta,
      @NonNull ImageView imgOk, @NonNull TextView txtComentarios,
      @NonNull TextView txtNickComprador, @NonNull TextView txtRespuesta,
      @NonNull TextView txtRespuestaPublicaPrivada, @NonNull TextView txtRespuestaVendedor,
      @NonNull TextView txtWappComprador) {
    this.rootView = rootView;
    this.btnResponder = btnResponder;
    this.containerDatosMiLocal = containerDatosMiLocal;
    this.dateCalificacionOpinion = dateCalificacionOpinion;
    this.dateRespuesta = dateRespuesta;
    this.imgOk = imgOk;
    this.txtComentarios = txtComentarios;
    this.txtNickComprador = txtNickComprador;
    this.txtRespuesta = txtRespuesta;
    this.txtRespuestaPublicaPrivada = txtRespuestaPublicaPrivada;
    this.txtRespuestaVendedor = txtRespuestaVendedor;
    this.txtWappComprador = txtWappComprador;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView passed to bind, the view to attach to a list or container.
    return rootView;
  }

  @NonNull
  public static ItemCalificacionesVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalificacionesVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent to the inflater for layout params but attaches manually below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_calificaciones_vendedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalificacionesVendedorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_responder;
      // Lookups run in the order of the fields, and the first null one ends the block. If
      // btnResponder is missing, no other view is searched.
      Button btnResponder = ViewBindings.findChildViewById(rootView, id);
      if (btnResponder == null) {
        break missingId;
      }

      id = R.id.container_datos_mi_local;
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

      id = R.id.txt_respuesta;
      TextView txtRespuesta = ViewBindings.findChildViewById(rootView, id);
      if (txtRespuesta == null) {
        break missingId;
      }

      id = R.id.txt_respuesta_publica_privada;
      TextView txtRespuestaPublicaPrivada = ViewBindings.findChildViewById(rootView, id);
      if (txtRespuestaPublicaPrivada == null) {
        break missingId;
      }

      id = R.id.txt_respuesta_vendedor;
      TextView txtRespuestaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (txtRespuestaVendedor == null) {
        break missingId;
      }

      id = R.id.txt_wapp_comprador;
      TextView txtWappComprador = ViewBindings.findChildViewById(rootView, id);
      if (txtWappComprador == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when all eleven children
      // were found.
      return new ItemCalificacionesVendedorBinding((CardView) rootView, btnResponder,
          containerDatosMiLocal, dateCalificacionOpinion, dateRespuesta, imgOk, txtComentarios,
          txtNickComprador, txtRespuesta, txtRespuestaPublicaPrivada, txtRespuestaVendedor,
          txtWappComprador);
    }
    // For example, if only txt_wapp_comprador is absent, the ten earlier lookups succeed, id holds
    // R.id.txt_wapp_comprador, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

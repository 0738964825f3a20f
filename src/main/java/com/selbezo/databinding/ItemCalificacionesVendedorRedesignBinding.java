/*
 * Wraps the inflated rating-card layout so callers get typed references to its reply button, buyer
 * and date texts, response texts, icon and inner container instead of looking each one up by id.
 * The static inflate overloads create the layout and hand the result to bind, which finds every
 * required child and builds the instance only when all ten are present. If any child is missing,
 * bind throws a NullPointerException naming that view's resource. Once built, the object holds
 * fixed references, and getRoot exposes the CardView at the top.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemCalificacionesVendedorRedesignBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the inflated root to CardView, so the layout's top element must be a
   * CardView or binding fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnResponder;

  @NonNull
  public final ConstraintLayout containerDatosMiLocal;

  @NonNull
  public final TextView dateCalificacionOpinion;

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

  /**
   * Private, so instances come only from bind. bind calls it only after every lookup has
   * succeeded, so none of the public fields is ever null.
   */
  private ItemCalificacionesVendedorRedesignBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnResponder, @NonNull ConstraintLayout containerDatosMiLocal,
      @NonNull TextView dateCalificacionOpinion, @NonNull ImageView imgOk,
      @NonNull TextView txtComentarios, @NonNull TextView txtNickComprador,
      @NonNull TextView txtRespuesta, @NonNull TextView txtRespuestaPublicaPrivada,
      @NonNull TextView txtRespuestaVendedor, @NonNull TextView txtWappComprador) {
    this.rootView = rootView;
    this.btnResponder = btnResponder;
    this.containerDatosMiLocal = containerDatosMiLocal;
    this.dateCalificacionOpinion = dateCalificacionOpinion;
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
    return rootView;
  }

  @NonNull
  public static ItemCalificacionesVendedorRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // add the returned root view to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalificacionesVendedorRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that fit the parent
    // without attaching the view, so attaching happens once, in the step below.
    View root = inflater.inflate(R.layout.item_calificaciones_vendedor_redesign, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that
    // attach must pass a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalificacionesVendedorRedesignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if btn_responder is found but container_datos_mi_local is not, the
    // block exits with id set to R.id.container_datos_mi_local, and the remaining eight lookups
    // never run.
    missingId: {
      id = R.id.btn_responder;
      AppCompatButton btnResponder = ViewBindings.findChildViewById(rootView, id);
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

      // This line is reached only when all ten lookups return non-null. The root cast requires the
      // layout's top element to be a CardView.
      return new ItemCalificacionesVendedorRedesignBinding((CardView) rootView, btnResponder,
          containerDatosMiLocal, dateCalificacionOpinion, imgOk, txtComentarios, txtNickComprador,
          txtRespuesta, txtRespuestaPublicaPrivada, txtRespuestaVendedor, txtWappComprador);
    }
    // getResourceName turns the int id into its readable "package:type/entry" name. A missing
    // txt_respuesta therefore produces a message ending in "id/txt_respuesta". Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps calificaciones_send_widget, a ConstraintLayout root, in a binding with one final field per
 * required child: two buttons, a card, two text views, two inner containers and an edit field.
 * inflate inflates the layout and calls bind. bind resolves the eight ids in field order and
 * builds the binding only when all are present, throwing otherwise. No method keeps state between
 * calls, so each call returns a new binding over the views it was given.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CalificacionesSendWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CardView cardComentarios;

  @NonNull
  public final TextView contadorCaracteresComentario;

  @NonNull
  public final ConstraintLayout containerCalificacionComentarios;

  @NonNull
  public final ConstraintLayout containerSendDelete;

  @NonNull
  public final TextView txtComentarios;

  @NonNull
  public final EditText txtEditComentarios;

  /**
   * Private, so bind is the only way in; bind passes the root cast to ConstraintLayout plus each
   * child it looked up.
   */
  private CalificacionesSendWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSend, @NonNull CardView cardComentarios,
      @NonNull TextView contadorCaracteresComentario,
      @NonNull ConstraintLayout containerCalificacionComentarios,
      @NonNull ConstraintLayout containerSendDelete, @NonNull TextView txtComentarios,
      @NonNull EditText txtEditComentarios) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.cardComentarios = cardComentarios;
    this.contadorCaracteresComentario = contadorCaracteresComentario;
    this.containerCalificacionComentarios = containerCalificacionComentarios;
    this.containerSendDelete = containerSendDelete;
    this.txtComentarios = txtComentarios;
    this.txtEditComentarios = txtEditComentarios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalificacionesSendWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalificacionesSendWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the widget root rather than the parent; when
    // attaching is asked for, it happens by hand just after.
    View root = inflater.inflate(R.layout.calificaciones_send_widget, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalificacionesSendWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the error: with btnSend and txtEditComentarios both absent, the
    // lookups stop at btnSend and that id is reported.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.card_comentarios;
      CardView cardComentarios = ViewBindings.findChildViewById(rootView, id);
      if (cardComentarios == null) {
        break missingId;
      }

      id = R.id.contador_caracteres_comentario;
      TextView contadorCaracteresComentario = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresComentario == null) {
        break missingId;
      }

      id = R.id.container_calificacion_comentarios;
      ConstraintLayout containerCalificacionComentarios = ViewBindings.findChildViewById(rootView, id);
      if (containerCalificacionComentarios == null) {
        break missingId;
      }

      id = R.id.container_send_delete;
      ConstraintLayout containerSendDelete = ViewBindings.findChildViewById(rootView, id);
      if (containerSendDelete == null) {
        break missingId;
      }

      id = R.id.txt_comentarios;
      TextView txtComentarios = ViewBindings.findChildViewById(rootView, id);
      if (txtComentarios == null) {
        break missingId;
      }

      id = R.id.txt_edit_comentarios;
      EditText txtEditComentarios = ViewBindings.findChildViewById(rootView, id);
      if (txtEditComentarios == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CalificacionesSendWidgetBinding((ConstraintLayout) rootView, btnDelete, btnSend,
          cardComentarios, contadorCaracteresComentario, containerCalificacionComentarios,
          containerSendDelete, txtComentarios, txtEditComentarios);
    }
    // id still holds the id whose lookup returned null, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates and binds the calificaciones_send_widget_redesign layout, whose ConstraintLayout root
 * holds delete and send MaterialButtons, an EditText for comments with a TextView beside it, two
 * nested ConstraintLayouts and a separator view. Either inflate overload builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up all eight children by
 * ID in a fixed order, and the binding is only built when every lookup succeeds. Because the
 * fields are final and set once, a binding keeps pointing at the same views for its whole
 * lifetime.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public final class CalificacionesSendWidgetRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * Referenced only as a TextView; nothing in this class links it to txtEditComentarios, so
   * keeping its text in step with the EditText is up to the caller.
   */
  @NonNull
  public final TextView contadorCaracteresComentario;

  /**
   * A nested ConstraintLayout inside the root. It is found by ID like the leaf views, so its own
   * children are reached only through the fields below, not through this reference.
   */
  @NonNull
  public final ConstraintLayout containerCalificacionComentarios;

  @NonNull
  public final ConstraintLayout containerSendDelete;

  @NonNull
  public final View lineaSeparadora2;

  @NonNull
  public final TextView txtComentarios;

  @NonNull
  public final EditText txtEditComentarios;

  private CalificacionesSendWidgetRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnSend,
      @NonNull TextView contadorCaracteresComentario,
      @NonNull ConstraintLayout containerCalificacionComentarios,
      @NonNull ConstraintLayout containerSendDelete, @NonNull View lineaSeparadora2,
      @NonNull TextView txtComentarios, @NonNull EditText txtEditComentarios) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.contadorCaracteresComentario = contadorCaracteresComentario;
    this.containerCalificacionComentarios = containerCalificacionComentarios;
    this.containerSendDelete = containerSendDelete;
    this.lineaSeparadora2 = lineaSeparadora2;
    this.txtComentarios = txtComentarios;
    this.txtEditComentarios = txtEditComentarios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalificacionesSendWidgetRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalificacionesSendWidgetRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; attachment happens below, which keeps bind
    // working on this layout's root. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calificaciones_send_widget_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalificacionesSendWidgetRedesignBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups. On the first null result the break
    // leaves id holding that child's ID, and the message after the block reports it. Views later
    // in the order are never searched once one earlier view is missing.
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.contador_caracteres_comentario;
      TextView contadorCaracteresComentario = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresComentario == null) {
        break missingId;
      }

      id = R.id.container_calificacion_comentarios;
      // findChildViewById searches the whole subtree of rootView, so these containers and the
      // views nested in them are found whatever their depth.
      ConstraintLayout containerCalificacionComentarios = ViewBindings.findChildViewById(rootView, id);
      if (containerCalificacionComentarios == null) {
        break missingId;
      }

      id = R.id.container_send_delete;
      ConstraintLayout containerSendDelete = ViewBindings.findChildViewById(rootView, id);
      if (containerSendDelete == null) {
        break missingId;
      }

      // This ID uses camel case while the others use underscores, so the resource name in R.id
      // differs in style. Match it exactly when renaming.
      id = R.id.lineaSeparadora2;
      View lineaSeparadora2 = ViewBindings.findChildViewById(rootView, id);
      if (lineaSeparadora2 == null) {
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

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all eight lookups succeed.
      return new CalificacionesSendWidgetRedesignBinding((ConstraintLayout) rootView, btnDelete,
          btnSend, contadorCaracteresComentario, containerCalificacionComentarios,
          containerSendDelete, lineaSeparadora2, txtComentarios, txtEditComentarios);
    }
    // getResourceName expands the integer ID into a readable resource name, so the
    // NullPointerException names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_calificacion_local_redesign layout, a ConstraintLayout root, to a send
 * widget, a scroll container, a questions container, a title text and an included no-connection
 * screen. inflate inflates detached, optionally adds the root to a parent, then calls bind. bind
 * resolves each id in order; for the included screen it finds the include's root view and hands it
 * to NoConectionScreenRedesignBinding.bind, so the binding exposes a nested binding object rather
 * than the raw view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.calificacion.CalificacionesSendWidget;

public final class FragmentCalificacionLocalRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalificacionesSendWidget btnSendWidget;

  @NonNull
  public final NestedScrollView containerContenido;

  @NonNull
  public final LinearLayout containerPreguntas;

  /**
   * Holds a whole nested binding, so the included screen's views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final NoConectionScreenRedesignBinding noConnScreenMiLocal;

  @NonNull
  public final TextView tituloCompletarResena;

  private FragmentCalificacionLocalRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalificacionesSendWidget btnSendWidget,
      @NonNull NestedScrollView containerContenido, @NonNull LinearLayout containerPreguntas,
      @NonNull NoConectionScreenRedesignBinding noConnScreenMiLocal,
      @NonNull TextView tituloCompletarResena) {
    this.rootView = rootView;
    this.btnSendWidget = btnSendWidget;
    this.containerContenido = containerContenido;
    this.containerPreguntas = containerPreguntas;
    this.noConnScreenMiLocal = noConnScreenMiLocal;
    this.tituloCompletarResena = tituloCompletarResena;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalificacionLocalRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalificacionLocalRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent, when present, only provides layout params, and addView
    // below attaches it on request.
    View root = inflater.inflate(R.layout.fragment_calificacion_local_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalificacionLocalRedesignBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the view just searched; for example, without a
    // container_preguntas child the exception names R.id.container_preguntas.
    missingId: {
      id = R.id.btn_send_widget;
      CalificacionesSendWidget btnSendWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnSendWidget == null) {
        break missingId;
      }

      id = R.id.container_contenido;
      NestedScrollView containerContenido = ViewBindings.findChildViewById(rootView, id);
      if (containerContenido == null) {
        break missingId;
      }

      id = R.id.container_preguntas;
      LinearLayout containerPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (containerPreguntas == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_mi_local;
      View noConnScreenMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenMiLocal == null) {
        break missingId;
      }
      // The nested bind runs right after the include root is found; if it throws, the exception
      // comes from the nested binding, and the remaining lookups in this method, including
      // tituloCompletarResena, never run.
      NoConectionScreenRedesignBinding binding_noConnScreenMiLocal = NoConectionScreenRedesignBinding.bind(noConnScreenMiLocal);

      id = R.id.tituloCompletarResena;
      TextView tituloCompletarResena = ViewBindings.findChildViewById(rootView, id);
      if (tituloCompletarResena == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException here
      // after all lookups succeed.
      return new FragmentCalificacionLocalRedesignBinding((ConstraintLayout) rootView, btnSendWidget,
          containerContenido, containerPreguntas, binding_noConnScreenMiLocal, tituloCompletarResena);
    }
    // Only reached through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

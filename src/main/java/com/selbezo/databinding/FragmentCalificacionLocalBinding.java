/*
 * Binds fragment_calificacion_local, whose ConstraintLayout root holds a CalificacionesSendWidget,
 * a ScrollView, a LinearLayout of questions and an included no-connection screen. inflate inflates
 * the layout detached, optionally attaches it, and calls bind. bind resolves the four children by
 * id, stopping at the first missing one. The included screen is found as a plain View and wrapped
 * with NoConectionScreenBinding.bind, so callers reach its inner views through a nested binding
 * rather than through fields here.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.calificacion.CalificacionesSendWidget;

public final class FragmentCalificacionLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalificacionesSendWidget btnSendWidget;

  @NonNull
  public final ScrollView containerContenido;

  @NonNull
  public final LinearLayout containerPreguntas;

  /**
   * A nested binding, not a View; its root is the view carrying the no_conn_screen_mi_local id.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenMiLocal;

  private FragmentCalificacionLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalificacionesSendWidget btnSendWidget, @NonNull ScrollView containerContenido,
      @NonNull LinearLayout containerPreguntas,
      @NonNull NoConectionScreenBinding noConnScreenMiLocal) {
    this.rootView = rootView;
    this.btnSendWidget = btnSendWidget;
    this.containerContenido = containerContenido;
    this.containerPreguntas = containerPreguntas;
    this.noConnScreenMiLocal = noConnScreenMiLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalificacionLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalificacionLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_calificacion_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalificacionLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The custom widget is checked first, so a layout missing several views reports
      // btn_send_widget first.
      id = R.id.btn_send_widget;
      CalificacionesSendWidget btnSendWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnSendWidget == null) {
        break missingId;
      }

      id = R.id.container_contenido;
      ScrollView containerContenido = ViewBindings.findChildViewById(rootView, id);
      if (containerContenido == null) {
        break missingId;
      }

      id = R.id.container_preguntas;
      LinearLayout containerPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (containerPreguntas == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_mi_local;
      // The include is found by its own id as a generic View, because its type is decided by the
      // included layout rather than by this one.
      View noConnScreenMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenMiLocal == null) {
        break missingId;
      }
      // Binding the included view here means its own required children are resolved by
      // NoConectionScreenBinding.bind before this binding exists.
      NoConectionScreenBinding binding_noConnScreenMiLocal = NoConectionScreenBinding.bind(noConnScreenMiLocal);

      // Only reached after all four lookups succeed; the root cast requires a ConstraintLayout.
      return new FragmentCalificacionLocalBinding((ConstraintLayout) rootView, btnSendWidget,
          containerContenido, containerPreguntas, binding_noConnScreenMiLocal);
    }
    // Only failures caught by this method's own null checks reach this point; the id names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_calificaciones_comprador layout so callers
 * use fields instead of repeated ID searches. Each inflate overload inflates the layout and passes
 * its root to bind, which looks up every required child in a fixed order and builds the object
 * only after all of them were found. The root must be a ConstraintLayout. The scroll container,
 * unlike in a layout whose root scrolls, is found as an ordinary child. The
 * no_conn_screen_mi_local region is exposed as a NoConectionScreenRedesignBinding instead of a
 * plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentCalificacionesCompradorBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it and bind obtains it by casting the view it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalificarLocal;

  @NonNull
  public final Button btnCalificarReportar;

  @NonNull
  public final Button btnCambiarCalificacion;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final TextView calificacionesNuevo;

  @NonNull
  public final CardView cardMiCalificacion;

  @NonNull
  public final CardView cardviewComprador;

  /**
   * Found by ID inside the root, so it is a different object from getRoot(); code that scrolls the
   * content works on this view, not the root.
   */
  @NonNull
  public final NestedScrollView containerContenidoMiLocal;

  @NonNull
  public final ImageView imgPositivaMiCalificacion;

  @NonNull
  public final TextView labelCalificaciones;

  @NonNull
  public final TextView labelCalificacionesIntroBtnCalificar;

  @NonNull
  public final TextView labelCalificacionesIntroBtnReportar;

  @NonNull
  public final TextView labelCalificacionesNuevo;

  @NonNull
  public final TextView labelOpiniones;

  /**
   * Wrapper built over the view found under no_conn_screen_mi_local, so the views inside it are
   * reached through this binding.
   */
  @NonNull
  public final NoConectionScreenRedesignBinding noConnScreenMiLocal;

  @NonNull
  public final RecyclerView recyclerCalificaciones;

  @NonNull
  public final RecyclerView recyclerCalificacionesPreguntas;

  @NonNull
  public final RecyclerView recyclerOpiniones;

  @NonNull
  public final TextView txtDescripcionPuntajes;

  @NonNull
  public final TextView txtMiCalificacion;

  @NonNull
  public final TextView txtNoHayOpiniones;

  /**
   * Private, so the only way to obtain an instance is bind, after every argument has passed its
   * null check.
   */
  private FragmentCalificacionesCompradorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCalificarLocal, @NonNull Button btnCalificarReportar,
      @NonNull Button btnCambiarCalificacion, @NonNull ImageView btnHelp,
      @NonNull TextView calificacionesNuevo, @NonNull CardView cardMiCalificacion,
      @NonNull CardView cardviewComprador, @NonNull NestedScrollView containerContenidoMiLocal,
      @NonNull ImageView imgPositivaMiCalificacion, @NonNull TextView labelCalificaciones,
      @NonNull TextView labelCalificacionesIntroBtnCalificar,
      @NonNull TextView labelCalificacionesIntroBtnReportar,
      @NonNull TextView labelCalificacionesNuevo, @NonNull TextView labelOpiniones,
      @NonNull NoConectionScreenRedesignBinding noConnScreenMiLocal,
      @NonNull RecyclerView recyclerCalificaciones,
      @NonNull RecyclerView recyclerCalificacionesPreguntas,
      @NonNull RecyclerView recyclerOpiniones, @NonNull TextView txtDescripcionPuntajes,
      @NonNull TextView txtMiCalificacion, @NonNull TextView txtNoHayOpiniones) {
    this.rootView = rootView;
    this.btnCalificarLocal = btnCalificarLocal;
    this.btnCalificarReportar = btnCalificarReportar;
    this.btnCambiarCalificacion = btnCambiarCalificacion;
    this.btnHelp = btnHelp;
    this.calificacionesNuevo = calificacionesNuevo;
    this.cardMiCalificacion = cardMiCalificacion;
    this.cardviewComprador = cardviewComprador;
    this.containerContenidoMiLocal = containerContenidoMiLocal;
    this.imgPositivaMiCalificacion = imgPositivaMiCalificacion;
    this.labelCalificaciones = labelCalificaciones;
    this.labelCalificacionesIntroBtnCalificar = labelCalificacionesIntroBtnCalificar;
    this.labelCalificacionesIntroBtnReportar = labelCalificacionesIntroBtnReportar;
    this.labelCalificacionesNuevo = labelCalificacionesNuevo;
    this.labelOpiniones = labelOpiniones;
    this.noConnScreenMiLocal = noConnScreenMiLocal;
    this.recyclerCalificaciones = recyclerCalificaciones;
    this.recyclerCalificacionesPreguntas = recyclerCalificacionesPreguntas;
    this.recyclerOpiniones = recyclerOpiniones;
    this.txtDescripcionPuntajes = txtDescripcionPuntajes;
    this.txtMiCalificacion = txtMiCalificacion;
    this.txtNoHayOpiniones = txtNoHayOpiniones;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout root, the view a fragment would use as
   * its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentCalificacionesCompradorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attaching are separate steps: the inflater never attaches, and addView runs only
   * when attachToParent is true, which then requires a non-null parent or the call fails with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentCalificacionesCompradorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_calificaciones_comprador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the optional addView, so a missing view throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these IDs. Each lookup that returns null ends in a
   * NullPointerException naming that ID, and the final cast needs the root to be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentCalificacionesCompradorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break from any check below skips the constructor and goes to the error path, so no object
    // is built from a partial set of views.
    missingId: {
      id = R.id.btn_calificar_local;
      // The found view is assigned to Button without an explicit cast, so a view of a different
      // class under this ID fails here with ClassCastException.
      Button btnCalificarLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnCalificarLocal == null) {
        break missingId;
      }

      id = R.id.btn_calificar_reportar;
      Button btnCalificarReportar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalificarReportar == null) {
        break missingId;
      }

      id = R.id.btn_cambiar_calificacion;
      Button btnCambiarCalificacion = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarCalificacion == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.calificaciones_nuevo;
      TextView calificacionesNuevo = ViewBindings.findChildViewById(rootView, id);
      if (calificacionesNuevo == null) {
        break missingId;
      }

      id = R.id.card_mi_calificacion;
      CardView cardMiCalificacion = ViewBindings.findChildViewById(rootView, id);
      if (cardMiCalificacion == null) {
        break missingId;
      }

      id = R.id.cardview_comprador;
      CardView cardviewComprador = ViewBindings.findChildViewById(rootView, id);
      if (cardviewComprador == null) {
        break missingId;
      }

      id = R.id.container_contenido_mi_local;
      // If the layout put another view type under container_contenido_mi_local, the assignment to
      // NestedScrollView would throw ClassCastException instead of returning null.
      NestedScrollView containerContenidoMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerContenidoMiLocal == null) {
        break missingId;
      }

      id = R.id.img_positiva_mi_calificacion;
      ImageView imgPositivaMiCalificacion = ViewBindings.findChildViewById(rootView, id);
      if (imgPositivaMiCalificacion == null) {
        break missingId;
      }

      id = R.id.label_calificaciones;
      TextView labelCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (labelCalificaciones == null) {
        break missingId;
      }

      id = R.id.label_calificaciones_intro_btn_calificar;
      TextView labelCalificacionesIntroBtnCalificar = ViewBindings.findChildViewById(rootView, id);
      if (labelCalificacionesIntroBtnCalificar == null) {
        break missingId;
      }

      id = R.id.label_calificaciones_intro_btn_reportar;
      TextView labelCalificacionesIntroBtnReportar = ViewBindings.findChildViewById(rootView, id);
      if (labelCalificacionesIntroBtnReportar == null) {
        break missingId;
      }

      id = R.id.label_calificaciones_nuevo;
      TextView labelCalificacionesNuevo = ViewBindings.findChildViewById(rootView, id);
      if (labelCalificacionesNuevo == null) {
        break missingId;
      }

      id = R.id.label_opiniones;
      TextView labelOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (labelOpiniones == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_mi_local;
      View noConnScreenMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenMiLocal == null) {
        break missingId;
      }
      // The included view is wrapped before later lookups run, and only the wrapper is handed to
      // the constructor.
      NoConectionScreenRedesignBinding binding_noConnScreenMiLocal = NoConectionScreenRedesignBinding.bind(noConnScreenMiLocal);

      id = R.id.recycler_calificaciones;
      RecyclerView recyclerCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalificaciones == null) {
        break missingId;
      }

      id = R.id.recycler_calificaciones_preguntas;
      RecyclerView recyclerCalificacionesPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalificacionesPreguntas == null) {
        break missingId;
      }

      id = R.id.recycler_opiniones;
      RecyclerView recyclerOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOpiniones == null) {
        break missingId;
      }

      id = R.id.txt_descripcion_puntajes;
      TextView txtDescripcionPuntajes = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcionPuntajes == null) {
        break missingId;
      }

      id = R.id.txt_mi_calificacion;
      TextView txtMiCalificacion = ViewBindings.findChildViewById(rootView, id);
      if (txtMiCalificacion == null) {
        break missingId;
      }

      id = R.id.txt_no_hay_opiniones;
      TextView txtNoHayOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHayOpiniones == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup succeeded, so a
      // non-ConstraintLayout root is reported only when all children are present.
      return new FragmentCalificacionesCompradorBinding((ConstraintLayout) rootView,
          btnCalificarLocal, btnCalificarReportar, btnCambiarCalificacion, btnHelp, calificacionesNuevo,
          cardMiCalificacion, cardviewComprador, containerContenidoMiLocal, imgPositivaMiCalificacion,
          labelCalificaciones, labelCalificacionesIntroBtnCalificar, labelCalificacionesIntroBtnReportar,
          labelCalificacionesNuevo, labelOpiniones, binding_noConnScreenMiLocal,
          recyclerCalificaciones, recyclerCalificacionesPreguntas, recyclerOpiniones,
          txtDescripcionPuntajes, txtMiCalificacion, txtNoHayOpiniones);
    }
    // Reached only via a break; id still holds the ID that failed. For example, if
    // txt_no_hay_opiniones is the only view absent, id equals R.id.txt_no_hay_opiniones and
    // getResourceName yields its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing resource so the mismatch between layout and binding can be
    // located from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

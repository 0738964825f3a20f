/*
 * Wraps the views of the fragment_calificaciones layout in one object whose public fields hold
 * each view already found and typed, so callers skip repeated ID lookups. Both inflate overloads
 * end in bind, which searches the inflated tree for every required ID in a fixed order and only
 * then calls the private constructor, so an instance exists only when all views were found. The
 * root must be a NestedScrollView, and that same root object is also exposed as
 * califacionesNestedScrollView. The chip_single and no_conn_screen_mi_local regions are exposed as
 * their own binding objects instead of plain views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCalificacionesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same instance stored in
   * califacionesNestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnCalificarLocal;

  @NonNull
  public final MaterialButton btnCalificarReportar;

  @NonNull
  public final MaterialButton btnEditRating;

  /**
   * Filled by bind with the root view itself rather than a child lookup, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final NestedScrollView califacionesNestedScrollView;

  /**
   * Binding built by ItemChipBinding.bind over the view found under chip_single; the views inside
   * the chip are reached through this object.
   */
  @NonNull
  public final ItemChipBinding chipSingle;

  @NonNull
  public final ConstraintLayout containerScoring;

  @NonNull
  public final Group groupCalificar;

  @NonNull
  public final Group groupResultadoCalificaciones;

  @NonNull
  public final ImageView imgOpinion;

  @NonNull
  public final ImageView imgTiendaNueva;

  @NonNull
  public final ConstraintLayout layoutCalificaciones;

  /**
   * Binding built over the view found under no_conn_screen_mi_local, so its inner views are
   * reached through NoConectionScreenRedesignBinding rather than directly.
   */
  @NonNull
  public final NoConectionScreenRedesignBinding noConnScreenMiLocal;

  @NonNull
  public final TextView opinionesTitle;

  @NonNull
  public final RecyclerView recyclerViewCalificacionPreguntas;

  @NonNull
  public final RecyclerView recyclerViewOpiniones;

  @NonNull
  public final View separatorCalificacion;

  @NonNull
  public final View separatorCalificacion1;

  @NonNull
  public final View separatorCalificacionModificar;

  @NonNull
  public final TextView textViewLeaveFeedback;

  @NonNull
  public final TextView textViewMiCalificacion;

  @NonNull
  public final TextView textViewReportProblem;

  @NonNull
  public final TextView txtDetailCalificaciones;

  @NonNull
  public final TextView txtScoring;

  @NonNull
  public final TextView txtTitleCalificaciones;

  /**
   * Private, so instances come only from bind, which has null-checked every child view before any
   * field is set.
   */
  private FragmentCalificacionesBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnCalificarLocal, @NonNull MaterialButton btnCalificarReportar,
      @NonNull MaterialButton btnEditRating, @NonNull NestedScrollView califacionesNestedScrollView,
      @NonNull ItemChipBinding chipSingle, @NonNull ConstraintLayout containerScoring,
      @NonNull Group groupCalificar, @NonNull Group groupResultadoCalificaciones,
      @NonNull ImageView imgOpinion, @NonNull ImageView imgTiendaNueva,
      @NonNull ConstraintLayout layoutCalificaciones,
      @NonNull NoConectionScreenRedesignBinding noConnScreenMiLocal, @NonNull TextView opinionesTitle,
      @NonNull RecyclerView recyclerViewCalificacionPreguntas,
      @NonNull RecyclerView recyclerViewOpiniones, @NonNull View separatorCalificacion,
      @NonNull View separatorCalificacion1, @NonNull View separatorCalificacionModificar,
      @NonNull TextView textViewLeaveFeedback, @NonNull TextView textViewMiCalificacion,
      @NonNull TextView textViewReportProblem, @NonNull TextView txtDetailCalificaciones,
      @NonNull TextView txtScoring, @NonNull TextView txtTitleCalificaciones) {
    this.rootView = rootView;
    this.btnCalificarLocal = btnCalificarLocal;
    this.btnCalificarReportar = btnCalificarReportar;
    this.btnEditRating = btnEditRating;
    this.califacionesNestedScrollView = califacionesNestedScrollView;
    this.chipSingle = chipSingle;
    this.containerScoring = containerScoring;
    this.groupCalificar = groupCalificar;
    this.groupResultadoCalificaciones = groupResultadoCalificaciones;
    this.imgOpinion = imgOpinion;
    this.imgTiendaNueva = imgTiendaNueva;
    this.layoutCalificaciones = layoutCalificaciones;
    this.noConnScreenMiLocal = noConnScreenMiLocal;
    this.opinionesTitle = opinionesTitle;
    this.recyclerViewCalificacionPreguntas = recyclerViewCalificacionPreguntas;
    this.recyclerViewOpiniones = recyclerViewOpiniones;
    this.separatorCalificacion = separatorCalificacion;
    this.separatorCalificacion1 = separatorCalificacion1;
    this.separatorCalificacionModificar = separatorCalificacionModificar;
    this.textViewLeaveFeedback = textViewLeaveFeedback;
    this.textViewMiCalificacion = textViewMiCalificacion;
    this.textViewReportProblem = textViewReportProblem;
    this.txtDetailCalificaciones = txtDetailCalificaciones;
    this.txtScoring = txtScoring;
    this.txtTitleCalificaciones = txtTitleCalificaciones;
  }

  /**
   * Satisfies ViewBinding; this is the view a fragment hands back as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so root layout attributes that need a parent to become layout params are not
   * applied to the returned tree.
   */
  @NonNull
  public static FragmentCalificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches in a separate addView step when asked. Passing
   * parent to inflate still lets the inflater build layout params for the root. attachToParent
   * true with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static FragmentCalificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the layout root rather than the parent, which is the view
    // bind has to receive.
    View root = inflater.inflate(R.layout.fragment_calificaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the exception is
    // thrown while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's IDs, for example a root already inflated
   * elsewhere. A null lookup ends in a NullPointerException naming that ID. A root that is not a
   * NestedScrollView fails at the cast once the first three lookups succeed.
   */
  @NonNull
  public static FragmentCalificacionesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it; the
    // return inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.btn_calificar_local;
      // findChildViewById searches the subtree under rootView, and its result is assigned to the
      // declared type, so a view of another class under this ID fails with ClassCastException here
      // rather than being stored.
      AppCompatButton btnCalificarLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnCalificarLocal == null) {
        break missingId;
      }

      id = R.id.btn_calificar_reportar;
      MaterialButton btnCalificarReportar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalificarReportar == null) {
        break missingId;
      }

      id = R.id.btnEditRating;
      MaterialButton btnEditRating = ViewBindings.findChildViewById(rootView, id);
      if (btnEditRating == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself serves as this view; the
      // cast throws ClassCastException for any other root type.
      NestedScrollView califacionesNestedScrollView = (NestedScrollView) rootView;

      id = R.id.chip_single;
      View chipSingle = ViewBindings.findChildViewById(rootView, id);
      if (chipSingle == null) {
        break missingId;
      }
      // The chip view is wrapped before the remaining lookups run, and the fields receive only
      // this wrapper, not the raw view.
      ItemChipBinding binding_chipSingle = ItemChipBinding.bind(chipSingle);

      id = R.id.container_scoring;
      ConstraintLayout containerScoring = ViewBindings.findChildViewById(rootView, id);
      if (containerScoring == null) {
        break missingId;
      }

      id = R.id.groupCalificar;
      Group groupCalificar = ViewBindings.findChildViewById(rootView, id);
      if (groupCalificar == null) {
        break missingId;
      }

      id = R.id.groupResultadoCalificaciones;
      Group groupResultadoCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (groupResultadoCalificaciones == null) {
        break missingId;
      }

      id = R.id.img_opinion;
      ImageView imgOpinion = ViewBindings.findChildViewById(rootView, id);
      if (imgOpinion == null) {
        break missingId;
      }

      id = R.id.img_tienda_nueva;
      ImageView imgTiendaNueva = ViewBindings.findChildViewById(rootView, id);
      if (imgTiendaNueva == null) {
        break missingId;
      }

      id = R.id.layout_calificaciones;
      ConstraintLayout layoutCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalificaciones == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_mi_local;
      View noConnScreenMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenMiLocal == null) {
        break missingId;
      }
      // Wrapped the same way as the chip, so a caller reaches the no-connection screen's parts
      // only through binding_noConnScreenMiLocal.
      NoConectionScreenRedesignBinding binding_noConnScreenMiLocal = NoConectionScreenRedesignBinding.bind(noConnScreenMiLocal);

      id = R.id.opinionesTitle;
      TextView opinionesTitle = ViewBindings.findChildViewById(rootView, id);
      if (opinionesTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewCalificacionPreguntas;
      RecyclerView recyclerViewCalificacionPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCalificacionPreguntas == null) {
        break missingId;
      }

      id = R.id.recyclerViewOpiniones;
      RecyclerView recyclerViewOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpiniones == null) {
        break missingId;
      }

      id = R.id.separatorCalificacion;
      View separatorCalificacion = ViewBindings.findChildViewById(rootView, id);
      if (separatorCalificacion == null) {
        break missingId;
      }

      id = R.id.separatorCalificacion1;
      View separatorCalificacion1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorCalificacion1 == null) {
        break missingId;
      }

      id = R.id.separatorCalificacionModificar;
      View separatorCalificacionModificar = ViewBindings.findChildViewById(rootView, id);
      if (separatorCalificacionModificar == null) {
        break missingId;
      }

      id = R.id.textViewLeaveFeedback;
      TextView textViewLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.textViewMiCalificacion;
      TextView textViewMiCalificacion = ViewBindings.findChildViewById(rootView, id);
      if (textViewMiCalificacion == null) {
        break missingId;
      }

      id = R.id.textViewReportProblem;
      TextView textViewReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportProblem == null) {
        break missingId;
      }

      id = R.id.txt_detail_calificaciones;
      TextView txtDetailCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailCalificaciones == null) {
        break missingId;
      }

      id = R.id.txt_scoring;
      TextView txtScoring = ViewBindings.findChildViewById(rootView, id);
      if (txtScoring == null) {
        break missingId;
      }

      id = R.id.txt_title_calificaciones;
      TextView txtTitleCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCalificaciones == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object that was stored as
      // califacionesNestedScrollView.
      return new FragmentCalificacionesBinding((NestedScrollView) rootView, btnCalificarLocal,
          btnCalificarReportar, btnEditRating, califacionesNestedScrollView, binding_chipSingle,
          containerScoring, groupCalificar, groupResultadoCalificaciones, imgOpinion, imgTiendaNueva,
          layoutCalificaciones, binding_noConnScreenMiLocal, opinionesTitle,
          recyclerViewCalificacionPreguntas, recyclerViewOpiniones, separatorCalificacion,
          separatorCalificacion1, separatorCalificacionModificar, textViewLeaveFeedback,
          textViewMiCalificacion, textViewReportProblem, txtDetailCalificaciones, txtScoring,
          txtTitleCalificaciones);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null: if every
    // view but txt_scoring is present, id equals R.id.txt_scoring, and getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a partly filled binding; the message carries the
    // resource name, not the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

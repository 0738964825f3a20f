/*
 * Holds typed references to the views of the fragment_home_vendedor_estadisticas_rediseno layout:
 * a FrameLayout root with a scoring block, a search field, two spinners, two RecyclerViews and a
 * nested skeleton binding. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks up every required
 * view by id and only then builds the instance. If any lookup fails, bind throws instead of
 * returning a partial binding, so code holding an instance can use every public field without null
 * checks.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Instances never change: every field is final and is set once in the private constructor, which
 * only bind calls.
 */
public final class FragmentHomeVendedorEstadisticasRedisenoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows the ViewBinding contract to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerScoring;

  @NonNull
  public final AppCompatAutoCompleteTextView editBuscar;

  @NonNull
  public final ConstraintLayout layoutCalificaciones;

  @NonNull
  public final LinearLayout layoutPrincipal;

  @NonNull
  public final RecyclerView recyclerCalificaciones;

  @NonNull
  public final RecyclerView recyclerCalificacionesVendedor;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout searchButton;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View separatorPuntaje;

  /**
   * Unlike the other fields this is a binding, not a view; the view found at skeleton_layout is
   * wrapped by SkeletonEstadisticasBinding.bind, so its inner views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final SkeletonEstadisticasBinding skeletonLayout;

  @NonNull
  public final AppCompatSpinner spinnerAtributos;

  @NonNull
  public final AppCompatSpinner spinnerPositivoNegativo;

  @NonNull
  public final ImageView toolbarImageSearch;

  @NonNull
  public final TextView txtDetailCalificaciones;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtScoring;

  @NonNull
  public final TextView txtTitleCalificaciones;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and every
   * argument has already passed a null check there.
   */
  private FragmentHomeVendedorEstadisticasRedisenoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerScoring, @NonNull AppCompatAutoCompleteTextView editBuscar,
      @NonNull ConstraintLayout layoutCalificaciones, @NonNull LinearLayout layoutPrincipal,
      @NonNull RecyclerView recyclerCalificaciones,
      @NonNull RecyclerView recyclerCalificacionesVendedor, @NonNull NestedScrollView scroll,
      @NonNull ConstraintLayout searchButton, @NonNull View separatorPuntaje,
      @NonNull SkeletonEstadisticasBinding skeletonLayout,
      @NonNull AppCompatSpinner spinnerAtributos,
      @NonNull AppCompatSpinner spinnerPositivoNegativo, @NonNull ImageView toolbarImageSearch,
      @NonNull TextView txtDetailCalificaciones, @NonNull TextView txtMessage,
      @NonNull TextView txtScoring, @NonNull TextView txtTitleCalificaciones) {
    this.rootView = rootView;
    this.containerScoring = containerScoring;
    this.editBuscar = editBuscar;
    this.layoutCalificaciones = layoutCalificaciones;
    this.layoutPrincipal = layoutPrincipal;
    this.recyclerCalificaciones = recyclerCalificaciones;
    this.recyclerCalificacionesVendedor = recyclerCalificacionesVendedor;
    this.scroll = scroll;
    this.searchButton = searchButton;
    this.separatorPuntaje = separatorPuntaje;
    this.skeletonLayout = skeletonLayout;
    this.spinnerAtributos = spinnerAtributos;
    this.spinnerPositivoNegativo = spinnerPositivoNegativo;
    this.toolbarImageSearch = toolbarImageSearch;
    this.txtDetailCalificaciones = txtDetailCalificaciones;
    this.txtMessage = txtMessage;
    this.txtScoring = txtScoring;
    this.txtTitleCalificaciones = txtTitleCalificaciones;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVendedorEstadisticasRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVendedorEstadisticasRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is still passed so the root's layout_
    // attributes produce LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_home_vendedor_estadisticas_rediseno, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. rootView must be a FrameLayout, or the cast at the
   * end throws ClassCastException once all lookups succeed.
   */
  @NonNull
  public static FragmentHomeVendedorEstadisticasRedisenoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps straight to the error path below with id still naming the absent
    // view; reaching the return inside means all seventeen lookups found a view.
    missingId: {
      id = R.id.container_scoring;
      // The target type comes from the assignment, so a view with this id but a different class
      // fails with ClassCastException here, not with the missing-view message.
      ConstraintLayout containerScoring = ViewBindings.findChildViewById(rootView, id);
      if (containerScoring == null) {
        break missingId;
      }

      id = R.id.edit_buscar;
      AppCompatAutoCompleteTextView editBuscar = ViewBindings.findChildViewById(rootView, id);
      if (editBuscar == null) {
        break missingId;
      }

      id = R.id.layout_calificaciones;
      ConstraintLayout layoutCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalificaciones == null) {
        break missingId;
      }

      id = R.id.layout_principal;
      LinearLayout layoutPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrincipal == null) {
        break missingId;
      }

      id = R.id.recycler_calificaciones;
      RecyclerView recyclerCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalificaciones == null) {
        break missingId;
      }

      id = R.id.recycler_calificaciones_vendedor;
      RecyclerView recyclerCalificacionesVendedor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalificacionesVendedor == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ConstraintLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.separator_puntaje;
      View separatorPuntaje = ViewBindings.findChildViewById(rootView, id);
      if (separatorPuntaje == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      // The included skeleton is found as a plain View and then wrapped.
      // SkeletonEstadisticasBinding.bind runs before the remaining lookups, so anything it throws
      // surfaces before spinner_atributos and later ids are checked.
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      SkeletonEstadisticasBinding binding_skeletonLayout = SkeletonEstadisticasBinding.bind(skeletonLayout);

      id = R.id.spinner_atributos;
      AppCompatSpinner spinnerAtributos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAtributos == null) {
        break missingId;
      }

      id = R.id.spinner_positivo_negativo;
      AppCompatSpinner spinnerPositivoNegativo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPositivoNegativo == null) {
        break missingId;
      }

      id = R.id.toolbar_image_search;
      ImageView toolbarImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageSearch == null) {
        break missingId;
      }

      id = R.id.txt_detail_calificaciones;
      TextView txtDetailCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailCalificaciones == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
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

      // getRoot relies on this cast for its FrameLayout return type.
      return new FragmentHomeVendedorEstadisticasRedisenoBinding((FrameLayout) rootView, containerScoring,
          editBuscar, layoutCalificaciones, layoutPrincipal, recyclerCalificaciones,
          recyclerCalificacionesVendedor, scroll, searchButton, separatorPuntaje,
          binding_skeletonLayout, spinnerAtributos, spinnerPositivoNegativo, toolbarImageSearch,
          txtDetailCalificaciones, txtMessage, txtScoring, txtTitleCalificaciones);
    }
    // Lookups run in a fixed order and stop at the first gap, so only one missing id is reported.
    // For example, if container_scoring exists but edit_buscar does not, id still holds
    // R.id.edit_buscar and the message ends with its full resource name, such as
    // com.selbezo:id/edit_buscar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind: no caller ever receives null or a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

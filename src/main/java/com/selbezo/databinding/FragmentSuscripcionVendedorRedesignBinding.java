/*
 * Holds typed references to the root ConstraintLayout and twelve child views of the redesigned
 * seller subscription layout. One of them, layoutLoading, is kept as a nested
 * SkeletonSuscripcionesBinding rather than as a view. inflate creates the hierarchy, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each child in a fixed order and
 * builds the binding only if all are found; the first missing id is reported through a
 * NullPointerException that carries its resource name.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentSuscripcionVendedorRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView imgNoSuscripcion;

  /**
   * Built by SkeletonSuscripcionesBinding.bind from the view found under R.id.layoutLoading, so
   * callers reach the skeleton's views through this nested binding.
   */
  @NonNull
  public final SkeletonSuscripcionesBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutLoading2;

  @NonNull
  public final ConstraintLayout layoutSinSuscripcion;

  @NonNull
  public final ConstraintLayout layoutSuscripcion;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvSuscripciones;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtNoSuscripcion;

  @NonNull
  public final TextView txtNoSuscripcionDescripcion;

  /**
   * Private so that instances come only from bind, once every lookup has succeeded.
   */
  private FragmentSuscripcionVendedorRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPremium, @NonNull Guideline guideline25,
      @NonNull ImageView imgNoSuscripcion, @NonNull SkeletonSuscripcionesBinding layoutLoading,
      @NonNull ConstraintLayout layoutLoading2, @NonNull ConstraintLayout layoutSinSuscripcion,
      @NonNull ConstraintLayout layoutSuscripcion, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvSuscripciones, @NonNull TextView txtLoading,
      @NonNull TextView txtNoSuscripcion, @NonNull TextView txtNoSuscripcionDescripcion) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.guideline25 = guideline25;
    this.imgNoSuscripcion = imgNoSuscripcion;
    this.layoutLoading = layoutLoading;
    this.layoutLoading2 = layoutLoading2;
    this.layoutSinSuscripcion = layoutSinSuscripcion;
    this.layoutSuscripcion = layoutSuscripcion;
    this.progressLoading = progressLoading;
    this.rvSuscripciones = rvSuscripciones;
    this.txtLoading = txtLoading;
    this.txtNoSuscripcion = txtNoSuscripcion;
    this.txtNoSuscripcionDescripcion = txtNoSuscripcionDescripcion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuscripcionVendedorRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuscripcionVendedorRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; parent is still
    // passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_suscripcion_vendedor_redesign, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuscripcionVendedorRedesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves the block with id set to the lookup that failed; for example, with
    // guideline25 absent, id is R.id.guideline25, the remaining lookups are skipped and the code
    // below throws.
    missingId: {
      id = R.id.btnPremium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.guideline25;
      // A Guideline is a zero-size helper view, yet it is still required: if it is absent, bind
      // fails just as it would for any other view.
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.imgNoSuscripcion;
      ImageView imgNoSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (imgNoSuscripcion == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // Looked up as a plain View because the nested binding needs the included layout's root,
      // which it then wraps.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates before
      // later views of this layout are checked.
      SkeletonSuscripcionesBinding binding_layoutLoading = SkeletonSuscripcionesBinding.bind(layoutLoading);

      id = R.id.layoutLoading2;
      ConstraintLayout layoutLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading2 == null) {
        break missingId;
      }

      id = R.id.layoutSinSuscripcion;
      ConstraintLayout layoutSinSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSinSuscripcion == null) {
        break missingId;
      }

      id = R.id.layoutSuscripcion;
      ConstraintLayout layoutSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuscripcion == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvSuscripciones;
      RecyclerView rvSuscripciones = ViewBindings.findChildViewById(rootView, id);
      if (rvSuscripciones == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtNoSuscripcion;
      TextView txtNoSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSuscripcion == null) {
        break missingId;
      }

      id = R.id.txtNoSuscripcionDescripcion;
      TextView txtNoSuscripcionDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSuscripcionDescripcion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the nested
      // binding is passed in place of the raw layoutLoading view.
      return new FragmentSuscripcionVendedorRedesignBinding((ConstraintLayout) rootView, btnPremium,
          guideline25, imgNoSuscripcion, binding_layoutLoading, layoutLoading2, layoutSinSuscripcion,
          layoutSuscripcion, progressLoading, rvSuscripciones, txtLoading, txtNoSuscripcion,
          txtNoSuscripcionDescripcion);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

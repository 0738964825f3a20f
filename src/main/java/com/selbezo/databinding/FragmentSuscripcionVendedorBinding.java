/*
 * Holds typed references to the root ConstraintLayout and ten child views of the seller
 * subscription layout. inflate creates the hierarchy with the LayoutInflater, optionally adds it
 * to a parent, and always finishes in bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only after all ten are found. If a lookup returns null, bind stops
 * at that view and throws a NullPointerException naming its resource, so a binding is never built
 * with a missing child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentSuscripcionVendedorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final ImageView imgNoSuscripcion;

  @NonNull
  public final LinearProgressIndicator layoutLoading;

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

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentSuscripcionVendedorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPremium, @NonNull ImageView imgNoSuscripcion,
      @NonNull LinearProgressIndicator layoutLoading, @NonNull ConstraintLayout layoutLoading2,
      @NonNull ConstraintLayout layoutSinSuscripcion, @NonNull ConstraintLayout layoutSuscripcion,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvSuscripciones,
      @NonNull TextView txtLoading, @NonNull TextView txtNoSuscripcion) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.imgNoSuscripcion = imgNoSuscripcion;
    this.layoutLoading = layoutLoading;
    this.layoutLoading2 = layoutLoading2;
    this.layoutSinSuscripcion = layoutSinSuscripcion;
    this.layoutSuscripcion = layoutSuscripcion;
    this.progressLoading = progressLoading;
    this.rvSuscripciones = rvSuscripciones;
    this.txtLoading = txtLoading;
    this.txtNoSuscripcion = txtNoSuscripcion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root, which bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSuscripcionVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuscripcionVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, because inflating attached would return
    // the parent instead of the layout root; passing parent still lets its layout params apply to
    // the root.
    View root = inflater.inflate(R.layout.fragment_suscripcion_vendedor, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuscripcionVendedorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break jumps past the return to the error path while id still holds the id that failed;
    // for example, if progressLoading is absent, id equals R.id.progressLoading and the later
    // lookups do not run.
    missingId: {
      id = R.id.btnPremium;
      // findChildViewById searches the root's descendants, so the root's own id is never matched.
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.imgNoSuscripcion;
      ImageView imgNoSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (imgNoSuscripcion == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearProgressIndicator layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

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

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSuscripcionVendedorBinding((ConstraintLayout) rootView, btnPremium,
          imgNoSuscripcion, layoutLoading, layoutLoading2, layoutSinSuscripcion, layoutSuscripcion,
          progressLoading, rvSuscripciones, txtLoading, txtNoSuscripcion);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_rubros_seleccion layout to final typed fields: an accept Button, a LinearLayout
 * container and a ScrollView under a RelativeLayout root. inflate inflates the layout detached,
 * optionally adds it to the parent, then delegates to bind. bind resolves the three children by id
 * in a fixed order and either builds the binding or throws naming the first id it could not find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogRubrosSeleccionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers can attach click listeners directly; it is non-null once bind has
   * returned.
   */
  @NonNull
  public final Button btnAceptarRubros;

  @NonNull
  public final LinearLayout containerRubrosDetalle;

  @NonNull
  public final ScrollView scrollView;

  private DialogRubrosSeleccionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAceptarRubros, @NonNull LinearLayout containerRubrosDetalle,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnAceptarRubros = btnAceptarRubros;
    this.containerRubrosDetalle = containerRubrosDetalle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRubrosSeleccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRubrosSeleccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which avoids adding the view twice when
    // attachToParent triggers the manual addView below.
    View root = inflater.inflate(R.layout.dialog_rubros_seleccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRubrosSeleccionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so if the button and the container are both missing, the
      // exception names btn_aceptar_rubros.
      id = R.id.btn_aceptar_rubros;
      Button btnAceptarRubros = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarRubros == null) {
        break missingId;
      }

      id = R.id.container_rubros_detalle;
      LinearLayout containerRubrosDetalle = ViewBindings.findChildViewById(rootView, id);
      if (containerRubrosDetalle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This point is reached only after all three lookups succeed; the root is cast to
      // RelativeLayout, so a different root type fails with ClassCastException.
      return new DialogRubrosSeleccionBinding((RelativeLayout) rootView, btnAceptarRubros,
          containerRubrosDetalle, scrollView);
    }
    // id here is whichever lookup failed last before the break, so the message names exactly one
    // view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

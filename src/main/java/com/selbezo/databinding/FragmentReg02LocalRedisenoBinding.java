/*
 * Gives typed access to the seven required children of fragment_reg_02_local_rediseno, including a
 * Google Maps MapView, an address edit field, its send button and a ConstraintLayout Guideline.
 * Either inflate overload builds the tree and passes it to bind. bind verifies each id in turn and
 * throws, naming the first missing one, before any instance is built. The class only finds views;
 * callers handle any map setup.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.gms.maps.MapView;

public final class FragmentReg02LocalRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout below the root. Its type is fixed here, so it must stay a
   * ConstraintLayout in the layout.
   */
  @NonNull
  public final ConstraintLayout containerDirection;

  @NonNull
  public final AppCompatButton enviarDireccion;

  @NonNull
  public final AppCompatEditText etDireccion;

  @NonNull
  public final TextView labelDireccion;

  @NonNull
  public final TextView labelDireccionDetalle;

  /**
   * Only found and stored; this class forwards no lifecycle calls to the MapView, so any MapView
   * lifecycle handling is left to the caller.
   */
  @NonNull
  public final MapView mapViewUbicacionLocal;

  /**
   * Even though it is only a positioning helper, the Guideline is required, and bind fails if the
   * layout omits it.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private FragmentReg02LocalRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDirection, @NonNull AppCompatButton enviarDireccion,
      @NonNull AppCompatEditText etDireccion, @NonNull TextView labelDireccion,
      @NonNull TextView labelDireccionDetalle, @NonNull MapView mapViewUbicacionLocal,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.containerDirection = containerDirection;
    this.enviarDireccion = enviarDireccion;
    this.etDireccion = etDireccion;
    this.labelDireccion = labelDireccion;
    this.labelDireccionDetalle = labelDireccionDetalle;
    this.mapViewUbicacionLocal = mapViewUbicacionLocal;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReg02LocalRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent-derived layout parameters until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReg02LocalRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the following addView does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reg_02_local_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReg02LocalRedisenoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Searched in order. If et_direccion is missing, id holds R.id.et_direccion, and the label,
    // map and guideline lookups never run.
    missingId: {
      id = R.id.container_direction;
      ConstraintLayout containerDirection = ViewBindings.findChildViewById(rootView, id);
      if (containerDirection == null) {
        break missingId;
      }

      id = R.id.enviar_direccion;
      AppCompatButton enviarDireccion = ViewBindings.findChildViewById(rootView, id);
      if (enviarDireccion == null) {
        break missingId;
      }

      id = R.id.et_direccion;
      AppCompatEditText etDireccion = ViewBindings.findChildViewById(rootView, id);
      if (etDireccion == null) {
        break missingId;
      }

      id = R.id.label_direccion;
      TextView labelDireccion = ViewBindings.findChildViewById(rootView, id);
      if (labelDireccion == null) {
        break missingId;
      }

      id = R.id.label_direccion_detalle;
      TextView labelDireccionDetalle = ViewBindings.findChildViewById(rootView, id);
      if (labelDireccionDetalle == null) {
        break missingId;
      }

      id = R.id.mapView_ubicacion_local;
      // The id mixes cases (mapView_ubicacion_local), and the field name mapViewUbicacionLocal
      // differs from it.
      MapView mapViewUbicacionLocal = ViewBindings.findChildViewById(rootView, id);
      if (mapViewUbicacionLocal == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast additionally requires the root to
      // be a ConstraintLayout.
      return new FragmentReg02LocalRedisenoBinding((ConstraintLayout) rootView, containerDirection,
          enviarDireccion, etDireccion, labelDireccion, labelDireccionDetalle,
          mapViewUbicacionLocal, verticalGuideline);
    }
    // Turns the failed id into a name such as "<package>:id/vertical_guideline" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

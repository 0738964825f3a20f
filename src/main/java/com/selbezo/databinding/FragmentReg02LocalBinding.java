/*
 * Inflates the fragment_reg_02_local layout, whose root is a RelativeLayout, and exposes four of
 * its views, one of them a Google Maps MapView. inflate builds the tree and hands it to bind,
 * which finds each view by id in order. The first absent view ends the lookups with a
 * NullPointerException naming its id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.gms.maps.MapView;

public final class FragmentReg02LocalBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button enviarDireccion;

  @NonNull
  public final EditText etDireccion;

  @NonNull
  public final TextView labelDireccion;

  /**
   * The binding only locates this MapView; it forwards no lifecycle calls, which the Maps MapView
   * needs from its host before it can show a map.
   */
  @NonNull
  public final MapView mapViewUbicacionLocal;

  private FragmentReg02LocalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button enviarDireccion, @NonNull EditText etDireccion,
      @NonNull TextView labelDireccion, @NonNull MapView mapViewUbicacionLocal) {
    this.rootView = rootView;
    this.enviarDireccion = enviarDireccion;
    this.etDireccion = etDireccion;
    this.labelDireccion = labelDireccion;
    this.mapViewUbicacionLocal = mapViewUbicacionLocal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReg02LocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReg02LocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the RelativeLayout root; attaching, when requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reg_02_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReg02LocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the failing id; with both et_direccion
    // and mapView_ubicacion_local absent, et_direccion is reported because it is checked first.
    missingId: {
      id = R.id.enviar_direccion;
      Button enviarDireccion = ViewBindings.findChildViewById(rootView, id);
      if (enviarDireccion == null) {
        break missingId;
      }

      id = R.id.et_direccion;
      EditText etDireccion = ViewBindings.findChildViewById(rootView, id);
      if (etDireccion == null) {
        break missingId;
      }

      id = R.id.label_direccion;
      TextView labelDireccion = ViewBindings.findChildViewById(rootView, id);
      if (labelDireccion == null) {
        break missingId;
      }

      id = R.id.mapView_ubicacion_local;
      MapView mapViewUbicacionLocal = ViewBindings.findChildViewById(rootView, id);
      if (mapViewUbicacionLocal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException at this
      // cast.
      return new FragmentReg02LocalBinding((RelativeLayout) rootView, enviarDireccion, etDireccion,
          labelDireccion, mapViewUbicacionLocal);
    }
    // The message ends in the resource name, for example ":id/mapView_ubicacion_local".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

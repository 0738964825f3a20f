/*
 * Binds the no_conection_screen layout, a RelativeLayout root with three Buttons, a LinearLayout
 * container and four TextViews, and exposes them as final fields. inflate creates the hierarchy
 * and calls bind, which resolves the eight children one after another in a fixed order while
 * recording the current id. When any lookup returns null the labeled block is left early and the
 * exception message names that id; otherwise all eight are passed to the private constructor, so
 * no field of a returned binding is null.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class NoConectionScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cerrar;

  @NonNull
  public final LinearLayout containerBotonees;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final Button notificar;

  @NonNull
  public final Button reintentar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView volleyError;

  /**
   * Private; the only caller is bind, after each of the eight lookups has returned a non-null
   * view.
   */
  private NoConectionScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button cerrar,
      @NonNull LinearLayout containerBotonees, @NonNull TextView deviceId,
      @NonNull Button notificar, @NonNull Button reintentar, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull TextView volleyError) {
    this.rootView = rootView;
    this.cerrar = cerrar;
    this.containerBotonees = containerBotonees;
    this.deviceId = deviceId;
    this.notificar = notificar;
    this.reintentar = reintentar;
    this.subTitle = subTitle;
    this.title = title;
    this.volleyError = volleyError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the screen's own root; when attachToParent is true the
    // root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.no_conection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConectionScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for reporting: with both cerrar and title absent, the break happens at
      // cerrar and only that id appears in the message.
      id = R.id.cerrar;
      Button cerrar = ViewBindings.findChildViewById(rootView, id);
      if (cerrar == null) {
        break missingId;
      }

      id = R.id.container_botonees;
      LinearLayout containerBotonees = ViewBindings.findChildViewById(rootView, id);
      if (containerBotonees == null) {
        break missingId;
      }

      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.notificar;
      Button notificar = ViewBindings.findChildViewById(rootView, id);
      if (notificar == null) {
        break missingId;
      }

      id = R.id.reintentar;
      Button reintentar = ViewBindings.findChildViewById(rootView, id);
      if (reintentar == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.volley_error;
      TextView volleyError = ViewBindings.findChildViewById(rootView, id);
      if (volleyError == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; a different root type throws ClassCastException
      // after all lookups have passed.
      return new NoConectionScreenBinding((RelativeLayout) rootView, cerrar, containerBotonees,
          deviceId, notificar, reintentar, subTitle, title, volleyError);
    }
    // getResourceName turns the stored int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

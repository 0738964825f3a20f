/*
 * Gives typed, final references to the views of the activity_registracion_03_rediseno layout, so
 * callers need no per-view lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by ID in a fixed order and wraps the two
 * included sections, appbar and noConnScreenReg03, in their own binding objects. Only when every
 * lookup succeeds does it call the private constructor, and no reference changes after that.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityRegistracion03RedisenoBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, and it is typed
   * ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included header section rather than the raw view, so the header's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final HeaderRedesignBinding appbar;

  @NonNull
  public final AppCompatButton botonSiguienteReg03;

  @NonNull
  public final AppCompatEditText cantMinEnvios;

  @NonNull
  public final TextView contadorCaracteresMinEnvio;

  @NonNull
  public final LinearLayout containerCaracteristicas;

  @NonNull
  public final ConstraintLayout containerCompraMinimaEnvios;

  @NonNull
  public final ConstraintLayout containerDataReg03;

  @NonNull
  public final TextView labelMinEnvios;

  /**
   * Like appbar, this holds a nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final NoConectionScreenRedesignBinding noConnScreenReg03;

  @NonNull
  public final NestedScrollView scroll;

  private ActivityRegistracion03RedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRedesignBinding appbar, @NonNull AppCompatButton botonSiguienteReg03,
      @NonNull AppCompatEditText cantMinEnvios, @NonNull TextView contadorCaracteresMinEnvio,
      @NonNull LinearLayout containerCaracteristicas,
      @NonNull ConstraintLayout containerCompraMinimaEnvios,
      @NonNull ConstraintLayout containerDataReg03, @NonNull TextView labelMinEnvios,
      @NonNull NoConectionScreenRedesignBinding noConnScreenReg03,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.botonSiguienteReg03 = botonSiguienteReg03;
    this.cantMinEnvios = cantMinEnvios;
    this.contadorCaracteresMinEnvio = contadorCaracteresMinEnvio;
    this.containerCaracteristicas = containerCaracteristicas;
    this.containerCompraMinimaEnvios = containerCompraMinimaEnvios;
    this.containerDataReg03 = containerDataReg03;
    this.labelMinEnvios = labelMinEnvios;
    this.noConnScreenReg03 = noConnScreenReg03;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistracion03RedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracion03RedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent only supplies LayoutParams for the
    // root, and the explicit addView below does any attaching. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_registracion_03_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracion03RedisenoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so that a break out of this labeled block still names the view
    // that was missing. Lookups run top to bottom, and the first absent view ends the search.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The include root is converted to its nested binding right away, before the next lookup
      // runs.
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

      id = R.id.boton_siguiente_reg_03;
      AppCompatButton botonSiguienteReg03 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg03 == null) {
        break missingId;
      }

      id = R.id.cantMinEnvios;
      // findChildViewById is generic, so the assignment inserts a cast. A view with this ID but an
      // incompatible class fails with ClassCastException here, not with the missing-view error.
      AppCompatEditText cantMinEnvios = ViewBindings.findChildViewById(rootView, id);
      if (cantMinEnvios == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresMinEnvio;
      TextView contadorCaracteresMinEnvio = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresMinEnvio == null) {
        break missingId;
      }

      id = R.id.container_caracteristicas;
      LinearLayout containerCaracteristicas = ViewBindings.findChildViewById(rootView, id);
      if (containerCaracteristicas == null) {
        break missingId;
      }

      id = R.id.container_compraMinimaEnvios;
      ConstraintLayout containerCompraMinimaEnvios = ViewBindings.findChildViewById(rootView, id);
      if (containerCompraMinimaEnvios == null) {
        break missingId;
      }

      id = R.id.containerData_reg_03;
      ConstraintLayout containerDataReg03 = ViewBindings.findChildViewById(rootView, id);
      if (containerDataReg03 == null) {
        break missingId;
      }

      id = R.id.label_minEnvios;
      TextView labelMinEnvios = ViewBindings.findChildViewById(rootView, id);
      if (labelMinEnvios == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_reg_03;
      View noConnScreenReg03 = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenReg03 == null) {
        break missingId;
      }
      NoConectionScreenRedesignBinding binding_noConnScreenReg03 = NoConectionScreenRedesignBinding.bind(noConnScreenReg03);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // handed to bind is not a ConstraintLayout.
      return new ActivityRegistracion03RedisenoBinding((ConstraintLayout) rootView, binding_appbar,
          botonSiguienteReg03, cantMinEnvios, contadorCaracteresMinEnvio, containerCaracteristicas,
          containerCompraMinimaEnvios, containerDataReg03, labelMinEnvios, binding_noConnScreenReg03,
          scroll);
    }
    // Example: if cantMinEnvios is absent but appbar and botonSiguienteReg03 were found, id still
    // holds R.id.cantMinEnvios. The message then ends with its full resource name in the
    // package:id/cantMinEnvios form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_registracion_03 layout to typed, final fields so callers can
 * reach them without looking up ids themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind searches that tree for twelve required ids in a fixed order, wraps
 * the no-connection child in its own nested binding, and hands every result to the private
 * constructor. If any required view is absent, bind throws instead of returning a partly filled
 * object, so a returned binding always has every field set.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityRegistracion03Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind has already cast it to ConstraintLayout,
   * so it is the very view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backReg;

  @NonNull
  public final ImageView botonSiguienteReg03;

  @NonNull
  public final EditText cantMinEnvios;

  @NonNull
  public final TextView contadorCaracteresMinEnvio;

  @NonNull
  public final LinearLayout containerCaracteristicas;

  @NonNull
  public final LinearLayout containerCompraMinimaEnvios;

  @NonNull
  public final ConstraintLayout containerDataReg03;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView labelMinEnvios;

  /**
   * Held as a nested binding rather than a plain View, so the inner views of the included
   * no-connection screen are reached through this field.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenReg03;

  @NonNull
  public final ImageView siguienteReg;

  @NonNull
  public final TextView titleToolbar;

  /**
   * Private, so instances come only from bind, which passes in only views it has already found.
   */
  private ActivityRegistracion03Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backReg, @NonNull ImageView botonSiguienteReg03,
      @NonNull EditText cantMinEnvios, @NonNull TextView contadorCaracteresMinEnvio,
      @NonNull LinearLayout containerCaracteristicas,
      @NonNull LinearLayout containerCompraMinimaEnvios,
      @NonNull ConstraintLayout containerDataReg03, @NonNull RelativeLayout header,
      @NonNull TextView labelMinEnvios, @NonNull NoConectionScreenBinding noConnScreenReg03,
      @NonNull ImageView siguienteReg, @NonNull TextView titleToolbar) {
    this.rootView = rootView;
    this.backReg = backReg;
    this.botonSiguienteReg03 = botonSiguienteReg03;
    this.cantMinEnvios = cantMinEnvios;
    this.contadorCaracteresMinEnvio = contadorCaracteresMinEnvio;
    this.containerCaracteristicas = containerCaracteristicas;
    this.containerCompraMinimaEnvios = containerCompraMinimaEnvios;
    this.containerDataReg03 = containerDataReg03;
    this.header = header;
    this.labelMinEnvios = labelMinEnvios;
    this.noConnScreenReg03 = noConnScreenReg03;
    this.siguienteReg = siguienteReg;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor; the covariant return type narrows ViewBinding's
    // View to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRegistracion03Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracion03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching, so a given parent only supplies
    // layout params and the add happens explicitly below; the root is then bound the same way in
    // both cases.
    View root = inflater.inflate(R.layout.activity_registracion_03, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracion03Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break always leaves id naming the failed view.
    // For example, if back_reg is found but boton_siguiente_reg_03 is not, the throw below reports
    // R.id.boton_siguiente_reg_03 and later ids are never searched.
    missingId: {
      id = R.id.back_reg;
      // The generic lookup takes its type from the assignment target, so a view under this id that
      // is not an ImageView fails with ClassCastException rather than returning null.
      ImageView backReg = ViewBindings.findChildViewById(rootView, id);
      if (backReg == null) {
        break missingId;
      }

      id = R.id.boton_siguiente_reg_03;
      ImageView botonSiguienteReg03 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg03 == null) {
        break missingId;
      }

      id = R.id.cantMinEnvios;
      EditText cantMinEnvios = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout containerCompraMinimaEnvios = ViewBindings.findChildViewById(rootView, id);
      if (containerCompraMinimaEnvios == null) {
        break missingId;
      }

      id = R.id.containerData_reg_03;
      ConstraintLayout containerDataReg03 = ViewBindings.findChildViewById(rootView, id);
      if (containerDataReg03 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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
      // Wraps the included screen in its own binding before the remaining lookups run; an
      // exception thrown inside that bind leaves this method unchanged, since nothing here catches
      // it.
      NoConectionScreenBinding binding_noConnScreenReg03 = NoConectionScreenBinding.bind(noConnScreenReg03);

      id = R.id.siguiente_reg;
      ImageView siguienteReg = ViewBindings.findChildViewById(rootView, id);
      if (siguienteReg == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityRegistracion03Binding((ConstraintLayout) rootView, backReg,
          botonSiguienteReg03, cantMinEnvios, contadorCaracteresMinEnvio, containerCaracteristicas,
          containerCompraMinimaEnvios, containerDataReg03, header, labelMinEnvios,
          binding_noConnScreenReg03, siguienteReg, titleToolbar);
    }
    // Reached only through a break. Turns the numeric id into its full resource name so the
    // message names the layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_whatsapp_registracion layout, a LinearLayout root with two TextViews, a
 * ConstraintLayout container and three EditText fields, and exposes each as a final field. inflate
 * builds the views and passes the root to bind, which resolves the six children one at a time in a
 * fixed order. The first lookup that returns null stops the sequence, and its id, still held in
 * the shared id variable, names the view in the thrown exception. A binding is therefore only
 * returned when every child exists.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemWhatsappRegistracionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contadorCaracteresWhatsapp;

  @NonNull
  public final ConstraintLayout containerNro;

  @NonNull
  public final EditText etRegWhatsapp;

  @NonNull
  public final EditText etRegWhatsappDescripcion;

  @NonNull
  public final EditText prefijo;

  @NonNull
  public final TextView reg01LabelWhatsapp;

  /**
   * Private, so instances only come from bind, which guarantees that none of the arguments is
   * null.
   */
  private ItemWhatsappRegistracionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contadorCaracteresWhatsapp, @NonNull ConstraintLayout containerNro,
      @NonNull EditText etRegWhatsapp, @NonNull EditText etRegWhatsappDescripcion,
      @NonNull EditText prefijo, @NonNull TextView reg01LabelWhatsapp) {
    this.rootView = rootView;
    this.contadorCaracteresWhatsapp = contadorCaracteresWhatsapp;
    this.containerNro = containerNro;
    this.etRegWhatsapp = etRegWhatsapp;
    this.etRegWhatsappDescripcion = etRegWhatsappDescripcion;
    this.prefijo = prefijo;
    this.reg01LabelWhatsapp = reg01LabelWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsappRegistracionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsappRegistracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually if asked, so the binding's root is always the
    // item itself and never the parent.
    View root = inflater.inflate(R.layout.item_whatsapp_registracion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsappRegistracionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if et_reg_whatsapp is absent, id still equals R.id.et_reg_whatsapp when the break
    // lands below the block, so that name is the one reported.
    missingId: {
      id = R.id.contadorCaracteresWhatsapp;
      TextView contadorCaracteresWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresWhatsapp == null) {
        break missingId;
      }

      id = R.id.container_nro;
      ConstraintLayout containerNro = ViewBindings.findChildViewById(rootView, id);
      if (containerNro == null) {
        break missingId;
      }

      id = R.id.et_reg_whatsapp;
      EditText etRegWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etRegWhatsapp == null) {
        break missingId;
      }

      id = R.id.et_reg_whatsapp_descripcion;
      EditText etRegWhatsappDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (etRegWhatsappDescripcion == null) {
        break missingId;
      }

      id = R.id.prefijo;
      EditText prefijo = ViewBindings.findChildViewById(rootView, id);
      if (prefijo == null) {
        break missingId;
      }

      id = R.id.reg_01_label_whatsapp;
      TextView reg01LabelWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelWhatsapp == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast additionally requires a
      // LinearLayout.
      return new ItemWhatsappRegistracionBinding((LinearLayout) rootView,
          contadorCaracteresWhatsapp, containerNro, etRegWhatsapp, etRegWhatsappDescripcion,
          prefijo, reg01LabelWhatsapp);
    }
    // Runs only after a break; only the first missing view is reported, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

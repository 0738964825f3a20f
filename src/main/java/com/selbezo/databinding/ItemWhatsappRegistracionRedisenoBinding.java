/*
 * Binds item_whatsapp_registracion_rediseno, a ConstraintLayout root holding six required views:
 * two TextViews, a nested ConstraintLayout and three AppCompatEditText fields. The inflate
 * overloads create the tree and pass it to bind. bind checks the views one after another and
 * throws a NullPointerException naming the first absent id. A binding is built only after all six
 * are found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemWhatsappRegistracionRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contadorCaracteresWhatsapp;

  @NonNull
  public final ConstraintLayout containerNro;

  @NonNull
  public final AppCompatEditText etRegWhatsapp;

  @NonNull
  public final AppCompatEditText etRegWhatsappDescripcion;

  @NonNull
  public final AppCompatEditText prefijo;

  @NonNull
  public final TextView reg01LabelWhatsapp;

  private ItemWhatsappRegistracionRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contadorCaracteresWhatsapp, @NonNull ConstraintLayout containerNro,
      @NonNull AppCompatEditText etRegWhatsapp, @NonNull AppCompatEditText etRegWhatsappDescripcion,
      @NonNull AppCompatEditText prefijo, @NonNull TextView reg01LabelWhatsapp) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsappRegistracionRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent here both skips attachment and leaves the root without layout parameters taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsappRegistracionRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout, not parent; the conditional addView
    // does any attaching.
    View root = inflater.inflate(R.layout.item_whatsapp_registracion_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsappRegistracionRedisenoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in a fixed order: contadorCaracteresWhatsapp, container_nro,
      // et_reg_whatsapp, et_reg_whatsapp_descripcion, prefijo, reg_01_label_whatsapp. If two are
      // missing, the earlier one is reported.
      id = R.id.contadorCaracteresWhatsapp;
      TextView contadorCaracteresWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresWhatsapp == null) {
        break missingId;
      }

      // Each lookup searches all of rootView's descendants, so the edit fields are found whether
      // or not they sit inside container_nro.
      id = R.id.container_nro;
      ConstraintLayout containerNro = ViewBindings.findChildViewById(rootView, id);
      if (containerNro == null) {
        break missingId;
      }

      id = R.id.et_reg_whatsapp;
      AppCompatEditText etRegWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etRegWhatsapp == null) {
        break missingId;
      }

      id = R.id.et_reg_whatsapp_descripcion;
      AppCompatEditText etRegWhatsappDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (etRegWhatsappDescripcion == null) {
        break missingId;
      }

      // One edit field missing from the layout makes the whole bind fail, even though the views
      // before it were found.
      id = R.id.prefijo;
      AppCompatEditText prefijo = ViewBindings.findChildViewById(rootView, id);
      if (prefijo == null) {
        break missingId;
      }

      id = R.id.reg_01_label_whatsapp;
      TextView reg01LabelWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelWhatsapp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ItemWhatsappRegistracionRedisenoBinding((ConstraintLayout) rootView,
          contadorCaracteresWhatsapp, containerNro, etRegWhatsapp, etRegWhatsappDescripcion, prefijo,
          reg01LabelWhatsapp);
    }
    // id still holds the failed lookup. Its name has the form package:id/name, for example
    // "com.selbezo:id/prefijo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

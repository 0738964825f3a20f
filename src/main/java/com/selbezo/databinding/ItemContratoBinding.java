/*
 * Wraps the item_contrato layout, whose root is a CardView, and gives typed access to its seven
 * required children: a button, a nested CardView and five TextViews. inflate builds the view tree
 * and passes it to bind. bind looks up each child by id and returns a binding only when all seven
 * are present; otherwise it throws, naming the first id that was not found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemContratoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAccion;

  /**
   * A second CardView nested inside the root CardView; it is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final CardView cardEstado;

  @NonNull
  public final TextView txtEstado;

  @NonNull
  public final TextView txtFechaDesde;

  @NonNull
  public final TextView txtFechaHasta;

  @NonNull
  public final TextView txtSaldo;

  @NonNull
  public final TextView txtTitulo;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already been checked for null.
   */
  private ItemContratoBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAccion,
      @NonNull CardView cardEstado, @NonNull TextView txtEstado, @NonNull TextView txtFechaDesde,
      @NonNull TextView txtFechaHasta, @NonNull TextView txtSaldo, @NonNull TextView txtTitulo) {
    this.rootView = rootView;
    this.btnAccion = btnAccion;
    this.cardEstado = cardEstado;
    this.txtEstado = txtEstado;
    this.txtFechaDesde = txtFechaDesde;
    this.txtFechaHasta = txtFechaHasta;
    this.txtSaldo = txtSaldo;
    this.txtTitulo = txtTitulo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the view is added by
    // hand afterwards, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contrato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContratoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order btnAccion, cardEstado, txtEstado, txtFechaDesde, txtFechaHasta,
    // txtSaldo, txtTitulo; for example, if txtFechaHasta is missing, the first four have been
    // found, txtSaldo and txtTitulo are never searched, and the message names txtFechaHasta.
    missingId: {
      id = R.id.btnAccion;
      AppCompatButton btnAccion = ViewBindings.findChildViewById(rootView, id);
      if (btnAccion == null) {
        break missingId;
      }

      id = R.id.cardEstado;
      CardView cardEstado = ViewBindings.findChildViewById(rootView, id);
      if (cardEstado == null) {
        break missingId;
      }

      id = R.id.txtEstado;
      TextView txtEstado = ViewBindings.findChildViewById(rootView, id);
      if (txtEstado == null) {
        break missingId;
      }

      id = R.id.txtFechaDesde;
      TextView txtFechaDesde = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaDesde == null) {
        break missingId;
      }

      id = R.id.txtFechaHasta;
      TextView txtFechaHasta = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaHasta == null) {
        break missingId;
      }

      id = R.id.txtSaldo;
      TextView txtSaldo = ViewBindings.findChildViewById(rootView, id);
      if (txtSaldo == null) {
        break missingId;
      }

      id = R.id.txtTitulo;
      TextView txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, otherwise a ClassCastException is
      // thrown here.
      return new ItemContratoBinding((CardView) rootView, btnAccion, cardEstado, txtEstado,
          txtFechaDesde, txtFechaHasta, txtSaldo, txtTitulo);
    }
    // Turns the int id into its resource name so the NullPointerException message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

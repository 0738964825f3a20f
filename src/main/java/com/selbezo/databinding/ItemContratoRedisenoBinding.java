/*
 * Wraps a card layout that shows a contract-style summary: title, status, from and to values with
 * their labels, a balance with its label, an actions container, a separator line and a group
 * covering the balance views. The inflate overloads create the layout and pass it to bind. bind
 * resolves eleven children in a fixed order and builds the object only when all are present;
 * otherwise it throws with the first missing id's resource name.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemContratoRedisenoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView labelDesde;

  @NonNull
  public final TextView labelHasta;

  @NonNull
  public final TextView labelSaldo;

  @NonNull
  public final LinearLayout layoutAcciones;

  /**
   * This field is typed as a plain View, so any view type with this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txtDesde;

  @NonNull
  public final TextView txtEstado;

  @NonNull
  public final TextView txtHasta;

  @NonNull
  public final TextView txtSaldo;

  @NonNull
  public final TextView txtTitulo;

  /**
   * This is a ConstraintLayout Group, which applies its visibility to the views it references.
   * Hiding it hides the referenced views, which the field name suggests are the balance widgets,
   * without touching each one.
   */
  @NonNull
  public final Group viewSaldo;

  private ItemContratoRedisenoBinding(@NonNull CardView rootView, @NonNull TextView labelDesde,
      @NonNull TextView labelHasta, @NonNull TextView labelSaldo,
      @NonNull LinearLayout layoutAcciones, @NonNull View line, @NonNull TextView txtDesde,
      @NonNull TextView txtEstado, @NonNull TextView txtHasta, @NonNull TextView txtSaldo,
      @NonNull TextView txtTitulo, @NonNull Group viewSaldo) {
    this.rootView = rootView;
    this.labelDesde = labelDesde;
    this.labelHasta = labelHasta;
    this.labelSaldo = labelSaldo;
    this.layoutAcciones = layoutAcciones;
    this.line = line;
    this.txtDesde = txtDesde;
    this.txtEstado = txtEstado;
    this.txtHasta = txtHasta;
    this.txtSaldo = txtSaldo;
    this.txtTitulo = txtTitulo;
    this.viewSaldo = viewSaldo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContratoRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContratoRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attach flag with a null parent fails with a
    // NullPointerException in the branch below.
    View root = inflater.inflate(R.layout.item_contrato_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContratoRedisenoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labels are searched before their values, and the group comes last. For example, if txt_desde
    // and view_saldo are both absent, the block exits at txt_desde, the sixth lookup, and
    // view_saldo is never checked.
    missingId: {
      id = R.id.label_desde;
      TextView labelDesde = ViewBindings.findChildViewById(rootView, id);
      if (labelDesde == null) {
        break missingId;
      }

      id = R.id.label_hasta;
      TextView labelHasta = ViewBindings.findChildViewById(rootView, id);
      if (labelHasta == null) {
        break missingId;
      }

      id = R.id.label_saldo;
      TextView labelSaldo = ViewBindings.findChildViewById(rootView, id);
      if (labelSaldo == null) {
        break missingId;
      }

      id = R.id.layout_acciones;
      LinearLayout layoutAcciones = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcciones == null) {
        break missingId;
      }

      // The generic View type accepts whatever widget carries this id. The lookup still fails if
      // no child has the id.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_desde;
      TextView txtDesde = ViewBindings.findChildViewById(rootView, id);
      if (txtDesde == null) {
        break missingId;
      }

      id = R.id.txt_estado;
      TextView txtEstado = ViewBindings.findChildViewById(rootView, id);
      if (txtEstado == null) {
        break missingId;
      }

      id = R.id.txt_hasta;
      TextView txtHasta = ViewBindings.findChildViewById(rootView, id);
      if (txtHasta == null) {
        break missingId;
      }

      id = R.id.txt_saldo;
      TextView txtSaldo = ViewBindings.findChildViewById(rootView, id);
      if (txtSaldo == null) {
        break missingId;
      }

      id = R.id.txt_titulo;
      TextView txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      // A Group is a child of the ConstraintLayout it belongs to, so it is found like any other
      // view, and its absence also aborts the binding.
      id = R.id.view_saldo;
      Group viewSaldo = ViewBindings.findChildViewById(rootView, id);
      if (viewSaldo == null) {
        break missingId;
      }

      // All eleven fields are non-null at this point. The root must be a CardView or the cast
      // throws a ClassCastException.
      return new ItemContratoRedisenoBinding((CardView) rootView, labelDesde, labelHasta, labelSaldo,
          layoutAcciones, line, txtDesde, txtEstado, txtHasta, txtSaldo, txtTitulo, viewSaldo);
    }
    // id holds the last value assigned before the failed lookup, so the message names only the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

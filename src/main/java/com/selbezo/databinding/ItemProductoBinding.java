/*
 * Gives typed access to item_producto, whose root is a CardView containing two ConstraintLayout
 * Groups, two ImageViews and three TextViews. Inflate builds the tree and passes the root to bind.
 * Bind casts the root once as card, then finds the seven children by id in order. It either throws
 * for the first absent one or builds the wrapper with all of them.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemProductoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind stores the cast root under both fields.
   */
  @NonNull
  public final CardView card;

  /**
   * A ConstraintLayout Group applies a visibility change to all the views it references as one
   * unit.
   */
  @NonNull
  public final Group groupData;

  @NonNull
  public final Group groupLast;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgProducto;

  @NonNull
  public final TextView txtNombre;

  @NonNull
  public final TextView txtPrecio;

  @NonNull
  public final TextView txtVerTienda;

  private ItemProductoBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull Group groupData, @NonNull Group groupLast, @NonNull ImageView imgArrow,
      @NonNull ImageView imgProducto, @NonNull TextView txtNombre, @NonNull TextView txtPrecio,
      @NonNull TextView txtVerTienda) {
    this.rootView = rootView;
    this.card = card;
    this.groupData = groupData;
    this.groupLast = groupLast;
    this.imgArrow = imgArrow;
    this.imgProducto = imgProducto;
    this.txtNombre = txtNombre;
    this.txtPrecio = txtPrecio;
    this.txtVerTienda = txtVerTienda;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without the view being attached; addView below attaches only
    // on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the lookup that failed; with txtPrecio absent, for example, the message
    // names txtPrecio and the later txtVerTienda is never checked.
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists.
      CardView card = (CardView) rootView;

      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.groupLast;
      Group groupLast = ViewBindings.findChildViewById(rootView, id);
      if (groupLast == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgProducto;
      ImageView imgProducto = ViewBindings.findChildViewById(rootView, id);
      if (imgProducto == null) {
        break missingId;
      }

      id = R.id.txtNombre;
      TextView txtNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtNombre == null) {
        break missingId;
      }

      id = R.id.txtPrecio;
      TextView txtPrecio = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecio == null) {
        break missingId;
      }

      id = R.id.txtVerTienda;
      TextView txtVerTienda = ViewBindings.findChildViewById(rootView, id);
      if (txtVerTienda == null) {
        break missingId;
      }

      // rootView is cast again for the private field; both casts give the same reference, the one
      // held in card.
      return new ItemProductoBinding((CardView) rootView, card, groupData, groupLast, imgArrow,
          imgProducto, txtNombre, txtPrecio, txtVerTienda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

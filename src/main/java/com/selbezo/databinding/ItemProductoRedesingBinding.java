/*
 * Gives typed access to item_producto_redesing: a CardView root containing a ConstraintLayout with
 * id Cn, two Groups, two ImageViews, a RelativeLayout and three TextViews. The inflate overloads
 * build the tree and pass its root to bind. Bind looks up Cn, casts the root as card, then looks
 * up the remaining eight children in order, throwing for the first one absent. The wrapper is
 * built only when every lookup succeeded, and its final fields are never reassigned.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemProductoRedesingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout Cn;

  /**
   * Refers to the same CardView as rootView, because bind stores the cast root in both.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final Group groupData;

  @NonNull
  public final Group groupLast;

  @NonNull
  public final ImageView imgProducto;

  /**
   * Looked up by the imgProductoo id and typed as a RelativeLayout, unlike imgProducto, which is
   * an ImageView.
   */
  @NonNull
  public final RelativeLayout imgProductoo;

  @NonNull
  public final ImageView imgVerMas;

  @NonNull
  public final TextView txtNombre;

  @NonNull
  public final TextView txtPrecio;

  @NonNull
  public final TextView txtVerTienda;

  private ItemProductoRedesingBinding(@NonNull CardView rootView, @NonNull ConstraintLayout Cn,
      @NonNull CardView card, @NonNull Group groupData, @NonNull Group groupLast,
      @NonNull ImageView imgProducto, @NonNull RelativeLayout imgProductoo,
      @NonNull ImageView imgVerMas, @NonNull TextView txtNombre, @NonNull TextView txtPrecio,
      @NonNull TextView txtVerTienda) {
    this.rootView = rootView;
    this.Cn = Cn;
    this.card = card;
    this.groupData = groupData;
    this.groupLast = groupLast;
    this.imgProducto = imgProducto;
    this.imgProductoo = imgProductoo;
    this.imgVerMas = imgVerMas;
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
  public static ItemProductoRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductoRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without the view being attached; addView below attaches when
    // asked and throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.item_producto_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductoRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null breaks out with id left on that lookup; if img_ver_mas is absent, the message
    // names img_ver_mas and the three text views are never looked up.
    missingId: {
      // Cn is checked before the root cast, so a missing Cn is reported by name even if the root
      // is not a CardView.
      id = R.id.Cn;
      ConstraintLayout Cn = ViewBindings.findChildViewById(rootView, id);
      if (Cn == null) {
        break missingId;
      }

      // A non-CardView root that does contain Cn fails here with ClassCastException, before the
      // other children are checked.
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

      id = R.id.imgProducto;
      ImageView imgProducto = ViewBindings.findChildViewById(rootView, id);
      if (imgProducto == null) {
        break missingId;
      }

      id = R.id.imgProductoo;
      RelativeLayout imgProductoo = ViewBindings.findChildViewById(rootView, id);
      if (imgProductoo == null) {
        break missingId;
      }

      id = R.id.img_ver_mas;
      ImageView imgVerMas = ViewBindings.findChildViewById(rootView, id);
      if (imgVerMas == null) {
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

      // The cast here and card hold the same root reference.
      return new ItemProductoRedesingBinding((CardView) rootView, Cn, card, groupData, groupLast,
          imgProducto, imgProductoo, imgVerMas, txtNombre, txtPrecio, txtVerTienda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

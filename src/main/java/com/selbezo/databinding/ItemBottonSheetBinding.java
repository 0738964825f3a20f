/*
 * Binds the item_botton_sheet layout to a holder with a root LinearLayout, an ImageView, a
 * LinearLayout and a TextView as typed fields. The inflate overloads create the tree and pass it
 * to bind, and bind resolves the three children by id before constructing the holder. A layout
 * missing any of those ids makes bind throw, so callers get either a complete holder or an
 * exception.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemBottonSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelected;

  @NonNull
  public final LinearLayout itemSeparador;

  @NonNull
  public final TextView nombre;

  private ItemBottonSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemSelected,
      @NonNull LinearLayout itemSeparador, @NonNull TextView nombre) {
    this.rootView = rootView;
    this.itemSelected = itemSelected;
    this.itemSeparador = itemSeparador;
    this.nombre = nombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes the layout params,
    // and attaching happens in the following branch.
    View root = inflater.inflate(R.layout.item_botton_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottonSheetBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it identifies the failing view; with
    // item_selected and nombre both absent, only item_selected is named because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.item_selected;
      ImageView itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      id = R.id.item_separador;
      // The declared type is LinearLayout, so a view with this id of a different class fails with
      // ClassCastException on assignment instead of returning null.
      LinearLayout itemSeparador = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparador == null) {
        break missingId;
      }

      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      return new ItemBottonSheetBinding((LinearLayout) rootView, itemSelected, itemSeparador,
          nombre);
    }
    // getResourceName converts the id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the item_botton_sheet_radio_rediseno layout, whose root is a ConstraintLayout, as a
 * holder with an ImageView, a separator typed as plain View and a TextView. The inflate overloads
 * create the tree and forward it to bind, which finds each child by id and builds the holder only
 * if all three exist. The fields are final, so one holder stays tied to one inflated tree.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemBottonSheetRadioRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSelected;

  @NonNull
  public final View itemSeparador;

  @NonNull
  public final TextView nombre;

  private ItemBottonSheetRadioRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSelected, @NonNull View itemSeparador, @NonNull TextView nombre) {
    this.rootView = rootView;
    this.itemSelected = itemSelected;
    this.itemSeparador = itemSeparador;
    this.nombre = nombre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottonSheetRadioRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottonSheetRadioRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params, but it is added to parent
    // only through the explicit addView call below.
    View root = inflater.inflate(R.layout.item_botton_sheet_radio_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottonSheetRadioRedisenoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a check breaks out, the message after the block
    // names the view that was not found; lookups go item_selected, item_separador, nombre.
    int id;
    missingId: {
      id = R.id.item_selected;
      ImageView itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      id = R.id.item_separador;
      // Typing the separator as View means any widget or layout carrying item_separador satisfies
      // this lookup.
      View itemSeparador = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparador == null) {
        break missingId;
      }

      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemBottonSheetRadioRedisenoBinding((ConstraintLayout) rootView, itemSelected,
          itemSeparador, nombre);
    }
    // The id is turned into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_botton_sheet_tercer_nivel layout to a holder with a LinearLayout root, an
 * ImageView, an inner LinearLayout and a TextView. Either inflate overload builds the views and
 * calls bind, which looks up the three children by id and returns the holder only when all are
 * present. A tree inflated elsewhere can be passed straight to bind.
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

public final class ItemBottonSheetTercerNivelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelected;

  @NonNull
  public final LinearLayout itemSeparador;

  @NonNull
  public final TextView nombre;

  private ItemBottonSheetTercerNivelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelected, @NonNull LinearLayout itemSeparador,
      @NonNull TextView nombre) {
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
  public static ItemBottonSheetTercerNivelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottonSheetTercerNivelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params to apply to the root; attaching is left to the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_botton_sheet_tercer_nivel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottonSheetTercerNivelBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the code after the labelled block always reports the
    // view that failed; checks run item_selected, item_separador, nombre.
    int id;
    missingId: {
      id = R.id.item_selected;
      ImageView itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      id = R.id.item_separador;
      // The separator is declared as LinearLayout, so a view with this id of another class throws
      // ClassCastException on assignment.
      LinearLayout itemSeparador = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparador == null) {
        break missingId;
      }

      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the three children were already confirmed
      // non-null.
      return new ItemBottonSheetTercerNivelBinding((LinearLayout) rootView, itemSelected,
          itemSeparador, nombre);
    }
    // getResourceName gives the textual id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

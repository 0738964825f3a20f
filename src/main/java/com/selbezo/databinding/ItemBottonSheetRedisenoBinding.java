/*
 * Holds typed references into the item_botton_sheet_rediseno layout: a ConstraintLayout root with
 * a checkbox, a separator view and a TextView. Inflation goes through either inflate overload,
 * which then calls bind; bind finds the three children by id in turn and throws naming the first
 * one absent. Callers use checkboxItemSelected directly to read or set the checked state.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemBottonSheetRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxItemSelected;

  @NonNull
  public final View itemSeparador;

  @NonNull
  public final TextView nombre;

  private ItemBottonSheetRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxItemSelected, @NonNull View itemSeparador,
      @NonNull TextView nombre) {
    this.rootView = rootView;
    this.checkboxItemSelected = checkboxItemSelected;
    this.itemSeparador = itemSeparador;
    this.nombre = nombre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottonSheetRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottonSheetRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the root is added to it depends on
    // attachToParent in the next branch.
    View root = inflater.inflate(R.layout.item_botton_sheet_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottonSheetRedisenoBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to that view's identifier, so a failed check leaves id pointing
    // at the missing view for the message below.
    int id;
    missingId: {
      id = R.id.checkbox_item_selected;
      // The lookup's generic result is assigned to AppCompatCheckBox, so a view with this id of
      // another class throws ClassCastException rather than yielding null.
      AppCompatCheckBox checkboxItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (checkboxItemSelected == null) {
        break missingId;
      }

      id = R.id.item_separador;
      // The separator is accepted as any View, so its concrete type in the layout can change
      // without affecting this lookup.
      View itemSeparador = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparador == null) {
        break missingId;
      }

      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemBottonSheetRedisenoBinding((ConstraintLayout) rootView, checkboxItemSelected,
          itemSeparador, nombre);
    }
    // The id becomes a resource name such as package:id/entry to make the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

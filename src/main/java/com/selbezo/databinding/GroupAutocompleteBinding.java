/*
 * Connects the group_autocomplete layout to typed fields. Three are found by id: a container
 * LinearLayout, the grupo text view and a separador LinearLayout. A fourth, itemAutoComplete, is
 * the LinearLayout root itself. inflate builds the tree and forwards the root to bind, and bind
 * fails with a NullPointerException naming the first of the three ids it cannot find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class GroupAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerItemsGrupo;

  @NonNull
  public final TextView grupo;

  @NonNull
  public final LinearLayout itemAutoComplete;

  @NonNull
  public final LinearLayout separador;

  /**
   * bind passes the same object as rootView and itemAutoComplete, so getRoot and itemAutoComplete
   * refer to one view.
   */
  private GroupAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerItemsGrupo, @NonNull TextView grupo,
      @NonNull LinearLayout itemAutoComplete, @NonNull LinearLayout separador) {
    this.rootView = rootView;
    this.containerItemsGrupo = containerItemsGrupo;
    this.grupo = grupo;
    this.itemAutoComplete = itemAutoComplete;
    this.separador = separador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than the parent. A given parent
    // still shapes its layout params, and the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.group_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order containerItemsGrupo, grupo, separador. The root is not searched for
    // by id, so it cannot cause the exception.
    missingId: {
      id = R.id.containerItemsGrupo;
      LinearLayout containerItemsGrupo = ViewBindings.findChildViewById(rootView, id);
      if (containerItemsGrupo == null) {
        break missingId;
      }

      id = R.id.grupo;
      TextView grupo = ViewBindings.findChildViewById(rootView, id);
      if (grupo == null) {
        break missingId;
      }

      // itemAutoComplete is taken as the root itself instead of being searched for. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemAutoComplete = (LinearLayout) rootView;

      id = R.id.separador;
      LinearLayout separador = ViewBindings.findChildViewById(rootView, id);
      if (separador == null) {
        break missingId;
      }

      return new GroupAutocompleteBinding((LinearLayout) rootView, containerItemsGrupo, grupo,
          itemAutoComplete, separador);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the group_autocomplete_redesign layout to typed fields, as the group_autocomplete
 * binding does but without a separador view. bind looks up containerItemsGrupo and grupo by id and
 * uses the LinearLayout root as itemAutoComplete. A missing id ends in a NullPointerException
 * carrying its resource name.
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

public final class GroupAutocompleteRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerItemsGrupo;

  @NonNull
  public final TextView grupo;

  @NonNull
  public final LinearLayout itemAutoComplete;

  /**
   * When built by bind, rootView and itemAutoComplete are the same LinearLayout.
   */
  private GroupAutocompleteRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerItemsGrupo, @NonNull TextView grupo,
      @NonNull LinearLayout itemAutoComplete) {
    this.rootView = rootView;
    this.containerItemsGrupo = containerItemsGrupo;
    this.grupo = grupo;
    this.itemAutoComplete = itemAutoComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAutocompleteRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAutocompleteRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root even when a parent supplies layout
    // params. Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_autocomplete_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAutocompleteRedesignBinding bind(@NonNull View rootView) {
    int id;
    // If containerItemsGrupo is missing, id still holds its value at the break and the error names
    // it; grupo is then never searched.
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

      // Needs no lookup, since this field is the root view itself.
      LinearLayout itemAutoComplete = (LinearLayout) rootView;

      return new GroupAutocompleteRedesignBinding((LinearLayout) rootView, containerItemsGrupo,
          grupo, itemAutoComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

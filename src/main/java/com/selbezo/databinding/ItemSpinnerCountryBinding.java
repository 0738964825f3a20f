/*
 * Binds the item_spinner_country layout, a ConstraintLayout root with one required TextView,
 * either from a fresh inflation or from an existing view passed to bind.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemSpinnerCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCountry;

  private ItemSpinnerCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCountry) {
    this.rootView = rootView;
    this.txtCountry = txtCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so those
    // declared on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      // The cast needs the passed view to be a ConstraintLayout; any other root fails here with a
      // ClassCastException even though the TextView was found.
      return new ItemSpinnerCountryBinding((ConstraintLayout) rootView, txtCountry);
    }
    // getResourceName throws Resources.NotFoundException instead of returning when the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Same shape as ItemSpinnerCountryBinding but inflates item_spinner_country_open: a
 * ConstraintLayout root whose txt_country TextView must be present, which bind checks.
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

public final class ItemSpinnerCountryOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCountry;

  private ItemSpinnerCountryOpenBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSpinnerCountryOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCountryOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take the root's layout parameters from
    // parent; the addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.item_spinner_country_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCountryOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is shared with ItemSpinnerCountryBinding, so either binding's bind accepts a view
      // from the other layout as long as its root is a ConstraintLayout.
      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      return new ItemSpinnerCountryOpenBinding((ConstraintLayout) rootView, txtCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the numberpicker layout: its root LinearLayout, two buttons and an
 * EditText. Callers either inflate the layout, which goes through bind, or pass an already
 * inflated root straight to bind. bind resolves the three children in a fixed order and builds the
 * instance only when every one is found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class NumberpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLess;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final EditText etNumber;

  private NumberpickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnLess,
      @NonNull Button btnMore, @NonNull EditText etNumber) {
    this.rootView = rootView;
    this.btnLess = btnLess;
    this.btnMore = btnMore;
    this.etNumber = etNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it; the explicit addView afterwards does the attaching, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.numberpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberpickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, so the
    // error below reports exactly the view that is absent.
    missingId: {
      id = R.id.btn_less;
      Button btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new NumberpickerBinding((LinearLayout) rootView, btnLess, btnMore, etNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a checked exception, so callers do
    // not need to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

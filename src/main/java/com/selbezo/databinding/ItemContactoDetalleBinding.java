/*
 * Binds a layout that consists of one TextView used to show a contact number. bind does no child
 * search: it checks for null, then treats the root itself as the text field, so the two references
 * are the same view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class ItemContactoDetalleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewContactNumber;

  private ItemContactoDetalleBinding(@NonNull TextView rootView,
      @NonNull TextView textViewContactNumber) {
    this.rootView = rootView;
    this.textViewContactNumber = textViewContactNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactoDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactoDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacto_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactoDetalleBinding bind(@NonNull View rootView) {
    // This is the only failure path besides a bad cast. A null root raises a NullPointerException
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textViewContactNumber and getRoot() return the same object. If the inflated root is not a
    // TextView, the cast throws a ClassCastException.
    TextView textViewContactNumber = (TextView) rootView;

    return new ItemContactoDetalleBinding((TextView) rootView, textViewContactNumber);
  }
}

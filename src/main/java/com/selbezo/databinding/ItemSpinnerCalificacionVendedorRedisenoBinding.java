/*
 * View binding for a layout whose LinearLayout root holds one required TextView. The inflate
 * overloads build the view tree and pass it to bind, which looks the TextView up among the root's
 * descendants and throws if it is absent.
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

public final class ItemSpinnerCalificacionVendedorRedisenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tituloItem;

  private ItemSpinnerCalificacionVendedorRedisenoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tituloItem) {
    this.rootView = rootView;
    this.tituloItem = tituloItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCalificacionVendedorRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCalificacionVendedorRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root. When
    // attachToParent is true the root is added by hand, and a null parent then fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_spinner_calificacion_vendedor_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCalificacionVendedorRedisenoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titulo_item;
      TextView tituloItem = ViewBindings.findChildViewById(rootView, id);
      // A missing view leaves the labeled block with id still naming the failed lookup, and the
      // code below turns that id into the error message.
      if (tituloItem == null) {
        break missingId;
      }

      return new ItemSpinnerCalificacionVendedorRedisenoBinding((LinearLayout) rootView, tituloItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_spinner_unidad_medida_rediseno, a LinearLayout root with one required titulo_item
 * TextView, through the same inflate-then-bind path as the other bindings here.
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

public final class ItemSpinnerUnidadMedidaRedisenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tituloItem;

  private ItemSpinnerUnidadMedidaRedisenoBinding(@NonNull LinearLayout rootView,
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
  public static ItemSpinnerUnidadMedidaRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerUnidadMedidaRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent, which
    // bind needs as its rootView.
    View root = inflater.inflate(R.layout.item_spinner_unidad_medida_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerUnidadMedidaRedisenoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titulo_item;
      // The lookup searches below rootView. ItemSpinnerCalificacionVendedorRedisenoBinding and
      // ItemTituloItemBinding use the same titulo_item id, and their bind methods run the same
      // check.
      TextView tituloItem = ViewBindings.findChildViewById(rootView, id);
      if (tituloItem == null) {
        break missingId;
      }

      return new ItemSpinnerUnidadMedidaRedisenoBinding((LinearLayout) rootView, tituloItem);
    }
    // Reached only after the break; the resource name of the one failed id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a contact row under a ConstraintLayout root that holds an image and a
 * value text. The inflate overloads build the layout and hand it to bind, which looks up both
 * children in order. bind returns an instance only when both are found; otherwise it throws a
 * NullPointerException naming the absent id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemContactoRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final TextView valor;

  private ItemContactoRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagen, @NonNull TextView valor) {
    this.rootView = rootView;
    this.imagen = imagen;
    this.valor = valor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactoRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactoRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacto_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactoRedisenoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The image is searched before the text. When both are missing, the break happens here with
      // id set to R.id.imagen, and the valor lookup is skipped.
      id = R.id.imagen;
      ImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      // This line is reached only with both children non-null. A root that is not a
      // ConstraintLayout throws a ClassCastException at this cast.
      return new ItemContactoRedisenoBinding((ConstraintLayout) rootView, imagen, valor);
    }
    // getResourceName turns the stored int into a readable name, for example one ending in
    // "id/valor" when only the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

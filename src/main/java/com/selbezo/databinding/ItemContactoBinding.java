/*
 * Provides typed references to a contact row built on a LinearLayout root: a divider container, an
 * image, a mail container and a value text. The inflate overloads create the layout and call bind,
 * which resolves the four children in a fixed order. An instance is built only if all four exist;
 * otherwise bind throws a NullPointerException naming the first absent view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemContactoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divisor;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final LinearLayout llMail;

  @NonNull
  public final TextView valor;

  private ItemContactoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divisor,
      @NonNull ImageView imagen, @NonNull LinearLayout llMail, @NonNull TextView valor) {
    this.rootView = rootView;
    this.divisor = divisor;
    this.imagen = imagen;
    this.llMail = llMail;
    this.valor = valor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens in the branch below, which fails
    // with a NullPointerException if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.item_contacto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookups run in the order divisor, imagen, ll_mail, valor. For example, with imagen
    // absent, id stays R.id.imagen at the break, and neither ll_mail nor valor is searched.
    missingId: {
      id = R.id.divisor;
      LinearLayout divisor = ViewBindings.findChildViewById(rootView, id);
      if (divisor == null) {
        break missingId;
      }

      id = R.id.imagen;
      ImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.ll_mail;
      LinearLayout llMail = ViewBindings.findChildViewById(rootView, id);
      if (llMail == null) {
        break missingId;
      }

      id = R.id.valor;
      TextView valor = ViewBindings.findChildViewById(rootView, id);
      if (valor == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The divisor and llMail fields
      // are separate children, not the root.
      return new ItemContactoBinding((LinearLayout) rootView, divisor, imagen, llMail, valor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_whatsapp_en_uso layout: a LinearLayout root holding an intro TextView and two
 * Buttons. inflate inflates the layout detached, adds it to the parent when attachToParent is
 * true, then calls bind. bind finds intro, recuperar_contrasenia and seguir by id in that order.
 * It returns a binding only when all three exist and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogWhatsappEnUsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the dialog's text view; callers fill it in, because bind only locates views and sets no
   * content.
   */
  @NonNull
  public final TextView intro;

  @NonNull
  public final Button recuperarContrasenia;

  @NonNull
  public final Button seguir;

  private DialogWhatsappEnUsoBinding(@NonNull LinearLayout rootView, @NonNull TextView intro,
      @NonNull Button recuperarContrasenia, @NonNull Button seguir) {
    this.rootView = rootView;
    this.intro = intro;
    this.recuperarContrasenia = recuperarContrasenia;
    this.seguir = seguir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsappEnUsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsappEnUsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the code below adds the view to
    // parent, which then must be non-null.
    View root = inflater.inflate(R.layout.dialog_whatsapp_en_uso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsappEnUsoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps to the lines after this labeled block with id still set to the id
    // that failed.
    missingId: {
      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.recuperar_contrasenia;
      Button recuperarContrasenia = ViewBindings.findChildViewById(rootView, id);
      if (recuperarContrasenia == null) {
        break missingId;
      }

      id = R.id.seguir;
      Button seguir = ViewBindings.findChildViewById(rootView, id);
      if (seguir == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be a LinearLayout; another root type
      // throws ClassCastException.
      return new DialogWhatsappEnUsoBinding((LinearLayout) rootView, intro, recuperarContrasenia,
          seguir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

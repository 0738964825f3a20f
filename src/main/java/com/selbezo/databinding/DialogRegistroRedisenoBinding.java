/*
 * Inflates or wraps the dialog_registro_rediseno layout and exposes two buttons and two text views
 * as non-null public fields under a LinearLayout root. Both inflate paths finish in bind, which
 * looks up each id in order and throws a NullPointerException naming the first id it cannot find.
 * Only a complete set reaches the private constructor.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogRegistroRedisenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinuar;

  @NonNull
  public final AppCompatButton btnRegistrarme;

  @NonNull
  public final TextView txtMesage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so only bind, after its null checks, can create an instance.
   */
  private DialogRegistroRedisenoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinuar, @NonNull AppCompatButton btnRegistrarme,
      @NonNull TextView txtMesage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.btnRegistrarme = btnRegistrarme;
    this.txtMesage = txtMesage;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the LinearLayout stored by bind, typed concretely for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogRegistroRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistroRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the inflated root itself is returned; the parent, when given,
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_registro_rediseno, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all four ids among its descendants; otherwise the cast
   * fails with ClassCastException.
   */
  @NonNull
  public static DialogRegistroRedisenoBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.btnContinuar;
      AppCompatButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.btnRegistrarme;
      AppCompatButton btnRegistrarme = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrarme == null) {
        break missingId;
      }

      // Example: if txtMesage is absent, both button lookups succeed and id becomes
      // R.id.txtMesage. The txtTitle lookup is skipped, and the exception names txtMesage.
      id = R.id.txtMesage;
      TextView txtMesage = ViewBindings.findChildViewById(rootView, id);
      if (txtMesage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The two buttons and the two TextViews each share a type, so swapping either pair here
      // would compile yet bind the wrong views.
      return new DialogRegistroRedisenoBinding((LinearLayout) rootView, btnContinuar, btnRegistrarme,
          txtMesage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the dialog_registro layout: a LinearLayout root with two AppCompatButtons
 * plus a title TextView and a message TextView. inflate produces the root and hands it to bind.
 * bind checks btnContinuar, btnRegistrarme, txtMesage and txtTitle in that order, and throws a
 * NullPointerException with the resource name of the first one missing. The holder is made only
 * when all four are present.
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

public final class DialogRegistroBinding implements ViewBinding {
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

  private DialogRegistroBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinuar, @NonNull AppCompatButton btnRegistrarme,
      @NonNull TextView txtMesage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.btnRegistrarme = btnRegistrarme;
    this.txtMesage = txtMesage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout parameters are generated for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means the root passed to bind is
    // the layout's own view, not the parent, which bind requires for its lookups and its cast.
    View root = inflater.inflate(R.layout.dialog_registro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistroBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported.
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

      return new DialogRegistroBinding((LinearLayout) rootView, btnContinuar, btnRegistrarme,
          txtMesage, txtTitle);
    }
    // Reached only by a break, so id holds the lookup that failed: for instance R.id.txtMesage
    // when both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

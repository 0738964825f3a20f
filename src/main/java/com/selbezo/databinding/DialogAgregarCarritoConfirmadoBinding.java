/*
 * Binds the views of the dialog_agregar_carrito_confirmado layout, whose root is a ScrollView, to
 * public final fields: three AppCompatButtons, a CardView, two image views and two TextViews.
 * Either inflate overload inflates the layout, optionally adds it to a parent and passes the root
 * to bind. bind finds each view among the root's descendants and throws a NullPointerException
 * naming the first id it cannot find, so an instance exists only after every lookup has succeeded.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogAgregarCarritoConfirmadoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNeutral;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView imgOk;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubmessage;

  private DialogAgregarCarritoConfirmadoBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNeutral,
      @NonNull AppCompatButton btnOk, @NonNull CardView cardView2, @NonNull ImageView imgClose,
      @NonNull AppCompatImageView imgOk, @NonNull TextView txtMessage,
      @NonNull TextView txtSubmessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNeutral = btnNeutral;
    this.btnOk = btnOk;
    this.cardView2 = cardView2;
    this.imgClose = imgClose;
    this.imgOk = imgOk;
    this.txtMessage = txtMessage;
    this.txtSubmessage = txtSubmessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgregarCarritoConfirmadoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view comes back detached, and its root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgregarCarritoConfirmadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the ScrollView root; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_agregar_carrito_confirmado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgregarCarritoConfirmadoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run in field order; for example, if btn_cancel and btn_neutral exist but btn_ok does
    // not, id holds R.id.btn_ok at the break and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      AppCompatButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_ok;
      // imgOk is requested as AppCompatImageView while imgClose is a plain ImageView, so the view
      // at img_ok must be an AppCompatImageView instance or this assignment throws
      // ClassCastException.
      AppCompatImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_submessage;
      TextView txtSubmessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmessage == null) {
        break missingId;
      }

      return new DialogAgregarCarritoConfirmadoBinding((ScrollView) rootView, btnCancel, btnNeutral,
          btnOk, cardView2, imgClose, imgOk, txtMessage, txtSubmessage);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

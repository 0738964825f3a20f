/*
 * Binds the custom_bottom_sheet_dialog layout, a ConstraintLayout root with three buttons, two
 * images, two text views and a divider, exposed as public final fields. inflate either leaves the
 * inflated view detached or adds it to the given parent, then hands it to bind. bind fetches the
 * eight children one by one and builds the binding only after all are found, so a returned binding
 * holds no null view. The first missing id aborts with an exception.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CustomBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNeutral;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtSubmessage;

  /**
   * Reachable only through bind, which passes the eight views in the same order it looks them up.
   */
  private CustomBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNeutral,
      @NonNull AppCompatButton btnOk, @NonNull View divider, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgInfo, @NonNull AppCompatTextView txtMessage,
      @NonNull AppCompatTextView txtSubmessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNeutral = btnNeutral;
    this.btnOk = btnOk;
    this.divider = divider;
    this.imgClose = imgClose;
    this.imgInfo = imgInfo;
    this.txtMessage = txtMessage;
    this.txtSubmessage = txtSubmessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into layout parameters, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it is used only to create matching layout parameters. Attachment
    // happens in the next step, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Checks run from btn_cancel to txt_submessage. For example, if the first five views exist but
    // img_info does not, id holds R.id.img_info when the block is left, and the last two lookups
    // never run.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_info;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.txt_message;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_submessage;
      AppCompatTextView txtSubmessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmessage == null) {
        break missingId;
      }

      return new CustomBottomSheetDialogBinding((ConstraintLayout) rootView, btnCancel, btnNeutral,
          btnOk, divider, imgClose, imgInfo, txtMessage, txtSubmessage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows
    // package, type and entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

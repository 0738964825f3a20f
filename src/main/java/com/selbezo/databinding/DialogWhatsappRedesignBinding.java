/*
 * Binds the root ConstraintLayout of dialog_whatsapp_redesign to two MaterialButtons, a CheckBox
 * and a close icon. Inflation and binding both end in bind, which searches the children of the
 * root for each required id in turn. bind creates the binding only if all four are found, and
 * otherwise throws naming the first one missing. The private constructor just stores the views, so
 * every binding comes from bind.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.selbezo.R;

/**
 * Binds dialog_whatsapp_redesign: a choice between WhatsApp and WhatsApp Business.
 */
public final class DialogWhatsappRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnWapp;

  @NonNull
  public final MaterialButton btnWappBusiness;

  @NonNull
  public final CheckBox checkBoxNoQuestion;

  @NonNull
  public final ImageView imgClose;

  private DialogWhatsappRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnWapp,
      @NonNull MaterialButton btnWappBusiness,
      @NonNull CheckBox checkBoxNoQuestion,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnWapp = btnWapp;
    this.btnWappBusiness = btnWappBusiness;
    this.checkBoxNoQuestion = checkBoxNoQuestion;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsappRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsappRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent. A non-null
    // parent still provides layout params, and attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_whatsapp_redesign, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and reports the first missing id.
   */
  @NonNull
  public static DialogWhatsappRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btn_wapp, btn_wapp_business, check_box_no_question, img_close.
    // Only the first missing view is reported. For example, if both buttons exist but the checkbox
    // and icon do not, id still holds check_box_no_question when the block exits.
    missingId: {
      id = R.id.btn_wapp;
      MaterialButton btnWapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWapp == null) {
        break missingId;
      }

      id = R.id.btn_wapp_business;
      MaterialButton btnWappBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnWappBusiness == null) {
        break missingId;
      }

      id = R.id.check_box_no_question;
      CheckBox checkBoxNoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNoQuestion == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new DialogWhatsappRedesignBinding((ConstraintLayout) rootView, btnWapp, btnWappBusiness, checkBoxNoQuestion, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message built from the resource name, such as package:id/check_box_no_question, of the view
    // whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row holding a MaterialButton, a plain View and an AppCompatTextView under a
 * ConstraintLayout root. inflate builds the row from its layout resource, and bind resolves the
 * three ids in order, throwing a NullPointerException that names the first one missing.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMultiWhatsappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnWhatsapp;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView whatsappName;

  private ItemMultiWhatsappBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnWhatsapp, @NonNull View divider,
      @NonNull AppCompatTextView whatsappName) {
    this.rootView = rootView;
    this.btnWhatsapp = btnWhatsapp;
    this.divider = divider;
    this.whatsappName = whatsappName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself. The parent only informs its layout
    // params.
    View root = inflater.inflate(R.layout.item_multi_whatsapp, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiWhatsappBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_whatsapp is absent, id is still R.id.btn_whatsapp at the break, and divider and
    // whatsapp_name are never searched.
    missingId: {
      id = R.id.btn_whatsapp;
      MaterialButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.whatsapp_name;
      AppCompatTextView whatsappName = ViewBindings.findChildViewById(rootView, id);
      if (whatsappName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemMultiWhatsappBinding((ConstraintLayout) rootView, btnWhatsapp, divider,
          whatsappName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

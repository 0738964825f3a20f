/*
 * Holds the root ConstraintLayout of dialog_whatsapp_multiple_redesign with a close icon and a
 * RecyclerView of contacts. Both inflate overloads end in bind, which looks up each child by id.
 * The binding is built only when every lookup succeeds, so a returned binding never holds a null
 * view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Binds dialog_whatsapp_multiple_redesign: a list of a shop's WhatsApp numbers.
 */
public final class DialogWhatsappMultipleRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerWhatsappContacts;

  private DialogWhatsappMultipleRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerWhatsappContacts) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerWhatsappContacts = recyclerWhatsappContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsappMultipleRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsappMultipleRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. The view is attached by hand below.
    View root = inflater.inflate(R.layout.dialog_whatsapp_multiple_redesign, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and reports the first missing id.
   */
  @NonNull
  public static DialogWhatsappMultipleRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first absent view. For
    // example, with img_close present and the recycler missing, the message names
    // recycler_whatsapp_contacts.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycler_whatsapp_contacts;
      RecyclerView recyclerWhatsappContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWhatsappContacts == null) {
        break missingId;
      }

      // The root of this layout must be a ConstraintLayout; any other root type fails this cast
      // with ClassCastException.
      return new DialogWhatsappMultipleRedesignBinding((ConstraintLayout) rootView, imgClose, recyclerWhatsappContacts);
    }
    // getResourceName gives the full name, of the form package:id/entry, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

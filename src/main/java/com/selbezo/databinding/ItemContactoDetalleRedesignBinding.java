/*
 * Binds a contact-number row whose root ConstraintLayout is itself exposed as
 * layoutTextViewContactNumber, next to an image and a text found as children. The inflate
 * overloads build the layout and call bind, which searches for the two children, reuses the root
 * for the container field and constructs the binding. A missing child ends in a
 * NullPointerException that carries its resource name.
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

public final class ItemContactoDetalleRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTextViewContactNumber;

  @NonNull
  public final ConstraintLayout layoutTextViewContactNumber;

  @NonNull
  public final TextView textViewContactNumber;

  private ItemContactoDetalleRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTextViewContactNumber,
      @NonNull ConstraintLayout layoutTextViewContactNumber,
      @NonNull TextView textViewContactNumber) {
    this.rootView = rootView;
    this.imgTextViewContactNumber = imgTextViewContactNumber;
    this.layoutTextViewContactNumber = layoutTextViewContactNumber;
    this.textViewContactNumber = textViewContactNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactoDetalleRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactoDetalleRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacto_detalle_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactoDetalleRedesignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The image is searched first, so it is the one reported when both children are absent.
      id = R.id.img_textViewContactNumber;
      ImageView imgTextViewContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgTextViewContactNumber == null) {
        break missingId;
      }

      // The container field is the root itself, so it needs no lookup and leaves id unchanged. It
      // can never be the view named in the error.
      ConstraintLayout layoutTextViewContactNumber = (ConstraintLayout) rootView;

      // If this lookup fails, id was set just above, so the message names textViewContactNumber
      // rather than the image.
      id = R.id.textViewContactNumber;
      TextView textViewContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactNumber == null) {
        break missingId;
      }

      // rootView and layoutTextViewContactNumber refer to the same ConstraintLayout, so changing
      // one through either field affects the other.
      return new ItemContactoDetalleRedesignBinding((ConstraintLayout) rootView,
          imgTextViewContactNumber, layoutTextViewContactNumber, textViewContactNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

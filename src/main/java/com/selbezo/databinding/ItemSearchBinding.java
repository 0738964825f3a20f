/*
 * Gives typed access to the seven views of the item_search layout, whose root is a
 * ConstraintLayout: one ImageView, five TextViews and a plain View. inflate builds the tree and
 * defers to bind. bind looks up each child by id in declaration order and throws naming the first
 * one missing, so every field of a returned binding is set.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final TextView textViewDireccion;

  @NonNull
  public final TextView textViewPrecio;

  @NonNull
  public final TextView textViewPrecioAnterior;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as plain View, so any widget carrying the viewSeparator id satisfies its lookup; the
   * other fields need their exact widget type.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private; instances come only from bind once all seven lookups have succeeded.
   */
  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewCard,
      @NonNull TextView textViewDireccion, @NonNull TextView textViewPrecio,
      @NonNull TextView textViewPrecioAnterior, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.textViewDireccion = textViewDireccion;
    this.textViewPrecio = textViewPrecio;
    this.textViewPrecioAnterior = textViewPrecioAnterior;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches, so the returned view is the root; the parent only supplies layout
    // params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    // parent must be non-null when attachToParent is true, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewCard;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.textViewDireccion;
      TextView textViewDireccion = ViewBindings.findChildViewById(rootView, id);
      if (textViewDireccion == null) {
        break missingId;
      }

      id = R.id.textViewPrecio;
      TextView textViewPrecio = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrecio == null) {
        break missingId;
      }

      id = R.id.textViewPrecioAnterior;
      // textViewPrecio and textViewPrecioAnterior are looked up separately and both are required;
      // a layout lacking either makes bind throw.
      TextView textViewPrecioAnterior = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrecioAnterior == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind is handed a view from a layout
      // with another root type.
      return new ItemSearchBinding((ConstraintLayout) rootView, imageViewCard, textViewDireccion,
          textViewPrecio, textViewPrecioAnterior, textViewSubtitle, textViewTitle, viewSeparator);
    }
    // The message uses the full resource name, such as one ending in id/viewSeparator when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

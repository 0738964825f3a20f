/*
 * Binds the item_suggestions layout, whose root is a MaterialCardView holding seven required
 * descendant views. inflate builds the tree and passes it to bind, which looks the views up one at
 * a time in a fixed order, stops at the first one that is absent and reports it by resource name.
 * The binding is built only when every lookup succeeds. The root is kept twice, as rootView and as
 * suggestionCardView, so both fields refer to one object.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSuggestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as the card so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final Group groupData;

  @NonNull
  public final RelativeLayout layoutFoto;

  @NonNull
  public final TextView localNombre;

  @NonNull
  public final ShapeableImageView photoImageView;

  @NonNull
  public final MaterialCardView suggestionCardView;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  private ItemSuggestionsBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout containerData, @NonNull Group groupData,
      @NonNull RelativeLayout layoutFoto, @NonNull TextView localNombre,
      @NonNull ShapeableImageView photoImageView, @NonNull MaterialCardView suggestionCardView,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.groupData = groupData;
    this.layoutFoto = layoutFoto;
    this.localNombre = localNombre;
    this.photoImageView = photoImageView;
    this.suggestionCardView = suggestionCardView;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that inflate gets the card itself; parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_suggestions, parent, false);
    if (attachToParent) {
      // When attachToParent is true parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error. If both container_data and textViewTitle were absent,
      // the message would name container_data, because its check breaks first.
      id = R.id.container_data;
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper that is also a View, so findChildViewById can return
      // it like the others.
      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.layout_foto;
      RelativeLayout layoutFoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoto == null) {
        break missingId;
      }

      id = R.id.localNombre;
      TextView localNombre = ViewBindings.findChildViewById(rootView, id);
      if (localNombre == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ShapeableImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The card is the layout's root view itself.
      MaterialCardView suggestionCardView = (MaterialCardView) rootView;

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This cast cannot fail at this point, since the same cast of rootView above already
      // succeeded.
      return new ItemSuggestionsBinding((MaterialCardView) rootView, containerData, groupData,
          layoutFoto, localNombre, photoImageView, suggestionCardView, textViewPrice,
          textViewTitle);
    }
    // getResourceName gives the package:type/name form, for example
    // "com.selbezo:id/textViewPrice". An id that is not a resource here would throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, never null, so a binding that is returned always has
    // every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

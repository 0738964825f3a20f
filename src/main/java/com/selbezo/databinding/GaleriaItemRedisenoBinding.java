/*
 * Connects the galeria_item_rediseno layout, whose root is a CardView, to typed fields for three
 * text views, an image and the text_container LinearLayout. The inflate overloads create the tree
 * and pass its root to bind. bind checks the five ids in a fixed order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException with the resource name of the
 * first missing one. All fields are final, so the root and its children stay fixed once the
 * binding is built.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class GaleriaItemRedisenoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detalleGaleria;

  @NonNull
  public final TextView direccionGaleria;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView nombreGaleria;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Reached only through bind, with every view already checked against null.
   */
  private GaleriaItemRedisenoBinding(@NonNull CardView rootView, @NonNull TextView detalleGaleria,
      @NonNull TextView direccionGaleria, @NonNull ImageView imageSelected,
      @NonNull TextView nombreGaleria, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.detalleGaleria = detalleGaleria;
    this.direccionGaleria = direccionGaleria;
    this.imageSelected = imageSelected;
    this.nombreGaleria = nombreGaleria;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaleriaItemRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaleriaItemRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the CardView itself, while a non-null parent still
    // provides its layout params. The manual addView then attaches it when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.galeria_item_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaleriaItemRedisenoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order detalle_galeria, direccion_galeria, image_selected, nombre_galeria,
    // text_container. If both image_selected and text_container are missing, only image_selected
    // is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.detalle_galeria;
      TextView detalleGaleria = ViewBindings.findChildViewById(rootView, id);
      if (detalleGaleria == null) {
        break missingId;
      }

      id = R.id.direccion_galeria;
      TextView direccionGaleria = ViewBindings.findChildViewById(rootView, id);
      if (direccionGaleria == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.nombre_galeria;
      TextView nombreGaleria = ViewBindings.findChildViewById(rootView, id);
      if (nombreGaleria == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Casting to CardView matches the root type that getRoot declares. A root of another type
      // throws ClassCastException.
      return new GaleriaItemRedisenoBinding((CardView) rootView, detalleGaleria,
          direccionGaleria, imageSelected, nombreGaleria, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the galeria_item layout to typed fields for its two text views and one image, under a
 * LinearLayout root. inflate creates the view tree, optionally adds it to a parent and passes it
 * to bind. bind looks up each child by id, and a missing id ends the lookup with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class GaleriaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView direccionGaleria;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView nombreGaleria;

  /**
   * Called only from bind, once all three children have been found.
   */
  private GaleriaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView direccionGaleria,
      @NonNull ImageView imageSelected, @NonNull TextView nombreGaleria) {
    this.rootView = rootView;
    this.direccionGaleria = direccionGaleria;
    this.imageSelected = imageSelected;
    this.nombreGaleria = nombreGaleria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaleriaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaleriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens separately so that
    // the layout's root, not the parent, reaches bind. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.galeria_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaleriaItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the first absent child. For
    // example, it names image_selected when direccion_galeria was found but image_selected was
    // not.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new GaleriaItemBinding((LinearLayout) rootView, direccionGaleria, imageSelected,
          nombreGaleria);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

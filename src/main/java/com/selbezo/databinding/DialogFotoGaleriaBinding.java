/*
 * Holds the views of the dialog_foto_galeria layout: a LinearLayout root with two LinearLayout
 * children and two TextView children. inflate inflates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind fetches each child by id in a fixed order. It either returns a
 * holder with all four set or throws a NullPointerException naming the first id it could not find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogFotoGaleriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fotoDesdeGaleria;

  @NonNull
  public final LinearLayout nuevaFoto;

  @NonNull
  public final TextView tvFoto;

  @NonNull
  public final TextView tvGaleria;

  private DialogFotoGaleriaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fotoDesdeGaleria, @NonNull LinearLayout nuevaFoto,
      @NonNull TextView tvFoto, @NonNull TextView tvGaleria) {
    this.rootView = rootView;
    this.fotoDesdeGaleria = fotoDesdeGaleria;
    this.nuevaFoto = nuevaFoto;
    this.tvFoto = tvFoto;
    this.tvGaleria = tvGaleria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFotoGaleriaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFotoGaleriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters. The explicit addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_foto_galeria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFotoGaleriaBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.foto_desde_galeria;
      LinearLayout fotoDesdeGaleria = ViewBindings.findChildViewById(rootView, id);
      if (fotoDesdeGaleria == null) {
        break missingId;
      }

      id = R.id.nueva_foto;
      LinearLayout nuevaFoto = ViewBindings.findChildViewById(rootView, id);
      if (nuevaFoto == null) {
        break missingId;
      }

      id = R.id.tv_foto;
      TextView tvFoto = ViewBindings.findChildViewById(rootView, id);
      if (tvFoto == null) {
        break missingId;
      }

      id = R.id.tv_galeria;
      TextView tvGaleria = ViewBindings.findChildViewById(rootView, id);
      if (tvGaleria == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type, even after all children were found.
      return new DialogFotoGaleriaBinding((LinearLayout) rootView, fotoDesdeGaleria, nuevaFoto,
          tvFoto, tvGaleria);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

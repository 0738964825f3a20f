/*
 * Binds the six required views of the fragment_detalle_oferta_vendedor_fotos layout to final
 * fields, with a LinearLayout as the root. Either inflate overload builds the tree and passes its
 * root to bind. bind then looks up each view by id in a fixed sequence, and only a complete set
 * reaches the private constructor. The first absent id ends binding with a NullPointerException
 * that names it.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentDetalleOfertaVendedorFotosBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after all six lookups succeed, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerBotonera;

  @NonNull
  public final LinearLayout containerFotos;

  @NonNull
  public final TextView fotosArrastraParaOrdenar;

  @NonNull
  public final TextView fotosTantoDeTanto;

  @NonNull
  public final Button modificarOferta;

  @NonNull
  public final Button pausarOferta;

  /**
   * The parameter order must match the call in bind: containerBotonera and containerFotos are both
   * LinearLayout, and the two Button parameters also share a type, so a swap would still compile.
   */
  private FragmentDetalleOfertaVendedorFotosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBotonera, @NonNull LinearLayout containerFotos,
      @NonNull TextView fotosArrastraParaOrdenar, @NonNull TextView fotosTantoDeTanto,
      @NonNull Button modificarOferta, @NonNull Button pausarOferta) {
    this.rootView = rootView;
    this.containerBotonera = containerBotonera;
    this.containerFotos = containerFotos;
    this.fotosArrastraParaOrdenar = fotosArrastraParaOrdenar;
    this.fotosTantoDeTanto = fotosTantoDeTanto;
    this.modificarOferta = modificarOferta;
    this.pausarOferta = pausarOferta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleOfertaVendedorFotosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleOfertaVendedorFotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own top view even when parent is given; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_detalle_oferta_vendedor_fotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleOfertaVendedorFotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // On a failed check, break leaves the block with id set to that lookup, for example
    // R.id.fotos_tanto_de_tanto when the first three views exist and that one does not.
    missingId: {
      id = R.id.containerBotonera;
      LinearLayout containerBotonera = ViewBindings.findChildViewById(rootView, id);
      if (containerBotonera == null) {
        break missingId;
      }

      id = R.id.containerFotos;
      LinearLayout containerFotos = ViewBindings.findChildViewById(rootView, id);
      if (containerFotos == null) {
        break missingId;
      }

      id = R.id.fotos_arrastra_para_ordenar;
      TextView fotosArrastraParaOrdenar = ViewBindings.findChildViewById(rootView, id);
      if (fotosArrastraParaOrdenar == null) {
        break missingId;
      }

      id = R.id.fotos_tanto_de_tanto;
      TextView fotosTantoDeTanto = ViewBindings.findChildViewById(rootView, id);
      if (fotosTantoDeTanto == null) {
        break missingId;
      }

      id = R.id.modificar_oferta;
      Button modificarOferta = ViewBindings.findChildViewById(rootView, id);
      if (modificarOferta == null) {
        break missingId;
      }

      id = R.id.pausar_oferta;
      Button pausarOferta = ViewBindings.findChildViewById(rootView, id);
      if (pausarOferta == null) {
        break missingId;
      }

      return new FragmentDetalleOfertaVendedorFotosBinding((LinearLayout) rootView,
          containerBotonera, containerFotos, fotosArrastraParaOrdenar, fotosTantoDeTanto,
          modificarOferta, pausarOferta);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_listado_vendedor_ofertas_rediseno layout: a
 * ConstraintLayout root with a RecyclerView and a TextView. The inflate overloads end in bind,
 * which looks up both views by id and throws on the first one missing, so a returned instance
 * always has both fields set.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Both public fields and the root are final and set once by the private constructor, which only
 * bind calls.
 */
public final class FragmentListadoVendedorOfertasRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listaOfertas;

  @NonNull
  public final TextView listaOfertasVendedorSinResultados;

  /**
   * Private, so callers can get an instance only through bind or inflate.
   */
  private FragmentListadoVendedorOfertasRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listaOfertas,
      @NonNull TextView listaOfertasVendedorSinResultados) {
    this.rootView = rootView;
    this.listaOfertas = listaOfertas;
    this.listaOfertasVendedorSinResultados = listaOfertasVendedorSinResultados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListadoVendedorOfertasRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListadoVendedorOfertasRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only supplies the type of
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_listado_vendedor_ofertas_rediseno, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout from this layout; the cast at the end throws
   * ClassCastException for any other root class.
   */
  @NonNull
  public static FragmentListadoVendedorOfertasRedisenoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still naming that view.
    missingId: {
      id = R.id.lista_ofertas;
      RecyclerView listaOfertas = ViewBindings.findChildViewById(rootView, id);
      if (listaOfertas == null) {
        break missingId;
      }

      id = R.id.lista_ofertas_vendedor_sin_resultados;
      TextView listaOfertasVendedorSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (listaOfertasVendedorSinResultados == null) {
        break missingId;
      }

      return new FragmentListadoVendedorOfertasRedisenoBinding((ConstraintLayout) rootView,
          listaOfertas, listaOfertasVendedorSinResultados);
    }
    // With only two lookups, the message names lista_ofertas if the list is absent, otherwise
    // lista_ofertas_vendedor_sin_resultados.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

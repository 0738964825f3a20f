/*
 * Binds R.layout.fragment_listado_vendedor_ofertas to a RecyclerView and two TextViews under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up lista_ofertas, lista_ofertas_vendedor_sin_resultados and tv_limite_alcanzado in that
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentListadoVendedorOfertasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listaOfertas;

  @NonNull
  public final TextView listaOfertasVendedorSinResultados;

  @NonNull
  public final TextView tvLimiteAlcanzado;

  private FragmentListadoVendedorOfertasBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listaOfertas,
      @NonNull TextView listaOfertasVendedorSinResultados, @NonNull TextView tvLimiteAlcanzado) {
    this.rootView = rootView;
    this.listaOfertas = listaOfertas;
    this.listaOfertasVendedorSinResultados = listaOfertasVendedorSinResultados;
    this.tvLimiteAlcanzado = tvLimiteAlcanzado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListadoVendedorOfertasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListadoVendedorOfertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_listado_vendedor_ofertas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListadoVendedorOfertasBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the failing lookup's id after a break; for example, a layout lacking only
    // tv_limite_alcanzado passes the first two lookups and then throws naming tv_limite_alcanzado.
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

      id = R.id.tv_limite_alcanzado;
      TextView tvLimiteAlcanzado = ViewBindings.findChildViewById(rootView, id);
      if (tvLimiteAlcanzado == null) {
        break missingId;
      }

      // The cast of the root is unchecked; a root of another type throws ClassCastException here.
      return new FragmentListadoVendedorOfertasBinding((ConstraintLayout) rootView, listaOfertas,
          listaOfertasVendedorSinResultados, tvLimiteAlcanzado);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

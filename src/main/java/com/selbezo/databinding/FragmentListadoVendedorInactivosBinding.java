/*
 * Holds typed references to the views of the fragment_listado_vendedor_inactivos layout: a
 * LinearLayout root with a ListView and two TextViews. The inflate overloads funnel into bind,
 * which checks the three ids in order and throws on the first one missing, so a returned instance
 * always has every field set.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Fields are final and assigned only in the private constructor, which bind alone calls.
 */
public final class FragmentListadoVendedorInactivosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listaOfertasInactivas;

  @NonNull
  public final TextView listaOfertasVendedorSinResultados;

  @NonNull
  public final TextView tvLimiteAlcanzado;

  /**
   * Private, so the null checks in bind stand between callers and every instance.
   */
  private FragmentListadoVendedorInactivosBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listaOfertasInactivas,
      @NonNull TextView listaOfertasVendedorSinResultados,
      @NonNull TextView tvLimiteAlcanzado) {
    this.rootView = rootView;
    this.listaOfertasInactivas = listaOfertasInactivas;
    this.listaOfertasVendedorSinResultados = listaOfertasVendedorSinResultados;
    this.tvLimiteAlcanzado = tvLimiteAlcanzado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListadoVendedorInactivosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unapplied; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListadoVendedorInactivosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only decides which LayoutParams the root gets.
    View root = inflater.inflate(R.layout.fragment_listado_vendedor_inactivos, parent, false);
    // A null parent here with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two TextView ids are the same R.id constants used in the active-offers binding, but each
   * bind searches only under the rootView it is given.
   */
  @NonNull
  public static FragmentListadoVendedorInactivosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the exception below, leaving id on the view that
    // failed.
    missingId: {
      id = R.id.lista_ofertas_inactivas;
      ListView listaOfertasInactivas = ViewBindings.findChildViewById(rootView, id);
      if (listaOfertasInactivas == null) {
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // lookups succeeded.
      return new FragmentListadoVendedorInactivosBinding((LinearLayout) rootView,
          listaOfertasInactivas, listaOfertasVendedorSinResultados, tvLimiteAlcanzado);
    }
    // Only the first missing id is named; for example, if lista_ofertas_inactivas is absent, the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three named views of the fragment_listado_vendedor_vencidas layout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by id in a fixed order and builds the binding only when all three are found. The first missing
 * one ends the lookup with a NullPointerException naming that id. The layout's top view must be a
 * LinearLayout, since bind casts it to one.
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

@SuppressWarnings("unchecked")
public final class FragmentListadoVendedorVencidasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listaOfertasVencidas;

  @NonNull
  public final TextView listaOfertasVendedorSinResultados;

  @NonNull
  public final TextView tvLimiteAlcanzado;

  private FragmentListadoVendedorVencidasBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listaOfertasVencidas,
      @NonNull TextView listaOfertasVendedorSinResultados, @NonNull TextView tvLimiteAlcanzado) {
    this.rootView = rootView;
    this.listaOfertasVencidas = listaOfertasVencidas;
    this.listaOfertasVendedorSinResultados = listaOfertasVendedorSinResultados;
    this.tvLimiteAlcanzado = tvLimiteAlcanzado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListadoVendedorVencidasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListadoVendedorVencidasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_listado_vendedor_vencidas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListadoVendedorVencidasBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so a break leaves the failing id for the
    // message below. The return inside the block means the code after it runs only on failure.
    missingId: {
      id = R.id.lista_ofertas_vencidas;
      ListView listaOfertasVencidas = ViewBindings.findChildViewById(rootView, id);
      if (listaOfertasVencidas == null) {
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

      return new FragmentListadoVendedorVencidasBinding((LinearLayout) rootView,
          listaOfertasVencidas, listaOfertasVendedorSinResultados, tvLimiteAlcanzado);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

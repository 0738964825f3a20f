/*
 * Holds typed references to the views of the fragment_listado_vendedor_activas layout: a
 * LinearLayout root with a ListView and two TextViews. Both inflate overloads end in bind, which
 * resolves the three views in order and throws, naming the first absent id, rather than return a
 * partial binding.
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
 * Every field is final and set once through the private constructor, which only bind reaches.
 */
public final class FragmentListadoVendedorActivasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listaOfertasActivas;

  @NonNull
  public final TextView listaOfertasVendedorSinResultados;

  @NonNull
  public final TextView tvLimiteAlcanzado;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FragmentListadoVendedorActivasBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listaOfertasActivas,
      @NonNull TextView listaOfertasVendedorSinResultados,
      @NonNull TextView tvLimiteAlcanzado) {
    this.rootView = rootView;
    this.listaOfertasActivas = listaOfertasActivas;
    this.listaOfertasVendedorSinResultados = listaOfertasVendedorSinResultados;
    this.tvLimiteAlcanzado = tvLimiteAlcanzado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListadoVendedorActivasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListadoVendedorActivasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only supplies the type of LayoutParams the root
    // receives.
    View root = inflater.inflate(R.layout.fragment_listado_vendedor_activas, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout; another root class makes the cast
   * at the end throw ClassCastException.
   */
  @NonNull
  public static FragmentListadoVendedorActivasBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads to the exception below, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.lista_ofertas_activas;
      ListView listaOfertasActivas = ViewBindings.findChildViewById(rootView, id);
      if (listaOfertasActivas == null) {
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

      return new FragmentListadoVendedorActivasBinding((LinearLayout) rootView, listaOfertasActivas,
          listaOfertasVendedorSinResultados, tvLimiteAlcanzado);
    }
    // For example, if tv_limite_alcanzado is absent, id holds R.id.tv_limite_alcanzado and the
    // message ends with a name such as com.selbezo:id/tv_limite_alcanzado.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the twelve named views of the fragment_oferta_detalle layout, whose
 * root is a RelativeLayout. They include LinearLayout containers, a ScrollView, a
 * HorizontalScrollView, TextViews and two buttons. Callers get an instance only through inflate or
 * bind. inflate creates the tree and defers to bind, which resolves every id in turn. bind then
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find. The fields are final, so each view is fixed for the binding's lifetime.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

@SuppressWarnings("unchecked")
public final class FragmentOfertaDetalleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton, while verTienda is a plain Button. The view in the layout must match
   * the declared type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final LinearLayout containerDenuncia;

  @NonNull
  public final LinearLayout containerOfertaPrincipal;

  @NonNull
  public final LinearLayout containerOfertas;

  @NonNull
  public final LinearLayout containerProductosSimilares;

  @NonNull
  public final ScrollView containerScrollItemOferta;

  @NonNull
  public final TextView labelMasOfertas;

  @NonNull
  public final TextView labelProductosSimilares;

  @NonNull
  public final TextView reportarProblema;

  @NonNull
  public final HorizontalScrollView scrollProductosSimilares;

  @NonNull
  public final LinearLayout separador;

  @NonNull
  public final Button verTienda;

  /**
   * Private, so only bind can create an instance, and only after checking every view. The
   * arguments arrive in the same order bind looks them up.
   */
  private FragmentOfertaDetalleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull LinearLayout containerDenuncia,
      @NonNull LinearLayout containerOfertaPrincipal, @NonNull LinearLayout containerOfertas,
      @NonNull LinearLayout containerProductosSimilares,
      @NonNull ScrollView containerScrollItemOferta, @NonNull TextView labelMasOfertas,
      @NonNull TextView labelProductosSimilares, @NonNull TextView reportarProblema,
      @NonNull HorizontalScrollView scrollProductosSimilares, @NonNull LinearLayout separador,
      @NonNull Button verTienda) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.containerDenuncia = containerDenuncia;
    this.containerOfertaPrincipal = containerOfertaPrincipal;
    this.containerOfertas = containerOfertas;
    this.containerProductosSimilares = containerProductosSimilares;
    this.containerScrollItemOferta = containerScrollItemOferta;
    this.labelMasOfertas = labelMasOfertas;
    this.labelProductosSimilares = labelProductosSimilares;
    this.reportarProblema = reportarProblema;
    this.scrollProductosSimilares = scrollProductosSimilares;
    this.separador = separador;
    this.verTienda = verTienda;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfertaDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfertaDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request. parent supplies
    // layout params either way and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_oferta_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfertaDetalleBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve lookups sets id first, so a break leaves id naming the view that was
    // absent. Success returns from inside the block and skips the exception.
    missingId: {
      // The order matters only for the message. If btn_share and verTienda were both absent, the
      // exception would name btn_share, since the search stops at the first miss.
      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.container_denuncia;
      LinearLayout containerDenuncia = ViewBindings.findChildViewById(rootView, id);
      if (containerDenuncia == null) {
        break missingId;
      }

      id = R.id.container_oferta_principal;
      LinearLayout containerOfertaPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (containerOfertaPrincipal == null) {
        break missingId;
      }

      id = R.id.container_ofertas;
      LinearLayout containerOfertas = ViewBindings.findChildViewById(rootView, id);
      if (containerOfertas == null) {
        break missingId;
      }

      id = R.id.container_productosSimilares;
      LinearLayout containerProductosSimilares = ViewBindings.findChildViewById(rootView, id);
      if (containerProductosSimilares == null) {
        break missingId;
      }

      id = R.id.container_scroll_item_oferta;
      ScrollView containerScrollItemOferta = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollItemOferta == null) {
        break missingId;
      }

      id = R.id.label_mas_ofertas;
      TextView labelMasOfertas = ViewBindings.findChildViewById(rootView, id);
      if (labelMasOfertas == null) {
        break missingId;
      }

      id = R.id.label_productos_similares;
      TextView labelProductosSimilares = ViewBindings.findChildViewById(rootView, id);
      if (labelProductosSimilares == null) {
        break missingId;
      }

      id = R.id.reportar_problema;
      TextView reportarProblema = ViewBindings.findChildViewById(rootView, id);
      if (reportarProblema == null) {
        break missingId;
      }

      id = R.id.scroll_productosSimilares;
      HorizontalScrollView scrollProductosSimilares = ViewBindings.findChildViewById(rootView, id);
      if (scrollProductosSimilares == null) {
        break missingId;
      }

      id = R.id.separador;
      LinearLayout separador = ViewBindings.findChildViewById(rootView, id);
      if (separador == null) {
        break missingId;
      }

      id = R.id.verTienda;
      Button verTienda = ViewBindings.findChildViewById(rootView, id);
      if (verTienda == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. A different root type
      // throws ClassCastException after all children were found.
      return new FragmentOfertaDetalleBinding((RelativeLayout) rootView, btnShare,
          containerDenuncia, containerOfertaPrincipal, containerOfertas, containerProductosSimilares,
          containerScrollItemOferta, labelMasOfertas, labelProductosSimilares, reportarProblema,
          scrollProductosSimilares, separador, verTienda);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

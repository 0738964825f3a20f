/*
 * Holds typed, non-null references to the views of R.layout.fragment_home_vendedor_inicio, so
 * callers need no view lookups of their own. Callers get an instance from an inflate overload,
 * which builds the view tree and hands its root to bind, or they call bind directly on a tree
 * inflated elsewhere. bind looks up each required child id under the root in a fixed order and
 * builds the object only when all of them are found. The first absent id ends the lookup with a
 * NullPointerException that names it. The instance keeps no other state: the root is reached
 * through getRoot and each child through a public final field.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so instances only come from bind.
 */
public final class FragmentHomeVendedorInicioBinding implements ViewBinding {
  /**
   * The root is the same object passed to bind, cast to ConstraintLayout, so bind throws
   * ClassCastException if the layout's root is another type; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and bind passes only views it
   * found, so none is null on a built instance; this one comes from R.id.bannerInicio.
   */
  @NonNull
  public final ImageView bannerInicio;

  @NonNull
  public final TextView btnBuyStories;

  @NonNull
  public final TextView btnStoriesErrorRetry;

  @NonNull
  public final TextView cantidadCantOfertasNecesitasMas;

  @NonNull
  public final TextView cantidadCantOfertasSegundoRenglon;

  /**
   * Field names do not always follow the id spelling: cardPedidos comes from R.id.card_pedidos
   * while cardPublicaciones comes from R.id.cardPublicaciones, so search for the id in bind when
   * tracing a field to the layout.
   */
  @NonNull
  public final CardView cardPedidos;

  @NonNull
  public final CardView cardPublicaciones;

  @NonNull
  public final CardView cardSeguidores;

  @NonNull
  public final CardView cardStories;

  @NonNull
  public final LinearLayout containerBotonera;

  @NonNull
  public final ConstraintLayout containerCantidad;

  @NonNull
  public final RelativeLayout containerContenidoHomeVendedorInicio;

  @NonNull
  public final RelativeLayout containerLabel;

  @NonNull
  public final RelativeLayout containerNoticias;

  /**
   * findChildViewById casts to the declared local type without checking, so a view of another
   * class under R.id.container_noticias_carousel fails with ClassCastException at its assignment
   * in bind, not with the missing-id message.
   */
  @NonNull
  public final DiscreteScrollView containerNoticiasCarousel;

  @NonNull
  public final ConstraintLayout containerPedidos;

  @NonNull
  public final ConstraintLayout containerStoriesError;

  @NonNull
  public final LinearLayout contentButton1;

  @NonNull
  public final ImageView imgLocalesSeguidos;

  @NonNull
  public final ImageView imgPedidos;

  @NonNull
  public final ImageView imgPublicaciones;

  @NonNull
  public final ImageView imgStories;

  @NonNull
  public final LinearLayout llBtnListaOfertas;

  /**
   * This field is a ConstraintLayout while llBtnListaOfertas is a LinearLayout; the type here must
   * match what the layout declares for R.id.ll_btn_nueva_oferta.
   */
  @NonNull
  public final ConstraintLayout llBtnNuevaOferta;

  @NonNull
  public final TextView metricaPedidos;

  @NonNull
  public final TextView metricaPublicacionesTexto;

  @NonNull
  public final TextView metricaSeguidores;

  @NonNull
  public final TextView metricaStoriesError;

  @NonNull
  public final TextView metricaStoriesSubtitle;

  @NonNull
  public final ProgressBar pbMetrica;

  @NonNull
  public final ProgressBar pbPedidos;

  @NonNull
  public final ProgressBar pbSeguidores;

  @NonNull
  public final ProgressBar pbStories;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvBtnListaOfertas;

  @NonNull
  public final TextView tvBtnNuevaOferta;

  /**
   * Uses R.id.tv_limite_alcanzado, the same id that FragmentListadoVendedorOfertasBinding binds;
   * each binding searches only under its own root, so the two lookups do not reach each other's
   * view.
   */
  @NonNull
  public final TextView tvLimiteAlcanzado;

  @NonNull
  public final TextView verPedidos;

  /**
   * This is the last lookup in bind, so a layout missing this id is reported only after every
   * earlier id was found.
   */
  @NonNull
  public final PageIndicatorView viewPagerIndicatorNoticias;

  /**
   * Only bind calls this, after every lookup succeeded; the argument list at the end of bind must
   * keep this parameter order, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private FragmentHomeVendedorInicioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerInicio, @NonNull TextView btnBuyStories,
      @NonNull TextView btnStoriesErrorRetry, @NonNull TextView cantidadCantOfertasNecesitasMas,
      @NonNull TextView cantidadCantOfertasSegundoRenglon, @NonNull CardView cardPedidos,
      @NonNull CardView cardPublicaciones, @NonNull CardView cardSeguidores,
      @NonNull CardView cardStories, @NonNull LinearLayout containerBotonera,
      @NonNull ConstraintLayout containerCantidad,
      @NonNull RelativeLayout containerContenidoHomeVendedorInicio,
      @NonNull RelativeLayout containerLabel, @NonNull RelativeLayout containerNoticias,
      @NonNull DiscreteScrollView containerNoticiasCarousel,
      @NonNull ConstraintLayout containerPedidos,
      @NonNull ConstraintLayout containerStoriesError, @NonNull LinearLayout contentButton1,
      @NonNull ImageView imgLocalesSeguidos, @NonNull ImageView imgPedidos,
      @NonNull ImageView imgPublicaciones, @NonNull ImageView imgStories,
      @NonNull LinearLayout llBtnListaOfertas, @NonNull ConstraintLayout llBtnNuevaOferta,
      @NonNull TextView metricaPedidos, @NonNull TextView metricaPublicacionesTexto,
      @NonNull TextView metricaSeguidores, @NonNull TextView metricaStoriesError,
      @NonNull TextView metricaStoriesSubtitle, @NonNull ProgressBar pbMetrica,
      @NonNull ProgressBar pbPedidos, @NonNull ProgressBar pbSeguidores,
      @NonNull ProgressBar pbStories, @NonNull NestedScrollView scroll,
      @NonNull TextView tvBtnListaOfertas, @NonNull TextView tvBtnNuevaOferta,
      @NonNull TextView tvLimiteAlcanzado, @NonNull TextView verPedidos,
      @NonNull PageIndicatorView viewPagerIndicatorNoticias) {
    this.rootView = rootView;
    this.bannerInicio = bannerInicio;
    this.btnBuyStories = btnBuyStories;
    this.btnStoriesErrorRetry = btnStoriesErrorRetry;
    this.cantidadCantOfertasNecesitasMas = cantidadCantOfertasNecesitasMas;
    this.cantidadCantOfertasSegundoRenglon = cantidadCantOfertasSegundoRenglon;
    this.cardPedidos = cardPedidos;
    this.cardPublicaciones = cardPublicaciones;
    this.cardSeguidores = cardSeguidores;
    this.cardStories = cardStories;
    this.containerBotonera = containerBotonera;
    this.containerCantidad = containerCantidad;
    this.containerContenidoHomeVendedorInicio = containerContenidoHomeVendedorInicio;
    this.containerLabel = containerLabel;
    this.containerNoticias = containerNoticias;
    this.containerNoticiasCarousel = containerNoticiasCarousel;
    this.containerPedidos = containerPedidos;
    this.containerStoriesError = containerStoriesError;
    this.contentButton1 = contentButton1;
    this.imgLocalesSeguidos = imgLocalesSeguidos;
    this.imgPedidos = imgPedidos;
    this.imgPublicaciones = imgPublicaciones;
    this.imgStories = imgStories;
    this.llBtnListaOfertas = llBtnListaOfertas;
    this.llBtnNuevaOferta = llBtnNuevaOferta;
    this.metricaPedidos = metricaPedidos;
    this.metricaPublicacionesTexto = metricaPublicacionesTexto;
    this.metricaSeguidores = metricaSeguidores;
    this.metricaStoriesError = metricaStoriesError;
    this.metricaStoriesSubtitle = metricaStoriesSubtitle;
    this.pbMetrica = pbMetrica;
    this.pbPedidos = pbPedidos;
    this.pbSeguidores = pbSeguidores;
    this.pbStories = pbStories;
    this.scroll = scroll;
    this.tvBtnListaOfertas = tvBtnListaOfertas;
    this.tvBtnNuevaOferta = tvBtnNuevaOferta;
    this.tvLimiteAlcanzado = tvLimiteAlcanzado;
    this.verPedidos = verPedidos;
    this.viewPagerIndicatorNoticias = viewPagerIndicatorNoticias;
  }

  /**
   * Returns the root handed to bind, which is the view that inflate added to the parent when
   * attaching was requested.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays unattached until the caller adds it.
   */
  @NonNull
  public static FragmentHomeVendedorInicioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's layout params; attaching
   * happens here through addView, not inside the inflater.
   */
  @NonNull
  public static FragmentHomeVendedorInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the layout root itself
    // rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home_vendedor_inicio, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing id throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, as long as its root is a ConstraintLayout holding
   * all the required ids; it neither inflates nor attaches.
   */
  @NonNull
  public static FragmentHomeVendedorInicioBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the message built below.
    int id;
    // Each step sets id before its lookup and breaks out on null; the constructor call at the
    // block's end runs only if no break happened. For example, if bannerInicio and btn_buy_stories
    // are found but btn_stories_error_retry is absent, control leaves with id equal to
    // R.id.btn_stories_error_retry, and the exception names that resource.
    missingId: {
      id = R.id.bannerInicio;
      // findChildViewById searches below rootView, not rootView itself, at any depth, and returns
      // null when no view matches or when rootView is not a ViewGroup.
      ImageView bannerInicio = ViewBindings.findChildViewById(rootView, id);
      if (bannerInicio == null) {
        break missingId;
      }

      id = R.id.btn_buy_stories;
      TextView btnBuyStories = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyStories == null) {
        break missingId;
      }

      id = R.id.btn_stories_error_retry;
      TextView btnStoriesErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnStoriesErrorRetry == null) {
        break missingId;
      }

      id = R.id.cantidad_cant_ofertas_necesitas_mas;
      TextView cantidadCantOfertasNecesitasMas = ViewBindings.findChildViewById(rootView, id);
      if (cantidadCantOfertasNecesitasMas == null) {
        break missingId;
      }

      id = R.id.cantidad_cant_ofertas_segundo_renglon;
      TextView cantidadCantOfertasSegundoRenglon = ViewBindings.findChildViewById(rootView, id);
      if (cantidadCantOfertasSegundoRenglon == null) {
        break missingId;
      }

      id = R.id.card_pedidos;
      CardView cardPedidos = ViewBindings.findChildViewById(rootView, id);
      if (cardPedidos == null) {
        break missingId;
      }

      id = R.id.cardPublicaciones;
      CardView cardPublicaciones = ViewBindings.findChildViewById(rootView, id);
      if (cardPublicaciones == null) {
        break missingId;
      }

      id = R.id.cardSeguidores;
      CardView cardSeguidores = ViewBindings.findChildViewById(rootView, id);
      if (cardSeguidores == null) {
        break missingId;
      }

      id = R.id.cardStories;
      CardView cardStories = ViewBindings.findChildViewById(rootView, id);
      if (cardStories == null) {
        break missingId;
      }

      id = R.id.containerBotonera;
      LinearLayout containerBotonera = ViewBindings.findChildViewById(rootView, id);
      if (containerBotonera == null) {
        break missingId;
      }

      id = R.id.container_cantidad;
      ConstraintLayout containerCantidad = ViewBindings.findChildViewById(rootView, id);
      if (containerCantidad == null) {
        break missingId;
      }

      id = R.id.container_contenido_home_vendedor_inicio;
      RelativeLayout containerContenidoHomeVendedorInicio = ViewBindings.findChildViewById(rootView, id);
      if (containerContenidoHomeVendedorInicio == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      RelativeLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.containerNoticias;
      RelativeLayout containerNoticias = ViewBindings.findChildViewById(rootView, id);
      if (containerNoticias == null) {
        break missingId;
      }

      id = R.id.container_noticias_carousel;
      DiscreteScrollView containerNoticiasCarousel = ViewBindings.findChildViewById(rootView, id);
      if (containerNoticiasCarousel == null) {
        break missingId;
      }

      id = R.id.container_pedidos;
      ConstraintLayout containerPedidos = ViewBindings.findChildViewById(rootView, id);
      if (containerPedidos == null) {
        break missingId;
      }

      id = R.id.container_stories_error;
      ConstraintLayout containerStoriesError = ViewBindings.findChildViewById(rootView, id);
      if (containerStoriesError == null) {
        break missingId;
      }

      id = R.id.content_button_1;
      LinearLayout contentButton1 = ViewBindings.findChildViewById(rootView, id);
      if (contentButton1 == null) {
        break missingId;
      }

      id = R.id.imgLocalesSeguidos;
      ImageView imgLocalesSeguidos = ViewBindings.findChildViewById(rootView, id);
      if (imgLocalesSeguidos == null) {
        break missingId;
      }

      id = R.id.img_pedidos;
      ImageView imgPedidos = ViewBindings.findChildViewById(rootView, id);
      if (imgPedidos == null) {
        break missingId;
      }

      id = R.id.imgPublicaciones;
      ImageView imgPublicaciones = ViewBindings.findChildViewById(rootView, id);
      if (imgPublicaciones == null) {
        break missingId;
      }

      id = R.id.imgStories;
      ImageView imgStories = ViewBindings.findChildViewById(rootView, id);
      if (imgStories == null) {
        break missingId;
      }

      id = R.id.ll_btn_lista_ofertas;
      LinearLayout llBtnListaOfertas = ViewBindings.findChildViewById(rootView, id);
      if (llBtnListaOfertas == null) {
        break missingId;
      }

      id = R.id.ll_btn_nueva_oferta;
      ConstraintLayout llBtnNuevaOferta = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNuevaOferta == null) {
        break missingId;
      }

      id = R.id.metrica_pedidos;
      TextView metricaPedidos = ViewBindings.findChildViewById(rootView, id);
      if (metricaPedidos == null) {
        break missingId;
      }

      id = R.id.metrica_publicaciones_texto;
      TextView metricaPublicacionesTexto = ViewBindings.findChildViewById(rootView, id);
      if (metricaPublicacionesTexto == null) {
        break missingId;
      }

      id = R.id.metrica_seguidores;
      TextView metricaSeguidores = ViewBindings.findChildViewById(rootView, id);
      if (metricaSeguidores == null) {
        break missingId;
      }

      id = R.id.metrica_stories_error;
      TextView metricaStoriesError = ViewBindings.findChildViewById(rootView, id);
      if (metricaStoriesError == null) {
        break missingId;
      }

      id = R.id.metrica_stories_subtitle;
      TextView metricaStoriesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (metricaStoriesSubtitle == null) {
        break missingId;
      }

      id = R.id.pb_metrica;
      ProgressBar pbMetrica = ViewBindings.findChildViewById(rootView, id);
      if (pbMetrica == null) {
        break missingId;
      }

      id = R.id.pb_pedidos;
      ProgressBar pbPedidos = ViewBindings.findChildViewById(rootView, id);
      if (pbPedidos == null) {
        break missingId;
      }

      id = R.id.pb_seguidores;
      ProgressBar pbSeguidores = ViewBindings.findChildViewById(rootView, id);
      if (pbSeguidores == null) {
        break missingId;
      }

      id = R.id.pb_stories;
      ProgressBar pbStories = ViewBindings.findChildViewById(rootView, id);
      if (pbStories == null) {
        break missingId;
      }

      id = R.id.scroll;
      // scroll is looked up like the other views; it only has to be somewhere under the root, not
      // a direct child.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_btn_lista_ofertas;
      TextView tvBtnListaOfertas = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnListaOfertas == null) {
        break missingId;
      }

      id = R.id.tv_btn_nueva_oferta;
      TextView tvBtnNuevaOferta = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNuevaOferta == null) {
        break missingId;
      }

      id = R.id.tv_limite_alcanzado;
      TextView tvLimiteAlcanzado = ViewBindings.findChildViewById(rootView, id);
      if (tvLimiteAlcanzado == null) {
        break missingId;
      }

      id = R.id.ver_pedidos;
      TextView verPedidos = ViewBindings.findChildViewById(rootView, id);
      if (verPedidos == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_noticias;
      PageIndicatorView viewPagerIndicatorNoticias = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicatorNoticias == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast of rootView is unchecked and
      // throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new FragmentHomeVendedorInicioBinding((ConstraintLayout) rootView, bannerInicio,
          btnBuyStories, btnStoriesErrorRetry, cantidadCantOfertasNecesitasMas,
          cantidadCantOfertasSegundoRenglon, cardPedidos, cardPublicaciones, cardSeguidores,
          cardStories, containerBotonera, containerCantidad, containerContenidoHomeVendedorInicio,
          containerLabel, containerNoticias, containerNoticiasCarousel, containerPedidos,
          containerStoriesError, contentButton1, imgLocalesSeguidos, imgPedidos, imgPublicaciones,
          imgStories, llBtnListaOfertas, llBtnNuevaOferta, metricaPedidos,
          metricaPublicacionesTexto, metricaSeguidores, metricaStoriesError, metricaStoriesSubtitle,
          pbMetrica, pbPedidos, pbSeguidores, pbStories, scroll, tvBtnListaOfertas,
          tvBtnNuevaOferta, tvLimiteAlcanzado, verPedidos, viewPagerIndicatorNoticias);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are absent; NullPointerException is
    // unchecked, so callers of bind and inflate need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_home_vendedor_inicio_rediseno layout, whose
 * ConstraintLayout root holds a news carousel with a page indicator, a metrics row, two offer
 * buttons and a set of skeleton placeholder views. Both inflate overloads end in bind, which
 * resolves every view by id in a fixed order and throws on the first one it cannot find. A
 * returned instance therefore has every public field set, and the caller can switch between the
 * skeleton views and the data views without null checks.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Every field is final and set once in the private constructor, which only bind calls.
 */
public final class FragmentHomeVendedorInicioRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNoticias;

  /**
   * The carousel and the indicator below are library view types; bind fills them only when the
   * layout's view at that id has the matching class.
   */
  @NonNull
  public final DiscreteScrollView containerNoticiasCarousel;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayout layoutMetricas;

  @NonNull
  public final AppCompatButton llBtnListaOfertas;

  @NonNull
  public final AppCompatButton llBtnNuevaOferta;

  /**
   * The skeleton fields are plain Views, so they expose only View methods, for example for
   * toggling visibility, without a cast.
   */
  @NonNull
  public final View skeletonBtn1;

  @NonNull
  public final View skeletonBtn2;

  @NonNull
  public final ConstraintLayout skeletonLoading;

  @NonNull
  public final View skeletonMetric1;

  @NonNull
  public final View skeletonMetric2;

  @NonNull
  public final View skeletonMetric3;

  @NonNull
  public final PageIndicatorView viewPagerIndicatorNoticias;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentHomeVendedorInicioRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNoticias,
      @NonNull DiscreteScrollView containerNoticiasCarousel,
      @NonNull ConstraintLayout layoutData, @NonNull LinearLayout layoutMetricas,
      @NonNull AppCompatButton llBtnListaOfertas, @NonNull AppCompatButton llBtnNuevaOferta,
      @NonNull View skeletonBtn1, @NonNull View skeletonBtn2,
      @NonNull ConstraintLayout skeletonLoading, @NonNull View skeletonMetric1,
      @NonNull View skeletonMetric2, @NonNull View skeletonMetric3,
      @NonNull PageIndicatorView viewPagerIndicatorNoticias) {
    this.rootView = rootView;
    this.containerNoticias = containerNoticias;
    this.containerNoticiasCarousel = containerNoticiasCarousel;
    this.layoutData = layoutData;
    this.layoutMetricas = layoutMetricas;
    this.llBtnListaOfertas = llBtnListaOfertas;
    this.llBtnNuevaOferta = llBtnNuevaOferta;
    this.skeletonBtn1 = skeletonBtn1;
    this.skeletonBtn2 = skeletonBtn2;
    this.skeletonLoading = skeletonLoading;
    this.skeletonMetric1 = skeletonMetric1;
    this.skeletonMetric2 = skeletonMetric2;
    this.skeletonMetric3 = skeletonMetric3;
    this.viewPagerIndicatorNoticias = viewPagerIndicatorNoticias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVendedorInicioRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not resolved and nothing is attached; the
    // caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVendedorInicioRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only so the root gets LayoutParams matching
    // that container.
    View root = inflater.inflate(R.layout.fragment_home_vendedor_inicio_rediseno, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point, so a failure in bind leaves it inside parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout; rootView must be a ConstraintLayout, or the final
   * cast throws ClassCastException after all thirteen lookups succeed.
   */
  @NonNull
  public static FragmentHomeVendedorInicioRedisenoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the absent view; falling through to
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.containerNoticias;
      // The assignment's type drives the unchecked cast, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout containerNoticias = ViewBindings.findChildViewById(rootView, id);
      if (containerNoticias == null) {
        break missingId;
      }

      id = R.id.container_noticias_carousel;
      DiscreteScrollView containerNoticiasCarousel = ViewBindings.findChildViewById(rootView, id);
      if (containerNoticiasCarousel == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_metricas;
      LinearLayout layoutMetricas = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetricas == null) {
        break missingId;
      }

      id = R.id.ll_btn_lista_ofertas;
      AppCompatButton llBtnListaOfertas = ViewBindings.findChildViewById(rootView, id);
      if (llBtnListaOfertas == null) {
        break missingId;
      }

      id = R.id.ll_btn_nueva_oferta;
      AppCompatButton llBtnNuevaOferta = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNuevaOferta == null) {
        break missingId;
      }

      id = R.id.skeleton_btn_1;
      View skeletonBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBtn1 == null) {
        break missingId;
      }

      id = R.id.skeleton_btn_2;
      View skeletonBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBtn2 == null) {
        break missingId;
      }

      id = R.id.skeleton_loading;
      ConstraintLayout skeletonLoading = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoading == null) {
        break missingId;
      }

      id = R.id.skeleton_metric_1;
      View skeletonMetric1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonMetric1 == null) {
        break missingId;
      }

      id = R.id.skeleton_metric_2;
      View skeletonMetric2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonMetric2 == null) {
        break missingId;
      }

      id = R.id.skeleton_metric_3;
      View skeletonMetric3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonMetric3 == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_noticias;
      PageIndicatorView viewPagerIndicatorNoticias = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicatorNoticias == null) {
        break missingId;
      }

      // getRoot depends on this cast for its ConstraintLayout return type.
      return new FragmentHomeVendedorInicioRedisenoBinding((ConstraintLayout) rootView,
          containerNoticias, containerNoticiasCarousel, layoutData, layoutMetricas,
          llBtnListaOfertas, llBtnNuevaOferta, skeletonBtn1, skeletonBtn2, skeletonLoading,
          skeletonMetric1, skeletonMetric2, skeletonMetric3, viewPagerIndicatorNoticias);
    }
    // Only the first missing id is reported. For example, if layout_data is absent, the lookups
    // before it succeed, id holds R.id.layout_data, and the message ends with a name such as
    // com.selbezo:id/layout_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

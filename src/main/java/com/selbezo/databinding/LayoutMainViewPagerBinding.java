/*
 * Wraps the inflated home pager layout, whose root is a NestedScrollView, and exposes each
 * required descendant view as a typed final field so callers skip repeated lookups. The inflate
 * overloads load R.layout.layout_main_view_pager and pass the new root to bind. bind resolves
 * every id in a fixed order and then either builds the binding or throws, naming the first id it
 * could not find. The stories section is wrapped by LayoutMainViewStoriesBinding, so bind hands
 * that subtree to that class's bind. All fields are final and set once in the private constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.selbezo.widgets.scroll.HorizontalScrollPriorityNestedScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class LayoutMainViewPagerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; kept private so callers reach it only through
   * the ViewBinding contract, and typed NestedScrollView because bind casts the passed root to
   * that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrierShimmer;

  @NonNull
  public final MaterialButton btnVerMasHistoric;

  @NonNull
  public final MaterialButton btnVerMasRecomendados;

  @NonNull
  public final MaterialButton btnVerTodosVideos;

  @NonNull
  public final ConstraintLayout containerNoticias;

  @NonNull
  public final DiscreteScrollView containerNoticiasCarousel;

  @NonNull
  public final ConstraintLayout layoutHistoric;

  @NonNull
  public final ConstraintLayout layoutRecommended;

  @NonNull
  public final ConstraintLayout layoutVideos;

  /**
   * A descendant of the root with its own id, separate from rootView even though both are scroll
   * views; bind cannot return the root for this id because ViewBindings.findChildViewById searches
   * only below the view it is given.
   */
  @NonNull
  public final HorizontalScrollPriorityNestedScrollView nestedScrollView;

  @NonNull
  public final ViewPager2 pagerRubros;

  @NonNull
  public final RecyclerView rvHistoricHome;

  @NonNull
  public final RecyclerView rvRecommendedHome;

  @NonNull
  public final RecyclerView rvVideosHome;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorHistoric;

  @NonNull
  public final View separatorRecommended;

  @NonNull
  public final View separatorVideos;

  @NonNull
  public final ShimmerFrameLayout shimmerHistoric;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutRubros;

  @NonNull
  public final ShimmerFrameLayout shimmerRecommended;

  @NonNull
  public final ShimmerFrameLayout shimmerVideos;

  /**
   * A nested binding rather than a plain view: bind finds the view with id stories and then runs
   * LayoutMainViewStoriesBinding.bind on it, so the children of that subtree are checked in the
   * same pass.
   */
  @NonNull
  public final LayoutMainViewStoriesBinding stories;

  @NonNull
  public final TabLayout tabLayoutRubros;

  @NonNull
  public final TextView titleHistoric;

  @NonNull
  public final TextView titleRecommended;

  @NonNull
  public final TextView titleVideos;

  @NonNull
  public final MaterialButton viewAllButton;

  @NonNull
  public final PageIndicatorView viewPagerIndicatorNoticias;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * non-null. The parameter order must match the argument order in bind's final new call, because
   * several neighbours share a type (four MaterialButtons, four ConstraintLayouts, four
   * ShimmerFrameLayouts and four plain Views), and a swap among them would still compile.
   */
  private LayoutMainViewPagerBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierShimmer, @NonNull MaterialButton btnVerMasHistoric,
      @NonNull MaterialButton btnVerMasRecomendados, @NonNull MaterialButton btnVerTodosVideos,
      @NonNull ConstraintLayout containerNoticias,
      @NonNull DiscreteScrollView containerNoticiasCarousel,
      @NonNull ConstraintLayout layoutHistoric, @NonNull ConstraintLayout layoutRecommended,
      @NonNull ConstraintLayout layoutVideos,
      @NonNull HorizontalScrollPriorityNestedScrollView nestedScrollView,
      @NonNull ViewPager2 pagerRubros, @NonNull RecyclerView rvHistoricHome,
      @NonNull RecyclerView rvRecommendedHome, @NonNull RecyclerView rvVideosHome,
      @NonNull View separator, @NonNull View separatorHistoric,
      @NonNull View separatorRecommended, @NonNull View separatorVideos,
      @NonNull ShimmerFrameLayout shimmerHistoric,
      @NonNull ShimmerFrameLayout shimmerLayoutRubros,
      @NonNull ShimmerFrameLayout shimmerRecommended,
      @NonNull ShimmerFrameLayout shimmerVideos, @NonNull LayoutMainViewStoriesBinding stories,
      @NonNull TabLayout tabLayoutRubros, @NonNull TextView titleHistoric,
      @NonNull TextView titleRecommended, @NonNull TextView titleVideos,
      @NonNull MaterialButton viewAllButton,
      @NonNull PageIndicatorView viewPagerIndicatorNoticias) {
    this.rootView = rootView;
    this.barrierShimmer = barrierShimmer;
    this.btnVerMasHistoric = btnVerMasHistoric;
    this.btnVerMasRecomendados = btnVerMasRecomendados;
    this.btnVerTodosVideos = btnVerTodosVideos;
    this.containerNoticias = containerNoticias;
    this.containerNoticiasCarousel = containerNoticiasCarousel;
    this.layoutHistoric = layoutHistoric;
    this.layoutRecommended = layoutRecommended;
    this.layoutVideos = layoutVideos;
    this.nestedScrollView = nestedScrollView;
    this.pagerRubros = pagerRubros;
    this.rvHistoricHome = rvHistoricHome;
    this.rvRecommendedHome = rvRecommendedHome;
    this.rvVideosHome = rvVideosHome;
    this.separator = separator;
    this.separatorHistoric = separatorHistoric;
    this.separatorRecommended = separatorRecommended;
    this.separatorVideos = separatorVideos;
    this.shimmerHistoric = shimmerHistoric;
    this.shimmerLayoutRubros = shimmerLayoutRubros;
    this.shimmerRecommended = shimmerRecommended;
    this.shimmerVideos = shimmerVideos;
    this.stories = stories;
    this.tabLayoutRubros = tabLayoutRubros;
    this.titleHistoric = titleHistoric;
    this.titleRecommended = titleRecommended;
    this.titleVideos = titleVideos;
    this.viewAllButton = viewAllButton;
    this.viewPagerIndicatorNoticias = viewPagerIndicatorNoticias;
  }

  /**
   * The covariant return type lets callers use the NestedScrollView root directly, without a cast,
   * while still satisfying ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the XML root are not turned into layout
   * params; use the three-argument form when the view will live in a known container.
   */
  @NonNull
  public static LayoutMainViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent, while a non-null parent is still used to build layout params from the XML.
    // Attaching is then done by hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_main_view_pager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required id is validated here, so a layout missing one fails at inflation time rather
    // than when the field is first used.
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null, so the first lookup fails and
   * the error names barrier_shimmer. If every lookup succeeds but the root is not a
   * NestedScrollView, the cast in the final new call throws ClassCastException instead.
   */
  @NonNull
  public static LayoutMainViewPagerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both
      // btn_ver_mas_historic and title_videos were absent, only btn_ver_mas_historic would be
      // reported, and adding it would surface title_videos on the next run.
      id = R.id.barrier_shimmer;
      Barrier barrierShimmer = ViewBindings.findChildViewById(rootView, id);
      if (barrierShimmer == null) {
        break missingId;
      }

      id = R.id.btn_ver_mas_historic;
      MaterialButton btnVerMasHistoric = ViewBindings.findChildViewById(rootView, id);
      if (btnVerMasHistoric == null) {
        break missingId;
      }

      id = R.id.btn_ver_mas_recomendados;
      MaterialButton btnVerMasRecomendados = ViewBindings.findChildViewById(rootView, id);
      if (btnVerMasRecomendados == null) {
        break missingId;
      }

      id = R.id.btn_ver_todos_videos;
      MaterialButton btnVerTodosVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnVerTodosVideos == null) {
        break missingId;
      }

      id = R.id.containerNoticias;
      ConstraintLayout containerNoticias = ViewBindings.findChildViewById(rootView, id);
      if (containerNoticias == null) {
        break missingId;
      }

      id = R.id.container_noticias_carousel;
      DiscreteScrollView containerNoticiasCarousel = ViewBindings.findChildViewById(rootView, id);
      if (containerNoticiasCarousel == null) {
        break missingId;
      }

      id = R.id.layout_historic;
      ConstraintLayout layoutHistoric = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoric == null) {
        break missingId;
      }

      id = R.id.layout_recommended;
      ConstraintLayout layoutRecommended = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommended == null) {
        break missingId;
      }

      id = R.id.layout_videos;
      ConstraintLayout layoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideos == null) {
        break missingId;
      }

      // This id must belong to a view below the root; a root that carried this id itself would not
      // be found, and bind would throw naming nestedScrollView.
      id = R.id.nestedScrollView;
      HorizontalScrollPriorityNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pager_rubros;
      ViewPager2 pagerRubros = ViewBindings.findChildViewById(rootView, id);
      if (pagerRubros == null) {
        break missingId;
      }

      id = R.id.rvHistoricHome;
      RecyclerView rvHistoricHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoricHome == null) {
        break missingId;
      }

      id = R.id.rvRecommendedHome;
      RecyclerView rvRecommendedHome = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedHome == null) {
        break missingId;
      }

      id = R.id.rvVideosHome;
      RecyclerView rvVideosHome = ViewBindings.findChildViewById(rootView, id);
      if (rvVideosHome == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_historic;
      View separatorHistoric = ViewBindings.findChildViewById(rootView, id);
      if (separatorHistoric == null) {
        break missingId;
      }

      id = R.id.separator_recommended;
      View separatorRecommended = ViewBindings.findChildViewById(rootView, id);
      if (separatorRecommended == null) {
        break missingId;
      }

      id = R.id.separator_videos;
      View separatorVideos = ViewBindings.findChildViewById(rootView, id);
      if (separatorVideos == null) {
        break missingId;
      }

      id = R.id.shimmer_historic;
      ShimmerFrameLayout shimmerHistoric = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHistoric == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_rubros;
      ShimmerFrameLayout shimmerLayoutRubros = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutRubros == null) {
        break missingId;
      }

      id = R.id.shimmer_recommended;
      ShimmerFrameLayout shimmerRecommended = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecommended == null) {
        break missingId;
      }

      id = R.id.shimmer_videos;
      ShimmerFrameLayout shimmerVideos = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideos == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its concrete type is
      // enforced by the nested bind, which casts it to ConstraintLayout.
      id = R.id.stories;
      View stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }
      // A missing child of the stories layout makes this nested call throw, and the message names
      // that inner id rather than stories. Because the call comes partway through the sequence,
      // tab_layout_rubros and every lookup after it are never reached when it throws.
      LayoutMainViewStoriesBinding binding_stories = LayoutMainViewStoriesBinding.bind(stories);

      id = R.id.tab_layout_rubros;
      TabLayout tabLayoutRubros = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRubros == null) {
        break missingId;
      }

      id = R.id.title_historic;
      TextView titleHistoric = ViewBindings.findChildViewById(rootView, id);
      if (titleHistoric == null) {
        break missingId;
      }

      id = R.id.title_recommended;
      TextView titleRecommended = ViewBindings.findChildViewById(rootView, id);
      if (titleRecommended == null) {
        break missingId;
      }

      id = R.id.title_videos;
      TextView titleVideos = ViewBindings.findChildViewById(rootView, id);
      if (titleVideos == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      MaterialButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_noticias;
      PageIndicatorView viewPagerIndicatorNoticias = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicatorNoticias == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; the labeled block is left either by this
      // return or by a break that skips straight to the throw below.
      return new LayoutMainViewPagerBinding((NestedScrollView) rootView, barrierShimmer,
          btnVerMasHistoric, btnVerMasRecomendados, btnVerTodosVideos, containerNoticias,
          containerNoticiasCarousel, layoutHistoric, layoutRecommended, layoutVideos,
          nestedScrollView, pagerRubros, rvHistoricHome, rvRecommendedHome, rvVideosHome, separator,
          separatorHistoric, separatorRecommended, separatorVideos, shimmerHistoric,
          shimmerLayoutRubros, shimmerRecommended, shimmerVideos, binding_stories, tabLayoutRubros,
          titleHistoric, titleRecommended, titleVideos, viewAllButton, viewPagerIndicatorNoticias);
    }
    // id still holds the value assigned just before the failed lookup, because break skips every
    // later assignment. getResources().getResourceName gives the package:type/entry form, so an
    // absent pager_rubros yields com.selbezo:id/pager_rubros.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

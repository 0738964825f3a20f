/*
 * Holds typed references to the views of the fragment_detalle_oferta layout, whose root is a
 * NestedScrollView, so callers can reach each child without repeated findViewById calls. Either
 * inflate overload builds the view tree from the layout resource and passes it to bind. bind looks
 * up each required child by ID in a fixed order and hands all of them to the private constructor.
 * If any lookup comes back empty, bind stops at once and throws a NullPointerException naming the
 * missing ID, so an instance exists only when every field is filled. The fields are final and set
 * once, and getRoot returns the same scroll view that the layout inflated.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.CardContactWappMini;
import com.selbezo.widgets.FollowWidget;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. The
 * class is final and its constructor private, so instances come only from bind or the inflate
 * overloads. That guarantees no public field is null once an instance exists.
 */
public final class FragmentDetalleOfertaBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value returned by getRoot. It is the same object as
   * containerScrollItemOferta, because bind reuses the root instead of searching for a child. It
   * is private so callers reach it through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addToCart;

  /**
   * A ConstraintLayout Barrier draws nothing. It sits at the far edge of the views it references,
   * and other views constrain to it, so hiding or resizing those views moves whatever is anchored
   * to the barrier. The same holds for barrierAddress and barrierSuggestions below.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierAddress;

  @NonNull
  public final Barrier barrierSuggestions;

  @NonNull
  public final ImageView btnHelpVerificado;

  @NonNull
  public final TextView btnLocalVirtual;

  @NonNull
  public final MaterialButton btnVerMasRecomendados;

  @NonNull
  public final TextView cantFavoritos;

  /**
   * bind attaches no adapter to this or any other RecyclerView field, so the caller must set one
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView chipsRecycler;

  @NonNull
  public final CardContactWappMini contactShop;

  @NonNull
  public final ConstraintLayout containerBtns;

  @NonNull
  public final ConstraintLayout containerFlags;

  @NonNull
  public final ConstraintLayout containerMinDeliveryAmount;

  @NonNull
  public final ConstraintLayout containerPublishDate;

  @NonNull
  public final ConstraintLayout containerScoring;

  /**
   * Points to the same NestedScrollView as rootView. bind casts the root itself rather than
   * looking it up, so a change made through either field affects the one view.
   */
  @NonNull
  public final NestedScrollView containerScrollItemOferta;

  @NonNull
  public final ConstraintLayout containerShopAddress;

  @NonNull
  public final ConstraintLayout containerShopOnline;

  @NonNull
  public final ConstraintLayout containerSize;

  @NonNull
  public final ConstraintLayout containerVerification;

  @NonNull
  public final TextView detailOldPrice;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final TextView detailSubtitleMinorista;

  @NonNull
  public final TextView detailSubtitlexMayor;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ConstraintLayout favContainer;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final FollowWidget followWidget;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to every view it
   * references, so toggling this one field shows or hides a whole block at once. Which views it
   * covers is defined in the layout, not here. The same applies to groupxMenor, relatedGroup and
   * shopProductsGroup.
   */
  @NonNull
  public final Group groupxMayor;

  @NonNull
  public final Group groupxMenor;

  @NonNull
  public final ImageButton icCompartirDetalle;

  @NonNull
  public final ImageButton icFavoritoDetalle;

  @NonNull
  public final ImageView icLocalVirtual;

  @NonNull
  public final ImageView imgMinDeliveryAmount;

  @NonNull
  public final ImageView imgPublishDate;

  @NonNull
  public final ImageView imgShopAddress;

  @NonNull
  public final ImageView imgSizeDetails;

  @NonNull
  public final ImageView imgVerification;

  @NonNull
  public final ImageView imgViews;

  @NonNull
  public final View initSeparator;

  @NonNull
  public final ConstraintLayout layoutGeneral;

  @NonNull
  public final ConstraintLayout layoutViews;

  @NonNull
  public final ProgressBar loadingFav;

  @NonNull
  public final TextView mayoristaPrice;

  @NonNull
  public final TextView minDeliveryAmount;

  @NonNull
  public final View minDeliverySeparator;

  @NonNull
  public final TextView minoristaPrice;

  @NonNull
  public final View moreProductsFromShopBottomLine;

  @NonNull
  public final TextView moreProductsFromShopTitle;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final View productDetailBottomLine;

  @NonNull
  public final View productDetailSeparator;

  @NonNull
  public final TextView productDetailTitle;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final RecyclerView recyclerViewPhotoDetail;

  @NonNull
  public final RecyclerView recyclerViewShopSuggestions;

  @NonNull
  public final RecyclerView recyclerViewSuggestions;

  @NonNull
  public final Group relatedGroup;

  @NonNull
  public final View relatedProductsBottomLine;

  @NonNull
  public final TextView relatedProductsTitle;

  @NonNull
  public final MaterialButton reportProblemBtn;

  @NonNull
  public final View secondSeparator;

  /**
   * ShimmerFrameLayout from the Shimmer library animates a shimmer over the children it wraps.
   * This class never starts or stops it, so that is left to the code using the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutRelated;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final Group shopProductsGroup;

  @NonNull
  public final TextView sizeDetails;

  @NonNull
  public final View sizeDetailsSeparator;

  @NonNull
  public final View statusLine;

  @NonNull
  public final TextView txtLocalVirtual;

  @NonNull
  public final TextView txtScoringDetalle;

  @NonNull
  public final TextView txtVerification;

  @NonNull
  public final TextView txtViewsCount;

  @NonNull
  public final TextView unidadMenor;

  @NonNull
  public final MaterialButton viewMoreProductsBtn;

  /**
   * Only stores the views it is given and checks nothing. Callers must pass non-null views, which
   * bind guarantees by throwing before it gets here. The parameter order must match the argument
   * list in bind exactly. Many parameters share a type, such as TextView, View or
   * ConstraintLayout, so a swap would still compile but would wire the wrong view to a field.
   */
  private FragmentDetalleOfertaBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addToCart, @NonNull Barrier barrier, @NonNull Barrier barrierAddress,
      @NonNull Barrier barrierSuggestions, @NonNull ImageView btnHelpVerificado,
      @NonNull TextView btnLocalVirtual, @NonNull MaterialButton btnVerMasRecomendados,
      @NonNull TextView cantFavoritos, @NonNull RecyclerView chipsRecycler,
      @NonNull CardContactWappMini contactShop, @NonNull ConstraintLayout containerBtns,
      @NonNull ConstraintLayout containerFlags,
      @NonNull ConstraintLayout containerMinDeliveryAmount,
      @NonNull ConstraintLayout containerPublishDate, @NonNull ConstraintLayout containerScoring,
      @NonNull NestedScrollView containerScrollItemOferta,
      @NonNull ConstraintLayout containerShopAddress, @NonNull ConstraintLayout containerShopOnline,
      @NonNull ConstraintLayout containerSize, @NonNull ConstraintLayout containerVerification,
      @NonNull TextView detailOldPrice, @NonNull TextView detailPrice,
      @NonNull TextView detailSubtitleMinorista, @NonNull TextView detailSubtitlexMayor,
      @NonNull TextView detailTitle, @NonNull ConstraintLayout favContainer,
      @NonNull View firstSeparator, @NonNull FollowWidget followWidget, @NonNull Group groupxMayor,
      @NonNull Group groupxMenor, @NonNull ImageButton icCompartirDetalle,
      @NonNull ImageButton icFavoritoDetalle, @NonNull ImageView icLocalVirtual,
      @NonNull ImageView imgMinDeliveryAmount, @NonNull ImageView imgPublishDate,
      @NonNull ImageView imgShopAddress, @NonNull ImageView imgSizeDetails,
      @NonNull ImageView imgVerification, @NonNull ImageView imgViews,
      @NonNull View initSeparator, @NonNull ConstraintLayout layoutGeneral,
      @NonNull ConstraintLayout layoutViews, @NonNull ProgressBar loadingFav,
      @NonNull TextView mayoristaPrice, @NonNull TextView minDeliveryAmount,
      @NonNull View minDeliverySeparator, @NonNull TextView minoristaPrice,
      @NonNull View moreProductsFromShopBottomLine, @NonNull TextView moreProductsFromShopTitle,
      @NonNull TextView productDescription, @NonNull View productDetailBottomLine,
      @NonNull View productDetailSeparator, @NonNull TextView productDetailTitle,
      @NonNull TextView publishDate, @NonNull RecyclerView recyclerViewPhotoDetail,
      @NonNull RecyclerView recyclerViewShopSuggestions,
      @NonNull RecyclerView recyclerViewSuggestions, @NonNull Group relatedGroup,
      @NonNull View relatedProductsBottomLine, @NonNull TextView relatedProductsTitle,
      @NonNull MaterialButton reportProblemBtn, @NonNull View secondSeparator,
      @NonNull ShimmerFrameLayout shimmerLayoutRelated, @NonNull TextView shopAddress,
      @NonNull TextView shopName, @NonNull Group shopProductsGroup, @NonNull TextView sizeDetails,
      @NonNull View sizeDetailsSeparator, @NonNull View statusLine,
      @NonNull TextView txtLocalVirtual, @NonNull TextView txtScoringDetalle,
      @NonNull TextView txtVerification, @NonNull TextView txtViewsCount,
      @NonNull TextView unidadMenor, @NonNull MaterialButton viewMoreProductsBtn) {
    // The @NonNull annotations are not checked at runtime. They only document the rule that bind
    // enforces with its null checks.
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.barrier = barrier;
    this.barrierAddress = barrierAddress;
    this.barrierSuggestions = barrierSuggestions;
    this.btnHelpVerificado = btnHelpVerificado;
    this.btnLocalVirtual = btnLocalVirtual;
    this.btnVerMasRecomendados = btnVerMasRecomendados;
    this.cantFavoritos = cantFavoritos;
    this.chipsRecycler = chipsRecycler;
    this.contactShop = contactShop;
    this.containerBtns = containerBtns;
    this.containerFlags = containerFlags;
    this.containerMinDeliveryAmount = containerMinDeliveryAmount;
    this.containerPublishDate = containerPublishDate;
    this.containerScoring = containerScoring;
    // bind passes the cast root here as well, so this field and rootView hold one object.
    this.containerScrollItemOferta = containerScrollItemOferta;
    this.containerShopAddress = containerShopAddress;
    this.containerShopOnline = containerShopOnline;
    this.containerSize = containerSize;
    this.containerVerification = containerVerification;
    this.detailOldPrice = detailOldPrice;
    this.detailPrice = detailPrice;
    this.detailSubtitleMinorista = detailSubtitleMinorista;
    this.detailSubtitlexMayor = detailSubtitlexMayor;
    this.detailTitle = detailTitle;
    this.favContainer = favContainer;
    this.firstSeparator = firstSeparator;
    this.followWidget = followWidget;
    this.groupxMayor = groupxMayor;
    this.groupxMenor = groupxMenor;
    this.icCompartirDetalle = icCompartirDetalle;
    this.icFavoritoDetalle = icFavoritoDetalle;
    this.icLocalVirtual = icLocalVirtual;
    this.imgMinDeliveryAmount = imgMinDeliveryAmount;
    this.imgPublishDate = imgPublishDate;
    this.imgShopAddress = imgShopAddress;
    this.imgSizeDetails = imgSizeDetails;
    this.imgVerification = imgVerification;
    this.imgViews = imgViews;
    this.initSeparator = initSeparator;
    this.layoutGeneral = layoutGeneral;
    this.layoutViews = layoutViews;
    this.loadingFav = loadingFav;
    this.mayoristaPrice = mayoristaPrice;
    this.minDeliveryAmount = minDeliveryAmount;
    this.minDeliverySeparator = minDeliverySeparator;
    this.minoristaPrice = minoristaPrice;
    this.moreProductsFromShopBottomLine = moreProductsFromShopBottomLine;
    this.moreProductsFromShopTitle = moreProductsFromShopTitle;
    this.productDescription = productDescription;
    this.productDetailBottomLine = productDetailBottomLine;
    this.productDetailSeparator = productDetailSeparator;
    this.productDetailTitle = productDetailTitle;
    this.publishDate = publishDate;
    this.recyclerViewPhotoDetail = recyclerViewPhotoDetail;
    this.recyclerViewShopSuggestions = recyclerViewShopSuggestions;
    this.recyclerViewSuggestions = recyclerViewSuggestions;
    this.relatedGroup = relatedGroup;
    this.relatedProductsBottomLine = relatedProductsBottomLine;
    this.relatedProductsTitle = relatedProductsTitle;
    this.reportProblemBtn = reportProblemBtn;
    this.secondSeparator = secondSeparator;
    this.shimmerLayoutRelated = shimmerLayoutRelated;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.shopProductsGroup = shopProductsGroup;
    this.sizeDetails = sizeDetails;
    this.sizeDetailsSeparator = sizeDetailsSeparator;
    this.statusLine = statusLine;
    this.txtLocalVirtual = txtLocalVirtual;
    this.txtScoringDetalle = txtScoringDetalle;
    this.txtVerification = txtVerification;
    this.txtViewsCount = txtViewsCount;
    this.unidadMenor = unidadMenor;
    this.viewMoreProductsBtn = viewMoreProductsBtn;
  }

  /**
   * Returns the inflated tree's root, the view a caller adds to a container or returns as its
   * content. The return type is narrowed from View to NestedScrollView, so scrolling methods are
   * reachable without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no container to build LayoutParams from, so
   * the root's layout attributes from the XML are dropped. The container the view is later added
   * to supplies default params instead.
   */
  @NonNull
  public static FragmentDetalleOfertaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent false means the null parent is never dereferenced in the overload
    // below.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the eventual container lets the root get LayoutParams from the XML that match that
   * container's type. parent may be null only when attachToParent is false; with true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentDetalleOfertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns the parent rather than the layout's own root, and bind needs
    // the NestedScrollView itself. The parent still supplies the layout params here.
    View root = inflater.inflate(R.layout.fragment_detalle_oferta, parent, false);
    // Adding the view by hand after inflation gives the same tree as attachToRoot true, while root
    // keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind. If the layout lacks a required ID, the call fails here even
    // though root may already have been added to parent above, and that view stays attached.
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as its root is a
   * NestedScrollView holding every required ID. Otherwise the casts below throw a
   * ClassCastException. Each lookup is typed by the local variable it is assigned to. A view with
   * the right ID but an incompatible class therefore fails with a ClassCastException at that
   * assignment, rather than coming back null.
   */
  @NonNull
  public static FragmentDetalleOfertaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies which
    // lookup failed.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out to the error path after
    // the block and skips the constructor call. The block itself ends in a return, so control
    // leaves it normally only when every view was found.
    missingId: {
      // id is set before each lookup, never after, so after a break it still holds the ID that
      // could not be found. The lookups run in a fixed order, so when several views are missing
      // only the first in this order is reported. For example, if both barrier and detailPrice are
      // absent, the message names barrier.
      id = R.id.add_to_cart;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none of them has the ID. It does not match rootView itself.
      MaterialButton addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        // Breaking here leaves every later lookup unrun and jumps straight to building the error
        // message.
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierAddress;
      Barrier barrierAddress = ViewBindings.findChildViewById(rootView, id);
      if (barrierAddress == null) {
        break missingId;
      }

      id = R.id.barrier_suggestions;
      Barrier barrierSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (barrierSuggestions == null) {
        break missingId;
      }

      id = R.id.btnHelp_verificado;
      ImageView btnHelpVerificado = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpVerificado == null) {
        break missingId;
      }

      id = R.id.btn_local_virtual;
      TextView btnLocalVirtual = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalVirtual == null) {
        break missingId;
      }

      id = R.id.btn_ver_mas_recomendados;
      MaterialButton btnVerMasRecomendados = ViewBindings.findChildViewById(rootView, id);
      if (btnVerMasRecomendados == null) {
        break missingId;
      }

      id = R.id.cant_favoritos;
      TextView cantFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (cantFavoritos == null) {
        break missingId;
      }

      id = R.id.chipsRecycler;
      RecyclerView chipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chipsRecycler == null) {
        break missingId;
      }

      // A project widget type is resolved the same way as a platform view. A plain view given this
      // ID in the layout would pass the null check but fail the cast at this assignment.
      id = R.id.contactShop;
      CardContactWappMini contactShop = ViewBindings.findChildViewById(rootView, id);
      if (contactShop == null) {
        break missingId;
      }

      id = R.id.container_btns;
      ConstraintLayout containerBtns = ViewBindings.findChildViewById(rootView, id);
      if (containerBtns == null) {
        break missingId;
      }

      id = R.id.container_flags;
      ConstraintLayout containerFlags = ViewBindings.findChildViewById(rootView, id);
      if (containerFlags == null) {
        break missingId;
      }

      id = R.id.container_minDeliveryAmount;
      ConstraintLayout containerMinDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerMinDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.container_publishDate;
      ConstraintLayout containerPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (containerPublishDate == null) {
        break missingId;
      }

      id = R.id.container_scoring;
      ConstraintLayout containerScoring = ViewBindings.findChildViewById(rootView, id);
      if (containerScoring == null) {
        break missingId;
      }

      // This field refers to the root itself, which the descendant-only lookup could not return.
      // The root is therefore cast directly, with no null check and no change to id.
      NestedScrollView containerScrollItemOferta = (NestedScrollView) rootView;

      id = R.id.container_shopAddress;
      ConstraintLayout containerShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerShopAddress == null) {
        break missingId;
      }

      id = R.id.container_shopOnline;
      ConstraintLayout containerShopOnline = ViewBindings.findChildViewById(rootView, id);
      if (containerShopOnline == null) {
        break missingId;
      }

      id = R.id.container_size;
      ConstraintLayout containerSize = ViewBindings.findChildViewById(rootView, id);
      if (containerSize == null) {
        break missingId;
      }

      id = R.id.container_verification;
      ConstraintLayout containerVerification = ViewBindings.findChildViewById(rootView, id);
      if (containerVerification == null) {
        break missingId;
      }

      id = R.id.detailOldPrice;
      TextView detailOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailOldPrice == null) {
        break missingId;
      }

      id = R.id.detailPrice;
      TextView detailPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice == null) {
        break missingId;
      }

      id = R.id.detailSubtitleMinorista;
      TextView detailSubtitleMinorista = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitleMinorista == null) {
        break missingId;
      }

      id = R.id.detailSubtitlexMayor;
      TextView detailSubtitlexMayor = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitlexMayor == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.fav_container;
      ConstraintLayout favContainer = ViewBindings.findChildViewById(rootView, id);
      if (favContainer == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.followWidget;
      FollowWidget followWidget = ViewBindings.findChildViewById(rootView, id);
      if (followWidget == null) {
        break missingId;
      }

      // Groups and Barriers are found like any other view because they are View subclasses placed
      // in the ConstraintLayout, even though they draw nothing.
      id = R.id.groupxMayor;
      Group groupxMayor = ViewBindings.findChildViewById(rootView, id);
      if (groupxMayor == null) {
        break missingId;
      }

      id = R.id.groupxMenor;
      Group groupxMenor = ViewBindings.findChildViewById(rootView, id);
      if (groupxMenor == null) {
        break missingId;
      }

      id = R.id.ic_compartir_detalle;
      ImageButton icCompartirDetalle = ViewBindings.findChildViewById(rootView, id);
      if (icCompartirDetalle == null) {
        break missingId;
      }

      id = R.id.ic_favorito_detalle;
      ImageButton icFavoritoDetalle = ViewBindings.findChildViewById(rootView, id);
      if (icFavoritoDetalle == null) {
        break missingId;
      }

      id = R.id.ic_local_virtual;
      ImageView icLocalVirtual = ViewBindings.findChildViewById(rootView, id);
      if (icLocalVirtual == null) {
        break missingId;
      }

      id = R.id.img_minDeliveryAmount;
      ImageView imgMinDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgMinDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.img_publishDate;
      ImageView imgPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (imgPublishDate == null) {
        break missingId;
      }

      id = R.id.img_shopAddress;
      ImageView imgShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgShopAddress == null) {
        break missingId;
      }

      id = R.id.img_sizeDetails;
      ImageView imgSizeDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgSizeDetails == null) {
        break missingId;
      }

      id = R.id.img_verification;
      ImageView imgVerification = ViewBindings.findChildViewById(rootView, id);
      if (imgVerification == null) {
        break missingId;
      }

      id = R.id.img_views;
      ImageView imgViews = ViewBindings.findChildViewById(rootView, id);
      if (imgViews == null) {
        break missingId;
      }

      id = R.id.initSeparator;
      View initSeparator = ViewBindings.findChildViewById(rootView, id);
      if (initSeparator == null) {
        break missingId;
      }

      id = R.id.layout_general;
      ConstraintLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.layout_views;
      ConstraintLayout layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
        break missingId;
      }

      // A ProgressBar is fetched by ID like the other views. Its visibility and progress are left
      // entirely to the caller.
      id = R.id.loading_fav;
      ProgressBar loadingFav = ViewBindings.findChildViewById(rootView, id);
      if (loadingFav == null) {
        break missingId;
      }

      id = R.id.mayoristaPrice;
      TextView mayoristaPrice = ViewBindings.findChildViewById(rootView, id);
      if (mayoristaPrice == null) {
        break missingId;
      }

      id = R.id.minDeliveryAmount;
      TextView minDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (minDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.minDeliverySeparator;
      View minDeliverySeparator = ViewBindings.findChildViewById(rootView, id);
      if (minDeliverySeparator == null) {
        break missingId;
      }

      id = R.id.minoristaPrice;
      TextView minoristaPrice = ViewBindings.findChildViewById(rootView, id);
      if (minoristaPrice == null) {
        break missingId;
      }

      id = R.id.moreProductsFromShopBottomLine;
      View moreProductsFromShopBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (moreProductsFromShopBottomLine == null) {
        break missingId;
      }

      id = R.id.moreProductsFromShopTitle;
      TextView moreProductsFromShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreProductsFromShopTitle == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productDetailBottomLine;
      View productDetailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (productDetailBottomLine == null) {
        break missingId;
      }

      id = R.id.productDetailSeparator;
      View productDetailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSeparator == null) {
        break missingId;
      }

      id = R.id.productDetailTitle;
      TextView productDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailTitle == null) {
        break missingId;
      }

      id = R.id.publishDate;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      // Three separate RecyclerViews are bound here and in the next two lookups. Each needs its
      // own adapter, and a layout manager unless the layout supplies one.
      id = R.id.recyclerViewPhotoDetail;
      RecyclerView recyclerViewPhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotoDetail == null) {
        break missingId;
      }

      id = R.id.recyclerViewShopSuggestions;
      RecyclerView recyclerViewShopSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShopSuggestions == null) {
        break missingId;
      }

      id = R.id.recyclerViewSuggestions;
      RecyclerView recyclerViewSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuggestions == null) {
        break missingId;
      }

      id = R.id.relatedGroup;
      Group relatedGroup = ViewBindings.findChildViewById(rootView, id);
      if (relatedGroup == null) {
        break missingId;
      }

      id = R.id.relatedProductsBottomLine;
      View relatedProductsBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsBottomLine == null) {
        break missingId;
      }

      id = R.id.relatedProductsTitle;
      TextView relatedProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsTitle == null) {
        break missingId;
      }

      id = R.id.reportProblemBtn;
      MaterialButton reportProblemBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemBtn == null) {
        break missingId;
      }

      id = R.id.secondSeparator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      // ShimmerFrameLayout comes from an external library but is looked up and null-checked
      // exactly like the platform views.
      id = R.id.shimmer_layout_related;
      ShimmerFrameLayout shimmerLayoutRelated = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutRelated == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // The last of the four Group lookups. A missing Group fails the same way as any visible
      // view, even though it has no pixels of its own.
      id = R.id.shopProductsGroup;
      Group shopProductsGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopProductsGroup == null) {
        break missingId;
      }

      id = R.id.sizeDetails;
      TextView sizeDetails = ViewBindings.findChildViewById(rootView, id);
      if (sizeDetails == null) {
        break missingId;
      }

      id = R.id.sizeDetailsSeparator;
      View sizeDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sizeDetailsSeparator == null) {
        break missingId;
      }

      id = R.id.statusLine;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.txt_local_virtual;
      TextView txtLocalVirtual = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalVirtual == null) {
        break missingId;
      }

      id = R.id.txt_scoring_detalle;
      TextView txtScoringDetalle = ViewBindings.findChildViewById(rootView, id);
      if (txtScoringDetalle == null) {
        break missingId;
      }

      id = R.id.txt_verification;
      TextView txtVerification = ViewBindings.findChildViewById(rootView, id);
      if (txtVerification == null) {
        break missingId;
      }

      id = R.id.txt_views_count;
      TextView txtViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewsCount == null) {
        break missingId;
      }

      id = R.id.unidad_menor;
      TextView unidadMenor = ViewBindings.findChildViewById(rootView, id);
      if (unidadMenor == null) {
        break missingId;
      }

      // Final lookup. Only after every check above has passed does control reach the constructor
      // call below.
      id = R.id.viewMoreProductsBtn;
      MaterialButton viewMoreProductsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreProductsBtn == null) {
        break missingId;
      }

      // Casts rootView again for the constructor's root parameter, so the root and
      // containerScrollItemOferta arrive as one object. The argument order mirrors the
      // constructor's parameter list name for name.
      return new FragmentDetalleOfertaBinding((NestedScrollView) rootView, addToCart, barrier,
          barrierAddress, barrierSuggestions, btnHelpVerificado, btnLocalVirtual,
          btnVerMasRecomendados, cantFavoritos, chipsRecycler, contactShop, containerBtns,
          containerFlags, containerMinDeliveryAmount, containerPublishDate, containerScoring,
          containerScrollItemOferta, containerShopAddress, containerShopOnline, containerSize,
          containerVerification, detailOldPrice, detailPrice, detailSubtitleMinorista,
          detailSubtitlexMayor, detailTitle, favContainer, firstSeparator, followWidget,
          groupxMayor, groupxMenor, icCompartirDetalle, icFavoritoDetalle, icLocalVirtual,
          imgMinDeliveryAmount, imgPublishDate, imgShopAddress, imgSizeDetails, imgVerification,
          imgViews, initSeparator, layoutGeneral, layoutViews, loadingFav, mayoristaPrice,
          minDeliveryAmount, minDeliverySeparator, minoristaPrice, moreProductsFromShopBottomLine,
          moreProductsFromShopTitle, productDescription, productDetailBottomLine,
          productDetailSeparator, productDetailTitle, publishDate, recyclerViewPhotoDetail,
          recyclerViewShopSuggestions, recyclerViewSuggestions, relatedGroup,
          relatedProductsBottomLine, relatedProductsTitle, reportProblemBtn, secondSeparator,
          shimmerLayoutRelated, shopAddress, shopName, shopProductsGroup, sizeDetails,
          sizeDetailsSeparator, statusLine, txtLocalVirtual, txtScoringDetalle, txtVerification,
          txtViewsCount, unidadMenor, viewMoreProductsBtn);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so the message names the view as written in the layout XML. It can
    // itself throw Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return type true. A caller that
    // wants to accept a partial layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

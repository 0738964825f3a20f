/*
 * Binds a redesigned row of eleven child views under a ConstraintLayout root. They include a
 * header ConstraintLayout, a product RecyclerView, a ShimmerFrameLayout, a Barrier, and
 * layoutNoNews with its txtNoNews text. inflate builds the row from its layout resource, and bind
 * resolves each id in a fixed order, throwing on the first one that is absent. Which of these
 * views is visible at a given time is not decided here; the binding only holds references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.HaloStoryView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemLocalSeguidoRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions against other views and draws nothing
   * itself. It is still a required id, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final HaloStoryView halo;

  @NonNull
  public final ConstraintLayout headerContainerLocalesSeguidos;

  @NonNull
  public final ConstraintLayout layoutNoNews;

  @NonNull
  public final RecyclerView rvProductos;

  /**
   * A layout from the Shimmer library. Nothing in this class starts or stops its animation; that
   * is up to the code using the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtLocalAddress;

  @NonNull
  public final TextView txtLocalName;

  @NonNull
  public final TextView txtNoNews;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so only bind creates instances, after it has checked every argument.
   */
  private ItemLocalSeguidoRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View bottomLine, @NonNull HaloStoryView halo,
      @NonNull ConstraintLayout headerContainerLocalesSeguidos,
      @NonNull ConstraintLayout layoutNoNews, @NonNull RecyclerView rvProductos,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtLocalAddress,
      @NonNull TextView txtLocalName, @NonNull TextView txtNoNews, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomLine = bottomLine;
    this.halo = halo;
    this.headerContainerLocalesSeguidos = headerContainerLocalesSeguidos;
    this.layoutNoNews = layoutNoNews;
    this.rvProductos = rvProductos;
    this.shimmerLayout = shimmerLayout;
    this.txtLocalAddress = txtLocalAddress;
    this.txtLocalName = txtLocalName;
    this.txtNoNews = txtNoNews;
    this.txtStatus = txtStatus;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers can change its constraints without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalSeguidoRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate delegates here with a null parent and false, which skips the attach
   * step below.
   */
  @NonNull
  public static ItemLocalSeguidoRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row itself. Adding it to the
    // parent happens separately.
    View root = inflater.inflate(R.layout.item_local_seguido_redesing, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalSeguidoRedesingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor's arguments. For example, if only
    // shimmer_layout is missing, the first six lookups succeed, id is R.id.shimmer_layout at the
    // break, and the last four ids are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.halo;
      HaloStoryView halo = ViewBindings.findChildViewById(rootView, id);
      if (halo == null) {
        break missingId;
      }

      id = R.id.header_container_locales_seguidos;
      ConstraintLayout headerContainerLocalesSeguidos = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerLocalesSeguidos == null) {
        break missingId;
      }

      id = R.id.layout_no_news;
      ConstraintLayout layoutNoNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNews == null) {
        break missingId;
      }

      id = R.id.rvProductos;
      RecyclerView rvProductos = ViewBindings.findChildViewById(rootView, id);
      if (rvProductos == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.txtLocalAddress;
      TextView txtLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalAddress == null) {
        break missingId;
      }

      id = R.id.txtLocalName;
      TextView txtLocalName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalName == null) {
        break missingId;
      }

      // Ids written with underscores in the layout, such as txt_no_news, map to camelCase fields,
      // so the field name differs from the id name.
      id = R.id.txt_no_news;
      TextView txtNoNews = ViewBindings.findChildViewById(rootView, id);
      if (txtNoNews == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Runs only after all eleven views are found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemLocalSeguidoRedesingBinding((ConstraintLayout) rootView, barrier, bottomLine,
          halo, headerContainerLocalesSeguidos, layoutNoNews, rvProductos, shimmerLayout,
          txtLocalAddress, txtLocalName, txtNoNews, txtStatus);
    }
    // Resolves the failing id to its resource name so the thrown message identifies the element
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

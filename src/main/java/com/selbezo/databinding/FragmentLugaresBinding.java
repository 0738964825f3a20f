/*
 * Binds R.layout.fragment_lugares, whose root is a CoordinatorLayout, to a RecyclerView, a
 * SwipeRefreshLayout and a TextView. The inflate overloads build the tree and delegate to bind.
 * bind finds grid_ofertas, pullToRefresh and tv_sin_resultados in that order and throws a
 * NullPointerException naming the first missing id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentLugaresBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView gridOfertas;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvSinResultados;

  private FragmentLugaresBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView gridOfertas, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextView tvSinResultados) {
    this.rootView = rootView;
    this.gridOfertas = gridOfertas;
    this.pullToRefresh = pullToRefresh;
    this.tvSinResultados = tvSinResultados;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLugaresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLugaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent; attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lugares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLugaresBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id that failed; for example, with grid_ofertas present but
    // pullToRefresh absent, the message names pullToRefresh.
    missingId: {
      id = R.id.grid_ofertas;
      RecyclerView gridOfertas = ViewBindings.findChildViewById(rootView, id);
      if (gridOfertas == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sin_resultados;
      TextView tvSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (tvSinResultados == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentLugaresBinding((CoordinatorLayout) rootView, gridOfertas, pullToRefresh,
          tvSinResultados);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_lugares_redesign layout, whose root is a CoordinatorLayout, to typed fields
 * for a RecyclerView, a SwipeRefreshLayout and a TextView. Inflation always goes through bind,
 * which resolves the three ids one after another. It stops at the first id absent from the tree
 * and throws a NullPointerException carrying that id's resource name.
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

@SuppressWarnings("unchecked")
public final class FragmentLugaresRedesignBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView gridOfertas;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvSinResultados;

  private FragmentLugaresRedesignBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentLugaresRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLugaresRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to supply layout params. Attaching is done by hand below, so the
    // returned binding wraps the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_lugares_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLugaresRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the views below rootView, not rootView itself. Their order decides which id
      // is reported when several are missing; here grid_ofertas is checked first.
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

      // The cast fails with ClassCastException if the layout's top view is not a
      // CoordinatorLayout, even when all three children exist.
      return new FragmentLugaresRedesignBinding((CoordinatorLayout) rootView, gridOfertas,
          pullToRefresh, tvSinResultados);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

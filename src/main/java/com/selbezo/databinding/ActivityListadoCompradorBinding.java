/*
 * Binds the activity_listado_comprador layout: inflate builds the view tree and bind resolves its
 * four required children, grid_ofertas, my_toolbar, toolbar_search and tv_sin_resultados, into
 * final fields, failing with a NullPointerException that names the first one missing. The root is
 * cast to ConstraintLayout and kept as rootView for getRoot.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.toobar.ToolbarMainExtended;

public final class ActivityListadoCompradorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridOfertas;

  @NonNull
  public final RelativeLayout myToolbar;

  /**
   * Typed as the app's own toolbar widget; the lookup casts to this class, so the layout must
   * declare that class or a subclass under toolbar_search.
   */
  @NonNull
  public final ToolbarMainExtended toolbarSearch;

  @NonNull
  public final TextView tvSinResultados;

  private ActivityListadoCompradorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridOfertas, @NonNull RelativeLayout myToolbar,
      @NonNull ToolbarMainExtended toolbarSearch, @NonNull TextView tvSinResultados) {
    this.rootView = rootView;
    this.gridOfertas = gridOfertas;
    this.myToolbar = myToolbar;
    this.toolbarSearch = toolbarSearch;
    this.tvSinResultados = tvSinResultados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoCompradorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoCompradorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_listado_comprador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoCompradorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each lookup before it runs, so a break leaves the failing id here for the message
    // built after the block.
    missingId: {
      id = R.id.grid_ofertas;
      RecyclerView gridOfertas = ViewBindings.findChildViewById(rootView, id);
      if (gridOfertas == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      RelativeLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ToolbarMainExtended toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_sin_resultados;
      TextView tvSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (tvSinResultados == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityListadoCompradorBinding((ConstraintLayout) rootView, gridOfertas,
          myToolbar, toolbarSearch, tvSinResultados);
    }
    // Example: when grid_ofertas, my_toolbar and toolbar_search are found but tv_sin_resultados is
    // not, the message ends with a name of the form package:id/tv_sin_resultados.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the full-screen photo layout in typed fields: a RelativeLayout root, two ImageViews, two
 * TextViews, a RelativeLayout toolbar, a HackyViewPager and a PageIndicatorView. Both inflate
 * overloads build the tree and hand its root to bind. bind resolves each id once, in field order,
 * and stops with a NullPointerException naming the first view it cannot find. Instances come only
 * from bind through the private constructor, so every field is non-null and never reassigned.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.HackyViewPager;
import com.rd.PageIndicatorView;

public final class ActivityFullScreenPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backFotoFull;

  @NonNull
  public final ImageView downloadPhoto;

  @NonNull
  public final TextView lugarNombre;

  @NonNull
  public final HackyViewPager pagerFotosProducto;

  @NonNull
  public final RelativeLayout photoToolbar;

  @NonNull
  public final TextView productoNombre;

  @NonNull
  public final PageIndicatorView viewPagerIndicator;

  /**
   * Only bind calls this constructor, and it passes only views it has already checked for null, so
   * callers may use every field without null checks.
   */
  private ActivityFullScreenPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backFotoFull, @NonNull ImageView downloadPhoto,
      @NonNull TextView lugarNombre, @NonNull HackyViewPager pagerFotosProducto,
      @NonNull RelativeLayout photoToolbar, @NonNull TextView productoNombre,
      @NonNull PageIndicatorView viewPagerIndicator) {
    this.rootView = rootView;
    this.backFotoFull = backFotoFull;
    this.downloadPhoto = downloadPhoto;
    this.lugarNombre = lugarNombre;
    this.pagerFotosProducto = pagerFotosProducto;
    this.photoToolbar = photoToolbar;
    this.productoNombre = productoNombre;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the next step, so the returned
    // view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_full_screen_photo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The first missing view decides the message: if both back_foto_full and download_photo are
      // absent, the exception names back_foto_full.
      id = R.id.back_foto_full;
      ImageView backFotoFull = ViewBindings.findChildViewById(rootView, id);
      if (backFotoFull == null) {
        break missingId;
      }

      id = R.id.download_photo;
      ImageView downloadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (downloadPhoto == null) {
        break missingId;
      }

      id = R.id.lugar_nombre;
      TextView lugarNombre = ViewBindings.findChildViewById(rootView, id);
      if (lugarNombre == null) {
        break missingId;
      }

      id = R.id.pager_fotos_producto;
      // findChildViewById is generic and its result is cast to the declared type at this
      // assignment, so a view with this id of another class throws ClassCastException rather than
      // taking the missing-view path.
      HackyViewPager pagerFotosProducto = ViewBindings.findChildViewById(rootView, id);
      if (pagerFotosProducto == null) {
        break missingId;
      }

      id = R.id.photo_toolbar;
      RelativeLayout photoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (photoToolbar == null) {
        break missingId;
      }

      id = R.id.producto_nombre;
      TextView productoNombre = ViewBindings.findChildViewById(rootView, id);
      if (productoNombre == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      PageIndicatorView viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityFullScreenPhotoBinding((RelativeLayout) rootView, backFotoFull,
          downloadPhoto, lugarNombre, pagerFotosProducto, photoToolbar, productoNombre,
          viewPagerIndicator);
    }
    // getResourceName gives the full package:type/entry name of the id left in id, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

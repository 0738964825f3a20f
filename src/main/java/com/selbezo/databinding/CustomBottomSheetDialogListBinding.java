/*
 * Binds the custom_bottom_sheet_dialog_list layout, whose LinearLayout root doubles as
 * bottomSheetLayoutList and holds an address text view, an offers container and a verification
 * image. inflate creates or attaches the view and defers to bind. bind casts the root, looks up
 * the three children and throws, naming the first id it cannot find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class CustomBottomSheetDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than by lookup.
   */
  @NonNull
  public final LinearLayout bottomSheetLayoutList;

  @NonNull
  public final TextView bsDireccion;

  @NonNull
  public final LinearLayout containerOfertasMap;

  @NonNull
  public final ImageView localVerificadoMap;

  private CustomBottomSheetDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayoutList, @NonNull TextView bsDireccion,
      @NonNull LinearLayout containerOfertasMap, @NonNull ImageView localVerificadoMap) {
    this.rootView = rootView;
    this.bottomSheetLayoutList = bottomSheetLayoutList;
    this.bsDireccion = bsDireccion;
    this.containerOfertasMap = containerOfertasMap;
    this.localVerificadoMap = localVerificadoMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the explicit addView, so the parent only contributes layout
    // parameters. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetDialogListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-child check.
      LinearLayout bottomSheetLayoutList = (LinearLayout) rootView;

      // If bs_direccion is missing, the block exits at once, and container_ofertas_map and
      // local_verificado_map are never looked up.
      id = R.id.bs_direccion;
      TextView bsDireccion = ViewBindings.findChildViewById(rootView, id);
      if (bsDireccion == null) {
        break missingId;
      }

      id = R.id.container_ofertas_map;
      LinearLayout containerOfertasMap = ViewBindings.findChildViewById(rootView, id);
      if (containerOfertasMap == null) {
        break missingId;
      }

      id = R.id.local_verificado_map;
      ImageView localVerificadoMap = ViewBindings.findChildViewById(rootView, id);
      if (localVerificadoMap == null) {
        break missingId;
      }

      // rootView and bottomSheetLayoutList are passed as the same reference.
      return new CustomBottomSheetDialogListBinding((LinearLayout) rootView,
          bottomSheetLayoutList, bsDireccion, containerOfertasMap, localVerificadoMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

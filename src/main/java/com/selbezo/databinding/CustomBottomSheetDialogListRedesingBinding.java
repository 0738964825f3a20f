/*
 * Binds the custom_bottom_sheet_dialog_list_redesing layout, a LinearLayout root also exposed as
 * bottomSheetLayoutList, plus seven children. These are two text views, a LinearLayout under
 * btn_hide, an offers container, two images and a separator view. inflate builds or attaches the
 * view and passes it to bind. bind casts the root first, then looks up each child in a fixed order
 * and returns a binding only when all are present; otherwise it throws with the resource name of
 * the first missing id.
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

public final class CustomBottomSheetDialogListRedesingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayoutList;

  @NonNull
  public final TextView bsDireccion;

  @NonNull
  public final TextView bsLocalHeader;

  /**
   * Typed as LinearLayout, so if the view under btn_hide were another type, the assignment in bind
   * would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnHide;

  @NonNull
  public final LinearLayout containerOfertasMap;

  @NonNull
  public final ImageView imgDireccion;

  @NonNull
  public final ImageView localVerificadoMap;

  /**
   * The separator is held as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View separadorFaq;

  private CustomBottomSheetDialogListRedesingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayoutList, @NonNull TextView bsDireccion,
      @NonNull TextView bsLocalHeader, @NonNull LinearLayout btnHide,
      @NonNull LinearLayout containerOfertasMap, @NonNull ImageView imgDireccion,
      @NonNull ImageView localVerificadoMap, @NonNull View separadorFaq) {
    this.rootView = rootView;
    this.bottomSheetLayoutList = bottomSheetLayoutList;
    this.bsDireccion = bsDireccion;
    this.bsLocalHeader = bsLocalHeader;
    this.btnHide = btnHide;
    this.containerOfertasMap = containerOfertasMap;
    this.imgDireccion = imgDireccion;
    this.localVerificadoMap = localVerificadoMap;
    this.separadorFaq = separadorFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetDialogListRedesingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetDialogListRedesingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_dialog_list_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetDialogListRedesingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Seven lookups run, from bs_direccion to separador_faq. For example, if all but img_direccion
    // exist, the block is left with id set to R.id.img_direccion, and the last two ids are not
    // searched.
    missingId: {
      // Cast first, so a root that is not a LinearLayout fails with ClassCastException before any
      // child check.
      LinearLayout bottomSheetLayoutList = (LinearLayout) rootView;

      id = R.id.bs_direccion;
      TextView bsDireccion = ViewBindings.findChildViewById(rootView, id);
      if (bsDireccion == null) {
        break missingId;
      }

      id = R.id.bs_local_header;
      TextView bsLocalHeader = ViewBindings.findChildViewById(rootView, id);
      if (bsLocalHeader == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      LinearLayout btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.container_ofertas_map;
      LinearLayout containerOfertasMap = ViewBindings.findChildViewById(rootView, id);
      if (containerOfertasMap == null) {
        break missingId;
      }

      id = R.id.img_direccion;
      ImageView imgDireccion = ViewBindings.findChildViewById(rootView, id);
      if (imgDireccion == null) {
        break missingId;
      }

      id = R.id.local_verificado_map;
      ImageView localVerificadoMap = ViewBindings.findChildViewById(rootView, id);
      if (localVerificadoMap == null) {
        break missingId;
      }

      id = R.id.separador_faq;
      View separadorFaq = ViewBindings.findChildViewById(rootView, id);
      if (separadorFaq == null) {
        break missingId;
      }

      // rootView and bottomSheetLayoutList travel as the same reference.
      return new CustomBottomSheetDialogListRedesingBinding((LinearLayout) rootView,
          bottomSheetLayoutList, bsDireccion, bsLocalHeader, btnHide, containerOfertasMap,
          imgDireccion, localVerificadoMap, separadorFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

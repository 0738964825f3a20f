/*
 * Binds the views of the activity_registracion_02 layout to typed fields, using the same
 * inflate-then-bind path and the same stop at the first missing id as
 * ActivityRegistracion01Binding. The one difference is no_conn_screen_reg_02: bind finds it as a
 * plain View and at once wraps it with NoConectionScreenBinding.bind, so its field holds a nested
 * binding and not a view. The private constructor runs only after all nine lookups and that nested
 * bind have completed.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.CustomNonSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRegistracion02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backReg;

  @NonNull
  public final ImageView botonSiguienteReg02;

  @NonNull
  public final LinearLayout containerDataReg02;

  /**
   * Holds the nested binding for no_conn_screen_reg_02, not the view itself; the view found under
   * that id is what was passed to NoConectionScreenBinding.bind.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenReg02;

  @NonNull
  public final Button otraGaleria;

  /**
   * The pager and tab layout are bound only as references; nothing here links regTabLayout to
   * pagerDondeQueda.
   */
  @NonNull
  public final CustomNonSwipeViewPager pagerDondeQueda;

  @NonNull
  public final TabLayout regTabLayout;

  @NonNull
  public final ImageView siguienteReg;

  @NonNull
  public final TextView titleToolbar;

  private ActivityRegistracion02Binding(@NonNull LinearLayout rootView, @NonNull ImageView backReg,
      @NonNull ImageView botonSiguienteReg02, @NonNull LinearLayout containerDataReg02,
      @NonNull NoConectionScreenBinding noConnScreenReg02, @NonNull Button otraGaleria,
      @NonNull CustomNonSwipeViewPager pagerDondeQueda, @NonNull TabLayout regTabLayout,
      @NonNull ImageView siguienteReg, @NonNull TextView titleToolbar) {
    this.rootView = rootView;
    this.backReg = backReg;
    this.botonSiguienteReg02 = botonSiguienteReg02;
    this.containerDataReg02 = containerDataReg02;
    this.noConnScreenReg02 = noConnScreenReg02;
    this.otraGaleria = otraGaleria;
    this.pagerDondeQueda = pagerDondeQueda;
    this.regTabLayout = regTabLayout;
    this.siguienteReg = siguienteReg;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistracion02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracion02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the first binding, the parent supplies only layout params, and attachment happens in
    // the next step so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_registracion_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracion02Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_reg;
      ImageView backReg = ViewBindings.findChildViewById(rootView, id);
      if (backReg == null) {
        break missingId;
      }

      id = R.id.boton_siguiente_reg_02;
      ImageView botonSiguienteReg02 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg02 == null) {
        break missingId;
      }

      id = R.id.containerData_reg_02;
      LinearLayout containerDataReg02 = ViewBindings.findChildViewById(rootView, id);
      if (containerDataReg02 == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_reg_02;
      // Looked up as a plain View, because only the nested binding needs to resolve views inside
      // it.
      View noConnScreenReg02 = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenReg02 == null) {
        break missingId;
      }
      // Bound immediately, before the remaining lookups. Any exception thrown by this call
      // propagates straight out of bind and does not pass through the missingId path below.
      NoConectionScreenBinding binding_noConnScreenReg02 = NoConectionScreenBinding.bind(noConnScreenReg02);

      id = R.id.otra_galeria;
      Button otraGaleria = ViewBindings.findChildViewById(rootView, id);
      if (otraGaleria == null) {
        break missingId;
      }

      id = R.id.pager_donde_queda;
      CustomNonSwipeViewPager pagerDondeQueda = ViewBindings.findChildViewById(rootView, id);
      if (pagerDondeQueda == null) {
        break missingId;
      }

      id = R.id.reg_tab_layout;
      TabLayout regTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (regTabLayout == null) {
        break missingId;
      }

      id = R.id.siguiente_reg;
      ImageView siguienteReg = ViewBindings.findChildViewById(rootView, id);
      if (siguienteReg == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded, so a root of
      // another type fails here with ClassCastException.
      return new ActivityRegistracion02Binding((LinearLayout) rootView, backReg,
          botonSiguienteReg02, containerDataReg02, binding_noConnScreenReg02, otraGaleria,
          pagerDondeQueda, regTabLayout, siguienteReg, titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // As in the first binding, a missing id ends in a NullPointerException that carries the full
    // resource name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

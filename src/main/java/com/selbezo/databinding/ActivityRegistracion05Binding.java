/*
 * Binds the views of the activity_registracion_05 layout to typed final fields. The layout holds a
 * description field with a character counter, a terms checkbox with its text, and a permission
 * section with its own title, label and button. Either inflate overload inflates the layout and
 * hands the root to bind. bind checks nineteen required ids one after another, builds a nested
 * binding for the no-connection child, and passes all twenty views, the root included, to the
 * constructor in one call. If any id is not found, bind throws instead of returning a binding with
 * gaps.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityRegistracion05Binding implements ViewBinding {
  /**
   * Private, and returned only by getRoot; its type matches the cast bind applies to the layout
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backReg;

  @NonNull
  public final ImageView botonSiguienteReg03;

  /**
   * Typed as AppCompatButton rather than Button, so the view under btn_permission must be that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnPermission;

  /**
   * The terms checkbox is handed over as is; bind reads no checked state and sets no listener.
   */
  @NonNull
  public final CheckBox checkboxTyc;

  @NonNull
  public final TextView contadorCaracteresDescripcionLocal;

  @NonNull
  public final ConstraintLayout containerDataReg03;

  @NonNull
  public final LinearLayout containerDescLocal;

  @NonNull
  public final ConstraintLayout containerPermission;

  /**
   * The description input, exposed directly so callers can read its text and attach watchers; the
   * counter field next to it is a separate TextView that bind does not link to it.
   */
  @NonNull
  public final EditText etDescFinal;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelPermission;

  @NonNull
  public final TextView labelXUltimo;

  @NonNull
  public final RelativeLayout layoutDescription;

  /**
   * Nested binding for the included no-connection screen, keeping that screen's children typed
   * instead of leaving a bare View.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenReg03;

  @NonNull
  public final ImageView siguienteReg;

  @NonNull
  public final TextView titlePermission;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final TextView txtTyc;

  /**
   * Private; bind is the only caller, and it passes arguments in the order of the parameter list,
   * so adding a view means changing this signature, the field list and the call in bind together.
   */
  private ActivityRegistracion05Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backReg, @NonNull ImageView botonSiguienteReg03,
      @NonNull AppCompatButton btnPermission, @NonNull CheckBox checkboxTyc,
      @NonNull TextView contadorCaracteresDescripcionLocal,
      @NonNull ConstraintLayout containerDataReg03, @NonNull LinearLayout containerDescLocal,
      @NonNull ConstraintLayout containerPermission, @NonNull EditText etDescFinal,
      @NonNull RelativeLayout header, @NonNull TextView labelDescription,
      @NonNull TextView labelPermission, @NonNull TextView labelXUltimo,
      @NonNull RelativeLayout layoutDescription,
      @NonNull NoConectionScreenBinding noConnScreenReg03, @NonNull ImageView siguienteReg,
      @NonNull TextView titlePermission, @NonNull TextView titleToolbar,
      @NonNull TextView txtTyc) {
    this.rootView = rootView;
    this.backReg = backReg;
    this.botonSiguienteReg03 = botonSiguienteReg03;
    this.btnPermission = btnPermission;
    this.checkboxTyc = checkboxTyc;
    this.contadorCaracteresDescripcionLocal = contadorCaracteresDescripcionLocal;
    this.containerDataReg03 = containerDataReg03;
    this.containerDescLocal = containerDescLocal;
    this.containerPermission = containerPermission;
    this.etDescFinal = etDescFinal;
    this.header = header;
    this.labelDescription = labelDescription;
    this.labelPermission = labelPermission;
    this.labelXUltimo = labelXUltimo;
    this.layoutDescription = layoutDescription;
    this.noConnScreenReg03 = noConnScreenReg03;
    this.siguienteReg = siguienteReg;
    this.titlePermission = titlePermission;
    this.titleToolbar = titleToolbar;
    this.txtTyc = txtTyc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override of ViewBinding.getRoot that returns the stored ConstraintLayout, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRegistracion05Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracion05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false on purpose: the parent, if any, still shapes layout params, and the add
    // is done explicitly below so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_registracion_05, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true, or addView is called
      // on null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracion05Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups below decides which id is reported when several are absent. For
    // example, if both checkbox_tyc and txt_tyc are missing, the exception names checkbox_tyc,
    // because it is searched first and the break skips every later lookup.
    missingId: {
      id = R.id.back_reg;
      ImageView backReg = ViewBindings.findChildViewById(rootView, id);
      if (backReg == null) {
        break missingId;
      }

      id = R.id.boton_siguiente_reg_03;
      ImageView botonSiguienteReg03 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg03 == null) {
        break missingId;
      }

      id = R.id.btn_permission;
      // The generic lookup casts to the variable's type, so a view of another class under
      // btn_permission fails with ClassCastException, not with the missing-view error.
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.checkbox_tyc;
      CheckBox checkboxTyc = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTyc == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresDescripcionLocal;
      TextView contadorCaracteresDescripcionLocal = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresDescripcionLocal == null) {
        break missingId;
      }

      id = R.id.containerData_reg_03;
      ConstraintLayout containerDataReg03 = ViewBindings.findChildViewById(rootView, id);
      if (containerDataReg03 == null) {
        break missingId;
      }

      id = R.id.container_desc_local;
      LinearLayout containerDescLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerDescLocal == null) {
        break missingId;
      }

      id = R.id.container_permission;
      ConstraintLayout containerPermission = ViewBindings.findChildViewById(rootView, id);
      if (containerPermission == null) {
        break missingId;
      }

      id = R.id.et_desc_final;
      // If et_desc_final exists but is not an EditText, the assignment's cast throws
      // ClassCastException here.
      EditText etDescFinal = ViewBindings.findChildViewById(rootView, id);
      if (etDescFinal == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_permission;
      TextView labelPermission = ViewBindings.findChildViewById(rootView, id);
      if (labelPermission == null) {
        break missingId;
      }

      id = R.id.label_x_ultimo;
      TextView labelXUltimo = ViewBindings.findChildViewById(rootView, id);
      if (labelXUltimo == null) {
        break missingId;
      }

      id = R.id.layout_description;
      RelativeLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_reg_03;
      View noConnScreenReg03 = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenReg03 == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the last four lookups; any exception
      // from that nested bind leaves this method unchanged.
      NoConectionScreenBinding binding_noConnScreenReg03 = NoConectionScreenBinding.bind(noConnScreenReg03);

      id = R.id.siguiente_reg;
      ImageView siguienteReg = ViewBindings.findChildViewById(rootView, id);
      if (siguienteReg == null) {
        break missingId;
      }

      id = R.id.title_permission;
      TextView titlePermission = ViewBindings.findChildViewById(rootView, id);
      if (titlePermission == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.txt_tyc;
      TextView txtTyc = ViewBindings.findChildViewById(rootView, id);
      if (txtTyc == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; casting rootView assumes the layout's top
      // view is a ConstraintLayout.
      return new ActivityRegistracion05Binding((ConstraintLayout) rootView, backReg,
          botonSiguienteReg03, btnPermission, checkboxTyc, contadorCaracteresDescripcionLocal,
          containerDataReg03, containerDescLocal, containerPermission, etDescFinal, header,
          labelDescription, labelPermission, labelXUltimo, layoutDescription,
          binding_noConnScreenReg03, siguienteReg, titlePermission, titleToolbar, txtTyc);
    }
    // Reached only through a break; getResourceName turns id into its full resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_registracion_05_rediseno layout, covering fourteen required views, to final,
 * typed fields. inflate creates the tree, and bind walks the IDs in a fixed order and stops at the
 * first absent one. The appbar include is the only view wrapped in a nested binding, and every
 * other field holds the view object directly. A binding is built only through bind, so holding an
 * instance means every listed view was found.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityRegistracion05RedisenoBinding implements ViewBinding {
  /**
   * Root of the tree, private and exposed through getRoot. Its type matches the ConstraintLayout
   * cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, built from the view found under the appbar ID.
   */
  @NonNull
  public final HeaderRedesignBinding appbar;

  @NonNull
  public final AppCompatButton botonSiguienteReg03;

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final AppCompatCheckBox checkboxTyc;

  @NonNull
  public final TextView contadorCaracteresDescripcionLocal;

  @NonNull
  public final ConstraintLayout containerDataReg03;

  @NonNull
  public final LinearLayout containerPermission;

  /**
   * Typed as a plain EditText while the buttons and the checkbox use AppCompat types. Each field
   * type must match the class of the view in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final EditText etDescFinal;

  @NonNull
  public final TextView labelPermission;

  @NonNull
  public final TextView labelXUltimo;

  @NonNull
  public final ConstraintLayout layoutSiguiente;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTyc;

  private ActivityRegistracion05RedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRedesignBinding appbar, @NonNull AppCompatButton botonSiguienteReg03,
      @NonNull AppCompatButton btnPermission, @NonNull AppCompatCheckBox checkboxTyc,
      @NonNull TextView contadorCaracteresDescripcionLocal,
      @NonNull ConstraintLayout containerDataReg03, @NonNull LinearLayout containerPermission,
      @NonNull EditText etDescFinal, @NonNull TextView labelPermission,
      @NonNull TextView labelXUltimo, @NonNull ConstraintLayout layoutSiguiente,
      @NonNull NestedScrollView scroll, @NonNull TextView txtTitle, @NonNull TextView txtTyc) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.botonSiguienteReg03 = botonSiguienteReg03;
    this.btnPermission = btnPermission;
    this.checkboxTyc = checkboxTyc;
    this.contadorCaracteresDescripcionLocal = contadorCaracteresDescripcionLocal;
    this.containerDataReg03 = containerDataReg03;
    this.containerPermission = containerPermission;
    this.etDescFinal = etDescFinal;
    this.labelPermission = labelPermission;
    this.labelXUltimo = labelXUltimo;
    this.layoutSiguiente = layoutSiguiente;
    this.scroll = scroll;
    this.txtTitle = txtTitle;
    this.txtTyc = txtTyc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistracion05RedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracion05RedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with the parent used only for LayoutParams. The
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_registracion_05_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracion05RedisenoBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it still identifies the view whose
    // lookup returned null. Views later in the order are never searched once one is missing.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The header include is bound immediately, so a missing child of it is met before any lookup
      // further down.
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

      id = R.id.boton_siguiente_reg_03;
      AppCompatButton botonSiguienteReg03 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg03 == null) {
        break missingId;
      }

      id = R.id.btn_permission;
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.checkbox_tyc;
      // The generic lookup is cast to AppCompatCheckBox on assignment, so a view of another class
      // under checkbox_tyc throws ClassCastException rather than reaching the missing-view error.
      AppCompatCheckBox checkboxTyc = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.container_permission;
      LinearLayout containerPermission = ViewBindings.findChildViewById(rootView, id);
      if (containerPermission == null) {
        break missingId;
      }

      id = R.id.et_desc_final;
      // A view with this ID that is not an EditText fails at this assignment's implicit cast.
      EditText etDescFinal = ViewBindings.findChildViewById(rootView, id);
      if (etDescFinal == null) {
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

      id = R.id.layout_siguiente;
      ConstraintLayout layoutSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiguiente == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_tyc;
      TextView txtTyc = ViewBindings.findChildViewById(rootView, id);
      if (txtTyc == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. Passing a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ActivityRegistracion05RedisenoBinding((ConstraintLayout) rootView, binding_appbar,
          botonSiguienteReg03, btnPermission, checkboxTyc, contadorCaracteresDescripcionLocal,
          containerDataReg03, containerPermission, etDescFinal, labelPermission, labelXUltimo,
          layoutSiguiente, scroll, txtTitle, txtTyc);
    }
    // Example: if label_x_ultimo is absent after the first nine views were found, id holds
    // R.id.label_x_ultimo. The message ends with its package:id/label_x_ultimo resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

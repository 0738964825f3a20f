/*
 * Binds a small LinearLayout from activity_snack_bar_custom_view holding two text views,
 * actualizar_app and textActualizar. Both inflate overloads end in bind, which requires both views
 * and throws naming the first one missing.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivitySnackBarCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualizarApp;

  @NonNull
  public final TextView textActualizar;

  private ActivitySnackBarCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualizarApp, @NonNull TextView textActualizar) {
    this.rootView = rootView;
    this.actualizarApp = actualizarApp;
    this.textActualizar = textActualizar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnackBarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the tree is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnackBarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_snack_bar_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnackBarCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being looked up, so the break leaves it pointing at the missing
    // one.
    missingId: {
      id = R.id.actualizar_app;
      TextView actualizarApp = ViewBindings.findChildViewById(rootView, id);
      if (actualizarApp == null) {
        break missingId;
      }

      id = R.id.textActualizar;
      TextView textActualizar = ViewBindings.findChildViewById(rootView, id);
      if (textActualizar == null) {
        break missingId;
      }

      return new ActivitySnackBarCustomViewBinding((LinearLayout) rootView, actualizarApp,
          textActualizar);
    }
    // For example, if only textActualizar is missing, actualizar_app is found first and the
    // exception message names textActualizar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

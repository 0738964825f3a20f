/*
 * Binds a two-text LinearLayout from activity_snack_bar_custom_view_minorista, exposing
 * cambiar_app and textCambiar. Both inflate overloads build the tree and end in bind, which needs
 * both views and reports the first one absent by resource name.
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

public final class ActivitySnackBarCustomViewMinoristaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cambiarApp;

  @NonNull
  public final TextView textCambiar;

  private ActivitySnackBarCustomViewMinoristaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cambiarApp, @NonNull TextView textCambiar) {
    this.rootView = rootView;
    this.cambiarApp = cambiarApp;
    this.textCambiar = textCambiar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnackBarCustomViewMinoristaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnackBarCustomViewMinoristaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's top view. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_snack_bar_custom_view_minorista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnackBarCustomViewMinoristaBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report which view was not
    // found.
    missingId: {
      id = R.id.cambiar_app;
      TextView cambiarApp = ViewBindings.findChildViewById(rootView, id);
      if (cambiarApp == null) {
        break missingId;
      }

      id = R.id.textCambiar;
      TextView textCambiar = ViewBindings.findChildViewById(rootView, id);
      if (textCambiar == null) {
        break missingId;
      }

      return new ActivitySnackBarCustomViewMinoristaBinding((LinearLayout) rootView, cambiarApp,
          textCambiar);
    }
    // If cambiar_app is missing, the block is left on the first lookup and the message ends in
    // id/cambiar_app; textCambiar is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the LinearLayout from activity_snack_bar_custom_view_minorista_redesign, exposing its
 * cambiar_app and textCambiar text views. inflate creates the tree and bind looks up both children
 * by id, throwing on the first one absent. The fields and ids match the non-redesign variant, so
 * code using them can switch between the two layouts.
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

public final class ActivitySnackBarCustomViewMinoristaRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cambiarApp;

  @NonNull
  public final TextView textCambiar;

  private ActivitySnackBarCustomViewMinoristaRedesignBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySnackBarCustomViewMinoristaRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false inflate a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnackBarCustomViewMinoristaRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root equal to the
    // layout's top view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_snack_bar_custom_view_minorista_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnackBarCustomViewMinoristaRedesignBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first null lookup, with id still holding that lookup's id.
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

      return new ActivitySnackBarCustomViewMinoristaRedesignBinding((LinearLayout) rootView,
          cambiarApp, textCambiar);
    }
    // For example, a tree holding cambiar_app but lacking textCambiar leaves id as
    // R.id.textCambiar, and the thrown message ends in id/textCambiar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_registracion_intro_rediseno layout, meaning the header include, one button
 * and three text views, to final fields. An inflate overload creates the tree and passes it to
 * bind, which checks the five IDs in order. It wraps the appbar include in its own binding and
 * builds the object only when all five are present.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityRegistracionIntroRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included header, not the raw include view.
   */
  @NonNull
  public final HeaderRedesignBinding appbar;

  @NonNull
  public final AppCompatButton comenzarRegistracion;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtText2;

  @NonNull
  public final TextView txtTitle;

  private ActivityRegistracionIntroRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRedesignBinding appbar, @NonNull AppCompatButton comenzarRegistracion,
      @NonNull TextView txtText, @NonNull TextView txtText2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.comenzarRegistracion = comenzarRegistracion;
    this.txtText = txtText;
    this.txtText2 = txtText2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistracionIntroRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracionIntroRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent is needed only when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_registracion_intro_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracionIntroRedisenoBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, which lets the code after this block report the
    // first missing view.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

      id = R.id.comenzar_registracion;
      AppCompatButton comenzarRegistracion = ViewBindings.findChildViewById(rootView, id);
      if (comenzarRegistracion == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txt_text2;
      TextView txtText2 = ViewBindings.findChildViewById(rootView, id);
      if (txtText2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityRegistracionIntroRedisenoBinding((ConstraintLayout) rootView, binding_appbar,
          comenzarRegistracion, txtText, txtText2, txtTitle);
    }
    // Example: if txt_text2 is missing, id still equals R.id.txt_text2, and the exception message
    // ends with that ID's package:id/txt_text2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_registracion_intro layout: a toolbar title, two text views and
 * two image views. Inflation hands the root to bind. bind finds the five required ids in order and
 * builds the binding only if all of them are present; otherwise it throws, naming the first
 * missing one. Unlike the ConstraintLayout-rooted bindings, the root here must be a LinearLayout.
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

public final class ActivityRegistracionIntroBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts the layout root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backRegIntro;

  @NonNull
  public final ImageView comenzarRegistracion;

  @NonNull
  public final TextView textIntroRegistrar01;

  @NonNull
  public final TextView textIntroRegistrar02;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to build an instance, once all five views have been found.
   */
  private ActivityRegistracionIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backRegIntro, @NonNull ImageView comenzarRegistracion,
      @NonNull TextView textIntroRegistrar01, @NonNull TextView textIntroRegistrar02,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backRegIntro = backRegIntro;
    this.comenzarRegistracion = comenzarRegistracion;
    this.textIntroRegistrar01 = textIntroRegistrar01;
    this.textIntroRegistrar02 = textIntroRegistrar02;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistracionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only supplies layout params, and the add
    // happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_registracion_intro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracionIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if back_reg_intro and comenzar_registracion exist but text_intro_registrar_01
    // does not, id still holds that third id at the throw below, and the remaining two are never
    // searched.
    missingId: {
      id = R.id.back_reg_intro;
      ImageView backRegIntro = ViewBindings.findChildViewById(rootView, id);
      if (backRegIntro == null) {
        break missingId;
      }

      id = R.id.comenzar_registracion;
      ImageView comenzarRegistracion = ViewBindings.findChildViewById(rootView, id);
      if (comenzarRegistracion == null) {
        break missingId;
      }

      id = R.id.text_intro_registrar_01;
      TextView textIntroRegistrar01 = ViewBindings.findChildViewById(rootView, id);
      if (textIntroRegistrar01 == null) {
        break missingId;
      }

      id = R.id.text_intro_registrar_02;
      TextView textIntroRegistrar02 = ViewBindings.findChildViewById(rootView, id);
      if (textIntroRegistrar02 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityRegistracionIntroBinding((LinearLayout) rootView, backRegIntro,
          comenzarRegistracion, textIntroRegistrar01, textIntroRegistrar02, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

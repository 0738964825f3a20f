/*
 * Wraps the logo_widget_rediseno layout, which is rooted at a ConstraintLayout, and exposes its
 * five required children as typed fields. The inflate overloads load that layout and pass its root
 * to bind. bind looks each id up in a fixed order and either constructs the binding or throws,
 * naming the first missing id. The fields are final and set only by the private constructor.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class LogoWidgetRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBotones;

  @NonNull
  public final ImageView localLogo;

  @NonNull
  public final ImageView localLogoGenerico;

  @NonNull
  public final AppCompatButton logoRemove;

  @NonNull
  public final AppCompatButton logoUpload;

  /**
   * Reached only from bind after every lookup is non-null. The two ImageViews and the two
   * AppCompatButtons are adjacent same-typed parameters, so swapping either pair would still
   * compile; the argument order in bind must match this one.
   */
  private LogoWidgetRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBotones, @NonNull ImageView localLogo,
      @NonNull ImageView localLogoGenerico, @NonNull AppCompatButton logoRemove,
      @NonNull AppCompatButton logoUpload) {
    this.rootView = rootView;
    this.layoutBotones = layoutBotones;
    this.localLogo = localLogo;
    this.localLogoGenerico = localLogoGenerico;
    this.logoRemove = logoRemove;
    this.logoUpload = logoUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoWidgetRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoWidgetRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added manually, so the returned root is always the
    // layout's own; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.logo_widget_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoWidgetRedisenoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null and search only below rootView. If layout_botones and
      // logo_upload were both absent, only layout_botones would be reported.
      id = R.id.layout_botones;
      LinearLayout layoutBotones = ViewBindings.findChildViewById(rootView, id);
      if (layoutBotones == null) {
        break missingId;
      }

      id = R.id.localLogo;
      ImageView localLogo = ViewBindings.findChildViewById(rootView, id);
      if (localLogo == null) {
        break missingId;
      }

      id = R.id.localLogoGenerico;
      ImageView localLogoGenerico = ViewBindings.findChildViewById(rootView, id);
      if (localLogoGenerico == null) {
        break missingId;
      }

      id = R.id.logo_remove;
      AppCompatButton logoRemove = ViewBindings.findChildViewById(rootView, id);
      if (logoRemove == null) {
        break missingId;
      }

      id = R.id.logo_upload;
      AppCompatButton logoUpload = ViewBindings.findChildViewById(rootView, id);
      if (logoUpload == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after all five children are found, so a
      // wrong root type throws ClassCastException rather than the missing-id error.
      return new LogoWidgetRedisenoBinding((ConstraintLayout) rootView, layoutBotones, localLogo,
          localLogoGenerico, logoRemove, logoUpload);
    }
    // id holds the id of the lookup that failed, because the break skips later assignments; for
    // example, a missing logo_remove yields com.selbezo:id/logo_remove in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

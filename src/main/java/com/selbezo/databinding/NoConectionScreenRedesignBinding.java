/*
 * Inflates or wraps the no_conection_screen_redesign layout and exposes its RelativeLayout root,
 * three buttons, one LinearLayout and four text views as typed fields. Both inflate overloads end
 * in bind, which resolves the children in a fixed order and either returns a binding with every
 * field set or throws naming the first absent id. The noConnectionLayout field is the root itself,
 * so it and getRoot return one object. The fields are looked up once and stay tied to the view
 * tree bind received.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class NoConectionScreenRedesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cerrar;

  @NonNull
  public final LinearLayout containerBotonees;

  @NonNull
  public final TextView deviceId;

  /**
   * Same reference as rootView; bind takes it from the root rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout noConnectionLayout;

  @NonNull
  public final Button notificar;

  @NonNull
  public final Button reintentar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView volleyError;

  private NoConectionScreenRedesignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cerrar, @NonNull LinearLayout containerBotonees, @NonNull TextView deviceId,
      @NonNull RelativeLayout noConnectionLayout, @NonNull Button notificar,
      @NonNull Button reintentar, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView volleyError) {
    this.rootView = rootView;
    this.cerrar = cerrar;
    this.containerBotonees = containerBotonees;
    this.deviceId = deviceId;
    this.noConnectionLayout = noConnectionLayout;
    this.notificar = notificar;
    this.reintentar = reintentar;
    this.subTitle = subTitle;
    this.title = title;
    this.volleyError = volleyError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConectionScreenRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConectionScreenRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.no_conection_screen_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConectionScreenRedesignBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Children are checked in field order; if cerrar and title are both absent, the error names
      // cerrar because the search stops at the first failure.
      id = R.id.cerrar;
      Button cerrar = ViewBindings.findChildViewById(rootView, id);
      if (cerrar == null) {
        break missingId;
      }

      id = R.id.container_botonees;
      LinearLayout containerBotonees = ViewBindings.findChildViewById(rootView, id);
      if (containerBotonees == null) {
        break missingId;
      }

      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      // The root cast sits after three lookups: if one of cerrar, container_botonees or deviceId
      // is absent, the missing-view exception comes first, and only a tree holding all three
      // reaches this cast, which throws ClassCastException for a root that is not a
      // RelativeLayout.
      RelativeLayout noConnectionLayout = (RelativeLayout) rootView;

      id = R.id.notificar;
      Button notificar = ViewBindings.findChildViewById(rootView, id);
      if (notificar == null) {
        break missingId;
      }

      id = R.id.reintentar;
      Button reintentar = ViewBindings.findChildViewById(rootView, id);
      if (reintentar == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.volley_error;
      TextView volleyError = ViewBindings.findChildViewById(rootView, id);
      if (volleyError == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded; the root is passed both as rootView
      // and as noConnectionLayout.
      return new NoConectionScreenRedesignBinding((RelativeLayout) rootView, cerrar,
          containerBotonees, deviceId, noConnectionLayout, notificar, reintentar, subTitle, title,
          volleyError);
    }
    // id holds the value set just before the failed lookup, so with deviceId absent and the first
    // two found, the message names deviceId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

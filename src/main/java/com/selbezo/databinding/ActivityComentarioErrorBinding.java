/*
 * Builds a typed holder for the activity_comentario_error layout. The inflate overloads create the
 * view tree from that resource and pass its root to bind. bind looks up five child views by id and
 * stores them, with the root LinearLayout, in final fields. bind can also be called directly on a
 * tree inflated elsewhere. If any of the ids is absent, no binding is built.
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

public final class ActivityComentarioErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backContacto;

  @NonNull
  public final Button contactenosError;

  @NonNull
  public final Button reintentarError;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView volverError;

  private ActivityComentarioErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backContacto, @NonNull Button contactenosError,
      @NonNull Button reintentarError, @NonNull TextView toolbarTitle,
      @NonNull TextView volverError) {
    this.rootView = rootView;
    this.backContacto = backContacto;
    this.contactenosError = contactenosError;
    this.reintentarError = reintentarError;
    this.toolbarTitle = toolbarTitle;
    this.volverError = volverError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComentarioErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComentarioErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always declined here. The root is then added by hand below when asked, so the
    // object attached is the layout root itself. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.activity_comentario_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComentarioErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the failed lookup. Lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.back_contacto;
      ImageView backContacto = ViewBindings.findChildViewById(rootView, id);
      if (backContacto == null) {
        break missingId;
      }

      id = R.id.contactenos_error;
      Button contactenosError = ViewBindings.findChildViewById(rootView, id);
      if (contactenosError == null) {
        break missingId;
      }

      id = R.id.reintentar_error;
      Button reintentarError = ViewBindings.findChildViewById(rootView, id);
      if (reintentarError == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.volver_error;
      TextView volverError = ViewBindings.findChildViewById(rootView, id);
      if (volverError == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityComentarioErrorBinding((LinearLayout) rootView, backContacto,
          contactenosError, reintentarError, toolbarTitle, volverError);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // exception message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_rubros layout: a RelativeLayout root that holds a
 * LinearLayout container and a ScrollView. Callers either inflate the layout through inflate or
 * hand an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id. If any child is absent, bind throws a NullPointerException naming the id that
 * failed.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogRubrosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerRubrosDetalle;

  @NonNull
  public final ScrollView scrollView;

  private DialogRubrosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerRubrosDetalle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.containerRubrosDetalle = containerRubrosDetalle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRubrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRubrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, so the parent only supplies
    // layout params here; attaching happens separately below. That means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rubros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRubrosBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // and the code after the block turns that id into a resource name for the error message.
    missingId: {
      id = R.id.container_rubros_detalle;
      LinearLayout containerRubrosDetalle = ViewBindings.findChildViewById(rootView, id);
      if (containerRubrosDetalle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException here.
      return new DialogRubrosBinding((RelativeLayout) rootView, containerRubrosDetalle, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

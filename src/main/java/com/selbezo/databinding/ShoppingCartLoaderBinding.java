/*
 * Holds typed references to a loader layout whose MotionLayout root contains a retry button, a
 * progress bar and an error text. The inflate methods build the view tree detached, add it to the
 * parent only when asked, and hand it to bind. bind looks up each child by ID and throws on the
 * first missing one, naming its resource.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public final class ShoppingCartLoaderBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MotionLayout mlLoader;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvError;

  private ShoppingCartLoaderBinding(@NonNull MotionLayout rootView, @NonNull MaterialButton btnRetry,
      @NonNull MotionLayout mlLoader, @NonNull ProgressBar pbLoader, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.mlLoader = mlLoader;
    this.pbLoader = pbLoader;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. That root
    // is what bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.shopping_cart_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID just searched. That
    // is why the exception names exactly the missing view.
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // mlLoader needs no lookup because it is the root itself. It and getRoot() return the same
      // object.
      MotionLayout mlLoader = (MotionLayout) rootView;

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ShoppingCartLoaderBinding((MotionLayout) rootView, btnRetry, mlLoader, pbLoader,
          tvError);
    }
    // The name has the form "package:type/entry", e.g. "com.selbezo:id/tvError".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

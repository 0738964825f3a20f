/*
 * Binds the logo_local layout, whose ConstraintLayout root contains a CircleImageView. bind checks
 * only for that image child; the parentlayout field is not looked up but is the root itself, so
 * getRoot() and parentlayout return the same object.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LogoLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView localLogo;

  @NonNull
  public final ConstraintLayout parentlayout;

  private LogoLocalBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView localLogo,
      @NonNull ConstraintLayout parentlayout) {
    this.rootView = rootView;
    this.localLogo = localLogo;
    this.parentlayout = parentlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the layout root; when attachToParent is true it is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.logo_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.localLogo;
      CircleImageView localLogo = ViewBindings.findChildViewById(rootView, id);
      if (localLogo == null) {
        break missingId;
      }

      // No lookup is done for parentlayout: the root itself fills that field, so the only failure
      // here is a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentlayout = (ConstraintLayout) rootView;

      return new LogoLocalBinding((ConstraintLayout) rootView, localLogo, parentlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

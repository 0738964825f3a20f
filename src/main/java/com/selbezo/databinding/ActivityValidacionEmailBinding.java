/*
 * Binds the activity_validacion_email layout, a ConstraintLayout root holding a next button, a
 * message text, a constraint Group and an included toolbar layout. inflate builds the tree and
 * passes it to bind. bind finds the four required views in order, wraps the include in
 * TopbarGeneralRedesignBinding, and throws naming the first id it cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityValidacionEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, while the
   * Group itself draws nothing.
   */
  @NonNull
  public final Group groupMessageButton;

  @NonNull
  public final TopbarGeneralRedesignBinding includedToolbar;

  @NonNull
  public final TextView txtMensaje;

  private ActivityValidacionEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull Group groupMessageButton,
      @NonNull TopbarGeneralRedesignBinding includedToolbar, @NonNull TextView txtMensaje) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.groupMessageButton = groupMessageButton;
    this.includedToolbar = includedToolbar;
    this.txtMensaje = txtMensaje;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidacionEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidacionEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's top view; with attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_validacion_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidacionEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search so that after a break it names the missing view. For
    // example, without txtMensaje the first three lookups succeed and the message names
    // txtMensaje.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.groupMessageButton;
      Group groupMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (groupMessageButton == null) {
        break missingId;
      }

      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Only the include's root is searched here; the nested binding resolves the toolbar's inner
      // views.
      TopbarGeneralRedesignBinding binding_includedToolbar = TopbarGeneralRedesignBinding.bind(includedToolbar);

      id = R.id.txtMensaje;
      TextView txtMensaje = ViewBindings.findChildViewById(rootView, id);
      if (txtMensaje == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityValidacionEmailBinding((ConstraintLayout) rootView, btnNext,
          groupMessageButton, binding_includedToolbar, txtMensaje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

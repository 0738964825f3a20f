/*
 * Binds the activity_comentario_enviado layout, a RelativeLayout root holding one required
 * MaterialButton with id enviar_error. inflate creates the tree and hands it to bind. bind returns
 * the wrapped views, or throws NullPointerException with the resource name if the button is
 * missing.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityComentarioEnviadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton enviarError;

  private ActivityComentarioEnviadoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton enviarError) {
    this.rootView = rootView;
    this.enviarError = enviarError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComentarioEnviadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComentarioEnviadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comentario_enviado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComentarioEnviadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to enviar_error, and the throw
    // below uses it.
    missingId: {
      id = R.id.enviar_error;
      // Searches the children of rootView only. A view with this id that is not a MaterialButton
      // fails the assignment with ClassCastException.
      MaterialButton enviarError = ViewBindings.findChildViewById(rootView, id);
      if (enviarError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityComentarioEnviadoBinding((RelativeLayout) rootView, enviarError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

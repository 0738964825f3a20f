/*
 * Inflates or wraps the dialog_reportar_problema layout and exposes its btn_action button and
 * txt_reportar text view as non-null fields under a ConstraintLayout root. inflate creates the
 * tree and passes it to bind, which throws a NullPointerException naming the first of the two ids
 * it cannot find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogReportarProblemaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView txtReportar;

  /**
   * Private so instances come only from bind, after both views are confirmed non-null.
   */
  private DialogReportarProblemaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull TextView txtReportar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.txtReportar = txtReportar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportarProblemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off so the root is returned. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogReportarProblemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reportar_problema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other type fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogReportarProblemaBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Example: if txt_reportar is absent, btn_action is found first, then id becomes
      // R.id.txt_reportar and the exception names it.
      id = R.id.txt_reportar;
      TextView txtReportar = ViewBindings.findChildViewById(rootView, id);
      if (txtReportar == null) {
        break missingId;
      }

      return new DialogReportarProblemaBinding((ConstraintLayout) rootView, btnAction, txtReportar);
    }
    // getResourceName renders the id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

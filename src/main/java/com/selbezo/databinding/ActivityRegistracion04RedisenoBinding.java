/*
 * Binds the activity_registracion_04_rediseno layout to final, typed view references. An inflate
 * overload creates the tree and passes it to bind. bind resolves nine required children in a fixed
 * order, turns the appbar include into its own binding, and constructs the object only after all
 * of them are found. A missing view stops binding with a NullPointerException that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityRegistracion04RedisenoBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts the root to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included header, created in bind from the view found under the appbar
   * ID.
   */
  @NonNull
  public final HeaderRedesignBinding appbar;

  @NonNull
  public final AppCompatButton botonSiguienteReg03;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final ConstraintLayout containerDataReg03;

  @NonNull
  public final RecyclerView recyclerFaq;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtEmptyQuestions;

  @NonNull
  public final TextView txtInto;

  @NonNull
  public final TextView txtTitle;

  private ActivityRegistracion04RedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRedesignBinding appbar, @NonNull AppCompatButton botonSiguienteReg03,
      @NonNull AppCompatButton btnAdd, @NonNull ConstraintLayout containerDataReg03,
      @NonNull RecyclerView recyclerFaq, @NonNull NestedScrollView scrollView,
      @NonNull TextView txtEmptyQuestions, @NonNull TextView txtInto, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.botonSiguienteReg03 = botonSiguienteReg03;
    this.btnAdd = btnAdd;
    this.containerDataReg03 = containerDataReg03;
    this.recyclerFaq = recyclerFaq;
    this.scrollView = scrollView;
    this.txtEmptyQuestions = txtEmptyQuestions;
    this.txtInto = txtInto;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistracion04RedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracion04RedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; the parent only lends
    // LayoutParams here. A true attachToParent with a null parent makes the addView call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_registracion_04_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracion04RedisenoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up in id, so that the code after this block can
    // report exactly which view broke the chain.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Binding the include happens between lookups, so the header's nested binding exists before
      // the button is searched for.
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

      id = R.id.boton_siguiente_reg_03;
      AppCompatButton botonSiguienteReg03 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg03 == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.containerData_reg_03;
      ConstraintLayout containerDataReg03 = ViewBindings.findChildViewById(rootView, id);
      if (containerDataReg03 == null) {
        break missingId;
      }

      id = R.id.recycler_faq;
      RecyclerView recyclerFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFaq == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_empty_questions;
      TextView txtEmptyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyQuestions == null) {
        break missingId;
      }

      id = R.id.txt_into;
      TextView txtInto = ViewBindings.findChildViewById(rootView, id);
      if (txtInto == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups return non-null views. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRegistracion04RedisenoBinding((ConstraintLayout) rootView, binding_appbar,
          botonSiguienteReg03, btnAdd, containerDataReg03, recyclerFaq, scrollView,
          txtEmptyQuestions, txtInto, txtTitle);
    }
    // Example: if txt_empty_questions is absent but the six lookups before it succeeded, id equals
    // R.id.txt_empty_questions. The exception text ends with that resource's
    // package:id/txt_empty_questions name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

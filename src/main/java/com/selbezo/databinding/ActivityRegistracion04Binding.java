/*
 * Binds the views of the activity_registracion_04 layout, which holds a scrolling list, an add
 * button and an empty-state text, to typed final fields. Either inflate overload creates the tree
 * and hands its root to bind. bind looks up twelve required ids in order, turns the no-connection
 * child into a nested binding, and builds the object only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityRegistracion04Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind has cast it to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backReg;

  @NonNull
  public final ImageView botonSiguienteReg03;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ConstraintLayout containerDataReg03;

  @NonNull
  public final RelativeLayout header;

  /**
   * A nested binding over the included no-connection screen, so its own child views are typed
   * fields as well.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenReg03;

  /**
   * Handed over exactly as found; no adapter is attached here, so the caller must supply one
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerFaq;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView siguienteReg;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final TextView txtEmptyQuestions;

  @NonNull
  public final TextView txtInto;

  /**
   * Private so that bind, after confirming every view exists, is the only way to build an
   * instance.
   */
  private ActivityRegistracion04Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backReg, @NonNull ImageView botonSiguienteReg03, @NonNull Button btnAdd,
      @NonNull ConstraintLayout containerDataReg03, @NonNull RelativeLayout header,
      @NonNull NoConectionScreenBinding noConnScreenReg03, @NonNull RecyclerView recyclerFaq,
      @NonNull NestedScrollView scrollView, @NonNull ImageView siguienteReg,
      @NonNull TextView titleToolbar, @NonNull TextView txtEmptyQuestions,
      @NonNull TextView txtInto) {
    this.rootView = rootView;
    this.backReg = backReg;
    this.botonSiguienteReg03 = botonSiguienteReg03;
    this.btnAdd = btnAdd;
    this.containerDataReg03 = containerDataReg03;
    this.header = header;
    this.noConnScreenReg03 = noConnScreenReg03;
    this.recyclerFaq = recyclerFaq;
    this.scrollView = scrollView;
    this.siguienteReg = siguienteReg;
    this.titleToolbar = titleToolbar;
    this.txtEmptyQuestions = txtEmptyQuestions;
    this.txtInto = txtInto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the constructor's root, typed as ConstraintLayout through the covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityRegistracion04Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; use the three-argument form when
    // layout params from a container are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracion04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params, then adds the root
    // explicitly below when asked.
    View root = inflater.inflate(R.layout.activity_registracion_04, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistracion04Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before every search, a break leaves it on the failing view. For example,
    // if back_reg and boton_siguiente_reg_03 exist but btn_add does not, the exception names
    // btn_add and no later id is searched.
    missingId: {
      id = R.id.back_reg;
      ImageView backReg = ViewBindings.findChildViewById(rootView, id);
      if (backReg == null) {
        break missingId;
      }

      id = R.id.boton_siguiente_reg_03;
      ImageView botonSiguienteReg03 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg03 == null) {
        break missingId;
      }

      id = R.id.btn_add;
      // The lookup is cast to the declared type, so a view under this id that is not a Button
      // raises ClassCastException instead of the missing-view error.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.containerData_reg_03;
      ConstraintLayout containerDataReg03 = ViewBindings.findChildViewById(rootView, id);
      if (containerDataReg03 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_reg_03;
      View noConnScreenReg03 = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenReg03 == null) {
        break missingId;
      }
      // Builds the nested binding in the middle of the sequence; an exception from that bind
      // propagates straight out of this method.
      NoConectionScreenBinding binding_noConnScreenReg03 = NoConectionScreenBinding.bind(noConnScreenReg03);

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

      id = R.id.siguiente_reg;
      ImageView siguienteReg = ViewBindings.findChildViewById(rootView, id);
      if (siguienteReg == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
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

      // The root cast assumes a ConstraintLayout at the top of the layout; any other root type
      // fails here with ClassCastException.
      return new ActivityRegistracion04Binding((ConstraintLayout) rootView, backReg,
          botonSiguienteReg03, btnAdd, containerDataReg03, header, binding_noConnScreenReg03,
          recyclerFaq, scrollView, siguienteReg, titleToolbar, txtEmptyQuestions, txtInto);
    }
    // Only reachable via break; resolves the integer id to its full resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eleven required child views of fragment_recuperar_codigo_rediseno,
 * including two LinearLayout containers and the EditTextCode widget. Callers either inflate a new
 * tree through one of the inflate overloads or pass an existing tree to bind. bind resolves the
 * views in the order their ids are checked and builds the instance only when all of them are
 * found. A missing view stops binding with an exception naming the first id that failed, so the
 * layout must contain every id listed here.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.EditTextCode;

public final class FragmentRecuperarCodigoRedisenoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a ConstraintLayout rather than a bare
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Filled from R.id.content_layout; the snake_case id maps to this camelCase field.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as EditTextCode, so the view with id editCode must be of that class, or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditTextCode editCode;

  @NonNull
  public final TextView labelCodigoDemorado;

  /**
   * The container and both of the buttons that follow are separately required, so a layout that
   * keeps the buttons but drops the container still fails to bind.
   */
  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final AppCompatButton noCodigo;

  @NonNull
  public final AppCompatButton porMail;

  @NonNull
  public final TextView txtCodeExplanation;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtSeconds;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind calls it, with views already checked to be non-null.
   */
  private FragmentRecuperarCodigoRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout contentLayout,
      @NonNull EditTextCode editCode, @NonNull TextView labelCodigoDemorado,
      @NonNull LinearLayout layoutButtons, @NonNull AppCompatButton noCodigo,
      @NonNull AppCompatButton porMail, @NonNull TextView txtCodeExplanation,
      @NonNull TextView txtEmail, @NonNull TextView txtSeconds, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.contentLayout = contentLayout;
    this.editCode = editCode;
    this.labelCodigoDemorado = labelCodigoDemorado;
    this.layoutButtons = layoutButtons;
    this.noCodigo = noCodigo;
    this.porMail = porMail;
    this.txtCodeExplanation = txtCodeExplanation;
    this.txtEmail = txtEmail;
    this.txtSeconds = txtSeconds;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecuperarCodigoRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecuperarCodigoRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView, and only when a
    // non-null parent is given with attachToParent set to true.
    View root = inflater.inflate(R.layout.fragment_recuperar_codigo_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecuperarCodigoRedisenoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked top to bottom. If btnNext and contentLayout are found but editCode is not, the block
    // is left with id equal to R.id.editCode, and later views such as txtSeconds are not searched.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditTextCode editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.labelCodigoDemorado;
      TextView labelCodigoDemorado = ViewBindings.findChildViewById(rootView, id);
      if (labelCodigoDemorado == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.noCodigo;
      AppCompatButton noCodigo = ViewBindings.findChildViewById(rootView, id);
      if (noCodigo == null) {
        break missingId;
      }

      // This id and R.id.txt_seconds below are snake_case, unlike btnNext or txtEmail, so the
      // fields porMail and txtSeconds differ from their ids.
      id = R.id.por_mail;
      AppCompatButton porMail = ViewBindings.findChildViewById(rootView, id);
      if (porMail == null) {
        break missingId;
      }

      id = R.id.txtCodeExplanation;
      TextView txtCodeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeExplanation == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_seconds;
      TextView txtSeconds = ViewBindings.findChildViewById(rootView, id);
      if (txtSeconds == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The unchecked cast then requires the bound
      // root to be a ConstraintLayout.
      return new FragmentRecuperarCodigoRedisenoBinding((ConstraintLayout) rootView, btnNext,
          contentLayout, editCode, labelCodigoDemorado, layoutButtons, noCodigo, porMail,
          txtCodeExplanation, txtEmail, txtSeconds, txtTitle);
    }
    // Yields the full resource name, for example "<package>:id/txt_seconds" when that view is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_faq_question_rediseno layout, whose root is a CardView, to three image buttons,
 * two character-count text views and the question and answer edit fields. Creation goes through
 * the inflate overloads into bind, or straight to bind for an existing view. bind checks the seven
 * children in a fixed order and either returns a full binding or throws on the first one absent.
 * Unlike ItemFaqQuestionBinding, it has no card or layoutMain field, since the card is the root,
 * and btnDelete is an image button.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemFaqQuestionRedisenoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnBottom;

  /**
   * Typed AppCompatImageButton here. The btn_delete view in this layout must match that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final AppCompatImageButton btnUp;

  @NonNull
  public final TextView contadorCaracteresPregunta;

  @NonNull
  public final TextView contadorCaracteresRespuesta;

  @NonNull
  public final EditText txtEditAnswer;

  @NonNull
  public final EditText txtQuestion;

  private ItemFaqQuestionRedisenoBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton btnBottom, @NonNull AppCompatImageButton btnDelete,
      @NonNull AppCompatImageButton btnUp, @NonNull TextView contadorCaracteresPregunta,
      @NonNull TextView contadorCaracteresRespuesta, @NonNull EditText txtEditAnswer,
      @NonNull EditText txtQuestion) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnDelete = btnDelete;
    this.btnUp = btnUp;
    this.contadorCaracteresPregunta = contadorCaracteresPregunta;
    this.contadorCaracteresRespuesta = contadorCaracteresRespuesta;
    this.txtEditAnswer = txtEditAnswer;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqQuestionRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqQuestionRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent is applied by the addView below, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_faq_question_rediseno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqQuestionRedisenoBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the target, so a break leaves id on the first child not
    // found. If btn_up is absent, btn_delete has already passed and the message names btn_up.
    missingId: {
      id = R.id.btn_bottom;
      AppCompatImageButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_up;
      AppCompatImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.contador_caracteres_pregunta;
      TextView contadorCaracteresPregunta = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresPregunta == null) {
        break missingId;
      }

      id = R.id.contador_caracteres_respuesta;
      TextView contadorCaracteresRespuesta = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresRespuesta == null) {
        break missingId;
      }

      id = R.id.txt_edit_answer;
      EditText txtEditAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtEditAnswer == null) {
        break missingId;
      }

      id = R.id.txt_question;
      EditText txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a CardView, even if
      // all seven children were found.
      return new ItemFaqQuestionRedisenoBinding((CardView) rootView, btnBottom, btnDelete, btnUp,
          contadorCaracteresPregunta, contadorCaracteresRespuesta, txtEditAnswer, txtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

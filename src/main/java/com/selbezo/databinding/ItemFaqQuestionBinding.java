/*
 * Binds the item_faq_question layout to its buttons, a card, two character-count text views and
 * the question and answer edit fields, all under a ConstraintLayout root. The inflate overloads
 * create the view and pass it to bind. bind looks up each child by id in a fixed order and throws
 * on the first one absent. layoutMain is not looked up: it is the root view itself, so it and
 * getRoot return the same object.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBottom;

  /**
   * Unlike btnBottom and btnUp, this field is an AppCompatButton. The btn_delete view in the
   * layout must be of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatImageButton btnUp;

  @NonNull
  public final CardView cardComentarios;

  @NonNull
  public final TextView contadorCaracteresPregunta;

  @NonNull
  public final TextView contadorCaracteresRespuesta;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final EditText txtEditAnswer;

  @NonNull
  public final EditText txtQuestion;

  /**
   * Private, so instances come only from bind, after each looked-up reference has been checked for
   * null.
   */
  private ItemFaqQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBottom, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatImageButton btnUp, @NonNull CardView cardComentarios,
      @NonNull TextView contadorCaracteresPregunta, @NonNull TextView contadorCaracteresRespuesta,
      @NonNull ConstraintLayout layoutMain, @NonNull EditText txtEditAnswer,
      @NonNull EditText txtQuestion) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnDelete = btnDelete;
    this.btnUp = btnUp;
    this.cardComentarios = cardComentarios;
    this.contadorCaracteresPregunta = contadorCaracteresPregunta;
    this.contadorCaracteresRespuesta = contadorCaracteresRespuesta;
    this.layoutMain = layoutMain;
    this.txtEditAnswer = txtEditAnswer;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so only this method decides. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break at any of the eight checks
    // leaves the failing id for the message. For example, if every view is present except
    // txt_question, the message names txt_question.
    missingId: {
      id = R.id.btn_bottom;
      AppCompatImageButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_up;
      AppCompatImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.card_comentarios;
      CardView cardComentarios = ViewBindings.findChildViewById(rootView, id);
      if (cardComentarios == null) {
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

      // findChildViewById searches the root's children and would not match the root itself, so the
      // root is cast directly. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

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

      return new ItemFaqQuestionBinding((ConstraintLayout) rootView, btnBottom, btnDelete, btnUp,
          cardComentarios, contadorCaracteresPregunta, contadorCaracteresRespuesta, layoutMain,
          txtEditAnswer, txtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

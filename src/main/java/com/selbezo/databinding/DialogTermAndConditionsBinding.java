/*
 * Wraps the dialog_term_and_conditions layout, whose ConstraintLayout root holds an OK button, a
 * close image, a NestedScrollView, a title TextView and a WebView. inflate inflates the layout
 * without attaching, adds it to the parent only on request, and passes the root to bind. bind
 * looks up the five children one after another and stops at the first missing one, reporting its
 * resource name in a NullPointerException. The binding keeps no state beyond these final
 * references.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class DialogTermAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * The WebView is exposed as is; this class does not configure it or load any content into it.
   */
  @NonNull
  public final WebView webview;

  private DialogTermAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull ImageView imgClose,
      @NonNull NestedScrollView scroll, @NonNull TextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgClose = imgClose;
    this.scroll = scroll;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params; attaching only when
    // asked lets one path serve both cases.
    View root = inflater.inflate(R.layout.dialog_term_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btn_ok, img_close, scroll, title, webview, so with several views
      // missing, the error reports the earliest one in that order.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The WebView is checked last; a layout lacking only this view still fails the whole bind
      // rather than producing a partial binding.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; if the layout's root type changes,
      // this throws ClassCastException.
      return new DialogTermAndConditionsBinding((ConstraintLayout) rootView, btnOk, imgClose,
          scroll, title, webview);
    }
    // getResourceName converts the failing numeric id into its package:type/name form, so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

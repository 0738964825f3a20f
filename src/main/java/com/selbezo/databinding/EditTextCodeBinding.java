/*
 * Gives typed access to the edit_text_code layout. inflate builds the view tree and hands its root
 * to bind, which finds the text field and the digits row below the root and wraps them, with the
 * root, in one immutable object. bind can also be called on a tree inflated elsewhere, provided
 * its root is a LinearLayout holding both ids.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class EditTextCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout layoutDigits;

  private EditTextCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout layoutDigits) {
    this.rootView = rootView;
    this.editText = editText;
    this.layoutDigits = layoutDigits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, so the parent only supplies layout params; attaching
    // happens through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first missing
    // view; for example, with no layout_digits child the message names R.id.layout_digits.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_digits;
      LinearLayout layoutDigits = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigits == null) {
        break missingId;
      }

      return new EditTextCodeBinding((LinearLayout) rootView, editText, layoutDigits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

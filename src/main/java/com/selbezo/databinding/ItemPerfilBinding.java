/*
 * Inflates the item_perfil layout and keeps typed references to its ConstraintLayout root and six
 * child views. Both inflate overloads end in bind, which finds each required child by id and
 * throws on the first one absent. Only bind reaches the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemPerfilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAction;

  @NonNull
  public final CardView cardActionPass;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessagePass;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  private ItemPerfilBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardAction,
      @NonNull CardView cardActionPass, @NonNull TextView txtMessage,
      @NonNull TextView txtMessagePass, @NonNull TextView txtTitle, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.cardAction = cardAction;
    this.cardActionPass = cardActionPass;
    this.txtMessage = txtMessage;
    this.txtMessagePass = txtMessagePass;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it, while
    // the addView below does the attaching. Parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerfilBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still naming the failed lookup and skips to the throw. The
    // return inside the block is the only way out on success.
    missingId: {
      id = R.id.cardAction;
      CardView cardAction = ViewBindings.findChildViewById(rootView, id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.cardActionPass;
      CardView cardActionPass = ViewBindings.findChildViewById(rootView, id);
      if (cardActionPass == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If txtMessage and txtValue are both absent, the break
      // happens here and txtMessage is the name reported.
      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessagePass;
      TextView txtMessagePass = ViewBindings.findChildViewById(rootView, id);
      if (txtMessagePass == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all six
      // lookups succeed.
      return new ItemPerfilBinding((ConstraintLayout) rootView, cardAction, cardActionPass,
          txtMessage, txtMessagePass, txtTitle, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

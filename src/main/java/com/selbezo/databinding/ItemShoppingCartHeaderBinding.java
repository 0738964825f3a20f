/*
 * Wraps a layout whose root is itself the TextView, so getRoot and txtStoreName return the same
 * view. Both inflate paths inflate without attaching and then add the view themselves. This way
 * bind receives the new TextView and not the parent.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbezo.R;

public final class ItemShoppingCartHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtStoreName;

  private ItemShoppingCartHeaderBinding(@NonNull TextView rootView, @NonNull TextView txtStoreName) {
    this.rootView = rootView;
    this.txtStoreName = txtStoreName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_cart_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView textView = (TextView) rootView;

    return new ItemShoppingCartHeaderBinding((TextView) rootView, textView);
  }
}

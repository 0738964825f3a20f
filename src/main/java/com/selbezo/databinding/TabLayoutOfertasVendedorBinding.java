/*
 * Binds a tab layout whose root is itself a single TextView, so there are no child lookups and no
 * missing-view path. inflate inflates the layout and passes its root to bind, which casts it.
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

public final class TabLayoutOfertasVendedorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TabLayoutOfertasVendedorBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutOfertasVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutOfertasVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_ofertas_vendedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutOfertasVendedorBinding bind(@NonNull View rootView) {
    // bind checks only for a null root; unlike the other bindings, it searches for no children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so text1 and getRoot return the same TextView. A root of another
    // class fails this cast with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new TabLayoutOfertasVendedorBinding((TextView) rootView, text1);
  }
}

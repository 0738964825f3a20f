/*
 * Wraps the item_foto_grande layout so callers reach its ImageView through a typed field instead
 * of repeated lookups. The inflate overloads build the view tree and pass its root to bind, which
 * can also wrap a root inflated elsewhere. bind either returns a binding with every field set or
 * throws.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ItemFotoGrandeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fotoGrande;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout itemFotoGrande;

  private ItemFotoGrandeBinding(@NonNull LinearLayout rootView, @NonNull ImageView fotoGrande,
      @NonNull LinearLayout itemFotoGrande) {
    this.rootView = rootView;
    this.fotoGrande = fotoGrande;
    this.itemFotoGrande = itemFotoGrande;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFotoGrandeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFotoGrandeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below does any attaching, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_foto_grande, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFotoGrandeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.foto_grande;
      ImageView fotoGrande = ViewBindings.findChildViewById(rootView, id);
      if (fotoGrande == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and the labeled
      // block does not catch it.
      LinearLayout itemFotoGrande = (LinearLayout) rootView;

      return new ItemFotoGrandeBinding((LinearLayout) rootView, fotoGrande, itemFotoGrande);
    }
    // Reached only through a break, when id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

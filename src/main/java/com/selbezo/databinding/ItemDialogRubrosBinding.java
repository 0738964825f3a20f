/*
 * Binds a card layout that shows a section image and a title inside an inner MaterialCardView. The
 * CardView root is exposed both by getRoot and as sectionContainer. The inflate overloads build
 * the layout and call bind, which searches for the inner card, image and title in that order and
 * reuses the root for the container field. A missing child causes a NullPointerException naming
 * its resource.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDialogRubrosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a child card, distinct from the root. Its field name matches its R.id.cardView id.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * This field holds the same object as rootView, because bind assigns the root cast rather than a
   * looked-up child.
   */
  @NonNull
  public final CardView sectionContainer;

  @NonNull
  public final ImageView sectionImage;

  @NonNull
  public final TextView sectionTile;

  private ItemDialogRubrosBinding(@NonNull CardView rootView, @NonNull MaterialCardView cardView,
      @NonNull CardView sectionContainer, @NonNull ImageView sectionImage,
      @NonNull TextView sectionTile) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.sectionContainer = sectionContainer;
    this.sectionImage = sectionImage;
    this.sectionTile = sectionTile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRubrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRubrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_rubros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRubrosBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The inner card is searched first, so it is the view reported when several children are
      // missing.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root needs no lookup and leaves id unchanged, so a later failure reports sectionImage
      // or sectionTile, never this container.
      CardView sectionContainer = (CardView) rootView;

      id = R.id.sectionImage;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      id = R.id.sectionTile;
      TextView sectionTile = ViewBindings.findChildViewById(rootView, id);
      if (sectionTile == null) {
        break missingId;
      }

      // rootView and sectionContainer are passed the same CardView. A root of any other type fails
      // with a ClassCastException before this constructor call.
      return new ItemDialogRubrosBinding((CardView) rootView, cardView, sectionContainer,
          sectionImage, sectionTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

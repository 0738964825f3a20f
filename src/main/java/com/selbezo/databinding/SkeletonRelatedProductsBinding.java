/*
 * Gives typed access to the placeholder views of a related-products strip inside a LinearLayout
 * root: a header, a row holding three cards, and a bottom line. The inflate methods build the
 * layout detached, add it to the parent if asked, and call bind. bind finds each child by ID in a
 * fixed order and throws on the first missing one, naming it. The container field is the root
 * itself, so it needs no lookup.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class SkeletonRelatedProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View skeletonCard1;

  @NonNull
  public final View skeletonCard2;

  @NonNull
  public final View skeletonCard3;

  @NonNull
  public final View skeletonRelatedBottomLine;

  @NonNull
  public final LinearLayout skeletonRelatedContainer;

  @NonNull
  public final View skeletonRelatedHeader;

  @NonNull
  public final ConstraintLayout skeletonRelatedRow;

  private SkeletonRelatedProductsBinding(@NonNull LinearLayout rootView,
      @NonNull View skeletonCard1, @NonNull View skeletonCard2, @NonNull View skeletonCard3,
      @NonNull View skeletonRelatedBottomLine, @NonNull LinearLayout skeletonRelatedContainer,
      @NonNull View skeletonRelatedHeader, @NonNull ConstraintLayout skeletonRelatedRow) {
    this.rootView = rootView;
    this.skeletonCard1 = skeletonCard1;
    this.skeletonCard2 = skeletonCard2;
    this.skeletonCard3 = skeletonCard3;
    this.skeletonRelatedBottomLine = skeletonRelatedBottomLine;
    this.skeletonRelatedContainer = skeletonRelatedContainer;
    this.skeletonRelatedHeader = skeletonRelatedHeader;
    this.skeletonRelatedRow = skeletonRelatedRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRelatedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonRelatedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind expects to be the LinearLayout.
    View root = inflater.inflate(R.layout.skeleton_related_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRelatedProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's ID,
    // so the error names it. For example, a missing skeleton_card_2 is reported even if
    // skeleton_related_row is also missing.
    missingId: {
      id = R.id.skeleton_card_1;
      View skeletonCard1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCard1 == null) {
        break missingId;
      }

      id = R.id.skeleton_card_2;
      View skeletonCard2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCard2 == null) {
        break missingId;
      }

      id = R.id.skeleton_card_3;
      View skeletonCard3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCard3 == null) {
        break missingId;
      }

      id = R.id.skeleton_related_bottom_line;
      View skeletonRelatedBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRelatedBottomLine == null) {
        break missingId;
      }

      // The container is the root cast directly, so skeletonRelatedContainer and getRoot() return
      // the same LinearLayout.
      LinearLayout skeletonRelatedContainer = (LinearLayout) rootView;

      id = R.id.skeleton_related_header;
      View skeletonRelatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRelatedHeader == null) {
        break missingId;
      }

      id = R.id.skeleton_related_row;
      // The lookup's result type is inferred from the assignment. If the view with this ID is not
      // a ConstraintLayout, the assignment throws ClassCastException instead of reaching the
      // missing-ID path.
      ConstraintLayout skeletonRelatedRow = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRelatedRow == null) {
        break missingId;
      }

      return new SkeletonRelatedProductsBinding((LinearLayout) rootView, skeletonCard1,
          skeletonCard2, skeletonCard3, skeletonRelatedBottomLine, skeletonRelatedContainer,
          skeletonRelatedHeader, skeletonRelatedRow);
    }
    // The name has the form "package:type/entry", e.g. "com.selbezo:id/skeleton_card_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the estadistica_widget layout to eleven typed view references plus its LinearLayout root.
 * inflate creates the tree detached, optionally adds it to the parent, then calls bind. bind looks
 * up every id in a fixed order and either builds the binding or throws on the first id it cannot
 * find. The fields are final and set once in the private constructor, so a binding keeps pointing
 * at the views it found even if the hierarchy later changes.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class EstadisticaWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayout layoutSubtexts;

  @NonNull
  public final LinearLayout layoutTexts;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView txtBottomTag;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTopTag;

  private EstadisticaWidgetBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull ImageView imgArrow,
      @NonNull ConstraintLayout layoutData, @NonNull LinearLayout layoutSubtexts,
      @NonNull LinearLayout layoutTexts, @NonNull ProgressBar progressLoading,
      @NonNull TextView txtBottomTag, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle,
      @NonNull TextView txtTopTag) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.imgArrow = imgArrow;
    this.layoutData = layoutData;
    this.layoutSubtexts = layoutSubtexts;
    this.layoutTexts = layoutTexts;
    this.progressLoading = progressLoading;
    this.txtBottomTag = txtBottomTag;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtTopTag = txtTopTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstadisticaWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstadisticaWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params on the
    // root while letting attachToParent decide whether it is actually added.
    View root = inflater.inflate(R.layout.estadistica_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstadisticaWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: any null lookup jumps past the constructor
    // call to the exception code. Example: if txt_subtitle is absent, the eight earlier lookups
    // succeed, id holds R.id.txt_subtitle at the break, and the exception message names that
    // resource.
    missingId: {
      id = R.id.card;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but of another class fails with ClassCastException rather than the missing-view
      // exception.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_subtexts;
      LinearLayout layoutSubtexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtexts == null) {
        break missingId;
      }

      id = R.id.layout_texts;
      LinearLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tag;
      TextView txtBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTag == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_top_tag;
      TextView txtTopTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here,
      // after all child lookups have already succeeded.
      return new EstadisticaWidgetBinding((LinearLayout) rootView, card, image, imgArrow,
          layoutData, layoutSubtexts, layoutTexts, progressLoading, txtBottomTag, txtSubtitle,
          txtTitle, txtTopTag);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message; it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the share-link screen's layout to typed view references. Either inflate overload builds
 * the tree from activity_share_link and passes it to bind, which looks up nine child views by id
 * and stores them in final fields. Because both paths end in bind, a tree missing any required
 * view fails the same way. getRoot returns the LinearLayout at the top, which the caller attaches
 * or sets as content.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityShareLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button copiarPortapapeles;

  @NonNull
  public final ImageButton face;

  @NonNull
  public final ImageButton gmail;

  @NonNull
  public final TextView textIntroShare;

  @NonNull
  public final TextView textShareLink;

  @NonNull
  public final TextView textShareLinkIntro;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageButton whatsapp;

  private ActivityShareLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button copiarPortapapeles, @NonNull ImageButton face, @NonNull ImageButton gmail,
      @NonNull TextView textIntroShare, @NonNull TextView textShareLink,
      @NonNull TextView textShareLinkIntro, @NonNull TextView toolbarTitle,
      @NonNull ImageButton whatsapp) {
    this.rootView = rootView;
    this.back = back;
    this.copiarPortapapeles = copiarPortapapeles;
    this.face = face;
    this.gmail = gmail;
    this.textIntroShare = textIntroShare;
    this.textShareLink = textShareLink;
    this.textShareLinkIntro = textShareLinkIntro;
    this.toolbarTitle = toolbarTitle;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view while still letting a
    // non-null parent supply layout params. The view is then added by hand only when asked. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view. The lookups run in a fixed order and stop at the
    // first failure.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copiar_portapapeles;
      Button copiarPortapapeles = ViewBindings.findChildViewById(rootView, id);
      if (copiarPortapapeles == null) {
        break missingId;
      }

      id = R.id.face;
      ImageButton face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.gmail;
      ImageButton gmail = ViewBindings.findChildViewById(rootView, id);
      if (gmail == null) {
        break missingId;
      }

      id = R.id.text_intro_share;
      TextView textIntroShare = ViewBindings.findChildViewById(rootView, id);
      if (textIntroShare == null) {
        break missingId;
      }

      id = R.id.text_share_link;
      TextView textShareLink = ViewBindings.findChildViewById(rootView, id);
      if (textShareLink == null) {
        break missingId;
      }

      id = R.id.text_share_link_intro;
      TextView textShareLinkIntro = ViewBindings.findChildViewById(rootView, id);
      if (textShareLinkIntro == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageButton whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The constructor takes the views in field order, and the three ImageButtons face, gmail and
      // whatsapp share a type, so reordering these arguments would still compile but swap the
      // fields.
      return new ActivityShareLinkBinding((LinearLayout) rootView, back, copiarPortapapeles, face,
          gmail, textIntroShare, textShareLink, textShareLinkIntro, toolbarTitle, whatsapp);
    }
    // For example, if copiar_portapapeles is absent, the block is left with id equal to
    // R.id.copiar_portapapeles. getResourceName turns it into a package:type/entry name ending in
    // id/copiar_portapapeles for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

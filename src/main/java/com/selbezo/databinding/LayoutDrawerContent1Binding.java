/*
 * Gives typed access to the views of the layout_drawer_content1 layout, so callers use a field
 * instead of looking each widget up by id. Both inflate overloads inflate the layout and then call
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks up 27 child
 * views in a fixed order and builds the object only after every lookup succeeds, so each public
 * field is non-null for the life of the instance. The root view must be a ConstraintLayout, and
 * getRoot returns that same object for use as a content view or as a child of another layout.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.widgets.customswitch.CustomSwitchView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind through the private constructor, so a half-filled binding cannot
 * exist.
 */
public final class LayoutDrawerContent1Binding implements ViewBinding {
  /**
   * This is the inflated layout root. It is kept private and exposed through getRoot with its
   * concrete ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is itself a View, so bind looks it up and requires it like any
   * visible widget.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnVolverVendedor;

  @NonNull
  public final TextView contactoMain;

  @NonNull
  public final TextView editarPerfil;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ImageView iconFooter;

  @NonNull
  public final ImageView iconUserNoLog;

  /**
   * This is a third-party CircleImageView. The entry with id imgUser in the layout must be that
   * class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextView irAFavoritos;

  @NonNull
  public final TextView irALogin;

  @NonNull
  public final ConstraintLayout layoutLogoFooter;

  @NonNull
  public final ConstraintLayout layoutNoUser;

  @NonNull
  public final ConstraintLayout layoutUserData;

  @NonNull
  public final TextView politicaPrivacidad;

  @NonNull
  public final NestedScrollView scrollSidebar;

  @NonNull
  public final TextView soyVendedor;

  /**
   * The entry with id switch_min_may must be the app's CustomSwitchView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomSwitchView switchMinMay;

  @NonNull
  public final TextView txtCapLetters;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtLocalesSeguidosre;

  @NonNull
  public final TextView txtMiCarrito;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView version;

  /**
   * This field is typed as plain View, so any view class declared under viewSeparator satisfies
   * it.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorMinMay;

  /**
   * Only bind calls this, after every lookup has returned non-null. The argument order here must
   * match the order bind passes them in.
   */
  private LayoutDrawerContent1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull TextView btnLogout,
      @NonNull TextView btnVolverVendedor, @NonNull TextView contactoMain,
      @NonNull TextView editarPerfil, @NonNull TextView faq, @NonNull ImageView iconFooter,
      @NonNull ImageView iconUserNoLog, @NonNull CircleImageView imgUser,
      @NonNull TextView irAFavoritos, @NonNull TextView irALogin,
      @NonNull ConstraintLayout layoutLogoFooter, @NonNull ConstraintLayout layoutNoUser,
      @NonNull ConstraintLayout layoutUserData, @NonNull TextView politicaPrivacidad,
      @NonNull NestedScrollView scrollSidebar, @NonNull TextView soyVendedor,
      @NonNull CustomSwitchView switchMinMay, @NonNull TextView txtCapLetters,
      @NonNull TextView txtEmail, @NonNull TextView txtHistory,
      @NonNull TextView txtLocalesSeguidosre, @NonNull TextView txtMiCarrito,
      @NonNull TextView txtUsername, @NonNull TextView version, @NonNull View viewSeparator,
      @NonNull View viewSeparatorMinMay) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnLogout = btnLogout;
    this.btnVolverVendedor = btnVolverVendedor;
    this.contactoMain = contactoMain;
    this.editarPerfil = editarPerfil;
    this.faq = faq;
    this.iconFooter = iconFooter;
    this.iconUserNoLog = iconUserNoLog;
    this.imgUser = imgUser;
    this.irAFavoritos = irAFavoritos;
    this.irALogin = irALogin;
    this.layoutLogoFooter = layoutLogoFooter;
    this.layoutNoUser = layoutNoUser;
    this.layoutUserData = layoutUserData;
    this.politicaPrivacidad = politicaPrivacidad;
    this.scrollSidebar = scrollSidebar;
    this.soyVendedor = soyVendedor;
    this.switchMinMay = switchMinMay;
    this.txtCapLetters = txtCapLetters;
    this.txtEmail = txtEmail;
    this.txtHistory = txtHistory;
    this.txtLocalesSeguidosre = txtLocalesSeguidosre;
    this.txtMiCarrito = txtMiCarrito;
    this.txtUsername = txtUsername;
    this.version = version;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorMinMay = viewSeparatorMinMay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy and not the parent it may have
    // been added to.
    return rootView;
  }

  @NonNull
  public static LayoutDrawerContent1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against, so the
    // caller must set layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It then returns the layout's own root, which bind
    // needs, and the parent still supplies layout params. With attach set to true, the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.layout_drawer_content1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no inflation of its own. It expects rootView to already contain every required
   * child.
   */
  @NonNull
  public static LayoutDrawerContent1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it. The block
    // ends in a return, so a run with no missing view never reaches the throw.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found. Only the first missing id in this order is reported, even if several are
      // absent.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_volver_vendedor;
      TextView btnVolverVendedor = ViewBindings.findChildViewById(rootView, id);
      if (btnVolverVendedor == null) {
        break missingId;
      }

      id = R.id.contacto_main;
      TextView contactoMain = ViewBindings.findChildViewById(rootView, id);
      if (contactoMain == null) {
        break missingId;
      }

      id = R.id.editarPerfil;
      TextView editarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (editarPerfil == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.icon_footer;
      ImageView iconFooter = ViewBindings.findChildViewById(rootView, id);
      if (iconFooter == null) {
        break missingId;
      }

      id = R.id.icon_user_no_log;
      ImageView iconUserNoLog = ViewBindings.findChildViewById(rootView, id);
      if (iconUserNoLog == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.irAFavoritos;
      TextView irAFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (irAFavoritos == null) {
        break missingId;
      }

      id = R.id.irALogin;
      TextView irALogin = ViewBindings.findChildViewById(rootView, id);
      if (irALogin == null) {
        break missingId;
      }

      id = R.id.layout_logo_footer;
      ConstraintLayout layoutLogoFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoFooter == null) {
        break missingId;
      }

      id = R.id.layout_no_user;
      ConstraintLayout layoutNoUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoUser == null) {
        break missingId;
      }

      id = R.id.layoutUserData;
      ConstraintLayout layoutUserData = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserData == null) {
        break missingId;
      }

      id = R.id.politica_privacidad;
      TextView politicaPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (politicaPrivacidad == null) {
        break missingId;
      }

      id = R.id.scroll_sidebar;
      NestedScrollView scrollSidebar = ViewBindings.findChildViewById(rootView, id);
      if (scrollSidebar == null) {
        break missingId;
      }

      id = R.id.soy_vendedor;
      TextView soyVendedor = ViewBindings.findChildViewById(rootView, id);
      if (soyVendedor == null) {
        break missingId;
      }

      id = R.id.switch_min_may;
      CustomSwitchView switchMinMay = ViewBindings.findChildViewById(rootView, id);
      if (switchMinMay == null) {
        break missingId;
      }

      id = R.id.txtCapLetters;
      TextView txtCapLetters = ViewBindings.findChildViewById(rootView, id);
      if (txtCapLetters == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txtLocalesSeguidosre;
      TextView txtLocalesSeguidosre = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalesSeguidosre == null) {
        break missingId;
      }

      id = R.id.txt_mi_carrito;
      TextView txtMiCarrito = ViewBindings.findChildViewById(rootView, id);
      if (txtMiCarrito == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator_min_may;
      View viewSeparatorMinMay = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorMinMay == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even when all children were found.
      return new LayoutDrawerContent1Binding((ConstraintLayout) rootView, barrierBottom, btnLogout,
          btnVolverVendedor, contactoMain, editarPerfil, faq, iconFooter, iconUserNoLog, imgUser,
          irAFavoritos, irALogin, layoutLogoFooter, layoutNoUser, layoutUserData, politicaPrivacidad,
          scrollSidebar, soyVendedor, switchMinMay, txtCapLetters, txtEmail, txtHistory,
          txtLocalesSeguidosre, txtMiCarrito, txtUsername, version, viewSeparator,
          viewSeparatorMinMay);
    }
    // Example: if every view up to txtHistory is found but txtEmail is missing, id still holds
    // R.id.txtEmail. getResourceName then turns it into a name in package:type/entry form ending
    // in id/txtEmail, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers of bind and
    // inflate never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

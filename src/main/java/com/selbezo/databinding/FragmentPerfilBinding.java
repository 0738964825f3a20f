/*
 * Inflates the fragment_perfil layout and resolves fourteen of its views into typed public fields,
 * so a fragment can reach them without calling findViewById itself. Both inflate overloads end in
 * bind, and bind is the only path to the private constructor. bind looks up each view by id in a
 * fixed order and stops at the first one that is absent, so a binding object exists only when
 * every view was found. The fields are final and set once, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.frontend.perfil.ItemPerfil;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPerfilBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers get the layout type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditarPerfil;

  @NonNull
  public final CircleImageView imgPUser;

  @NonNull
  public final ItemPerfil itemEmail;

  @NonNull
  public final ItemPerfil itemPais;

  @NonNull
  public final ItemPerfil itemPassword;

  @NonNull
  public final ItemPerfil itemWhatsapp;

  @NonNull
  public final ConstraintLayout layoutDatos;

  @NonNull
  public final LinearLayout layoutItems;

  @NonNull
  public final LinearLayout layoutNombre;

  @NonNull
  public final RecyclerView recyclerViewIntereses;

  @NonNull
  public final TextView txtCapLetters;

  /**
   * Found under the id txt_no_intereses, the one id in this layout written with underscores, so
   * the field name and the resource id do not match letter for letter.
   */
  @NonNull
  public final TextView txtNoIntereses;

  @NonNull
  public final TextView txtNombre;

  @NonNull
  public final TextView txtTitleIntereses;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each public field is
   * assigned exactly once and is never null.
   */
  private FragmentPerfilBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditarPerfil, @NonNull CircleImageView imgPUser,
      @NonNull ItemPerfil itemEmail, @NonNull ItemPerfil itemPais,
      @NonNull ItemPerfil itemPassword, @NonNull ItemPerfil itemWhatsapp,
      @NonNull ConstraintLayout layoutDatos, @NonNull LinearLayout layoutItems,
      @NonNull LinearLayout layoutNombre, @NonNull RecyclerView recyclerViewIntereses,
      @NonNull TextView txtCapLetters, @NonNull TextView txtNoIntereses,
      @NonNull TextView txtNombre, @NonNull TextView txtTitleIntereses) {
    this.rootView = rootView;
    this.btnEditarPerfil = btnEditarPerfil;
    this.imgPUser = imgPUser;
    this.itemEmail = itemEmail;
    this.itemPais = itemPais;
    this.itemPassword = itemPassword;
    this.itemWhatsapp = itemWhatsapp;
    this.layoutDatos = layoutDatos;
    this.layoutItems = layoutItems;
    this.layoutNombre = layoutNombre;
    this.recyclerViewIntereses = recyclerViewIntereses;
    this.txtCapLetters = txtCapLetters;
    this.txtNoIntereses = txtNoIntereses;
    this.txtNombre = txtNombre;
    this.txtTitleIntereses = txtTitleIntereses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params and bind receives
    // the layout's own root; with attachToRoot true, LayoutInflater would return the parent
    // instead, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so on a break it holds exactly the id that failed; lookups run
    // in field order, so with both itemPais and txtNombre absent the error names itemPais.
    missingId: {
      id = R.id.btnEditarPerfil;
      // findChildViewById returns null when rootView has no view with this id; its result is typed
      // by the variable it is assigned to, so a view of another class under this id throws
      // ClassCastException here, not the missing-view error.
      AppCompatButton btnEditarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarPerfil == null) {
        break missingId;
      }

      id = R.id.imgPUser;
      CircleImageView imgPUser = ViewBindings.findChildViewById(rootView, id);
      if (imgPUser == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      ItemPerfil itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemPais;
      ItemPerfil itemPais = ViewBindings.findChildViewById(rootView, id);
      if (itemPais == null) {
        break missingId;
      }

      id = R.id.itemPassword;
      ItemPerfil itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.itemWhatsapp;
      ItemPerfil itemWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsapp == null) {
        break missingId;
      }

      id = R.id.layoutDatos;
      ConstraintLayout layoutDatos = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatos == null) {
        break missingId;
      }

      id = R.id.layoutItems;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.layoutNombre;
      LinearLayout layoutNombre = ViewBindings.findChildViewById(rootView, id);
      if (layoutNombre == null) {
        break missingId;
      }

      id = R.id.recyclerViewIntereses;
      RecyclerView recyclerViewIntereses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIntereses == null) {
        break missingId;
      }

      id = R.id.txtCapLetters;
      TextView txtCapLetters = ViewBindings.findChildViewById(rootView, id);
      if (txtCapLetters == null) {
        break missingId;
      }

      id = R.id.txt_no_intereses;
      TextView txtNoIntereses = ViewBindings.findChildViewById(rootView, id);
      if (txtNoIntereses == null) {
        break missingId;
      }

      id = R.id.txtNombre;
      TextView txtNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtNombre == null) {
        break missingId;
      }

      id = R.id.txtTitleIntereses;
      TextView txtTitleIntereses = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleIntereses == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is cast to ConstraintLayout, so
      // binding a tree whose root is another class throws ClassCastException.
      return new FragmentPerfilBinding((ConstraintLayout) rootView, btnEditarPerfil, imgPUser,
          itemEmail, itemPais, itemPassword, itemWhatsapp, layoutDatos, layoutItems, layoutNombre,
          recyclerViewIntereses, txtCapLetters, txtNoIntereses, txtNombre, txtTitleIntereses);
    }
    // getResourceName gives the id in package:type/entry form, so a missing imgPUser yields a
    // message ending in ":id/imgPUser"; callers that want to handle a missing view must catch
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen named views of the fragment_perfil_redesing layout under a
 * ConstraintLayout root. These include four ItemPerfil views, a CircleImageView, a RecyclerView
 * and several TextViews. inflate builds the tree and passes its root to bind. bind resolves the
 * ids one by one in the order of the constructor's parameters and returns a binding only when all
 * fourteen exist. Otherwise it throws a NullPointerException naming the first missing id. Each
 * view must match both its id and its declared type, so changing a view's class in the layout also
 * means changing its field type here.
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
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public final class FragmentPerfilRedesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditarPerfil;

  /**
   * Declared as MaterialButton here, while the same R.id.btn_share is an AppCompatButton in
   * FragmentOfertaDetalleBinding. Ids are looked up per layout, so each binding takes the type its
   * own layout uses.
   */
  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CircleImageView imgPUser;

  /**
   * The four ItemPerfil fields share one type and differ only in id, so swapping two ids in the
   * layout would swap them here without any error.
   */
  @NonNull
  public final ItemPerfil itemEmail;

  @NonNull
  public final ItemPerfil itemPais;

  @NonNull
  public final ItemPerfil itemPassword;

  @NonNull
  public final ItemPerfil itemWhatsapp;

  /**
   * layoutDatos is a ConstraintLayout under the root ConstraintLayout. findChildViewById never
   * returns the root itself, so this id must belong to a descendant.
   */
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

  @NonNull
  public final TextView txtNoIntereses;

  @NonNull
  public final TextView txtNombre;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private FragmentPerfilRedesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditarPerfil, @NonNull MaterialButton btnShare,
      @NonNull CircleImageView imgPUser, @NonNull ItemPerfil itemEmail, @NonNull ItemPerfil itemPais,
      @NonNull ItemPerfil itemPassword, @NonNull ItemPerfil itemWhatsapp,
      @NonNull ConstraintLayout layoutDatos, @NonNull LinearLayout layoutItems,
      @NonNull LinearLayout layoutNombre, @NonNull RecyclerView recyclerViewIntereses,
      @NonNull TextView txtCapLetters, @NonNull TextView txtNoIntereses,
      @NonNull TextView txtNombre) {
    this.rootView = rootView;
    this.btnEditarPerfil = btnEditarPerfil;
    this.btnShare = btnShare;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilRedesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfilRedesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent afterwards only if asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_perfil_redesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilRedesingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out, id names the absent view.
    // A successful pass returns inside the block and never reaches the exception.
    missingId: {
      id = R.id.btnEditarPerfil;
      AppCompatButton btnEditarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarPerfil == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // top view of the layout is not a ConstraintLayout.
      return new FragmentPerfilRedesingBinding((ConstraintLayout) rootView, btnEditarPerfil,
          btnShare, imgPUser, itemEmail, itemPais, itemPassword, itemWhatsapp, layoutDatos,
          layoutItems, layoutNombre, recyclerViewIntereses, txtCapLetters, txtNoIntereses,
          txtNombre);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

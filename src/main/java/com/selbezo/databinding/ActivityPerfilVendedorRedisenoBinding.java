/*
 * Holds typed references to the views of the activity_perfil_vendedor_rediseno layout, so callers
 * get them from fields instead of looking up ids themselves. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up twenty-five ids in a fixed order,
 * wraps the appbar view in its own HeaderRedesignBinding, and hands everything to the private
 * constructor. A binding exists only when every lookup succeeded; the first absent id ends the
 * lookup with a NullPointerException that names it. All fields are final and set once, so an
 * instance always describes the one tree it was built from.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.selbezo.widgets.LogoWidget;

public final class ActivityPerfilVendedorRedisenoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not the raw view with id appbar but a HeaderRedesignBinding built over it, so the header's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final HeaderRedesignBinding appbar;

  @NonNull
  public final AppCompatButton btnEditarPerfil;

  @NonNull
  public final LinearLayout containerContacto;

  @NonNull
  public final ImageView imageChecked;

  @NonNull
  public final ImageView imageUnchecked;

  @NonNull
  public final ItemPerfil itemCompraMinima;

  @NonNull
  public final ItemPerfil itemDescripcion;

  @NonNull
  public final ItemPerfil itemDireccion;

  @NonNull
  public final ItemPerfil itemEmail;

  @NonNull
  public final ItemPerfil itemHorarios;

  @NonNull
  public final ItemPerfil itemNombre;

  @NonNull
  public final ItemPerfil itemNombreLocal;

  @NonNull
  public final ItemPerfil itemPassword;

  @NonNull
  public final ItemPerfil itemWhatsapp;

  @NonNull
  public final ItemPerfil labelContacto;

  @NonNull
  public final ItemPerfil labelFaqVendedor;

  @NonNull
  public final ItemPerfil labelTipoVenta;

  @NonNull
  public final ConstraintLayout layoutChecked;

  @NonNull
  public final LinearLayout layoutItems;

  @NonNull
  public final ConstraintLayout layoutUnchecked;

  @NonNull
  public final LogoWidget logoWidget;

  @NonNull
  public final RecyclerView recyclerViewFaq;

  @NonNull
  public final TextView sinFaqVendedor;

  @NonNull
  public final TextView txtChecked;

  @NonNull
  public final TextView txtUnchecked;

  /**
   * Private, so instances come only from bind, which passes a view here only after its null check;
   * the constructor stores the arguments without checking them again.
   */
  private ActivityPerfilVendedorRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRedesignBinding appbar, @NonNull AppCompatButton btnEditarPerfil,
      @NonNull LinearLayout containerContacto, @NonNull ImageView imageChecked,
      @NonNull ImageView imageUnchecked, @NonNull ItemPerfil itemCompraMinima,
      @NonNull ItemPerfil itemDescripcion, @NonNull ItemPerfil itemDireccion,
      @NonNull ItemPerfil itemEmail, @NonNull ItemPerfil itemHorarios,
      @NonNull ItemPerfil itemNombre, @NonNull ItemPerfil itemNombreLocal,
      @NonNull ItemPerfil itemPassword, @NonNull ItemPerfil itemWhatsapp,
      @NonNull ItemPerfil labelContacto, @NonNull ItemPerfil labelFaqVendedor,
      @NonNull ItemPerfil labelTipoVenta, @NonNull ConstraintLayout layoutChecked,
      @NonNull LinearLayout layoutItems, @NonNull ConstraintLayout layoutUnchecked,
      @NonNull LogoWidget logoWidget, @NonNull RecyclerView recyclerViewFaq,
      @NonNull TextView sinFaqVendedor, @NonNull TextView txtChecked,
      @NonNull TextView txtUnchecked) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnEditarPerfil = btnEditarPerfil;
    this.containerContacto = containerContacto;
    this.imageChecked = imageChecked;
    this.imageUnchecked = imageUnchecked;
    this.itemCompraMinima = itemCompraMinima;
    this.itemDescripcion = itemDescripcion;
    this.itemDireccion = itemDireccion;
    this.itemEmail = itemEmail;
    this.itemHorarios = itemHorarios;
    this.itemNombre = itemNombre;
    this.itemNombreLocal = itemNombreLocal;
    this.itemPassword = itemPassword;
    this.itemWhatsapp = itemWhatsapp;
    this.labelContacto = labelContacto;
    this.labelFaqVendedor = labelFaqVendedor;
    this.labelTipoVenta = labelTipoVenta;
    this.layoutChecked = layoutChecked;
    this.layoutItems = layoutItems;
    this.layoutUnchecked = layoutUnchecked;
    this.logoWidget = logoWidget;
    this.recyclerViewFaq = recyclerViewFaq;
    this.sinFaqVendedor = sinFaqVendedor;
    this.txtChecked = txtChecked;
    this.txtUnchecked = txtUnchecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfilVendedorRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree stays detached, and LayoutInflater ignores the layout
    // root's layout_ attributes because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfilVendedorRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater.inflate returns the
    // parent rather than the layout's root, and bind needs that root. A non-null parent still
    // supplies the layout params, and the view is added to it by hand below.
    View root = inflater.inflate(R.layout.activity_perfil_vendedor_rediseno, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the view has already been
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPerfilVendedorRedisenoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // Fetched as a plain View because it is turned into a HeaderRedesignBinding only after the
      // null check.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // This runs before btnEditarPerfil is looked up, so anything the nested bind throws comes
      // ahead of the checks for every later id.
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

      id = R.id.btnEditarPerfil;
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // but another class throws ClassCastException here instead of reaching the break.
      AppCompatButton btnEditarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarPerfil == null) {
        break missingId;
      }

      id = R.id.container_contacto;
      LinearLayout containerContacto = ViewBindings.findChildViewById(rootView, id);
      if (containerContacto == null) {
        break missingId;
      }

      id = R.id.image_checked;
      ImageView imageChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageChecked == null) {
        break missingId;
      }

      id = R.id.image_unchecked;
      ImageView imageUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (imageUnchecked == null) {
        break missingId;
      }

      id = R.id.itemCompraMinima;
      ItemPerfil itemCompraMinima = ViewBindings.findChildViewById(rootView, id);
      if (itemCompraMinima == null) {
        break missingId;
      }

      id = R.id.itemDescripcion;
      ItemPerfil itemDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (itemDescripcion == null) {
        break missingId;
      }

      id = R.id.itemDireccion;
      ItemPerfil itemDireccion = ViewBindings.findChildViewById(rootView, id);
      if (itemDireccion == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first null. If both itemEmail and
      // txtChecked were absent, id would still hold R.id.itemEmail at the break, so only itemEmail
      // appears in the message.
      id = R.id.itemEmail;
      ItemPerfil itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemHorarios;
      ItemPerfil itemHorarios = ViewBindings.findChildViewById(rootView, id);
      if (itemHorarios == null) {
        break missingId;
      }

      id = R.id.itemNombre;
      ItemPerfil itemNombre = ViewBindings.findChildViewById(rootView, id);
      if (itemNombre == null) {
        break missingId;
      }

      id = R.id.itemNombreLocal;
      ItemPerfil itemNombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (itemNombreLocal == null) {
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

      id = R.id.label_contacto;
      // The three label_ ids are read with the same ItemPerfil type as the item fields, so each
      // must be that class in the layout.
      ItemPerfil labelContacto = ViewBindings.findChildViewById(rootView, id);
      if (labelContacto == null) {
        break missingId;
      }

      id = R.id.label_faq_vendedor;
      ItemPerfil labelFaqVendedor = ViewBindings.findChildViewById(rootView, id);
      if (labelFaqVendedor == null) {
        break missingId;
      }

      id = R.id.label_tipo_venta;
      ItemPerfil labelTipoVenta = ViewBindings.findChildViewById(rootView, id);
      if (labelTipoVenta == null) {
        break missingId;
      }

      id = R.id.layout_checked;
      ConstraintLayout layoutChecked = ViewBindings.findChildViewById(rootView, id);
      if (layoutChecked == null) {
        break missingId;
      }

      id = R.id.layoutItems;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.layout_unchecked;
      ConstraintLayout layoutUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnchecked == null) {
        break missingId;
      }

      id = R.id.logo_widget;
      LogoWidget logoWidget = ViewBindings.findChildViewById(rootView, id);
      if (logoWidget == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaq;
      RecyclerView recyclerViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaq == null) {
        break missingId;
      }

      id = R.id.sin_faq_vendedor;
      TextView sinFaqVendedor = ViewBindings.findChildViewById(rootView, id);
      if (sinFaqVendedor == null) {
        break missingId;
      }

      id = R.id.txt_checked;
      TextView txtChecked = ViewBindings.findChildViewById(rootView, id);
      if (txtChecked == null) {
        break missingId;
      }

      id = R.id.txt_unchecked;
      TextView txtUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (txtUnchecked == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded. The ConstraintLayout cast happens
      // only at this point, so a root of another class fails with ClassCastException, not
      // NullPointerException, even when every id was found.
      return new ActivityPerfilVendedorRedisenoBinding((ConstraintLayout) rootView, binding_appbar,
          btnEditarPerfil, containerContacto, imageChecked, imageUnchecked, itemCompraMinima,
          itemDescripcion, itemDireccion, itemEmail, itemHorarios, itemNombre, itemNombreLocal,
          itemPassword, itemWhatsapp, labelContacto, labelFaqVendedor, labelTipoVenta,
          layoutChecked, layoutItems, layoutUnchecked, logoWidget, recyclerViewFaq, sinFaqVendedor,
          txtChecked, txtUnchecked);
    }
    // Converts the numeric id to its resource name for the message, e.g.
    // com.selbezo:id/itemEmail, which is more useful than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the lookup that failed. This is the single
    // exit other than the return above, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

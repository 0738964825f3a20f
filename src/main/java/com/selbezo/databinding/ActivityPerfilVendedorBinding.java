/*
 * Binds the views of the activity_perfil_vendedor layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id and passes them all to
 * the private constructor. Callers then reach the views through the public final fields and the
 * root through getRoot. Every lookup must succeed; the first id that finds no view stops bind with
 * a NullPointerException naming that id, so a returned binding never holds a null field. The
 * no-connection screen is held as its own NoConectionScreenBinding instead of as a plain view.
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

/**
 * Holds one final reference per required view; any field added here also needs a matching lookup
 * in bind and a matching constructor parameter, in the same order.
 */
public final class ActivityPerfilVendedorBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout; it is private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnEditarPerfil;

  @NonNull
  public final LinearLayout containerContacto;

  @NonNull
  public final ConstraintLayout containerContenidoMiLocal;

  /**
   * ItemPerfil is a View subclass from com.selbezo.frontend.perfil; nine of these rows are bound
   * here, each found by its own id.
   */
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
  public final TextView labelContacto;

  @NonNull
  public final TextView labelFaqVendedor;

  @NonNull
  public final TextView labelTipoVenta;

  @NonNull
  public final ConstraintLayout layoutDatos;

  @NonNull
  public final LinearLayout layoutItems;

  @NonNull
  public final LinearLayout layoutNombre;

  @NonNull
  public final LogoWidget logoWidget;

  /**
   * A nested binding rather than a View, so the children of the no-connection screen are reached
   * as fields of this object.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenMiLocal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFaq;

  @NonNull
  public final TextView sinFaqVendedor;

  @NonNull
  public final TextView txtNombre;

  private ActivityPerfilVendedorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull AppCompatButton btnEditarPerfil,
      @NonNull LinearLayout containerContacto, @NonNull ConstraintLayout containerContenidoMiLocal,
      @NonNull ItemPerfil itemCompraMinima, @NonNull ItemPerfil itemDescripcion,
      @NonNull ItemPerfil itemDireccion, @NonNull ItemPerfil itemEmail,
      @NonNull ItemPerfil itemHorarios, @NonNull ItemPerfil itemNombre,
      @NonNull ItemPerfil itemNombreLocal, @NonNull ItemPerfil itemPassword,
      @NonNull ItemPerfil itemWhatsapp, @NonNull TextView labelContacto,
      @NonNull TextView labelFaqVendedor, @NonNull TextView labelTipoVenta,
      @NonNull ConstraintLayout layoutDatos, @NonNull LinearLayout layoutItems,
      @NonNull LinearLayout layoutNombre, @NonNull LogoWidget logoWidget,
      @NonNull NoConectionScreenBinding noConnScreenMiLocal, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewFaq, @NonNull TextView sinFaqVendedor,
      @NonNull TextView txtNombre) {
    this.rootView = rootView;
    this.back = back;
    this.btnEditarPerfil = btnEditarPerfil;
    this.containerContacto = containerContacto;
    this.containerContenidoMiLocal = containerContenidoMiLocal;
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
    this.layoutDatos = layoutDatos;
    this.layoutItems = layoutItems;
    this.layoutNombre = layoutNombre;
    this.logoWidget = logoWidget;
    this.noConnScreenMiLocal = noConnScreenMiLocal;
    this.recyclerView = recyclerView;
    this.recyclerViewFaq = recyclerViewFaq;
    this.sinFaqVendedor = sinFaqVendedor;
    this.txtNombre = txtNombre;
  }

  /**
   * Returns the stored ConstraintLayout; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityPerfilVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfilVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asked to attach. The inflater then
    // uses parent only to build layout params and returns the layout's own root instead of parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_perfil_vendedor, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPerfilVendedorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break id still names the view that failed. The
    // checks run in this fixed order and only the first missing view is reported. For example, if
    // back is found but btnEditarPerfil is not, id equals R.id.btnEditarPerfil at the break and no
    // later id is tried.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnEditarPerfil;
      AppCompatButton btnEditarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarPerfil == null) {
        break missingId;
      }

      id = R.id.container_contacto;
      LinearLayout containerContacto = ViewBindings.findChildViewById(rootView, id);
      if (containerContacto == null) {
        break missingId;
      }

      id = R.id.container_contenido_mi_local;
      ConstraintLayout containerContenidoMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerContenidoMiLocal == null) {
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
      TextView labelContacto = ViewBindings.findChildViewById(rootView, id);
      if (labelContacto == null) {
        break missingId;
      }

      id = R.id.label_faq_vendedor;
      TextView labelFaqVendedor = ViewBindings.findChildViewById(rootView, id);
      if (labelFaqVendedor == null) {
        break missingId;
      }

      id = R.id.label_tipo_venta;
      TextView labelTipoVenta = ViewBindings.findChildViewById(rootView, id);
      if (labelTipoVenta == null) {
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

      id = R.id.logo_widget;
      LogoWidget logoWidget = ViewBindings.findChildViewById(rootView, id);
      if (logoWidget == null) {
        break missingId;
      }

      id = R.id.no_conn_screen_mi_local;
      // Looked up as a plain View, because the next step wraps it in NoConectionScreenBinding.bind
      // instead of storing it directly.
      View noConnScreenMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenMiLocal == null) {
        break missingId;
      }
      // The wrapping runs before the remaining lookups, so whatever NoConectionScreenBinding.bind
      // checks on its own children happens before recyclerView and the later ids are checked.
      NoConectionScreenBinding binding_noConnScreenMiLocal = NoConectionScreenBinding.bind(noConnScreenMiLocal);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.txtNombre;
      TextView txtNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtNombre == null) {
        break missingId;
      }

      // Reached only when no break occurred. The cast assumes the root passed in is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityPerfilVendedorBinding((ConstraintLayout) rootView, back, btnEditarPerfil,
          containerContacto, containerContenidoMiLocal, itemCompraMinima, itemDescripcion,
          itemDireccion, itemEmail, itemHorarios, itemNombre, itemNombreLocal, itemPassword,
          itemWhatsapp, labelContacto, labelFaqVendedor, labelTipoVenta, layoutDatos, layoutItems,
          layoutNombre, logoWidget, binding_noConnScreenMiLocal, recyclerView, recyclerViewFaq,
          sinFaqVendedor, txtNombre);
    }
    // getResourceName turns the integer id into the full package:type/entry name, for example the
    // package followed by :id/txtNombre when the last lookup fails. This makes the message
    // readable instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

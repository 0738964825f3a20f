/*
 * Builds the activity_mi_local_rediseno layout and binds its views to typed fields. inflate
 * creates the tree and bind resolves each required view by id. bind then passes them all, with the
 * root cast to LinearLayout, to the private constructor. Callers read the public final fields,
 * which include TextView, HomeButton, LogoWidget, DrawerLayout and CustomNonSwipeViewPager views,
 * and use getRoot as the content view. The fields are assigned once, so a binding stays tied to
 * the tree it came from. If any required view is absent, bind throws a NullPointerException naming
 * the first missing id in its lookup order.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.CustomNonSwipeViewPager;
import com.selbezo.widgets.HomeButton;
import com.selbezo.widgets.LogoWidget;

/**
 * Instances exist only through bind because the constructor is private.
 */
public final class ActivityMiLocalRedisenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actualizar;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout containerBotoneraFooter;

  @NonNull
  public final LinearLayout containerContenidoMiLocal;

  /**
   * This is not a child view: bind sets it to the root itself, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout containerMiLocal;

  @NonNull
  public final NestedScrollView containerSidebar;

  @NonNull
  public final CustomNonSwipeViewPager homeVendedorViewPager;

  @NonNull
  public final TextView layoutCerrarSesionVendedor;

  @NonNull
  public final TextView layoutContactoMiLocal;

  @NonNull
  public final TextView layoutContactoWapMiLocal;

  @NonNull
  public final TextView layoutModificarPerfilVendedor;

  @NonNull
  public final TextView layoutPoliticaPrivacidadVendedor;

  @NonNull
  public final TextView layoutVerComoComprador;

  @NonNull
  public final HomeButton llCompartir;

  @NonNull
  public final HomeButton llEstadisticas;

  @NonNull
  public final HomeButton llInicio;

  @NonNull
  public final HomeButton llSuscripcion;

  @NonNull
  public final ImageView localVerificado;

  @NonNull
  public final LogoWidget logoWidget;

  /**
   * Unlike the drawer in ActivityMainRedesignBinding, this DrawerLayout is found by id inside the
   * root rather than being the root.
   */
  @NonNull
  public final DrawerLayout menuDrawerMiLocal;

  @NonNull
  public final ImageView menuMiLocal;

  @NonNull
  public final TextView nombreLocal;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView sidebarAccountStatus;

  @NonNull
  public final AppCompatButton sidebarAccountStatusChange;

  @NonNull
  public final TextView sidebarDireccionLocal;

  @NonNull
  public final LinearLayout sidebarHeader;

  @NonNull
  public final TextView sidebarNombreGaleria;

  @NonNull
  public final TextView sidebarNombreLocal;

  @NonNull
  public final AppCompatTextView sidebarObservacion;

  @NonNull
  public final AppCompatTextView sidebarStatusString;

  /**
   * This is separate from layoutVerComoComprador. This field is the HomeButton under
   * R.id.verComoComprador, while the other is the TextView under R.id.layout_verComoComprador.
   */
  @NonNull
  public final HomeButton verComoComprador;

  /**
   * The parameter order must match the call at the end of bind exactly. Many parameters share the
   * TextView or HomeButton type, so a swapped pair would still compile and wire the wrong views.
   */
  private ActivityMiLocalRedisenoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actualizar, @NonNull ImageButton btnClose,
      @NonNull LinearLayout containerBotoneraFooter,
      @NonNull LinearLayout containerContenidoMiLocal, @NonNull LinearLayout containerMiLocal,
      @NonNull NestedScrollView containerSidebar,
      @NonNull CustomNonSwipeViewPager homeVendedorViewPager,
      @NonNull TextView layoutCerrarSesionVendedor, @NonNull TextView layoutContactoMiLocal,
      @NonNull TextView layoutContactoWapMiLocal, @NonNull TextView layoutModificarPerfilVendedor,
      @NonNull TextView layoutPoliticaPrivacidadVendedor, @NonNull TextView layoutVerComoComprador,
      @NonNull HomeButton llCompartir, @NonNull HomeButton llEstadisticas,
      @NonNull HomeButton llInicio, @NonNull HomeButton llSuscripcion,
      @NonNull ImageView localVerificado, @NonNull LogoWidget logoWidget,
      @NonNull DrawerLayout menuDrawerMiLocal, @NonNull ImageView menuMiLocal,
      @NonNull TextView nombreLocal, @NonNull View separator,
      @NonNull TextView sidebarAccountStatus,
      @NonNull AppCompatButton sidebarAccountStatusChange,
      @NonNull TextView sidebarDireccionLocal, @NonNull LinearLayout sidebarHeader,
      @NonNull TextView sidebarNombreGaleria, @NonNull TextView sidebarNombreLocal,
      @NonNull AppCompatTextView sidebarObservacion,
      @NonNull AppCompatTextView sidebarStatusString, @NonNull HomeButton verComoComprador) {
    this.rootView = rootView;
    this.actualizar = actualizar;
    this.btnClose = btnClose;
    this.containerBotoneraFooter = containerBotoneraFooter;
    this.containerContenidoMiLocal = containerContenidoMiLocal;
    this.containerMiLocal = containerMiLocal;
    this.containerSidebar = containerSidebar;
    this.homeVendedorViewPager = homeVendedorViewPager;
    this.layoutCerrarSesionVendedor = layoutCerrarSesionVendedor;
    this.layoutContactoMiLocal = layoutContactoMiLocal;
    this.layoutContactoWapMiLocal = layoutContactoWapMiLocal;
    this.layoutModificarPerfilVendedor = layoutModificarPerfilVendedor;
    this.layoutPoliticaPrivacidadVendedor = layoutPoliticaPrivacidadVendedor;
    this.layoutVerComoComprador = layoutVerComoComprador;
    this.llCompartir = llCompartir;
    this.llEstadisticas = llEstadisticas;
    this.llInicio = llInicio;
    this.llSuscripcion = llSuscripcion;
    this.localVerificado = localVerificado;
    this.logoWidget = logoWidget;
    this.menuDrawerMiLocal = menuDrawerMiLocal;
    this.menuMiLocal = menuMiLocal;
    this.nombreLocal = nombreLocal;
    this.separator = separator;
    this.sidebarAccountStatus = sidebarAccountStatus;
    this.sidebarAccountStatusChange = sidebarAccountStatusChange;
    this.sidebarDireccionLocal = sidebarDireccionLocal;
    this.sidebarHeader = sidebarHeader;
    this.sidebarNombreGaleria = sidebarNombreGaleria;
    this.sidebarNombreLocal = sidebarNombreLocal;
    this.sidebarObservacion = sidebarObservacion;
    this.sidebarStatusString = sidebarStatusString;
    this.verComoComprador = verComoComprador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that containerMiLocal holds, so a change made through either
    // reference affects one view.
    return rootView;
  }

  @NonNull
  public static ActivityMiLocalRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiLocalRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root that bind needs, not parent.
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_mi_local_rediseno, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is used here to add the
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiLocalRedisenoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each failed check breaks out of this block with id still set to the view that was not found.
    // A full match returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.actualizar;
      ImageView actualizar = ViewBindings.findChildViewById(rootView, id);
      if (actualizar == null) {
        break missingId;
      }

      // Resource ids here mix forms such as btn_close and containerBotoneraFooter, while the
      // fields are all camelCase. Search the layout by the R.id name, not the field name.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.containerBotoneraFooter;
      LinearLayout containerBotoneraFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerBotoneraFooter == null) {
        break missingId;
      }

      id = R.id.container_contenido_mi_local;
      LinearLayout containerContenidoMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerContenidoMiLocal == null) {
        break missingId;
      }

      // This is taken from the root by cast instead of by id, so it needs no null check. If the
      // root is not a LinearLayout, this throws ClassCastException, unless an earlier lookup has
      // already broken out.
      LinearLayout containerMiLocal = (LinearLayout) rootView;

      id = R.id.containerSidebar;
      NestedScrollView containerSidebar = ViewBindings.findChildViewById(rootView, id);
      if (containerSidebar == null) {
        break missingId;
      }

      id = R.id.homeVendedorViewPager;
      // The generic lookup is cast at this assignment, so a view with this id of another class
      // fails with ClassCastException instead of the missing-view error.
      CustomNonSwipeViewPager homeVendedorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeVendedorViewPager == null) {
        break missingId;
      }

      id = R.id.layout_cerrarSesionVendedor;
      TextView layoutCerrarSesionVendedor = ViewBindings.findChildViewById(rootView, id);
      if (layoutCerrarSesionVendedor == null) {
        break missingId;
      }

      id = R.id.layout_contacto_miLocal;
      TextView layoutContactoMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactoMiLocal == null) {
        break missingId;
      }

      id = R.id.layout_contactoWap_miLocal;
      TextView layoutContactoWapMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactoWapMiLocal == null) {
        break missingId;
      }

      id = R.id.layout_ModificarPerfilVendedor;
      TextView layoutModificarPerfilVendedor = ViewBindings.findChildViewById(rootView, id);
      if (layoutModificarPerfilVendedor == null) {
        break missingId;
      }

      id = R.id.layout_politica_privacidadVendedor;
      TextView layoutPoliticaPrivacidadVendedor = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoliticaPrivacidadVendedor == null) {
        break missingId;
      }

      id = R.id.layout_verComoComprador;
      TextView layoutVerComoComprador = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerComoComprador == null) {
        break missingId;
      }

      id = R.id.ll_compartir;
      // Each of the ll_ ids and verComoComprador is cast to HomeButton, so every one must be that
      // widget class in the layout.
      HomeButton llCompartir = ViewBindings.findChildViewById(rootView, id);
      if (llCompartir == null) {
        break missingId;
      }

      id = R.id.ll_estadisticas;
      HomeButton llEstadisticas = ViewBindings.findChildViewById(rootView, id);
      if (llEstadisticas == null) {
        break missingId;
      }

      id = R.id.ll_inicio;
      HomeButton llInicio = ViewBindings.findChildViewById(rootView, id);
      if (llInicio == null) {
        break missingId;
      }

      id = R.id.ll_suscripcion;
      HomeButton llSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (llSuscripcion == null) {
        break missingId;
      }

      id = R.id.local_verificado;
      ImageView localVerificado = ViewBindings.findChildViewById(rootView, id);
      if (localVerificado == null) {
        break missingId;
      }

      id = R.id.logo_widget;
      LogoWidget logoWidget = ViewBindings.findChildViewById(rootView, id);
      if (logoWidget == null) {
        break missingId;
      }

      id = R.id.menu_drawer_mi_local;
      // This is found by id within the root, so the drawer sits inside the LinearLayout and is
      // never the root here.
      DrawerLayout menuDrawerMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawerMiLocal == null) {
        break missingId;
      }

      id = R.id.menu_mi_local;
      ImageView menuMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (menuMiLocal == null) {
        break missingId;
      }

      id = R.id.nombre_local;
      TextView nombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (nombreLocal == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because the declared type is View, this lookup can fail only by being absent, never by
      // class.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sidebar_account_status;
      TextView sidebarAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (sidebarAccountStatus == null) {
        break missingId;
      }

      id = R.id.sidebar_account_status_change;
      AppCompatButton sidebarAccountStatusChange = ViewBindings.findChildViewById(rootView, id);
      if (sidebarAccountStatusChange == null) {
        break missingId;
      }

      id = R.id.sidebar_direccion_local;
      TextView sidebarDireccionLocal = ViewBindings.findChildViewById(rootView, id);
      if (sidebarDireccionLocal == null) {
        break missingId;
      }

      id = R.id.sidebar_header;
      LinearLayout sidebarHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidebarHeader == null) {
        break missingId;
      }

      id = R.id.sidebar_nombre_galeria;
      TextView sidebarNombreGaleria = ViewBindings.findChildViewById(rootView, id);
      if (sidebarNombreGaleria == null) {
        break missingId;
      }

      id = R.id.sidebar_nombre_local;
      TextView sidebarNombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (sidebarNombreLocal == null) {
        break missingId;
      }

      id = R.id.sidebar_observacion;
      AppCompatTextView sidebarObservacion = ViewBindings.findChildViewById(rootView, id);
      if (sidebarObservacion == null) {
        break missingId;
      }

      id = R.id.sidebar_status_string;
      AppCompatTextView sidebarStatusString = ViewBindings.findChildViewById(rootView, id);
      if (sidebarStatusString == null) {
        break missingId;
      }

      id = R.id.verComoComprador;
      HomeButton verComoComprador = ViewBindings.findChildViewById(rootView, id);
      if (verComoComprador == null) {
        break missingId;
      }

      // The first argument and containerMiLocal are the same object: the root cast to
      // LinearLayout.
      return new ActivityMiLocalRedisenoBinding((LinearLayout) rootView, actualizar, btnClose,
          containerBotoneraFooter, containerContenidoMiLocal, containerMiLocal,
          containerSidebar, homeVendedorViewPager, layoutCerrarSesionVendedor,
          layoutContactoMiLocal, layoutContactoWapMiLocal, layoutModificarPerfilVendedor,
          layoutPoliticaPrivacidadVendedor, layoutVerComoComprador, llCompartir, llEstadisticas,
          llInicio, llSuscripcion, localVerificado, logoWidget, menuDrawerMiLocal, menuMiLocal,
          nombreLocal, separator, sidebarAccountStatus, sidebarAccountStatusChange,
          sidebarDireccionLocal, sidebarHeader, sidebarNombreGaleria, sidebarNombreLocal,
          sidebarObservacion, sidebarStatusString, verComoComprador);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // e.g. "com.selbezo:id/btn_close" when the close button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

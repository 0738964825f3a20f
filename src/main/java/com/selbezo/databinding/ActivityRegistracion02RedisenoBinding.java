package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.selbezo.utils.CustomNonSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Clase autogenerada por el sistema ViewBinding, se crea para vincular vistas con código Kotlin/Java.
 * Esta clase enlaza la UI del archivo de diseño XML "activity_registracion_02_rediseno.xml".
 * Proporciona una referencia directa a las vistas definidas en el layout.
 */
public final class ActivityRegistracion02RedisenoBinding implements ViewBinding {
  /**
   * Every field is set once by the private constructor, which only bind calls after every lookup
   * has succeeded, so none is null.
   */
  @NonNull
  private final ConstraintLayout rootView; // Vista raíz del layout

  @NonNull
  public final HeaderRedesignBinding appbar; // Barra de la aplicación

  @NonNull
  public final AppCompatButton botonSiguienteReg02; // Botón para avanzar al siguiente paso del registro

  @NonNull
  public final ConstraintLayout containerDataReg02; // Contenedor principal para los datos del registro

  @NonNull
  public final ConstraintLayout containerList; // Contenedor para la lista de elementos

  @NonNull
  public final AppCompatButton otraGaleria; // Botón para seleccionar otra galería de imágenes

  @NonNull
  public final CustomNonSwipeViewPager pagerDondeQueda; // ViewPager personalizado que no permite deslizamiento

  @NonNull
  public final TabLayout regTabLayout; // Pestañas para navegar entre diferentes secciones del registro

  /**
   * Constructor privado utilizado por el patrón de enlace de ViewBinding.
   */
  private ActivityRegistracion02RedisenoBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull HeaderRedesignBinding appbar, @NonNull AppCompatButton botonSiguienteReg02,
                                                @NonNull ConstraintLayout containerDataReg02, @NonNull ConstraintLayout containerList,
                                                @NonNull AppCompatButton otraGaleria, @NonNull CustomNonSwipeViewPager pagerDondeQueda,
                                                @NonNull TabLayout regTabLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.botonSiguienteReg02 = botonSiguienteReg02;
    this.containerDataReg02 = containerDataReg02;
    this.containerList = containerList;
    this.otraGaleria = otraGaleria;
    this.pagerDondeQueda = pagerDondeQueda;
    this.regTabLayout = regTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Infla el layout y crea una instancia de ViewBinding sin adjuntarlo al árbol de vistas.
   *
   * @param inflater Inflador utilizado para inflar el layout.
   * @return Una instancia de ActivityRegistracion02RedisenoBinding.
   */
  @NonNull
  public static ActivityRegistracion02RedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Infla el layout y crea una instancia de ViewBinding, con opción de adjuntarlo al árbol de vistas.
   *
   * @param inflater       Inflador utilizado para inflar el layout.
   * @param parent         Vista padre a la cual se adjunta el layout (opcional).
   * @param attachToParent Determina si el layout debe adjuntarse a la vista padre.
   * @return Una instancia de ActivityRegistracion02RedisenoBinding.
   */
  @NonNull
  public static ActivityRegistracion02RedisenoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With false the inflater returns the layout root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_registracion_02_rediseno, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. The view
      // is added before bind, so a failing bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Enlaza las vistas del layout existente a una instancia de ViewBinding.
   *
   * @param rootView La vista raíz que contiene todas las vistas del layout.
   * @return Una instancia de ActivityRegistracion02RedisenoBinding vinculada a las vistas.
   * @throws NullPointerException si alguna de las vistas requeridas no se encuentra.
   */
  @NonNull
  public static ActivityRegistracion02RedisenoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup, so after a break the exception below names the first view
    // not found, following this lookup order.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The header is bound as its own binding class; appbar exposes that binding rather than the
      // View.
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

      id = R.id.boton_siguiente_reg_02;
      AppCompatButton botonSiguienteReg02 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg02 == null) {
        break missingId;
      }

      id = R.id.containerData_reg_02;
      ConstraintLayout containerDataReg02 = ViewBindings.findChildViewById(rootView, id);
      if (containerDataReg02 == null) {
        break missingId;
      }

      id = R.id.container_list;
      ConstraintLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.otra_galeria;
      AppCompatButton otraGaleria = ViewBindings.findChildViewById(rootView, id);
      if (otraGaleria == null) {
        break missingId;
      }

      id = R.id.pager_donde_queda;
      // The assignment is unchecked. A widget of another class under this id throws
      // ClassCastException here, not the missing-view exception.
      CustomNonSwipeViewPager pagerDondeQueda = ViewBindings.findChildViewById(rootView, id);
      if (pagerDondeQueda == null) {
        break missingId;
      }

      id = R.id.reg_tab_layout;
      TabLayout regTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (regTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Arguments are positional and
      // must follow the constructor order.
      return new ActivityRegistracion02RedisenoBinding((ConstraintLayout) rootView, binding_appbar,
          botonSiguienteReg02, containerDataReg02, containerList, otraGaleria, pagerDondeQueda,
          regTabLayout);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.selbezo:id/reg_tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

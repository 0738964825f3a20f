package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Clase autogenerada por el sistema ViewBinding, se crea para vincular vistas con código Kotlin/Java.
 * Esta clase es responsable de enlazar la UI del archivo de diseño XML "activity_registracion_01_rediseno.xml".
 * Proporciona una referencia directa a las vistas definidas en el layout.
 */
public final class ActivityRegistracion01RedisenoBinding implements ViewBinding {
  /**
   * Every field is set once by the private constructor, which only bind calls after every lookup
   * has succeeded, so no field is null for the life of a binding.
   */
  @NonNull
  private final ConstraintLayout rootView; // Vista raíz del layout

  /**
   * Holds the binding for the included header, not the raw View; views inside the header are
   * reached through it.
   */
  @NonNull
  public final HeaderRedesignBinding appbar; // Barra de la aplicación

  @NonNull
  public final AppCompatButton botonSiguienteReg01; // Botón para pasar al siguiente paso del registro

  @NonNull
  public final AppCompatCheckBox cerradoDomingo; // Checkbox para indicar el domingo como cerrado

  @NonNull
  public final AppCompatCheckBox cerradoJueves; // Checkbox para indicar el jueves como cerrado

  @NonNull
  public final AppCompatCheckBox cerradoLunes; // Checkbox para indicar el lunes como cerrado

  @NonNull
  public final AppCompatCheckBox cerradoMartes; // Checkbox para indicar el martes como cerrado

  @NonNull
  public final AppCompatCheckBox cerradoMiercoles; // Checkbox para indicar el miércoles como cerrado

  @NonNull
  public final AppCompatCheckBox cerradoSabado; // Checkbox para indicar el sábado como cerrado

  @NonNull
  public final AppCompatCheckBox cerradoViernes; // Checkbox para indicar el viernes como cerrado

  @NonNull
  public final TextView contadorCaracteresNombreLocal; // Texto para mostrar el contador de caracteres del nombre del local

  @NonNull
  public final TextView contadorCaracteresUsuario; // Texto para mostrar el contador de caracteres del nombre de usuario

  @NonNull
  public final LinearLayout containerWhatsapps; // Contenedor para los números de WhatsApp

  @NonNull
  public final AppCompatEditText etRegDomingo; // Campo de texto para el horario del domingo

  @NonNull
  public final AppCompatEditText etRegJueves; // Campo de texto para el horario del jueves

  @NonNull
  public final AppCompatEditText etRegLunes; // Campo de texto para el horario del lunes

  @NonNull
  public final AppCompatEditText etRegMail; // Campo de texto para el correo electrónico

  @NonNull
  public final AppCompatEditText etRegMartes; // Campo de texto para el horario del martes

  @NonNull
  public final AppCompatEditText etRegMiercoles; // Campo de texto para el horario del miércoles

  @NonNull
  public final AppCompatEditText etRegNombreLocal; // Campo de texto para el nombre del local

  @NonNull
  public final AppCompatEditText etRegPass; // Campo de texto para la contraseña

  @NonNull
  public final AppCompatEditText etRegPassRepeat; // Campo de texto para repetir la contraseña

  @NonNull
  public final AppCompatEditText etRegSabado; // Campo de texto para el horario del sábado

  @NonNull
  public final AppCompatEditText etRegTelefono; // Campo de texto para el número de teléfono

  @NonNull
  public final AppCompatEditText etRegUser; // Campo de texto para el nombre de usuario

  @NonNull
  public final AppCompatEditText etRegViernes; // Campo de texto para el horario del viernes

  @NonNull
  public final TextView labelDomingo; // Etiqueta para el domingo

  @NonNull
  public final TextView labelEmail; // Etiqueta para el correo electrónico

  @NonNull
  public final TextView labelJueves; // Etiqueta para el jueves

  @NonNull
  public final TextView labelLunes; // Etiqueta para el lunes

  @NonNull
  public final TextView labelMartes; // Etiqueta para el martes

  @NonNull
  public final TextView labelMiercoles; // Etiqueta para el miércoles

  @NonNull
  public final TextView labelNombreNegocio; // Etiqueta para el nombre del negocio

  @NonNull
  public final TextView labelPassword; // Etiqueta para la contraseña

  @NonNull
  public final TextView labelRepeatPassword; // Etiqueta para repetir la contraseña

  @NonNull
  public final TextView labelSabado; // Etiqueta para el sábado

  @NonNull
  public final TextView labelTelefono; // Etiqueta para el número de teléfono

  @NonNull
  public final TextView labelUsuario; // Etiqueta para el nombre de usuario

  @NonNull
  public final TextView labelViernes; // Etiqueta para el viernes

  @NonNull
  public final TextInputLayout layoutPassword; // Layout para el campo de contraseña

  @NonNull
  public final TextInputLayout layoutRepeatPassword; // Layout para el campo de repetir contraseña

  @NonNull
  public final AppCompatEditText prefijo; // Campo de texto para el prefijo telefónico

  @NonNull
  public final TextView reg01LabelInformacionContacto; // Etiqueta para la sección de información de contacto

  @NonNull
  public final ScrollView scrollview; // Vista de desplazamiento para el contenido principal

  @NonNull
  public final TextView warningLcalYaRegistrado; // Etiqueta para advertencia sobre local ya registrado

  @NonNull
  public final TextView warningUsuarioYaRegistrado; // Etiqueta para advertencia sobre usuario ya registrado

  /**
   * Constructor privado utilizado por el patrón de enlace de ViewBinding.
   */
  private ActivityRegistracion01RedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderRedesignBinding appbar, @NonNull AppCompatButton botonSiguienteReg01,
      @NonNull AppCompatCheckBox cerradoDomingo, @NonNull AppCompatCheckBox cerradoJueves,
      @NonNull AppCompatCheckBox cerradoLunes, @NonNull AppCompatCheckBox cerradoMartes,
      @NonNull AppCompatCheckBox cerradoMiercoles, @NonNull AppCompatCheckBox cerradoSabado,
      @NonNull AppCompatCheckBox cerradoViernes,
      @NonNull TextView contadorCaracteresNombreLocal, @NonNull TextView contadorCaracteresUsuario,
      @NonNull LinearLayout containerWhatsapps, @NonNull AppCompatEditText etRegDomingo,
      @NonNull AppCompatEditText etRegJueves, @NonNull AppCompatEditText etRegLunes,
      @NonNull AppCompatEditText etRegMail, @NonNull AppCompatEditText etRegMartes,
      @NonNull AppCompatEditText etRegMiercoles, @NonNull AppCompatEditText etRegNombreLocal,
      @NonNull AppCompatEditText etRegPass, @NonNull AppCompatEditText etRegPassRepeat,
      @NonNull AppCompatEditText etRegSabado, @NonNull AppCompatEditText etRegTelefono,
      @NonNull AppCompatEditText etRegUser, @NonNull AppCompatEditText etRegViernes,
      @NonNull TextView labelDomingo, @NonNull TextView labelEmail, @NonNull TextView labelJueves,
      @NonNull TextView labelLunes, @NonNull TextView labelMartes, @NonNull TextView labelMiercoles,
      @NonNull TextView labelNombreNegocio, @NonNull TextView labelPassword,
      @NonNull TextView labelRepeatPassword, @NonNull TextView labelSabado,
      @NonNull TextView labelTelefono, @NonNull TextView labelUsuario, @NonNull TextView labelViernes,
      @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutRepeatPassword,
      @NonNull AppCompatEditText prefijo,
      @NonNull TextView reg01LabelInformacionContacto, @NonNull ScrollView scrollview,
      @NonNull TextView warningLcalYaRegistrado, @NonNull TextView warningUsuarioYaRegistrado) {
    // Assignment order is free, but the parameter order must match the argument order of the call
    // at the end of bind.
    this.rootView = rootView;
    this.appbar = appbar;
    this.botonSiguienteReg01 = botonSiguienteReg01;
    this.cerradoDomingo = cerradoDomingo;
    this.cerradoJueves = cerradoJueves;
    this.cerradoLunes = cerradoLunes;
    this.cerradoMartes = cerradoMartes;
    this.cerradoMiercoles = cerradoMiercoles;
    this.cerradoSabado = cerradoSabado;
    this.cerradoViernes = cerradoViernes;
    this.contadorCaracteresNombreLocal = contadorCaracteresNombreLocal;
    this.contadorCaracteresUsuario = contadorCaracteresUsuario;
    this.containerWhatsapps = containerWhatsapps;
    this.etRegDomingo = etRegDomingo;
    this.etRegJueves = etRegJueves;
    this.etRegLunes = etRegLunes;
    this.etRegMail = etRegMail;
    this.etRegMartes = etRegMartes;
    this.etRegMiercoles = etRegMiercoles;
    this.etRegNombreLocal = etRegNombreLocal;
    this.etRegPass = etRegPass;
    this.etRegPassRepeat = etRegPassRepeat;
    this.etRegSabado = etRegSabado;
    this.etRegTelefono = etRegTelefono;
    this.etRegUser = etRegUser;
    this.etRegViernes = etRegViernes;
    this.labelDomingo = labelDomingo;
    this.labelEmail = labelEmail;
    this.labelJueves = labelJueves;
    this.labelLunes = labelLunes;
    this.labelMartes = labelMartes;
    this.labelMiercoles = labelMiercoles;
    this.labelNombreNegocio = labelNombreNegocio;
    this.labelPassword = labelPassword;
    this.labelRepeatPassword = labelRepeatPassword;
    this.labelSabado = labelSabado;
    this.labelTelefono = labelTelefono;
    this.labelUsuario = labelUsuario;
    this.labelViernes = labelViernes;
    this.layoutPassword = layoutPassword;
    this.layoutRepeatPassword = layoutRepeatPassword;
    this.prefijo = prefijo;
    this.reg01LabelInformacionContacto = reg01LabelInformacionContacto;
    this.scrollview = scrollview;
    this.warningLcalYaRegistrado = warningLcalYaRegistrado;
    this.warningUsuarioYaRegistrado = warningUsuarioYaRegistrado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same view that was passed to bind. When created through inflate, it is the
    // inflated layout root, never parent.
    return rootView;
  }

  /**
   * Infla el layout y crea una instancia de ViewBinding sin adjuntarlo al árbol de vistas.
   *
   * @param inflater Inflador utilizado para inflar el layout.
   * @return Una instancia de ActivityRegistracion01RedisenoBinding.
   */
  @NonNull
  public static ActivityRegistracion01RedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to apply to, and the view
    // stays detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Infla el layout y crea una instancia de ViewBinding, con opción de adjuntarlo al árbol de vistas.
   *
   * @param inflater   Inflador utilizado para inflar el layout.
   * @param parent     Vista padre a la cual se adjunta el layout (opcional).
   * @param attachToParent Determina si el layout debe adjuntarse a la vista padre.
   * @return Una instancia de ActivityRegistracion01RedisenoBinding.
   */
  @NonNull
  public static ActivityRegistracion01RedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while still returning the layout root itself. Inflating with true would return parent
    // instead, and bind would then run against the wrong view.
    View root = inflater.inflate(R.layout.activity_registracion_01_rediseno, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before the lookups run, so if bind throws, the incomplete layout
    // stays attached to parent.
    return bind(root);
  }

  /**
   * Enlaza las vistas del layout existente a una instancia de ViewBinding.
   *
   * @param rootView La vista raíz que contiene todas las vistas del layout.
   * @return Una instancia de ActivityRegistracion01RedisenoBinding vinculada a las vistas.
   * @throws NullPointerException si alguna de las vistas requeridas no se encuentra.
   */
  @NonNull
  public static ActivityRegistracion01RedisenoBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out past the return to the exception below. Lookups run in this
    // fixed order, so only the first absent id is reported even when several are missing.
    missingId: {
      id = R.id.appbar;
      // The search covers the views inside rootView. A null means no view under the root carries
      // this id.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The header is bound right away through its own binding class, before the remaining
      // lookups.
      HeaderRedesignBinding binding_appbar = HeaderRedesignBinding.bind(appbar);

      id = R.id.boton_siguiente_reg_01;
      // The result is assigned to the declared type without a check. If the layout puts a
      // different widget under this id, a ClassCastException is thrown here instead of the
      // missing-view exception.
      AppCompatButton botonSiguienteReg01 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg01 == null) {
        break missingId;
      }

      // Each weekday has one check box, one et_reg_* text field and one label, and all seven days
      // are required. Dropping any of them from the layout makes bind fail for the whole screen.
      id = R.id.cerrado_domingo;
      AppCompatCheckBox cerradoDomingo = ViewBindings.findChildViewById(rootView, id);
      if (cerradoDomingo == null) {
        break missingId;
      }

      id = R.id.cerrado_jueves;
      AppCompatCheckBox cerradoJueves = ViewBindings.findChildViewById(rootView, id);
      if (cerradoJueves == null) {
        break missingId;
      }

      id = R.id.cerrado_lunes;
      AppCompatCheckBox cerradoLunes = ViewBindings.findChildViewById(rootView, id);
      if (cerradoLunes == null) {
        break missingId;
      }

      id = R.id.cerrado_martes;
      AppCompatCheckBox cerradoMartes = ViewBindings.findChildViewById(rootView, id);
      if (cerradoMartes == null) {
        break missingId;
      }

      id = R.id.cerrado_miercoles;
      AppCompatCheckBox cerradoMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (cerradoMiercoles == null) {
        break missingId;
      }

      id = R.id.cerrado_sabado;
      AppCompatCheckBox cerradoSabado = ViewBindings.findChildViewById(rootView, id);
      if (cerradoSabado == null) {
        break missingId;
      }

      id = R.id.cerrado_viernes;
      AppCompatCheckBox cerradoViernes = ViewBindings.findChildViewById(rootView, id);
      if (cerradoViernes == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresNombreLocal;
      TextView contadorCaracteresNombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresNombreLocal == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresUsuario;
      TextView contadorCaracteresUsuario = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresUsuario == null) {
        break missingId;
      }

      id = R.id.containerWhatsapps;
      LinearLayout containerWhatsapps = ViewBindings.findChildViewById(rootView, id);
      if (containerWhatsapps == null) {
        break missingId;
      }

      id = R.id.et_reg_domingo;
      AppCompatEditText etRegDomingo = ViewBindings.findChildViewById(rootView, id);
      if (etRegDomingo == null) {
        break missingId;
      }

      id = R.id.et_reg_jueves;
      AppCompatEditText etRegJueves = ViewBindings.findChildViewById(rootView, id);
      if (etRegJueves == null) {
        break missingId;
      }

      id = R.id.et_reg_lunes;
      AppCompatEditText etRegLunes = ViewBindings.findChildViewById(rootView, id);
      if (etRegLunes == null) {
        break missingId;
      }

      id = R.id.et_reg_mail;
      AppCompatEditText etRegMail = ViewBindings.findChildViewById(rootView, id);
      if (etRegMail == null) {
        break missingId;
      }

      id = R.id.et_reg_martes;
      AppCompatEditText etRegMartes = ViewBindings.findChildViewById(rootView, id);
      if (etRegMartes == null) {
        break missingId;
      }

      id = R.id.et_reg_miercoles;
      AppCompatEditText etRegMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (etRegMiercoles == null) {
        break missingId;
      }

      id = R.id.et_reg_nombre_local;
      AppCompatEditText etRegNombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (etRegNombreLocal == null) {
        break missingId;
      }

      id = R.id.et_reg_pass;
      AppCompatEditText etRegPass = ViewBindings.findChildViewById(rootView, id);
      if (etRegPass == null) {
        break missingId;
      }

      id = R.id.et_reg_pass_repeat;
      AppCompatEditText etRegPassRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etRegPassRepeat == null) {
        break missingId;
      }

      id = R.id.et_reg_sabado;
      AppCompatEditText etRegSabado = ViewBindings.findChildViewById(rootView, id);
      if (etRegSabado == null) {
        break missingId;
      }

      id = R.id.et_reg_telefono;
      AppCompatEditText etRegTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etRegTelefono == null) {
        break missingId;
      }

      id = R.id.et_reg_user;
      AppCompatEditText etRegUser = ViewBindings.findChildViewById(rootView, id);
      if (etRegUser == null) {
        break missingId;
      }

      id = R.id.et_reg_viernes;
      AppCompatEditText etRegViernes = ViewBindings.findChildViewById(rootView, id);
      if (etRegViernes == null) {
        break missingId;
      }

      id = R.id.labelDomingo;
      TextView labelDomingo = ViewBindings.findChildViewById(rootView, id);
      if (labelDomingo == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelJueves;
      TextView labelJueves = ViewBindings.findChildViewById(rootView, id);
      if (labelJueves == null) {
        break missingId;
      }

      id = R.id.labelLunes;
      TextView labelLunes = ViewBindings.findChildViewById(rootView, id);
      if (labelLunes == null) {
        break missingId;
      }

      id = R.id.labelMartes;
      TextView labelMartes = ViewBindings.findChildViewById(rootView, id);
      if (labelMartes == null) {
        break missingId;
      }

      id = R.id.labelMiercoles;
      TextView labelMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (labelMiercoles == null) {
        break missingId;
      }

      id = R.id.labelNombreNegocio;
      TextView labelNombreNegocio = ViewBindings.findChildViewById(rootView, id);
      if (labelNombreNegocio == null) {
        break missingId;
      }

      id = R.id.labelPassword;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.labelRepeatPassword;
      TextView labelRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelRepeatPassword == null) {
        break missingId;
      }

      id = R.id.labelSabado;
      TextView labelSabado = ViewBindings.findChildViewById(rootView, id);
      if (labelSabado == null) {
        break missingId;
      }

      id = R.id.labelTelefono;
      TextView labelTelefono = ViewBindings.findChildViewById(rootView, id);
      if (labelTelefono == null) {
        break missingId;
      }

      id = R.id.labelUsuario;
      TextView labelUsuario = ViewBindings.findChildViewById(rootView, id);
      if (labelUsuario == null) {
        break missingId;
      }

      id = R.id.labelViernes;
      TextView labelViernes = ViewBindings.findChildViewById(rootView, id);
      if (labelViernes == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_repeat_password;
      TextInputLayout layoutRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatPassword == null) {
        break missingId;
      }

      id = R.id.prefijo;
      AppCompatEditText prefijo = ViewBindings.findChildViewById(rootView, id);
      if (prefijo == null) {
        break missingId;
      }

      id = R.id.reg_01_label_informacion_contacto;
      TextView reg01LabelInformacionContacto = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelInformacionContacto == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.warning_lcal_ya_registrado;
      TextView warningLcalYaRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (warningLcalYaRegistrado == null) {
        break missingId;
      }

      id = R.id.warning_usuario_ya_registrado;
      TextView warningUsuarioYaRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (warningUsuarioYaRegistrado == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root throws
      // ClassCastException. Arguments are positional and many share a type: fourteen
      // AppCompatEditText, eighteen TextView and seven check boxes. A swap against the constructor
      // order still compiles and silently wires the wrong view.
      return new ActivityRegistracion01RedisenoBinding((ConstraintLayout) rootView, binding_appbar,
          botonSiguienteReg01, cerradoDomingo, cerradoJueves, cerradoLunes, cerradoMartes,
          cerradoMiercoles, cerradoSabado, cerradoViernes, contadorCaracteresNombreLocal,
          contadorCaracteresUsuario, containerWhatsapps, etRegDomingo, etRegJueves, etRegLunes,
          etRegMail, etRegMartes, etRegMiercoles, etRegNombreLocal, etRegPass, etRegPassRepeat,
          etRegSabado, etRegTelefono, etRegUser, etRegViernes, labelDomingo, labelEmail, labelJueves,
          labelLunes, labelMartes, labelMiercoles, labelNombreNegocio, labelPassword,
          labelRepeatPassword, labelSabado, labelTelefono, labelUsuario, labelViernes,
          layoutPassword, layoutRepeatPassword, prefijo, reg01LabelInformacionContacto, scrollview,
          warningLcalYaRegistrado, warningUsuarioYaRegistrado);
    }
    // Only reached through a break. getResourceName returns the full name, so the message reads,
    // for example, "Missing required view with ID: com.selbezo:id/prefijo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_registracion_01 layout to typed fields, so callers can use them
 * without their own id lookups. Callers start at one of the two inflate methods, which inflate the
 * layout and pass its root to bind. They can also call bind directly on a root they already hold.
 * bind resolves 46 ids under that root in a fixed order, and the private constructor stores the
 * views it found in public final fields. A binding exists only when every id was found; otherwise
 * bind throws and no object is created.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Holds one reference for each bound view plus the root; every field is final, so a binding never
 * changes which views it points at after construction.
 */
public final class ActivityRegistracion01Binding implements ViewBinding {
  /**
   * Root of the inflated layout, typed LinearLayout because bind casts it to that type; it stays
   * private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * back_reg is also looked up by ActivityRegistracion02Binding; each binding searches only under
   * its own root, so the two do not share a view.
   */
  @NonNull
  public final ImageView backReg;

  @NonNull
  public final ImageView botonSiguienteReg01;

  /**
   * First of seven AppCompatCheckBox fields, one for each cerrado_* id, all found the same way in
   * bind.
   */
  @NonNull
  public final AppCompatCheckBox cerradoDomingo;

  @NonNull
  public final AppCompatCheckBox cerradoJueves;

  @NonNull
  public final AppCompatCheckBox cerradoLunes;

  @NonNull
  public final AppCompatCheckBox cerradoMartes;

  @NonNull
  public final AppCompatCheckBox cerradoMiercoles;

  @NonNull
  public final AppCompatCheckBox cerradoSabado;

  @NonNull
  public final AppCompatCheckBox cerradoViernes;

  /**
   * The ids for the two contador* fields are camelCase, R.id.contadorCaracteresNombreLocal and
   * R.id.contadorCaracteresUsuario, unlike the snake_case ids around them, so searches for them
   * must use that exact spelling.
   */
  @NonNull
  public final TextView contadorCaracteresNombreLocal;

  @NonNull
  public final TextView contadorCaracteresUsuario;

  /**
   * Only the container itself is bound; any views inside it get no fields here and must be reached
   * through this LinearLayout.
   */
  @NonNull
  public final LinearLayout containerWhatsapps;

  /**
   * First of thirteen etReg* EditTexts; together with prefijo they make up every EditText field in
   * this binding.
   */
  @NonNull
  public final EditText etRegDomingo;

  @NonNull
  public final EditText etRegJueves;

  @NonNull
  public final EditText etRegLunes;

  @NonNull
  public final EditText etRegMail;

  @NonNull
  public final EditText etRegMartes;

  @NonNull
  public final EditText etRegMiercoles;

  @NonNull
  public final EditText etRegNombreLocal;

  @NonNull
  public final EditText etRegPass;

  @NonNull
  public final EditText etRegPassRepeat;

  @NonNull
  public final EditText etRegSabado;

  @NonNull
  public final EditText etRegTelefono;

  @NonNull
  public final EditText etRegUser;

  @NonNull
  public final EditText etRegViernes;

  @NonNull
  public final EditText prefijo;

  /**
   * First of sixteen reg01Label* TextViews; like all fields here, they are looked up in bind in
   * the alphabetical order of their field names.
   */
  @NonNull
  public final TextView reg01LabelContrasenia;

  @NonNull
  public final TextView reg01LabelDomingo;

  @NonNull
  public final TextView reg01LabelHorarios;

  @NonNull
  public final TextView reg01LabelInformacionContacto;

  @NonNull
  public final TextView reg01LabelInformacionContacto02;

  @NonNull
  public final TextView reg01LabelJueves;

  @NonNull
  public final TextView reg01LabelLunes;

  @NonNull
  public final TextView reg01LabelMail;

  @NonNull
  public final TextView reg01LabelMartes;

  @NonNull
  public final TextView reg01LabelMiercoles;

  @NonNull
  public final TextView reg01LabelNombre;

  @NonNull
  public final TextView reg01LabelRepetirContrasenia;

  @NonNull
  public final TextView reg01LabelSabado;

  @NonNull
  public final TextView reg01LabelTelefono;

  @NonNull
  public final TextView reg01LabelUsuario;

  @NonNull
  public final TextView reg01LabelViernes;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The two warning* TextViews are bound like any other view; nothing in this class sets their
   * text or visibility.
   */
  @NonNull
  public final TextView warningLcalYaRegistrado;

  @NonNull
  public final TextView warningUsuarioYaRegistrado;

  private ActivityRegistracion01Binding(@NonNull LinearLayout rootView, @NonNull ImageView backReg,
      @NonNull ImageView botonSiguienteReg01, @NonNull AppCompatCheckBox cerradoDomingo,
      @NonNull AppCompatCheckBox cerradoJueves, @NonNull AppCompatCheckBox cerradoLunes,
      @NonNull AppCompatCheckBox cerradoMartes, @NonNull AppCompatCheckBox cerradoMiercoles,
      @NonNull AppCompatCheckBox cerradoSabado, @NonNull AppCompatCheckBox cerradoViernes,
      @NonNull TextView contadorCaracteresNombreLocal, @NonNull TextView contadorCaracteresUsuario,
      @NonNull LinearLayout containerWhatsapps, @NonNull EditText etRegDomingo,
      @NonNull EditText etRegJueves, @NonNull EditText etRegLunes, @NonNull EditText etRegMail,
      @NonNull EditText etRegMartes, @NonNull EditText etRegMiercoles,
      @NonNull EditText etRegNombreLocal, @NonNull EditText etRegPass,
      @NonNull EditText etRegPassRepeat, @NonNull EditText etRegSabado,
      @NonNull EditText etRegTelefono, @NonNull EditText etRegUser, @NonNull EditText etRegViernes,
      @NonNull EditText prefijo, @NonNull TextView reg01LabelContrasenia,
      @NonNull TextView reg01LabelDomingo, @NonNull TextView reg01LabelHorarios,
      @NonNull TextView reg01LabelInformacionContacto,
      @NonNull TextView reg01LabelInformacionContacto02, @NonNull TextView reg01LabelJueves,
      @NonNull TextView reg01LabelLunes, @NonNull TextView reg01LabelMail,
      @NonNull TextView reg01LabelMartes, @NonNull TextView reg01LabelMiercoles,
      @NonNull TextView reg01LabelNombre, @NonNull TextView reg01LabelRepetirContrasenia,
      @NonNull TextView reg01LabelSabado, @NonNull TextView reg01LabelTelefono,
      @NonNull TextView reg01LabelUsuario, @NonNull TextView reg01LabelViernes,
      @NonNull ScrollView scrollview, @NonNull TextView toolbarTitle,
      @NonNull TextView warningLcalYaRegistrado, @NonNull TextView warningUsuarioYaRegistrado) {
    // Each field stores the live view reference, so text or state set through a field shows
    // directly in the inflated layout.
    this.rootView = rootView;
    this.backReg = backReg;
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
    this.prefijo = prefijo;
    this.reg01LabelContrasenia = reg01LabelContrasenia;
    this.reg01LabelDomingo = reg01LabelDomingo;
    this.reg01LabelHorarios = reg01LabelHorarios;
    this.reg01LabelInformacionContacto = reg01LabelInformacionContacto;
    this.reg01LabelInformacionContacto02 = reg01LabelInformacionContacto02;
    this.reg01LabelJueves = reg01LabelJueves;
    this.reg01LabelLunes = reg01LabelLunes;
    this.reg01LabelMail = reg01LabelMail;
    this.reg01LabelMartes = reg01LabelMartes;
    this.reg01LabelMiercoles = reg01LabelMiercoles;
    this.reg01LabelNombre = reg01LabelNombre;
    this.reg01LabelRepetirContrasenia = reg01LabelRepetirContrasenia;
    this.reg01LabelSabado = reg01LabelSabado;
    this.reg01LabelTelefono = reg01LabelTelefono;
    this.reg01LabelUsuario = reg01LabelUsuario;
    this.reg01LabelViernes = reg01LabelViernes;
    this.scrollview = scrollview;
    this.toolbarTitle = toolbarTitle;
    this.warningLcalYaRegistrado = warningLcalYaRegistrado;
    this.warningUsuarioYaRegistrado = warningUsuarioYaRegistrado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type in place of ViewBinding's View, so callers can use
    // LinearLayout methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRegistracion01Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent-derived layout params
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistracion01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachToRoot is always false, so the parent only
    // supplies layout params and the inflater returns the layout's own root instead of the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_registracion_01, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the layout's root view; when attachToParent
      // is true, parent must not be null, or addView throws a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    // Any missing id therefore fails during inflate, and after an attach the root is already added
    // to the parent when that happens.
    return bind(root);
  }

  /**
   * Never returns null: it either returns a complete binding or throws. rootView must be the
   * layout's root, since it is cast to LinearLayout after all lookups succeed.
   */
  @NonNull
  public static ActivityRegistracion01Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends in a return, so control reaches the code after it only through a
    // break; that code runs with id still holding the value it had at the break.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the lookup that failed;
      // for example, if back_reg is found and boton_siguiente_reg_01 is not, the break happens
      // with id equal to R.id.boton_siguiente_reg_01.
      id = R.id.back_reg;
      // ViewBindings.findChildViewById returns null when no view with this id exists under
      // rootView, and the null check turns that into the break.
      ImageView backReg = ViewBindings.findChildViewById(rootView, id);
      if (backReg == null) {
        break missingId;
      }

      id = R.id.boton_siguiente_reg_01;
      ImageView botonSiguienteReg01 = ViewBindings.findChildViewById(rootView, id);
      if (botonSiguienteReg01 == null) {
        break missingId;
      }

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
      EditText etRegDomingo = ViewBindings.findChildViewById(rootView, id);
      if (etRegDomingo == null) {
        break missingId;
      }

      id = R.id.et_reg_jueves;
      EditText etRegJueves = ViewBindings.findChildViewById(rootView, id);
      if (etRegJueves == null) {
        break missingId;
      }

      id = R.id.et_reg_lunes;
      EditText etRegLunes = ViewBindings.findChildViewById(rootView, id);
      if (etRegLunes == null) {
        break missingId;
      }

      id = R.id.et_reg_mail;
      EditText etRegMail = ViewBindings.findChildViewById(rootView, id);
      // Order decides what gets reported: if both et_reg_mail and prefijo are missing, the break
      // happens here, prefijo is never looked up, and only et_reg_mail appears in the message.
      if (etRegMail == null) {
        break missingId;
      }

      id = R.id.et_reg_martes;
      EditText etRegMartes = ViewBindings.findChildViewById(rootView, id);
      if (etRegMartes == null) {
        break missingId;
      }

      id = R.id.et_reg_miercoles;
      EditText etRegMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (etRegMiercoles == null) {
        break missingId;
      }

      id = R.id.et_reg_nombre_local;
      EditText etRegNombreLocal = ViewBindings.findChildViewById(rootView, id);
      if (etRegNombreLocal == null) {
        break missingId;
      }

      id = R.id.et_reg_pass;
      EditText etRegPass = ViewBindings.findChildViewById(rootView, id);
      if (etRegPass == null) {
        break missingId;
      }

      id = R.id.et_reg_pass_repeat;
      EditText etRegPassRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etRegPassRepeat == null) {
        break missingId;
      }

      id = R.id.et_reg_sabado;
      EditText etRegSabado = ViewBindings.findChildViewById(rootView, id);
      if (etRegSabado == null) {
        break missingId;
      }

      id = R.id.et_reg_telefono;
      EditText etRegTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etRegTelefono == null) {
        break missingId;
      }

      id = R.id.et_reg_user;
      EditText etRegUser = ViewBindings.findChildViewById(rootView, id);
      if (etRegUser == null) {
        break missingId;
      }

      id = R.id.et_reg_viernes;
      EditText etRegViernes = ViewBindings.findChildViewById(rootView, id);
      if (etRegViernes == null) {
        break missingId;
      }

      id = R.id.prefijo;
      EditText prefijo = ViewBindings.findChildViewById(rootView, id);
      if (prefijo == null) {
        break missingId;
      }

      id = R.id.reg_01_label_contrasenia;
      TextView reg01LabelContrasenia = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelContrasenia == null) {
        break missingId;
      }

      id = R.id.reg_01_label_domingo;
      TextView reg01LabelDomingo = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelDomingo == null) {
        break missingId;
      }

      id = R.id.reg_01_label_horarios;
      TextView reg01LabelHorarios = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelHorarios == null) {
        break missingId;
      }

      id = R.id.reg_01_label_informacion_contacto;
      TextView reg01LabelInformacionContacto = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelInformacionContacto == null) {
        break missingId;
      }

      id = R.id.reg_01_label_informacion_contacto_02;
      TextView reg01LabelInformacionContacto02 = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelInformacionContacto02 == null) {
        break missingId;
      }

      id = R.id.reg_01_label_jueves;
      TextView reg01LabelJueves = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelJueves == null) {
        break missingId;
      }

      id = R.id.reg_01_label_lunes;
      TextView reg01LabelLunes = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelLunes == null) {
        break missingId;
      }

      id = R.id.reg_01_label_mail;
      TextView reg01LabelMail = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelMail == null) {
        break missingId;
      }

      id = R.id.reg_01_label_martes;
      TextView reg01LabelMartes = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelMartes == null) {
        break missingId;
      }

      id = R.id.reg_01_label_miercoles;
      TextView reg01LabelMiercoles = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelMiercoles == null) {
        break missingId;
      }

      id = R.id.reg_01_label_nombre;
      TextView reg01LabelNombre = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelNombre == null) {
        break missingId;
      }

      id = R.id.reg_01_label_repetir_contrasenia;
      TextView reg01LabelRepetirContrasenia = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelRepetirContrasenia == null) {
        break missingId;
      }

      id = R.id.reg_01_label_sabado;
      TextView reg01LabelSabado = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelSabado == null) {
        break missingId;
      }

      id = R.id.reg_01_label_telefono;
      TextView reg01LabelTelefono = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelTelefono == null) {
        break missingId;
      }

      id = R.id.reg_01_label_usuario;
      TextView reg01LabelUsuario = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelUsuario == null) {
        break missingId;
      }

      id = R.id.reg_01_label_viernes;
      TextView reg01LabelViernes = ViewBindings.findChildViewById(rootView, id);
      if (reg01LabelViernes == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      // Every local is definitely assigned here because any null has already broken out of the
      // block. The cast to LinearLayout runs only now, so a root of another type fails with
      // ClassCastException after all 46 lookups succeed.
      return new ActivityRegistracion01Binding((LinearLayout) rootView, backReg,
          botonSiguienteReg01, cerradoDomingo, cerradoJueves, cerradoLunes, cerradoMartes,
          cerradoMiercoles, cerradoSabado, cerradoViernes, contadorCaracteresNombreLocal,
          contadorCaracteresUsuario, containerWhatsapps, etRegDomingo, etRegJueves, etRegLunes,
          etRegMail, etRegMartes, etRegMiercoles, etRegNombreLocal, etRegPass, etRegPassRepeat,
          etRegSabado, etRegTelefono, etRegUser, etRegViernes, prefijo, reg01LabelContrasenia,
          reg01LabelDomingo, reg01LabelHorarios, reg01LabelInformacionContacto,
          reg01LabelInformacionContacto02, reg01LabelJueves, reg01LabelLunes, reg01LabelMail,
          reg01LabelMartes, reg01LabelMiercoles, reg01LabelNombre, reg01LabelRepetirContrasenia,
          reg01LabelSabado, reg01LabelTelefono, reg01LabelUsuario, reg01LabelViernes, scrollview,
          toolbarTitle, warningLcalYaRegistrado, warningUsuarioYaRegistrado);
    }
    // getResourceName yields the full name, e.g. com.selbezo:id/back_reg, so the message
    // names the exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract; with the resource name appended, a missing
    // back_reg gives a message that ends in that full id name. Callers that want to catch a layout
    // mismatch must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_shopping_cart_delivery layout, so callers
 * can reach them without doing their own ID lookups. A caller gets an instance in one of two ways:
 * through one of the inflate methods, which inflate the layout and hand its root to bind, or by
 * calling bind directly on a root view it already has. bind resolves each required view by its
 * R.id in a fixed order, stops at the first one it cannot find and throws a NullPointerException
 * naming that ID. When every view is present, bind passes them all to the private constructor,
 * which stores them in final fields. The view under no_conn_screen_mi_local is wrapped in a
 * NoConectionScreenBinding instead of being kept as a plain view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * The class is final and its constructor is private, so every instance comes from bind and holds a
 * non-null reference in each field; getRoot meets the ViewBinding contract by returning the
 * layout's outermost view.
 */
public final class FragmentShoppingCartDeliveryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view bind received, cast to
   * ConstraintLayout, so a layout whose root element is another type fails in bind with a
   * ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing itself, yet it is bound like any
   * other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnDelivery;

  @NonNull
  public final AppCompatButton btnDireccionParticular;

  @NonNull
  public final AppCompatButton btnPresencial;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatButton btnSucursalCorreo;

  /**
   * Typed as ConstraintLayout, not as a button, so only layout and view methods are available on
   * it, and the same holds for btnsRetiro below.
   */
  @NonNull
  public final ConstraintLayout btnsEnvio;

  @NonNull
  public final ConstraintLayout btnsRetiro;

  @NonNull
  public final TextView contadorObservaciones;

  @NonNull
  public final TextView contadorPostalCode;

  @NonNull
  public final TextView contadorWapp;

  @NonNull
  public final TextView contadorWappPresencial;

  @NonNull
  public final ScrollView containerContenido;

  @NonNull
  public final ConstraintLayout containerPorEnvio;

  @NonNull
  public final ConstraintLayout containerPreguntas;

  @NonNull
  public final ConstraintLayout containerPresencial;

  /**
   * Typed as RadioGroup, unlike the other container fields, which are ConstraintLayouts or, for
   * containerContenido, a ScrollView.
   */
  @NonNull
  public final RadioGroup containerQuienRetira;

  @NonNull
  public final ConstraintLayout containerWapp;

  @NonNull
  public final ConstraintLayout containerWappPresencial;

  @NonNull
  public final AppCompatEditText editAddress;

  @NonNull
  public final AppCompatEditText editApellido;

  @NonNull
  public final AppCompatEditText editApellidoPresencial;

  @NonNull
  public final AppCompatEditText editCity;

  @NonNull
  public final AppCompatEditText editNombre;

  @NonNull
  public final AppCompatEditText editNombrePresencial;

  @NonNull
  public final AppCompatEditText editNombreRetira;

  @NonNull
  public final AppCompatEditText editObservation;

  @NonNull
  public final AppCompatEditText editPostalCode;

  @NonNull
  public final AppCompatEditText editWhatsapp;

  @NonNull
  public final AppCompatEditText editWhatsappPresencial;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelApellido;

  @NonNull
  public final TextView labelApellidoPresencial;

  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextView labelNombre;

  @NonNull
  public final TextView labelNombrePresencial;

  @NonNull
  public final TextView labelNombreRetira;

  @NonNull
  public final TextView labelObservation;

  @NonNull
  public final TextView labelPostalCode;

  @NonNull
  public final TextView labelProvince;

  @NonNull
  public final TextView labelQuienRetira;

  @NonNull
  public final TextView labelWhatsapp;

  @NonNull
  public final TextView labelWhatsappExplicacion;

  @NonNull
  public final TextView labelWhatsappExplicacionPresencial;

  @NonNull
  public final TextView labelWhatsappPresencial;

  /**
   * Unlike every other field, this one holds a binding, not a view: bind finds the view with ID
   * no_conn_screen_mi_local, passes it to NoConectionScreenBinding.bind and stores the result
   * here.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreenMiLocal;

  @NonNull
  public final RadioButton radioOtro;

  @NonNull
  public final RadioButton radioYo;

  @NonNull
  public final AppCompatSpinner spinnerPaisWapp;

  @NonNull
  public final AppCompatSpinner spinnerPaisWappPresencial;

  @NonNull
  public final AppCompatSpinner spinnerProvincia;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfo2;

  @NonNull
  public final TextView txtInfoObligatoria;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is its only caller. It performs no checks and just copies each argument into
   * the field of the same name, relying on bind to have rejected any missing view already. Adding
   * a view therefore means adding a field, a parameter here in the matching position, an
   * assignment, a lookup in bind and an argument in the same position in bind's constructor call.
   */
  private FragmentShoppingCartDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton btnDelivery,
      @NonNull AppCompatButton btnDireccionParticular, @NonNull AppCompatButton btnPresencial,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatButton btnSucursalCorreo,
      @NonNull ConstraintLayout btnsEnvio, @NonNull ConstraintLayout btnsRetiro,
      @NonNull TextView contadorObservaciones, @NonNull TextView contadorPostalCode,
      @NonNull TextView contadorWapp, @NonNull TextView contadorWappPresencial,
      @NonNull ScrollView containerContenido, @NonNull ConstraintLayout containerPorEnvio,
      @NonNull ConstraintLayout containerPreguntas, @NonNull ConstraintLayout containerPresencial,
      @NonNull RadioGroup containerQuienRetira, @NonNull ConstraintLayout containerWapp,
      @NonNull ConstraintLayout containerWappPresencial, @NonNull AppCompatEditText editAddress,
      @NonNull AppCompatEditText editApellido, @NonNull AppCompatEditText editApellidoPresencial,
      @NonNull AppCompatEditText editCity, @NonNull AppCompatEditText editNombre,
      @NonNull AppCompatEditText editNombrePresencial, @NonNull AppCompatEditText editNombreRetira,
      @NonNull AppCompatEditText editObservation, @NonNull AppCompatEditText editPostalCode,
      @NonNull AppCompatEditText editWhatsapp, @NonNull AppCompatEditText editWhatsappPresencial,
      @NonNull TextView labelAddress, @NonNull TextView labelApellido,
      @NonNull TextView labelApellidoPresencial, @NonNull TextView labelCity,
      @NonNull TextView labelNombre, @NonNull TextView labelNombrePresencial,
      @NonNull TextView labelNombreRetira, @NonNull TextView labelObservation,
      @NonNull TextView labelPostalCode, @NonNull TextView labelProvince,
      @NonNull TextView labelQuienRetira, @NonNull TextView labelWhatsapp,
      @NonNull TextView labelWhatsappExplicacion,
      @NonNull TextView labelWhatsappExplicacionPresencial, @NonNull TextView labelWhatsappPresencial,
      @NonNull NoConectionScreenBinding noConnScreenMiLocal, @NonNull RadioButton radioOtro,
      @NonNull RadioButton radioYo, @NonNull AppCompatSpinner spinnerPaisWapp,
      @NonNull AppCompatSpinner spinnerPaisWappPresencial,
      @NonNull AppCompatSpinner spinnerProvincia, @NonNull TextView txtInfo,
      @NonNull TextView txtInfo2, @NonNull TextView txtInfoObligatoria,
      @NonNull TextView txtTitle) {
    // The order of these assignments has no effect; each line only copies a reference, and the
    // views themselves stay part of the view tree under rootView.
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDelivery = btnDelivery;
    this.btnDireccionParticular = btnDireccionParticular;
    this.btnPresencial = btnPresencial;
    this.btnSend = btnSend;
    this.btnSucursalCorreo = btnSucursalCorreo;
    this.btnsEnvio = btnsEnvio;
    this.btnsRetiro = btnsRetiro;
    this.contadorObservaciones = contadorObservaciones;
    this.contadorPostalCode = contadorPostalCode;
    this.contadorWapp = contadorWapp;
    this.contadorWappPresencial = contadorWappPresencial;
    this.containerContenido = containerContenido;
    this.containerPorEnvio = containerPorEnvio;
    this.containerPreguntas = containerPreguntas;
    this.containerPresencial = containerPresencial;
    this.containerQuienRetira = containerQuienRetira;
    this.containerWapp = containerWapp;
    this.containerWappPresencial = containerWappPresencial;
    this.editAddress = editAddress;
    this.editApellido = editApellido;
    this.editApellidoPresencial = editApellidoPresencial;
    this.editCity = editCity;
    this.editNombre = editNombre;
    this.editNombrePresencial = editNombrePresencial;
    this.editNombreRetira = editNombreRetira;
    this.editObservation = editObservation;
    this.editPostalCode = editPostalCode;
    this.editWhatsapp = editWhatsapp;
    this.editWhatsappPresencial = editWhatsappPresencial;
    this.labelAddress = labelAddress;
    this.labelApellido = labelApellido;
    this.labelApellidoPresencial = labelApellidoPresencial;
    this.labelCity = labelCity;
    this.labelNombre = labelNombre;
    this.labelNombrePresencial = labelNombrePresencial;
    this.labelNombreRetira = labelNombreRetira;
    this.labelObservation = labelObservation;
    this.labelPostalCode = labelPostalCode;
    this.labelProvince = labelProvince;
    this.labelQuienRetira = labelQuienRetira;
    this.labelWhatsapp = labelWhatsapp;
    this.labelWhatsappExplicacion = labelWhatsappExplicacion;
    this.labelWhatsappExplicacionPresencial = labelWhatsappExplicacionPresencial;
    this.labelWhatsappPresencial = labelWhatsappPresencial;
    this.noConnScreenMiLocal = noConnScreenMiLocal;
    this.radioOtro = radioOtro;
    this.radioYo = radioYo;
    this.spinnerPaisWapp = spinnerPaisWapp;
    this.spinnerPaisWappPresencial = spinnerPaisWappPresencial;
    this.spinnerProvincia = spinnerProvincia;
    this.txtInfo = txtInfo;
    this.txtInfo2 = txtInfo2;
    this.txtInfoObligatoria = txtInfoObligatoria;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. With true, LayoutInflater would return
    // parent instead of the layout's own root, and bind would then search from and cast the wrong
    // view. Attaching is done by hand below, so root is always the layout's top view either way.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_delivery, parent, false);
    if (attachToParent) {
      // addView appends root as the last child of parent, and root keeps the layout params built
      // from parent during inflation.
      parent.addView(root);
    }
    // This call can still throw if the inflated layout lacks one of the required IDs.
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump with break missingId straight past the
    // return to the shared error path after the block. id is declared outside the block, so it
    // still holds the ID that failed when control arrives there.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing ID is ever
      // reported. For example, if both btn_presencial and txt_title were absent, the exception
      // would name btn_presencial alone, and txt_title would never be looked up.
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView and returns null instead of
      // throwing when the ID is absent, which is what the null check after each lookup relies on.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_delivery;
      AppCompatButton btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btn_direccionParticular;
      AppCompatButton btnDireccionParticular = ViewBindings.findChildViewById(rootView, id);
      if (btnDireccionParticular == null) {
        break missingId;
      }

      id = R.id.btn_presencial;
      AppCompatButton btnPresencial = ViewBindings.findChildViewById(rootView, id);
      if (btnPresencial == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_sucursalCorreo;
      AppCompatButton btnSucursalCorreo = ViewBindings.findChildViewById(rootView, id);
      if (btnSucursalCorreo == null) {
        break missingId;
      }

      id = R.id.btns_envio;
      ConstraintLayout btnsEnvio = ViewBindings.findChildViewById(rootView, id);
      if (btnsEnvio == null) {
        break missingId;
      }

      id = R.id.btns_retiro;
      ConstraintLayout btnsRetiro = ViewBindings.findChildViewById(rootView, id);
      if (btnsRetiro == null) {
        break missingId;
      }

      id = R.id.contador_observaciones;
      TextView contadorObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (contadorObservaciones == null) {
        break missingId;
      }

      id = R.id.contador_postal_code;
      TextView contadorPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (contadorPostalCode == null) {
        break missingId;
      }

      id = R.id.contador_wapp;
      TextView contadorWapp = ViewBindings.findChildViewById(rootView, id);
      if (contadorWapp == null) {
        break missingId;
      }

      id = R.id.contador_wapp_presencial;
      TextView contadorWappPresencial = ViewBindings.findChildViewById(rootView, id);
      if (contadorWappPresencial == null) {
        break missingId;
      }

      id = R.id.container_contenido;
      ScrollView containerContenido = ViewBindings.findChildViewById(rootView, id);
      if (containerContenido == null) {
        break missingId;
      }

      id = R.id.container_por_envio;
      ConstraintLayout containerPorEnvio = ViewBindings.findChildViewById(rootView, id);
      if (containerPorEnvio == null) {
        break missingId;
      }

      id = R.id.container_preguntas;
      ConstraintLayout containerPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (containerPreguntas == null) {
        break missingId;
      }

      id = R.id.container_presencial;
      ConstraintLayout containerPresencial = ViewBindings.findChildViewById(rootView, id);
      if (containerPresencial == null) {
        break missingId;
      }

      id = R.id.container_quien_retira;
      RadioGroup containerQuienRetira = ViewBindings.findChildViewById(rootView, id);
      if (containerQuienRetira == null) {
        break missingId;
      }

      id = R.id.container_wapp;
      ConstraintLayout containerWapp = ViewBindings.findChildViewById(rootView, id);
      if (containerWapp == null) {
        break missingId;
      }

      id = R.id.container_wapp_presencial;
      ConstraintLayout containerWappPresencial = ViewBindings.findChildViewById(rootView, id);
      if (containerWappPresencial == null) {
        break missingId;
      }

      // IDs mix camelCase, as in editAddress, and snake_case, as in edit_city, because each R.id
      // constant carries the ID as written in the layout XML. The field names are camelCase either
      // way, so renaming an ID in the XML changes the constant used here, not the field.
      id = R.id.editAddress;
      AppCompatEditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_apellido;
      AppCompatEditText editApellido = ViewBindings.findChildViewById(rootView, id);
      if (editApellido == null) {
        break missingId;
      }

      id = R.id.edit_apellido_presencial;
      AppCompatEditText editApellidoPresencial = ViewBindings.findChildViewById(rootView, id);
      if (editApellidoPresencial == null) {
        break missingId;
      }

      id = R.id.edit_city;
      AppCompatEditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_nombre;
      AppCompatEditText editNombre = ViewBindings.findChildViewById(rootView, id);
      if (editNombre == null) {
        break missingId;
      }

      id = R.id.edit_nombre_presencial;
      AppCompatEditText editNombrePresencial = ViewBindings.findChildViewById(rootView, id);
      if (editNombrePresencial == null) {
        break missingId;
      }

      id = R.id.edit_nombre_retira;
      AppCompatEditText editNombreRetira = ViewBindings.findChildViewById(rootView, id);
      if (editNombreRetira == null) {
        break missingId;
      }

      id = R.id.editObservation;
      AppCompatEditText editObservation = ViewBindings.findChildViewById(rootView, id);
      if (editObservation == null) {
        break missingId;
      }

      id = R.id.editPostalCode;
      AppCompatEditText editPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editPostalCode == null) {
        break missingId;
      }

      id = R.id.edit_whatsapp;
      AppCompatEditText editWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsapp == null) {
        break missingId;
      }

      id = R.id.edit_whatsapp_presencial;
      AppCompatEditText editWhatsappPresencial = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsappPresencial == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_apellido;
      TextView labelApellido = ViewBindings.findChildViewById(rootView, id);
      if (labelApellido == null) {
        break missingId;
      }

      id = R.id.label_apellido_presencial;
      TextView labelApellidoPresencial = ViewBindings.findChildViewById(rootView, id);
      if (labelApellidoPresencial == null) {
        break missingId;
      }

      id = R.id.labelCity;
      TextView labelCity = ViewBindings.findChildViewById(rootView, id);
      if (labelCity == null) {
        break missingId;
      }

      id = R.id.label_nombre;
      TextView labelNombre = ViewBindings.findChildViewById(rootView, id);
      if (labelNombre == null) {
        break missingId;
      }

      id = R.id.label_nombre_presencial;
      TextView labelNombrePresencial = ViewBindings.findChildViewById(rootView, id);
      if (labelNombrePresencial == null) {
        break missingId;
      }

      id = R.id.label_nombre_retira;
      TextView labelNombreRetira = ViewBindings.findChildViewById(rootView, id);
      if (labelNombreRetira == null) {
        break missingId;
      }

      id = R.id.labelObservation;
      TextView labelObservation = ViewBindings.findChildViewById(rootView, id);
      if (labelObservation == null) {
        break missingId;
      }

      id = R.id.label_postal_code;
      TextView labelPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPostalCode == null) {
        break missingId;
      }

      id = R.id.labelProvince;
      TextView labelProvince = ViewBindings.findChildViewById(rootView, id);
      if (labelProvince == null) {
        break missingId;
      }

      id = R.id.label_quien_retira;
      TextView labelQuienRetira = ViewBindings.findChildViewById(rootView, id);
      if (labelQuienRetira == null) {
        break missingId;
      }

      id = R.id.label_whatsapp;
      TextView labelWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsapp == null) {
        break missingId;
      }

      id = R.id.label_whatsapp_explicacion;
      TextView labelWhatsappExplicacion = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappExplicacion == null) {
        break missingId;
      }

      id = R.id.label_whatsapp_explicacion_presencial;
      TextView labelWhatsappExplicacionPresencial = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappExplicacionPresencial == null) {
        break missingId;
      }

      id = R.id.label_whatsapp_presencial;
      TextView labelWhatsappPresencial = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappPresencial == null) {
        break missingId;
      }

      // Found as a plain View rather than a typed one, because only the nested binding needs to
      // know its contents.
      id = R.id.no_conn_screen_mi_local;
      View noConnScreenMiLocal = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreenMiLocal == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a found view. Any
      // exception it raises is not caught here and leaves this method as is, bypassing the
      // missing-ID message built after the block.
      NoConectionScreenBinding binding_noConnScreenMiLocal = NoConectionScreenBinding.bind(noConnScreenMiLocal);

      id = R.id.radio_otro;
      RadioButton radioOtro = ViewBindings.findChildViewById(rootView, id);
      if (radioOtro == null) {
        break missingId;
      }

      id = R.id.radio_yo;
      RadioButton radioYo = ViewBindings.findChildViewById(rootView, id);
      if (radioYo == null) {
        break missingId;
      }

      id = R.id.spinner_pais_wapp;
      AppCompatSpinner spinnerPaisWapp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaisWapp == null) {
        break missingId;
      }

      id = R.id.spinner_pais_wapp_presencial;
      AppCompatSpinner spinnerPaisWappPresencial = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaisWappPresencial == null) {
        break missingId;
      }

      id = R.id.spinnerProvincia;
      AppCompatSpinner spinnerProvincia = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvincia == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_info_2;
      TextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      id = R.id.txt_info_obligatoria;
      TextView txtInfoObligatoria = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoObligatoria == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every lookup succeeded, so the
      // constructor receives no null.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them share a
      // type, such as the TextView labels, so a swapped pair would still compile and tie the wrong
      // view to a field. The ConstraintLayout cast runs only after all lookups, so a root of
      // another type surfaces as a ClassCastException, not as a missing-ID error.
      return new FragmentShoppingCartDeliveryBinding((ConstraintLayout) rootView, barrier,
          btnDelivery, btnDireccionParticular, btnPresencial, btnSend, btnSucursalCorreo,
          btnsEnvio, btnsRetiro, contadorObservaciones, contadorPostalCode, contadorWapp,
          contadorWappPresencial, containerContenido, containerPorEnvio, containerPreguntas,
          containerPresencial, containerQuienRetira, containerWapp, containerWappPresencial,
          editAddress, editApellido, editApellidoPresencial, editCity, editNombre,
          editNombrePresencial, editNombreRetira, editObservation, editPostalCode, editWhatsapp,
          editWhatsappPresencial, labelAddress, labelApellido, labelApellidoPresencial, labelCity,
          labelNombre, labelNombrePresencial, labelNombreRetira, labelObservation, labelPostalCode,
          labelProvince, labelQuienRetira, labelWhatsapp, labelWhatsappExplicacion,
          labelWhatsappExplicacionPresencial, labelWhatsappPresencial, binding_noConnScreenMiLocal,
          radioOtro, radioYo, spinnerPaisWapp, spinnerPaisWappPresencial, spinnerProvincia,
          txtInfo, txtInfo2, txtInfoObligatoria, txtTitle);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing send button
    // is reported as com.selbezo:id/btn_send, which names the ID as written in the
    // layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block ends in a return. A NullPointerException from
    // bind therefore always means one required ID was not found under rootView, and its message
    // names just the first ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout R.layout.fragment_shopping_cart_delivery_redesign in one object whose public
 * final fields hold its buttons, edit texts, spinners, radio buttons, text views, guidelines and
 * containers, with a NestedScrollView as root. Control runs from either inflate overload, which
 * builds the view tree and may add it to a parent, into bind. bind resolves each field by id in
 * declaration order and passes the views positionally to the private constructor. bind succeeds
 * only when every view is present, and the first missing one aborts it with a NullPointerException
 * naming that id.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Holds references only: it registers no listeners and changes no view, so any behaviour on these
 * views comes from the code that reads the fields.
 */
public final class FragmentShoppingCartDeliveryRedesignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than the plain View the interface declares.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to R.id.btn_address_container and typed as ConstraintLayout, not AppCompatButton like
   * the other btn fields, so only layout methods are available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout btnAddressContainer;

  @NonNull
  public final AppCompatButton btnBranchOffice;

  @NonNull
  public final AppCompatButton btnDelivery;

  @NonNull
  public final AppCompatButton btnInPerson;

  @NonNull
  public final AppCompatButton btnParticularAddress;

  @NonNull
  public final AppCompatButton btnSend;

  /**
   * bind requires both Guideline fields like any other view, so removing a guideline from the
   * layout makes bind throw even if nothing reads the field.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final Guideline centerVerticalGuidelineFooter;

  @NonNull
  public final AppCompatTextView contadorObservaciones;

  @NonNull
  public final AppCompatTextView contadorWapp;

  @NonNull
  public final AppCompatTextView contadorWappInPerson;

  /**
   * Bound to R.id.container_quien_retira; nothing here links it to radioOtro or radioYo, which are
   * looked up separately under rootView.
   */
  @NonNull
  public final RadioGroup containerQuienRetira;

  @NonNull
  public final ConstraintLayout deliveryContainer;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNameInPerson;

  @NonNull
  public final AppCompatEditText etObservations;

  @NonNull
  public final AppCompatEditText etTransport;

  @NonNull
  public final AppCompatEditText etTransportContact;

  @NonNull
  public final AppCompatEditText etWhatsapp;

  /**
   * Several fields come in pairs, one with an InPerson suffix. Each has its own id and a view
   * carries a single id, so the two are always distinct objects, and setting one never changes the
   * other.
   */
  @NonNull
  public final AppCompatEditText etWhatsappInPerson;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Typed as plain View, so any view class in the layout satisfies it, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View headerDivider;

  /**
   * Typed as TextView while its neighbours are AppCompatTextView. Since AppCompatTextView extends
   * TextView, this field accepts either class from the layout.
   */
  @NonNull
  public final TextView labelQuienRetira;

  @NonNull
  public final AppCompatTextView labelWhatsappExplicacion;

  @NonNull
  public final AppCompatTextView labelWhatsappExplicacionInPerson;

  @NonNull
  public final AppCompatRadioButton radioOtro;

  @NonNull
  public final AppCompatRadioButton radioYo;

  /**
   * spinnerCountryCode, spinnerCountryCodeInPerson and spinnerProvince are only found by bind; no
   * adapter or selection is set here, so they hold what the layout gave them until other code
   * fills them.
   */
  @NonNull
  public final AppCompatSpinner spinnerCountryCode;

  @NonNull
  public final AppCompatSpinner spinnerCountryCodeInPerson;

  @NonNull
  public final AppCompatSpinner spinnerProvince;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvCountryCodeInPerson;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameInPerson;

  @NonNull
  public final AppCompatTextView tvObservations;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final AppCompatTextView tvTransport;

  @NonNull
  public final AppCompatTextView tvTransportContact;

  @NonNull
  public final AppCompatTextView tvWhatsapp;

  @NonNull
  public final AppCompatTextView tvWhatsappInPerson;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final AppCompatTextView txtInfo2;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ConstraintLayout typeDeliveryContainer;

  @NonNull
  public final ConstraintLayout typeInPersonContainer;

  /**
   * Takes every view positionally, in the same order bind passes them. Many neighbouring
   * parameters share a type, such as the runs of AppCompatEditText and AppCompatTextView, so a
   * swapped pair still compiles and binds the wrong view. Being private, it is reached only
   * through bind.
   */
  private FragmentShoppingCartDeliveryRedesignBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout btnAddressContainer, @NonNull AppCompatButton btnBranchOffice,
      @NonNull AppCompatButton btnDelivery, @NonNull AppCompatButton btnInPerson,
      @NonNull AppCompatButton btnParticularAddress, @NonNull AppCompatButton btnSend,
      @NonNull Guideline centerVerticalGuideline,
      @NonNull Guideline centerVerticalGuidelineFooter,
      @NonNull AppCompatTextView contadorObservaciones, @NonNull AppCompatTextView contadorWapp,
      @NonNull AppCompatTextView contadorWappInPerson, @NonNull RadioGroup containerQuienRetira,
      @NonNull ConstraintLayout deliveryContainer, @NonNull AppCompatEditText etCity,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etNameInPerson,
      @NonNull AppCompatEditText etObservations, @NonNull AppCompatEditText etTransport,
      @NonNull AppCompatEditText etTransportContact, @NonNull AppCompatEditText etWhatsapp,
      @NonNull AppCompatEditText etWhatsappInPerson, @NonNull ConstraintLayout formContainer,
      @NonNull ConstraintLayout headerContainer, @NonNull View headerDivider,
      @NonNull TextView labelQuienRetira, @NonNull AppCompatTextView labelWhatsappExplicacion,
      @NonNull AppCompatTextView labelWhatsappExplicacionInPerson,
      @NonNull AppCompatRadioButton radioOtro, @NonNull AppCompatRadioButton radioYo,
      @NonNull AppCompatSpinner spinnerCountryCode,
      @NonNull AppCompatSpinner spinnerCountryCodeInPerson,
      @NonNull AppCompatSpinner spinnerProvince, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvCountryCodeInPerson,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNameInPerson,
      @NonNull AppCompatTextView tvObservations, @NonNull AppCompatTextView tvProvince,
      @NonNull AppCompatTextView tvTransport, @NonNull AppCompatTextView tvTransportContact,
      @NonNull AppCompatTextView tvWhatsapp, @NonNull AppCompatTextView tvWhatsappInPerson,
      @NonNull AppCompatTextView txtInfo, @NonNull AppCompatTextView txtInfo2,
      @NonNull AppCompatTextView txtTitle, @NonNull ConstraintLayout typeDeliveryContainer,
      @NonNull ConstraintLayout typeInPersonContainer) {
    this.rootView = rootView;
    this.btnAddressContainer = btnAddressContainer;
    this.btnBranchOffice = btnBranchOffice;
    this.btnDelivery = btnDelivery;
    this.btnInPerson = btnInPerson;
    this.btnParticularAddress = btnParticularAddress;
    this.btnSend = btnSend;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.centerVerticalGuidelineFooter = centerVerticalGuidelineFooter;
    this.contadorObservaciones = contadorObservaciones;
    this.contadorWapp = contadorWapp;
    this.contadorWappInPerson = contadorWappInPerson;
    this.containerQuienRetira = containerQuienRetira;
    this.deliveryContainer = deliveryContainer;
    this.etCity = etCity;
    this.etName = etName;
    this.etNameInPerson = etNameInPerson;
    this.etObservations = etObservations;
    this.etTransport = etTransport;
    this.etTransportContact = etTransportContact;
    this.etWhatsapp = etWhatsapp;
    this.etWhatsappInPerson = etWhatsappInPerson;
    this.formContainer = formContainer;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.labelQuienRetira = labelQuienRetira;
    this.labelWhatsappExplicacion = labelWhatsappExplicacion;
    this.labelWhatsappExplicacionInPerson = labelWhatsappExplicacionInPerson;
    this.radioOtro = radioOtro;
    this.radioYo = radioYo;
    this.spinnerCountryCode = spinnerCountryCode;
    this.spinnerCountryCodeInPerson = spinnerCountryCodeInPerson;
    this.spinnerProvince = spinnerProvince;
    this.tvCity = tvCity;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCodeInPerson = tvCountryCodeInPerson;
    this.tvName = tvName;
    this.tvNameInPerson = tvNameInPerson;
    this.tvObservations = tvObservations;
    this.tvProvince = tvProvince;
    this.tvTransport = tvTransport;
    this.tvTransportContact = tvTransportContact;
    this.tvWhatsapp = tvWhatsapp;
    this.tvWhatsappInPerson = tvWhatsappInPerson;
    this.txtInfo = txtInfo;
    this.txtInfo2 = txtInfo2;
    this.txtTitle = txtTitle;
    this.typeDeliveryContainer = typeDeliveryContainer;
    this.typeInPersonContainer = typeInPersonContainer;
  }

  /**
   * Returns the root held since bind. When attachToParent was false, this is the view the caller
   * must add to its own container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater drops the
   * layout parameters declared on the root element, so the caller sets them when it adds the view.
   */
  @NonNull
  public static FragmentShoppingCartDeliveryRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it. With attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentShoppingCartDeliveryRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. That lets bind cast it to NestedScrollView, while parent, if present, still shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_delivery_redesign, parent, false);
    if (attachToParent) {
      // The add happens before bind runs, so if bind then throws for a missing view, the inflated
      // tree stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a NestedScrollView with these ids below it, not
   * only one made by inflate. A root of another class passes the lookups and then fails at the
   * cast with ClassCastException.
   */
  @NonNull
  public static FragmentShoppingCartDeliveryRedesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block used as a single failure exit: each null check breaks here, skipping the
    // constructor and falling through to the exception with id still set to the failed lookup.
    missingId: {
      // Lookups run in field order and each is its own search under rootView. A layout lacking
      // several ids therefore reports only the first, for example btn_address_container if that
      // one is absent.
      id = R.id.btn_address_container;
      // findChildViewById returns the type the local declares. If the layout holds a different
      // view class under this id, the implicit cast on assignment throws ClassCastException
      // instead of reaching the null check.
      ConstraintLayout btnAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressContainer == null) {
        break missingId;
      }

      id = R.id.btn_branch_office;
      AppCompatButton btnBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (btnBranchOffice == null) {
        break missingId;
      }

      id = R.id.btn_delivery;
      AppCompatButton btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btn_in_person;
      AppCompatButton btnInPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnInPerson == null) {
        break missingId;
      }

      id = R.id.btn_particular_address;
      AppCompatButton btnParticularAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnParticularAddress == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline;
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline_footer;
      Guideline centerVerticalGuidelineFooter = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuidelineFooter == null) {
        break missingId;
      }

      id = R.id.contador_observaciones;
      AppCompatTextView contadorObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (contadorObservaciones == null) {
        break missingId;
      }

      id = R.id.contador_wapp;
      AppCompatTextView contadorWapp = ViewBindings.findChildViewById(rootView, id);
      if (contadorWapp == null) {
        break missingId;
      }

      id = R.id.contador_wapp_in_person;
      AppCompatTextView contadorWappInPerson = ViewBindings.findChildViewById(rootView, id);
      if (contadorWappInPerson == null) {
        break missingId;
      }

      id = R.id.container_quien_retira;
      RadioGroup containerQuienRetira = ViewBindings.findChildViewById(rootView, id);
      if (containerQuienRetira == null) {
        break missingId;
      }

      id = R.id.delivery_container;
      ConstraintLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.et_city;
      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_name_in_person;
      AppCompatEditText etNameInPerson = ViewBindings.findChildViewById(rootView, id);
      if (etNameInPerson == null) {
        break missingId;
      }

      id = R.id.et_observations;
      AppCompatEditText etObservations = ViewBindings.findChildViewById(rootView, id);
      if (etObservations == null) {
        break missingId;
      }

      id = R.id.et_transport;
      AppCompatEditText etTransport = ViewBindings.findChildViewById(rootView, id);
      if (etTransport == null) {
        break missingId;
      }

      id = R.id.et_transport_contact;
      AppCompatEditText etTransportContact = ViewBindings.findChildViewById(rootView, id);
      if (etTransportContact == null) {
        break missingId;
      }

      id = R.id.et_whatsapp;
      AppCompatEditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsapp == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_in_person;
      AppCompatEditText etWhatsappInPerson = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsappInPerson == null) {
        break missingId;
      }

      id = R.id.form_container;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Declared as View, so this lookup accepts any view class and fails only when the id is
      // absent.
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      // TextView local: an AppCompatTextView or any other TextView subclass under
      // label_quien_retira passes.
      id = R.id.label_quien_retira;
      TextView labelQuienRetira = ViewBindings.findChildViewById(rootView, id);
      if (labelQuienRetira == null) {
        break missingId;
      }

      id = R.id.label_whatsapp_explicacion;
      AppCompatTextView labelWhatsappExplicacion = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappExplicacion == null) {
        break missingId;
      }

      id = R.id.label_whatsapp_explicacion_in_person;
      AppCompatTextView labelWhatsappExplicacionInPerson = ViewBindings.findChildViewById(rootView, id);
      if (labelWhatsappExplicacionInPerson == null) {
        break missingId;
      }

      // radio_otro and radio_yo are found independently, so both must exist in the layout for bind
      // to succeed.
      id = R.id.radio_otro;
      AppCompatRadioButton radioOtro = ViewBindings.findChildViewById(rootView, id);
      if (radioOtro == null) {
        break missingId;
      }

      id = R.id.radio_yo;
      AppCompatRadioButton radioYo = ViewBindings.findChildViewById(rootView, id);
      if (radioYo == null) {
        break missingId;
      }

      id = R.id.spinner_country_code;
      AppCompatSpinner spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCode == null) {
        break missingId;
      }

      id = R.id.spinner_country_code_in_person;
      AppCompatSpinner spinnerCountryCodeInPerson = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCodeInPerson == null) {
        break missingId;
      }

      id = R.id.spinner_province;
      AppCompatSpinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_code_in_person;
      AppCompatTextView tvCountryCodeInPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodeInPerson == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_in_person;
      AppCompatTextView tvNameInPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInPerson == null) {
        break missingId;
      }

      id = R.id.tv_observations;
      AppCompatTextView tvObservations = ViewBindings.findChildViewById(rootView, id);
      if (tvObservations == null) {
        break missingId;
      }

      id = R.id.tv_province;
      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_transport;
      AppCompatTextView tvTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvTransport == null) {
        break missingId;
      }

      id = R.id.tv_transport_contact;
      AppCompatTextView tvTransportContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportContact == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      AppCompatTextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_in_person;
      AppCompatTextView tvWhatsappInPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappInPerson == null) {
        break missingId;
      }

      id = R.id.txt_info;
      AppCompatTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The id for txtInfo2 is txt_info_2, with an underscore before the digit that the field name
      // lacks.
      id = R.id.txt_info_2;
      AppCompatTextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.type_delivery_container;
      ConstraintLayout typeDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeDeliveryContainer == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every view was found, and none of the fields about
      // to be set is null.
      id = R.id.type_in_person_container;
      ConstraintLayout typeInPersonContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeInPersonContainer == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a missing child is reported
      // ahead of a wrong root class. The argument list mirrors the constructor order.
      return new FragmentShoppingCartDeliveryRedesignBinding((NestedScrollView) rootView,
          btnAddressContainer, btnBranchOffice, btnDelivery, btnInPerson, btnParticularAddress,
          btnSend, centerVerticalGuideline, centerVerticalGuidelineFooter, contadorObservaciones,
          contadorWapp, contadorWappInPerson, containerQuienRetira, deliveryContainer, etCity,
          etName, etNameInPerson, etObservations, etTransport, etTransportContact, etWhatsapp,
          etWhatsappInPerson, formContainer, headerContainer, headerDivider, labelQuienRetira,
          labelWhatsappExplicacion, labelWhatsappExplicacionInPerson, radioOtro, radioYo,
          spinnerCountryCode, spinnerCountryCodeInPerson, spinnerProvince, tvCity, tvCountryCode,
          tvCountryCodeInPerson, tvName, tvNameInPerson, tvObservations, tvProvince, tvTransport,
          tvTransportContact, tvWhatsapp, tvWhatsappInPerson, txtInfo, txtInfo2, txtTitle,
          typeDeliveryContainer, typeInPersonContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example package:id/et_whatsapp when etWhatsapp is missing, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a missing view.
    // Nothing is returned and no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

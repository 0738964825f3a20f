/*
 * Exposes the thirty child views of the fragment_detalle_lugar_redesign layout as final typed
 * fields; the layout's root is a NestedScrollView. The inflate overloads build the tree and pass
 * the root to bind. bind looks up every id in the order the fields are declared and calls the
 * private constructor only after that, so no field of a returned instance is null. Besides plain
 * widgets, some fields are ConstraintLayout Group helpers and plain View separators, which are
 * bound by id like the rest. A layout missing any of the thirty ids, or with a different root
 * type, makes bind throw.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentDetalleLugarRedesignBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind; getRoot returns it with that type, so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView adicionalInformationTitle;

  @NonNull
  public final TextView characteristics;

  @NonNull
  public final TextView characteristicsNoAvailable;

  /**
   * A ConstraintLayout Group, written fully qualified. A Group is a helper whose visibility change
   * is applied to the views it references, so the binding holds a handle to that set rather than
   * to each member. groupCompraMinima, groupFaq and groupInfoAdicional below are the same type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group contactGroup;

  @NonNull
  public final LinearLayout containerMapLite;

  @NonNull
  public final ConstraintLayout containerShopAddress;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupCompraMinima;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupFaq;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupInfoAdicional;

  @NonNull
  public final ImageView imagenHorarios;

  @NonNull
  public final ImageView imgShopAddress;

  @NonNull
  public final TextView informationAdicionalText;

  @NonNull
  public final TextView minimumPurchaseText;

  @NonNull
  public final TextView minimumPurchaseTitle;

  /**
   * Two RecyclerViews under separate ids; this binding only locates them and sets no adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerViewContact;

  @NonNull
  public final RecyclerView recyclerViewFaqDetalle;

  @NonNull
  public final TextView salesTypeTitle;

  /**
   * Typed as ConstraintLayout, so the view with id schedulesText must be a layout container; a
   * TextView under that id would fail the cast in bind.
   */
  @NonNull
  public final ConstraintLayout schedulesText;

  @NonNull
  public final TextView schedulesTitle;

  @NonNull
  public final TextView textViewDirection;

  @NonNull
  public final TextView titleContactText;

  @NonNull
  public final TextView titleNameShop;

  @NonNull
  public final TextView tvHorarios;

  /**
   * The separator fields are typed as plain View, so any view class satisfies their lookups. Their
   * suffixes run 1, 10, 12, 3, 5, 8 because the fields are in ascending name order, and bind
   * follows that order, so 10 and 12 are checked before 3.
   */
  @NonNull
  public final View viewSeparatorLineInformation1;

  @NonNull
  public final View viewSeparatorLineInformation10;

  @NonNull
  public final View viewSeparatorLineInformation12;

  @NonNull
  public final View viewSeparatorLineInformation3;

  @NonNull
  public final View viewSeparatorLineInformation5;

  @NonNull
  public final View viewSeparatorLineInformation8;

  /**
   * Private, with one argument per field in declaration order; only bind calls it, after every
   * lookup has returned non-null.
   */
  private FragmentDetalleLugarRedesignBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView adicionalInformationTitle, @NonNull TextView characteristics,
      @NonNull TextView characteristicsNoAvailable,
      @NonNull androidx.constraintlayout.widget.Group contactGroup,
      @NonNull LinearLayout containerMapLite, @NonNull ConstraintLayout containerShopAddress,
      @NonNull TextView faqTitle, @NonNull androidx.constraintlayout.widget.Group groupCompraMinima,
      @NonNull androidx.constraintlayout.widget.Group groupFaq,
      @NonNull androidx.constraintlayout.widget.Group groupInfoAdicional,
      @NonNull ImageView imagenHorarios, @NonNull ImageView imgShopAddress,
      @NonNull TextView informationAdicionalText, @NonNull TextView minimumPurchaseText,
      @NonNull TextView minimumPurchaseTitle, @NonNull RecyclerView recyclerViewContact,
      @NonNull RecyclerView recyclerViewFaqDetalle, @NonNull TextView salesTypeTitle,
      @NonNull ConstraintLayout schedulesText, @NonNull TextView schedulesTitle,
      @NonNull TextView textViewDirection, @NonNull TextView titleContactText,
      @NonNull TextView titleNameShop, @NonNull TextView tvHorarios,
      @NonNull View viewSeparatorLineInformation1, @NonNull View viewSeparatorLineInformation10,
      @NonNull View viewSeparatorLineInformation12, @NonNull View viewSeparatorLineInformation3,
      @NonNull View viewSeparatorLineInformation5, @NonNull View viewSeparatorLineInformation8) {
    this.rootView = rootView;
    this.adicionalInformationTitle = adicionalInformationTitle;
    this.characteristics = characteristics;
    this.characteristicsNoAvailable = characteristicsNoAvailable;
    this.contactGroup = contactGroup;
    this.containerMapLite = containerMapLite;
    this.containerShopAddress = containerShopAddress;
    this.faqTitle = faqTitle;
    this.groupCompraMinima = groupCompraMinima;
    this.groupFaq = groupFaq;
    this.groupInfoAdicional = groupInfoAdicional;
    this.imagenHorarios = imagenHorarios;
    this.imgShopAddress = imgShopAddress;
    this.informationAdicionalText = informationAdicionalText;
    this.minimumPurchaseText = minimumPurchaseText;
    this.minimumPurchaseTitle = minimumPurchaseTitle;
    this.recyclerViewContact = recyclerViewContact;
    this.recyclerViewFaqDetalle = recyclerViewFaqDetalle;
    this.salesTypeTitle = salesTypeTitle;
    this.schedulesText = schedulesText;
    this.schedulesTitle = schedulesTitle;
    this.textViewDirection = textViewDirection;
    this.titleContactText = titleContactText;
    this.titleNameShop = titleNameShop;
    this.tvHorarios = tvHorarios;
    this.viewSeparatorLineInformation1 = viewSeparatorLineInformation1;
    this.viewSeparatorLineInformation10 = viewSeparatorLineInformation10;
    this.viewSeparatorLineInformation12 = viewSeparatorLineInformation12;
    this.viewSeparatorLineInformation3 = viewSeparatorLineInformation3;
    this.viewSeparatorLineInformation5 = viewSeparatorLineInformation5;
    this.viewSeparatorLineInformation8 = viewSeparatorLineInformation8;
  }

  /**
   * Covariant return that narrows ViewBinding's View to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleLugarRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleLugarRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root. Giving parent still
    // lets the inflater derive layout params for it, and the root is added to parent below only on
    // request.
    View root = inflater.inflate(R.layout.fragment_detalle_lugar_redesign, parent, false);
    // attachToParent true with a null parent fails at addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs thirty lookups in field order with one exit point. Any null jumps past the
   * constructor call to the error path, so a binding is never built from a partly matching layout.
   */
  @NonNull
  public static FragmentDetalleLugarRedesignBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id in 'id'.
    int id;
    missingId: {
      id = R.id.adicionalInformationTitle;
      // findChildViewById searches the views below rootView and returns null when no view there
      // has the id.
      TextView adicionalInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (adicionalInformationTitle == null) {
        break missingId;
      }

      id = R.id.characteristics;
      TextView characteristics = ViewBindings.findChildViewById(rootView, id);
      if (characteristics == null) {
        break missingId;
      }

      id = R.id.characteristicsNoAvailable;
      TextView characteristicsNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsNoAvailable == null) {
        break missingId;
      }

      id = R.id.contactGroup;
      // The generic lookup infers Group from the assignment, so a view of another class under
      // contactGroup would fail that cast with ClassCastException.
      androidx.constraintlayout.widget.Group contactGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactGroup == null) {
        break missingId;
      }

      id = R.id.container_map_lite;
      LinearLayout containerMapLite = ViewBindings.findChildViewById(rootView, id);
      if (containerMapLite == null) {
        break missingId;
      }

      id = R.id.container_shopAddress;
      ConstraintLayout containerShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerShopAddress == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.groupCompraMinima;
      androidx.constraintlayout.widget.Group groupCompraMinima = ViewBindings.findChildViewById(rootView, id);
      if (groupCompraMinima == null) {
        break missingId;
      }

      id = R.id.groupFaq;
      androidx.constraintlayout.widget.Group groupFaq = ViewBindings.findChildViewById(rootView, id);
      if (groupFaq == null) {
        break missingId;
      }

      id = R.id.groupInfoAdicional;
      androidx.constraintlayout.widget.Group groupInfoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoAdicional == null) {
        break missingId;
      }

      id = R.id.imagen_horarios;
      ImageView imagenHorarios = ViewBindings.findChildViewById(rootView, id);
      if (imagenHorarios == null) {
        break missingId;
      }

      id = R.id.img_shopAddress;
      ImageView imgShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgShopAddress == null) {
        break missingId;
      }

      id = R.id.informationAdicionalText;
      TextView informationAdicionalText = ViewBindings.findChildViewById(rootView, id);
      if (informationAdicionalText == null) {
        break missingId;
      }

      id = R.id.minimumPurchaseText;
      TextView minimumPurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (minimumPurchaseText == null) {
        break missingId;
      }

      id = R.id.minimumPurchaseTitle;
      TextView minimumPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (minimumPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewContact;
      RecyclerView recyclerViewContact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContact == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaqDetalle;
      RecyclerView recyclerViewFaqDetalle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaqDetalle == null) {
        break missingId;
      }

      id = R.id.salesTypeTitle;
      TextView salesTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesTypeTitle == null) {
        break missingId;
      }

      id = R.id.schedulesText;
      ConstraintLayout schedulesText = ViewBindings.findChildViewById(rootView, id);
      if (schedulesText == null) {
        break missingId;
      }

      id = R.id.schedulesTitle;
      TextView schedulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (schedulesTitle == null) {
        break missingId;
      }

      id = R.id.textViewDirection;
      TextView textViewDirection = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirection == null) {
        break missingId;
      }

      id = R.id.titleContactText;
      TextView titleContactText = ViewBindings.findChildViewById(rootView, id);
      if (titleContactText == null) {
        break missingId;
      }

      id = R.id.titleNameShop;
      TextView titleNameShop = ViewBindings.findChildViewById(rootView, id);
      if (titleNameShop == null) {
        break missingId;
      }

      id = R.id.tv_horarios;
      TextView tvHorarios = ViewBindings.findChildViewById(rootView, id);
      if (tvHorarios == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLineInformation1;
      // Declared as View, this lookup accepts whatever class carries the id and fails only if the
      // id is absent.
      View viewSeparatorLineInformation1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLineInformation1 == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLineInformation10;
      View viewSeparatorLineInformation10 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLineInformation10 == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLineInformation12;
      View viewSeparatorLineInformation12 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLineInformation12 == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLineInformation3;
      View viewSeparatorLineInformation3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLineInformation3 == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLineInformation5;
      View viewSeparatorLineInformation5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLineInformation5 == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLineInformation8;
      View viewSeparatorLineInformation8 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLineInformation8 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups. The cast requires the layout root to be a
      // NestedScrollView; otherwise ClassCastException is thrown instead of the
      // NullPointerException below.
      return new FragmentDetalleLugarRedesignBinding((NestedScrollView) rootView,
          adicionalInformationTitle, characteristics, characteristicsNoAvailable, contactGroup,
          containerMapLite, containerShopAddress, faqTitle, groupCompraMinima, groupFaq,
          groupInfoAdicional, imagenHorarios, imgShopAddress, informationAdicionalText,
          minimumPurchaseText, minimumPurchaseTitle, recyclerViewContact, recyclerViewFaqDetalle,
          salesTypeTitle, schedulesText, schedulesTitle, textViewDirection, titleContactText,
          titleNameShop, tvHorarios, viewSeparatorLineInformation1, viewSeparatorLineInformation10,
          viewSeparatorLineInformation12, viewSeparatorLineInformation3, viewSeparatorLineInformation5,
          viewSeparatorLineInformation8);
    }
    // Resolves the last id tried into its package:id/name form. Example: with every view present
    // except tv_horarios, the block exits after twenty-three successful lookups with id equal to
    // R.id.tv_horarios, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_calificaciones_vendedor layout through final
 * fields, so callers avoid repeated id lookups. Both inflate overloads build the view tree and
 * hand its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves every
 * required child by id and calls the private constructor only when all of them are present; the
 * constructor just stores the references. A layout lacking any listed id, or whose root is not a
 * ConstraintLayout, makes bind throw rather than return a partial binding.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentCalificacionesVendedorBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and bind never passes null,
   * so callers may use these views without null checks.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autocompleteTextViewCalificaciones;

  @NonNull
  public final CardView cardviewVendedor;

  @NonNull
  public final ImageButton closeSearchCalificaciones;

  @NonNull
  public final ConstraintLayout containerSearchBarCalificaciones;

  @NonNull
  public final LinearLayout divisorBuscar;

  /**
   * Two RecyclerViews sit under distinct ids, and each field is bound purely by id, so swapping
   * the ids would swap which list each field holds.
   */
  @NonNull
  public final RecyclerView recyclerCalificacionesRespuestas;

  @NonNull
  public final RecyclerView recyclerCalificacionesVendedor;

  @NonNull
  public final Spinner spinnerCalificacionAtributo;

  @NonNull
  public final Spinner spinnerCalificacionSentimiento;

  @NonNull
  public final TextView txtCalificacionResumen;

  @NonNull
  public final TextView txtSinCalificacionesFiltro;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private FragmentCalificacionesVendedorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autocompleteTextViewCalificaciones,
      @NonNull CardView cardviewVendedor, @NonNull ImageButton closeSearchCalificaciones,
      @NonNull ConstraintLayout containerSearchBarCalificaciones,
      @NonNull LinearLayout divisorBuscar, @NonNull RecyclerView recyclerCalificacionesRespuestas,
      @NonNull RecyclerView recyclerCalificacionesVendedor,
      @NonNull Spinner spinnerCalificacionAtributo, @NonNull Spinner spinnerCalificacionSentimiento,
      @NonNull TextView txtCalificacionResumen, @NonNull TextView txtSinCalificacionesFiltro) {
    this.rootView = rootView;
    this.autocompleteTextViewCalificaciones = autocompleteTextViewCalificaciones;
    this.cardviewVendedor = cardviewVendedor;
    this.closeSearchCalificaciones = closeSearchCalificaciones;
    this.containerSearchBarCalificaciones = containerSearchBarCalificaciones;
    this.divisorBuscar = divisorBuscar;
    this.recyclerCalificacionesRespuestas = recyclerCalificacionesRespuestas;
    this.recyclerCalificacionesVendedor = recyclerCalificacionesVendedor;
    this.spinnerCalificacionAtributo = spinnerCalificacionAtributo;
    this.spinnerCalificacionSentimiento = spinnerCalificacionSentimiento;
    this.txtCalificacionResumen = txtCalificacionResumen;
    this.txtSinCalificacionesFiltro = txtSinCalificacionesFiltro;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the inflater has no container to
   * resolve the root's layout parameters against, and nothing is attached.
   */
  @NonNull
  public static FragmentCalificacionesVendedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalificacionesVendedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, while passing parent still lets it build layout params for the root.
    // Attaching is done by hand below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_calificaciones_vendedor, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order. The first absent one ends the search, so when several
   * are missing only that first id is reported.
   */
  @NonNull
  public static FragmentCalificacionesVendedorBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id in 'id'.
    int id;
    missingId: {
      id = R.id.autocompleteTextViewCalificaciones;
      // findChildViewById searches the views below rootView and yields null if none carries the
      // id; the result is cast to the declared widget type on assignment.
      AppCompatAutoCompleteTextView autocompleteTextViewCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextViewCalificaciones == null) {
        break missingId;
      }

      id = R.id.cardview_vendedor;
      CardView cardviewVendedor = ViewBindings.findChildViewById(rootView, id);
      if (cardviewVendedor == null) {
        break missingId;
      }

      id = R.id.closeSearchCalificaciones;
      ImageButton closeSearchCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchCalificaciones == null) {
        break missingId;
      }

      id = R.id.containerSearchBarCalificaciones;
      ConstraintLayout containerSearchBarCalificaciones = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchBarCalificaciones == null) {
        break missingId;
      }

      id = R.id.divisor_buscar;
      LinearLayout divisorBuscar = ViewBindings.findChildViewById(rootView, id);
      if (divisorBuscar == null) {
        break missingId;
      }

      id = R.id.recycler_calificaciones_respuestas;
      RecyclerView recyclerCalificacionesRespuestas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalificacionesRespuestas == null) {
        break missingId;
      }

      id = R.id.recycler_calificaciones_vendedor;
      RecyclerView recyclerCalificacionesVendedor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalificacionesVendedor == null) {
        break missingId;
      }

      id = R.id.spinner_calificacion_atributo;
      Spinner spinnerCalificacionAtributo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCalificacionAtributo == null) {
        break missingId;
      }

      id = R.id.spinner_calificacion_sentimiento;
      Spinner spinnerCalificacionSentimiento = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCalificacionSentimiento == null) {
        break missingId;
      }

      id = R.id.txt_calificacion_resumen;
      TextView txtCalificacionResumen = ViewBindings.findChildViewById(rootView, id);
      if (txtCalificacionResumen == null) {
        break missingId;
      }

      id = R.id.txt_sin_calificaciones_filtro;
      TextView txtSinCalificacionesFiltro = ViewBindings.findChildViewById(rootView, id);
      if (txtSinCalificacionesFiltro == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new FragmentCalificacionesVendedorBinding((ConstraintLayout) rootView,
          autocompleteTextViewCalificaciones, cardviewVendedor, closeSearchCalificaciones,
          containerSearchBarCalificaciones, divisorBuscar, recyclerCalificacionesRespuestas,
          recyclerCalificacionesVendedor, spinnerCalificacionAtributo,
          spinnerCalificacionSentimiento, txtCalificacionResumen, txtSinCalificacionesFiltro);
    }
    // getResourceName turns the numeric id into its package:id/name form for a readable message.
    // Example: if only cardview_vendedor is absent, the block exits with id set to
    // R.id.cardview_vendedor and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog_proponer_galeria_rediseno layout and exposes eight of its
 * descendant views as typed, non-null fields, so callers need no id lookups of their own. Both
 * inflate overloads end in bind. bind looks up each id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor. The root must be a ConstraintLayout, and an instance never changes
 * which views it holds after construction.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Holds one reference per looked-up view; the fields are public and final, so callers read them
 * directly and can never reassign them.
 */
public final class DialogProponerGaleriaRedisenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton aceptarGaleria;

  @NonNull
  public final AppCompatButton cancelarGaleria;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final AppCompatEditText galDireccion;

  @NonNull
  public final AppCompatEditText galNombre;

  @NonNull
  public final AppCompatEditText galNroLocal;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private DialogProponerGaleriaRedisenoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton aceptarGaleria, @NonNull AppCompatButton cancelarGaleria,
      @NonNull CardView cardView2, @NonNull AppCompatEditText galDireccion,
      @NonNull AppCompatEditText galNombre, @NonNull AppCompatEditText galNroLocal,
      @NonNull ImageView imgClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.aceptarGaleria = aceptarGaleria;
    this.cancelarGaleria = cancelarGaleria;
    this.cardView2 = cardView2;
    this.galDireccion = galDireccion;
    this.galNombre = galNombre;
    this.galNroLocal = galNroLocal;
    this.imgClose = imgClose;
    this.title = title;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, the top of the tree that holds
   * every public field's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout parameters from
   * a container.
   */
  @NonNull
  public static DialogProponerGaleriaRedisenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProponerGaleriaRedisenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root;
    // attaching is forced to false and done by hand below, so the object bound is always the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.dialog_proponer_galeria_rediseno, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all eight ids; a root of any other
   * type fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static DialogProponerGaleriaRedisenoBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Example: if gal_nombre is absent, the first four lookups succeed and id becomes
      // R.id.gal_nombre. The break then skips the last three lookups and the constructor, and the
      // exception names gal_nombre.
      id = R.id.aceptar_galeria;
      AppCompatButton aceptarGaleria = ViewBindings.findChildViewById(rootView, id);
      if (aceptarGaleria == null) {
        break missingId;
      }

      id = R.id.cancelar_galeria;
      AppCompatButton cancelarGaleria = ViewBindings.findChildViewById(rootView, id);
      if (cancelarGaleria == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.gal_direccion;
      AppCompatEditText galDireccion = ViewBindings.findChildViewById(rootView, id);
      if (galDireccion == null) {
        break missingId;
      }

      id = R.id.gal_nombre;
      AppCompatEditText galNombre = ViewBindings.findChildViewById(rootView, id);
      if (galNombre == null) {
        break missingId;
      }

      id = R.id.gal_nro_local;
      AppCompatEditText galNroLocal = ViewBindings.findChildViewById(rootView, id);
      if (galNroLocal == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; three EditTexts and two buttons
      // share a type, so a swap would still compile and bind the wrong views.
      return new DialogProponerGaleriaRedisenoBinding((ConstraintLayout) rootView, aceptarGaleria,
          cancelarGaleria, cardView2, galDireccion, galNombre, galNroLocal, imgClose, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

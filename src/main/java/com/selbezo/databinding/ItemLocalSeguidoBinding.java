/*
 * Binds a row of six child views under a ConstraintLayout root, among them a RecyclerView and a
 * CircleImageView. inflate builds the row from its layout resource and passes it to bind, which
 * resolves each id in turn and throws on the first one it cannot find. The fields are final, so
 * whoever holds the binding reuses the same views without repeated lookups.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLocalSeguidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgLogo;

  /**
   * bind only locates this list. It gets no adapter or layout manager here; setting them up is
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvProductos;

  @NonNull
  public final TextView txtLocalAddress;

  @NonNull
  public final TextView txtLocalName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  private ItemLocalSeguidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgLogo, @NonNull RecyclerView rvProductos,
      @NonNull TextView txtLocalAddress, @NonNull TextView txtLocalName, @NonNull TextView txtName,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.rvProductos = rvProductos;
    this.txtLocalAddress = txtLocalAddress;
    this.txtLocalName = txtLocalName;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalSeguidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalSeguidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches by hand below, so the returned view is
    // the row rather than the parent.
    View root = inflater.inflate(R.layout.item_local_seguido, parent, false);
    // When attachToParent is true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalSeguidoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported. If imgLogo is present but rvProductos is
    // absent, id holds R.id.rvProductos at the break, and the four text views are never searched.
    missingId: {
      id = R.id.imgLogo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rvProductos;
      RecyclerView rvProductos = ViewBindings.findChildViewById(rootView, id);
      if (rvProductos == null) {
        break missingId;
      }

      id = R.id.txtLocalAddress;
      TextView txtLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalAddress == null) {
        break missingId;
      }

      id = R.id.txtLocalName;
      TextView txtLocalName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalName == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemLocalSeguidoBinding((ConstraintLayout) rootView, imgLogo, rvProductos,
          txtLocalAddress, txtLocalName, txtName, txtStatus);
    }
    // getResourceName turns the int id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

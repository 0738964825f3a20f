/*
 * Wraps the top bar layout so its one bound child, a back-button ImageView, is reached through a
 * typed final field instead of repeated lookups. Callers can inflate the layout through either
 * inflate method or pass an existing view to bind. Both paths end in bind, which finds the child
 * and builds the instance.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class TopbarCambioContraseniaRedesignBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView toolbarBtnBack;

    private TopbarCambioContraseniaRedesignBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView toolbarBtnBack) {
        this.rootView = rootView;
        this.toolbarBtnBack = toolbarBtnBack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopbarCambioContraseniaRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopbarCambioContraseniaRedesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params and attaching is
        // done by hand below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.topbar_cambio_contrasenia_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopbarCambioContraseniaRedesignBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId : {
            id = R.id.toolbarBtnBack;
            ImageView toolbarBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBtnBack == null) {
                break missingId;
            }

            // The cast expects the layout root to be a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            return new TopbarCambioContraseniaRedesignBinding((RelativeLayout) rootView, toolbarBtnBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

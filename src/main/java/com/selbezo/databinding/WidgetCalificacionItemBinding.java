/*
 * Binds a list-item layout whose ConstraintLayout root holds a selection image, a title text, a
 * separator and a constraint barrier. bind finds four children by id and reuses the root itself as
 * layoutRubroItem, so getRoot() and that field return the same object. The inflate overloads
 * differ only in whether a parent supplies layout params and receives the view.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class WidgetCalificacionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final ConstraintLayout layoutRubroItem;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView txtTitle;

    private WidgetCalificacionItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView imgSelected, @NonNull ConstraintLayout layoutRubroItem, @NonNull View separator,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imgSelected = imgSelected;
        this.layoutRubroItem = layoutRubroItem;
        this.separator = separator;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCalificacionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCalificacionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the binding controls attaching. The addView below runs
        // only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.widget_calificacion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCalificacionItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so a break leaves id at the first view not found,
        // checked in the order barrier, img_selected, separator, txt_title.
        missingId : {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.img_selected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup, so it can never trigger the
            // missing-view exception and id is not changed for it.
            ConstraintLayout layoutRubroItem = (ConstraintLayout) rootView;

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.txt_title;
            // findChildViewById returns a generic type, so a view under txt_title that is not a
            // TextView fails with a ClassCastException at this assignment, before the null check
            // is reached.
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new WidgetCalificacionItemBinding((ConstraintLayout) rootView, barrier, imgSelected,
                    layoutRubroItem, separator, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

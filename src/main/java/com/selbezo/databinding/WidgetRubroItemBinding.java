/*
 * Binds a single selectable item layout, a ConstraintLayout root with a selection image and a
 * title text. bind looks up the two children and reuses the root as layoutRubroItem. Both inflate
 * overloads end in bind, so every path goes through the same missing-view check.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class WidgetRubroItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final ConstraintLayout layoutRubroItem;

    @NonNull
    public final TextView txtTitle;

    private WidgetRubroItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSelected,
            @NonNull ConstraintLayout layoutRubroItem, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgSelected = imgSelected;
        this.layoutRubroItem = layoutRubroItem;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRubroItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which leaves the root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRubroItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_rubro_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRubroItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // After a break, id holds the first missing child, with img_selected checked before
        // txt_title. The exception text comes from getResourceName, so it shows the entry name
        // rather than the raw int.
        missingId : {
            id = R.id.img_selected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            // The root doubles as layoutRubroItem. This cast, and the one in the constructor call,
            // need the layout root to be a ConstraintLayout, or a ClassCastException is thrown.
            ConstraintLayout layoutRubroItem = (ConstraintLayout) rootView;

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new WidgetRubroItemBinding((ConstraintLayout) rootView, imgSelected, layoutRubroItem, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

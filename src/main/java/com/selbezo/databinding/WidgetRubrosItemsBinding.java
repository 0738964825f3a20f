/*
 * Binds a group layout whose LinearLayout root holds a title area with a text and an arrow image,
 * plus a nested LinearLayout with the id layout_items. bind finds four children by id and reuses
 * the root as layoutRubroHeader, so getRoot() and that field are the same object. After a
 * successful bind, every view is reached through the final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class WidgetRubrosItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final LinearLayout layoutItems;

    /**
     * Refers to the root itself, not to a child found by id.
     */
    @NonNull
    public final LinearLayout layoutRubroHeader;

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final TextView txtTitle;

    private WidgetRubrosItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
            @NonNull LinearLayout layoutItems, @NonNull LinearLayout layoutRubroHeader,
            @NonNull ConstraintLayout layoutTitle, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.layoutItems = layoutItems;
        this.layoutRubroHeader = layoutRubroHeader;
        this.layoutTitle = layoutTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRubrosItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRubrosItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false even when parent is given, so parent only shapes the
        // layout params and attaching is left to the check below.
        View root = inflater.inflate(R.layout.widget_rubros_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRubrosItemsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups follow the order img_arrow, layout_items, layout_title, txt_title. The id
        // assigned just before a failed lookup is the one the exception names.
        missingId : {
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.layout_items;
            LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
            if (layoutItems == null) {
                break missingId;
            }

            // No lookup or id change is needed because the header is the root. A root that is not
            // a LinearLayout throws a ClassCastException here.
            LinearLayout layoutRubroHeader = (LinearLayout) rootView;

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new WidgetRubrosItemsBinding((LinearLayout) rootView, imgArrow, layoutItems, layoutRubroHeader,
                    layoutTitle, txtTitle);
        }
        // A missing child is reported as an unchecked NullPointerException, so callers are not
        // forced to catch it. getResourceName gives the package-qualified entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the general top bar layout, a ConstraintLayout root holding a back image and a title text,
 * to typed final fields. Both inflate overloads lead into bind. bind finds the children in field
 * order and either returns a binding with every field set or throws, so the fields are never null
 * once construction succeeds.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class TopbarGeneralRedesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView toolbarBtnBack;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    private TopbarGeneralRedesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView toolbarBtnBack, @NonNull AppCompatTextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopbarGeneralRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
        // params, so the returned root has none until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopbarGeneralRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.topbar_general_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopbarGeneralRedesignBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is overwritten before each lookup, so after a break it still names the view that was
        // not found. If both children are absent, the message names toolbarBtnBack because it is
        // checked first.
        missingId : {
            id = R.id.toolbarBtnBack;
            AppCompatImageView toolbarBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBtnBack == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new TopbarGeneralRedesignBinding((ConstraintLayout) rootView, toolbarBtnBack, toolbarTitle);
        }
        // getResourceName turns the int id into its readable package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

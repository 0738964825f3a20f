/*
 * Binds a custom switch layout whose views are inflated straight into a supplied parent, so that
 * parent becomes the binding's root. Unlike the other bindings, it offers only a two-argument
 * inflate that always attaches, plus bind. The five children, an outer frame, a label, a
 * container, a text and a thumb, are found beneath that root and kept as final fields.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ViewCustomSwitchBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent the caller passed in, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout customSwitch;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout switchContainer;

    @NonNull
    public final TextView switchText;

    @NonNull
    public final View switchThumb;

    private ViewCustomSwitchBinding(@NonNull View rootView, @NonNull FrameLayout customSwitch,
            @NonNull TextView labelText, @NonNull ConstraintLayout switchContainer, @NonNull TextView switchText,
            @NonNull View switchThumb) {
        this.rootView = rootView;
        this.customSwitch = customSwitch;
        this.labelText = labelText;
        this.switchContainer = switchContainer;
        this.switchText = switchText;
        this.switchThumb = switchThumb;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so a null parent is caught explicitly here and reported
        // with the message parent before any inflation is tried.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null parent attaches the inflated content to that
        // parent. That is why bind is then given parent rather than the value inflate returns.
        inflater.inflate(R.layout.view_custom_switch, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCustomSwitchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order and each one sets id first, so the exception below names the
        // earliest missing view. For example, if switch_container and switchThumb are both absent,
        // it reports switch_container.
        missingId : {
            id = R.id.customSwitch;
            FrameLayout customSwitch = ViewBindings.findChildViewById(rootView, id);
            if (customSwitch == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.switch_container;
            ConstraintLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
            if (switchContainer == null) {
                break missingId;
            }

            id = R.id.switchText;
            TextView switchText = ViewBindings.findChildViewById(rootView, id);
            if (switchText == null) {
                break missingId;
            }

            id = R.id.switchThumb;
            View switchThumb = ViewBindings.findChildViewById(rootView, id);
            if (switchThumb == null) {
                break missingId;
            }

            return new ViewCustomSwitchBinding(rootView, customSwitch, labelText, switchContainer, switchText,
                    switchThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

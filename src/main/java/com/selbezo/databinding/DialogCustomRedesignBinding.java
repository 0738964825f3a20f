/*
 * Holds direct references to the eight views of dialog_custom_redesign under a ConstraintLayout
 * root, using view binding rather than data binding, so there are no variables, flags or
 * rebinding. inflate builds the view tree and hands it to bind. bind looks up each child by id and
 * either returns a binding with all eight views or throws, naming the first id it could not find.
 * The fields never change after construction, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * The type Dialog custom redesign binding.
 */
public final class DialogCustomRedesignBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the layout's top element.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnNeutral;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances come only from bind, which checks every argument for null first.
     */
    private DialogCustomRedesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNeutral,
            @NonNull AppCompatButton btnOk, @NonNull CardView cardView2,
            @NonNull ImageView imgClose, @NonNull ImageView imgInfo, @NonNull TextView txtMessage,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNeutral = btnNeutral;
        this.btnOk = btnOk;
        this.cardView2 = cardView2;
        this.imgClose = imgClose;
        this.imgInfo = imgInfo;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent; the caller attaches the root, for example as a
     * dialog's content.
     */
    public static DialogCustomRedesignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCustomRedesignBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attaching, so the parent only supplies layout
        // params; the explicit addView below does the attach. attachToParent true needs a non-null
        // parent, or addView is called on null and throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_custom_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Worked case: if btn_cancel and btn_neutral are found but btn_ok is not, id holds R.id.btn_ok
     * at the break, and that is the name reported. Lookups follow the order below, so when several
     * views are missing only the first one in this order is named.
     */
    public static DialogCustomRedesignBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId:
        {
            id = R.id.btn_cancel;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when the root is not a ViewGroup.
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_neutral;
            AppCompatButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
            if (btnNeutral == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_info;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a ConstraintLayout; any other type throws
            // ClassCastException here rather than the missing-view error.
            return new DialogCustomRedesignBinding((ConstraintLayout) rootView, btnCancel,
                    btnNeutral, btnOk, cardView2, imgClose, imgInfo, txtMessage, txtTitle);
        }
        // Reports a name such as com.selbezo:id/btn_ok instead of the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // This line is only reached through a break, so the message always names one of the eight
        // views this method searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of a layout rooted at a NestedScrollView to typed final fields. inflate builds
 * the tree, optionally adds it to a parent and hands it to bind. bind looks up each of the
 * thirteen required children by ID in a fixed order; either all are found and the private
 * constructor stores them, or bind throws naming the first ID it could not find.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentHomeVendedorCompartirLocalRedisenoBinding implements ViewBinding {
    /**
     * The same View given to bind, cast to NestedScrollView; getRoot returns it with that type, so
     * callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Public fields are final and non-null in every instance, since the constructor runs only
     * after all lookups succeed.
     */
    @NonNull
    public final AppCompatButton btnDownload;

    @NonNull
    public final AppCompatButton btnShare;

    @NonNull
    public final CardView cardQr;

    @NonNull
    public final AppCompatButton copiarPortapapeles;

    @NonNull
    public final ImageButton face;

    @NonNull
    public final ImageView imageQrCode;

    @NonNull
    public final ImageButton instagram;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutIcons;

    @NonNull
    public final TextView textIntroShare;

    @NonNull
    public final TextView txtQrCode;

    @NonNull
    public final TextView txtQrCodeDescription;

    @NonNull
    public final ImageButton whatsapp;

    /**
     * Private, so bind is the only path to an instance. btnDownload, btnShare and
     * copiarPortapapeles share a type, as do face, instagram and whatsapp, so bind must pass
     * arguments in this exact order; a swap would compile and store the wrong view.
     */
    private FragmentHomeVendedorCompartirLocalRedisenoBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton btnDownload, @NonNull AppCompatButton btnShare,
            @NonNull CardView cardQr, @NonNull AppCompatButton copiarPortapapeles,
            @NonNull ImageButton face, @NonNull ImageView imageQrCode,
            @NonNull ImageButton instagram, @NonNull ConstraintLayout layoutHeader,
            @NonNull LinearLayout layoutIcons, @NonNull TextView textIntroShare,
            @NonNull TextView txtQrCode, @NonNull TextView txtQrCodeDescription,
            @NonNull ImageButton whatsapp) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnShare = btnShare;
        this.cardQr = cardQr;
        this.copiarPortapapeles = copiarPortapapeles;
        this.face = face;
        this.imageQrCode = imageQrCode;
        this.instagram = instagram;
        this.layoutHeader = layoutHeader;
        this.layoutIcons = layoutIcons;
        this.textIntroShare = textIntroShare;
        this.txtQrCode = txtQrCode;
        this.txtQrCodeDescription = txtQrCodeDescription;
        this.whatsapp = whatsapp;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVendedorCompartirLocalRedisenoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the layout are not applied and
        // the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeVendedorCompartirLocalRedisenoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the NestedScrollView itself, which
        // bind casts; parent only supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_home_vendedor_compartir_local_rediseno, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws with the tree already in
        // parent.
        return bind(root);
    }

    /**
     * Only the first missing ID in lookup order is reported: if both card_qr and whatsapp are
     * absent, the error names card_qr, checked third, not whatsapp, checked last.
     */
    @NonNull
    public static FragmentHomeVendedorCompartirLocalRedisenoBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block so the error below can name its ID.
        int id;
        missingId: {
            // id is reassigned before every lookup so a break leaves it on the failing ID; a view
            // with this ID but another class throws ClassCastException at the assignment instead.
            id = R.id.btn_download;
            AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.card_qr;
            CardView cardQr = ViewBindings.findChildViewById(rootView, id);
            if (cardQr == null) {
                break missingId;
            }

            id = R.id.copiar_portapapeles;
            AppCompatButton copiarPortapapeles = ViewBindings.findChildViewById(rootView, id);
            if (copiarPortapapeles == null) {
                break missingId;
            }

            id = R.id.face;
            ImageButton face = ViewBindings.findChildViewById(rootView, id);
            if (face == null) {
                break missingId;
            }

            id = R.id.image_qr_code;
            ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
            if (imageQrCode == null) {
                break missingId;
            }

            id = R.id.instagram;
            ImageButton instagram = ViewBindings.findChildViewById(rootView, id);
            if (instagram == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_icons;
            LinearLayout layoutIcons = ViewBindings.findChildViewById(rootView, id);
            if (layoutIcons == null) {
                break missingId;
            }

            id = R.id.text_intro_share;
            TextView textIntroShare = ViewBindings.findChildViewById(rootView, id);
            if (textIntroShare == null) {
                break missingId;
            }

            id = R.id.txt_qr_code;
            TextView txtQrCode = ViewBindings.findChildViewById(rootView, id);
            if (txtQrCode == null) {
                break missingId;
            }

            id = R.id.txt_qr_code_description;
            TextView txtQrCodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtQrCodeDescription == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            ImageButton whatsapp = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast throws ClassCastException
            // if the root is not a NestedScrollView.
            return new FragmentHomeVendedorCompartirLocalRedisenoBinding((NestedScrollView) rootView,
                    btnDownload, btnShare, cardQr, copiarPortapapeles, face, imageQrCode, instagram,
                    layoutHeader, layoutIcons, textIntroShare, txtQrCode, txtQrCodeDescription,
                    whatsapp);
        }
        // id holds the ID that failed. The message reads, for example, "Missing required view with
        // ID: com.selbezo:id/whatsapp".
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException rather than returning null for an
        // unknown ID, so concat always gets a string; throwing keeps callers from receiving a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

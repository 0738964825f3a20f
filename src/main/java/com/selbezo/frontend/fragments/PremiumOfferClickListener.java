/*
 * Handles taps on the premium offer in the photo detail screen: when the local config flag
 * premium_ofrecerPremium is set, the owner activity shows its premium photo dialog; otherwise a
 * "coming soon" toast appears.
 */
package com.selbezo.frontend.fragments;

import android.view.View;
import android.widget.Toast;

import com.selbezo.entities.ConfigLocalField;
import com.selbezo.utils.Utils;

class PremiumOfferClickListener implements View.OnClickListener {
    final FragmentDetalleOfertaVendedorFotos fragment;

    PremiumOfferClickListener(final FragmentDetalleOfertaVendedorFotos fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag is read from stored config on every click, so a change applies without
        // recreating the listener.
        if (Utils.getConfiguracion(fragment.getActivity()).local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)) {
            fragment.getOwnerActivity().showPremiumDialogFotos();
        } else {
            Toast.makeText(fragment.getActivity(), "Próximamente!", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Click handler for a second premium offer view in the photo detail screen, with the same
 * behavior: the premium_ofrecerPremium flag chooses between the owner's premium photo dialog and a
 * "coming soon" toast.
 */
package com.selbezo.frontend.fragments;

import android.view.View;
import android.widget.Toast;

import com.selbezo.entities.ConfigLocalField;
import com.selbezo.utils.Utils;

class PremiumOfferClickListener2 implements View.OnClickListener {
    final FragmentDetalleOfertaVendedorFotos fragment;

    PremiumOfferClickListener2(final FragmentDetalleOfertaVendedorFotos fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reading config at each tap means the current flag value decides, not the value when the
        // listener was built.
        if (Utils.getConfiguracion(fragment.getActivity()).local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)) {
            fragment.getOwnerActivity().showPremiumDialogFotos();
        } else {
            Toast.makeText(fragment.getActivity(), "Próximamente!", Toast.LENGTH_SHORT).show();
        }
    }
}

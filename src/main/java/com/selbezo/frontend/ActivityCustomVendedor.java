/*
 * Seller screens share this handler for a blocked publish. It reads the shop from the stored
 * configuration and turns its configured HTML message into plain text. Then it either toasts that
 * text or opens the premium dialog. That dialog's primary button looks up the premium full-screen
 * ad, shows it and records the opening in analytics, in that order.
 */
package com.selbezo.frontend;

import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.selbezo.R;
import com.selbezo.entities.Anuncio;
import com.selbezo.entities.ConfigLocalField;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.frontend.ads.NoticiaFullScreenDialog;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AdsUtils;
import com.selbezo.utils.Utils;

/**
 * Base of the seller screens.
 */
public class ActivityCustomVendedor extends ActivityCustom {

    /**
     * The seller reached the publishing limit. When the local offers premium, a dialog with the
     * configured text leads to the premium ad (premium_anuncio_vendedor_id); otherwise the text is
     * shown as a toast.
     */
    public void showPremiumDialogNoPuedePublicarMas() {
        // The configuration's local can be null; every later read of it is guarded by the null
        // checks below.
        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        ResponseGetLocalVendedor local = config.local;
        String mensaje = local == null ? null : local.getConfig(ConfigLocalField.premium_ABMproductos_noPuedePublicarMas);
        // A missing message becomes an empty string before parsing, so the toast or dialog body is
        // then empty rather than failing.
        String texto = HtmlCompat.fromHtml(mensaje == null ? "" : mensaje, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        // A missing local and a shop whose premium flag is off both end in the toast, so the
        // dialog code below can rely on local being non-null.
        if (local == null || !local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)) {
            Toast.makeText(this, texto, Toast.LENGTH_LONG).show();
            return;
        }
        String accion = local.getConfig(ConfigLocalField.premium_sidebarBotonUpgradeText);
        // A missing or empty upgrade label falls back to the generic OK string.
        if (accion == null || accion.isEmpty()) accion = getString(R.string.msj_ok);
        Utils.showCustomDialogPremium(getSupportFragmentManager(), "", texto, accion, getString(R.string.premium_dialog_rechazar),
                R.drawable.ic_premium_icon, true, new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        // When no premium full-screen ad is available, the tap opens nothing and
                        // logs nothing.
                        Anuncio anuncio = AdsUtils.INSTANCE.getPremiumFullScreen(getApplicationContext());
                        if (anuncio == null) return;
                        NoticiaFullScreenDialog.Companion.newInstance(anuncio).show(getSupportFragmentManager(), "NoticiaDialog");
                        // The event is logged only after the ad dialog was shown, and local is
                        // non-null here because of the early return above.
                        AnalyticsService.premiumvendedor_abrirpopup(ActivityCustomVendedor.this, local.getData().getNombre(), "abm_no_puede_publicar_mas");
                    }

                    // Rejecting, the third option and closing take no action of their own here.
                    @Override
                    public void onSecondaryOptionClicked() {
                    }

                    @Override
                    public void onThirdOptionClicked() {
                    }

                    @Override
                    public void onClose() {
                    }
                });
    }
}

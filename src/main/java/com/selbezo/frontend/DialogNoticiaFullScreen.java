/*
 * Dialog that shows a single Anuncio: its image in a zoomable PhotoView loaded by Glide, its
 * detail text, and a link button. Each of the three parts is hidden with GONE when its string
 * fails Utils.validString. The button's clicks go to the listener supplied by the caller, and the
 * button's label is chosen from the kind of link.
 */
package com.selbezo.frontend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.selbezo.R;
import com.selbezo.entities.Anuncio;
import com.selbezo.utils.Utils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.net.MalformedURLException;
import java.net.URL;

public class DialogNoticiaFullScreen extends androidx.appcompat.app.AlertDialog {

    Anuncio anuncio;
    View.OnClickListener clickListenerUrl;

    public DialogNoticiaFullScreen(@NonNull Context context, Anuncio anuncio, View.OnClickListener clickListenerUrl) {
        super(context);
        this.anuncio=anuncio;
        this.clickListenerUrl=clickListenerUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_noticia_full_screen,null));
        // Touching outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);

        if (Utils.validString(anuncio.getUrlImagen())) {
            // The progress drawable shows until Glide finishes loading the bitmap into the
            // PhotoView.
            Glide.with(getContext())
                    .asBitmap()
                    .load(anuncio.getUrlImagen())
                    .placeholder(R.drawable.progress)
                    .into((PhotoView) findViewById(R.id.noticiaImagen));
        } else {
            findViewById(R.id.noticiaImagen).setVisibility(View.GONE);
        }
        if (Utils.validString(anuncio.getDetalleTexto())) {
            ((TextView) findViewById(R.id.noticiaTexto)).setText(anuncio.getDetalleTexto());
            ((TextView) findViewById(R.id.noticiaTexto)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        } else {
            findViewById(R.id.noticiaTexto).setVisibility(View.GONE);
        }
        if (Utils.validString(anuncio.getDetalleLink())) {
            ((Button) findViewById(R.id.noticiaUrl)).setTypeface(ActivityCustom.trasandina_w03_medium);
            findViewById(R.id.noticiaUrl).setOnClickListener(clickListenerUrl);
            // The listener receives only the clicked View, so the Anuncio rides along as its tag
            // for the listener to read back.
            findViewById(R.id.noticiaUrl).setTag(anuncio);
            // Starts empty so a malformed link leaves host empty rather than null, and the
            // contains check below simply fails.
            String host = "";
            try {
                URL urlJava = new URL(anuncio.getDetalleLink());
                host = urlJava.getHost();
            } catch (MalformedURLException e) {
            }
            // Order matters: a mail address or a wa.me host is labeled Contactarse before the
            // general URL test, so an https link to wa.me reads Contactarse, not Ver más. If no
            // test matches, the button keeps its layout text.
            if (Utils.validMail(anuncio.getDetalleLink()) || host.contains("wa.me")) {
                ((Button) findViewById(R.id.noticiaUrl)).setText("Contactarse");
            } else if (Utils.validUrl(anuncio.getDetalleLink())) {
                ((Button) findViewById(R.id.noticiaUrl)).setText("Ver m\u00e1s");
            } else if (Utils.validPhoneNumber(anuncio.getDetalleLink())) {
                ((Button) findViewById(R.id.noticiaUrl)).setText("Llamar");
            }
        } else {
            findViewById(R.id.noticiaUrl).setVisibility(View.GONE);
        }
    }
}

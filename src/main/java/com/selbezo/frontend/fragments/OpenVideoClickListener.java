/*
 * Opens the fragment's selectedVideoUri in an external video player, giving that app read access
 * to the URI, and shows a toast if no player can be launched.
 */
package com.selbezo.frontend.fragments;

import android.content.ClipData;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class OpenVideoClickListener implements View.OnClickListener {
    final FragmentDetalleOfertaVendedorFotos fragment;

    OpenVideoClickListener(final FragmentDetalleOfertaVendedorFotos fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent videoIntent = new Intent(Intent.ACTION_VIEW);
            videoIntent.setDataAndType(fragment.selectedVideoUri, "video/*");
            // The read grant lets the receiving app open a content URI owned by this app.
            videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Also puts the URI in ClipData so the grant travels with it; any failure here is
                // ignored and the intent still goes out with its data alone.
                videoIntent.setClipData(
                        ClipData.newUri(
                                fragment.requireContext().getContentResolver(),
                                "Video",
                                fragment.selectedVideoUri
                        )
                );
            } catch (Throwable ignored) {
            }
            // The URI is read at click time, so the latest selection plays; with no matching
            // player, startActivity throws and the catch shows the toast.
            fragment.startActivity(videoIntent);
        } catch (Exception e) {
            Toast.makeText(
                    fragment.getContext(),
                    "No se pudo abrir el reproductor de video",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}

/*
 * Shows ads in a RecyclerView as an endlessly repeating strip of images and turns a tap on an
 * image into the ad's action. onBindViewHolder maps any position onto the ad list, loads the image
 * with Glide and stores the ad in the view's tag. The shared click listener reads that tag back
 * and then opens a full-screen detail dialog, runs the ad's link through abrirUrl, or passes the
 * ad to the AnunciosCallback. abrirUrl logs the tap and then treats the link as a web address, a
 * phone number or an e-mail address, in that order.
 */
package com.selbezo.frontend.adapters;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.Anuncio;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ads.NoticiaFullScreenDialog;
import com.selbezo.responses.Response;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AdsUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class AdapterAnuncios extends RecyclerView.Adapter<AdapterAnuncios.MyViewHolder> {

    /**
     * The list must hold at least one ad, because binding takes positions modulo its size.
     */
    private List<Anuncio> anuncios;
    private ActivityCustom context;
    private String nombreLocal;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public int posicionNoticiaEnLista;

        private MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_noticia, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // getItemCount reports Integer.MAX_VALUE, so positions are folded back into the list: with
        // 3 ads, position 7 binds ad 1. With an empty list this modulo throws ArithmeticException.
        position %= anuncios.size();
        Anuncio anuncio = anuncios.get(position);
        if (anuncio.getUrlImagen() != null) {
            Glide.with(context)
                    .load(anuncio.getUrlImagen())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.progress)
                    .into(holder.image);
        }
        holder.image.setOnClickListener(noticiaClickListener);
        // The tag carries the ad to noticiaClickListener, which decides the action from it.
        holder.image.setTag(anuncio);
        // indexOf finds the first equal ad, so if the list has duplicates, every copy records the
        // index of the first one.
        holder.posicionNoticiaEnLista = anuncios.indexOf(anuncio);
    }

    @Override
    public int getItemCount() {
        // This count lets the strip scroll with no end; onBindViewHolder picks the real ad.
        return Integer.MAX_VALUE;
    }

    public AdapterAnuncios(List<Anuncio> anuncios, ActivityCustom context, String nombreLocal,AnunciosCallback callback) {
        this.context = context;
        this.anuncios = anuncios;
        this.nombreLocal = nombreLocal;
        this.callback=callback;
    }

    /**
     * Reports the interaction to the vendor API with the token, tenant, ad id, device id and the
     * configured user's local id, then records an analytics click. The request is enqueued without
     * waiting for it; clickEnLink tells whether the tap went to the link.
     */
    private void loguearAbrirAnuncio(Anuncio anuncio, Boolean clickEnLink) {
        ApiUtils.getApiServiceVendedor().sendAnuncioInteraccion(AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                anuncio.getIdAnuncio(),
                Utils.getDeviceId(context),
                Utils.getConfiguracion(context).usuario.idLocal,
                clickEnLink
        ).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {

            }
        });
        AnalyticsService.clickEnAnuncioVendedor(context, anuncio);
    }

    private void loguearAnuncioCTA(Anuncio anuncio){
        AnalyticsService.clickEnAnuncioVendedorCTA(context,anuncio);
    }

    public static final int CALL_PHONE_PERMISSION_CODE = 10000;

    /**
     * Set by abrirUrl just before the CALL_PHONE request, so that the ad's number is still
     * available when the result for CALL_PHONE_PERMISSION_CODE arrives.
     */
    public Anuncio anuncioParaLlamar;
    private AnunciosCallback callback;

    private int idLocalInferiorPremium;

    public View.OnClickListener noticiaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            if(tag!=null) {
                Anuncio anuncio=(Anuncio)tag;
                if(anuncio.esBannerHomeCompradorOVendedor()){
                    // True only for an ad with no detail images, with an action, and with only a
                    // link. Such ads are logged inside abrirUrl with clickEnLink true, so each tap
                    // is logged once.
                    boolean abreLink = !anuncio.tieneImagenesDetalle() && !anuncio.sinAccion() && anuncio.soloTieneLink();
                    if(!abreLink)
                        loguearAbrirAnuncio(anuncio,false);
                    // Detail images take precedence over the link and the callback; for premium
                    // ads, opening the popup is also logged.
                    if(anuncio.tieneImagenesDetalle()){
                        if(context instanceof ActivityCustom){
                            NoticiaFullScreenDialog.Companion.newInstance(anuncio).show(context.getSupportFragmentManager(),"NoticiaDialog");
                            if(AdsUtils.INSTANCE.isPremium(context,anuncio))
                                AnalyticsService.premiumvendedor_abrirpopup(context,nombreLocal, "toca_anuncio",anuncio.getIdAnuncio(),anuncio.getIdAnuncioTipo());
                        }
                    }else if(!anuncio.sinAccion()){
                        if (anuncio.soloTieneLink()) { //acción de redirección a url
                            abrirUrl(anuncio);
                        }else if(callback!=null){
                            callback.clickAnuncio(anuncio);
                        }
                    }
                }else if(anuncio.esTipoCampana() && callback!=null) {
                    callback.clickCampania(anuncio);
                }
            }
        }
    };

    private View.OnClickListener clickListenerUrl = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Anuncio tag = (Anuncio) view.getTag();
            abrirUrl(tag);
        }
    };

    public interface AnunciosCallback{
        void clickAnuncio(Anuncio anuncio);
        void clickCampania(Anuncio anuncio);
    }

    /**
     * Checks the detail link as a URL, then as a phone number, then as an e-mail address, and acts
     * on the first match. Both log calls run before any check, so a link that matches none of them
     * is still logged.
     */
    public void abrirUrl(Anuncio anuncioParaLlamar) {
        loguearAnuncioCTA(anuncioParaLlamar);
        loguearAbrirAnuncio(anuncioParaLlamar,true);
        String link = anuncioParaLlamar.getDetalleLink();
        if (Utils.validUrl(link)) {

            String url = link;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
            return;
        }

        if (anuncioParaLlamar.getDetalleLink() != null && Utils.validPhoneNumber(anuncioParaLlamar.getDetalleLink())) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + anuncioParaLlamar.getDetalleLink()));
                context.startActivity(intent);
            } else {
                // When Android says a rationale should be shown, the user is only told to enable
                // the permission in settings, and no request is made.
                if (ActivityCompat
                        .shouldShowRequestPermissionRationale(context,
                                Manifest.permission.CALL_PHONE)) {
                    Toast.makeText(context, "Se necesitan activar el permiso de LLamadas manualmente desde la config. de la app", Toast.LENGTH_LONG)
                            .show();

                } else {
                    this.anuncioParaLlamar = anuncioParaLlamar;
                    ActivityCompat
                            .requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE},
                                    CALL_PHONE_PERMISSION_CODE);
                }
            }
            return;
        }

        if (anuncioParaLlamar.getDetalleLink() != null && Utils.validMail(anuncioParaLlamar.getDetalleLink())) {
            // The mailto URI is built from the trimmed address and offered through a chooser.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", anuncioParaLlamar.getDetalleLink().trim(), null));
            context.startActivity(Intent.createChooser(intent, "Enviar con: "));
        }
    }


}

/*
 * Shows a seller's own offers in a RecyclerView, one card per ProductLocalExt, with thumbnail,
 * prices, SKU, view and favorite counts, publication and expiry dates, and an approval or pause
 * status. Each bind also wires the card's click and long-click handlers, which drive a
 * multi-selection mode held in multiSelectionEnable and in each offer's checked flag. After each
 * selection change made through a card, the adapter reports to the fragment callback whether all
 * checked offers are paused and whether all are running. resetLista leaves selection mode and
 * clears every check, and checkList returns the current selection. Approved, active offers get a
 * share button that opens the system share sheet and then logs the share to analytics and to the
 * seller API.
 */
package com.selbezo.frontend.adapters;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.ProductLocalExt;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.fragments.FragmentListadoOfertasVendedor;
import com.selbezo.requests.EmptyRequest;
import com.selbezo.responses.Response;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

public class AdapterOfertasVendedorNuevo extends RecyclerView.Adapter<AdapterOfertasVendedorNuevo.MyViewHolder> {

    /**
     * Selection mode flag shared by the click handlers of all rows and by resetLista; it turns
     * true on a long click, and false when a tap clears the last check or when resetLista runs.
     */
    private Boolean multiSelectionEnable = false;
    private ActivityCustom context;
    private ArrayList<ProductLocalExt> ofertas;
    private FragmentListadoOfertasVendedor.CallbackOfertaVendedor callback;
    private int cornerRadius = 0;
    /**
     * Whether the retail price row may be shown at all; a row still shows it only when its own
     * precioMinorista is positive.
     */
    private Boolean minorista;

    /**
     * The given list is kept as the backing data itself, so changes made to it from outside appear
     * after a notify call.
     */
    public AdapterOfertasVendedorNuevo(ActivityCustom context, ArrayList<ProductLocalExt> ofertas, FragmentListadoOfertasVendedor.CallbackOfertaVendedor callback, boolean minorista) {
        this.context = context;
        this.ofertas = ofertas;
        this.callback = callback;
        this.minorista = minorista;
        this.cornerRadius = 20;
    }

    /**
     * Empties the current backing list, then adopts the given list as the new backing list and
     * redraws every row.
     */
    public void setOfertas(ArrayList<ProductLocalExt> ofertas) {
        this.ofertas.clear();
        this.ofertas = ofertas;
        notifyDataSetChanged();
    }

    public Boolean isMultiSelectionEnable() {
        return multiSelectionEnable;
    }

    /**
     * Redraws all rows only when the value actually changes, since each bind reads minorista to
     * decide the retail price row.
     */
    public void setMinorista(boolean minorista) {
        if (this.minorista != minorista) {
            this.minorista = minorista;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the views of one card so binding does not look them up again; icontildeoferta is the
     * check mark shown on selected cards.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public View layout_main;
        public ImageView imagen;
        public TextView nombre;
        public TextView precio;
        public ImageView compartir;
        public TextView precioMinorista_valor;
        public TextView precioMinorista;
        public TextView sku_valor;
        public TextView sku_text;
        public TextView vistas_valor;
        public TextView vistas;
        private View viewLine;
        public TextView cant_favoritos_valor;
        public TextView cant_favoritos;
        public TextView fecha_subido_label;
        public TextView fecha_subido;
        public TextView item_oferta_estado_vencimiento_label;
        public TextView estado_vencimiento;
        public TextView tv_aprobado;
        public TextView pausado;
        public LinearLayout layout_oferta;
        public ImageView icontildeoferta;


        private MyViewHolder(View view) {
            super(view);
            layout_main= view.findViewById(R.id.layout_oferta_vendedor);
            icontildeoferta= view.findViewById(R.id.icon_tilde_oferta);
            imagen = view.findViewById(R.id.item_oferta_v_foto);
            nombre = view.findViewById(R.id.item_oferta_v_nombre);
            precio = view.findViewById(R.id.item_oferta_v_precio);
            compartir = view.findViewById(R.id.compartir);
            precioMinorista_valor = view.findViewById(R.id.item_oferta_v_precio_minorista_valor);
            precioMinorista = view.findViewById(R.id.item_oferta_v_precio_minorista);
            sku_valor = view.findViewById(R.id.item_oferta_sku_valor);
            sku_text = view.findViewById(R.id.item_oferta_sku);
            vistas_valor = view.findViewById(R.id.item_oferta_v_vistas_valor);
            vistas = view.findViewById(R.id.item_oferta_v_vistas);
            viewLine = view.findViewById(R.id.view_line);
            cant_favoritos_valor = view.findViewById(R.id.item_oferta_cant_favoritos_valor);
            cant_favoritos = view.findViewById(R.id.item_oferta_cant_favoritos);
            fecha_subido_label = view.findViewById(R.id.item_oferta_fecha_subido_label);
            fecha_subido = view.findViewById(R.id.item_oferta_fecha_subido);
            item_oferta_estado_vencimiento_label = view.findViewById(R.id.item_oferta_estado_vencimiento_label);
            estado_vencimiento = view.findViewById(R.id.item_oferta_estado_vencimiento);
            tv_aprobado = view.findViewById(R.id.pendiente_aprobacion);
            pausado = view.findViewById(R.id.pausado);
            layout_oferta = view.findViewById(R.id.layout_oferta_v_precio_minorista);
        }
    }


    @Override
    public AdapterOfertasVendedorNuevo.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the view itself and
        // the card's root keeps the layout parameters resolved against the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_oferta_vendedor_rediseno, parent, false);
        AdapterOfertasVendedorNuevo.MyViewHolder vh = new AdapterOfertasVendedorNuevo.MyViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterOfertasVendedorNuevo.MyViewHolder holder, int position) {

        final RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(20));
        ProductLocalExt oferta = ofertas.get(position);

        int dpValue = 8; // Valor en dp
        // Converts 8 dp to pixels for the thumbnail's rounded corners, for example 16 px on a
        // screen with density 2.
        int radiusInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.getResources().getDisplayMetrics()
        );

        // The placeholder is the progress drawable while a thumbnail URL exists, or the no-image
        // drawable when the URL is null or blank.
        Glide
                .with(context)
                .load(oferta.fotoUrlThumb)
                .placeholder(
                        oferta.fotoUrlThumb != null && !oferta.fotoUrlThumb.trim().isEmpty()
                                ? R.drawable.progress
                                : R.drawable.sin_imagen
                )
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(radiusInPixels)
                )
                .into(holder.imagen);

        // Rows are recycled, so the name is always set, to an empty string when absent, to clear a
        // previous offer's name.
        if (oferta.nombre != null) {
            holder.nombre.setText(oferta.nombre.toUpperCase());
        } else {
            holder.nombre.setText("");
        }

        //Al precio hay que aplicarle el redondeo a dos decimales (%.2f) SOLO si la cantidad de decimales es distinta a cero. Si no,
        //al precio se le aplica redondeo de 0 decimales (%.0f)
        String precio = (oferta.precio - (int) oferta.precio != 0) ? String.format(Locale.getDefault(), "%.2f",
                oferta.precio) : String.format(Locale.getDefault(), "%.0f", oferta.precio);
        // Falls back to a dollar sign when the offer has no currency. The symbol is joined into
        // the format pattern and any dot in the amount becomes a comma: 12.5 has a nonzero
        // fraction, so it is formatted as 12.50 and shows as $12,50, while 12.0 becomes 12 and
        // shows as $12.
        String simbolo = "$";

        if (oferta.moneda != null) {
            simbolo = oferta.moneda.getSimbolo();
        }
        holder.precio.setText(String.format(Locale.getDefault(), simbolo + "%s", precio.replace(".", ",")));

        // The retail price is formatted the same way as the main price, with the same symbol.
        // layout_oferta itself carries the id being searched, and findViewById returns the view
        // itself on a match, so the whole retail row is shown or hidden.
        if (minorista && oferta.precioMinorista > 0) {
            String precio_minorista = (oferta.precioMinorista - (int) oferta.precioMinorista != 0) ? String.format(Locale.getDefault(), "%.2f",
                    oferta.precioMinorista) : String.format(Locale.getDefault(), "%.0f", oferta.precioMinorista);
            holder.layout_oferta.findViewById(R.id.layout_oferta_v_precio_minorista).setVisibility(View.VISIBLE);
            holder.precioMinorista_valor.setText(String.format(Locale.getDefault(), simbolo + "%s", precio_minorista.replace(".", ",")));
        } else {
            holder.layout_oferta.findViewById(R.id.layout_oferta_v_precio_minorista).setVisibility(View.GONE);
        }

        // SKU label and value are shown or hidden together, depending on whether the offer has a
        // SKU.
        if (oferta.sku != null) {
            holder.sku_text.setVisibility(View.VISIBLE);
            holder.sku_valor.setVisibility(View.VISIBLE);
            holder.sku_valor.setText(oferta.sku);
        } else {
            holder.sku_text.setVisibility(View.GONE);
            holder.sku_valor.setVisibility(View.GONE);
        }
        //vistas
        holder.vistas_valor.setText(String.format(Locale.getDefault(), "%d ", oferta.cantVisitas));
        // Singular label only for exactly one visit; zero takes the plural.
        holder.vistas.setText((oferta.cantVisitas == 1) ? "visita" : "visitas");
        //cant favoritos
        holder.cant_favoritos_valor.setText(String.format(Locale.getDefault(), "%d ", oferta.cantFavoritos));
        // Same rule as visits: only a count of exactly one takes the singular.
        holder.cant_favoritos.setText((oferta.cantFavoritos == 1) ? "favorito" : "favoritos");

        // Publication date in the device's default time zone, shown as day/month/year without zero
        // padding; Calendar months start at zero, hence the plus one. The same Calendar is reused
        // for the expiry date below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(oferta.fechaPublicacion);
        holder.fecha_subido.setText(String.format(Locale.getDefault(), "%d/%d/%d",
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)));

        // Status banner priority: a rejected offer shows rejected; an offer not approved shows
        // expired or pending approval; an approved offer hides the banner and its divider line
        // whatever its expiry or pause state.
        if (oferta.rechazado) {
            holder.tv_aprobado.setVisibility(View.VISIBLE);
            holder.tv_aprobado.setText("rechazado");
            holder.tv_aprobado.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rechazado, 0, 0, 0);
            holder.viewLine.setVisibility(View.VISIBLE);
        } else if (!oferta.aprobado) {
            if (oferta.vencido) {
                holder.tv_aprobado.setText("Vencido");
                holder.tv_aprobado.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vencido, 0, 0, 0);
                holder.tv_aprobado.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder.tv_aprobado.setText("Pendiente de aprobación");
                holder.tv_aprobado.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pendiente_aprobacion, 0, 0, 0);
                holder.tv_aprobado.setVisibility(View.VISIBLE);
                if (holder.viewLine != null) holder.viewLine.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_aprobado.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
        }

        calendar.setTimeInMillis(oferta.fechaVencimiento);
        // Si está vencido -> "Venció / Vence"
        holder.item_oferta_estado_vencimiento_label.setText(oferta.vencido ? "Venció" : "Vence");
        holder.estado_vencimiento.setText(String.format(Locale.getDefault(), "%d/%d/%d",
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)));

        // The paused marker is independent of the status banner, so a paused approved offer shows
        // only this marker.
        holder.pausado.setVisibility(oferta.pausado ? View.VISIBLE : View.GONE);

        // Sharing is offered only for approved offers that are neither paused nor expired. The
        // offer travels in the view tag so that the single shared listener knows which offer to
        // share; a hidden button receives no taps.
        if (!oferta.aprobado || oferta.pausado|| oferta.vencido) {
            holder.compartir.setVisibility(View.GONE);
        } else {
            holder.compartir.setVisibility(View.VISIBLE);
            holder.compartir.setTag(oferta);
            holder.compartir.setOnClickListener(this.compartirClickListener);
        }


        // Captured for the listeners below; they read the holder's current adapter position at
        // click time, because the position passed to this bind can be outdated after items move.
        ProductLocalExt finalOferta = oferta;
        holder.layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In normal mode a tap opens the offer through the callback. In selection mode it
                // toggles the check and redraws the row; when that leaves nothing checked,
                // selection mode ends and onLongClickOferta is called with this offer's code. The
                // pause state of the selection is reported in either case.
                if (!multiSelectionEnable) {
                    callback.onClickOferta(finalOferta.codProducto);
                } else {
                    finalOferta.setChecked(!finalOferta.isChecked());                notifyItemChanged(holder.getAdapterPosition());
                    if(checkAllEmpty()){
                        multiSelectionEnable=false;
                        callback.onLongClickOferta(finalOferta.codProducto);
                    }
                    callback.onAllPausadas(getAllOfertasPausadas());
                    callback.onAllReanudadas(getAllOfertasReanudadas());
                }
            }
        });
        holder.layout_main.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long click always enters selection mode and checks this offer, even if it was
                // already checked, then passes the offer's code and the selection's pause state to
                // the callback. Returning true consumes the event, so the plain click handler does
                // not also fire.
                multiSelectionEnable=true;
                finalOferta.setChecked(true);
                notifyItemChanged(holder.getAdapterPosition());
                callback.onLongClickOferta(finalOferta.codProducto);
                callback.onAllPausadas(getAllOfertasPausadas());
                callback.onAllReanudadas(getAllOfertasReanudadas());

                return true;
            }
        });

        // Background and check mark are set on every bind so a recycled card never keeps the look
        // of a previously selected offer.
        if(finalOferta.isChecked()){
            holder.layout_main.setBackground(ContextCompat.getDrawable(context, R.drawable.background_oferta_vendedor_ischecked));
            holder.icontildeoferta.setVisibility(View.VISIBLE);
        }else{
            holder.layout_main.setBackground(ContextCompat.getDrawable(context, R.drawable.background_oferta_vendedor));
            holder.icontildeoferta.setVisibility(View.GONE);

        }

    }

    /**
     * True when no offer in the list is checked, including when the list is empty.
     */
    private boolean checkAllEmpty(){
        for (ProductLocalExt oferta:ofertas
             ) {
            if (oferta.isChecked()){
                return false;
            }
        }
        return true;
    }
    /**
     * Returns a new list of the checked offers in adapter order; it is empty when nothing is
     * selected.
     */
    public ArrayList<ProductLocalExt> checkList(){
        ArrayList<ProductLocalExt> lista=new ArrayList<>();
        for (ProductLocalExt oferta:ofertas
        ) {
            if (oferta.isChecked()){
                lista.add(oferta);
            }
        }
        return lista;
    }

    /**
     * One listener instance serves every share button and reads the offer from the tapped view's
     * tag, set during binding.
     */
    private View.OnClickListener compartirClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            ProductLocalExt oferta = (ProductLocalExt) v.getTag();
            compartirOferta(oferta);

        }
    };

    /**
     * Opens the share sheet only when the offer has a non-blank share link; otherwise the tap does
     * nothing and nothing is logged.
     */
    private void compartirOferta(ProductLocalExt oferta) {

        if (oferta.shareLink != null && !oferta.shareLink.trim().isEmpty()) {
            intentACompartirProducto(oferta);
        }

    }


    private void intentACompartirProducto(ProductLocalExt oferta) {

        // Plain-text ACTION_SEND with the link as the body, wrapped in a chooser so the user picks
        // the target app. The share is logged right after the chooser is started, not after a
        // target is picked.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = oferta.shareLink;
        String shareSub = "Compartir publicación";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "Compartir publicación"));

        logEventoCompartir(oferta);

    }

    /**
     * Records the share in the analytics service, then sends a request to the seller API with the
     * access token, tenant, product code, and the local and seller ids from the stored
     * configuration. The call is enqueued asynchronously and both success and failure are ignored,
     * so the share flow never waits on it.
     */
    private void logEventoCompartir(ProductLocalExt oferta) {
        AnalyticsService.shareProducto(context, oferta.codProducto, oferta.nombre, oferta.codRubro, oferta.nombreLocal, false, oferta.rubro.getNombreAnalytics());
        // ##### API WEB VENDEDORES #####
        Call<Response> call = ApiUtils.getApiServiceVendedor().logCompartirProductoVendedor(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                oferta.codProducto,
                Utils.getConfiguracion(context).usuario.idLocal,
                Utils.getConfiguracion(context).usuario.idVendedor,
                Utils.getOldClave(context),
                Utils.getDeviceId(context),
                new EmptyRequest());
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                //Lo único que se quiere hacer es esperar hasta que reciba el response y no hacer nada más.
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                //Lo único que se quiere hacer es esperar hasta que reciba el response y no hacer nada más.
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current backing list, so it follows any list swapped in by setOfertas.
        return ofertas.size();
    }


    /**
     * True when every checked offer is paused; it stops at the first checked offer that is not.
     * With no checked offers it returns true. Example: two checked offers, both paused, give true;
     * one paused and one active give false.
     */
    public boolean getAllOfertasPausadas(){
        boolean allPausadas=true;
        for (ProductLocalExt oferta:ofertas
        ) {
            if (oferta.isChecked()){
                if(!oferta.pausado) {
                    allPausadas=false;
                    break;
                }
            }
        }

        return allPausadas;
    }

    /**
     * True when no checked offer is paused, that is when all checked offers are running; also true
     * with no selection. With one paused and one active offer checked, both this and
     * getAllOfertasPausadas return false.
     */
    public boolean getAllOfertasReanudadas(){
        boolean noAllPausadas=false;
        for (ProductLocalExt oferta:ofertas
        ) {
            if (oferta.isChecked()){
                if(oferta.pausado) {
                    noAllPausadas=true;
                    break;
                }
            }
        }

        return !noAllPausadas;
    }

    /**
     * Leaves selection mode, unchecks every offer and redraws all rows; the callback is not
     * notified here.
     */
    public void resetLista(){
        multiSelectionEnable=false;
        for (ProductLocalExt oferta:ofertas
        ) {
            oferta.setChecked(false);
        }
        notifyDataSetChanged();
    }
}

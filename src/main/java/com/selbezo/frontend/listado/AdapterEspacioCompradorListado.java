/*
 * Binds `HistoricRecommendedProduct` items to two-column product cards. Each card shows the store
 * name (with a verified icon when it applies), an address merged with the store number, the first
 * photo loaded through Glide, the product name, the current and previous prices, and a store logo
 * halo. In recommended mode the card also shows a favorite heart. Card clicks go to the supplied
 * `View.OnClickListener`, with the product and its position stored as tags. Heart clicks call
 * `ActivityListadoComprador.favoriteItem` with success and error callbacks. An "update_favorite"
 * payload redraws only the heart, without rebinding the rest of the card.
 */
package com.selbezo.frontend.listado;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.adapter.ContactProductEvent;
import com.selbezo.interfaces.WebServiceListener;
import com.selbezo.responses.HistoricRecommendedProduct;
import com.selbezo.responses.Response;
import com.selbezo.utils.AndroidUtils;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.HaloStoryView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdapterEspacioCompradorListado extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the list passed in and read at bind time, so any change to it must be followed by a
     * `notify` call on this adapter.
     */
    private final List<HistoricRecommendedProduct> lista;
    /**
     * Must be an `ActivityListadoComprador` whenever favorites can be clicked, because
     * `favoriteClick` casts it to that type.
     */
    private final AppCompatActivity context;
    private final View.OnClickListener listener;
    /**
     * True turns on the favorite heart; false hides both heart views.
     */
    private final boolean recommended;

    public AdapterEspacioCompradorListado(AppCompatActivity context, List<HistoricRecommendedProduct> lista, boolean isRecommended, View.OnClickListener onClickListener) {
        this.context = context;
        this.listener = onClickListener;
        this.lista = lista;
        this.recommended = isRecommended;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // There is only one view type, so every row inflates the same two-column card layout.
        return new ViewHolderEspacio(layoutInflater.inflate(R.layout.item_listado_comprador_producto_destacado_dos_columnas_redesign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoricRecommendedProduct oferta = lista.get(position);
        cargarProductoEnLayout((ViewHolderEspacio) holder, oferta, position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked. When it is "update_favorite", only the heart drawable
        // is swapped from the current favorite flag; any other payload list goes to `super`, which
        // performs the full two-argument bind.
        if (!payloads.isEmpty() && "update_favorite".equals(payloads.get(0))) {
            HistoricRecommendedProduct p = lista.get(position);
            final ViewHolderEspacio vh = (ViewHolderEspacio) holder;
            if (p.getFavorito()) {
                vh.favoriteRedesign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_on));
            } else {
                vh.favoriteRedesign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_off));
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void cargarProductoEnLayout(final ViewHolderEspacio holder, HistoricRecommendedProduct oferta, final int position) {
        holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.gris_sidebar));
        // The click listener reads the product from the plain tag and its adapter position from
        // the `R.id.position` tag.
        holder.container.setTag(oferta);
        holder.container.setTag(R.id.position, position);
        holder.container.setOnClickListener(listener);

        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_local_verificado_lista);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        String local = oferta.getLocal();

        // Views are recycled, so visibility is set again on every bind instead of relying on the
        // state from a previous item.
        if (holder.layoutNombre != null)
            holder.layoutNombre.setVisibility(View.VISIBLE);

        holder.localDireccion.setVisibility(View.VISIBLE);

        if (oferta.getVerificado()) {
            // A trailing space is added and the `ImageSpan` covers only that last character, so
            // the verified icon sits right after the name. For example, "Tienda" becomes "Tienda "
            // (length 7) and the span covers index 6 to 7. The drawable's bounds are its intrinsic
            // size minus 5 pixels in each dimension.
            local = local + " ";
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(local);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - 5, drawable.getIntrinsicHeight() - 5);

            if (ssBuilder.length() > 0) {
                ssBuilder.setSpan(imageSpan, ssBuilder.length() - 1, ssBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.localNombre.setText(ssBuilder);
        }else{
            holder.localNombre.setText(local);
        }

        holder.separator.setVisibility(View.VISIBLE);
        String direccion = "";
        if (oferta.getDireccion() != null) {
            direccion = oferta.getDireccion();
            // Replaces the literal four-character text backslash-r-backslash-n (not real CR/LF
            // characters) with the platform line separator.
            direccion = direccion.replace("\\r\\n", System.lineSeparator());
        }

        // For example, address "Av. Central 123" with store number "L12" becomes "Av. Central 123
        // · L12". If the address already contains "l12" in any letter case, it stays unchanged. An
        // empty address becomes just "L12".
        String numeroLocal = oferta.getNumeroLocal() == null ? "" : oferta.getNumeroLocal().trim();
        // Chequear si ya se ingresó el número del local en la dirección
        if (!numeroLocal.isEmpty() && !direccion.toLowerCase().contains(numeroLocal.toLowerCase())) {
            // Si hay dirección, se coloca el número del local. Caso contrario, solo colocar el número de local
            if (!direccion.isEmpty()) {
                direccion += " · " + numeroLocal;
            } else {
                direccion = numeroLocal;

            }
        }

        holder.localDireccion.setText(direccion.trim());

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The second `load` call sets the model Glide finally uses: the trimmed first photo, or
        // the `sin_imagen` drawable when the photo list is null, empty or starts with null. The
        // progress placeholder appears only while a non-blank photo URL loads.
        Glide.with(context)
                .load((oferta.getFotos() != null && !oferta.getFotos().isEmpty() && oferta.getFotos().get(0) != null) ? oferta.getFotos().get(0).trim() : null)
                .apply(options)
                .load((oferta.getFotos() != null && !oferta.getFotos().isEmpty() && oferta.getFotos().get(0) != null) ? oferta.getFotos().get(0).trim() : R.drawable.sin_imagen)
                .placeholder((oferta.getFotos() != null && !oferta.getFotos().isEmpty() && oferta.getFotos().get(0) != null && !oferta.getFotos().get(0).trim().isEmpty()) ? R.drawable.progress : R.drawable.sin_imagen)
                .into(holder.productoFoto);

        // The product name must be non-null here; it is shown in upper case.
        holder.productoNombre.setText(oferta.getNombre().toUpperCase());

        holder.productoPrecio.requestLayout();

        setPrecio(oferta, holder.productoPrecioAnterior, holder.productoPrecio);

        // Outside recommended mode, the older `favorito` icon is hidden when the layout has it,
        // and the redesigned heart is hidden further below.
        if (!recommended) {
            if (holder.favorito != null) {
                holder.favorito.setVisibility(View.GONE);
            }
        }

        if (recommended) {
            holder.favoriteRedesign.setVisibility(View.VISIBLE);
            holder.favoriteRedesign.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gris_sidebar));
            if (oferta.getFavorito()) {
                holder.favoriteRedesign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_on));
            } else {
                holder.favoriteRedesign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_off));
            }

            // Click en favorito
            holder.favoriteRedesign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favoriteClick(view, oferta, holder, holder.favoriteRedesign);
                }
            });
        } else {
            holder.favoriteRedesign.setVisibility(View.GONE);
        }

        addLogo(oferta, holder.halo);
    }

    /**
     * Clears the heart and shows the progress spinner found through the heart's parent, so
     * `pb_fav_item_redesign` must be a sibling of the clicked view. It then posts a sticky
     * `ContactProductEvent` and asks the activity to toggle the favorite.
     */
    private void favoriteClick(View view, HistoricRecommendedProduct producto, ViewHolderEspacio holder, ImageView favorito) {
        favorito.setImageDrawable(null);
        ((View) view.getParent()).findViewById(R.id.pb_fav_item_redesign).setVisibility(View.VISIBLE);

        // A sticky post is kept by EventBus, so subscribers that register later still receive the
        // latest `ContactProductEvent`.
        EventBus.getDefault().postSticky(new ContactProductEvent());
        ((ActivityListadoComprador) context).favoriteItem(producto,
                new WebServiceListener() {
                    @Override
                    public void finalizado(Response response) {
                        // The local flag flips only after the success callback, so the heart shows
                        // the confirmed state; for example, false becomes true and the "on" heart
                        // is drawn.
                        producto.setFavorito(!producto.getFavorito());
                        if (producto.getFavorito()) {
                            favorito.setImageDrawable(ContextCompat.getDrawable(((ViewHolderEspacio) holder).itemView.getContext(), R.drawable.icon_heart_favorite_on));
                        } else {
                            favorito.setImageDrawable(ContextCompat.getDrawable(((ViewHolderEspacio) holder).itemView.getContext(), R.drawable.icon_heart_favorite_off));
                        }
                        ((View) view.getParent()).findViewById(R.id.pb_fav_item_redesign).setVisibility(View.GONE);
                    }
                },
                //error
                new WebServiceListener() {
                    @Override
                    public void finalizado(Response response) {
                        // On error the visibility and the heart icon are restored and the spinner
                        // hidden, and the favorite flag stays as it was.
                        view.setVisibility(View.VISIBLE);
                        favorito.setImageDrawable(ContextCompat.getDrawable(context, producto.getFavorito() ? R.drawable.icon_heart_favorite_on : R.drawable.icon_heart_favorite_off));
                        ((View) view.getParent()).findViewById(R.id.pb_fav_item_redesign).setVisibility(View.GONE);
                    }
                });


    }

    @Override
    public int getItemCount() {
        // Falls back to 0 when reading the size throws, for example when the list is null.
        try {
            return lista.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The halo is shown only when `Utils.validString` accepts the logo. It receives the store
     * code, logo, store name and has-stories flag, plus the value 40.
     */
    private void addLogo(HistoricRecommendedProduct oferta, HaloStoryView halo) {
        if (Utils.validString(oferta.getLogo())) {
            halo.setVisibility(View.VISIBLE);
            halo.setData(context, oferta.getCodLocal(), oferta.getLogo(), oferta.getLocal(), oferta.getTieneHistorias(), 40);
        } else {
            halo.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child view once per inflated row. `layoutNombre` and `favorito` are
     * null-checked before use during binding.
     */
    private static class ViewHolderEspacio extends RecyclerView.ViewHolder implements ViewHolderConFoto {
        View container;
        ViewGroup layoutNombre;
        TextView localNombre;
        RelativeLayout layoutFoto;
        TextView localDireccion;
        ImageView productoFoto;
        TextView productoNombre;
        TextView productoPrecio;
        ImageView favorito;
        TextView productoPrecioAnterior;
        FlexboxLayout container_chips;
        HaloStoryView halo;
        ImageView favoriteRedesign;
        View separator;

        ViewHolderEspacio(View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.container);
            this.layoutNombre = itemView.findViewById(R.id.layout_nombre_local);
            this.localNombre = itemView.findViewById(R.id.localNombre);
            this.layoutFoto = itemView.findViewById(R.id.layout_foto);
            this.localDireccion = itemView.findViewById(R.id.localDireccion);
            this.productoFoto = itemView.findViewById(R.id.productoFoto);
            this.productoNombre = itemView.findViewById(R.id.productoNombre);
            this.productoPrecio = itemView.findViewById(R.id.producto_precio);
            this.favorito = itemView.findViewById(R.id.favorito);
            this.productoPrecioAnterior = itemView.findViewById(R.id.producto_precio_anterior);
            this.container_chips = itemView.findViewById(R.id.container_chips);
            this.halo = itemView.findViewById(R.id.halo);
            this.favoriteRedesign = itemView.findViewById(R.id.favorite_round);
            this.separator = itemView.findViewById(R.id.bottomLine);
        }

        @Override
        public ImageView getProductoFoto() {
            return productoFoto;
        }

        @Override
        public ImageView getLogo() {
            // Looks up the logo image inside the halo view on every call instead of caching it.
            return halo.findViewById(R.id.imgLogo);
        }
    }

    private void setPrecio(HistoricRecommendedProduct oferta, TextView productoPrecioAnterior, TextView productoPrecio) {

        // The struck-through previous price appears only when it is greater than zero.
        // The strike-through flag is added to the paint flags already set on that view.
        if (oferta.getPrecioSinDto() > 0) {
            productoPrecioAnterior.setText(AndroidUtils.INSTANCE.getPriceFormat(oferta.getMonedaSimbolo(), oferta.getPrecioSinDto()));
            productoPrecioAnterior.setPaintFlags(productoPrecioAnterior.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productoPrecioAnterior.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled row may still show a previous item's
            // struck-through price.
            productoPrecioAnterior.setVisibility(View.GONE);
        }
        // The current price is always shown with the currency symbol, formatted by
        // `AndroidUtils.getPriceFormat`.
        productoPrecio.setText((oferta.getPrecio() - (int) oferta.getPrecio()) != 0 ? AndroidUtils.INSTANCE.getPriceFormat(oferta.getMonedaSimbolo(),oferta.getPrecio())
                : AndroidUtils.INSTANCE.getPriceFormat(oferta.getMonedaSimbolo(),oferta.getPrecio()));
    }

    /**
     * Gives access to a row's product photo and logo image views without exposing the rest of the
     * holder.
     */
    private interface ViewHolderConFoto {
        ImageView getProductoFoto();

        ImageView getLogo();
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is its adapter position.
        return position;
    }
}

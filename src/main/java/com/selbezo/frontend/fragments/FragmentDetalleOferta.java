/*
 * Renders the buyer-side detail of one product offer: photos, prices, tags, store info, the
 * store's other offers and similar products. The host activity creates the view, then calls
 * initElements with a ResponseGetProductoDetalleComprador, which is stored in data and read later
 * by every click handler, the share action and the add-to-cart flow. A null product in that
 * response switches the screen to an expired-offer layout and hides the buy, share and favourite
 * actions. Network work (reporting, adding to the cart, following the store) goes through Retrofit
 * callbacks. Each callback checks getActivity() before touching the host, because the fragment may
 * be detached by the time it runs.
 */
package com.selbezo.frontend.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.selbezo.entities.Chip;
import com.selbezo.entities.Foto;
import com.selbezo.entities.MedioContacto;
import com.selbezo.entities.Moneda;
import com.selbezo.entities.ParametrosBusqueda;
import com.selbezo.entities.ProductoLocal;
import com.selbezo.entities.adapter.StoryEvent;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.enums.OrigenLista;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityFotosProductoFullScreen;
import com.selbezo.frontend.ActivityTabs;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.shoppingcart.ActivityCarro;
import com.selbezo.frontend.shoppingcart.addtoshoppingcart.AddToShoppingCartDialog;
import com.selbezo.frontend.shoppingcart.addtoshoppingcartconfirm.AddToShoppingCartConfirmDialog;
import com.selbezo.interfaces.FragmentDetalleTabInterface;
import com.selbezo.requests.shoppingcart.RequestAddProductShoppingCart;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.ResponseGetDenunciaTipoAgrupados;
import com.selbezo.responses.ResponseGetProductoDetalleComprador;
import com.selbezo.responses.ResponseSeguirLocal;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AndroidUtils;
import com.selbezo.utils.ChipsFactory;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.CardContactWapp;
import com.selbezo.widgets.FollowWidget;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.OnCompleteListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on the host being an ActivityTabsDetalle, which is also an ActivityCustom; many handlers
 * cast getActivity() to these types. initElements may only run after onCreateView, because it
 * reads getView() and the views that initObjects looked up.
 */
public class FragmentDetalleOferta extends Fragment implements FragmentDetalleTabInterface, View.OnClickListener {

    /**
     * container_oferta_principal holds either the full offer card or the expired-offer card.
     * container_ofertas holds the horizontal list of the store's other offers. Both are emptied at
     * the start of each initElements call so repeated loads do not stack cards.
     */
    private LinearLayout container_oferta_principal, container_ofertas;
    /**
     * Shared listener for the toolbar contact icon and for every large photo tile built in
     * initElements.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.contactar_menu:
                    contact(true);
                    break;
                case R.id.item_foto_grande:
                    // The tag is the photo's index in fotosProducto, set by setTag(i) when the
                    // tile was built. Because the principal photo was moved to the front of that
                    // same list, the full-screen activity gets a start index that matches the list
                    // it receives through the static producto field.
                    ActivityFotosProductoFullScreen.posicion_inicial = Integer.valueOf(v.getTag().toString());
                    ActivityFotosProductoFullScreen.producto = data.producto;
                    Intent intent = new Intent(getContext(), ActivityFotosProductoFullScreen.class);
                    intent.putExtra("nombre_local", data.local.getNombre());
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Last response passed to initElements. It is null before the first load and after clearData,
     * and several handlers branch on that null.
     */
    private ResponseGetProductoDetalleComprador data;
    ImageView contactar_menu;
    FollowWidget fw;
    private Button btnAddToShoppingCart;
    private CardContactWapp btnContactShoppingCart;
    private ScrollView scroll;
    /**
     * When true, the retail price (precioMinorista) is shown as the main price, the struck-through
     * discount is hidden, and the store's other offers list retail prices. It is read on every
     * initElements call, so it must be set before the call.
     */
    public boolean precioMinoristaPrincipal = false;

    /**
     * Opens another detail screen for one of the store's own offers. The origin list, verified
     * flag and store-detail flag are copied from this activity's intent, and the new screen is
     * marked as coming from the seller's other offers.
     */
    View.OnClickListener ofertaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the ProductoLocal stored on the card in initElements.
            ProductoLocal pl = (ProductoLocal) v.getTag();

            Intent intent = new Intent(getContext(), ActivityTabsDetalle.class);
            intent.putExtra("id_producto_to_scroll", pl.codProducto);
            intent.putExtra("verificado", getActivity().getIntent().getBooleanExtra("verificado", false));
            intent.putExtra("origenLista", getActivity().getIntent().getIntExtra("origenLista", 0));
            intent.putExtra("fromVerTiendaDetalle", getActivity().getIntent().getBooleanExtra("fromVerTiendaDetalle", false));
            intent.putExtra("fromOtrasOfertasVendedor", true);
            startActivity(intent);
        }
    };


    /**
     * Like ofertaClickListener, but used for similar-product cards. The origin is forced to
     * PODRIA_INTERESARTE and fromOtrasOfertasVendedor is set to false.
     */
    View.OnClickListener ofertaSimilarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ProductoLocal pl = (ProductoLocal) v.getTag();

            Intent intent = new Intent(getContext(), ActivityTabsDetalle.class);
            intent.putExtra("id_producto_to_scroll", pl.codProducto);
            intent.putExtra("verificado", getActivity().getIntent().getBooleanExtra("verificado", false));
            intent.putExtra("origenLista", OrigenLista.PODRIA_INTERESARTE.origenId);
            intent.putExtra("fromVerTiendaDetalle", getActivity().getIntent().getBooleanExtra("fromVerTiendaDetalle", false));
            intent.putExtra("fromOtrasOfertasVendedor", false);
            startActivity(intent);
        }
    };

    /**
     * Queue for the two one-time tutorial overlays built in showWizard.
     */
    FancyShowCaseQueue mQueue;


    /**
     * Loads the grouped report reasons and opens the report dialog for this product. Without
     * loaded data it only shows the no-connection toast.
     */
    View.OnClickListener reportarProblemaClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            if (data == null) {
                Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
            } else {
                // A progress dialog is shown only when attached, and both callbacks hide it again
                // under the same check.
                if (getActivity() != null) ((ActivityCustom) getActivity()).showProgressDialog("Un momento");
                String id = Utils.getDeviceId(getActivity());
                String clave = Utils.getOldClave(getActivity());
                ApiUtils.getApiServiceVendedor().getDenunciaTipoAgrupados(AccessUtils.INSTANCE.getAccessToken(),Utils.getTenant(), id, clave).enqueue(new Callback<ResponseGetDenunciaTipoAgrupados>() {
                    @Override
                    public void onResponse(Call<ResponseGetDenunciaTipoAgrupados> call, Response<ResponseGetDenunciaTipoAgrupados> response) {
                        if (getActivity() != null) ((ActivityCustom) getActivity()).hideProgressDialog();
                        // Only a 200 response is examined; any other status code hides the
                        // progress dialog and shows no message.
                        if (response.code() == 200) {
                            ResponseGetDenunciaTipoAgrupados r = response.body();
                            // data is checked again because clearData can null it while the
                            // request is in flight.
                            if (r == null || data == null) {
                                Toast.makeText(getContext(), Utils.getErrorGenerico(getContext()), Toast.LENGTH_SHORT).show();
                            } else if (r.getErrorCode() == 0) {
                                // An empty reason list gets a toast instead of an empty dialog.
                                if (r.getData().size() == 0) {
                                    Toast.makeText(getContext(), "No hay motivos cargados", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The product id comes from the fragment arguments under
                                    // productIdToScroll, not from data.producto.
                                    Utils.showDialogoDenuncia((ActivityCustom) getActivity(), getArguments().getString("productIdToScroll"), r.getData());
                                }
                            } else {
                                Toast.makeText(getContext(), r.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetDenunciaTipoAgrupados> call, Throwable t) {
                        if (getActivity() != null) ((ActivityCustom) getActivity()).hideProgressDialog();
                        Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                    }

                });
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.fragment_oferta_detalle, container, false);
        initObjects(v);

        return v;
    }

    /**
     * Prepares the views that exist before any data arrives. The contact icon belongs to the
     * activity's toolbar, not to this fragment's layout. It stays hidden until initElements finds
     * a contact method.
     */
    private void initObjects(View v) {
        container_ofertas = v.findViewById(R.id.container_ofertas);
        container_ofertas.removeAllViews();

        container_oferta_principal = v.findViewById(R.id.container_oferta_principal);

        contactar_menu = getActivity().findViewById(R.id.contactar_menu);
        contactar_menu.setOnClickListener(clickListener);
        contactar_menu.setVisibility(View.GONE);

        TextView reportar_problema = v.findViewById(R.id.reportar_problema);
        reportar_problema.setOnClickListener(reportarProblemaClickListener);
    }

    
    //region COMPRAS MINORISTAS
    private void openAddToShoppingCartScreen() {
        // Passes the product and the current retail/wholesale mode to the quantity dialog. The
        // network request is sent only from its onAdd callback.
        AddToShoppingCartDialog dialog = new AddToShoppingCartDialog();

        Bundle b = new Bundle();
        b.putSerializable("product", data.producto);
        b.putBoolean("minorista", precioMinoristaPrincipal);
        dialog.setArguments(b);

        dialog.show(getActivity().getSupportFragmentManager(), "");
        dialog.setCallback(new AddToShoppingCartDialog.IAddToShoppingCartDialogCallback() {
            @Override
            public void onAdd(int cant, String notas, boolean priceMayorista) {
                ((ActivityCustom) getActivity()).showProgressDialog("Enviando...");
                // The request carries the chosen quantity, the notes and whether the wholesale
                // price was selected in the dialog.
                RequestAddProductShoppingCart req = new RequestAddProductShoppingCart(cant, data.producto.codProducto, notas,priceMayorista);
                ApiUtils.getApiService().addProductToShoppingCart(AccessUtils.INSTANCE.getAccessToken(),Utils.getTenant(),
                                Utils.getDeviceId(getContext()), req)
                        .enqueue(new Callback<NewResponse>() {
                            @Override
                            public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {
                                if (response.code() == 200) {
                                    NewResponse res = response.body();
                                    if (res != null) {
                                        if (res.code == 0) {
                                            if (res.message != null && !res.message.isEmpty()) {

                                            }

                                            // The analytics price follows the dialog's choice:
                                            // precio for wholesale, precioMinorista for retail.
                                            // For example, cant 3 in retail mode logs
                                            // precioMinorista with quantity 3.
                                            AnalyticsService.addArticleToShoppingCart(getContext(), req.getCodProducto(), data.producto.nombre, data.local.getNombre(), priceMayorista ? data.producto.precio : data.producto.precioMinorista, cant);

                                            successAddToShoppingCart();

                                        } else {
                                            Toast.makeText(getContext(), res.message, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getContext(), Utils.getErrorGenerico(getContext()), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // For non-200 responses, the message is taken from the error
                                    // body parsed as NewResponse. If parsing fails, a generic
                                    // error is shown. The progress dialog is hidden on every path.
                                    try {
                                        Gson gson = new Gson();
                                        NewResponse r = gson.fromJson(response.errorBody().string(), NewResponse.class);
                                        Toast.makeText(getContext(), r.message, Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Toast.makeText(getContext(), Utils.getErrorGenerico(getContext()), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                ((ActivityCustom) getActivity()).hideProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<NewResponse> call, Throwable t) {
                                Toast.makeText(getContext(), getContext().getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                                ((ActivityCustom) getActivity()).hideProgressDialog();
                            }
                        });
            }
        });

    }

    /**
     * Shows the post-add confirmation dialog from a posted Runnable, so it opens after the current
     * Retrofit callback has returned. The activity is checked again inside the Runnable.
     */
    private void successAddToShoppingCart() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {

                    AddToShoppingCartConfirmDialog dialog = new AddToShoppingCartConfirmDialog();
                    Bundle b = new Bundle();

                    dialog.setCallback(new AddToShoppingCartConfirmDialog.IAddToShoppingCartConfirmDialogCallback() {
                        @Override
                        public void close() {
                            // Closing the confirmation refreshes the host's order counters so the
                            // cart badge reflects the item just added.
                            if (getActivity() != null) ((ActivityTabsDetalle) getActivity()).loadOrderCounts();
                        }

                        @Override
                        public void goToReviewShopCart() {
                            startActivity(new Intent(getActivity(), ActivityCarro.class)
                                    .putExtra("idLocal", data.local.getCodLocal()));
                        }

                        @Override
                        public void goToLocal() {
                            // Opens the store catalogue marked as coming from the detail screen,
                            // then finishes this activity.
                            verTienda(true);
                            if (getActivity() != null) getActivity().finish();
                        }
                    });

                    dialog.setArguments(b);
                    dialog.show(getChildFragmentManager(), null);

                }
            }
        });
    }

    //endregion

    @Override
    public void initElements(ResponseGetProductoDetalleComprador data) {
        Log.d("PRIBI","fragmentdetalleoferta - initElements");
        // Stored first, because setPrecioPrincipal, setPrecioSecundario and every later listener
        // read the field rather than the parameter.
        this.data = data;
        View v = getView();
        LayoutInflater I = LayoutInflater.from(getContext());

        MedioContacto medioContacto = null;

        // Picks a single contact method by priority: the first WhatsApp entry, otherwise the first
        // phone entry, otherwise the first mail entry. If none exists, medioContacto stays null
        // and the toolbar icon is hidden.
        List<MedioContacto> listaTmpWhatsapp = MedioContacto.findAllByMedioContactoTipo(this.data.local.getMedioDeContactoList(), MedioContactoTipo.WHATSAPP);
        if (!listaTmpWhatsapp.isEmpty())
            medioContacto = listaTmpWhatsapp.get(0);
        else {
            List<MedioContacto> listaTmpTelefono = MedioContacto.findAllByMedioContactoTipo(this.data.local.getMedioDeContactoList(), MedioContactoTipo.TELEFONO);
            if (!listaTmpTelefono.isEmpty())
                medioContacto = listaTmpTelefono.get(0);
            else {
                List<MedioContacto> listaTmpEmail = MedioContacto.findAllByMedioContactoTipo(this.data.local.getMedioDeContactoList(), MedioContactoTipo.MAIL);
                if (!listaTmpEmail.isEmpty())
                    medioContacto = listaTmpEmail.get(0);
            }
        }

        if (medioContacto != null) {
            // WhatsApp uses a header-specific icon. Other types take their drawable from
            // MedioContacto.getDrawable.
            if (MedioContactoTipo.fromId(medioContacto.tipo) == MedioContactoTipo.WHATSAPP)
                contactar_menu.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_whatsapp_header));
            else
                contactar_menu.setImageDrawable(ContextCompat.getDrawable(getContext(), MedioContacto.getDrawable(medioContacto)));

            // contact() later reads the chosen method back from this tag.
            contactar_menu.setTag(medioContacto);
            contactar_menu.setVisibility(View.VISIBLE);
        } else
            contactar_menu.setVisibility(View.GONE);


        container_oferta_principal.removeAllViews();
        container_ofertas.removeAllViews();

        // A null product means the offer is no longer available; the else branch near the end
        // shows the expired card instead.
        if (this.data.producto != null) {
            View v2 = null;
            v2 = I.inflate(R.layout.item_oferta, null);

            List<Foto> fotos = this.data.producto.fotosProducto;

//            order fotos by principal
            for (int i=0;i<fotos.size();i++) {
                if (fotos.get(i).principal) {
                    fotos.add(0, fotos.remove(i));
                    break;
                }
            }

            LinearLayout container_fotos = v2.findViewById(R.id.container_fotos);
            for (int i = 0; i < fotos.size(); i++) {
                View v_foto = null;

                v_foto = I.inflate(R.layout.item_foto_grande, null);
                v_foto.setOnClickListener(clickListener);
                v_foto.setTag(i);
                ImageView foto = v_foto.findViewById(R.id.foto_grande);
                Glide
                        .with(getContext()).load(fotos.get(i).url_thumb)
                        .placeholder(fotos.get(i).url_thumb == null || fotos.get(i).url_thumb.trim().isEmpty() ? R.drawable.sin_imagen : R.drawable.progress)
                        .into(foto);

                container_fotos.addView(v_foto);
            }

            ((TextView) v2.findViewById(R.id.nombre_producto)).setText(this.data.producto.nombre);

            //PRECIO
            //OCULTO SI TIENE DECIMALES EN CERO
            if (this.data.producto.precioSinDto > 0) {
                // Compares the value with its int truncation to decide whether decimals are
                // printed. With a dot-decimal locale, 1250.5 prints as 1250.50 and becomes
                // 1250,50, while 1200.0 prints as 1200.
                boolean decimales = this.data.producto.precioSinDto - (int) (this.data.producto.precioSinDto) != 0;
                String precio_anterior = null;
                if (decimales) {
                    precio_anterior = String.format("%.2f", this.data.producto.precioSinDto);
                } else
                    precio_anterior = String.format("%.0f", this.data.producto.precioSinDto);

                // The symbol falls back to $ when the product has no currency.
                String simbolo = this.data.producto.moneda != null ? this.data.producto.moneda.getSimbolo() : "$";
                ((TextView) v2.findViewById(R.id.producto_precio_anterior)).setText(simbolo + precio_anterior.replace(".", ","));
                ((TextView) v2.findViewById(R.id.producto_precio_anterior)).setTypeface(ActivityCustom.helvetica_neue_lt_std_bold_condensed);

                ((TextView) v2.findViewById(R.id.producto_precio_anterior)).setPaintFlags(((TextView) v2.findViewById(R.id.producto_precio_anterior)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                ((TextView) v2.findViewById(R.id.producto_precio_anterior)).setVisibility(View.GONE);
            }

            // Retail mode shows precioMinorista with the wholesale price as secondary. Wholesale
            // mode shows precio with the retail price as secondary.
            if (precioMinoristaPrincipal) {
                setPrecioPrincipal(v2, this.data.producto.moneda, this.data.producto.precioMinorista, false);
                setPrecioSecundario(v2, false);
                ((TextView) v2.findViewById(R.id.producto_precio_anterior)).setVisibility(View.GONE); //OCULTO DESCUENTO PARA COMPRA MINORISTA
            } else {
                setPrecioPrincipal(v2, this.data.producto.moneda, this.data.producto.precio, true);
                setPrecioSecundario(v2, true);
            }

//            FLAGS
            LinearLayout containerChips = v2.findViewById(R.id.containerChips);
            // One chip per flag from the response, using its colour and text. With no flags the
            // whole row is hidden.
            ChipsFactory chipsFactory = new ChipsFactory(getContext());
            if (this.data.flagList != null && this.data.flagList.size() > 0) {
                for (Chip c : this.data.flagList) {
                    containerChips.addView(chipsFactory.createChip(c.getColor(), c.getText()));
                }
                containerChips.setVisibility(View.VISIBLE);
            } else
                containerChips.setVisibility(View.GONE);

            // LOCAL
            ((TextView) v2.findViewById(R.id.tv_encontralo_en_local))
                    .setText(Html.fromHtml(String.format("<b>Encontralo en %s</b>", this.data.local.getNombre().toUpperCase())));
            ((TextView) v2.findViewById(R.id.tv_direccion))
                    .setText(Html.fromHtml(String.format("<i>%s</i> ", this.data.local.getDireccion())));
            // Tapping the store name and address switches the detail pager to page index 1.
            v2.findViewById(R.id.contenedor_local_nombreydireccion)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ViewPager) getActivity().findViewById(R.id.pager_detalle)).setCurrentItem(1);
                        }
                    });

            // Only virtual stores get the underlined explanation link, which opens the host's
            // virtual-store dialog. For other stores the link is hidden.
            if (this.data.local.getVirtual()) {
                v2
                        .findViewById(R.id.tv_que_es).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ActivityTabsDetalle) getActivity()).showDialogLocalVirtual();
                    }
                });
                SpannableString content = new SpannableString(getResources().getString(R.string.localvirtual_quees_boton));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                ((TextView) v2.findViewById(R.id.tv_que_es)).setText(content);
            } else
                v2.findViewById(R.id.tv_que_es).setVisibility(View.GONE);

            // SKU
            if (this.data.producto.sku == null || this.data.producto.sku.isEmpty()) {
                v2.findViewById(R.id.sku).setVisibility(View.GONE);
                v2.findViewById(R.id.divisor_sku).setVisibility(View.GONE);
            } else
                ((TextView) v2.findViewById(R.id.sku)).setText(Html.fromHtml("<b>" + getString(R.string.oferta_sku) + ":</b> " + this.data.producto.sku));

            // DESCRIPCION
            if (this.data.producto.descripcion != null && !this.data.producto.descripcion.trim().isEmpty()) {
                // Each doubled \n pair is collapsed into a single system line separator, and \r\n
                // is normalised, so the text "a\n\nb" is shown as two lines with no blank line
                // between them.
                String desc = this.data.producto.descripcion.replace("\n\n", System.lineSeparator()).replace("\r\n", System.lineSeparator());
                ((TextView) v2.findViewById(R.id.oferta_desc)).setText(desc);
            } else {
                v2.findViewById(R.id.oferta_desc).setVisibility(View.GONE);
                v2.findViewById(R.id.divisor_descripcion).setVisibility(View.GONE);
            }

            // TALLES
            if (this.data.producto.talles != null && !this.data.producto.talles.isEmpty()) {
                // The replacement targets the literal four-character text \r\n (backslash, r,
                // backslash, n) that may arrive inside the string, not a real line break.
                String talles = "<b>Talles: </b> " + this.data.producto.talles.replace("\\r\\n", System.lineSeparator());
                ((TextView) v2.findViewById(R.id.oferta_talles)).setText(Html.fromHtml(talles));
            } else {
                v2.findViewById(R.id.oferta_talles).setVisibility(View.GONE);
                v2.findViewById(R.id.divisor_talles).setVisibility(View.GONE);
            }

            // COMPRA MINIMA
            if (this.data.local.getCompraMinimaParaEnvio() != null && !this.data.local.getCompraMinimaParaEnvio().isEmpty()) {
                // This uses the same literal \r\n replacement as the sizes text, and the section
                // is hidden with its divider when the store has no minimum-purchase text.
                String compras_minimas = "<b>Compra mínima para envíos:</b> " + this.data.local.getCompraMinimaParaEnvio().replace("\\r\\n", System.lineSeparator());
                ((TextView) v2.findViewById(R.id.oferta_compra_minima_envios)).setText(Html.fromHtml(compras_minimas));
            } else {
                v2.findViewById(R.id.oferta_compra_minima_envios).setVisibility(View.GONE);
                v2.findViewById(R.id.divisor_compraminima).setVisibility(View.GONE);
            }

            //FECHA
            String fechaTxt = "";
            // fechaPublicacion is read as epoch milliseconds.
            Calendar FechaPublicacion = Calendar.getInstance();
            FechaPublicacion.setTimeInMillis(this.data.producto.fechaPublicacion);
            if (DateUtils.isToday(FechaPublicacion.getTimeInMillis())) {
                fechaTxt = "<b>Publicado</b> hoy";
            } else if (DateUtils.isToday(FechaPublicacion.getTimeInMillis() + DateUtils.DAY_IN_MILLIS)) {
                fechaTxt = "<b>Publicado</b> ayer";
            } else {
                Date hoy = new Date();
                // Counts whole elapsed 24-hour periods by integer division. For example, 68 hours
                // since a publication that was not yesterday gives 68 / 24 = 2, shown as hace 2
                // días. At 30 or more days the absolute date is shown instead.
                long dias = (hoy.getTime() - FechaPublicacion.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                if (dias < 30)
                    fechaTxt = "<b>Publicado</b> hace " + dias + " días";
                else {
                    String pattern = "dd/MM/yyyy";
                    // Formats in the device's default locale as day/month/year.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                    String date = simpleDateFormat.format(FechaPublicacion.getTime());

                    fechaTxt = "<b>Publicado</b> el " + date;
                }
            }
            ((TextView) v2.findViewById(R.id.oferta_fecha_pub)).setText(Html.fromHtml(fechaTxt));

            container_oferta_principal.addView(v2);

//          FOLLOW WIDGET
            fw = (FollowWidget) v2.findViewById(R.id.follow_widget);
            // The follow widget receives the store data plus two callbacks: following or
            // unfollowing routes to seguirLocal, and the help action routes to ayudaSeguirLocal.
            // The boolean after them reports whether the store has a logo. updateNoStory repeats
            // this call with the same arguments.
            fw.setData(this.data.local.getLogo(), this.data.local.getNombre(),
                    this.data.cantSeguidores, this.data.localSeguido, this.data.local.getCodLocal()
                    , (idLocal) -> seguirLocal(idLocal), (idLocal) -> ayudaSeguirLocal(idLocal), this.data.local.getLogo() != null, this.data.tieneHistorias);

//            BTN - CONTACT SHOPPING CART
            btnContactShoppingCart = v2.findViewById(R.id.btn_contact_shopping_cart);
            btnContactShoppingCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contact(false);
                }
            });

            //SCROLL

            scroll = v.findViewById(R.id.container_scroll_item_oferta);

            //region COMPRAS MINORISTAS
            //BTN - ADD TO SHOPPING CART
            btnAddToShoppingCart = v2.findViewById(R.id.btn_add_to_shopping_cart);
            btnAddToShoppingCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAddToShoppingCartScreen();
                }
            });
            // The add-to-cart button is made visible here, so the tutorial in showWizard has a
            // visible target to focus on.
            btnAddToShoppingCart.setVisibility(View.VISIBLE);
            //endregion

            //WIZARD
            showWizard();
        } else {
            // Expired offer: the report link is hidden in the fragment, and the share, cart and
            // favourite actions are hidden in the activity toolbar.
            v.findViewById(R.id.reportar_problema).setVisibility(View.GONE);

            View v_vencido = I.inflate(R.layout.item_oferta_vencido, null);

            getActivity().findViewById(R.id.btn_share).setVisibility(View.GONE);
            getActivity().findViewById(R.id.shopping_cart_menu).setVisibility(View.GONE);
            getActivity().findViewById(R.id.favButton).setVisibility(View.GONE);

            container_oferta_principal.addView(v_vencido);
        }

//        Productos del local
        if (this.data.productosDelLocal != null) {
            // Builds one compact card per store offer. Prices follow precioMinoristaPrincipal and
            // use the same decimal rule as the main price, and the symbol comes from monedaSimbolo
            // with $ as fallback.
            for (int i = 0; i < this.data.productosDelLocal.size(); i++) {
                ProductoLocal pl = this.data.productosDelLocal.get(i);
                String simbolo = pl.monedaSimbolo != null ? pl.monedaSimbolo : "$";
                View v_item = I.inflate(R.layout.oferta_item_reducido_para_tarjeta, null);

                // A null photo becomes an empty URL, which selects the no-image placeholder.
                String url = pl.foto == null ? "" : pl.foto.trim();
                Glide
                        .with(getContext()).load(url)
                        .placeholder(url == null || url.isEmpty() ? R.drawable.sin_imagen : R.drawable.progress)
                        .into((ImageView) v_item.findViewById(R.id.productoFoto));

                ((TextView) v_item.findViewById(R.id.productoNombre)).setText(pl.nombre.toUpperCase());
                ((TextView) v_item.findViewById(R.id.productoNombre)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
                ((TextView) v_item.findViewById(R.id.producto_precio)).setTypeface(ActivityCustom.helvetica_neue_lt_std_bold_condensed);

                String precio = "";
                if (precioMinoristaPrincipal) {
                    boolean decimales = pl.precioMinorista - (int) (pl.precioMinorista) != 0;
                    if (decimales)
                        precio = String.format("%.2f", pl.precioMinorista);
                    else
                        precio = String.format("%.0f", pl.precioMinorista);
                } else {
                    boolean decimales = pl.precio - (int) (pl.precio) != 0;
                    if (decimales)
                        precio = String.format("%.2f", pl.precio);
                    else
                        precio = String.format("%.0f", pl.precio);
                }

                ((TextView) v_item.findViewById(R.id.producto_precio)).setText(simbolo + precio.replace(".", ","));
                v_item.setTag(pl);
                v_item.setOnClickListener(ofertaClickListener);
                container_ofertas.addView(v_item);
            }

            // When exactly 20 store offers arrive, a further see-more card is appended that opens
            // the store catalogue. Its name and price are INVISIBLE rather than GONE, so the card
            // keeps the same size as the others.
            if (this.data.productosDelLocal.size() == 20) {
                View v_item = I.inflate(R.layout.oferta_item_reducido_para_tarjeta, null);
                v_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verTienda(false);
                    }
                });

                ((RelativeLayout) v_item.findViewById(R.id.layout_data)).setBackground(getResources().getDrawable(R.drawable.bg_oferta_item_ver_mas));
                ((ConstraintLayout) v_item.findViewById(R.id.layout_ver_mas)).setVisibility(View.VISIBLE);
                ((TextView) v_item.findViewById(R.id.productoNombre)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
                ((TextView) v_item.findViewById(R.id.productoNombre)).setVisibility(View.INVISIBLE);
                ((TextView) v_item.findViewById(R.id.producto_precio)).setTypeface(ActivityCustom.helvetica_neue_lt_std_bold_condensed);
                ((TextView) v_item.findViewById(R.id.producto_precio)).setVisibility(View.INVISIBLE);

                container_ofertas.addView(v_item);
            }

        }

        // Similar products always show pl.precio, whatever precioMinoristaPrincipal is set to, and
        // take the symbol from the Moneda object. With none, the label and the horizontal scroller
        // are hidden.
        if (this.data.productosSimilares != null && !this.data.productosSimilares.isEmpty()) {
            LinearLayout productosSimilares_layout = v.findViewById(R.id.container_productosSimilares);
            productosSimilares_layout.removeAllViews();
            for (int i = 0; i < this.data.productosSimilares.size(); i++) {
                ProductoLocal pl = this.data.productosSimilares.get(i);
                String simbolo = pl.moneda != null ? pl.moneda.getSimbolo() : "$";
                View v_item = I.inflate(R.layout.oferta_item_reducido_para_tarjeta, null);

                String url = pl.foto == null ? "" : pl.foto.trim();
                Glide
                        .with(getContext()).load(url)
                        .placeholder(url == null || url.isEmpty() ? R.drawable.sin_imagen : R.drawable.progress)
                        .into((ImageView) v_item.findViewById(R.id.productoFoto));

                ((TextView) v_item.findViewById(R.id.productoNombre)).setText(pl.nombre.toUpperCase());
                ((TextView) v_item.findViewById(R.id.productoNombre)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
                ((TextView) v_item.findViewById(R.id.producto_precio)).setTypeface(ActivityCustom.helvetica_neue_lt_std_bold_condensed);
                boolean decimales = pl.precio - (int) (pl.precio) != 0;
                String precio = "";
                if (decimales)
                    precio = String.format("%.2f", pl.precio);
                else
                    precio = String.format("%.0f", pl.precio);

                ((TextView) v_item.findViewById(R.id.producto_precio)).setText(simbolo + precio.replace(".", ","));
                v_item.setTag(pl);
                v_item.setOnClickListener(ofertaSimilarClickListener);
                productosSimilares_layout.addView(v_item);
            }
        } else {
            v.findViewById(R.id.label_productos_similares).setVisibility(View.GONE);
            v.findViewById(R.id.scroll_productosSimilares).setVisibility(View.GONE);
        }

        // The more-offers heading appears only when the store list is non-empty. A list of exactly
        // 20 also ends with the see-more card.
        if (this.data.productosDelLocal != null && this.data.productosDelLocal.size() > 0)
            ((TextView) getView().findViewById(R.id.label_mas_ofertas)).setVisibility(View.VISIBLE);
        else
            ((TextView) getView().findViewById(R.id.label_mas_ofertas)).setVisibility(View.GONE);

        // The button text depends on whether this screen was opened from the store detail. In that
        // case onClick finishes the activity instead of opening the catalogue again.
        if (getActivity().getIntent().getBooleanExtra("fromVerTiendaDetalle", false))
            ((Button) getView().findViewById(R.id.verTienda)).setText(String.format("Volver al catálogo de %s", this.data.local.getNombre()));
        else
            ((Button) getView().findViewById(R.id.verTienda)).setText(String.format("Ir al catálogo de %s", this.data.local.getNombre()));
        getView().findViewById(R.id.verTienda).setOnClickListener(this);
        getView().findViewById(R.id.verTienda).setVisibility(View.VISIBLE);

        // Share taps go to compartirOferta, which reads data at tap time.
        getView().findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compartirOferta();
            }
        });

    }

    /**
     * If the host reports pending orders, a dialog first offers to go to the cart for this store
     * (primary option) or to contact the store anyway (secondary option). Otherwise it contacts
     * directly. The contact method is the one tagged on the toolbar icon in initElements, and it
     * is null when the store has none.
     */
    private void contact(boolean desdeToolbar) {
        if (((ActivityTabsDetalle) getActivity()).hasPendingOrders()) {
            Utils.showCustomDialog(getChildFragmentManager(), "", getString(R.string.shopping_cart_contact_message),
                    getString(R.string.shopping_cart_contact_go_to_shopping), getString(R.string.shopping_cart_contact_contact_local),
                    R.drawable.dialog_pregunta, true, new CustomDialogFragment.ICustomDialogCallback() {
                        @Override
                        public void onPrimaryOptionClicked() {
                            startActivity(new Intent(getActivity(), ActivityCarro.class)
                                    .putExtra("idLocal", data.local.getCodLocal()));
                        }

                        @Override
                        public void onSecondaryOptionClicked() {
                            ((ActivityTabsDetalle) getActivity())
                                    .contactar((MedioContacto) contactar_menu.getTag(), desdeToolbar);
                        }

                        @Override
                        public void onThirdOptionClicked() {

                        }

                        @Override
                        public void onClose() {

                        }
                    });

        } else {
            ((ActivityTabsDetalle) getActivity()).contactar((MedioContacto) contactar_menu.getTag(), desdeToolbar);
        }


    }

    /**
     * Without data, the host's no-connection screen is shown. Otherwise the retail share link is
     * passed to the activity only when it is non-blank.
     */
    public void compartirOferta() {
        if (data != null) {
            if (data.producto.shareLinkMinorista != null && !data.producto.shareLinkMinorista.trim().isEmpty())
                ((ActivityTabsDetalle) getActivity()).intentACompartirProducto(data.producto.shareLinkMinorista);
        }
        else {
            ((ActivityTabsDetalle) getActivity()).toggleNoConnectionScreen(true,true,null);
        }
    }

    /**
     * Formats the main price with the symbol and a comma decimal. For example, 99.9 with symbol $
     * becomes $99,90. Wholesale mode writes the minimum-purchase text from informacionPrecio below
     * it, and retail mode writes "por unidad". This reads the data field, so initElements must
     * assign it first.
     */
    private void setPrecioPrincipal(View v, Moneda moneda, double precioPrincipal, boolean esMayorista) {
        boolean decimales = precioPrincipal - (int) (precioPrincipal) != 0;
        String precio = "";
        if (decimales)
            precio = String.format("%.2f", precioPrincipal);
        else
            precio = String.format("%.0f", precioPrincipal);

        String simbolo = moneda != null ? moneda.getSimbolo() : "$";
        ((TextView) v.findViewById(R.id.producto_precio)).setText(simbolo + precio.replace(".", ","));
        ((TextView) v.findViewById(R.id.producto_precio)).setTypeface(ActivityCustom.helvetica_neue_lt_std_bold_condensed);
        if (esMayorista)
            ((TextView) v.findViewById(R.id.precio_extra)).setText(String.format("Compra mínima: %s", data.producto.informacionPrecio));
        else
            ((TextView) v.findViewById(R.id.precio_extra)).setText("por unidad");
    }

    /**
     * In wholesale mode the secondary line shows the retail price, or is hidden when
     * precioMinorista is exactly 0. In retail mode it shows the wholesale precio with no zero
     * check.
     */
    private void setPrecioSecundario(View v, boolean esMayorista) {
        String simbolo = data.producto.moneda != null ? data.producto.moneda.getSimbolo() : "$";

        if (esMayorista) {
            if (data.producto.precioMinorista == 0) {
                v.findViewById(R.id.producto_secundario).setVisibility(View.GONE);
            } else {
                boolean decimales = data.producto.precioMinorista - (int) (data.producto.precioMinorista) != 0;
                String precio = "";
                if (decimales)
                    precio = String.format("%.2f", data.producto.precioMinorista);
                else
                    precio = String.format("%.0f", data.producto.precioMinorista);
                ((TextView) v.findViewById(R.id.producto_secundario)).setText("Precio por menor: " + simbolo + precio.replace(".", ","));
            }
        } else {
            boolean decimales = data.producto.precio - (int) (data.producto.precio) != 0;
            String precio = "";
            if (decimales)
                precio = String.format("%.2f", data.producto.precio);
            else
                precio = String.format("%.0f", data.producto.precio);
            ((TextView) v.findViewById(R.id.producto_secundario)).setText("Precio por mayor: " + simbolo + precio.replace(".", ","));
        }
    }

    @Override
    public boolean hasData() {
        // Lets the host tell whether initElements has run since the last clearData.
        return data != null;
    }

    /**
     * True from the moment the tutorial queue is built in showWizard until the queue reports
     * completion.
     */
    boolean isQueueShowing = false;

    public void verTienda(boolean fromDetalle) {
        Intent intent = new Intent(getContext(), ActivityTabs.class);
        ParametrosBusqueda parametros = new ParametrosBusqueda();
        // AndroidUtils.goToLocal fills the store-related extras on the intent. A
        // ParametrosBusqueda carrying the same store id is attached as well, under its own extra
        // name.
        AndroidUtils.INSTANCE.goToLocal(intent, data.local.getCodLocal(), data.local.getNombre(), null, null,fromDetalle,
                null, null, null, null,null);
        parametros.idLocal = data.local.getCodLocal();

        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), parametros);

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Handles only the catalogue button registered in initElements; other ids fall through
            // with no action.
            case R.id.verTienda:
                if (getActivity().getIntent().getBooleanExtra("fromVerTiendaDetalle", false))
                    getActivity().finish();
                else
                    verTienda(false);
                break;
        }
    }

    private void ayudaSeguirLocal(String codLocal) {

        // Returns early when detached, because the dialog belongs to the host activity.
        if (getActivity() == null) return;

        ((ActivityTabsDetalle) getActivity()).showDialogLocalesSeguidos();
    }

    /**
     * Follows or unfollows the store depending on the widget's current state. The widget's loading
     * flag is cleared when either callback runs, and a failure shows a generic error whose retry
     * calls this method again, re-reading the state.
     */
    private void seguirLocal(final String codLocal) {
        // Only the profile getter is called here; its return value is not used.
        UserComprador.getInstance().getProfile();

        String idDevice = Utils.getDeviceId(getContext());

        // README: Notify to StoryEvent EB
        EventBus.getDefault().postSticky(StoryEvent.INSTANCE);

        if (this.fw.isFollow()) {

            // README: Unfollow local
            ApiUtils.getApiService().unfollowLocal(AccessUtils.INSTANCE.getAccessToken(),
                            Utils.getTenant(),
                            codLocal,
                            idDevice
                    )
                    .enqueue(new Callback<ResponseSeguirLocal>() {
                        @Override
                        public void onResponse(Call<ResponseSeguirLocal> call, Response<ResponseSeguirLocal> response) {
                            // Every response clears the loading state. Error bodies are handled
                            // in manageResponseSeguirLocal.
                            fw.setLoading(false);
                            manageResponseSeguirLocal(response, codLocal, false);
                        }

                        @Override
                        public void onFailure(Call<ResponseSeguirLocal> call, Throwable t) {
                            fw.setLoading(false);

                            if (getActivity() == null) return;

                            ((ActivityCustom) getActivity()).showErrorGenerico(v -> seguirLocal(codLocal));
                        }
                    });


        } else {
            // The follow request sends the list of origin from the launching intent, as a string;
            // 0 when the extra is absent.
            int origenLista = getActivity().getIntent().getIntExtra("origenLista", 0);
            ApiUtils.getApiService().followLocal(AccessUtils.INSTANCE.getAccessToken(),
                    Utils.getTenant(),
                            codLocal,
                            idDevice,
                            String.valueOf(origenLista))
                    .enqueue(new Callback<ResponseSeguirLocal>() {
                        @Override
                        public void onResponse(Call<ResponseSeguirLocal> call, Response<ResponseSeguirLocal> response) {
                            fw.setLoading(false);
                            // Passes follow=true so a successful response marks the widget as
                            // followed.
                            manageResponseSeguirLocal(response, codLocal, true);
                        }

                        @Override
                        public void onFailure(Call<ResponseSeguirLocal> call, Throwable t) {
                            fw.setLoading(false);

                            if (getActivity() == null) return;

                            ((ActivityCustom) getActivity()).showErrorGenerico(v -> seguirLocal(codLocal));
                        }
                    });
        }

    }

    /**
     * An error body is parsed as NewResponse and its message is shown, falling back to the generic
     * error with a retry. When detached, it only toasts and records the body in Crashlytics. A
     * successful body updates the follow state and the follower count from getData().
     */
    private void manageResponseSeguirLocal(Response<ResponseSeguirLocal> response, String codLocal, boolean follow) {
        if (response.errorBody() != null) {
            // Without an activity the ActivityCustom dialogs cannot be used, so a toast and a
            // Crashlytics record replace them.
            if (getActivity() == null) {
                try {
                    Toast.makeText(getContext(), Utils.getErrorGenerico(getContext()), Toast.LENGTH_LONG).show();

                    FirebaseCrashlytics.getInstance().recordException(
                            new RuntimeException(String.format(Locale.getDefault(), "Error al %s el local %s: %s",
                                    follow ? "seguir" : "dejar de seguir",
                                    codLocal,
                                    response.errorBody().string()
                            )));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            try {
                Gson gson = new Gson();
                // The error body stream is read once here; a parse failure or missing message
                // lands in the catch and shows the generic error.
                NewResponse r = gson.fromJson(response.errorBody().string(), NewResponse.class);
                ((ActivityCustom) getActivity()).showError(r.message);
            } catch (Exception e) {
                e.printStackTrace();
                ((ActivityCustom) getActivity()).showErrorGenerico(v -> seguirLocal(codLocal));
            }
        } else if (response.body() != null) {
            // The state shown is the one requested, and the count comes from the server's
            // response.
            fw.setFollow(follow);
            fw.setFollowers(response.body().getData());
        }
    }


    /**
     * Waits for the host's own tutorial to complete, then queues two one-time overlays: the
     * add-to-cart button first, then the contact card. The showOnce keys make each overlay appear
     * at most once, and later calls skip whichever overlay has already been seen.
     */
    private void showWizard() {
        if (getActivity() != null) {
            ((ActivityTabsDetalle) getActivity()).showWizard(new OnCompleteListener() {
                @Override
                public void onComplete() {

                    // The host's tutorial may finish after this fragment is detached or its view
                    // destroyed, so both are checked before views are looked up.
                    if (getActivity() == null) return;
                    if (getView() == null) return;

                    mQueue = new FancyShowCaseQueue();
                    FancyShowCaseView ayudaBotonAgregar = new FancyShowCaseView.Builder(getActivity())
                            .fitSystemWindows(true)
                            .showOnce("Detalle_Comprador_Shopping")
                            .focusOn(getView().findViewById(R.id.btn_add_to_shopping_cart))
                            .focusShape(FocusShape.ROUNDED_RECTANGLE)
                            .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                                @Override
                                public void onViewInflated(@NotNull View view) {
                                    ((TextView) view.findViewById(R.id.fancyViewText)).setText(getString(R.string.fancy_nuevo_shoppping_cart));
                                    ((TextView) view.findViewById(R.id.fancyViewText)).setTypeface(ActivityCustom.helvetica_neue_lt_std_condensed);
                                    // The skip control of the shared overlay layout is hidden for
                                    // this step.
                                    view.findViewById(R.id.saltarFancyView).setVisibility(View.GONE);
                                }
                            })
                            .build();

                    FancyShowCaseView ayudaBotonWapp = new FancyShowCaseView.Builder(getActivity())
                            .fitSystemWindows(true)
                            .focusOn(btnContactShoppingCart)
                            .focusShape(FocusShape.ROUNDED_RECTANGLE)
                            .showOnce("Detalle_Wapp_Comprador_Shopping")
                            .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                                @Override
                                public void onViewInflated(@NotNull View view) {
                                    ((TextView) view.findViewById(R.id.fancyViewText)).setText(getString(R.string.fancy_wapp_shoppping_cart));
                                    ((TextView) view.findViewById(R.id.fancyViewText)).setTypeface(ActivityCustom.helvetica_neue_lt_std_condensed);
                                    view.findViewById(R.id.saltarFancyView).setVisibility(View.GONE);
                                }
                            })
                            .build();

                    // The flag is set before show() and cleared by the queue's completion
                    // listener.
                    isQueueShowing = true;

                    mQueue.setCompleteListener(new OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            isQueueShowing = false;
                        }
                    });

                    mQueue.add(ayudaBotonAgregar);
                    mQueue.add(ayudaBotonWapp);
                    mQueue.show();


                }
            });
        }
    }

    /**
     * Drops the loaded response so hasData reports false. The views keep their content until the
     * next initElements call.
     */
    public void clearData() {
        data = null;
    }

    /**
     * Posts to the scroll view so its layout is complete, then scrolls until the add-to-cart
     * button's top is 300 dp below the visible top, and starts the bounce. Requires a previous
     * load with a product, which assigns scroll and the button.
     */
    public void scrollAdd() {
        scroll.post(new Runnable() {
            @Override
            public void run() {
                // For example, a button top of 1800 px on a device where 300 dp is 900 px scrolls
                // to y = 900. smoothScrollTo clamps negative targets.
                scroll.smoothScrollTo(0, btnAddToShoppingCart.getTop() - Utils.dpToPx(getContext(), 300));

                animateHelpButton(false);
            }
        });
    }

    public boolean canScroll() {
        // True when the add-to-cart button is not currently visible within the fragment's view.
        return !Utils.isViewVisible(getView(), btnAddToShoppingCart);
    }

    /**
     * maxRepeat is the number of spring animations in one bounce sequence, and currentRepeat
     * counts them. The counter is reset when the sequence ends.
     */
    private int maxRepeat = 5;
    private int currentRepeat = 0;

    /**
     * Springs the add-to-cart button between 30 px down (reverse false) and its resting position
     * (reverse true). Each end listener starts the opposite direction until five animations have
     * run, so a call with false moves down, up, down, up, down. A final spring then returns the
     * button to 0 and resets the counter.
     */
    public void animateHelpButton(Boolean reverse) {
        SpringAnimation anim;

        if (reverse)
            anim = new SpringAnimation(btnAddToShoppingCart, SpringAnimation.TRANSLATION_Y, 0F);
        else
            anim = new SpringAnimation(btnAddToShoppingCart, SpringAnimation.TRANSLATION_Y, 30F);
        anim.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
        anim.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);

        anim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean b, float v, float v1) {

                // The counter is a field, so two sequences started close together share the same
                // count and end sooner.
                currentRepeat++;
                if (currentRepeat < maxRepeat) {
                    animateHelpButton(!reverse);
                } else {
                    currentRepeat = 0;
                    // This closing spring has no end listener, so the chain stops here.
                    SpringAnimation anim = new SpringAnimation(btnAddToShoppingCart, SpringAnimation.TRANSLATION_Y, 0F);
                    anim.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
                    anim.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
                    anim.start();
                }
            }
        });
        anim.start();
    }

    /**
     * Marks the store as having no stories and feeds the follow widget the same arguments as
     * initElements, so it redraws without the story indicator. Requires data and fw from a load
     * that had a product.
     */
    public void updateNoStory() {
        this.data.tieneHistorias = false;
        this.fw.setData(this.data.local.getLogo(), this.data.local.getNombre(),
                this.data.cantSeguidores, this.data.localSeguido, this.data.local.getCodLocal()
                , (idLocal) -> seguirLocal(idLocal), (idLocal) -> ayudaSeguirLocal(idLocal), this.data.local.getLogo() != null, this.data.tieneHistorias);
    }

}

/*
 * Shows the buyer-side detail page for one product offer inside a detail host activity: prices,
 * photos and videos, description, sizes, publication date, shop data, contact, follow and
 * favourite controls, and lists of recommended and same-shop offers. onCreateView and initObjects
 * only inflate the layout, cache view references and wire listeners. Nothing is filled until the
 * host calls initElements with a ResponseGetProductoDetalleComprador, which is kept in the shared
 * data field and read by most click handlers afterwards. User actions start Retrofit calls (report
 * reasons, add to cart, follow or unfollow, favourite, recommendations) whose callbacks mostly
 * check that the fragment is still attached before touching views. Navigation and dialogs go
 * through casts of the host to ActivityCustom, ActivityTabsDetalle or ActivityTabs. The public
 * precioMinoristaPrincipal flag, which this class only reads, switches between retail and
 * wholesale presentation.
 */
package com.selbezo.frontend.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.entities.Atributo;
import com.selbezo.entities.Foto;
import com.selbezo.entities.GruposTipoAgrupados;
import com.selbezo.entities.MedioContacto;
import com.selbezo.entities.ParametrosBusqueda;
import com.selbezo.entities.Valor;
import com.selbezo.entities.Video;
import com.selbezo.entities.adapter.FavoriteDeleteEvent;
import com.selbezo.enums.BroadcastAction;
import com.selbezo.enums.EspacioTemplate;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.enums.OrigenLista;
import com.selbezo.frontend.ActivityContacto;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityDenuncia;
import com.selbezo.frontend.ActivityTabs;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.VideoPlayerActivity;
import com.selbezo.frontend.adapters.AdapterPhotoDetail;
import com.selbezo.frontend.adapters.AdapterRelated;
import com.selbezo.frontend.adapters.ChipsAdapter;
import com.selbezo.frontend.adapters.home.AdapterHomeRecommended;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.listado.ActivityListadoComprador;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.photofullscreen.ActivityFotosProductoFullScreenRedesign;
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign;
import com.selbezo.frontend.shoppingcart.addtoshoppingcart.AddToShoppingCartDialogRedesign;
import com.selbezo.frontend.shoppingcart.addtoshoppingcartconfirm.AddToShoppingCartConfirmDialogRedesign;
import com.selbezo.interfaces.FragmentDetalleTabInterface;
import com.selbezo.requests.shoppingcart.RequestAddProductShoppingCart;
import com.selbezo.responses.HistoricRecommendedProduct;
import com.selbezo.responses.HistoricRecommendedResponse;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.ResponseGetDenunciaTipoAgrupados;
import com.selbezo.responses.ResponseGetProductoDetalleComprador;
import com.selbezo.responses.ResponseSeguirLocal;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AndroidUtils;
import com.selbezo.utils.RecentVisitsPrefs;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.CardContactWappMini;
import com.selbezo.widgets.FollowWidget;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.devs.readmoreoption.ReadMoreOption;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentDetalleTabInterface so the host can push the payload through initElements and
 * ask hasData. The fragment is also the click listener for the favourite button and the
 * view-more-products button, and it receives photo and video taps from AdapterPhotoDetail.
 */
public class FragmentDetalleOfertaRedesign extends Fragment implements FragmentDetalleTabInterface, View.OnClickListener, AdapterPhotoDetail.OnItemClickListener {
    private ImageButton btnFav;
    private ProgressBar loadingFav;
    private ConstraintLayout favContainer;
    private TextView detailTitleTextView, detailPriceTextView;
    private ImageButton btnIconShare;
    private ImageButton btnFavorito;
    private View initSeparador, firstSeparador;
    private ImageView contactar_menu;
    private ConstraintLayout containerVerification, containerSize, containerShopAddress, containerShopOnline, containerMinDeliveryAmount, containerPublishDate, containerScoring;
    private ImageView imgShopAddress, imgSizeDetails, imgMinDeliveryAmount, imgPublishDate;
    private ConstraintLayout layoutGeneral;
    /**
     * Detail payload, null until initElements runs and null again after clearData.
     * onPhotoItemClick, openAddToShoppingCartScreen, addToCart, verTienda, onClick and
     * updateNoStory read it without a null check, so they depend on initElements having run first.
     */
    private ResponseGetProductoDetalleComprador data;
    private ConstraintLayout layoutViews;
    private TextView txtViewsCount, cantFav;
    private TextView scoring;
    private NestedScrollView scroll;
    private TextView shopNameTextView, shopAddressTextView, productDescriptionTextView, sizeDetailsTextView, minDeliveryAmountTextView, publishDateTextView;
    private View sizesSeparator, productDetailSeparator, relatedProductsBottomLine, minDeliverySeparator;
    FollowWidget followWidget;
    private TextView txtLocalVirtual;
    private TextView btnLocalVirtual;
    private Group groupRelated, shopProductsGroup;
    private ShimmerFrameLayout shimmerFrameLayoutRelated, relatedSkeleton;
    private RecyclerView chipsRecyclerView;
    private MaterialButton reportProblemBtn, btnAddToCart, viewMoreProductsBtn;
    private CardContactWappMini contactShop;
    private TextView unidadTextView, detailOldPriceTextView;
    private Group groupMinorista, groupMayorita;
    private TextView mayoristaPriceTextView, minoristaPriceTextView, detailSubtitleGroupMinTextView, detailSubtitleGroupMayTextView;
    /**
     * When true, the retail price is the main price and the wholesale price is secondary. Sharing
     * uses shareLinkMinorista when the retail price is positive, store navigation adds
     * characteristic id 2 to the search parameters, and detail screens opened from the lists get
     * soloMinorista. The add-to-cart dialog receives the flag as its "minorista" argument.
     */
    public boolean precioMinoristaPrincipal = false;
    /**
     * Holds the full list from the last non-empty recommendations response. Only its first six
     * items are handed to the adapter, but its full size decides whether the see-more button
     * appears.
     */
    private List<HistoricRecommendedProduct> relatedProductsList = new ArrayList<>();
    private View btnVerMasRecomendados;
    /**
     * Sent as the result limit of the recommendations request and also used as the threshold for
     * the see-more button. For example, 7 results show 6 cards and the button, while 5 results
     * show all 5 cards and no button.
     */
    private static final int LIMIT_PRODUCTS = 7;
    RecyclerView recyclerViewSuggestions, recyclerViewShopSuggestions, recyclerViewPhotoDetail;
    AdapterRelated adapterSuggestions;
    AdapterHomeRecommended adapterShopRecommendations;
    AdapterPhotoDetail adapterPhotoDetail;

    /**
     * Fetches the grouped report reasons and then opens the report screen. A progress dialog
     * covers the request and is hidden in both onResponse and onFailure.
     */
    View.OnClickListener reportarProblemaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a loaded payload there is no product id to report, so the no-connection
            // toast is shown and no request is sent.
            if (data != null) {

                if (getActivity() != null)
                    ((ActivityCustom) getActivity()).showProgressDialog("Un momento");

                // The device id and Utils.getOldClave are sent with the access token and tenant as
                // the credentials for this request.
                String androidId = Utils.getDeviceId(getActivity());
                String apiToken = Utils.getOldClave(getActivity());

                ApiUtils.getApiServiceVendedor().getDenunciaTipoAgrupados(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), androidId, apiToken).enqueue(new Callback<ResponseGetDenunciaTipoAgrupados>() {
                    @Override
                    public void onResponse(Call<ResponseGetDenunciaTipoAgrupados> call, Response<ResponseGetDenunciaTipoAgrupados> response) {
                        if (getActivity() != null)
                            ((ActivityCustom) getActivity()).hideProgressDialog();

                        // Only HTTP 200 is handled here. Any other status ends with just the
                        // progress dialog hidden.
                        if (response.code() == 200) {
                            ResponseGetDenunciaTipoAgrupados responseGetDenunciaTipoAgrupados = response.body();
                            // data is checked again because clearData can null it while the
                            // request is in flight, and the report screen needs data.producto.
                            if (responseGetDenunciaTipoAgrupados != null && data != null) {
                                if (responseGetDenunciaTipoAgrupados.getErrorCode() == 0) {
                                    // An empty reason list gives a toast instead of opening a
                                    // report screen with nothing to choose from.
                                    if (responseGetDenunciaTipoAgrupados.getData().size() == 0) {
                                        Toast.makeText(getContext(), "No hay motivos cargados", Toast.LENGTH_SHORT).show();
                                    } else {
                                        abrirDialogSeleccionDenunciaTipo(responseGetDenunciaTipoAgrupados.getData(), data.local.getNombre());
                                    }
                                } else {
                                    Toast.makeText(getContext(), responseGetDenunciaTipoAgrupados.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Utils.getErrorGenerico(getContext());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetDenunciaTipoAgrupados> call, Throwable t) {
                        if (getActivity() != null)
                            ((ActivityCustom) getActivity()).hideProgressDialog();
                        Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();

                    }
                });
            } else {
                Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
            }
        }
    };

    private int maxRepeat = 5; // La cantidad de veces que el botón se moverá hacia abajo y arriba
    /**
     * Counts finished legs of the bounce started by scrollAdd and is shared across the chained
     * animateHelpButton calls. With maxRepeat 5 the sequence runs down, up, down, up, down, and
     * then a final spring back to 0. The counter is reset to 0 at that point, so a later call
     * starts a full sequence again.
     */
    private int currentRepeat = 0;

    /**
     * A public no-argument constructor is needed because Android recreates fragments through it.
     */
    public FragmentDetalleOfertaRedesign() { }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalle_oferta, container, false);
        layoutGeneral = (ConstraintLayout) view.findViewById(R.id.layout_general);
        detailTitleTextView = (TextView) view.findViewById(R.id.detailTitle);
        // btnFav and btnFavorito are looked up from the same view id, so they are one button.
        // btnFavorito receives the click listener and the initial "on" icon, while btnFav is
        // hidden and restored around the favourite request.
        btnFav = view.findViewById(R.id.ic_favorito_detalle);
        loadingFav = view.findViewById(R.id.loading_fav);
        favContainer = view.findViewById(R.id.fav_container);
        // The whole favourite container acts as the button by forwarding its click.
        if (favContainer != null) {
            favContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btnFavorito is assigned later in this method, but before any click can
                    // happen. performClick routes the tap to onClick and from there to
                    // favoritosOfertas.
                    if (btnFavorito != null) btnFavorito.performClick();
                }
            });
        }
        mayoristaPriceTextView = (TextView) view.findViewById(R.id.mayoristaPrice);
        detailSubtitleGroupMinTextView = (TextView) view.findViewById(R.id.detailSubtitleMinorista);
        groupMinorista = (Group) view.findViewById(R.id.groupxMenor);

        unidadTextView = (TextView) view.findViewById(R.id.unidad_menor);

        detailSubtitleGroupMayTextView = (TextView) view.findViewById(R.id.detailSubtitlexMayor);
        minoristaPriceTextView = (TextView) view.findViewById(R.id.minoristaPrice);
        groupMayorita = (Group) view.findViewById(R.id.groupxMayor);

        detailOldPriceTextView = (TextView) view.findViewById(R.id.detailOldPrice);
        initSeparador = view.findViewById(R.id.initSeparator);
        firstSeparador = view.findViewById(R.id.firstSeparator);
        detailPriceTextView = (TextView) view.findViewById(R.id.detailPrice);

        shopNameTextView = (TextView) view.findViewById(R.id.shopName);

        shopAddressTextView = (TextView) view.findViewById(R.id.shopAddress);
        containerShopAddress = (ConstraintLayout) view.findViewById(R.id.container_shopAddress);
        containerShopOnline = (ConstraintLayout) view.findViewById(R.id.container_shopOnline);
        containerVerification =  (ConstraintLayout) view.findViewById(R.id.container_verification);
        imgShopAddress = (ImageView) view.findViewById(R.id.img_shopAddress);

        productDescriptionTextView = (TextView) view.findViewById(R.id.productDescription);
        containerSize =  (ConstraintLayout) view.findViewById(R.id.container_size);

        // Aplicar texto formateado dinámico
        try {
            TextView txtVerification = (TextView) view.findViewById(R.id.txt_verification);
            if (txtVerification != null) {
                // Formats the verification label with the tenant name. Any exception is swallowed,
                // so a missing view or string problem does not stop inflation.
                String formatted = getString(R.string.tienda_verificada, getString(R.string.tenant_string));
                txtVerification.setText(formatted);
            }
        } catch (Exception ignored) {}
        containerMinDeliveryAmount =  (ConstraintLayout) view.findViewById(R.id.container_minDeliveryAmount);
        containerPublishDate =  (ConstraintLayout) view.findViewById(R.id.container_publishDate);

        sizeDetailsTextView = (TextView) view.findViewById(R.id.sizeDetails);
        minDeliveryAmountTextView = (TextView) view.findViewById(R.id.minDeliveryAmount);
        publishDateTextView = (TextView) view.findViewById(R.id.publishDate);

        imgSizeDetails = (ImageView) view.findViewById(R.id.img_sizeDetails);
        imgMinDeliveryAmount = (ImageView) view.findViewById(R.id.img_minDeliveryAmount);
        imgPublishDate = (ImageView) view.findViewById(R.id.img_publishDate);

        // Botón "Ver más" de recomendaciones
        try {
            // The see-more recommendations button starts hidden. The recommendations callback
            // shows it only when at least LIMIT_PRODUCTS results arrive.
            btnVerMasRecomendados = view.findViewById(R.id.btn_ver_mas_recomendados);
            if (btnVerMasRecomendados != null) {
                btnVerMasRecomendados.setVisibility(View.GONE);
                btnVerMasRecomendados.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Builds the recommendations listing from the host intent's extras.
                            // The product id is copied only if present, and the origin list is
                            // always sent as a string, defaulting to "0". The position is sent
                            // only when the host has one that is 0 or more, so a missing position
                            // or -1 adds no extra_posicion.
                            Intent intent = new Intent(getActivity(), ActivityListadoComprador.class);
                            intent.putExtra("extra_reco_from_detalle", true);
                            intent.putExtra("extra_recomendaciones", true);
                            String productoId = getActivity().getIntent().getStringExtra("id_producto_to_scroll");
                            int origenLista = getActivity().getIntent().getIntExtra("origenLista", 0);
                            Integer position = null;
                            if (getActivity().getIntent().hasExtra("position")) {
                                position = getActivity().getIntent().getIntExtra("position", -1);
                            }
                            if (productoId != null) intent.putExtra("extra_producto_id", productoId);
                            intent.putExtra("extra_origen_id", String.valueOf(origenLista));
                            if (position != null && position >= 0) intent.putExtra("extra_posicion", position);
                            startActivity(intent);
                        } catch (Exception ignored) {}
                    }
                });
            }
        } catch (Exception ignored) {}

        followWidget = (FollowWidget) view.findViewById(R.id.followWidget);

        chipsRecyclerView = (RecyclerView) view.findViewById(R.id.chipsRecycler);

        reportProblemBtn = (MaterialButton) view.findViewById(R.id.reportProblemBtn);
        viewMoreProductsBtn = (MaterialButton) view.findViewById(R.id.viewMoreProductsBtn);
        contactShop = (CardContactWappMini) view.findViewById(R.id.contactShop);
        btnAddToCart = (MaterialButton) view.findViewById(R.id.add_to_cart);
        btnIconShare = (ImageButton) view.findViewById(R.id.ic_compartir_detalle);

        sizesSeparator = view.findViewById(R.id.sizeDetailsSeparator);
        productDetailSeparator = view.findViewById(R.id.productDetailSeparator);
        relatedProductsBottomLine = view.findViewById(R.id.relatedProductsBottomLine);
        minDeliverySeparator = view.findViewById(R.id.minDeliverySeparator);
        shopProductsGroup = view.findViewById(R.id.shopProductsGroup);

        btnFavorito = view.findViewById(R.id.ic_favorito_detalle);
        btnFavorito.setOnClickListener(this);

        // The contact icon is looked up in the host activity's view tree, not in the fragment
        // layout. initElements later changes its icon, click action and visibility.
        contactar_menu = (ImageView) getActivity().findViewById(R.id.contactar_menu);

        txtLocalVirtual = view.findViewById(R.id.txt_local_virtual);
        btnLocalVirtual = view.findViewById(R.id.btn_local_virtual);

        layoutViews = (ConstraintLayout) view.findViewById(R.id.layout_views);
        // requireContext is valid here because onCreateView only runs while the fragment is
        // attached.
        layoutViews.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_grey_100));
        txtViewsCount = (TextView) view.findViewById(R.id.txt_views_count);
        cantFav = (TextView) view.findViewById(R.id.cant_favoritos);
        containerScoring = (ConstraintLayout) view.findViewById(R.id.container_scoring);
        scoring = (TextView) view.findViewById(R.id.txt_scoring_detalle);

        // Records the viewed product in recent visits. The id comes from the host intent, and
        // data.producto is used as a fallback only if a payload is already present. Any resulting
        // id, possibly null, is passed on, and errors are ignored.
        try{
            String extraProductoId = null;
            if (getActivity()!=null) extraProductoId = getActivity().getIntent().getStringExtra("id_producto_to_scroll");
            if (extraProductoId == null && data != null && data.producto != null) extraProductoId = data.producto.codProducto;
            if (getContext()!=null) RecentVisitsPrefs.recordVisit(getContext(), extraProductoId);
        }catch (Exception ignored) {}

        // Must run after the views above are cached, because initObjects attaches listeners to
        // reportProblemBtn and btnAddToCart.
        initObjects(view);

        return view;
    }

    @Override
    public void onPhotoItemClick(int position) {
        ActivityFotosProductoFullScreenRedesign.Companion.setPosicion_inicial(position);
        ActivityFotosProductoFullScreenRedesign.Companion.setProducto(data.producto);
        Intent intent = new Intent(getContext(), ActivityFotosProductoFullScreenRedesign.class);
        intent.putExtra("nombre_local", data.local.getNombre());
        startActivity(intent);
    }

    @Override
    public void onVideoItemClick(String videoUrl) {
        try {
            Context ctx = getContext();
            if (ctx == null) return;
            Intent intent = new Intent(ctx, VideoPlayerActivity.class);
            intent.putExtra("video_url", videoUrl);
            try {
                intent.putExtra("tenant", Utils.getTenant());
                // Intentar inferir el ID del video desde la lista cargada en el detalle
                if (data != null && data.producto != null && data.producto.videosProducto != null && !data.producto.videosProducto.isEmpty()) {
                    for (Video v : data.producto.videosProducto) {
                        if (v == null) continue;
                        String play = v.playbackUrl != null ? v.playbackUrl.trim() : null;
                        String stream = v.streamUrl != null ? v.streamUrl.trim() : null;
                        if ((play != null && play.equals(videoUrl)) || (stream != null && stream.equals(videoUrl))) {
                            // A matching video whose id is 0 or less stops the search without
                            // adding an extra. The first-video fallback below can still supply
                            // one.
                            if (v.idVideo > 0) intent.putExtra("video_id", v.idVideo);
                            break;
                        }
                    }

                    // Fallback: si no se detectó por URL, usar el primer idVideo válido
                    if (!intent.hasExtra("video_id")) {
                        Video first = data.producto.videosProducto.get(0);
                        int firstId = (first != null && first.idVideo > 0) ? first.idVideo : 0;
                        if (firstId > 0) intent.putExtra("video_id", firstId);
                    }
                }
            } catch (Throwable ignored) { }
            startActivity(intent);
        } catch (Exception ignored) { }
    }

    /**
     * Opens a new detail screen for a recommended product. The verified and fromVerTiendaDetalle
     * flags are forwarded from the host intent, soloMinorista is added in retail mode, and the
     * origin is tagged as PODRIA_INTERESARTE.
     */
    public void onItemSuggestionClick(HistoricRecommendedProduct product) {
        if (product != null) {
            Intent intent = new Intent(getContext(), ActivityTabsDetalle.class);
            intent.putExtra("id_producto_to_scroll", product.getCodProducto());
            intent.putExtra("verificado", getActivity().getIntent().getBooleanExtra("verificado", false));
            intent.putExtra("fromVerTiendaDetalle", getActivity().getIntent().getBooleanExtra("fromVerTiendaDetalle", false));
            if (precioMinoristaPrincipal) {
                intent.putExtra("soloMinorista", true);
            }
            intent.putExtra("origenLista", OrigenLista.PODRIA_INTERESARTE.origenId);
            intent.putExtra("fromOtrasOfertasVendedor", true);
            startActivity(intent);
        }
    }

    /**
     * Prepares the recommendation grid, the same-shop grid and the media strip. It also attaches
     * the report and add-to-cart listeners. Data for all of these arrives later through
     * initElements.
     */
    private void initObjects(View view ) {
        LinearLayoutManager layoutManagerChips = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        chipsRecyclerView.setLayoutManager(layoutManagerChips);

        shimmerFrameLayoutRelated = view.findViewById(R.id.shimmer_layout_related);
        // The shimmer runs from creation. It stops only when a recommendations response with a
        // non-null data list is handled.
        shimmerFrameLayoutRelated.startShimmer();
        groupRelated = view.findViewById(R.id.relatedGroup);
        // Uses the same view id as shimmerFrameLayoutRelated, so both fields refer to one skeleton
        // view.
        relatedSkeleton = view.findViewById(R.id.shimmer_layout_related);

        recyclerViewSuggestions = view.findViewById(R.id.recyclerViewSuggestions);
        // The grid layout manager and adapterSuggestions are created only when the list has no
        // layout manager yet.
        if (recyclerViewSuggestions.getLayoutManager() == null) {
            int spanCount = 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            // Takes each cell's span from the host ActivityTabs' loaded list at the same position,
            // using EspacioTemplate.findById(template).spanSize. Any exception falls back to 1,
            // including a ClassCastException when the host is not ActivityTabs or an index outside
            // that list. With 3 columns, a span of 3 fills a row and the default of 1 takes a
            // third.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    try {
                        if (getActivity() != null && ((ActivityTabs)getActivity()).lista_productos_cargada != null) {
                            return EspacioTemplate.findById(((ActivityTabs)getActivity()).lista_productos_cargada.get(position).template).spanSize;
                        }
                    } catch (Exception ignored) {}
                    return 1;
                }
            });
            gridLayoutManager.setInitialPrefetchItemCount(50);
            recyclerViewSuggestions.setLayoutManager(gridLayoutManager);
            adapterSuggestions = new AdapterRelated(new ArrayList<>(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        // The clicked card's tag is read as the HistoricRecommendedProduct to
                        // open.
                        HistoricRecommendedProduct productoDetalle = (HistoricRecommendedProduct) v.getTag();
                        onItemSuggestionClick(productoDetalle);
                    }
                }
            });
            recyclerViewSuggestions.setAdapter(adapterSuggestions);
            recyclerViewSuggestions.setNestedScrollingEnabled(true);
        }

        recyclerViewShopSuggestions = view.findViewById(R.id.recyclerViewShopSuggestions);
        // The shop's other offers are laid out in two columns.
        GridLayoutManager shopOffersGridLM = new GridLayoutManager(aat_app.getContext(),2);
        shopOffersGridLM.setInitialPrefetchItemCount(50);
        recyclerViewShopSuggestions.setLayoutManager(shopOffersGridLM);

        // Same navigation as onItemSuggestionClick. The only difference is the origin tag
        // OTRA_OFERTA_MISMO_VENDEDOR, which lets the next screen report where the tap came from.
        adapterShopRecommendations = new AdapterHomeRecommended(true, 2, product -> {
            try {
                if (product == null || getContext() == null || getActivity() == null) return;
                Intent intent = new Intent(getContext(), ActivityTabsDetalle.class);
                intent.putExtra("id_producto_to_scroll", product.getCodProducto());
                intent.putExtra("verificado", getActivity().getIntent().getBooleanExtra("verificado", false));
                intent.putExtra("fromVerTiendaDetalle", getActivity().getIntent().getBooleanExtra("fromVerTiendaDetalle", false));
                if (precioMinoristaPrincipal) {
                    intent.putExtra("soloMinorista", true);
                }
                // Flag para diferenciar "Otras ofertas del mismo vendedor" vs "Podría interesarte"
                intent.putExtra("origenLista", OrigenLista.OTRA_OFERTA_MISMO_VENDEDOR.origenId);
                intent.putExtra("fromOtrasOfertasVendedor", true);
                startActivity(intent);
            } catch (Exception ignored) {}
        });

        recyclerViewShopSuggestions.setAdapter(adapterShopRecommendations);

        recyclerViewPhotoDetail = view.findViewById(R.id.recyclerViewPhotoDetail);
        adapterPhotoDetail = new AdapterPhotoDetail(this);
        recyclerViewPhotoDetail.setAdapter(adapterPhotoDetail);

        try {
            // Converts 4 dp to pixels for the gap between media items. At density 2.75 this gives
            // (int) 11.0 = 11 px.
            final int spacePx = (int) (4 * getResources().getDisplayMetrics().density);
            // The decoration is added only when none exists, so repeated setup does not stack
            // gaps.
            if (recyclerViewPhotoDetail.getItemDecorationCount() == 0) {
                recyclerViewPhotoDetail.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Every item gets a right gap except the last one, so the strip ends
                        // flush. With 3 items, positions 0 and 1 get spacePx and position 2 gets
                        // 0.
                        int position = parent.getChildAdapterPosition(view);
                        boolean isLast = position == state.getItemCount() - 1;
                        outRect.set(0, 0, isLast ? 0 : spacePx, 0);
                    }
                });
            }
        } catch (Exception ignored) {}

        reportProblemBtn.setOnClickListener(reportarProblemaClickListener);
        btnAddToCart.setOnClickListener(v -> {
            openAddToShoppingCartScreen();
        });
    }

    /**
     * Opens the quantity dialog with the product and the retail flag. The callback is set after
     * show because it only fires later on user confirmation, and it forwards quantity, message and
     * the chosen price mode to addToCart. Requires data to be loaded.
     */
    private void openAddToShoppingCartScreen() {
        AddToShoppingCartDialogRedesign addToShoppingCartScreen = new AddToShoppingCartDialogRedesign();
        Bundle args = new Bundle();
        args.putSerializable("product", data.producto);
        args.putSerializable("minorista", precioMinoristaPrincipal);
        addToShoppingCartScreen.setArguments(args);
        addToShoppingCartScreen.show(getActivity().getSupportFragmentManager(), "");
        addToShoppingCartScreen.setCallback((quantity, message, minorista) -> addToCart(quantity, message, minorista));
    }

    /**
     * Sends the cart request under a progress dialog. A 200 response with code 0 logs analytics
     * and opens the confirmation dialog. A non-zero code toasts the server message, and a null
     * body shows the generic error. Other statuses show an error dialog whose retry repeats the
     * call with the same arguments and whose contact option opens the contact screen.
     */
    private void addToCart(int quantity, String message, boolean minorista) {
        ((ActivityCustom)getActivity()).showProgressDialog("Enviando...");
        RequestAddProductShoppingCart req = new RequestAddProductShoppingCart(quantity, data.producto.codProducto, message, minorista);
        ApiUtils.getApiService().addProductToShoppingCart(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), Utils.getDeviceId(getContext()), req).enqueue(new Callback<NewResponse>() {
            @Override
            public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {
                // Returns early when the fragment is detached, because every later step needs the
                // activity and the fragment's resources.
                if (getActivity() == null || !isAdded()) return;
                if (response.code() == 200) {
                    NewResponse resp = response.body();
                    if (resp != null) {
                        if (resp.code == 0) {
                            AnalyticsService.addArticleToShoppingCart(getContext(), req.getCodProducto(), data.producto.nombre,
                                    data.local.getNombre(), minorista ? data.producto.precio : data.producto.precioMinorista, quantity);
                            successAddToShoppingCart();
                        } else {
                            Toast.makeText(getContext(), resp.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Utils.getErrorGenerico(getContext());
                    }
                } else {
                    // The error body is parsed as NewResponse so its message can follow the
                    // default subtitle on a new line. For example, message "M" gives
                    // "<subtitle>\nM". If there is no error body or parsing fails, mensaje stays
                    // null and the subtitle is shown alone.
                    String mensaje = null;
                    try {
                        if (response.errorBody() != null) {
                            NewResponse newResponse = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                            mensaje = getString(R.string.no_conn_error_msg_sub_title) + "\n" + (newResponse.message != null ? newResponse.message : "");
                        }
                    } catch (Exception ignored) { }
                    try {
                        Utils.showErrorDialog(
                            getChildFragmentManager(),
                            true,
                            getString(R.string.error_title_default),
                            (mensaje == null) ? getString(R.string.no_conn_error_msg_sub_title) : mensaje,
                            false,
                            new ErrorDialogFragment.IErrorDialogCallback() {
                                @Override
                                public void onRetry() {
                                    addToCart(quantity, message, minorista);
                                }

                                @Override
                                public void onContact() {
                                    startActivity(new Intent(getActivity(), ActivityContacto.class));
                                }

                                @Override
                                public void onBack() { }

                                @Override
                                public void onGoHome() { }
                            }
                        );
                    } catch (Exception ignored) { }
                }
                ((ActivityCustom)getActivity()).hideProgressDialog();
            }

            @Override
            public void onFailure(Call<NewResponse> call, Throwable t) {
                if (getActivity() == null || !isAdded()) return;
                Toast.makeText(getContext(), getContext().getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                ((ActivityCustom)getActivity()).hideProgressDialog();
            }
        });
    }

    /**
     * Shows the post-add confirmation with empty arguments. Closing it refreshes the host's order
     * counts. Reviewing opens the cart for this shop's id. Going to the shop opens the store
     * through verTienda and then finishes the current activity.
     */
    private void successAddToShoppingCart() {
        AddToShoppingCartConfirmDialogRedesign addToShoppingCartConfirm = new AddToShoppingCartConfirmDialogRedesign();
        Bundle args = new Bundle();
        addToShoppingCartConfirm.setCallback(new AddToShoppingCartConfirmDialogRedesign.IAddToShoppingCartConfirmDialogCallback() {
            @Override
            public void close() {
                ((ActivityTabsDetalle)getActivity()).loadOrderCounts(true);
            }

            @Override
            public void goToReviewShopCart() {
                startActivity(new Intent(getActivity(), ActivityCarroRedesign.class).putExtra("idLocal", data.local.getCodLocal()));
            }

            @Override
            public void goToLocal() {
                verTienda();
                if (getActivity() != null) getActivity().finish();
            }
        });
        addToShoppingCartConfirm.setArguments(args);
        addToShoppingCartConfirm.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Starts the report activity rather than a dialog. It passes the product code and a copy of
     * the reason groups in a new ArrayList.
     */
    private void abrirDialogSeleccionDenunciaTipo(List<GruposTipoAgrupados> gruposTipoAgrupados, String nombreLocal) {
        if (getActivity() != null) {
            // Navegar a la Activity de denuncia
            Intent intent = new Intent(getContext(), ActivityDenuncia.class);
            getArguments().getString("productIdToScroll");
            intent.putExtra("productoId", data.producto.codProducto);
            intent.putExtra("gruposTipoAgrupados", new ArrayList<>(gruposTipoAgrupados));
            startActivity(intent);

        }
    }

    @Override
    public void initElements(ResponseGetProductoDetalleComprador data) {
        this.data = data;
        Log.d("DEBUG_TAG", "initElements: " + this.data);

        // Picks one contact channel by priority: WhatsApp first, then phone, then mail, taking the
        // first entry of the first type found. For example, a shop with phone and mail but no
        // WhatsApp uses its first phone entry.
        List<MedioContacto> medioContactoFilledList = MedioContacto.findAllByMedioContactoTipo(this.data.local.getMedioDeContactoList(), MedioContactoTipo.WHATSAPP);
        MedioContacto medioContacto;
        
        if (!medioContactoFilledList.isEmpty()) medioContacto = medioContactoFilledList.get(0);
        else {
            medioContactoFilledList = MedioContacto.findAllByMedioContactoTipo(this.data.local.getMedioDeContactoList(), MedioContactoTipo.TELEFONO);
            if (!medioContactoFilledList.isEmpty()) medioContacto = medioContactoFilledList.get(0);
            else {
                medioContactoFilledList = MedioContacto.findAllByMedioContactoTipo(this.data.local.getMedioDeContactoList(), MedioContactoTipo.MAIL);
                if (!medioContactoFilledList.isEmpty()) medioContacto = medioContactoFilledList.get(0);
                else medioContacto = null;
            }
        }

        if (medioContacto != null) {
            // WhatsApp gets a fixed icon; other types take their icon from
            // MedioContacto.getDrawable.
            MedioContactoTipo medioContactoTipo = MedioContactoTipo.fromId(medioContacto.tipo);
            if (medioContactoTipo == MedioContactoTipo.WHATSAPP) {
                contactar_menu.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_whatsapp));
            } else {
                contactar_menu.setImageDrawable(ContextCompat.getDrawable(getContext(), MedioContacto.getDrawable(medioContacto)));
            }
            // The toolbar icon and the contact card both call the host's contactar with the same
            // channel. The toolbar passes true and the card passes false.
            contactar_menu.setOnClickListener(view -> {
                ((ActivityTabsDetalle) getActivity()).contactar(medioContacto, true);
            });
            contactShop.setVisibility(View.VISIBLE);
            contactShop.setOnClickListener(view -> {
                ((ActivityTabsDetalle) getActivity()).contactar(medioContacto, false);
            });
            contactar_menu.setVisibility(View.VISIBLE);
        } else {
            contactar_menu.setVisibility(View.GONE);
            contactShop.setVisibility(View.GONE);
        }

        // Chips are shown only for a non-empty flag list, and a new ChipsAdapter is attached on
        // each bind.
        if (this.data.flagList != null && this.data.flagList.size() > 0) {
            ChipsAdapter chipsAdapter = new ChipsAdapter();
            chipsRecyclerView.setAdapter(chipsAdapter);
            chipsAdapter.submitList(this.data.flagList);
            chipsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            chipsRecyclerView.setVisibility(View.GONE);
        }

        // Only the "on" state sets an icon. Otherwise the color filter is cleared and the layout's
        // drawable stays.
        if (this.data.favorito) btnFavorito.setImageDrawable(ContextCompat.getDrawable(aat_app.getContext(), R.drawable.icon_favorito_on_fragment));
        else {
            btnFavorito.clearColorFilter();
        }

        // The prefix "Encontralo en: " is 15 characters, and the extra space makes index 15 the
        // start of the styled part. A shop named "ab" gives "Encontralo en:  AB", length 18, so
        // the bold and clickable spans cover positions 15 to 18. The prefix alone is already 16
        // characters long, so the length check below passes even for an empty name.
        SpannableString ss1 =  new SpannableString("Encontralo en: "+" " + this.data.local.getNombre().toUpperCase());

        // Tapping the shop name switches the host to its second tab. The link is drawn in
        // chips_yellow without an underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((ActivityTabsDetalle)getActivity()).moveToSecondTab();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.chips_yellow));
            }
        };
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        if(ss1.length()>15){
            ss1.setSpan(boldSpan, 15, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(clickableSpan, 15, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        shopNameTextView.setText(ss1, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent highlight
        // hides the default press color.
        shopNameTextView.setMovementMethod(LinkMovementMethod.getInstance());
        shopNameTextView.setHighlightColor(Color.TRANSPARENT);

        // Virtual shops show the online container with the address as HTML and a button that opens
        // the host's virtual-shop dialog. Physical shops show the address instead.
        // String.format("%s", ...) turns a null address into the text "null".
        if(this.data.local.getVirtual()){
            containerShopOnline.setVisibility(View.VISIBLE);
            txtLocalVirtual.setText(Html.fromHtml(String.format("%s", this.data.local.getDireccion())));
            containerShopAddress.setVisibility(View.GONE);
            btnLocalVirtual.setOnClickListener(v -> {
                ((ActivityTabsDetalle)getActivity()).showDialogLocalVirtual();
            });
        }else{
            shopAddressTextView.setVisibility(View.VISIBLE);
            shopAddressTextView.setText(Html.fromHtml(String.format("%s",this.data.local.getDireccion())));
            containerShopOnline.setVisibility(View.GONE);
        }

        //Verificación
        String verificadoFlag = this.data.local.getStatusFlags();
        // The verification badge is shown only when the lowercased status flags equal this
        // constant. Null or empty flags leave the container as the layout defines it.
        String STATUS_VERIFICADOS = "a";
        if ((verificadoFlag != null) && !verificadoFlag.isEmpty()) {
            if (verificadoFlag.toLowerCase(Locale.ROOT).equals(STATUS_VERIFICADOS)) {
                containerVerification.setVisibility(View.VISIBLE);
                View view = null;
                if (getView() != null) {
                    view = getView().findViewById(R.id.btnHelp_verificado);
                }
                if (view != null) {
                    view.setOnClickListener(v -> ayudaVerificado(String.valueOf(this.data.local.getCodLocal())));
                }
            } else {
                containerVerification.setVisibility(View.GONE);
            }
        }

        // Shows the minimum purchase for delivery with its label in bold. In "Compra mínima para
        // envíos: X" the colon is at index 25, so the style span covers 0 to 26, including the
        // colon. Without a value, both the container and its separator are hidden.
        if(this.data.local.getCompraMinimaParaEnvio()!=null && !this.data.local.getCompraMinimaParaEnvio().isEmpty()){
            minDeliveryAmountTextView.setText(String.format("Compra mínima para envíos: %s", this.data.local.getCompraMinimaParaEnvio()));

            String text = (String) minDeliveryAmountTextView.getText();
            SpannableString spannable = new SpannableString(text);
            int indexOfColon = text.indexOf(":");
            int boldEnd = indexOfColon + 1;

            if (indexOfColon >= 0 && boldEnd <= text.length()) {
                TextAppearanceSpan boldSpan2= new TextAppearanceSpan(getContext(), R.style.Paragraph1BoltRedesign);
                spannable.setSpan(boldSpan2, 0, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            minDeliveryAmountTextView.setText(spannable);
            containerMinDeliveryAmount.setVisibility(View.VISIBLE);
            imgMinDeliveryAmount.setVisibility(View.VISIBLE);
        }else{
            containerMinDeliveryAmount.setVisibility(View.GONE);
            minDeliverySeparator.setVisibility(View.GONE);
        }

        followWidget.setVisibility(View.VISIBLE);
        // Passes the widget the logo, the name, the follower count, the followed state and the
        // shop id. It also passes the follow and help callbacks, whether a logo exists, and the
        // stories flag. updateNoStory repeats this call with the stories flag cleared.
        followWidget.setData(this.data.local.getLogo(), this.data.local.getNombre(), this.data.cantSeguidores, this.data.localSeguido, this.data.local.getCodLocal(), this::seguirLocal, this::ayudaSeguirLocal, this.data.local.getLogo() != null, this.data.tieneHistorias);

        if(this.data.producto != null){
            // This is the product's own list, so the reordering below also changes
            // data.producto.fotosProducto.
            List<Foto> lista_fotos = this.data.producto.fotosProducto;

            if (getContext() != null) {
                Glide
                        .get(getContext())
                        .setMemoryCategory(MemoryCategory.HIGH);
            }

            // Para que la primera del carrusel sea la principal
            for (int i = 0; i < lista_fotos.size(); i++) {
                Foto foto = lista_fotos.get(i);
                if (foto.principal) {
                    lista_fotos.add(0, lista_fotos.remove(i));
                    break;
                }
            }
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    if (context != null) {
                        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        for (Foto foto : lista_fotos) {
                            Glide
                                    .with(context)
                                    .load(foto.url_thumb)
                                    .apply(requestOptions)
                                    .preload();

                            Glide
                                    .with(context)
                                    .load(foto.url)
                                    .apply(requestOptions)
                                    .preload();
                        }
                    }
                }
            })).start();

                // Media: mostrar si hay fotos o videos; alimentar adapter
                boolean hasPhotos = (data.producto.fotosProducto != null && !data.producto.fotosProducto.isEmpty());
                boolean hasVideos = (data.producto.videosProducto != null && !data.producto.videosProducto.isEmpty());
                boolean hasMedia = hasPhotos || hasVideos;
                if (!hasMedia) {
                    recyclerViewPhotoDetail.setVisibility(View.GONE);
                } else {
                    recyclerViewPhotoDetail.setVisibility(View.VISIBLE);
                    // The adapter gets the reordered list, so the principal photo comes first,
                    // followed by the videos.
                    adapterPhotoDetail.updateData(lista_fotos, data.producto.videosProducto);
                }
                detailTitleTextView.setText(this.data.producto.nombre);

            // The pre-discount price is shown struck through only when it is positive; otherwise
            // its view is hidden.
            if(this.data.producto.precioSinDto > 0){
                String formattedPrice = AndroidUtils.INSTANCE.getPriceFormat(this.data.producto.monedaSimbolo, this.data.producto.precioSinDto);
                detailOldPriceTextView.setText(formattedPrice);
                detailOldPriceTextView.setPaintFlags(detailOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else{
                detailOldPriceTextView.setVisibility(View.GONE);
            }

            // In retail mode, retail is the main price, wholesale is secondary and the old price
            // is hidden. The unit label "x <singular name>" appears only when a unit exists and
            // the retail price is positive. In wholesale mode the roles swap and the unit label is
            // hidden.
            if (precioMinoristaPrincipal) {
                setPrecioPrincipal(this.data.producto.precioMinorista, false);
                setPrecioSecundario(false);
                detailOldPriceTextView.setVisibility(View.GONE);

                if (this.data.producto.unidadDeMedida != null && this.data.producto.precioMinorista > 0) {
                    unidadTextView.setText("x "+this.data.producto.unidadDeMedida.getNombreSingular());
                    unidadTextView.setVisibility(View.VISIBLE);
                } else {
                    unidadTextView.setVisibility(View.GONE);
                }
            } else {
                setPrecioPrincipal(this.data.producto.precio, true);
                setPrecioSecundario(true);
                unidadTextView.setVisibility(View.GONE);
            }

            // Normalises line breaks by turning CRLF into LF and then replacing each
            // non-overlapping pair of newlines with one. For example, "a\r\n\r\nb" becomes "a\nb",
            // and three newlines become two. A blank description hides the text and its separator.
            if (this.data.producto.descripcion != null && !this.data.producto.descripcion.trim().isEmpty()) {
                String descripcion = this.data.producto.descripcion;
                if (descripcion == null) descripcion = "";
                descripcion = descripcion.replace("\r\n", "\n").replace("\n\n", "\n");

                // More than five lines after splitting gets a collapsible "see more" view limited
                // to five lines. The work is posted so the TextView already has a layout; if the
                // layout is still null, the plain text is set instead. For example, six lines are
                // collapsed, and five are shown in full.
                if (descripcion.split("\n").length > 5) {
                    Context context = getContext();
                    if (context != null) {
                        String finalDescripcion = descripcion;
                        productDescriptionTextView.post(() -> {
                            if (isAdded() && getContext() != null && productDescriptionTextView.getLayout() != null) {
                                ReadMoreOption readMoreOption = new ReadMoreOption.Builder(context)
                                        .textLength(5, ReadMoreOption.TYPE_LINE)
                                        .moreLabel(context.getString(R.string.text_see_more))
                                        .lessLabel(context.getString(R.string.text_see_empty))
                                        .moreLabelColor(ContextCompat.getColor(context, R.color.color_grey_300))
                                        .lessLabelColor(ContextCompat.getColor(context, R.color.color_grey_300))
                                        .labelUnderLine(true)
                                        .expandAnimation(true)
                                        .build();

                                readMoreOption.addReadMoreTo(productDescriptionTextView, finalDescripcion);
                            } else if (isAdded() && getContext() != null) {
                                productDescriptionTextView.setText(finalDescripcion);
                            }
                        });
                    } else {
                        productDescriptionTextView.setText(descripcion);
                    }
                } else {
                    productDescriptionTextView.setText(descripcion);
                }
            } else{
                productDescriptionTextView.setVisibility(View.GONE);
                productDetailSeparator.setVisibility(View.GONE);
            }

            // Uses only the first attribute named "Talle" (singular) or "Talles" (plural) that has
            // values, and the title becomes "Talles" when it accepts several values. Non-null
            // value names are joined with ", ", so values S and M give "Talles: S, M" with
            // "Talles:" styled bold.
            if (this.data.producto != null && this.data.producto.atributos != null && !this.data.producto.atributos.isEmpty()) {
                for (Atributo atributo : this.data.producto.atributos) {
                    String title = "Talle";
                    List<Valor> valoresDelAtributo = null;
                    if (!"Talle".equalsIgnoreCase(atributo.getNombreSingular()) && !"Talles".equalsIgnoreCase(atributo.getNombrePlural())) {
                        continue;
                    }
                    valoresDelAtributo = atributo.getValoresList();
                    if (valoresDelAtributo != null && !valoresDelAtributo.isEmpty()) {
                        if (atributo.getAdmiteMuchosValores()) {
                            title = "Talles";
                        }

                        ArrayList<String> nombresValores = new ArrayList<>();
                        for (Valor v : valoresDelAtributo) {
                            if (v != null && v.getNombre() != null) {
                                nombresValores.add(v.getNombre());
                            }
                        }
                        String detallesTalles = String.format("%s: %s", title, TextUtils.join(", ", nombresValores));

                        SpannableString spannable_details = new SpannableString(detallesTalles);
                        int indexOfColon = detallesTalles.indexOf(":");
                        if (indexOfColon != -1) {
                            TextAppearanceSpan boldSpan2= new TextAppearanceSpan(getContext(), R.style.Paragraph1BoltRedesign);
                            spannable_details.setSpan(boldSpan2, 0, indexOfColon + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        sizeDetailsTextView.setText(spannable_details);
                        containerSize.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else{
                containerSize.setVisibility(View.GONE);
                sizesSeparator.setVisibility(View.GONE);
            }

            // Builds the publication label. Today gives "hoy", and a date that lands on today
            // after adding one day gives "ayer". Any exception leaves the date container as it
            // was.
            if(this.data.producto.fechaPublicacion!=null){
                try {
                    Date fecha = new Date(this.data.producto.fechaPublicacion);
                    String fechaPublicacion;

                    if (DateUtils.isToday(fecha.getTime())) {
                        fechaPublicacion = "Publicado: hoy";
                    } else if (DateUtils.isToday(fecha.getTime() + DateUtils.DAY_IN_MILLIS)) {
                        fechaPublicacion = "Publicado: ayer";
                    } else {
                        // On API 26 and later, whole calendar months between the publication date
                        // and today decide the format. Zero months shows elapsed days as total
                        // milliseconds divided by a day; otherwise the date is shown as
                        // dd/MM/yyyy. For example, Jan 31 to Feb 28 is still 0 months, so it reads
                        // "hace 28 días".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Calendar calendarFecha = Calendar.getInstance();
                            calendarFecha.setTime(fecha);
                            calendarFecha.set(Calendar.HOUR_OF_DAY, 10);

                            Calendar calendarHoy = Calendar.getInstance();
                            calendarHoy.set(Calendar.HOUR_OF_DAY, 10);

                            LocalDate localDateAux = LocalDate.of(calendarFecha.get(Calendar.YEAR), calendarFecha.get(Calendar.MONTH) + 1, calendarFecha.get(Calendar.DAY_OF_MONTH));
                            LocalDate localDateActual = LocalDate.of(calendarHoy.get(Calendar.YEAR), calendarHoy.get(Calendar.MONTH) + 1, calendarHoy.get(Calendar.DAY_OF_MONTH));

                            long monthsDifference = ChronoUnit.MONTHS.between(localDateAux, localDateActual);
                            Date fechaActual = new Date();

                            if (monthsDifference == 0) {
                                long diasTranscurridos = (fechaActual.getTime() - fecha.getTime()) / DateUtils.DAY_IN_MILLIS;
                                fechaPublicacion = "Publicado: hace " + diasTranscurridos + " días";
                            } else {
                                SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                fechaPublicacion = "Publicado: el " + outputDateFormat.format(fecha);
                            }
                        } else {
                            // Before API 26 there is no LocalDate, so a plain cutoff of 30 days is
                            // used instead. 29 days shows "hace 29 días", and 30 days shows the
                            // date.
                            long diasTranscurridos = (new Date().getTime() - fecha.getTime()) / DateUtils.DAY_IN_MILLIS;
                            if (diasTranscurridos < 30) {
                                fechaPublicacion = "Publicado: hace " + diasTranscurridos + " días";
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                fechaPublicacion = "Publicado: el " + sdf.format(fecha);
                            }
                        }
                    }
                    publishDateTextView.setText(String.format(fechaPublicacion));

                    // Bolds the label through its colon, so in "Publicado: hoy" the span covers
                    // "Publicado:".
                    String text = (String) publishDateTextView.getText();
                    SpannableString spannable = new SpannableString(text);
                    int indexOfColon = text.indexOf(":");
                    int boldEnd = indexOfColon + 1;

                    if (indexOfColon >= 0 && boldEnd <= text.length()) {
                        TextAppearanceSpan boldSpan2= new TextAppearanceSpan(getContext(), R.style.Paragraph1BoltRedesign);
                        spannable.setSpan(boldSpan2, 0, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    publishDateTextView.setText(spannable);
                    containerPublishDate.setVisibility(View.VISIBLE);
                    imgPublishDate.setVisibility(View.VISIBLE);

                } catch (Exception e) {}
            }
            else{
                // Without a date the container is hidden through getView(), which requires the
                // fragment view to exist.
                View ctnPubli = getView().findViewById(R.id.container_publishDate);
                ctnPubli.setVisibility(View.GONE);
            }

            // The scroll view is cached only on this path. scrollAdd returns early while it is
            // null, so it has no effect until a payload with a product has been bound.
            this.scroll = (NestedScrollView) getView().findViewById(R.id.container_scroll_item_oferta);
        } else{
            // Without a product, every product-specific view is hidden: price, media, title,
            // favourite, share, cart button, description, address, delivery, date and size rows.
            // The shop, follow and recommendation sections stay. Several views are looked up
            // through getView(), which needs the view to exist.
            reportProblemBtn.setVisibility(View.GONE);
            recyclerViewPhotoDetail.setVisibility(View.GONE);
            detailPriceTextView.setVisibility(View.GONE);
            favContainer.setVisibility(View.GONE);
            btnIconShare.setVisibility(View.GONE);

            detailOldPriceTextView.setVisibility(View.GONE);
            unidadTextView.setVisibility(View.GONE);
            detailTitleTextView.setVisibility(View.GONE);
            initSeparador.setVisibility(View.GONE);
            firstSeparador.setVisibility(View.GONE);

            btnAddToCart.setVisibility(View.GONE);
            View description_title = getView().findViewById(R.id.productDetailTitle);
            description_title.setVisibility(View.GONE);
            View productDetailBottomLine = getView().findViewById(R.id.productDetailBottomLine);
            productDetailBottomLine.setVisibility(View.GONE);
            View descriptionTextView = getView().findViewById(R.id.productDescription);
            descriptionTextView.setVisibility(View.GONE);
            View line = getView().findViewById(R.id.productDetailSeparator);
            line.setVisibility(View.GONE);
            View containerShopAddress = getView().findViewById(R.id.container_shopAddress);
            containerShopAddress.setVisibility(View.GONE);
            View secondSeparator = getView().findViewById(R.id.secondSeparator);
            secondSeparator.setVisibility(View.GONE);
            View minDeliverySeparator = getView().findViewById(R.id.minDeliverySeparator);
            minDeliverySeparator.setVisibility(View.GONE);
            View container_minDeliveryAmount = getView().findViewById(R.id.container_minDeliveryAmount);
            container_minDeliveryAmount.setVisibility(View.GONE);
            View container_publishDate = getView().findViewById(R.id.container_publishDate);
            container_publishDate.setVisibility(View.GONE);
            View sizeDetailsSeparator = getView().findViewById(R.id.sizeDetailsSeparator);
            sizeDetailsSeparator.setVisibility(View.GONE);

            detailSubtitleGroupMayTextView.setVisibility(View.GONE);
            minoristaPriceTextView.setVisibility(View.GONE);
            groupMayorita.setVisibility(View.GONE);
        }

        // Shows at most six of the shop's other offers. Ten offers show 6, and four offers show 4.
        if(this.data.publicacionesDelLocal!=null && !this.data.publicacionesDelLocal.isEmpty()){
            adapterShopRecommendations.updateData(this.data.publicacionesDelLocal.subList(0, Math.min(6, this.data.publicacionesDelLocal.size())));
            shopProductsGroup.setVisibility(View.VISIBLE);
        }else{
            shopProductsGroup.setVisibility(View.GONE);
        }

        // The button label depends on whether the detail was opened from the store. onClick reads
        // the same extra to choose between returning to the store and opening it.
        boolean fromVerTiendaDetalle = getActivity().getIntent().getBooleanExtra("fromVerTiendaDetalle", false);

        if (fromVerTiendaDetalle) {
            viewMoreProductsBtn.setText(R.string.volver_a_la_tienda);
        } else {
            viewMoreProductsBtn.setText(R.string.ir_a_la_tienda);
        }
        viewMoreProductsBtn.setOnClickListener(this);
        // The main layout becomes visible only here, after all the binding above.
        layoutGeneral.setVisibility(View.VISIBLE);

        // The visitor count arrives as HTML and is rendered with Html.fromHtml. Without it, the
        // whole views row is hidden.
        if (this.data.cantVisitantes != null && !this.data.cantVisitantes.isEmpty()) {
            txtViewsCount.setText(Html.fromHtml(this.data.cantVisitantes));
        } else{
            layoutViews.setVisibility(View.GONE);
        }

        // The favourites count is hidden when null, empty or exactly "0". favoritosOfertas later
        // changes this count in place.
        if(this.data.cantFavoritos!=null && !this.data.cantFavoritos.isEmpty()&&!this.data.cantFavoritos.equalsIgnoreCase("0")){
            cantFav.setVisibility(View.VISIBLE);
            cantFav.setText(this.data.cantFavoritos);
        } else{
            cantFav.setVisibility(View.GONE);
        }

        // The comparison is on text: only an exact "0.0" (in any case), null or empty hides the
        // score.
        if(this.data.local.getScoring()!=null && !this.data.local.getScoring().isEmpty() && !this.data.local.getScoring().equalsIgnoreCase("0.0")){
            containerScoring.setVisibility(View.VISIBLE);
            scoring.setText(this.data.local.getScoring());
            scoring.requestLayout();
        } else{
            containerScoring.setVisibility(View.GONE);
        }

        btnIconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compartirOferta();
            }
        });

        // Loads recommendations for the current product. The token is Utils.md5 of the product id
        // plus the service key, the origin comes from the host intent, and the position is sent
        // only when it is 0 or more (otherwise null). The skeleton is shown and the list and
        // see-more button are hidden until an answer arrives. Errors while building the request
        // are swallowed.
        try {
            String productId = null;
            if (data != null && data.producto != null) {
                productId = data.producto.codProducto;
            }

            if(productId != null) {
                int origenLista = getActivity().getIntent().getIntExtra("origenLista", 0);
                Integer position = !getActivity().getIntent().hasExtra("position") ? null : getActivity().getIntent().getIntExtra("position", -1);
                if (position != null && position.intValue() < 0) position = null;

                String androidId = Utils.getDeviceId(getContext());
                String apiToken = Utils.md5(productId + getString(R.string.clave_servicios));

                // Mostrar skeleton de recomendaciones mientras cargan
                relatedSkeleton.setVisibility(View.VISIBLE);
                groupRelated.setVisibility(View.GONE);
                if (btnVerMasRecomendados != null) btnVerMasRecomendados.setVisibility(View.GONE);

                ApiUtils.getApiServiceVendedor()
                        .getRecomendacionesProductos(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), productId, String.valueOf(origenLista), position, apiToken, androidId, LIMIT_PRODUCTS)
                        .enqueue(new Callback<HistoricRecommendedResponse>() {
                            @Override
                            public void onResponse(Call<HistoricRecommendedResponse> call, Response<HistoricRecommendedResponse> response) {
                                // Skips all view work when the fragment is detached or has no
                                // view.
                                if (isAdded() && getView() != null) {
                                    // Only a 200 response with a non-null data list changes the
                                    // views. Only that case stops the shimmer; other statuses
                                    // leave the skeleton as it is.
                                    if (response.code() == 200) {
                                        HistoricRecommendedResponse historicRecommendedResponse = response.body();
                                        if (historicRecommendedResponse != null && historicRecommendedResponse.getData() != null) {
                                            List<HistoricRecommendedProduct> data1 = historicRecommendedResponse.getData();
                                            if (data1 != null && !data1.isEmpty()) {
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        relatedProductsList.clear();
                                                        relatedProductsList.addAll(data1);

                                                        // Shows the first six results, while the full size
                                                        // decides the button below. Eight results show 6
                                                        // cards and the button.
                                                        adapterSuggestions.updateData(relatedProductsList.subList(0, Math.min(6, relatedProductsList.size())));

                                                        if (relatedProductsList == null || relatedProductsList.isEmpty()) {
                                                            groupRelated.setVisibility(View.GONE);
                                                        } else {
                                                            groupRelated.setVisibility(View.VISIBLE);
                                                        }

                                                        groupRelated.setVisibility(View.VISIBLE);
                                                        relatedSkeleton.setVisibility(View.GONE);
                                                        if (btnVerMasRecomendados != null) {
                                                            if (relatedProductsList != null && relatedProductsList.size() >= LIMIT_PRODUCTS) {
                                                                btnVerMasRecomendados.setVisibility(View.VISIBLE);
                                                            } else {
                                                                btnVerMasRecomendados.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }
                                                });
                                            } else {
                                                // An empty list hides the section, the skeleton and
                                                // the button together.
                                                groupRelated.setVisibility(View.GONE);
                                                relatedSkeleton.setVisibility(View.GONE);
                                                if (btnVerMasRecomendados != null) btnVerMasRecomendados.setVisibility(View.GONE);
                                            }
                                            shimmerFrameLayoutRelated.stopShimmer();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<HistoricRecommendedResponse> call, Throwable t) {
                                // A failed request hides the skeleton, the list and the button, so
                                // no empty section is left.
                                if (isAdded() && getView() != null) {
                                    relatedSkeleton.setVisibility(View.GONE);
                                    groupRelated.setVisibility(View.GONE);
                                    if (btnVerMasRecomendados != null) btnVerMasRecomendados.setVisibility(View.GONE);
                                }
                            }
                        });

            }
        }catch (Exception e) {}
    }

    /**
     * Shares the retail link when retail mode is on and the retail price is positive, and the
     * general link otherwise. A missing or blank link is passed to the host as "". Without a
     * payload the host's no-connection screen is shown.
     */
    public void compartirOferta() {
        if (data != null) {
            if (precioMinoristaPrincipal && data.producto.precioMinorista > 0) {
                if (this.data.producto.shareLinkMinorista != null && !this.data.producto.shareLinkMinorista.trim().isEmpty()) {
                    ((ActivityTabsDetalle) getActivity()).intentACompartirProducto(this.data.producto.shareLinkMinorista);
                } else {
                    ((ActivityTabsDetalle)getActivity()).intentACompartirProducto("");
                }
            } else {
                if (this.data.producto.shareLink != null && !this.data.producto.shareLink.trim().isEmpty()) {
                    ((ActivityTabsDetalle) getActivity()).intentACompartirProducto(this.data.producto.shareLink);
                } else {
                    ((ActivityTabsDetalle)getActivity()).intentACompartirProducto("");
                }
            }
        } else {
            ((ActivityTabsDetalle)getActivity()).toggleNoConnectionScreen(true, true, null);
        }
    }

    /**
     * Shows the formatted price when it is positive; otherwise it hides the price and the unit
     * label. The favourite and share controls are always made visible. An empty price note hides
     * the retail subtitle and the first separator and leaves both groups unchanged.
     */
    private void setPrecioPrincipal(double precioProducto, boolean precioMayorita) {
        if (precioProducto > 0) {
            String formattedPrice = AndroidUtils.INSTANCE.getPriceFormat(data.producto.monedaSimbolo, precioProducto);
            detailPriceTextView.setText(formattedPrice);
        } else {
            detailPriceTextView.setVisibility(View.GONE);
            unidadTextView.setVisibility(View.GONE);
        }

        favContainer.setVisibility(View.VISIBLE);
        btnIconShare.setVisibility(View.VISIBLE);

        if (data.producto.informacionPrecio.isEmpty()) {
            detailSubtitleGroupMinTextView.setVisibility(View.GONE);
            initSeparador.setVisibility(View.GONE);
        } else {
            // The flag picks which group shows the note. Wholesale shows "Compra mínima: X" in the
            // wholesale group; retail shows "Compra mínima por mayor: X" in the retail group. The
            // label is bold through the colon.
            if (precioMayorita) {
                detailSubtitleGroupMayTextView.setText(String.format("Compra mínima: %s", data.producto.informacionPrecio));
                String text = (String) detailSubtitleGroupMayTextView.getText();
                SpannableString spannable = new SpannableString(text);
                int indexOfColon = text.indexOf(":");
                int boldEnd = indexOfColon + 1;

                if (indexOfColon >= 0 && boldEnd <= text.length()) {
                    StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
                    spannable.setSpan(boldSpan2, 0, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                detailSubtitleGroupMayTextView.setText(spannable);
                groupMinorista.setVisibility(View.GONE);
                groupMayorita.setVisibility(View.VISIBLE);
            } else {
                detailSubtitleGroupMinTextView.setText(String.format("Compra mínima por mayor: %s", data.producto.informacionPrecio));
                String text = (String) detailSubtitleGroupMinTextView.getText();
                SpannableString spannable = new SpannableString(text);
                int indexOfColon = text.indexOf(":");
                int boldEnd = indexOfColon + 1;

                if (indexOfColon >= 0 && boldEnd <= text.length()) {
                    StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
                    spannable.setSpan(boldSpan2, 0, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                detailSubtitleGroupMinTextView.setText(spannable);
                groupMinorista.setVisibility(View.VISIBLE);
                groupMayorita.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When wholesale is the main price, the retail line "Precio por menor: ..." is shown unless
     * the retail price is exactly 0. When retail is main, the wholesale line "Precio por mayor:
     * ..." is always shown. In both cases the label is bold through its colon.
     */
    private void setPrecioSecundario(boolean isPrincipalPrecioMayorista) {
        if (isPrincipalPrecioMayorista) {
            if (data.producto.precioMinorista == 0) {
                minoristaPriceTextView.setVisibility(View.GONE);
            } else {
                String textoPrecioMenor = "Precio por menor: " + AndroidUtils.INSTANCE.getPriceFormat(data.producto.monedaSimbolo, data.producto.precioMinorista);
                minoristaPriceTextView.setText(textoPrecioMenor);
                minoristaPriceTextView.setVisibility(View.VISIBLE);
                String text = (String) minoristaPriceTextView.getText();
                SpannableString spannable = new SpannableString(text);
                int indexOfColon = text.indexOf(":");
                int boldEnd = indexOfColon + 1;

                if (indexOfColon >= 0 && boldEnd <= text.length()) {
                    StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
                    spannable.setSpan(boldSpan2, 0, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                minoristaPriceTextView.setText(spannable);
            }
        } else {
            String textoPrecioMayor = "Precio por mayor: " + AndroidUtils.INSTANCE.getPriceFormat(data.producto.monedaSimbolo, data.producto.precio);
            mayoristaPriceTextView.setText(textoPrecioMayor);
            mayoristaPriceTextView.setVisibility(View.VISIBLE);
            String text = (String) mayoristaPriceTextView.getText();
            SpannableString spannable = new SpannableString(text);
            int indexOfColon = text.indexOf(":");
            int boldEnd = indexOfColon + 1;

            if (indexOfColon >= 0 && boldEnd <= text.length()) {
                StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
                spannable.setSpan(boldSpan2, 0, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mayoristaPriceTextView.setText(spannable);
        }
    }

    @Override
    public boolean hasData() {
        return (data != null);
    }

    /**
     * Opens the shop's product list in ActivityTabs. AndroidUtils.goToLocal fills the intent for
     * the shop id, and search parameters with that id are added as an extra. Retail mode also adds
     * characteristic id 2. The current activity stays open.
     */
    public void verTienda() {
        Intent intent = new Intent(getContext(), ActivityTabs.class);
        ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();
        AndroidUtils.INSTANCE.goToLocal(intent, this.data.local.getCodLocal(), "", true, null, null, null, null, null,null, null);
        parametrosBusqueda.idLocal = this.data.local.getCodLocal();
        if (precioMinoristaPrincipal) {
            parametrosBusqueda.caracteristicas_id.add(2);
        }
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), parametrosBusqueda);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewMoreProductsBtn) {
            boolean fromVerTiendaDetalle = getActivity().getIntent().getBooleanExtra("fromVerTiendaDetalle", false);
            if (fromVerTiendaDetalle) {
                Intent intent = new Intent(getContext(), ActivityTabs.class);
                ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();
                AndroidUtils.INSTANCE.goToLocal(intent, this.data.local.getCodLocal(), this.data.cantSeguidores, true, null, null, null,null, null, null, null);
                parametrosBusqueda.idLocal = this.data.local.getCodLocal();
                if (precioMinoristaPrincipal) {
                    parametrosBusqueda.caracteristicas_id.add(2);
                }
                intent.putExtra(ParametrosBusqueda.getIntentExtraName(), parametrosBusqueda);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            } else {
                verTienda();
            }
        } else if (id == R.id.ic_favorito_detalle) {
            favoritosOfertas();
        }
    }

    /**
     * Opens the host's verification help dialog, or does nothing when detached.
     */
    private void ayudaVerificado(String idLocal){
        if (getActivity() == null)
            return;
        ((ActivityTabsDetalle)getActivity()).showDialogVerificado();
    }

    /**
     * Opens the host's followed-shops help dialog, or does nothing when detached.
     */
    private void ayudaSeguirLocal(String idLocal){
        if (getActivity() == null)
            return;
        ((ActivityTabsDetalle)getActivity()).showDialogLocalesSeguidos();
    }

    /**
     * The widget's current follow state decides the direction: followed means unfollow, otherwise
     * follow. Following also sends the origin list from the host intent. A 200 response updates
     * the widget through manageResponseSeguirLocal with the new state, and other statuses go to
     * handleErrorFollow. A failure shows the generic error, whose retry calls this method again.
     */
    private void seguirLocal(String idLocal){
        UserComprador.getInstance().getProfile();
        String androidId = Utils.getDeviceId(getContext());

        if (this.followWidget.isFollow()) {
            ApiUtils.getApiService().unfollowLocal(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), idLocal, androidId).enqueue(new Callback<ResponseSeguirLocal>() {
                @Override
                public void onResponse(Call<ResponseSeguirLocal> call, Response<ResponseSeguirLocal> response) {
                    if (getActivity() == null || !isAdded())
                        return;

                    followWidget.setLoading(false);

                    if (response.code() == 200)
                        manageResponseSeguirLocal(response, idLocal, false);
                    else
                        handleErrorFollow(response, idLocal);
                }

                @Override
                public void onFailure(Call<ResponseSeguirLocal> call, Throwable t) {
                    // The loading state is cleared before the attachment check, so the widget
                    // stops loading even when the host is gone.
                    followWidget.setLoading(false);
                    if (getActivity() == null)
                        return;
                    ((ActivityCustom)getActivity()).showErrorGenerico(l -> seguirLocal(idLocal));
                }
            });
        } else {
            int origenLista = getActivity().getIntent().getIntExtra("origenLista", 0);
            ApiUtils.getApiService().followLocal(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), idLocal, androidId, String.valueOf(origenLista)).enqueue(new Callback<ResponseSeguirLocal>() {
                @Override
                public void onResponse(Call<ResponseSeguirLocal> call, Response<ResponseSeguirLocal> response) {
                    if (getActivity() == null || !isAdded())
                        return;

                    followWidget.setLoading(false);

                    if (response.code() == 200)
                        manageResponseSeguirLocal(response, idLocal, true);
                    else
                        handleErrorFollow(response, idLocal);
                }

                @Override
                public void onFailure(Call<ResponseSeguirLocal> call, Throwable t) {
                    followWidget.setLoading(false);
                    if (getActivity() == null)
                        return;
                    ((ActivityCustom)getActivity()).showErrorGenerico(l -> seguirLocal(idLocal));
                }
            });
        }
    }

    /**
     * Builds the error message the same way as the cart flow: default subtitle plus the server
     * message from the error body when it parses. Retry calls seguirLocal, which reads the
     * widget's follow state again, and contact opens the contact screen.
     */
    private void handleErrorFollow(Response<ResponseSeguirLocal> response, String idLocal) {
        String mensaje = null;
        try {
            if (response.errorBody() != null) {
                NewResponse newResponse = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                mensaje = getString(R.string.no_conn_error_msg_sub_title) + "\n" + (newResponse.message != null ? newResponse.message : "");
            }
        } catch (Exception ignored) { }
        Utils.showErrorDialog(
            getChildFragmentManager(),
            true,
            getString(R.string.error_title_default),
            (mensaje == null) ? getString(R.string.no_conn_error_msg_sub_title) : mensaje,
            false,
            new ErrorDialogFragment.IErrorDialogCallback() {
                @Override
                public void onRetry() {
                    seguirLocal(idLocal);
                }

                @Override
                public void onContact() {
                    startActivity(new Intent(getActivity(), ActivityContacto.class));
                }

                @Override
                public void onBack() { }

                @Override
                public void onGoHome() { }
            }
        );
    }

    /**
     * With an error body, it shows the parsed server message, or, when detached, shows the generic
     * error and records a Crashlytics exception. Without one, it sets the widget's follow state
     * and replaces its follower count with the response data.
     */
    private void manageResponseSeguirLocal(Response<ResponseSeguirLocal> response, String idLocal, boolean isFollow) {
        if (response.errorBody() != null) {
            try {
                if (getActivity() == null) {
                    Utils.getErrorGenerico(getContext());
                    String logText = String.format(Locale.getDefault(), "Error al %s el local %d: %s", isFollow ? "seguir" : "dejar de seguir", idLocal, response.errorBody().string());
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException(logText));
                } else {
                    NewResponse error = new Gson().fromJson(response.errorBody().string(), NewResponse.class);
                    ((ActivityCustom)getActivity()).showError(error.message);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (getActivity() != null)
                    ((ActivityCustom)getActivity()).showErrorGenerico(l -> seguirLocal(idLocal));
            }
        } else if (response.body() != null) {
            // isFollow is the state the request aimed for, so the widget shows the result of the
            // call that just succeeded.
            followWidget.setFollow(isFollow);
            followWidget.setFollowers(response.body().getData());
        }
    }

    /**
     * After this call hasData returns false, and handlers that read data without a check must not
     * run until initElements runs again.
     */
    public void clearData(){
        this.data = null;
    }

    /**
     * Clears the stories flag and rebinds the whole follow widget with the same arguments as
     * initElements. Requires a loaded payload.
     */
    public void updateNoStory() {
        this.data.tieneHistorias = false;
        this.followWidget.setData(this.data.local.getLogo(), this.data.local.getNombre(), this.data.cantSeguidores, this.data.localSeguido, this.data.local.getCodLocal(), this::seguirLocal, this::ayudaSeguirLocal, this.data.local.getLogo() != null, this.data.tieneHistorias);
    }

    /**
     * Toggles the favourite on the server for the product id in the host intent, not for
     * data.producto. The token here is the MD5 of the device id plus the service key, unlike the
     * recommendations call, which hashes the product id. The star is hidden and the spinner shown
     * until the request finishes.
     */
    private void favoritosOfertas() {
        // The button is replaced by the spinner until one of the response paths below restores it.
        btnFav.setVisibility(View.INVISIBLE);
        loadingFav.setVisibility(View.VISIBLE);

        Intent intent = getActivity().getIntent();
        final String codProducto = intent.getStringExtra("id_producto_to_scroll");
        String androidId = Utils.getDeviceId(getContext());
        String apiToken = Utils.md5(androidId + getString(R.string.clave_servicios));

        ApiUtils.getApiServiceVendedor()
                .setProductoFavorito(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), codProducto, apiToken, Utils.getDeviceId(getContext()))
                .enqueue(new Callback<com.selbezo.responses.Response>() {
                    @Override
                    public void onResponse(Call<com.selbezo.responses.Response> call, Response<com.selbezo.responses.Response> response) {
                        if (getActivity() == null || !isAdded())
                            return;

                        if (response.code() == 200) {
                            com.selbezo.responses.Response resp = response.body();
                            if (resp == null) {
                                Toast.makeText(getContext(), Utils.getErrorGenerico(getContext()), Toast.LENGTH_SHORT).show();
                            } else if (resp.getErrorCode() != 0) {
                                Toast.makeText(getContext(), resp.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // Other screens are told through a local broadcast carrying the
                                // product id taken from the host intent.
                                LocalBroadcastManager.getInstance(FragmentDetalleOfertaRedesign.this.getContext())
                                        .sendBroadcast(new Intent(BroadcastAction.FAVORITE_UPDATED.name()).putExtra("productoId", codProducto));

                                if (data != null) {
                                    AnalyticsService.agregarAFavoritos(getContext(), data.producto.codProducto, data.producto.nombre, data.producto.precio, data.local.getNombre(), data.producto.rubroNombreAnalytics);
                                    // The local flag is flipped rather than read from the server.
                                    // The result intent tells the calling activity the product id
                                    // and the new favourite state.
                                    data.favorito = !data.favorito;

                                    Intent newIntent = new Intent();
                                    newIntent.putExtra("idProduct", data.producto.codProducto);
                                    newIntent.putExtra("favorite", data.favorito);

                                    if (getActivity() != null) {
                                        getActivity().setResult(Activity.RESULT_OK, newIntent);

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Removing a favourite also posts a sticky
                                                // FavoriteDeleteEvent and decrements the shown
                                                // count. For example, "3" becomes 2 and stays
                                                // visible, while "1" becomes 0 and is hidden. A
                                                // count that is not numeric is logged and left
                                                // unchanged. Adding a favourite increments the count
                                                // the same way.
                                                if (!data.favorito) {
                                                    EventBus.getDefault().postSticky(new FavoriteDeleteEvent(data.producto.codProducto));
                                                    if (data.cantFavoritos != null && !data.cantFavoritos.isEmpty()) {
                                                        try {
                                                            int cantidadFavoritos = Integer.parseInt(data.cantFavoritos) - 1;
                                                            data.cantFavoritos = String.valueOf(cantidadFavoritos);
                                                            if (cantidadFavoritos > 0) {
                                                                cantFav.setText(String.valueOf(cantidadFavoritos));
                                                                cantFav.setVisibility(View.VISIBLE);
                                                            } else {
                                                                cantFav.setVisibility(View.GONE);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else {
                                                    if (data.cantFavoritos != null && !data.cantFavoritos.isEmpty()) {
                                                        try {
                                                            int cantidadFavoritos = Integer.parseInt(data.cantFavoritos) + 1;
                                                            data.cantFavoritos = String.valueOf(cantidadFavoritos);
                                                            if (cantidadFavoritos > 0) {
                                                                cantFav.setText(String.valueOf(cantidadFavoritos));
                                                                cantFav.setVisibility(View.VISIBLE);
                                                            } else {
                                                                cantFav.setVisibility(View.GONE);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                // The runnable restores the button with the icon for
                                                // the new state, so the method returns right after
                                                // posting it.
                                                btnFav.setImageResource(data.favorito ? R.drawable.icon_favorito_on_fragment : R.drawable.icon_favorito_off_fragment);
                                                loadingFav.setVisibility(View.GONE);
                                                btnFav.setVisibility(View.VISIBLE);
                                                View buttonLayout = getView().findViewById(R.id.ic_favorito_detalle);
                                                buttonLayout.requestLayout();
                                            }
                                        });
                                        // This return skips the generic restore below, which would
                                        // otherwise run before the runnable has set the icon.
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Non-200 statuses open the host's no-connection screen, with the
                            // parsed server message when there is one.
                            String mensaje = null;
                            try {
                                if (response.errorBody() != null) {
                                    NewResponse newResponse = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                                    mensaje = getString(R.string.no_conn_error_msg_sub_title) + "\n" + (newResponse.message != null ? newResponse.message : "");
                                }
                            } catch (Exception ignored) { }

                            ((ActivityTabsDetalle)getActivity()).toggleNoConnectionScreen(true, true, mensaje);
                        }
                        // Reached on a null body, a non-zero error code, a missing payload or a
                        // non-200 status. In all these cases the button is restored without
                        // changing its icon.
                        loadingFav.setVisibility(View.GONE);
                        btnFav.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                        // Besides restoring the button, it hides any host progress dialog before
                        // toasting the connection error.
                        if (getActivity() == null || !isAdded())
                            return;
                        ((ActivityCustom)getActivity()).hideProgressDialog();
                        loadingFav.setVisibility(View.GONE);
                        btnFav.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Needs both the cached scroll view and an attached fragment; it returns silently otherwise.
     * The scroll is posted so it runs after layout.
     */
    public void scrollAdd() {
        if (scroll == null || btnAddToCart == null || getContext() == null || !isAdded())
            return;
        scroll.post(new Runnable() {
            @Override
            public void run() {
                if (scroll == null || btnAddToCart == null || getContext() == null || !isAdded())
                    return;
                // Scrolls to the cart button's top position minus 300 dp converted by
                // Utils.dpToPx, so the button ends up below the viewport's top edge. For example,
                // a top of 2000 px with a 300 dp offset of 900 px scrolls to 1100. The button then
                // starts bouncing downward.
                scroll.smoothScrollTo(0, btnAddToCart.getTop() - Utils.dpToPx(getContext(), 300));
                animateHelpButton(false);
            }
        });
    }

    /**
     * Springs the cart button's translationY to 30 px, or back to 0 when reverse is true, using
     * medium bounce and low stiffness. When each leg ends, the next one starts in the other
     * direction until currentRepeat reaches maxRepeat. Then a separate spring returns the button
     * to 0.
     */
    public void animateHelpButton(Boolean reverse) {
        DynamicAnimation.ViewProperty property = DynamicAnimation.TRANSLATION_Y;
        SpringAnimation springAnimation;

        if (reverse){
            springAnimation = new SpringAnimation(btnAddToCart, property, 0f);
        } else {
            springAnimation = new SpringAnimation(btnAddToCart, property, 30f);
        }
        springAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        springAnimation.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);

        springAnimation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                currentRepeat++;
                if (currentRepeat < maxRepeat) {
                    // Revertir la animación
                    animateHelpButton(!reverse);
                } else {
                    // Volver a la posición inicial
                    currentRepeat = 0;
                    SpringAnimation springAnimationReset = new SpringAnimation(btnAddToCart, property, 0f);
                    springAnimationReset.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
                    springAnimationReset.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
                    springAnimationReset.start();
                }
            }
        });

        // Iniciar la animación
        springAnimation.start();
    }
}

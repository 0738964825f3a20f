/*
 * Drives the seller's home screen inside ActivityMiLocal. Three independent Retrofit requests fill
 * it: ads for a news carousel, shop metrics for a column of EstadisticaWidget cards, and the story
 * status shown on one of those cards. Each result is rendered when its callback arrives. onResume
 * or onDataLocalReady calls getAllData when hasNoData reports nothing loaded, and a skeleton view
 * stays up until the metrics come back. Metrics and ads sit in static fields that every instance
 * shares, while the flags gettingData and gettingMetricas stop duplicate loads. A sticky
 * StoryEvent received through EventBus between onStart and onStop reloads the story status.
 */
package com.selbezo.frontend.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.entities.Anuncio;
import com.selbezo.entities.ConfigLocalField;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.adapter.AnuncioAdapter;
import com.selbezo.entities.adapter.StoryEvent;
import com.selbezo.frontend.ActivityDetalleOfertaVendedor;
import com.selbezo.frontend.ActivityListaOfertasVendedor;
import com.selbezo.frontend.ActivityMiLocal;
import com.selbezo.frontend.adapters.AdapterAnuncios;
import com.selbezo.frontend.ads.NoticiaFullScreenDialog;
import com.selbezo.frontend.estadisticas.ActivityEstadisticas;
import com.selbezo.frontend.shoppingcart.vendedor.ActivityVendedorPedidos;
import com.selbezo.frontend.story.creation.EditImageActivity;
import com.selbezo.frontend.story.seller.StoryPlayerSellerActivity;
import com.selbezo.responses.ResponseGetMetricas;
import com.selbezo.responses.anuncios.ResponseGetAnunciosHomeVendedor;
import com.selbezo.responses.stories.ResponseLocalStories;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AdsUtils;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.EstadisticaWidget;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DSVScrollConfig;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the two quick-action buttons wired in onCreateView; the stats
 * cards get separate listeners.
 */
public class FragmentHomeVendedorInicio extends Fragment  implements View.OnClickListener  {
    /**
     * Outer box of the news carousel; ocultarNoticias hides it and cargarAnuncios shows it again.
     */
    private ConstraintLayout containerNoticias;

    private DiscreteScrollView scrollView;
    private PageIndicatorView piv;

    //poder rotar las noticias o detenerlas
    private CountDownTimer countDownTimer;
    /**
     * Last adapter index reported by onScroll, kept so the page indicator is only updated when the
     * centred item actually changes.
     */
    private int lastIndexPosition;
    /**
     * Held so cargarAnuncios can detach the previous listener before attaching a new one on each
     * reload; otherwise listeners would pile up on the scroll view.
     */
    private DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder> scrollStateChangeListener;

    /**
     * Static and shared between instances; null means not loaded yet, which hasNoData relies on.
     */
    public static ResponseGetMetricas metricas;
    public static ResponseGetAnunciosHomeVendedor anuncios;

    /**
     * Last story status received; read by the two story click callbacks and reapplied by
     * cargarDataMetricas after the cards are rebuilt.
     */
    private ResponseLocalStories storiesStatus;

    // metricas
    private LinearLayout layoutMetricas;
    /**
     * The "Estados" card. It is recreated on each cargarDataMetricas call, and it is null until
     * the metrics first render, so story updates arriving earlier are skipped.
     */
    private EstadisticaWidget widgetStories = null;

    /**
     * Main content, hidden while the skeleton placeholder is visible.
     */
    private ConstraintLayout layoutData;
    private ProgressBar progressStoriesStatus;

    /**
     * Opens the seller's order list when the "Pedidos" card is tapped.
     */
    private final View.OnClickListener callbackCardPedidos = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), ActivityVendedorPedidos.class);
            startActivity(intent);
        }
    };

    /**
     * Runs the server-supplied card action tag through executeAction, returning silently when the
     * status, its data or the tag is missing.
     */
    private final View.OnClickListener callbackCardStory = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (storiesStatus == null || storiesStatus.getData() == null || storiesStatus.getData().getCardAction() == null) return;
            executeAction(storiesStatus.getData().getCardAction());
        }
    };

    /**
     * Same as the card callback but for the bottom button's action tag, with the same null guard.
     */
    private final View.OnClickListener callbackButtonStory = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (storiesStatus == null || storiesStatus.getData() == null || storiesStatus.getData().getBotonAccion() == null) return;
            executeAction(storiesStatus.getData().getBotonAccion());
        }
    };

    // story
    private CardView cardStories;
    private ConstraintLayout layoutStoryError;
    private TextView btnBuyStories;
    private TextView txtStorySubtitle;

    /**
     * Set by onResume or onDataLocalReady before getAllData and cleared by the ads or stories
     * callback, whichever ends first; while true, hasNoData reports false so a resume does not
     * start a second load.
     */
    private boolean gettingData = false;
    /**
     * True while a metrics request is in flight; obtenerMetricas and refreshMetricsOnly return
     * early when it is set.
     */
    private boolean gettingMetricas = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the static data left by any previous instance so hasNoData is true and the first
        // resume triggers a fresh load.
        anularDatos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Only binds views here; loading waits for onResume, once ActivityMiLocal has its local
        // data.
        View root = inflater.inflate(R.layout.fragment_home_vendedor_inicio_rediseno, container, false);

        containerNoticias = root.findViewById(R.id.containerNoticias);

        layoutData = root.findViewById(R.id.layout_data);
        layoutMetricas = root.findViewById(R.id.layout_metricas);

        scrollView = root.findViewById(R.id.container_noticias_carousel);
        piv = root.findViewById(R.id.view_pager_indicator_noticias);

        root.findViewById(R.id.ll_btn_nueva_oferta).setOnClickListener(this);
        root.findViewById(R.id.ll_btn_lista_ofertas).setOnClickListener(this);

        return root;
    }

    /**
     * Dispatches an action tag, usually from the server, comparing case-insensitively with
     * separate ifs, so an unrecognised tag does nothing. "premium" shows the premium full-screen
     * ad if AdsUtils returns one; "comprar" builds a one-image ad from the stories banner URL and
     * link in local config; "upload" opens the story editor; "ver" plays the stories published
     * now.
     */
    private void executeAction(String actionTag)
    {
        if (actionTag.equalsIgnoreCase("premium"))
        {
            Anuncio noticia = AdsUtils.INSTANCE.getPremiumFullScreen(getContext());
            if (noticia != null){
                NoticiaFullScreenDialog.Companion.newInstance(noticia).show(getChildFragmentManager(), "NoticiaDialog");
            }
        }
        if (actionTag.equalsIgnoreCase("comprar"))
        {
            ConfiguracionGeneral configApp = Utils.getConfiguracion(getContext());

            String url = configApp.local.getConfig(ConfigLocalField.historias_banner_imgurl);
            String link = configApp.local.getConfig(ConfigLocalField.historias_banner_link);

            Anuncio ad = new Anuncio();
            ad.setUrlImagen(url);

            ArrayList<AnuncioAdapter> dataImgList = new ArrayList<>();
            dataImgList.add(new AnuncioAdapter(url, ""));
            ad.setDetalleImagenList(dataImgList);
            ad.setDetalleLink(link);
            ad.setDetalleTexto("");

            NoticiaFullScreenDialog.Companion.newInstance(ad).show(getChildFragmentManager(), "NoticiaDialog");
        }
        if (actionTag.equalsIgnoreCase("upload"))
        {
            startActivity(new Intent(getContext(), EditImageActivity.class));
        }
        if (actionTag.equalsIgnoreCase("ver"))
        {
            // Stories are handed to the player through the static list: it is replaced by a
            // one-element list, and INDEXLOCAL 0 points at that element.
            aat_app.storiesList = new ArrayList<>();
            aat_app.storiesList.add(storiesStatus.getData().getHistoriasPublicadasAhora());
            Intent intent = new Intent(getContext(), StoryPlayerSellerActivity.class);
            // For example, cantDisponiblesParaPublicar 2 gives true and 0 gives false, telling the
            // player whether more uploads are allowed.
            intent.putExtra("AVAILABLE_TO_UPLOAD", storiesStatus.getData().getCantDisponiblesParaPublicar() > 0);
            intent.putExtra("INDEXLOCAL", 0);
            startActivity(intent);
        }
    }

    /**
     * Clears the shared statics and the story references so a later instance starts empty.
     */
    @Override public void onDestroy() {
        anularDatos();
        storiesStatus = null;
        widgetStories = null;
        super.onDestroy();
    }

    /**
     * Hides the whole news section. Any exception, including one from a null anuncios, is
     * swallowed. The indicator is hidden only when there are no ads at all.
     */
    private void ocultarNoticias()
    {
        try {
            containerNoticias.setVisibility(View.GONE);

            // ocultar las noticias
            scrollView.setVisibility(View.GONE);
            // si no tengo noticias..
            if (anuncios.getData() == null || anuncios.getData().isEmpty()) {
                piv.setVisibility(View.GONE);
            }
        }
        catch (Exception ex)
        {
        }
    }
    /**
     * Acts only when show is true and an activity is attached; it casts to ActivityMiLocal, so
     * this fragment must be hosted there.
     */
    private void toggleNoConnectionScreen(final boolean show, boolean showTitle, final String text){
        if (show && getActivity() != null) {
            ((ActivityMiLocal) getActivity()).toggleNoConnectionScreen(show, showTitle, text);
        }
    }

    /**
     * Resets the static results and the metrics flag; gettingData is left as it is.
     */
    private void anularDatos()
    {
        metricas = null;
        anuncios = null;
        gettingMetricas = false;
    }
    
    /**
     * Does nothing while a metrics request is pending. Otherwise it puts the current cards into
     * loading state and refetches; on success cargarDataMetricas rebuilds every card.
     */
    public void refreshMetricsOnly() {
        // Only refresh metrics data without touching stories or advertisements
        if (!gettingMetricas) {
            // Show loading for metrics only
            showMetricsLoading(true);
            obtenerMetricas();
        }
    }
    
    /**
     * Walks only the direct children of layoutMetricas, toggling loading on those that are
     * EstadisticaWidget instances.
     */
    private void showMetricsLoading(boolean isLoading) {
        if (layoutMetricas != null) {
            for (int i = 0; i < layoutMetricas.getChildCount(); i++) {
                View child = layoutMetricas.getChildAt(i);
                if (child instanceof EstadisticaWidget) {
                    ((EstadisticaWidget) child).setLoading(isLoading);
                }
            }
        }
    }

    /**
     * The three requests are enqueued one after another and return asynchronously in any order.
     * The skeleton is removed when the metrics either render or fail.
     */
    public void getAllData()
    {
        // Show skeleton loading
        showSkeletonLoading();
        
        // Call parallel methods that don't block the UI thread
        obtenerAnunciosParallel();
        obtenerMetricasParallel();
        getStoriesDataParallel();
    }
    
    /**
     * Returns early when the view is gone, since the skeleton is looked up from the root view each
     * time.
     */
    private void showSkeletonLoading() {
        if (getView() == null) return;
        
        // Hide main content and show skeleton
        if (layoutData != null) layoutData.setVisibility(View.GONE);
        
        // Find and show skeleton loading view
        View skeletonView = getView().findViewById(R.id.skeleton_loading);
        if (skeletonView != null) {
            skeletonView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Reverse of showSkeletonLoading. It is called on both metrics success and failure, so the
     * screen never stays stuck on the placeholder.
     */
    private void hideSkeletonLoading() {
        if (getView() == null) return;
        
        // Hide skeleton and show main content
        View skeletonView = getView().findViewById(R.id.skeleton_loading);
        if (skeletonView != null) {
            skeletonView.setVisibility(View.GONE);
        }
        
        if (layoutData != null) layoutData.setVisibility(View.VISIBLE);
    }

    // Parallel execution methods that don't block UI
    private void obtenerAnunciosParallel() {
        // Straight delegation; the non-blocking behaviour comes from Retrofit's enqueue inside
        // obtenerAnuncios, not from this wrapper.
        obtenerAnuncios();
    }
    
    private void obtenerMetricasParallel() {
        obtenerMetricas();
    }

    private void getStoriesDataParallel() {
        getStoriesData();
    }

    /**
     * Rebuilds the metrics cards from the static metricas, adding five widgets in a fixed order:
     * Publicaciones, Estados, Seguidores, Pedidos, Estadísticas. It runs after each successful
     * metrics response and on every resume where metrics are already loaded.
     */
    private void cargarDataMetricas()
    {
        // Hide loading for metrics
        showMetricsLoading(false);
        
        // Loading is switched off before this guard so the widgets leave loading state even when
        // the fragment has lost its view.
        if (getView() == null || getContext() == null) return;
        
        // Hide skeleton loading first
        hideSkeletonLoading();

        // Cleared first so repeated calls, one per resume, do not append duplicate cards.
        if (layoutMetricas != null) layoutMetricas.removeAllViews();

        // create views
        widgetStories = null;

        ConfiguracionGeneral config = Utils.getConfiguracion(getContext());

        // Formateo de textos resumidos en el nuevo diseño:
        String textoPedidos = "";
        String textoSeguidores = "";

        if (metricas != null) {
                if (metricas.cantOfertas != 0 && metricas.cantOfertas != 1)
                    textoPedidos = String.format(Locale.getDefault(), "<b>%d</b> publicaciones", metricas.cantOfertas);

                // For example, 0 followers gives "Aún no tenés seguidores", 1 gives the singular
                // form, and 7 gives "Tenés <b>7</b> seguidores".
                if (metricas.cantSeguidores <= 0)
                    textoSeguidores = "A\u00fan no ten\u00e9s seguidores";
                else  if (metricas.cantSeguidores == 1)
                    textoSeguidores = "Ten\u00e9s <b>1</b> seguidor";
                else textoSeguidores = String.format(Locale.getDefault(), "Ten\u00e9s <b>%d</b> seguidores", metricas.cantSeguidores);

                // For example, 0 orders gives "Sin pedidos", 1 gives "Tenés <b>1</b> pedido", and
                // 4 gives "Tenés <b>4</b> pedidos"; the bold tags are rendered by Html.fromHtml
                // further down.
                if (metricas.cantPedidos <= 0)
                    textoPedidos = "Sin pedidos";
                else if (metricas.cantPedidos == 1)
                    textoPedidos = "Ten\u00e9s <b>1</b> pedido";
                else
                    textoPedidos =String.format(Locale.getDefault(), "Ten\u00e9s <b>%d</b> pedidos", metricas.cantPedidos);
        }

        String spanish = getString(R.string.locales_seguidos_sinseguidores);
        SpannableString ss = new SpannableString(spanish);

        //Condicion de seguidores en el local
        if(metricas.cantSeguidores > 0) {
            Html.fromHtml(textoSeguidores);
        }

        // LinkedHashMap keeps insertion order, so the "Activas:" row is drawn above "Vencidas:".
        LinkedHashMap<String, String> estadistica_ofertas_data = new LinkedHashMap<>(2);
        estadistica_ofertas_data.put("Activas:", String.valueOf(metricas.cantOfertas));
        estadistica_ofertas_data.put("Vencidas:", String.valueOf(metricas.cantOfertasVencidas));

        LinkedHashMap<String, String> estadistica_disp_data = new LinkedHashMap<>(1);
        estadistica_disp_data.put("Disponibles para publicar:", String.valueOf(metricas.cantOfertasDisp));

        // Opens the seller's offer list when the publications card's Consumer callback fires.
        Consumer<Unit> callbackMetricas = new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                startActivity(new Intent(requireContext(), ActivityListaOfertasVendedor.class));
            }
        };

        EstadisticaWidget widgetPublicaciones = new EstadisticaWidget(requireContext());
        widgetPublicaciones.setData("Publicaciones", null, R.drawable.ic_publicaciones, true);
        widgetPublicaciones.setClickListener(callbackMetricas);
        widgetPublicaciones.addLineText(estadistica_ofertas_data, false);
        widgetPublicaciones.addLineText(estadistica_disp_data, true);

        // The premium offer tag is considered only when local config exists and enables offering
        // premium.
        if (config.local != null && config.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)) {

            Long minPublicacionesParaHabilitarOferta = null;

            // The threshold is stored as text; a missing or non-numeric value throws, is caught,
            // and leaves the threshold null, which suppresses the tag.
            try {
                String _valor = config.local.getConfig(ConfigLocalField.premium_minPublicacionesOfrecerPremium);
                minPublicacionesParaHabilitarOferta = Long.valueOf(_valor);
            }
            catch (Exception ignored) {

            }

            // For example, a threshold of "5" shows the premium tag for 5 or more active offers
            // and not for 4.
            if (minPublicacionesParaHabilitarOferta != null && metricas.cantOfertas >= minPublicacionesParaHabilitarOferta) {
                widgetPublicaciones.setBottomTag(getString(R.string.home_card_ofrecer_premium), ContextCompat.getColor(getContext(), R.color.color_primary), "#FFFFFF");
                widgetPublicaciones.setBottomCallback(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        executeAction("premium");
                    }
                });
            }
        }

        // Registers the premium action as the card's View click listener, separate from the
        // Consumer given to setClickListener above.
        widgetPublicaciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeAction("premium");
            }
        });

        layoutMetricas.addView(widgetPublicaciones);

        // Estados / Historias
        widgetStories = new EstadisticaWidget(requireContext());
        // Starts with a generic "Comprar historias" tag; updateStoriesStatusRedesign later
        // replaces or hides it from the story data.
        widgetStories.setData("Estados", null, R.drawable.ic_icon_historias, true);
        // setTopTag takes a colour string, so the ARGB int is formatted as eight hex digits; for
        // example, 0xFF112233 becomes "#FF112233".
        String topTagColor = String.format("#%08X", ContextCompat.getColor(getContext(), R.color.color_secondary));
        widgetStories.setTopTag("Nuevo", topTagColor, "#FFFFFF");
        widgetStories.setBottomTag("Comprar historias", ContextCompat.getColor(getContext(), R.color.color_primary), "#FFFFFF");
        layoutMetricas.addView(widgetStories);
        widgetStories.setOnClickListener(callbackCardStory);

        EstadisticaWidget widgetSeguidores = new EstadisticaWidget(requireContext());
        widgetSeguidores.setData("Seguidores", Html.fromHtml(textoSeguidores), R.drawable.ic_icon_seguidores);
        layoutMetricas.addView(widgetSeguidores);

        EstadisticaWidget widgetPedidos = new EstadisticaWidget(requireContext());
        widgetPedidos.setData("Pedidos", Html.fromHtml(textoPedidos), R.drawable.ic_icon_pedidos, true);
        layoutMetricas.addView(widgetPedidos);
        widgetPedidos.setOnClickListener(callbackCardPedidos);

        EstadisticaWidget widgetEstadisticas = new EstadisticaWidget(requireContext());
        widgetEstadisticas.setData("Estadísticas", "Conocé las métricas de tu local", R.drawable.ic_icon_estadisticas, true);
        widgetEstadisticas.setClickListener(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                startActivity(new Intent(requireContext(), ActivityEstadisticas.class));
            }
        });
        layoutMetricas.addView(widgetEstadisticas);

        // Reapplies the story status in case it arrived before this new widget existed, because
        // the stories callback may finish before the metrics one.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutMetricas.requestLayout();
                if (storiesStatus != null && widgetStories != null) {
                    updateStoriesStatusRedesign(storiesStatus);
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // Without loaded data, and with no load in progress, the buttons show the no-connection
        // screen instead of acting.
        if (hasNoData() || getActivity() == null)
        {
            toggleNoConnectionScreen(true, false, null);
            return;
        }

        ConfiguracionGeneral configApp = Utils.getConfiguracion(getActivity());

        switch (v.getId())
        {
            case R.id.ll_btn_nueva_oferta:
                // A new offer opens only when publishing slots remain. With none left, a premium
                // dialog appears only if local config offers premium; otherwise the tap does
                // nothing.
                if (metricas != null && metricas.cantOfertasDisp > 0){
                    startActivity(new Intent(getContext(), ActivityDetalleOfertaVendedor.class));
                }
                else if (configApp.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)) {
                    // mostrar premium dialog
                    ((ActivityMiLocal)getActivity()).showPremiumDialogNoPuedePublicarMas();
                }
                break;

            case R.id.ll_btn_lista_ofertas:
                startActivity(new Intent(getContext(), ActivityListaOfertasVendedor.class));
                break;
        }
    }

    private void obtenerAnuncios()
    {
        // A detached fragment cannot load; the flag is cleared so a later resume can retry.
        if(getContext() == null)
        {
            gettingData = false;
            toggleNoConnectionScreen(true, true, null);
            return;
        }

        ConfiguracionGeneral config = Utils.getConfiguracion(getContext());
        // Without local config no request is made, and clearing the flag lets hasNoData trigger a
        // retry later.
        if (config.local == null) {
            gettingData = false;
            return;
        }

        Call<ResponseGetAnunciosHomeVendedor> call = ApiUtils.getApiServiceVendedor().getAnunciosHomeVendedor(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                config.usuario.idLocal);
        call.enqueue(new Callback<ResponseGetAnunciosHomeVendedor>() {
            @Override public void onResponse(Call<ResponseGetAnunciosHomeVendedor> call, Response<ResponseGetAnunciosHomeVendedor> response) {
                // Cleared on every response so hasNoData can report missing data again.
                gettingData = false;
                // si me fui..
                if(getContext() == null)
                {
                    toggleNoConnectionScreen(true, true, null);
                    return;
                }
                if (response.code() == 200) {
                    ResponseGetAnunciosHomeVendedor responseGetAnunciosHomeVendedor = response.body();
                    if(responseGetAnunciosHomeVendedor != null) {
                        if (responseGetAnunciosHomeVendedor.getErrorCode() == 0) {

                            // cargar las noticias
                            ConfiguracionGeneral data = Utils.getConfiguracion(getContext());
                            // The ads are persisted in the saved configuration as well as kept in
                            // the static field.
                            data.app.anuncios = responseGetAnunciosHomeVendedor.getData();
                            Utils.setConfiguracion(getContext(), data);

                            anuncios = responseGetAnunciosHomeVendedor;

                            // pre-cachear todas las imagenes
                            ArrayList<Anuncio> anuncioList = anuncios.getData() != null ? new ArrayList<>(anuncios.getData()) : new ArrayList<Anuncio>();
                            getImagesAnuncios(anuncioList);
                            // Detail images are also preloaded as bitmaps, on top of the preload
                            // getImagesAnuncios already issues for them.
                            for (Anuncio anuncio : anuncios.getData() != null ? anuncios.getData() : new ArrayList<Anuncio>()) {
                                if (anuncio.getDetalleImagenList() != null){
                                    for (AnuncioAdapter aAdapter : anuncio.getDetalleImagenList()) {
                                        Glide.with(getContext()).asBitmap().load(aAdapter.getUrl()).preload();
                                    }
                                }
                            }
                        } else {
                            // A non-zero error code, like a null body below, hides the news
                            // section instead of showing an error screen.
                            ocultarNoticias();
                        }
                    } else {
                        ocultarNoticias();
                    }
                } else {
                    // A non-200 status is treated as a connection problem.
                    toggleNoConnectionScreen(true, true, null);
                }
            }
            @Override public void onFailure(Call<ResponseGetAnunciosHomeVendedor> call, Throwable t) {
                gettingData = false;
                // A network failure hides the news section.
                ocultarNoticias();
            }
        });
    }
    /**
     * Works recursively: it removes the head ad, issues Glide preloads for its main and detail
     * images with full disk caching, then recurses on the rest. An empty list builds the carousel,
     * so three ads take four calls. Glide preloads are asynchronous, so the carousel is built once
     * the requests have been issued, not once they finish. A detached activity stops the chain and
     * no carousel is built.
     */
    private void getImagesAnuncios(List<Anuncio> remainingAnuncios)
    {
        if (remainingAnuncios != null && !remainingAnuncios.isEmpty()) {
            Anuncio anuncio = remainingAnuncios.remove(0);
            if (getActivity() == null) {
                return;
            }

            // precache de la noticia
            if (anuncio.getUrlImagen() != null){
                RequestOptions opts = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // Sets Glide's memory category for the whole Glide instance, not only for this
                // request.
                Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);
                Glide.with(getContext()).load(anuncio.getUrlImagen()).apply(opts).preload();
            }

            if (anuncio.getDetalleImagenList() != null){
                RequestOptions opts = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                for (AnuncioAdapter aAdapter : anuncio.getDetalleImagenList()) {
                    Glide.with(getContext()).load(aAdapter.getUrl()).apply(opts).preload();
                }
            }
            getImagesAnuncios(remainingAnuncios);
        }
        else {
            // cuando termine de preloadear las imagenes.. cargar las noticias
            cargarAnuncios();
        }
    }

    /**
     * Builds the carousel only when there is at least one ad; otherwise the news section is
     * hidden.
     */
    private void cargarAnuncios(){
        // Builds the carousel only when there is at least one ad. Otherwise the news section is
        // hidden.
        if (anuncios.getData() != null && anuncios.getData().size() > 0)
        {
            // The shop name falls back to empty when the fragment is detached or ActivityMiLocal
            // has no local data.
            String nombreLocal = (ActivityMiLocal)getActivity() == null || ActivityMiLocal.dataLocal == null
                    ? ""
                    : ActivityMiLocal.dataLocal.getData().getNombre();

            piv.setCount(anuncios.getData().size());
            AdapterAnuncios adapterAnuncios = new AdapterAnuncios(anuncios.getData(), (ActivityMiLocal)getActivity(), nombreLocal, new AdapterAnuncios.AnunciosCallback() {
                @Override
                public void clickAnuncio(Anuncio anuncio) {
                    NoticiaFullScreenDialog.Companion.newInstance(anuncio).show(getChildFragmentManager(), "NoticiaDialog");
                }
                @Override
                public void clickCampania(Anuncio campania) {
                }
            });
            scrollView.setAdapter(adapterAnuncios);

            // Starts at a multiple of the list size near the middle of the int range, so there is
            // room to scroll far in both directions. For 3 ads: 2147483647 / 3 = 715827882, halved
            // to 357913941, times 3 gives 1073741823.
            int indexPosition = ((Integer.MAX_VALUE / anuncios.getData().size()) / 2) * anuncios.getData().size();
            scrollView.scrollToPosition(indexPosition);

            // movimiento de las noticias
            if (anuncios.getData().size() > 1) {
                // Auto-rotation is used only with two or more ads.
                createRotadorNoticias();
            }
            else {
                // With a single ad, any timer left from an earlier load is stopped and swiping is
                // disabled.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // si habia solo una noticia nunca permito el scroll
                scrollView.setScrollConfig(DSVScrollConfig.DISABLED);
            }

            // Drops the listener from a previous build before adding the new one.
            if (scrollStateChangeListener != null) {
                scrollView.removeScrollStateChangeListener(scrollStateChangeListener);
            }
            scrollStateChangeListener = new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
                @Override
                public void onScroll(float position, int currentIndex, int newIndex, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {
                    // onScroll fires many times during a swipe; comparing with the last index
                    // updates the indicator once per change, using the holder's position within
                    // the list rather than the adapter index.
                    if (lastIndexPosition != newIndex) {
                        lastIndexPosition = newIndex;
                        AdapterAnuncios.MyViewHolder finalObject = (AdapterAnuncios.MyViewHolder) newCurrent;
                        if (finalObject != null) {
                            piv.setSelection(finalObject.posicionNoticiaEnLista);
                        }
                    }
                }

                @Override
                public void onScrollStart(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

                }

                @Override
                public void onScrollEnd(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

                }
            };
            scrollView.addScrollStateChangeListener(scrollStateChangeListener);

            // si estaban ocultas las noticias volver a aparecer
            scrollView.setVisibility(View.VISIBLE);
            piv.setVisibility(View.VISIBLE);
            if (containerNoticias.getVisibility() != View.VISIBLE) {
                containerNoticias.setVisibility(View.VISIBLE);
            }
        }
        else {
            ocultarNoticias();
        }
    }

    /**
     * True only when no ads or stories load is running and either the metrics or the ads are
     * missing. For example, gettingData false, metricas set and anuncios null gives true.
     */
    public boolean hasNoData(){
        return !gettingData && (metricas == null || anuncios == null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only after ActivityMiLocal has its local data; if it is not ready yet,
        // onDataLocalReady starts the load instead.
        if (ActivityMiLocal.isDataLocalLoaded()) {
            if(hasNoData())
            {
                gettingData = true;
                getAllData();
            } else {
                // Data is already present, so the cards are redrawn from cached metrics without a
                // request.
                if (metricas != null) {
                    cargarDataMetricas();
                }
            }
        }
        // If dataLocal is not ready yet, we'll wait for it in onDataLocalReady()
    }
    
    // Called when dataLocal is ready
    public void onDataLocalReady() {
        // Loads only while resumed, and hasNoData keeps this from duplicating a load already
        // started by onResume.
        if (isResumed() && hasNoData()) {
            gettingData = true;
            getAllData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop. Because the subscriber is sticky, a StoryEvent
        // posted while the fragment was stopped is delivered on register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this); // unregister EventBus
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageReceived(StoryEvent event) {
        // The sticky event is removed so it is not redelivered on the next onStart.
        EventBus.getDefault().removeStickyEvent(StoryEvent.class);
        getStoriesData();
    }

    /**
     * Runs a five-second, one-shot timer that restarts itself in onFinish, forming a loop. Any
     * previous timer is cancelled first so only one loop runs. The loop ends when the view is gone
     * or the adapter is empty, since neither path restarts it.
     */
    private void createRotadorNoticias()
    {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    if (scrollView.getAdapter() != null && scrollView.getAdapter().getItemCount() > 0) {
                        int idx = scrollView.getCurrentItem();
                        try {
                            // Advances one item. An IllegalArgumentException from the scroll is
                            // ignored and the timer restarts anyway.
                            scrollView.smoothScrollToPosition(idx + 1);
                        }
                        catch (IllegalArgumentException e) {}
                        this.start();
                    }
                    else
                        Log.v("Rotador de noticias", "no hay noticias para mostrar");
                }
            }
        }.start();
    }


    /**
     * Also reached from refreshMetricsOnly; a detached fragment shows the no-connection screen
     * rather than loading.
     */
    public void obtenerMetricas()
    {
        if (getContext() == null)
        {
            toggleNoConnectionScreen(true, true, null);
            return;
        }

        // Avoids a second concurrent metrics request.
        if(gettingMetricas) return;

        gettingMetricas = true;

        ConfiguracionGeneral config = Utils.getConfiguracion(getContext());
        if (config.local == null) {
            // Without local config the flag and loading state are reset, so a later call can
            // retry.
            gettingMetricas = false;
            showMetricsLoading(false);
            return;
        }

        Call<ResponseGetMetricas> call = ApiUtils.getApiServiceVendedor().getMetricas(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                config.usuario.idLocal,
                false);
        call.enqueue(new Callback<ResponseGetMetricas>() {
            @Override
            public void onResponse(Call<ResponseGetMetricas> call, Response<ResponseGetMetricas> response) {
                gettingMetricas = false;
                if (response.code() == 200) {
                    ResponseGetMetricas responseGetMetricas = response.body();
                    if(responseGetMetricas != null) {
                        if (responseGetMetricas.getErrorCode() == 0) {
                            metricas = responseGetMetricas;
                            // The publishing flag is persisted before rendering, so the saved
                            // config matches what the cards show.
                            updatePuedePublicarMasEnConfig();

                            cargarDataMetricas();
                        } else {

                            showMetricsLoading(false);
                            toggleNoConnectionScreen(true, true, responseGetMetricas.getMessage());

                        }
                    } else {
                        showMetricsLoading(false);
                        toggleNoConnectionScreen(true, true, null);
                    }
                } else {
                    showMetricsLoading(false);
                    toggleNoConnectionScreen(true, true, null);
                }
                // Main content is made visible after any response, error or not.
                layoutData.setVisibility(View.VISIBLE);
            }
            @Override
            public void onFailure(Call<ResponseGetMetricas> call, Throwable t) { 
                gettingMetricas = false; 
                showMetricsLoading(false);
                hideSkeletonLoading();
                // An IOException, which Retrofit raises for network problems, shows the screen
                // without a title; any other failure shows the title.
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });
    }

    /**
     * Persists whether more offers can be published; for example, cantOfertasDisp 0 stores false
     * and 3 stores true.
     */
    private void updatePuedePublicarMasEnConfig(){
        if (getActivity() == null) return;
        ConfiguracionGeneral config = Utils.getConfiguracion(getActivity());
        if (metricas != null) {
            config.app.puedePublicarMas = metricas.cantOfertasDisp > 0;
            Utils.setConfiguracion(getActivity(), config);
        }
    }

    // STORIES
    public void getStoriesData()
    {
        // Also called from onMessageReceived after story changes. Missing local config ends here
        // with the shared flag cleared.
        ConfiguracionGeneral config = Utils.getConfiguracion(getContext());
        if (config.local == null) {
            gettingData = false;
            showStoryError();
            return;
        }

        Call<ResponseLocalStories> call = ApiUtils.getApiServiceVendedor().getStoriesStatus(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                config.usuario.idLocal);

        call.enqueue(new Callback<ResponseLocalStories>() {
            @Override
            public void onResponse(Call<ResponseLocalStories> call, Response<ResponseLocalStories> response) {
                // Shares gettingData with the ads request, so whichever finishes first clears it.
                gettingData = false;
                // si me fui..
                if (getContext() == null) {
                    showStoryError();
                    return;
                }

                if (response.code() == 200) {
                    ResponseLocalStories responseLocalStories = response.body();
                    if (responseLocalStories != null) {
                        // A non-zero code keeps the previous storiesStatus and changes nothing on
                        // screen.
                        if (responseLocalStories.code == 0) {
                            storiesStatus = responseLocalStories;
                            // If widgetStories is still null here, updateStoriesStatusRedesign
                            // skips it, and cargarDataMetricas applies the stored storiesStatus
                            // once the cards exist.
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    updateStoriesStatusRedesign(storiesStatus);
                                }
                            });
                        }
                    }
                } else {
                    showStoryError();
                }
            }

            @Override
            public void onFailure(Call<ResponseLocalStories> call, Throwable t) {
                gettingData = false;
                showStoryError();
            }
        });
    }

    /**
     * Does nothing without a card. It clears old lines and shows the bottom button only when both
     * its text and its action are non-empty, otherwise hiding it. The card body is the server's
     * HTML text, or a fallback showing zero uploaded and zero available.
     */
    private void updateStoriesStatusRedesign(ResponseLocalStories data) {
        if (widgetStories != null) {

            widgetStories.clearLines();

            if (data.getData() != null) {
                if (data.getData().getBotonTexto() != null && !data.getData().getBotonTexto().isEmpty() && data.getData().getBotonAccion() != null && !data.getData().getBotonAccion().isEmpty()) {
                    widgetStories.setBottomTag(data.getData().getBotonTexto(), ContextCompat.getColor(getContext(), R.color.color_primary), "#FFFFFF");
                    widgetStories.setBottomCallback(callbackButtonStory);
                }
                else{
                    widgetStories.hideBottomTag();
                }

                if (data.getData().getCardTexto() != null) {
                    widgetStories.addLineTextHTML(data.getData().getCardTexto());
                }
                else{
                    // Fallback when the server sends no card text: both counts are shown as bold
                    // zeros on two lines.
                    String spanish = getString(R.string.seller_story_uploaded) + " <b>0</b><br>";
                    spanish += getString(R.string.seller_story_available) + " <b>0</b>";
                    widgetStories.addLineTextHTML(spanish);
                }
            }
            else {
                // With no data at all, the same zero-count text is shown and the button is hidden.
                String spanish = getString(R.string.seller_story_uploaded) + " <b>0</b><br>";
                spanish += getString(R.string.seller_story_available) + " <b>0</b>";
                widgetStories.addLineTextHTML(spanish);

                widgetStories.hideBottomTag();
            }
        }
    }

    private void showStoryError() {
    }

    // public methods
    public void forceRefreshMetrics() {
        // Public entry point with the same guard as refreshMetricsOnly, so it does nothing while a
        // metrics request is pending.
        refreshMetricsOnly();
    }
}

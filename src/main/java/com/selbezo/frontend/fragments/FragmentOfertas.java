/*
 * Renders the buyer's offer feed as a two-column grid whose data lives in ActivityTabs:
 * responseGetEspacios for paging and lista_productos_cargada for span sizes. inicializarLista
 * wires the layout manager, adapter, scroll listeners and pull-to-refresh once, then asks for a
 * full refresh; afterwards the host calls lista_actualizada, itemActualizado and siguientePagina
 * as its data changes. Endless scrolling adds a server-provided threshold to the scrolled-to
 * position and compares the sum with the number of spaces already fetched. It then calls
 * obtenerOfertas(true), and consultandoPorNuevasOfertas keeps a second request from starting while
 * one is pending. After updates, evaluateIfListIsEmpty switches between grid and empty text and
 * toggles the map button.
 */
package com.selbezo.frontend.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selbezo.R;
import com.selbezo.entities.Anuncio;
import com.selbezo.entities.Espacio;
import com.selbezo.entities.ParametrosBusqueda;
import com.selbezo.entities.Producto;
import com.selbezo.enums.EspacioTemplate;
import com.selbezo.frontend.ActivityTabs;
import com.selbezo.frontend.adapters.AdapterEspacioComprador;
import com.selbezo.frontend.ads.NoticiaFullScreenDialog;
import com.selbezo.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FragmentOfertas extends Fragment {
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds.
     */
    private long mLastClickTime = 0;

    private TextView tv_sin_resultados;

    private RecyclerView grid_ofertas;

    /**
     * Starts at 1 and only grows through siguientePagina; exposed to the host through
     * getCurrentPage.
     */
    private int currentPage = 1;

    /**
     * Set to true here before requesting more offers; this class never sets it back to false, so
     * the host must reset it once the request ends.
     */
    public boolean consultandoPorNuevasOfertas = false;

    /**
     * Restricts the snackbar check driven by the stored retail setting to the first
     * inicializarLista call.
     */
    private boolean firstTime = true;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Posting the refresh to the grid's queue makes notifyDataSetChanged run after the current
     * layout or scroll pass instead of during it.
     */
    public void siguientePagina(final ActivityTabs act) {
        currentPage += 1;
        grid_ofertas.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid_ofertas.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Only binds views here; the grid is configured later in inicializarLista, which reads the
     * activity's data.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lugares_redesign, container, false);

        this.tv_sin_resultados = ((TextView) view.findViewById(R.id.tv_sin_resultados));
        this.grid_ofertas = ((RecyclerView) view.findViewById(R.id.grid_ofertas));

        return view;
    }


    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void inicializarLista() {
        if (getActivity() == null) return;

        // Setup happens only while no layout manager is set, so repeat calls skip it and only
        // re-run the retail check and the full refresh.
        if (grid_ofertas.getLayoutManager() == null) {

            //crear layout manager (en este caso grid)
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            // Span size comes from the template of the product at that position: with two columns,
            // spanSize 2 fills a row and 1 takes half. Any exception, such as an index past the
            // loaded list, falls back to 1.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    try {
                        if (getActivity() != null && ((ActivityTabs) getActivity()).lista_productos_cargada != null) {
                            return EspacioTemplate.findById(((ActivityTabs) getActivity()).lista_productos_cargada.get(position).template).spanSize;
                        }
                    } catch (Exception e) {
                        return 1;
                    }
                    return 1;
                }
            });

            int ITEM_PRELOAD_COUNT = 50;
            layoutManager.setInitialPrefetchItemCount(ITEM_PRELOAD_COUNT);
            grid_ofertas.setLayoutManager(layoutManager);

            //crear adaptador que controla item cuando se cargan los datos
            grid_ofertas.setAdapter(new AdapterEspacioComprador((ActivityTabs) getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: if the last accepted tap was at 10 000 ms, a tap at 10 600 ms is
                    // ignored and one at 11 200 ms is handled and becomes the new reference.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if ((getActivity()) != null) {
                        Producto producto = (Producto) v.getTag();
                        // The adapter tags each item view with its Producto and its adapter
                        // position; the position is made 1-based before it is passed on.
                        int searchPosition = (Integer) v.getTag(R.id.position);
                        searchPosition++;

                        boolean fromBanner = (getActivity()).getIntent().getBooleanExtra("fromBanner", false);

                        ((ActivityTabs) getActivity()).obtener_info_producto(producto.codProducto, producto.verificado, producto.destacado, false, fromBanner, ((ActivityTabs) getActivity()).fromFavoritos(), searchPosition);
                    }
                }
            }, new AdapterEspacioComprador.CallbackAnuncio() {

                @Override
                public void onOpenAnuncio(Anuncio anuncio) {

                    // Uses the child fragment manager so the dialog is owned by this fragment.
                    NoticiaFullScreenDialog.Companion.newInstance(anuncio).show(getChildFragmentManager(),"NoticiaDialog");
                }
            })
            );


            grid_ofertas.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Only downward scrolls can trigger preloading or a server request.
                    if (dy > 0) {
                        ActivityTabs activity = (ActivityTabs) getActivity();
                        if (activity != null) {
                            // Example: 6 attached children from first visible position 20 give 26;
                            // with threshold 10 that is 36. If 36 spaces are fetched, 36 >= 36
                            // asks for more, provided hayMasPaginas is true and no request is
                            // pending.
                            int ofertasVisiblesYVistas = layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition();
                            int ofertasYaTraidasDelServidor = activity.responseGetEspacios.espacios.size();
                            int ofertasVisiblesYVistasConThresheholdParaBuscarMas = ofertasVisiblesYVistas + activity.responseGetEspacios.requestEspaciosThreshold;

                            boolean APIhayMasPaginas = activity.responseGetEspacios.hayMasPaginas;

                            Log.d("DEBUG_APPEND", String.format("página actual dibujada: %s", currentPage));
                            Log.d("DEBUG_APPEND", String.format("ofertasVisiblesYVistas: %s", ofertasVisiblesYVistas));
                            Log.d("DEBUG_APPEND", String.format("espacios traídos desde el server: %s", ofertasYaTraidasDelServidor));
                            Log.d("DEBUG_APPEND", String.format("threshold request ws: %s", activity.responseGetEspacios.requestEspaciosThreshold));
                            Log.d("DEBUG_APPEND", String.format("tamaño de página request ws: %s", activity.responseGetEspacios.requestEspaciosPageSize));
                            Log.d("DEBUG_APPEND", String.format("ofertasVisiblesYVistasConThreesholdParaBuscarMas: %s", ofertasVisiblesYVistasConThresheholdParaBuscarMas));
                            Log.d("DEBUG_APPEND", String.format("hay más páginas con resultados en la API: %s", APIhayMasPaginas));

                            // Starts photo preloading just past the last visible position on every
                            // downward scroll.
                            preloadItems(layoutManager.findLastVisibleItemPosition());


                            if (ofertasVisiblesYVistasConThresheholdParaBuscarMas >= ofertasYaTraidasDelServidor) {
                                Log.d("DEBUG_APPEND", "------------>HAY QUE TRAER MAS OFERTAS DEL SERVER");

                                if (!consultandoPorNuevasOfertas && APIhayMasPaginas) {
                                    Log.d("DEBUG_APPEND", "------------>TRAYENDO OFERTAS DEL SERVER");
                                    consultandoPorNuevasOfertas = true;
                                    activity.obtenerOfertas(true);
                                } else {
                                    if (!APIhayMasPaginas) {
                                        Log.d("DEBUG_APPEND", "PERO NO SE LLAMA AL WS YA QUE NO HABRÁ MAS RESULTADOS POR MOSTRAR");
                                    }
                                }
                            }

                            Log.d("DEBUG_APPEND", "====================================================================================");
                        }
                    }
                }
            });

            grid_ofertas.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The map button comes back whenever scrolling settles.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ((ActivityTabs) getActivity()).mostrarBntMapa();
                    }
                }
            });


            // The refresh listener is attached only inside the one-time setup, and only if the
            // fragment's view already exists.
            if (getView() != null) {
                final SwipeRefreshLayout pullToRefresh = getView().findViewById(R.id.pullToRefresh);
                pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if ((getActivity()) != null) {

                            ((ActivityTabs) getActivity()).getAllData();

                        }

                        // The refresh indicator is cleared right away instead of when getAllData
                        // finishes.
                        pullToRefresh.setRefreshing(false);
                    }
                });

            }

            grid_ofertas.setNestedScrollingEnabled(true);

        }


        if (getActivity() != null) {

            ParametrosBusqueda searchParams = ((ActivityTabs) getActivity()).getSearchParams();
            // The retail filter counts as active when characteristic 2 is chosen without 1.
            // Example: [2] gives true, [1, 2] gives false.
            boolean caracteristicaTipoVentaMinoristaActivo = searchParams.caracteristicas_id.contains(2) && !searchParams.caracteristicas_id.contains(1);

            // Since && binds tighter than ||, this reads as active filter OR (stored retail
            // setting AND firstTime). So an active filter triggers the check on every call, and
            // the stored setting only on the first.
            if (caracteristicaTipoVentaMinoristaActivo || Utils.isSetMinorista(getContext()) && firstTime) {
                firstTime = false;
                if (!((ActivityTabs) getActivity()).isQueueShowing) {
                    ((ActivityTabs) getActivity()).evaluateSnackBarFiltroMinorista();
                }
            }

        }
        // -1 means refresh everything and scroll back to the top.
        this.lista_actualizada(-1);

    }

    /**
     * Example: with last visible item 10 and 120 spaces it preloads items 11 to 59; with 30
     * spaces, items 11 to 29. Only the trimmed first photo of each publication is loaded, cached
     * on disk, and Glide's memory category is raised to HIGH.
     */
    private void preloadItems(int visibleItem) {
        List<Espacio> espactios = ((ActivityTabs) getActivity()).responseGetEspacios.espacios;

        int minRange = visibleItem;
        int maxRange = minRange + 50;

        if (maxRange > espactios.size()) {
            maxRange = espactios.size();
        }

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);

        for (int i = minRange + 1; i < maxRange; i++) {
            Espacio espacio = espactios.get(i);
            if (espacio != null && espacio.publicacion != null && espacio.publicacion.fotos != null && !espacio.publicacion.fotos.isEmpty()) {
                if (espacio.publicacion.fotos.get(0) != null) {
                    Glide.with(this).load(espacio.publicacion.fotos.get(0).trim()).apply(options).preload();
                }
            }
        }
    }

    /**
     * With animar, the position is reported as removed using the default animation; without it,
     * the item is redrawn with animations off.
     */
    public void itemActualizado(int itemUpdated, boolean animar) {
        if (this.grid_ofertas != null && this.grid_ofertas.getAdapter() != null) {

            if (animar) {
                this.grid_ofertas.setItemAnimator(new DefaultItemAnimator());
                this.grid_ofertas.getAdapter().notifyItemRemoved(itemUpdated);
            } else {
                this.grid_ofertas.setItemAnimator(null);
                this.grid_ofertas.getAdapter().notifyItemChanged(itemUpdated);
            }
        }
        evaluateIfListIsEmpty();
    }

    /**
     * Runs on the UI thread. A position of 0 or more redraws only that item; a negative one
     * redraws all and scrolls to the top.
     */
    public void lista_actualizada(final int position) {
        if (getActivity() != null && this.grid_ofertas != null && this.grid_ofertas.getAdapter() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    grid_ofertas.setItemAnimator(null);
                    if (position >= 0) {
                        grid_ofertas.getAdapter().notifyItemChanged(position);
                    } else {
                        grid_ofertas.getAdapter().notifyDataSetChanged();
                    }
                    evaluateIfListIsEmpty();

                    if (position < 0) {
                        grid_ofertas.scrollToPosition(0);
                    }
                }
            });

        }
    }

    /**
     * Both branches hide the activity's loading indicator; only the map button and the visible
     * view differ.
     */
    private void evaluateIfListIsEmpty() {
        if (getActivity() != null) {
            if (((ActivityTabs) getActivity()).responseGetEspacios.espacios.size() == 0) {
                this.grid_ofertas.setVisibility(View.GONE);
                this.tv_sin_resultados.setVisibility(View.VISIBLE);
                (((ActivityTabs) getActivity())).ocultarBntMapa();
                (((ActivityTabs) getActivity())).hideLoading();
            } else {
                this.grid_ofertas.setVisibility(View.VISIBLE);
                this.tv_sin_resultados.setVisibility(View.GONE);
                (((ActivityTabs) getActivity())).mostrarBntMapa();
                (((ActivityTabs) getActivity())).hideLoading();
            }
        }
    }

    /**
     * Assumes the grid's adapter is the AdapterEspacioComprador set in inicializarLista.
     */
    public void hideLocalInfo(boolean hide) {
        if (this.grid_ofertas != null && this.grid_ofertas.getAdapter() != null) {
            ((AdapterEspacioComprador) this.grid_ofertas.getAdapter()).setHideLocalInfo(hide);
        }
    }

    /**
     * Unlike hideList, this does not check for a null grid, so it needs the view to exist.
     */
    public void showList() {
        this.grid_ofertas.setVisibility(View.VISIBLE);
    }

    public void hideList() {

        if (this.grid_ofertas != null) {
            this.grid_ofertas.setVisibility(View.GONE);
        }

        if (this.tv_sin_resultados != null) {
            this.tv_sin_resultados.setVisibility(View.GONE);
        }
    }

}

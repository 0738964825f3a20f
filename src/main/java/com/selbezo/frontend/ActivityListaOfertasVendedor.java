/*
 * Shows a seller's offers for one store across three pager tabs and runs bulk pause, resume and
 * delete on the selected offers. obtenerListaOfertas fetches the list with the chosen sort and
 * search text and caches the response in the static ofertas field. inicializarTabs then splits the
 * products into Activas, Vencidas and Inactivas and hands each list to the fragment tagged "f"
 * plus its tab index. A local PRODUCT_ABM broadcast, the error dialog's retry and onResume with an
 * empty cache all go through getAllData, which reloads with default parameters. Bulk actions read
 * the selection from the current tab's fragment, confirm with a dialog, send the comma-joined
 * product codes, then reload and broadcast PRODUCT_ABM.
 */
package com.selbezo.frontend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.selbezo.entities.Anuncio;
import com.selbezo.entities.ConfigLocalField;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.OrdenamientoLocalManager;
import com.selbezo.entities.ParametrosBusqueda;
import com.selbezo.entities.ProductLocalExt;
import com.selbezo.enums.BroadcastAction;
import com.selbezo.enums.Ordenamiento;
import com.selbezo.frontend.adapters.TabsListadoOfertasVendedor;
import com.selbezo.frontend.ads.NoticiaFullScreenDialog;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.fragments.FragmentListadoOfertasVendedor;
import com.selbezo.responses.Response;
import com.selbezo.responses.ResponseGetOfertasByLocal;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AdsUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The progress dialog helpers used throughout, showProgressDialog and hideProgressDialog, come
 * from ActivityCustomVendedor.
 */
public class ActivityListaOfertasVendedor extends ActivityCustomVendedor implements View.OnClickListener {

    /**
     * Bar holding the bulk delete, pause and resume buttons; shown only in multi-selection mode
     * and hidden again by every list fetch.
     */
    private ConstraintLayout botoneraMulti;
    /**
     * Controls the sort-options sheet, which starts hidden and hideable; onBackPressed,
     * dispatchTouchEvent and the sort icon move it between STATE_EXPANDED and STATE_HIDDEN.
     */
    private BottomSheetBehavior bottomSheetOrdenamiento;
    private ImageView borrarOfertas, pausarOfertas, reanudarOfertas, search;
    private SearchView searchView;
    DialogNoConnection dialogNoConnection;
    /**
     * True while the fragments are in multi-selection mode; set only through
     * setMultiSelectionEnable, and onBackPressed checks it so back leaves that mode before closing
     * the screen.
     */
    private Boolean selectionMultiple = false;

    /**
     * Sort id sent with every search and used to mark the checked row in the sort sheet; starts at
     * the manager's default and changes only when a different row is tapped.
     */
    private int ordenamientoSelected = OrdenamientoLocalManager.getDefault().ordenamiento_id;

    /**
     * One listener shared by every row of the sort sheet; each row's tag carries the sort id it
     * stands for.
     */
    private final View.OnClickListener ordenamiento_click_listener = v -> buscar_desde_ordenamiento(v);
    /**
     * Static, so the last successful response outlives this instance; null means not loaded, which
     * is the condition onResume checks before fetching. anularDatos resets it on create, on
     * destroy and when back closes the screen.
     */
    private static ResponseGetOfertasByLocal ofertas;

    /**
     * Reloads the whole list whenever a PRODUCT_ABM broadcast arrives through
     * LocalBroadcastManager, including the ones this activity sends after its own bulk actions.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action =intent.getAction();
            // Compares against the enum name because the filter registered in onCreate uses that
            // same string as its action.
            if(action.equals(BroadcastAction.PRODUCT_ABM.name())){
                getAllData();
            }
        }
    };


    /**
     * Error dialog currently on screen, kept so toggleNoConnectionScreen with forceShow false can
     * dismiss it; every dialog callback clears it.
     */
    private ErrorDialogFragment errorDialogFragment = null;

    /**
     * Kept so inicializarTabs can remove the previous listener before adding a new one; without
     * that each reload would add another listener and reset the lists several times per tab
     * change.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Kept so a reload can detach the old mediator before a new one is attached to the same
     * TabLayout and ViewPager2.
     */
    private TabLayoutMediator tabLayoutMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any response left by an earlier instance so that onResume fetches fresh data for
        // this one.
        anularDatos();
        // Paired with unregisterReceiver in onDestroy, so the receiver is registered for exactly
        // the lifetime of this instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(BroadcastAction.PRODUCT_ABM.name()));

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_lista_ofertas_vendedor_rediseno, null);
        setContentView(contentView);

        // Order matters: the sheet behavior, buttons and search views must exist before
        // inicializar_ordenamientos runs and before any fetch touches botoneraMulti, search or
        // searchView.
        initializarObjects();
        inicializar_search();
        initializeTypefaces();
        inicializar_ordenamientos();

        // The adapter supplies the tab fragments; the rest of this activity finds them by the tag
        // "f" plus the page index, so it relies on the adapter tagging them that way.
        TabsListadoOfertasVendedor mTabsListadoOfertasVendedor = new TabsListadoOfertasVendedor(this);
        ViewPager2 mViewPager = findViewById(R.id.pager_listado_ofertas_vendedor);

        mViewPager.setAdapter(mTabsListadoOfertasVendedor);
        // Keeping up to three pages offscreen lets all three fragments exist at once, which the
        // "f0", "f1" and "f2" lookups in inicializarTabs, onBackPressed and the tab listener need;
        // a missing fragment makes those calls throw inside their try blocks.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void initializarObjects() {
        // BottomSheetBehavior.from needs the sheet view to sit in a CoordinatorLayout with this
        // behavior set in the layout, otherwise it throws.
        bottomSheetOrdenamiento = BottomSheetBehavior.from(findViewById(R.id.bottomSheetOrdenamientoVendedor));
        bottomSheetOrdenamiento.setHideable(true);
        bottomSheetOrdenamiento.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.btn_nueva_oferta).setOnClickListener(this);
        findViewById(R.id.back_lista_ofertas).setOnClickListener(this);
        // This icon opens and closes the sort sheet rather than the text search; see the
        // searchOfertas case in onClick.
        search = findViewById(R.id.searchOfertas);
        search.setOnClickListener(this);
        borrarOfertas = findViewById(R.id.eliminar_ofertas);
        borrarOfertas.setOnClickListener(this);

        pausarOfertas = findViewById(R.id.pausar_ofertas);
        pausarOfertas.setOnClickListener(this);
        reanudarOfertas = findViewById(R.id.reanudar_ofertas);
        reanudarOfertas.setOnClickListener(this);

        botoneraMulti = findViewById(R.id.botonera_multiple);
    }

    private void inicializar_search(){
        searchView = (SearchView) findViewById(R.id.search_mis_ofertas_vendedor);
        // Integer.MAX_VALUE lets the expanded SearchView take the full available width instead of
        // its default maximum.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // search_src_text is the appcompat id of the SearchView's inner text field, reached
        // directly to force a single line and to catch the keyboard action.
        TextView textView = ((TextView)searchView.findViewById(R.id.search_src_text));
        textView.setMaxLines(1);
        textView.setLines(1);
        // Any editor action submits the trimmed text, not only the search action; returning true
        // consumes it so no default handling follows.
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = v.getText().toString().trim();
                search(text);
                return true;
            }
        });
        // Opening the SearchView reports a click carrying the SearchView's own id, which onClick
        // uses to hide the back arrow and title while the user types.
        searchView.setOnSearchClickListener(this);
        // Restores the back arrow and title; returning false lets SearchView run its default
        // close, clearing the query and collapsing back to the icon.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                findViewById(R.id.back_lista_ofertas).setVisibility(View.VISIBLE);
                findViewById(R.id.nombre_local).setVisibility(View.VISIBLE);

                return false;
            }
        });
    }

    /**
     * Collapses the search field, shows the query as the title and fetches with the query plus the
     * current sort. Example: typing " zapatos " submits "zapatos", the title becomes "ZAPATOS" and
     * the request carries search_vendedor "zapatos" with ordenamientoSelected; an empty query
     * shows "OFERTAS" and sends the empty string.
     */
    private void search(String search_vendedor) {
        // Collapses the field and drops its focus before the fetch starts, so the header returns
        // to its title state.
        searchView.setIconified(true);
        searchView.onActionViewCollapsed();
        searchView.setFocusable(false);
        searchView.setFocusableInTouchMode(false);
        searchView.clearFocus();

        if(search_vendedor.isEmpty()){
            ((TextView)findViewById(R.id.nombre_local)).setText("OFERTAS".toUpperCase());
        }
        else{
            ((TextView)findViewById(R.id.nombre_local)).setText(search_vendedor.toUpperCase());
        }

        // Shown again because opening the search had set them to GONE.
        findViewById(R.id.back_lista_ofertas).setVisibility(View.VISIBLE);
        findViewById(R.id.nombre_local).setVisibility(View.VISIBLE);

        ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();
        parametrosBusqueda.search_vendedor = search_vendedor;
        parametrosBusqueda.ordenamiendo_id = ordenamientoSelected;
        obtenerListaOfertas(parametrosBusqueda);
    }

    /**
     * Rebuilds the sort sheet from scratch, one inflated row per entry of posibles_ordenamientos,
     * and marks the row whose id equals ordenamientoSelected. removeAllViews makes it safe to call
     * again after every sort change.
     */
    private void inicializar_ordenamientos(){
        LinearLayout bottomsheet_ordenamiento = findViewById(R.id.bottomSheetOrdenamientoVendedor);
        bottomsheet_ordenamiento.removeAllViews();

        // Only the selected row receives this drawable; the other rows keep whatever their layout
        // sets.
        Drawable drawable_selected = ContextCompat.getDrawable(this, R.drawable.radio_button_checked);

        for(int i=0;i<OrdenamientoLocalManager.posibles_ordenamientos.size();i++){
            OrdenamientoLocalManager.Ordenamiento ordenamiento = OrdenamientoLocalManager.posibles_ordenamientos.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_botton_sheet_radio_rediseno, null);
            ((TextView)itemView.findViewById(R.id.nombre)).setText(ordenamiento.nombre);
            itemView.setTag(ordenamiento.ordenamiento_id);

            if(ordenamientoSelected == ordenamiento.ordenamiento_id){
                ((ImageView)itemView.findViewById(R.id.item_selected)).setImageDrawable(drawable_selected);
            }

            // The last entry hides its separator line; INVISIBLE rather than GONE keeps its space
            // so every row has the same height.
            if(i+1 == OrdenamientoLocalManager.posibles_ordenamientos.size()){
                itemView.findViewById(R.id.item_separador).setVisibility(View.INVISIBLE);
            }

            // The tag set on the row is what buscar_desde_ordenamiento parses back into a sort id.
            itemView.setOnClickListener(this.ordenamiento_click_listener);

            if(!ordenamiento.equals(Ordenamiento.RELEVANCIA)){
                bottomsheet_ordenamiento.addView(itemView);
            }
            itemView.setTag(ordenamiento.ordenamiento_id);
        }
    }

    /**
     * Hides the sheet, then reloads only when the tapped sort differs from the current one. The
     * tag holds an Integer, so toString and parseInt recover it, e.g. tag 3 gives 3. The new
     * ParametrosBusqueda gets only the sort id, so search_vendedor keeps its class default and the
     * previous query is not resent.
     */
    private void buscar_desde_ordenamiento(View view){
        bottomSheetOrdenamiento.setState(bottomSheetOrdenamiento.STATE_HIDDEN);
        if(Integer.parseInt(view.getTag().toString()) != ordenamientoSelected) {
            ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();
            parametrosBusqueda.ordenamiendo_id = Integer.parseInt(view.getTag().toString());
            // Updated before the rebuild below so the check mark moves to the tapped row.
            ordenamientoSelected = parametrosBusqueda.ordenamiendo_id;
            obtenerListaOfertas(parametrosBusqueda);
            // The fetch above runs asynchronously, so the radio marks are redrawn immediately
            // rather than after the response.
            inicializar_ordenamientos();
        }
    }

    /**
     * Back is handled in three steps: close the sort sheet if it is expanded; otherwise leave
     * multi-selection if it is active; otherwise let the current tab's fragment cancel its wizard,
     * and only when it reports nothing to cancel clear the cache and close the screen.
     */
    @Override
    public void onBackPressed() {
        ViewPager2 mViewPager = findViewById(R.id.pager_listado_ofertas_vendedor);

        if(bottomSheetOrdenamiento.getState() == BottomSheetBehavior.STATE_EXPANDED){
            bottomSheetOrdenamiento.setState(bottomSheetOrdenamiento.STATE_HIDDEN);
            return;
        }else{
            if(selectionMultiple){
                // Resets all three tabs because a selection is cleared everywhere at once; a
                // missing fragment throws at resetLista, the catch swallows it and the later
                // lines, including setMultiSelectionEnable(false), are skipped.
                try {
                    int pos = 0;
                    ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                            findFragmentByTag("f" + pos)).resetLista();

                    int pos1 = 1;
                    ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                            findFragmentByTag("f" + pos1)).resetLista();

                    int pos2 = 2;
                    ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                            findFragmentByTag("f" + pos2)).resetLista();

                    setMultiSelectionEnable( false );
                } catch (Exception e) {

                }
                // Back is consumed here even when the reset threw, so the screen stays open.
                return;
            }

            int pos = mViewPager.getCurrentItem();
            FragmentListadoOfertasVendedor fragment = ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                    findFragmentByTag("f" + pos));

            // When no fragment is found under the current tag, back does nothing; when
            // cancelWizard returns true the fragment has handled back itself.
            if(fragment != null && !fragment.cancelWizard()){
                // Cleared before finishing so the next instance loads afresh.
                anularDatos();
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches only when nothing is cached, so returning from another screen keeps the current
        // list; a PRODUCT_ABM broadcast or a call to anularDatos is what forces a reload.
        if(ofertas == null){
            getAllData();
        }
    }

    @Override
    protected void onPause() {
        // Removes the progress dialog before the pause; a fetch still in flight calls
        // hideProgressDialog again when it completes.
        hideProgressDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        // Clearing the static cache and unregistering the receiver undo what onCreate set up.
        anularDatos();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Static, so it can be called without an instance; the next onResume of this screen then
     * fetches again.
     */
    public static void anularDatos(){
        ofertas = null;
    }

    /**
     * Asks for the phone permission; the primary button opens this app's system details page,
     * addressed by a package URI built from getPackageName(), where the permission can be granted.
     */
    private void ir_a_settings(){
        Utils.mensaje(getSupportFragmentManager(), "Atención","El permiso de 'Teléfono' debe ser aceptado", "Ir a Config", "Cancelar", new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                Intent intent = new Intent();
                intent.setAction( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
                Uri uri = Uri.fromParts( "package", getPackageName(), null );
                intent.setData( uri );
                startActivity( intent );
            }

            @Override
            public void onSecondaryOptionClicked() {}
            @Override
            public void onThirdOptionClicked() {}
            @Override
            public void onClose() {}
        });
    }

    /**
     * Dispatches every click registered with this activity, chosen by the clicked view's id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.back_lista_ofertas:
                onBackPressed();
                break;
            case R.id.btn_nueva_oferta:
                ConfiguracionGeneral config = Utils.getConfiguracion(this);
                // puedePublicarMas gates new offers; when false the user gets either the premium
                // dialog or a toast, depending on premium_ofrecerPremium.
                if(config.app.puedePublicarMas){
                    Intent intent = new Intent(this, ActivityDetalleOfertaVendedor.class);
                    startActivity(intent);
                }else{

                    if(config.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)){
                        showPremiumDialogNoPuedePublicarMas();
                    }else{
                        // The configured text may hold HTML markup, so it is rendered through
                        // Html.fromHtml before showing.
                        Toast.makeText(this,
                                Html.fromHtml(config.local.getConfig(ConfigLocalField.premium_ABMproductos_noPuedePublicarMas)),
                                Toast.LENGTH_LONG).show();
                    }

                }
                break;
            case R.id.eliminar_ofertas:
                // Bulk actions read the selection only from the fragment on the current page,
                // found by its "f" plus index tag.
                ViewPager2 mViewPager = findViewById(R.id.pager_listado_ofertas_vendedor);
                int pos_eliminar = mViewPager.getCurrentItem();
                List<ProductLocalExt> lista_eliminar = ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                        findFragmentByTag("f"+pos_eliminar)).getOfertasSeleccionadas();
                callEndpointEliminar( lista_eliminar );
                break;
            case R.id.pausar_ofertas:
                ViewPager2 mViewPagerPausar = findViewById(R.id.pager_listado_ofertas_vendedor);
                int pos_pausar = mViewPagerPausar.getCurrentItem();
                List<ProductLocalExt> lista_pausar = ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                        findFragmentByTag("f"+pos_pausar)).getOfertasSeleccionadas();
                // true pauses and false resumes; both pass through the same per-product checks in
                // pausarOfertas.
                pausarOfertas( lista_pausar, true );
                break;
            case R.id.reanudar_ofertas:
                ViewPager2 mViewPagerReanudar = findViewById(R.id.pager_listado_ofertas_vendedor);
                int pos_reanudar = mViewPagerReanudar.getCurrentItem();
                List<ProductLocalExt> lista_reanudar = ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                        findFragmentByTag("f"+pos_reanudar)).getOfertasSeleccionadas();
                pausarOfertas( lista_reanudar, false );
                break;
            case R.id.searchOfertas:
                // A second tap while the sheet is expanded hides it, so the icon works as a
                // toggle.
                if(bottomSheetOrdenamiento.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheetOrdenamiento.setState(bottomSheetOrdenamiento.STATE_HIDDEN);
                    return;
                }
                bottomSheetOrdenamiento.setState(bottomSheetOrdenamiento.STATE_EXPANDED);

                break;
            case R.id.search_mis_ofertas_vendedor:
                // Hides the back arrow and title while the SearchView is expanded; search and the
                // close listener show them again.
                findViewById(R.id.back_lista_ofertas).setVisibility(View.GONE);
                findViewById(R.id.nombre_local).setVisibility(View.GONE);

                break;

        }
    }

    private void initializeTypefaces() {
    }

    /**
     * Checks each selected product with pausarOferta before asking for confirmation; the first
     * refused product stops the loop and no request is sent, pausarOferta having already shown the
     * reason. The checks run the same way for pause and resume.
     */
    private void pausarOfertas(List<ProductLocalExt> lista, boolean pausar) {

        for(ProductLocalExt ofertaLocalExt: lista){
            boolean pausaPermitida = pausarOferta(ofertaLocalExt);
            if(!pausaPermitida) return;
        }

        callEndpointPausar(lista, pausar);

    }

    /**
     * Asks for confirmation, then sends the codes of all listed products in one request to the
     * pause or resume endpoint depending on pausar. On success it logs, shows a toast, reloads
     * with default parameters and broadcasts PRODUCT_ABM; otherwise it shows the server message or
     * a generic error.
     */
    private void callEndpointPausar(List<ProductLocalExt> lista, boolean pausar){
        String mensaje = "¿Pausar publicaciones?";

        if(!pausar){
            mensaje = "¿Reanudar publicaciones?";
        }

        Utils.confirmacion(getSupportFragmentManager(), mensaje, new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                showProgressDialog(pausar?"Pausando":"Reanudando");
                // Joins the product codes with commas and then drops the trailing one: codes 12
                // and 34 give "12,34," and then "12,34". The list must be non-empty, since
                // substring(0, -1) on an empty string throws.
                String cadenaId = "";
                for(ProductLocalExt ofertaLocalExt: lista){
                    cadenaId += ofertaLocalExt.codProducto + ",";
                }
                cadenaId = cadenaId.substring(0, cadenaId.length() - 1);

                if(pausar){
                    ApiUtils.getApiServiceVendedor().pauseMultipleOfertas(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(),cadenaId).enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                            // Hidden first so that every branch below leaves no spinner behind.
                            hideProgressDialog();
                            if(response.code() == HttpURLConnection.HTTP_OK){
                                Response responseData = response.body();
                                if(responseData != null){
                                    // errorCode 0 means success; any other value arrives with a
                                    // message that is shown as it is.
                                    if(responseData.getErrorCode() == 0){
                                        FirebaseCrashlytics.getInstance().
                                                log(pausar?"Publicaciones pausadas OK":"Publicaciones reanudadas OK");

                                        Toast.makeText(ActivityListaOfertasVendedor.this,
                                                pausar? "Publicaciones pausadas exitosamente!":"Publicaciones reanudadas exitosamente!",
                                                Toast.LENGTH_SHORT).show();

                                        // Default parameters drop the current search and sort, so
                                        // the list returns to its default view.
                                        ParametrosBusqueda parametrosBusquedaBase = ParametrosBusqueda.getDefaultVendedorParams();
                                        obtenerListaOfertas(parametrosBusquedaBase);
                                        // This activity's own receiver also gets this broadcast
                                        // and calls getAllData, so the list is requested once
                                        // more, alongside any other listeners.
                                        LocalBroadcastManager.getInstance(ActivityListaOfertasVendedor.this).
                                                sendBroadcast(new Intent(BroadcastAction.PRODUCT_ABM.name()));

                                    }else{
                                        Toast.makeText(ActivityListaOfertasVendedor.this,responseData.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                            }


                        }

                        @Override
                        public void onFailure(Call<Response> call, Throwable t) {
                            hideProgressDialog();
                            // IOException marks a network failure and gets the connection message;
                            // any other throwable gets the generic error.
                            if(t instanceof IOException){
                                Toast.makeText(ActivityListaOfertasVendedor.this,getString(R.string.error_conexion),Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    // Same handling as the pause branch but against the resume endpoint; since
                    // pausar is false here, the ternaries below always pick the resume texts.
                    ApiUtils.getApiServiceVendedor().reanudarMultipleOfertas(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(),cadenaId).enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                            hideProgressDialog();
                            if(response.code() == HttpURLConnection.HTTP_OK){
                                Response responseData = response.body();
                                if(responseData != null){
                                    if(responseData.getErrorCode() == 0){
                                        FirebaseCrashlytics.getInstance().
                                                log(pausar?"Publicaciones pausadas OK":"Publicaciones reanudadas OK");

                                        Toast.makeText(ActivityListaOfertasVendedor.this,
                                                pausar? "Publicaciones pausadas exitosamente!":"Publicaciones reanudadas exitosamente!",
                                                Toast.LENGTH_SHORT).show();

                                        ParametrosBusqueda parametrosBusquedaBase = ParametrosBusqueda.getDefaultVendedorParams();
                                        obtenerListaOfertas(parametrosBusquedaBase);
                                        LocalBroadcastManager.getInstance(ActivityListaOfertasVendedor.this).
                                                sendBroadcast(new Intent(BroadcastAction.PRODUCT_ABM.name()));

                                    }else{
                                        Toast.makeText(ActivityListaOfertasVendedor.this,responseData.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                            }


                        }

                        @Override
                        public void onFailure(Call<Response> call, Throwable t) {
                            hideProgressDialog();
                            if(t instanceof IOException){
                                Toast.makeText(ActivityListaOfertasVendedor.this,getString(R.string.error_conexion),Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

            }

            @Override
            public void onSecondaryOptionClicked() {}
            @Override
            public void onThirdOptionClicked() {}
            @Override
            public void onClose() {}
        });
    }

    /**
     * Returns whether a product may join a bulk pause or resume, showing the reason when not.
     * Products that are not paused always pass. A paused product is refused when the store cannot
     * publish more, or when it has more photos than getMaxFotosPermitidas allows: with a limit of
     * 3, a paused product with 4 photos is refused and one with 3 passes.
     */
    public Boolean pausarOferta(ProductLocalExt prod){
        FirebaseCrashlytics.getInstance().log("Iniciando publicación pausada");
        ConfiguracionGeneral config = Utils.getConfiguracion(this);

        // Checked first, so an exhausted publishing quota is reported before any photo limit.
        if(prod.pausado && !config.app.puedePublicarMas){

            if(config.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)){
                showPremiumDialogNoPuedePublicarMas();
            }else{
                Toast.makeText(this,
                        Html.fromHtml(config.local.getConfig(ConfigLocalField.premium_ABMproductos_noPuedePublicarMas)),
                        Toast.LENGTH_LONG).show();
            }
            return false;
        }else {

            if(prod.pausado){
                int currentFotos = prod.fotosProducto.size();
                // If the configured limit cannot be read this is 0, and then any paused product
                // with at least one photo is refused.
                int maxFotos = getMaxFotosPermitidas();

                if(currentFotos > maxFotos){

                    if(config.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)){
                        showPremiumDialogFotos();
                    }else{
                        String message = config.local.getConfig(ConfigLocalField.premium_ABMproductos_fotoGrisText);
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    }

                    return false;
                }
            }

            return true;

        }

    }

    /**
     * Reads maxFotosXPublicacion from the store config as a number, e.g. "5" gives 5. Any
     * exception, such as a non-numeric value, is recorded in Crashlytics and 0 is returned.
     */
    public int getMaxFotosPermitidas(){
        ConfiguracionGeneral config = Utils.getConfiguracion(this);

        try{

            String maxStr = config.local.getConfig(ConfigLocalField.maxFotosXPublicacion);
            return Integer.parseInt(maxStr);

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return 0;
    }

    /**
     * Explains the photo limit in the premium dialog, with the configured HTML flattened to plain
     * text. The primary button shows the full-screen premium ad when one is available and logs the
     * popup opening under "abm_foto_gris" with the store name; with no ad it does nothing.
     */
    public void showPremiumDialogFotos(){

        ConfiguracionGeneral config = Utils.getConfiguracion(this);

        String mensaje = config.local.getConfig(ConfigLocalField.premium_ABMproductos_fotoGrisText);
        String titulo = getString(R.string.premium_cta_publicar_fotos);
        String titulo_cancelar = getString(R.string.premium_dialog_rechazar);

        Utils.showCustomDialogPremium(getSupportFragmentManager(), "", Html.fromHtml(mensaje).toString(),
                titulo, titulo_cancelar,R.drawable.ic_premium_icon,
                true, new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        Anuncio anuncio = AdsUtils.INSTANCE.getPremiumFullScreen(getApplicationContext());

                        if(anuncio == null) return;

                        NoticiaFullScreenDialog.Companion.newInstance(anuncio).show(getSupportFragmentManager(), "NoticiaDialog");
                        ConfiguracionGeneral config = Utils.getConfiguracion(ActivityListaOfertasVendedor.this);
                        AnalyticsService.premiumvendedor_abrirpopup(ActivityListaOfertasVendedor.this,config.local.getData().getNombre(),"abm_foto_gris");
                    }

                    @Override
                    public void onSecondaryOptionClicked() {}
                    @Override
                    public void onThirdOptionClicked() {}
                    @Override
                    public void onClose() {}
                });

        // Also clears any progress dialog still showing when this dialog opens.
        hideProgressDialog();
    }

    /**
     * Confirms, then deletes all selected products in one request with the comma-joined codes,
     * under the same non-empty rule as callEndpointPausar. Success reloads with default parameters
     * and broadcasts PRODUCT_ABM; failures show the server message, the connection error or the
     * generic error.
     */
    private void callEndpointEliminar(List<ProductLocalExt> lista) {
        FirebaseCrashlytics.getInstance().log("Iniciando publicación eliminada");

        String mensaje = "¿Eliminar publicaciones?";

        Utils.confirmacion(getSupportFragmentManager(), mensaje, new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                showProgressDialog("Eliminando");

                String cadenaId = "";
                for(ProductLocalExt ofertaLocalExt: lista){
                    cadenaId += ofertaLocalExt.codProducto + ",";
                }
                cadenaId = cadenaId.substring(0, cadenaId.length() - 1);

                ApiUtils.getApiServiceVendedor().eliminarMultipleOfertas(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(),cadenaId).enqueue(new Callback<Response>() {
                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                        hideProgressDialog();
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            Response responseData = response.body();
                            if(responseData != null){
                                if(responseData.getErrorCode() == 0){
                                    FirebaseCrashlytics.getInstance().log("Publicaciones eliminadas OK");
                                    Toast.makeText(ActivityListaOfertasVendedor.this,
                                            "Publicaciones eliminadas exitosamente!",
                                            Toast.LENGTH_SHORT).show();

                                    ParametrosBusqueda parametrosBusquedaBase = ParametrosBusqueda.getDefaultVendedorParams();
                                    obtenerListaOfertas(parametrosBusquedaBase);
                                    LocalBroadcastManager.getInstance(ActivityListaOfertasVendedor.this).
                                            sendBroadcast(new Intent(BroadcastAction.PRODUCT_ABM.name()));

                                }else{
                                    Toast.makeText(ActivityListaOfertasVendedor.this,responseData.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {
                        hideProgressDialog();
                        if(t instanceof IOException){
                            Toast.makeText(ActivityListaOfertasVendedor.this,getString(R.string.error_conexion),Toast.LENGTH_SHORT).show();
                        }else{

                            Toast.makeText(ActivityListaOfertasVendedor.this,Utils.getErrorGenerico(ActivityListaOfertasVendedor.this),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onSecondaryOptionClicked() {}
            @Override
            public void onThirdOptionClicked() {}
            @Override
            public void onClose() {}
        });
    }

    /**
     * Reloads with default search parameters and shows the new-offer button only while the config
     * allows publishing more.
     */
    private void getAllData(){
        ParametrosBusqueda parametrosBusquedaBase = ParametrosBusqueda.getDefaultVendedorParams();
        obtenerListaOfertas(parametrosBusquedaBase);

        ConfiguracionGeneral config = Utils.getConfiguracion(this);

        View fab = findViewById(R.id.btn_nueva_oferta);

        // GONE rather than INVISIBLE, so the button takes no space when publishing is not allowed.
        int vis = config.app.puedePublicarMas?View.VISIBLE:View.GONE;
        fab.setVisibility(vis);
    }

    /**
     * Hides the bulk bar, shows a progress dialog and requests the store's offers with the given
     * sort and search text, using the store id from the saved config. Success caches the response
     * in ofertas and rebuilds the tabs; a non-zero errorCode, an empty body, a non-200 code or a
     * failure opens the error dialog, whose retry calls getAllData.
     */
    private void obtenerListaOfertas(ParametrosBusqueda parametrosBusqueda){

        // A fresh list replaces whatever the fragments showed, so the bulk bar is hidden and the
        // search controls come back.
        botoneraMulti.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);

        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        showProgressDialog("Obteniendo datos");

        ApiUtils.getApiServiceVendedor().getOfertasByLocal(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                config.usuario.idLocal,
                parametrosBusqueda.ordenamiendo_id,
                parametrosBusqueda.search_vendedor
        ).enqueue(new Callback<ResponseGetOfertasByLocal>() {
            @Override
            public void onResponse(Call<ResponseGetOfertasByLocal> call, retrofit2.Response<ResponseGetOfertasByLocal> response) {

                if(response.code() == HttpURLConnection.HTTP_OK){
                    // Only the 200 branch hides the spinner here; the other branches rely on
                    // toggleNoConnectionScreen hiding it.
                    hideProgressDialog();
                    ResponseGetOfertasByLocal data = response.body();
                    if(data != null){
                        if(data.getErrorCode() == 0){
                            ofertas = data;
                            inicializarTabs(data);
                        }else{
                            toggleNoConnectionScreen(true, true, data.getMessage());
                        }
                    }else{
                        toggleNoConnectionScreen(true, true, null);
                    }
                }else{
                    toggleNoConnectionScreen(true, true, null);
                }

            }

            @Override
            public void onFailure(Call<ResponseGetOfertasByLocal> call, Throwable t) {
                hideProgressDialog();
                // Retry is offered only when the failure is not an IOException.
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });
    }

    /**
     * Builds a tab label: 15sp bold grey text, centered, one line ending in an ellipsis when too
     * long, sized to its content.
     */
    private TextView createFixedSizeTab(String title) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(getColor(R.color.color_grey_500));
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.plus_jakarta_sans_bold));
        textView.setGravity(android.view.Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(params);

        return textView;
    }

    /**
     * Splits products into three lists and rebinds tabs and fragments. A product is inactive when
     * it is not approved, rejected or paused; otherwise expired ones go to Vencidas and the rest
     * to Activas. Example: approved, not rejected, not paused and vencido true lands in Vencidas;
     * the same product with pausado true lands in Inactivas even though it is expired.
     */
    private void inicializarTabs(ResponseGetOfertasByLocal data){
        TabLayout mTabLayout = findViewById(R.id.tab_layout_ofertas_vendedor);

        // Removing first keeps a single tab listener across reloads.
        mTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change clears all three selections and leaves multi-selection, then lets
                // the newly selected tab's fragment decide whether to show its wizard. A missing
                // fragment throws at the call made on it, and the catch skips the remaining steps.
                int pos = tab.getPosition();

                try {

                    int pos0 = 0;
                    ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                            findFragmentByTag("f" + pos0)).resetLista();

                    int pos1 = 1;
                    ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                            findFragmentByTag("f" + pos1)).resetLista();

                    int pos2 = 2;
                    ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                            findFragmentByTag("f" + pos2)).resetLista();

                    setMultiSelectionEnable( false );

                    FragmentListadoOfertasVendedor mFragment = ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                            findFragmentByTag("f" + pos));

                    mFragment.checkShowWizard();
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

        ArrayList<ProductLocalExt> disponibles = new ArrayList<>();
        ArrayList<ProductLocalExt> vencidas = new ArrayList<>();
        ArrayList<ProductLocalExt> inactivas = new ArrayList<>();

        // A null data list leaves all three lists empty, so every tab shows a count of 0.
        if(data.data != null){
            for(ProductLocalExt exp: data.data){

                if(!exp.aprobado || exp.rechazado || exp.pausado) {
                    inactivas.add(exp);
                }
                else{
                    if(exp.vencido){
                        vencidas.add(exp);
                    }else{
                        disponibles.add(exp);
                    }
                }

            }
        }


        ViewPager2 mViewPager = findViewById(R.id.pager_listado_ofertas_vendedor);
        // The previous mediator is detached so only the new one fills in the tabs.
        if(tabLayoutMediator != null){
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(mTabLayout, mViewPager,
                (tab, position) -> {
                    String titulo;
                    switch (position){
                        case 0:
                            titulo = String.format("Activas (%s)", disponibles.size());
                            break;
                        case 1:
                            titulo = String.format("Vencidas (%s)", vencidas.size());
                            break;
                        case 2:
                            titulo = String.format("Inactivas (%s)", inactivas.size());
                            break;
                        default:
                            titulo = "";
                    }
                    TextView customTab = createFixedSizeTab(titulo);
                    tab.setCustomView( customTab);
                }
        );
        tabLayoutMediator.attach();


        // Fragments are looked up by tag right after attach; if any is not created yet the call
        // throws and the error dialog opens with "" as its message, which is not null, so the
        // default subtitle is not used.
        try {

            int pos0 = 0;
            FragmentListadoOfertasVendedor mFragment0 = ((FragmentListadoOfertasVendedor) getSupportFragmentManager()
                    .findFragmentByTag("f" + pos0));
            mFragment0.cargarLista(disponibles);
            // Only the Activas tab is asked to check its wizard when the lists load.
            mFragment0.checkShowWizard();

            int pos1 = 1;
            ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                    findFragmentByTag("f" + pos1)).cargarLista(vencidas);

            int pos2 = 2;
            ((FragmentListadoOfertasVendedor) getSupportFragmentManager().
                    findFragmentByTag("f" + pos2)).cargarLista(inactivas);


        } catch (Exception e) {

            toggleNoConnectionScreen(true, true, "");

        }

    }

    /**
     * With forceShow true it opens the error dialog: canRetry controls the retry option and a null
     * message falls back to the default no-connection subtitle. Retry clears the reference and
     * reloads with getAllData; back clears it and closes the screen. With forceShow false it
     * dismisses the stored dialog, if any. The progress dialog is hidden first either way.
     */
    public void toggleNoConnectionScreen(boolean forceShow,  boolean canRetry, String message){
        hideProgressDialog();

        if(forceShow){
            errorDialogFragment = Utils.showErrorDialog(getSupportFragmentManager(), canRetry,
                    getString(R.string.error_title_default),
                    message == null? getString(R.string.no_conn_error_msg_sub_title): message,
                    false, new ErrorDialogFragment.IErrorDialogCallback() {
                        @Override
                        public void onRetry() {
                            errorDialogFragment = null;
                            getAllData();
                        }

                        @Override
                        public void onGoHome() {
                            errorDialogFragment = null;
                        }

                        @Override
                        public void onContact() {
                            errorDialogFragment = null;
                        }

                        @Override
                        public void onBack() {
                            errorDialogFragment = null;
                            finish();
                        }
                    });
        }
        else{
            if(errorDialogFragment != null){
                Utils.dismissDialogSafely(errorDialogFragment, getSupportFragmentManager());
                errorDialogFragment = null;
            }
        }
    }

    /**
     * Closes the sort sheet on touches outside it; only ACTION_DOWN is examined, so the later
     * events of a gesture are dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = findViewById(R.id.bottomSheetOrdenamientoVendedor);
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);

            // A touch outside the expanded sheet, or any touch while it settles, closes it and is consumed
            if ((!outRect.contains((int) event.getRawX(), (int) event.getRawY())
                    && bottomSheetOrdenamiento.getState() == BottomSheetBehavior.STATE_EXPANDED) ||
                    bottomSheetOrdenamiento.getState() == BottomSheetBehavior.STATE_SETTLING) {
                bottomSheetOrdenamiento.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Returning false without calling super delivers the touch to no view, so the tap
                // that closes the sheet does not also reach the list underneath.
                return false;
            }

            return super.dispatchTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);

    }

    /**
     * Switches the header between the search controls and the bulk bar. Enabling shows both the
     * pause and resume buttons, which onAllPausadas and onAllReanudadas can then hide one by one.
     */
    public void setMultiSelectionEnable(boolean bool) {
        selectionMultiple = bool;
        if(bool) {
            botoneraMulti.setVisibility(View.VISIBLE);
            pausarOfertas.setVisibility(View.VISIBLE);
            reanudarOfertas.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);

        } else {
            botoneraMulti.setVisibility(View.GONE);
            search.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the pause button when passed true and shows it when passed false, independently of the
     * resume button.
     */
    public void onAllPausadas(boolean isAllPausadas){
        if(isAllPausadas){
            pausarOfertas.setVisibility(View.GONE);
        }else {
            pausarOfertas.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the resume button when passed true and shows it when passed false, independently of
     * the pause button.
     */
    public void onAllReanudadas(boolean isAllReanudadas){
        if(isAllReanudadas){
            reanudarOfertas.setVisibility(View.GONE);
        }else {
            reanudarOfertas.setVisibility(View.VISIBLE);
        }
    }
}

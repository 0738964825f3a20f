/*
 * Runs the seller's screen for creating, editing or renewing, pausing or resuming, and deleting a
 * product listing, using a two-page ViewPager2 with a product-data tab and a photos tab. Each
 * onResume calls getAllData, which loads the categories (rubros) and, when the intent carries a
 * productId, the listing itself, and only then initializes both tab fragments. Validation and
 * submission read the form fields straight from the activity's view hierarchy, so both tab
 * fragments must stay created. Submission builds an insert or edit request, encodes photos as
 * Base64, waits for the device model and posts it. After a successful post it may upload or delete
 * a video, then broadcasts PRODUCT_ABM and finishes. Shared state is the loaded listing, the
 * categories, the retry flags, the pending video deletion flag and the open error dialog.
 */
package com.selbezo.frontend;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.entities.Anuncio;
import com.selbezo.entities.ConfigLocalField;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.FotoConDescripcion;
import com.selbezo.entities.FotoConDescripcion_Bitmap;
import com.selbezo.entities.Moneda;
import com.selbezo.entities.ProductLocalExt;
import com.selbezo.entities.UnidadMedida;
import com.selbezo.enums.BroadcastAction;
import com.selbezo.enums.OpcionMinorista;
import com.selbezo.frontend.adapters.TabsDetalleOfertaVendedor;
import com.selbezo.frontend.ads.NoticiaFullScreenDialog;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.dialog.CustomDialogPrecioMinoristaFragmentRedesign;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.fragments.FragmentDetalleOfertaVendedorDatos;
import com.selbezo.frontend.fragments.FragmentDetalleOfertaVendedorFotos;
import com.selbezo.requests.RequestEditOferta;
import com.selbezo.requests.RequestInsertOferta;
import com.selbezo.responses.ResponseEditOferta;
import com.selbezo.responses.ResponseGetAllRubros;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.responses.ResponseGetOfertaDetalleByLocal;
import com.selbezo.responses.ResponsePalabrasProhibidas;
import com.selbezo.responses.video.ResponseVideoUpload;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AdsUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.jaredrummler.android.device.DeviceName;

import com.theartofdev.edmodo.cropper.CropImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own header clicks and the error-dialog retry through onClick. As the retail-price
 * dialog callback, it forwards onOK, onCancel and onNeutral to the product-data tab.
 */
public class ActivityDetalleOfertaVendedor extends ActivityCustomVendedor implements View.OnClickListener, CustomDialogPrecioMinoristaFragmentRedesign.ICustomDialogPrecioMinCallback {
    /**
     * Listing loaded by obtenerOferta. It stays null for a new listing, while the edit, pause and
     * delete paths dereference it, so they need a loaded listing.
     */
    public ProductLocalExt oferta;
    /**
     * Category response kept after a successful load. getAllData reloads whenever this is null, so
     * a failed first load is retried on the next resume.
     */
    public ResponseGetAllRubros rubros;
    public boolean flag_modifico_algo;
    /**
     * True when an existing video was removed in the UI and still has to be deleted on the backend
     * after the next successful edit. It is cleared when a new video upload starts or when the
     * delete request gets any response. validateOfertaPaso2 also uses it to ignore the listing's
     * loaded videos.
     */
    public boolean videoEliminadoPendiente = false;
    private TabsDetalleOfertaVendedor tabsAdapter;
    InputMethodManager imm;
    /**
     * Time in elapsedRealtime milliseconds of the last click that onClick accepted, used to drop
     * rapid repeat clicks.
     */
    private long mLastClickTime = 0;
    /**
     * Set when an edit could not go ahead and an error dialog was shown, so that the reintentar
     * click runs editarOfertaORepublicarla again instead of reloading.
     */
    private boolean editInAction = false;
    /**
     * Same role as editInAction but for pausarOferta. onClick checks it first, so pausing wins if
     * both flags are set.
     */
    private boolean pauseInAction = false;
    /**
     * Error dialog currently on screen. It is kept so toggleNoConnectionScreen(false, ...) can
     * dismiss it, and each dialog callback clears it.
     */
    private ErrorDialogFragment errorDialogFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View allView = LayoutInflater.from(this).inflate(R.layout.activity_detalle_oferta_rediseno, null);
        setContentView(allView);

        // The pager and tabs must exist before onResume triggers loading, because the load
        // callbacks look up the fragments through tabsAdapter.
        initializingObjects();
        // Used by the page-change callback to hide the soft keyboard whenever the user moves
        // between tabs.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * The data tab is adapter position 0. This returns null before initializingObjects has created
     * the adapter; otherwise it returns whatever the adapter holds at that position, cast to the
     * data fragment type.
     */
    public FragmentDetalleOfertaVendedorDatos getTabVendedorDatos(){
        if (tabsAdapter != null)
            return (FragmentDetalleOfertaVendedorDatos) tabsAdapter.getFragmentByPosition(0);
        return null;
    }

    /**
     * The photos tab is adapter position 1, with the same null rule as getTabVendedorDatos.
     */
    public FragmentDetalleOfertaVendedorFotos getTabVendedorFotos(){
        if (tabsAdapter != null)
            return (FragmentDetalleOfertaVendedorFotos) tabsAdapter.getFragmentByPosition(1);
        return null;
    }

    /**
     * Shown when a submission has more photos than getMaxFotosPermitidas allows and the local
     * config offers premium. The message comes from the local config as HTML. The primary button
     * opens a full-screen premium announcement and logs the "abm_foto_gris" analytics event only
     * when AdsUtils returns one. The other buttons do nothing.
     */
    public void showPremiumDialogFotos() {
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        String premium_ABMProductos_fotoGrisText = configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_fotoGrisText);
        final String accion = getString(R.string.premium_cta_publicar_fotos);
        final String noAccion = getString(R.string.premium_dialog_rechazar);

        int premiumDialogIcon = R.drawable.ic_premium_dialog;

        // Html.fromHtml followed by toString drops the markup, so the dialog receives plain text.
        premium_ABMProductos_fotoGrisText = Html.fromHtml(premium_ABMProductos_fotoGrisText).toString();
        Utils.showCustomDialogPremium(getSupportFragmentManager(), "", premium_ABMProductos_fotoGrisText, accion, noAccion, premiumDialogIcon, true, new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                // If no premium announcement is available, the click closes nothing and logs
                // nothing.
                Anuncio anuncio = AdsUtils.INSTANCE.getPremiumFullScreen(getApplicationContext());
                if (anuncio != null) {
                    NoticiaFullScreenDialog noticiaFullScreenDialog = NoticiaFullScreenDialog.Companion.newInstance(anuncio);
                    noticiaFullScreenDialog.show(getSupportFragmentManager(), "NoticiaDialog");

                    ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(ActivityDetalleOfertaVendedor.this);
                    AnalyticsService.premiumvendedor_abrirpopup(ActivityDetalleOfertaVendedor.this, configuracionGeneral.local.getData().getNombre(), "abm_foto_gris");
                }
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onSecondaryOptionClicked() {
            }

            @Override
            public void onThirdOptionClicked() {

            }
        });
        // Hides any progress dialog, since this can be reached from a submit attempt.
        hideProgressDialog();
    }

    /**
     * Same flow as showPremiumDialogFotos, but with the video text and the "abm_video" analytics
     * tag. It falls back to the photo text when the config has no video text.
     */
    public void showPremiumDialogVideo() {
        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        String premiumVideoText = config.local.getConfig(ConfigLocalField.premium_ABMProductos_videoText);
        final String accion = getString(R.string.premium_cta_publicar_videos);

        int premiumDialogIcon = R.drawable.ic_premium_dialog;

        // Si el texto de video no está disponible, usamos el de fotos
        if (premiumVideoText == null) {
            premiumVideoText = config.local.getConfig(ConfigLocalField.premium_ABMproductos_fotoGrisText);
        }
        premiumVideoText = Html.fromHtml(premiumVideoText).toString();

        Utils.showCustomDialogPremium(getSupportFragmentManager(), "", premiumVideoText, accion, getString(R.string.premium_dialog_rechazar), premiumDialogIcon, true, new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                Anuncio anuncio = AdsUtils.INSTANCE.getPremiumFullScreen(getApplicationContext());
                if (anuncio != null) {
                    NoticiaFullScreenDialog noticiaFullScreenDialog = NoticiaFullScreenDialog.Companion.newInstance(anuncio);
                    noticiaFullScreenDialog.show(getSupportFragmentManager(), "NoticiaDialog");

                    ConfiguracionGeneral conf = Utils.getConfiguracion(ActivityDetalleOfertaVendedor.this);
                    AnalyticsService.premiumvendedor_abrirpopup(ActivityDetalleOfertaVendedor.this, conf.local.getData().getNombre(), "abm_video");
                }
            }

            @Override
            public void onClose() { }
            @Override
            public void onSecondaryOptionClicked() { }
            @Override
            public void onThirdOptionClicked() { }
        });
        hideProgressDialog();
    }

    /**
     * Shown after a successful insert or edit when hayQueMostrarDialogPremiumPost allows it. The
     * caller has already broadcast the change. The primary button opens the premium announcement
     * and finishes the activity, but only when one exists. The secondary button shows msgVolver
     * and finishes through actualizar_y_volver.
     */
    private void showPremiumDialogPost(String msgVolver) {
        final ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        String premium_postText = configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_postText);
        final String accion = "¡Quiero mejorar mi exposición!";
        final String noAccion = getString(R.string.premium_dialog_rechazar);

        int premiumDialogIcon = R.drawable.ic_premium_dialog;

        premium_postText = Html.fromHtml(premium_postText).toString();
        Utils.showCustomDialogPremium(getSupportFragmentManager(), "", premium_postText, accion, noAccion, premiumDialogIcon, true, new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                Anuncio anuncio = AdsUtils.INSTANCE.getPremiumFullScreen(getApplicationContext());
                if (anuncio != null) {
                    NoticiaFullScreenDialog noticiaFullScreenDialog = NoticiaFullScreenDialog.Companion.newInstance(anuncio);
                    noticiaFullScreenDialog.show(getSupportFragmentManager(), "NoticiaDialog");
                    AnalyticsService.premiumvendedor_abrirpopup(ActivityDetalleOfertaVendedor.this, configuracionGeneral.local.getData().getNombre(),"abm_foto_gris");
                    // The activity closes here so the announcement replaces this screen.
                    finish();
                }
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onSecondaryOptionClicked() {
                // Declining still leaves the screen with the success message, just as if no
                // premium dialog had been shown.
                actualizar_y_volver(msgVolver);
            }

            @Override
            public void onThirdOptionClicked() {
            }
        });

        // Guardamos la fecha actual como la del último dialog mostrado
        configuracionGeneral.app.fechaUltimoDialogPremiumPostABMProducto = new Date();
        // The timestamp is saved as soon as the dialog is shown, whatever the user picks. This is
        // what throttles the next showing in hayQueMostrarDialogPremiumPost.
        Utils.setConfiguracion(this, configuracionGeneral);
        hideProgressDialog();
    }

    /**
     * Builds the two-tab pager, wires the tab titles, page-change handling and header buttons, and
     * resets flag_modifico_algo.
     */
    private void initializingObjects() {
        tabsAdapter = new TabsDetalleOfertaVendedor(this);
        ViewPager2 pager = (ViewPager2) findViewById(R.id.pager_detalle_oferta);
        // Swiping is off, so pages change only through siguientePagina, cambiarPagina and
        // evaluateBackPressed.
        pager.setUserInputEnabled(false);
        pager.setAdapter(tabsAdapter);

        // Keeping every page off-screen alive means both fragments and their EditTexts stay
        // attached. Validation and submission depend on this, because they find fields of either
        // tab with findViewById on the activity.
        pager.setOffscreenPageLimit(tabsAdapter.getItemCount());

        TabLayout tabLayout = findViewById(R.id.tab_layout_detalle_oferta_vendedor);

        // Position 0 is titled "Info producto" and position 1 "Fotos". Any other position would
        // get no text.
        new TabLayoutMediator(tabLayout, pager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        switch (position) {
                            case 0:
                                // Info producto tab
                                tab.setText("Info producto");
                                break;
                            case 1:
                                // Fotos tab
                                tab.setText("Fotos");
                                break;
                        }
                    }
                }).attach();

        // On every page selection, the delete button visibility is re-evaluated and the keyboard
        // is hidden.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                evaluateButtons();
                imm.hideSoftInputFromWindow(pager.getRootView().getWindowToken(), 0);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // The first child of a ViewPager2 is its internal RecyclerView. Setting OVER_SCROLL_NEVER
        // removes the edge glow.
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        findViewById(R.id.back_editar_oferta).setOnClickListener(this);
        findViewById(R.id.eliminar_oferta).setOnClickListener(this);

        flag_modifico_algo = false;
    }

    /**
     * Camera, gallery and crop results belong to the photos tab and are forwarded to it. Any other
     * request code is handled only by super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FragmentDetalleOfertaVendedorFotos.REQUEST_IMAGE_CAPTURE_EVENTO || requestCode == FragmentDetalleOfertaVendedorFotos.REQUEST_IMAGE_GALLERY || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            getTabVendedorFotos().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the photos tab's permission request code is forwarded. Other codes go only to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (FragmentDetalleOfertaVendedorFotos.PERMISSION_REQUEST_CODE == requestCode) {
            getTabVendedorFotos().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Reads productId from the intent each time. Null or "0" means a new listing: the delete
     * button is hidden and the header gets the new-listing title. Any other value shows delete and
     * leaves the header text unchanged.
     */
    public void evaluateButtons() {
        String id = getIntent().getStringExtra("productId");
        if (id == null || id.equals("0")) {
            findViewById(R.id.eliminar_oferta).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.nombre_oferta)).setText(getString(R.string.header_ABMOferta));
        } else {
            findViewById(R.id.eliminar_oferta).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every resume, including the return from the camera or gallery. getAllData skips the
     * network unless something is still missing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAllData();
    }

    /**
     * Reloads only when data is missing. With no productId and categories already loaded it does
     * nothing. With a non-empty productId, loaded categories and a null oferta (for example after
     * a failed listing request), it fetches both again.
     */
    void getAllData() {
        String id = getIntent().getStringExtra("productId");
        if (rubros == null || (id != null && !id.isEmpty() && oferta == null))  { //Faltan los rubros o hay id pero todavía no se cargó la oferta
            obtenerCaracteristicas();//Todas caracteristicas
        }
    }

    /**
     * First step of the load chain: categories, then the listing if the intent has productId, then
     * fragment initialization. The progress dialog opened here is closed by obtenerOferta or
     * toggleNoConnectionScreen.
     */
    private void obtenerCaracteristicas(){
        showProgressDialog("Cargando los datos de la publicación");

        String deviceUniqueIdentifier = Utils.getDeviceId(this);
        // Besides the token and tenant, it sends the device id and an MD5 of that id joined with
        // the clave_servicios string resource.
        Call<ResponseGetAllRubros> call = ApiUtils.getApiServiceVendedor().getRubros(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), Utils.md5(deviceUniqueIdentifier + getString(R.string.clave_servicios)), deviceUniqueIdentifier);

        call.enqueue(new Callback<ResponseGetAllRubros>() {
            @Override
            public void onResponse(Call<ResponseGetAllRubros> call, Response<ResponseGetAllRubros> response) {
                // Any non-200 code, a null body or a non-zero error code ends in the error dialog
                // with retry. For a non-zero error code, the server message becomes the subtitle.
                if (response.code() == 200) {
                    ResponseGetAllRubros apiResponse = response.body();
                    if (apiResponse != null) {
                        if (apiResponse.getErrorCode() == 0) {
                            // Categories are also written into the saved general configuration, so
                            // the saved copy reflects this response.
                            rubros = apiResponse;
                            //Actualizo la config general para el resto de las pantallas de anuncios
                            ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(ActivityDetalleOfertaVendedor.this);
                            configuracionGeneral.rubroList = rubros.data;
                            Utils.setConfiguracion(ActivityDetalleOfertaVendedor.this, configuracionGeneral);

                            // The test is hasExtra, not the value, so an intent carrying productId
                            // "0" still goes on to request that listing.
                            if (getIntent().hasExtra("productId"))
                                obtenerOferta();
                            else {
                                // For a new listing, the data tab is required. Without it, a
                                // generic error is shown and the activity finishes. The null
                                // checks that follow still guard each fragment.
                                if ((getTabVendedorDatos() == null)
                                        && !isFinishing())
                                {
                                    Toast.makeText(ActivityDetalleOfertaVendedor.this, Utils.getErrorGenerico(ActivityDetalleOfertaVendedor.this), Toast.LENGTH_LONG).show();
                                    finish();
                                }

                                if ((getTabVendedorDatos() != null)) {
                                    getTabVendedorDatos().inicializarFragment();
                                }

                                if ((getTabVendedorFotos() != null)) {
                                    getTabVendedorFotos().inicializarFragment();
                                }

                                evaluateButtons();
                                // Dismisses any earlier error dialog and hides the progress dialog
                                // once the new-listing form is ready.
                                toggleNoConnectionScreen(false, false, null);
                            }
                        } else
                            toggleNoConnectionScreen(true, true, apiResponse.getMessage());
                    } else
                        toggleNoConnectionScreen(true, true, null);
                } else
                    toggleNoConnectionScreen(true, true, null);
            }

            @Override
            public void onFailure(Call<ResponseGetAllRubros> call, Throwable t) {
                // Passes shouldHaveRetry as false for an IOException and true for any other
                // failure.
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });
    }

    /**
     * Moves one page forward. ViewPager2 clamps the index, so calling this on the last page leaves
     * it there.
     */
    public void siguientePagina() {
        ViewPager2 viewPager2 = findViewById(R.id.pager_detalle_oferta);
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
    }

    /**
     * Jumps straight to the given page index. Validation uses it with 0 to bring the data tab
     * back.
     */
    public void cambiarPagina(int pagina) {
        ViewPager2 viewPager2 = findViewById(R.id.pager_detalle_oferta);
        viewPager2.setCurrentItem(pagina);
    }

    /**
     * Clicks less than 1000 ms after the last accepted click are dropped. For example, with clicks
     * at 5000, 5600 and 6100 ms, the second is ignored and the third runs.
     */
    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.back_editar_oferta:
                evaluateBackPressed();

                break;

            // The retry button clears the error screen, then repeats whatever failed. It tries a
            // pending pause first, then a pending edit, and otherwise reloads the data. Each flag
            // is cleared before its retry so a new failure can set it again.
            case R.id.reintentar:
                toggleNoConnectionScreen(false, false, null);

                if (pauseInAction)
                {
                    pauseInAction = false;
                    pausarOferta();
                }
                else if (editInAction)
                {
                    editInAction = false;
                    editarOfertaORepublicarla();
                }
                else
                    getAllData();
                break;

            case R.id.notificar:
                startActivity(new Intent(this, ActivityContactoVendedor.class));

                break;

            case R.id.eliminar_oferta:
                //Hay que borrar esa oferta
                eliminarOferta();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        evaluateBackPressed();
    }

    /**
     * Back from page 0 leaves the screen, after deleting the temporary photo files. From any later
     * page it steps back one page.
     */
    private void evaluateBackPressed() {
        // Desde la primera página se sale de la pantalla;
        // desde las demás se vuelve a la página anterior

        ViewPager2 viewPager2 = findViewById(R.id.pager_detalle_oferta);
        int currentPosition = viewPager2.getCurrentItem();
        if (currentPosition == 0) {
            eliminarFotosCache();

            // Calls the superclass back handling directly. Calling this class's onBackPressed
            // would loop back into evaluateBackPressed.
            super.onBackPressed(); // Llama al super para permitir la acción de retroceso por defecto
        } 
        else {
            currentPosition--;
            viewPager2.setCurrentItem(currentPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Deletes from storage each local file referenced by the photos tab list. Null entries and
     * entries without a path are skipped, and the result of File.delete is not checked. It runs on
     * exit from page 0 and after a successful insert or edit.
     */
    private void eliminarFotosCache() {
            if (getTabVendedorFotos() == null || getTabVendedorFotos().lista_imagenes == null)
                return;

            for (FotoConDescripcion_Bitmap item : getTabVendedorFotos().lista_imagenes) {
                if (item!= null && item.imagePath != null) {
                    File foto = new File(item.imagePath);
                    if (foto.exists())
                        foto.delete();
                }
            }
    }

    /**
     * After confirmation, deletes the loaded listing by its codProducto. On success it broadcasts
     * the change and finishes with a success message. A server error code shows the server
     * message, a null body shows the generic error, and a non-200 code opens the error dialog.
     */
    private void eliminarOferta() {
        Utils.confirmacion(getSupportFragmentManager(), "¿Deseás eliminar la publicación?", new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                showProgressDialog("Eliminando");

                Call<com.selbezo.responses.Response> call = ApiUtils.getApiServiceVendedor().deleteOferta(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), oferta.codProducto);

                call.enqueue(new Callback<com.selbezo.responses.Response>() {
                    @Override
                    public void onResponse(Call<com.selbezo.responses.Response> call, Response<com.selbezo.responses.Response> response) {
                        // The progress dialog is hidden here only on a 200 response. The non-200
                        // branch relies on toggleNoConnectionScreen hiding it.
                        if (response.code() == 200) {
                            hideProgressDialog();

                            com.selbezo.responses.Response apiResponse = response.body();
                            if (apiResponse != null) {
                                if (apiResponse.getErrorCode() == 0) // Se eliminó sin problemas
                                {
                                    actualizar_y_volver("¡Publicación eliminada exitosamente!");
                                }
                                else // Problemas
                                {
                                    Toast.makeText(ActivityDetalleOfertaVendedor.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                                Toast.makeText(ActivityDetalleOfertaVendedor.this, Utils.getErrorGenerico(ActivityDetalleOfertaVendedor.this), Toast.LENGTH_SHORT).show();
                        } else
                            toggleNoConnectionScreen(true, true, null);
                    }

                    @Override
                    public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                        hideProgressDialog();

                        toggleNoConnectionScreen(true, !(t instanceof IOException), null);
                    }
                });
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onSecondaryOptionClicked() {

            }

            @Override
            public void onThirdOptionClicked() {

            }
        });
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so a missing value
     * disables the discount price. The catch covers failures while reading the config, which are
     * reported to Crashlytics.
     */
    public boolean puedeTenerPrecioConDescuento() {
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        try {
            return Boolean.parseBoolean(configuracionGeneral.local.getConfig(ConfigLocalField.precioConDto));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * A missing or non-numeric value is reported and turns into 0. Any submission with at least
     * one photo then exceeds the limit. For example, a value of "5" lets 5 photos through and
     * sends 6 down the premium path.
     */
    public int getMaxFotosPermitidas() {
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        try {
            return Integer.parseInt(configuracionGeneral.local.getConfig(ConfigLocalField.maxFotosXPublicacion));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return 0;
        }
    }

    /**
     * Creates a new listing. First it blocks users who cannot publish more, then submissions with
     * too many photos, and only then builds and posts RequestInsertOferta. The fields are expected
     * to have passed validateOfertaPaso1, since an empty or non-numeric price would make the price
     * parse below throw.
     */
    public void nuevaOferta() {
        FirebaseCrashlytics.getInstance().log("Iniciando alta de publicación");
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        // When premium is offered, the premium dialog for the publishing limit is shown. Otherwise
        // the configured HTML message is toasted.
        if (!configuracionGeneral.app.puedePublicarMas) {
            if (configuracionGeneral.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium))
                showPremiumDialogNoPuedePublicarMas();
            else {
                String publicaMasValido = configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_noPuedePublicarMas);
                Toast.makeText(this, Html.fromHtml(publicaMasValido), Toast.LENGTH_LONG).show();
            }
        } else if (getTabVendedorFotos().lista_imagenes.size() > getMaxFotosPermitidas()) {
            if (configuracionGeneral.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium))
                showPremiumDialogFotos();
            else {
                String fotosPremiumTexto = configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_fotoGrisText);
                Toast.makeText(this, Html.fromHtml(fotosPremiumTexto), Toast.LENGTH_LONG).show();
            }
        } else {
            showProgressDialog("Enviando...");

            final RequestInsertOferta req = new RequestInsertOferta();

            // Names are trimmed before sending. The clave below is derived from this trimmed name.
            req.nombre = ((EditText)findViewById(R.id.nombre_producto_editar)).getText().toString().trim();
            req.sku = ((EditText)findViewById(R.id.sku_producto_editar)).getText().toString().trim();

            req.codLocal = configuracionGeneral.usuario.idLocal;

            req.codRubro = getTabVendedorDatos().rubro_elegido.getCodRubro();

            // A comma is turned into a dot before parsing, so "12,50" becomes 12.5.
            req.precio = Double.parseDouble(((EditText) findViewById(R.id.precio_valor)).getText().toString().trim().replace(",", "."));

            // The previous, undiscounted price is sent only when the local config allows discounts
            // and the field is not empty. Otherwise precioSinDto keeps the request's default.
            if (puedeTenerPrecioConDescuento()) {
                EditText precioConDescuentoText = (EditText) findViewById(R.id.precio_valor_descuento);

                if (precioConDescuentoText.getText().length() > 0) {
                    req.precioSinDto = Double.parseDouble(precioConDescuentoText.getText().toString().trim().replace(",", "."));
                }
            }

            req.aclaracionPrecio = ((EditText)findViewById(R.id.aclaracion_precio)).getText().toString().trim();

            req.talles = ((EditText)findViewById(R.id.talles)).getText().toString().trim();

            req.detalle = ((EditText)findViewById(R.id.detalle_oferta)).getText().toString().trim();

            // MD5 of the trimmed name joined with the clave_servicios resource.
            // uploadSelectedVideo and deleteVideoFromBackend derive their clave the same way from
            // the same name.
            req.clave = Utils.md5(req.nombre + getString(R.string.clave_servicios));

            //Fotos
            req.listaImagenes = new ArrayList<>();

            //Precio Minorista si es el caso:
            View minoristaLayout = findViewById(R.id.layout_precio_minorista);
            // A hidden retail layout sends no retail price. Option 2 also starts a noEsMinorista
            // request without waiting for it. Option 1 sends -1 as the retail price.
            if (minoristaLayout.getVisibility() == View.GONE) {
                req.precioMinorista = null;
                int opcionID = getTabVendedorDatos().opcionMinoristaElegida();
                if (opcionID == 2) {
                    //Elijo no vender minorista
                    //Si antes fui minorista, vuelvo a mayorista
                    ApiUtils.getApiServiceVendedor().noEsMinorista(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), req.codLocal).enqueue(new Callback<com.selbezo.responses.Response>() {
                        @Override
                        public void onResponse(Call<com.selbezo.responses.Response> call, retrofit2.Response<com.selbezo.responses.Response> response) {
                            // The local data is also refreshed when the device is offline, in
                            // which case getLocalVendedor will itself fail. On success, the local
                            // data in the saved configuration is replaced so later premium and
                            // limit checks use it.
                            if (response.code() == 200 || !Utils.isConnected(ActivityDetalleOfertaVendedor.this)) {

                                ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), configuracionGeneral.usuario.idLocal).enqueue(new Callback<ResponseGetLocalVendedor>() {
                                    @Override
                                    public void onResponse(Call<ResponseGetLocalVendedor> call, retrofit2.Response<ResponseGetLocalVendedor> response) {
                                        if (response.code() == 200) {
                                            ResponseGetLocalVendedor responseGetLocalVendedor = response.body();
                                            if (responseGetLocalVendedor != null)
                                                if (responseGetLocalVendedor.getErrorCode() == 0) {
                                                    ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(ActivityDetalleOfertaVendedor.this);
                                                    configuracionGeneral.local = responseGetLocalVendedor; //Actualizo la config general de local
                                                    Utils.setConfiguracion(ActivityDetalleOfertaVendedor.this, configuracionGeneral);
                                                }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseGetLocalVendedor> call, Throwable t) {
                                        FirebaseCrashlytics.getInstance().recordException(t);
                                    }
                                });
                            } else {

                                FirebaseCrashlytics.getInstance().recordException(new Exception("Error al eliminar minorista al crear nueva oferta"));
                            }
                        }

                        @Override
                        public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                            if (Utils.isConnected(ActivityDetalleOfertaVendedor.this))
                                FirebaseCrashlytics.getInstance().recordException(new Exception("Error al eliminar minorista al crear nueva oferta"));
                        }
                    });
                } else if (opcionID == 1) {
                    req.precioMinorista = -1d;
                }
            } else {
                EditText minoristaText = (EditText)findViewById(R.id.precio_valor_minorista);
                // A visible retail field that fails to parse stops the submission before any
                // request is made. It hides the progress dialog, shows the invalid-price message
                // and focuses the field on page 0. A blank visible field depends on the option:
                // option 1 sends -1, any other sends null.
                if (!minoristaText.getText().toString().trim().isEmpty())
                    try {
                        req.precioMinorista = Double.parseDouble(minoristaText.getText().toString().trim().replace(",", "."));

                    }
                    catch (Exception exc) {
                        hideProgressDialog();
                        Toast.makeText(this, getString(R.string.error_precio_minorista_invalido), Toast.LENGTH_LONG).show();
                        focoEnPrecioMinorista();
                        return;
                    }
                else {
                    //Campo en blanco: depende de la opción elegida
                    int opcionID = getTabVendedorDatos().opcionMinoristaElegida();
                    if (opcionID == 1) {
                        req.precioMinorista = -1d;
                    }
                    else {
                        req.precioMinorista = null;
                    }
                }
            }

            //Unidad de medida
            final UnidadMedida unidadMedida = getTabVendedorDatos().getUnidad();
            if (unidadMedida != null) {
                req.idUnidadDeMedida = unidadMedida.getIdUnidadDeMedida();
            }
            else {
                req.idUnidadDeMedida = null;
            }

            final Moneda moneda = getTabVendedorDatos().getMoneda();
            if (moneda != null) {
                req.isoCodeMoneda = moneda.getIsoCode();
            }
            else {
                req.isoCodeMoneda = null;
            }

            // Each photo bitmap is converted to Base64 on a cached thread pool. Each Callable
            // captures its own photo, so the loop variable's later values cannot leak into earlier
            // tasks.
            ExecutorService es = java.util.concurrent.Executors.newCachedThreadPool();
            // Futures are added in photo order. Reading them in this same order keeps
            // listaImagenes aligned with the photos tab.
            List<Future<FotoConDescripcion>> List = new ArrayList<>();
            for (int i = 0; i < getTabVendedorFotos().lista_imagenes.size(); i++) {
                final FotoConDescripcion_Bitmap foto_actual = getTabVendedorFotos().lista_imagenes.get(i);

                // A local class, so each task holds a reference to one FotoConDescripcion_Bitmap
                // and returns its Base64 image plus description.
                class SerializarImagen implements Callable<FotoConDescripcion> {
                    public SerializarImagen(FotoConDescripcion_Bitmap foto_actual) {
                        this.foto = foto_actual;
                    }

                    FotoConDescripcion_Bitmap foto;

                    @Override
                    public FotoConDescripcion call() throws Exception {
                        FotoConDescripcion nueva = new FotoConDescripcion();
                        nueva.imagenBase64 = Utils.convert_base64(foto.bitmap);
                        nueva.desc = foto.descripcion;
                        return nueva;
                    }
                }

                List.add(es.submit(new SerializarImagen(foto_actual)));
            }

            // shutdown stops new submissions. awaitTermination then blocks the calling thread
            // until every conversion ends or 30 seconds pass, after which shutdownNow interrupts
            // the remaining tasks.
            es.shutdown();
            try {
                boolean finished = es.awaitTermination(30, TimeUnit.SECONDS);
                if (!finished) {
                    es.shutdownNow();
                }
            } catch (InterruptedException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                es.shutdownNow();
            }

            // The first failing future aborts the whole submission with a toast and hides the
            // progress dialog. F27 means the conversion threw, F28 means the wait was interrupted,
            // and F29 covers any other exception such as cancellation.
            for (Future<FotoConDescripcion> fut : List) {
                FotoConDescripcion foto = null;

                try {
                    foto = fut.get();
                    req.listaImagenes.add(foto);
                } catch (ExecutionException e) {
                    Toast.makeText(ActivityDetalleOfertaVendedor.this, "Ocurrió un problema al procesar una de las fotos. Por favor reemplazalas y volvé a intentar. Error F27", Toast.LENGTH_LONG).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    hideProgressDialog();
                    return;
                } catch (InterruptedException e) {
                    Toast.makeText(ActivityDetalleOfertaVendedor.this, "Ocurrió un problema al procesar una de las fotos. Por favor reemplazalas y volvé a intentar. Error F28", Toast.LENGTH_LONG).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    hideProgressDialog();
                    return;
                } catch (Exception e) {
                    Toast.makeText(ActivityDetalleOfertaVendedor.this, "Ocurrió un problema al procesar una de las fotos. Por favor reemplazalas y volvé a intentar. Error F29", Toast.LENGTH_LONG).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    hideProgressDialog();
                    return;
                }
            }

            // Analytics label in the form "parent category - category", taken from the chosen
            // category.
            String rubroStringAnalytics = getTabVendedorDatos().rubro_elegido.getNombrePadre() + " - " + getTabVendedorDatos().rubro_elegido.getNombre();

            //Datos del dispositivo y de la app
            req.imei = Utils.getDeviceId(ActivityDetalleOfertaVendedor.this);
            // SDK_INT is sent as text, for example "33".
            req.versionAndroid = String.valueOf(Build.VERSION.SDK_INT);
            req.versionApp = "2.1.0.3-187";

            // The insert is posted only inside the DeviceName callback, so modeloDisp is always
            // filled before the request leaves. The format is "<manufacturer>
            // <marketName>(<model>)".
            DeviceName.with(ActivityDetalleOfertaVendedor.this).request(new DeviceName.Callback() {
                @Override
                public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                    req.modeloDisp = info.manufacturer + " " + info.marketName + "(" + info.model + ")";
                    // The configuration is read again inside the callback, so the analytics name
                    // and premium checks use the saved state at response time.
                    final ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(ActivityDetalleOfertaVendedor.this);
                    Call<ResponseEditOferta> call = ApiUtils.getApiServiceVendedor().insertOferta(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), req);
                    call.enqueue(new Callback<ResponseEditOferta>() {
                        @Override
                        public void onResponse(Call<ResponseEditOferta> call, retrofit2.Response<ResponseEditOferta> response) {
                            if (response.code() == 200) {
                                hideProgressDialog();

                                ResponseEditOferta apiResponse = response.body();
                                if (apiResponse != null) {
                                    if (apiResponse.getErrorCode() == 0) // Se inserto sin problemas
                                    {
                                        FirebaseCrashlytics.getInstance().log("Alta de publicación OK");
                                        AnalyticsService.altaOferta(ActivityDetalleOfertaVendedor.this, req, configuracionGeneral.local.getData().getNombre(), rubroStringAnalytics);
                                        // Borramos los archivos de la lista_imagenes
                                        eliminarFotosCache();
                                        // Si hay URI de video seleccionado, subirlo al endpoint correspondiente
                                        try {
                                            // Video upload starts only after the insert succeeded,
                                            // using the returned data as the product id, and only
                                            // for a local URI. Any exception is swallowed so a
                                            // video problem never blocks the success path.
                                            Uri videoUri = getTabVendedorFotos().getSelectedVideoUri();
                                            if (videoUri != null && isLocalUri(videoUri)) {
                                                uploadSelectedVideo(String.valueOf(apiResponse.data), req.nombre);
                                            }
                                        } catch (Exception ignored) { }
                                        // When premium is offered and the throttle allows it, the
                                        // change is broadcast and the post dialog decides when to
                                        // leave. Otherwise the screen broadcasts, shows the
                                        // success message and finishes.
                                        if (configuracionGeneral.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium) && hayQueMostrarDialogPremiumPost()) {
                                            actualizar();
                                            showPremiumDialogPost(getString(R.string.mensaje_abmproducto_altaok));
                                        }
                                        else
                                            actualizar_y_volver(getString(R.string.mensaje_abmproducto_altaok));
                                    }
                                    else // Hubo algún error
                                    {
                                        hideProgressDialog();

                                        if (apiResponse.getMessage() != null)
                                            Toast.makeText(ActivityDetalleOfertaVendedor.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                        else
                                            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_insert_oferta), Toast.LENGTH_SHORT).show();

                                        // Error code -11 also sends the user back to the data tab.
                                        if (apiResponse.getErrorCode() == -11)
                                            cambiarPagina(0);
                                    }
                                }
                                else
                                    Toast.makeText(ActivityDetalleOfertaVendedor.this, Utils.getErrorGenerico(ActivityDetalleOfertaVendedor.this), Toast.LENGTH_SHORT).show();
                            } else {
                                hideProgressDialog();
                                // Non-200 responses are handed to the inherited
                                // logAndShowErrorResponse with a retry that runs the whole insert
                                // again. Network failures below do the same through
                                // showErrorGenerico.
                                logAndShowErrorResponse(response, "crear producto", (view)-> nuevaOferta());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseEditOferta> call, Throwable t) {
                            hideProgressDialog();
                            showErrorGenerico((view)-> nuevaOferta());
                        }
                    });
                }
            });
        }
    }

    /**
     * Saves changes to a loaded listing, or renews it when expired. It differs from nuevaOferta in
     * three ways: the publishing limit applies only to expired listings, existing photos are sent
     * by id only, and after success a pending video deletion may run. A missing config text marks
     * edit as the retry action and opens the error dialog.
     */
    public void editarOfertaORepublicarla() {
        FirebaseCrashlytics.getInstance().log("Iniciando edición o renovación de publicación");
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        if (oferta.vencido && !configuracionGeneral.app.puedePublicarMas) {
            if (configuracionGeneral.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium))
                showPremiumDialogNoPuedePublicarMas();
            else {
                String publicaMasValido = configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_noPuedePublicarMas);
                if (publicaMasValido != null)
                    Toast.makeText(this, Html.fromHtml(publicaMasValido), Toast.LENGTH_LONG).show();
                else {
                    // With no configured limit message, the failure surfaces as the error dialog,
                    // and reintentar will call this method again.
                    editInAction = true;
                    toggleNoConnectionScreen(true, true, null);
                }
            }
        } else if (getTabVendedorFotos().lista_imagenes.size() > getMaxFotosPermitidas()) {
            if (configuracionGeneral.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium))
                showPremiumDialogFotos();
            else {
                String fotosPremiumTexto = configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_fotoGrisText);
                if (fotosPremiumTexto != null)
                    Toast.makeText(this, Html.fromHtml(fotosPremiumTexto), Toast.LENGTH_LONG).show();
                else {
                    editInAction = true;
                    toggleNoConnectionScreen(true, true, null);
                }
            }
        } else {
            showProgressDialog("Enviando...");

            // Built from the same fields and parsing rules as the insert request, so the same
            // validateOfertaPaso1 precondition applies.
            final RequestEditOferta req = new RequestEditOferta();

            req.nombre = ((EditText)findViewById(R.id.nombre_producto_editar)).getText().toString().trim();
            req.sku = ((EditText)findViewById(R.id.sku_producto_editar)).getText().toString().trim();

            req.codLocal = configuracionGeneral.usuario.idLocal;

            req.codRubro = getTabVendedorDatos().rubro_elegido.getCodRubro();

            req.precio = Double.parseDouble(((EditText) findViewById(R.id.precio_valor)).getText().toString().trim().replace(",", "."));

            if (puedeTenerPrecioConDescuento()) {
                EditText precioConDescuentoText = (EditText) findViewById(R.id.precio_valor_descuento);

                if (precioConDescuentoText.getText().length() > 0) {
                    req.precioSinDto = Double.parseDouble(precioConDescuentoText.getText().toString().trim().replace(",", "."));
                }
            }

            View minoristaLayout = findViewById(R.id.layout_precio_minorista);
            if (minoristaLayout.getVisibility() == View.GONE) {
                req.precioMinorista = null;
                int opcionID = getTabVendedorDatos().opcionMinoristaElegida();
                // Option 2 starts the same async switch back to wholesale and local refresh as in
                // nuevaOferta. Failures are only reported to Crashlytics and never stop the edit.
                if (opcionID == 2) {
                    //Elijo no vender minorista
                    //Si antes fui minorista, vuelvo a mayorista
                    ApiUtils.getApiServiceVendedor().noEsMinorista(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), req.codLocal).enqueue(new Callback<com.selbezo.responses.Response>() {
                        @Override
                        public void onResponse(Call<com.selbezo.responses.Response> call, retrofit2.Response<com.selbezo.responses.Response> response) {
                            if (response.code() == 200 || !Utils.isConnected(ActivityDetalleOfertaVendedor.this)) {
                                ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), configuracionGeneral.usuario.idLocal).enqueue(new Callback<ResponseGetLocalVendedor>() {
                                    @Override
                                    public void onResponse(Call<ResponseGetLocalVendedor> call, retrofit2.Response<ResponseGetLocalVendedor> response) {
                                        if (response.code() == 200) {
                                            ResponseGetLocalVendedor responseGetLocalVendedor = response.body();
                                            if (responseGetLocalVendedor != null)
                                                if (responseGetLocalVendedor.getErrorCode() == 0) {
                                                    ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(ActivityDetalleOfertaVendedor.this);
                                                    configuracionGeneral.local = responseGetLocalVendedor; //Actualizo la config general de local
                                                    Utils.setConfiguracion(ActivityDetalleOfertaVendedor.this, configuracionGeneral);
                                                }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseGetLocalVendedor> call, Throwable t) {
                                        FirebaseCrashlytics.getInstance().recordException(t);
                                    }
                                });
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(new Exception("Error al eliminar minorista al modificar oferta: " + response.body()));

                            }
                        }

                        @Override
                        public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                            if (Utils.isConnected(ActivityDetalleOfertaVendedor.this))
                                FirebaseCrashlytics.getInstance().recordException(t);
                        }
                    });
                } else if (opcionID == 1) {
                    req.precioMinorista = -1d;
                }
            } else {
                EditText minoristaText = (EditText)findViewById(R.id.precio_valor_minorista);
                if (!minoristaText.getText().toString().trim().isEmpty())
                    try {
                        req.precioMinorista = Double.parseDouble(minoristaText.getText().toString().trim().replace(",", "."));
                    }
                    catch (Exception exc) {
                        hideProgressDialog();
                        Toast.makeText(this, getString(R.string.error_precio_minorista_invalido), Toast.LENGTH_LONG).show();
                        focoEnPrecioMinorista();

                        return;
                    }
                else {
                    //Campo en blanco: depende de la opción elegida
                    int opcionID = getTabVendedorDatos().opcionMinoristaElegida();
                    if (opcionID == 1) {
                        req.precioMinorista = -1d;
                    }
                    else {
                        req.precioMinorista = null;
                    }
                }
            }

            req.aclaracionPrecio = ((EditText)findViewById(R.id.aclaracion_precio)).getText().toString().trim();
            req.talles = ((EditText)findViewById(R.id.talles)).getText().toString().trim();

            req.detalle = ((EditText)findViewById(R.id.detalle_oferta)).getText().toString().trim();

            // Same MD5 derivation as the insert clave.
            req.clave = Utils.md5(req.nombre + getString(R.string.clave_servicios));

            //Fotos
            req.listaImagenes = new ArrayList<>();

            //Unidad de medida
            final UnidadMedida unidadMedida = getTabVendedorDatos().getUnidad();
            if (unidadMedida != null) {
                req.idUnidadDeMedida = unidadMedida.getIdUnidadDeMedida();
            }
            else {
                req.idUnidadDeMedida = null;
            }

            final Moneda moneda = getTabVendedorDatos().getMoneda();
            if (moneda != null) {
                req.isoCodeMoneda = moneda.getIsoCode();
            }
            else {
                req.isoCodeMoneda = null;
            }

            // Runs on the calling thread, one photo at a time, preserving order. For example, one
            // stored photo with id 57 followed by a new one gives [{idfotoProducto 57},
            // {imagenBase64, desc}]. Only the new photo is encoded.
            for (FotoConDescripcion_Bitmap itemFoto : getTabVendedorFotos().lista_imagenes) {
                FotoConDescripcion nueva = new FotoConDescripcion();

                // A positive idfotoProducto marks a photo already on the server, so only its id is
                // sent and its description is not.
                if (itemFoto.idfotoProducto > 0) {
                    nueva.idfotoProducto = itemFoto.idfotoProducto;
                }
                else {
                    nueva.imagenBase64 = Utils.convert_base64(itemFoto.bitmap);
                    nueva.desc = itemFoto.descripcion;
                }

                req.listaImagenes.add(nueva);
            }



            //Datos del dispositivo y de la app
            req.imei = Utils.getDeviceId(ActivityDetalleOfertaVendedor.this);
            req.versionAndroid = String.valueOf(Build.VERSION.SDK_INT);
            req.versionApp = "2.1.0.3-187";

            DeviceName.with(ActivityDetalleOfertaVendedor.this).request(new DeviceName.Callback() {
                @Override
                public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                    req.modeloDisp = info.manufacturer + " " + info.marketName + "(" + info.model + ")";
                    final ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(ActivityDetalleOfertaVendedor.this);
                    // The edit targets the loaded listing's codProducto, so oferta must be
                    // non-null here.
                    Call<ResponseEditOferta> call = ApiUtils.getApiServiceVendedor().editOferta(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), oferta.codProducto, req);

                    call.enqueue(new Callback<ResponseEditOferta>() {
                        @Override
                        public void onResponse(Call<ResponseEditOferta> call, retrofit2.Response<ResponseEditOferta> response) {
                            if (response.code() == 200) {
                                hideProgressDialog();

                                ResponseEditOferta apiResponse = response.body();
                                if (apiResponse != null) {
                                    if (apiResponse.getErrorCode() == 0) // Se modificó sin problemas
                                    {
                                        FirebaseCrashlytics.getInstance().log("Edición o renovación de publicación OK");
                                        // Borramos los archivos de la lista_imagenes
                                        eliminarFotosCache();
                                        // Si el usuario seleccionó/actualizó un video, subirlo
                                        try {
                                            // The edit response does not always hold a usable id,
                                            // so resolveProductoIdForUpload picks one from several
                                            // sources.
                                            String productoIdParaVideo = resolveProductoIdForUpload(apiResponse.data);
                                            Uri videoUri = getTabVendedorFotos().getSelectedVideoUri();
                                            // A new local video takes priority: it is uploaded and
                                            // the pending deletion is dropped. With no new video
                                            // and a pending removal, the backend video is deleted
                                            // instead.
                                            if (videoUri != null && isLocalUri(videoUri)) {
                                                uploadSelectedVideo(productoIdParaVideo, req.nombre);
                                                videoEliminadoPendiente = false;
                                            } else if (videoEliminadoPendiente) {
                                                // Si había un video y lo eliminaron en la UI, borrarlo en backend
                                                deleteVideoFromBackend(productoIdParaVideo, req.nombre);
                                            }
                                        } catch (Exception ignored) { }
                                        // A listing that is null or was loaded as expired gets the
                                        // renewal message; otherwise the edit message.
                                        String mensaje = oferta == null || oferta.vencido ? getString(R.string.mensaje_abmproducto_renovacionok) : getString(R.string.mensaje_abmproducto_edicionok);
                                        if (configuracionGeneral.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium) && hayQueMostrarDialogPremiumPost()) {
                                            actualizar();
                                            showPremiumDialogPost(mensaje);
                                        }
                                        else
                                            actualizar_y_volver(mensaje);
                                    }
                                    else // Hubo algún error
                                    {
                                        hideProgressDialog();

                                        Toast.makeText(ActivityDetalleOfertaVendedor.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();

                                        // As in insert, error code -11 returns the user to the
                                        // data tab.
                                        if (apiResponse.getErrorCode() == -11)
                                            cambiarPagina(0);
                                    }
                                }
                                else
                                    Toast.makeText(ActivityDetalleOfertaVendedor.this, Utils.getErrorGenerico(ActivityDetalleOfertaVendedor.this), Toast.LENGTH_SHORT).show();
                            } else {
                                hideProgressDialog();
                                // A retry from this error path repeats the whole edit, re-reading
                                // every field.
                                logAndShowErrorResponse(response, "editar producto", (view)-> editarOfertaORepublicarla());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseEditOferta> call, Throwable t) {
                            hideProgressDialog();

                            showErrorGenerico((view)-> editarOfertaORepublicarla());
                        }
                    });
                }
            });
        }
    }

    /**
     * Decides whether the premium post dialog is due. Before any showing, it counts a
     * resource-defined number of days from the user's first login. After that, it counts the
     * configured frequency in days from the last showing. With no first-login date it returns
     * false.
     */
    private boolean hayQueMostrarDialogPremiumPost() {
        Calendar fechaFutura = Calendar.getInstance();
        final ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        Date ultimaFecha = configuracionGeneral.app.fechaUltimoDialogPremiumPostABMProducto;
        int cuantos;

        if (ultimaFecha == null) {
            if (configuracionGeneral.usuario.fechaPrimerLogin != null) { //Primer dialog post-alta producto
                fechaFutura.setTime(configuracionGeneral.usuario.fechaPrimerLogin);
                // For example, if the resource were 3, the first dialog could appear only once
                // more than 3 days after the first login.
                cuantos = getResources().getInteger(R.integer.premiumvendedor_diasParaPrimerDialogPostABMProducto);
                fechaFutura.add(Calendar.DAY_OF_YEAR, cuantos);
                return new Date().after(fechaFutura.getTime());
            }
            else
                return false;
        } else {
            // The frequency comes from the local config as text. A value of "7" means the dialog
            // returns only once more than 7 days after the last showing.
            cuantos = Integer.parseInt(configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_postFrequency)); //Frecuencia cada cuantos dias es mostrar este dialog
            fechaFutura.setTime(ultimaFecha);
            fechaFutura.add(Calendar.DAY_OF_YEAR, cuantos);
            // Date.after is strict, so exactly the boundary instant still returns false.
            return new Date().after(fechaFutura.getTime());
        }
    }

    /**
     * Toggles the listing between paused and active. The publishing limit and photo limit apply
     * only when resuming. After confirmation, pausing finishes the screen, while resuming
     * refreshes the buttons and keeps it open. A missing limit text marks pause as the reintentar
     * action.
     */
    public void pausarOferta() {
        FirebaseCrashlytics.getInstance().log("Iniciando publicación pausada");
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        if (oferta.pausado && !configuracionGeneral.app.puedePublicarMas) {
            if (configuracionGeneral.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium))
                showPremiumDialogNoPuedePublicarMas();
            else {
                String publicaMasValido = configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_noPuedePublicarMas);
                if (publicaMasValido != null)
                    Toast.makeText(this, Html.fromHtml(publicaMasValido), Toast.LENGTH_LONG).show();
                else {
                    pauseInAction = true;
                    showErrorGenerico((view)-> pausarOferta());
                }
            }
        } else if (oferta.pausado && getTabVendedorFotos().lista_imagenes.size() > getMaxFotosPermitidas()) {
            if (configuracionGeneral.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium))
                showPremiumDialogFotos();
            else {
                String fotosPremiumTexto = configuracionGeneral.local.getConfig(ConfigLocalField.premium_ABMproductos_fotoGrisText);
                Toast.makeText(this, fotosPremiumTexto, Toast.LENGTH_LONG).show();
            }
        } else {
            // The question, the progress text and the endpoint are all chosen from the paused
            // state at the moment of the click.
            Utils.confirmacion(getSupportFragmentManager(), oferta.pausado ? "¿Reanudar publicación?" : "¿Pausar publicación?", new CustomDialogFragment.ICustomDialogCallback() {
                @Override
                public void onPrimaryOptionClicked() {
                    showProgressDialog(oferta.pausado ? "Reanudando" : "Pausando");

                    if (!oferta.pausado) {
                        Call<com.selbezo.responses.Response> call = ApiUtils.getApiServiceVendedor().pauseOferta(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), oferta.codProducto);

                        call.enqueue(new Callback<com.selbezo.responses.Response>() {
                            @Override
                            public void onResponse(Call<com.selbezo.responses.Response> call, retrofit2.Response<com.selbezo.responses.Response> response) {
                                hideProgressDialog();

                                if (response.code() == 200) {
                                    com.selbezo.responses.Response apiResponse = response.body();
                                    if (apiResponse != null) {
                                        if (apiResponse.getErrorCode() == 0) // Se pausó sin problemas
                                        {
                                            FirebaseCrashlytics.getInstance().log("Publicación pausada OK");
                                            // The local flag is flipped only after the server
                                            // accepted the change, before broadcasting and
                                            // closing.
                                            oferta.pausado = !oferta.pausado;
                                            actualizar_y_volver("Publicación pausada exitosamente!");
                                        } else // Hubo algún error
                                            Toast.makeText(ActivityDetalleOfertaVendedor.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    else
                                        Toast.makeText(ActivityDetalleOfertaVendedor.this, Utils.getErrorGenerico(ActivityDetalleOfertaVendedor.this), Toast.LENGTH_SHORT).show();
                                } else {
                                    showErrorGenerico((view)-> pausarOferta());
                                }
                            }

                            @Override
                            public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                                hideProgressDialog();

                                showErrorGenerico((view)-> pausarOferta());
                            }
                        });
                    } else {
                        Call<com.selbezo.responses.Response> call = ApiUtils.getApiServiceVendedor().reanudarOferta(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), oferta.codProducto);

                        call.enqueue(new Callback<com.selbezo.responses.Response>() {
                            @Override
                            public void onResponse(Call<com.selbezo.responses.Response> call, retrofit2.Response<com.selbezo.responses.Response> response) {
                                hideProgressDialog();

                                if (response.code() == 200) {
                                    com.selbezo.responses.Response apiResponse = response.body();
                                    if (apiResponse != null) {
                                        if (apiResponse.getErrorCode() == 0) // Se reanudó sin problemas
                                        {
                                            FirebaseCrashlytics.getInstance().log("Publicación reanudada OK");
                                            // After resuming, the screen stays open. The activity
                                            // and both tabs re-evaluate their buttons against the
                                            // new state, and other receivers get the PRODUCT_ABM
                                            // broadcast.
                                            oferta.pausado = !oferta.pausado;

                                            evaluateButtons();
                                            getTabVendedorDatos().evaluateButtons();
                                            getTabVendedorFotos().evaluateButtons();
                                            actualizar();
                                            Toast.makeText(ActivityDetalleOfertaVendedor.this, "Publicación reanudada exitosamente", Toast.LENGTH_SHORT).show();
                                        } else // Hubo algún error
                                            Toast.makeText(ActivityDetalleOfertaVendedor.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    else
                                        Toast.makeText(ActivityDetalleOfertaVendedor.this, Utils.getErrorGenerico(ActivityDetalleOfertaVendedor.this), Toast.LENGTH_SHORT).show();
                                } else {
                                  showErrorGenerico((view)-> pausarOferta());
                                }
                            }

                            @Override
                            public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                                hideProgressDialog();

                                showErrorGenerico((view)-> pausarOferta());
                            }
                        });
                    }
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onSecondaryOptionClicked() {

                }

                @Override
                public void onThirdOptionClicked() {

                }
            });
        }
    }

    /**
     * Validates the data tab in a fixed order and stops at the first failure. It shows a message,
     * usually moves focus to the offending field on page 0, and returns false. It can also change
     * the minimum-purchase field and shows forbidden-word warnings. A missing data tab fails at
     * once with a generic error.
     */
    public boolean validateOfertaPaso1() {
        FragmentDetalleOfertaVendedorDatos datosFragment = getTabVendedorDatos();
        if (datosFragment == null) {
            Toast.makeText(this, getString(R.string.error_generico), Toast.LENGTH_SHORT).show();

            return false;
        }

        String nombreProducto = ((EditText)findViewById(R.id.nombre_producto_editar)).getText().toString().trim();

        if (nombreProducto.isEmpty()) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.ingresa_titulo), Toast.LENGTH_SHORT).show();
            focoEnNombre();

            return false;
        }

        // The SKU is checked only when the data tab shows it. It must be non-empty and no longer
        // than the max_longitud_sku_producto resource.
        if (datosFragment.showSku) {
            String skuText = ((EditText) findViewById(R.id.sku_producto_editar)).getText().toString().trim();
            if (skuText.isEmpty()) {
                Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.ingresa_sku), Toast.LENGTH_SHORT).show();
                focoEnSKU();
                return false;
            } else {
                if (skuText.length() > getResources().getInteger(R.integer.max_longitud_sku_producto)) {
                    Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.sku_valido), Toast.LENGTH_SHORT).show();
                    focoEnSKU();
                    return false;
                }
            }
        }

        int maxLengthNombreProducto = getResources().getInteger(R.integer.max_longitud_nombre_producto);

        if (nombreProducto.length() > maxLengthNombreProducto) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, "El nombre de la publicación excede el límite máximo de " + maxLengthNombreProducto + " caracteres", Toast.LENGTH_LONG).show();
            focoEnNombre();

            return false;
        }

        // The category must be chosen before the currency checks, since those read the chosen
        // category.
        if (datosFragment.rubro_elegido == null) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.rubro_correspondiente), Toast.LENGTH_SHORT).show();

            return false;
        }

        // A null currency is reported to Crashlytics along with the category name and its currency
        // list, to help trace the configuration behind it.
        if (datosFragment.getMoneda() == null) {
            FirebaseCrashlytics.getInstance().log("Error con moneda. Rubro: " + datosFragment.rubro_elegido.getNombre());
            FirebaseCrashlytics.getInstance().recordException(new Exception(String.format(Locale.getDefault(), "Error con moneda. Rubro: " + datosFragment.rubro_elegido.getNombre() + " Monedas: " + datosFragment.rubro_elegido.getMonedaList())));

            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.moneda_correspondiente_error), Toast.LENGTH_SHORT).show();

            return false;
        }
        // A currency whose ISO code is the empty string counts as not chosen.
        if ("".equals(datosFragment.getMoneda().getIsoCode())) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.moneda_correspondiente), Toast.LENGTH_SHORT).show();

            return false;
        }

        EditText precioText = (EditText) findViewById(R.id.precio_valor);
        if (precioText.getText().toString().trim().isEmpty()) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.ingresa_precio_mayorista), Toast.LENGTH_SHORT).show();
            datosFragment.focoEnPrecio();

            return false;
        }

        //Si se ofrece precio minorista
        View minoristaLayout = findViewById(R.id.layout_precio_minorista);
        // A blank but visible retail price is rejected only when the chosen option equals
        // OPCION_CERRAR. Other options let it through, and submission then sends -1 or null.
        if (minoristaLayout.getVisibility() == View.VISIBLE) {
            EditText preciominorText = (EditText) findViewById(R.id.precio_valor_minorista);
            if (preciominorText.getText().toString().trim().isEmpty()) {
                //Puede elegir
                int opcionID = datosFragment.opcionMinoristaElegida();
                if (opcionID == OpcionMinorista.OPCION_CERRAR.id) {
                    Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.ingresa_precio_minorista), Toast.LENGTH_SHORT).show();
                    datosFragment.focoEnPrecioMinorista();

                    return false;
                }
            }
        }

        // The wholesale price parses after swapping a comma for a dot. Text that still fails to
        // parse shows the wholesale price error.
        double precioValor;
        try {
            precioValor = Double.parseDouble(precioText.getText().toString().trim().replace(",", "."));
        } catch (Exception e) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_precio_mayorista), Toast.LENGTH_SHORT).show();
            focoEnPrecio();

            return false;
        }

        // Prices of 1 or less are rejected, so "1" and "0,5" fail while "1,01" passes.
        if (precioValor <= 1) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_precio_verdadero), Toast.LENGTH_LONG).show();

            return false;
        }

        // The limit counts raw characters, separators included. For example, with a limit of 8,
        // "123456,50" has 9 characters and is rejected.
        if (precioText.length() > getResources().getInteger(R.integer.max_longitud_precio)) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_precio_supera_longitud, String.valueOf(getResources().getInteger(R.integer.max_longitud_precio))), Toast.LENGTH_LONG).show();

            return false;
        }

        if (datosFragment.isInValidUnidad()) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, "Debe seleccionar una unidad de medida", Toast.LENGTH_LONG).show();
            focoEnSpinner();

            return false;
        }

        double precioMinoristaValor;
        EditText preciominorText = (EditText) findViewById(R.id.precio_valor_minorista);
        // Retail checks run only when the field is visible and not blank. Rejected values are:
        // anything of 1 or less, all ones such as "111", all nines such as "999", and ascending
        // runs such as "1234". The length limit applies as well.
        if (preciominorText.getVisibility() == View.VISIBLE) {
            if (!preciominorText.getText().toString().trim().isEmpty()) {
                try {
                    precioMinoristaValor = Double.parseDouble(preciominorText.getText().toString().trim().replace(",", "."));
                    if (precioMinoristaValor <= 1) {
                        showErrorValidatePrecioMin(getString(R.string.error_precio_min_verdadero));
                        return false;
                    }

                    String sPrecio = preciominorText.getText().toString();

                    // sameNumbers and isStairs parse every character as a digit. A value with a
                    // separator such as "12,5" therefore throws here and lands in the catch below
                    // with the invalid retail price message.
                    if (sameNumbers(1, sPrecio)) {
                        showErrorValidatePrecioMin(getString(R.string.error_precio_min_verdadero));
                        return false;
                    }

                    if (sameNumbers(9, sPrecio)) {
                        showErrorValidatePrecioMin(getString(R.string.error_precio_min_verdadero));
                        return false;
                    }

                    if (isStairs(sPrecio)) {
                        showErrorValidatePrecioMin(getString(R.string.error_precio_min_verdadero));
                        return false;
                    }

                    if (preciominorText.length() > getResources().getInteger(R.integer.max_longitud_precio)) {
                        Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_precio_supera_longitud, String.valueOf(getResources().getInteger(R.integer.max_longitud_precio))), Toast.LENGTH_LONG).show();

                        return false;
                    }
                } catch (Exception e) {
                    Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_precio_minorista_invalido), Toast.LENGTH_LONG).show();
                    focoEnPrecioMinorista();

                    return false;
                }
            }
        }

        EditText precioAnteriorText = (EditText) findViewById(R.id.precio_valor_descuento);

        // The previous price must be strictly above the current one: current 100 with previous 100
        // fails, previous 120 passes. Unparseable text shows the previous-price error.
        if (puedeTenerPrecioConDescuento() && precioAnteriorText.getText().length() > 0) {
            try {
                double anteriorValor = Double.parseDouble(precioAnteriorText.getText().toString().trim().replace(",", "."));
                if (anteriorValor <= precioValor) {
                    Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_precio_mayor_actual), Toast.LENGTH_SHORT).show();

                    return false;
                }

                if (precioAnteriorText.length() > getResources().getInteger(R.integer.max_longitud_precio)) {
                    Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_precio_supera_longitud, String.valueOf(getResources().getInteger(R.integer.max_longitud_precio))), Toast.LENGTH_SHORT).show();

                    return false;
                }
            } catch (Exception e) {
                Toast.makeText(ActivityDetalleOfertaVendedor.this, getString(R.string.error_precio_anterior_valido), Toast.LENGTH_SHORT).show();

                return false;
            }
        }


        int maxLengthDetalle = getResources().getInteger(R.integer.max_longitud_descripcion_producto);

        if (((EditText) findViewById(R.id.detalle_oferta)).getText().toString().length() > maxLengthDetalle) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, "La descripción excede el límite máximo de " + maxLengthDetalle + " caracteres", Toast.LENGTH_LONG).show();
            return false;
        }

        // The minimum-purchase text has a length limit and is then required. It is cleared first
        // when it only repeats the price or is "0".
        int maxLengthAclaracionCompraMin = getResources().getInteger(R.integer.max_longitud_aclaracion_compra_min_producto);
        EditText aclaracionText = (EditText) findViewById(R.id.aclaracion_precio);
        if (aclaracionText.getText().toString().length() > maxLengthAclaracionCompraMin) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, "La compra mínima por mayor excede el límite máximo de " + maxLengthAclaracionCompraMin + " caracteres", Toast.LENGTH_LONG).show();
            return false;
        }
        else {
            // Clearing mutates the visible field. For example, price "500" with minimum "500"
            // empties the field and then fails the required check.
            if (aclaracionText.getText().toString().trim().equals(precioText.getText().toString().trim())) {
                aclaracionText.setText("");
            }

            if (aclaracionText.getText().toString().trim().equals("0")) {
                aclaracionText.setText("");
            }

            if (aclaracionText.getText().toString().length() == 0) {
                Toast.makeText(ActivityDetalleOfertaVendedor.this, "Debés ingresar cuál es la \"compra mínima por mayor\"", Toast.LENGTH_LONG).show();
                aclaracionText.requestFocus();
                return false;
            }    
        }
        int maxLengthTalles = getResources().getInteger(R.integer.max_longitud_talles);
        if (((EditText) findViewById(R.id.talles)).getText().toString().length() > maxLengthTalles) {
            Toast.makeText(ActivityDetalleOfertaVendedor.this, "Los talles exceden el límite máximo de " + maxLengthTalles + " caracteres", Toast.LENGTH_LONG).show();
            return false;
        }


        // Forbidden words are checked last. A warning lets validation pass, while a block returns
        // false and focuses the name.
        if (!validarPalabrasProhibidas(nombreProducto)) {
            focoEnNombre();
            return false;
        }

        return true;
    }

    /**
     * Shows the given message and moves focus to the retail price on page 0.
     */
    private void showErrorValidatePrecioMin(String this_is_showed) {
        Toast.makeText(ActivityDetalleOfertaVendedor.this, this_is_showed, Toast.LENGTH_LONG).show();
        focoEnPrecioMinorista();
    }

    /**
     * True when every character is the given digit. For example, (1, "111") is true and (1, "112")
     * is false. An empty string is true, and a non-digit character throws NumberFormatException.
     */
    private Boolean sameNumbers(int number, String string) {
        int item;
        for (int i = 0; i < string.length(); i++) {
            item = Integer.parseInt(String.valueOf(string.charAt(i)));
            if (item != number) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when each digit is exactly one more than the previous one: "3456" is true, "3457"
     * false, a single digit true. After 9 it would expect 10, so "890" is false. Non-digits throw
     * NumberFormatException.
     */
    public Boolean isStairs(String string) {
        int narray = -1;
        int item;
        for (int i = 0; i < string.length(); i++) {
            item = Integer.parseInt(String.valueOf(string.charAt(i)));
            if (narray == -1) {
                narray = item;
            } else {
                narray++;
                if (item != narray) {
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Requires at least one photo and returns false whenever the photo list is empty. The video
     * check only chooses the message: with some video present, a dialog explains that an image is
     * still needed; without one, a short toast is shown.
     */
    public boolean validateOfertaPaso2() {
        if (getTabVendedorFotos().lista_imagenes.size() == 0) {
            // Verificar si hay un video seleccionado
            boolean hayVideo = false;
            try {
                FragmentDetalleOfertaVendedorFotos f = getTabVendedorFotos();
                if (f != null) {
                    // A video counts if one URI or a non-empty URI list is selected in the photos
                    // tab. Otherwise it counts if the loaded listing has videos and their removal
                    // is not pending. Any error during the check is ignored and leaves hayVideo as
                    // it was.
                    hayVideo = (f.getSelectedVideoUri() != null) || (f.getSelectedVideoUris() != null && !f.getSelectedVideoUris().isEmpty());
                }
                // Si no hay en selected pero la oferta trae videosProducto y no fueron eliminados pendientes, considerarlo como existente
                if (!hayVideo && oferta != null && !videoEliminadoPendiente) {
                    if (oferta.videosProducto != null && !oferta.videosProducto.isEmpty()) {
                        hayVideo = true;
                    }
                }
            } catch (Throwable ignored) { }

            if (hayVideo) {
                try {
                    Utils.showCustomDialog(getSupportFragmentManager(), getString(R.string.validar_min_una_imagen_titulo), getString(R.string.validar_min_una_imagen_cuerpo), getString(R.string.aceptar), null, R.drawable.dialog_info, true, new CustomDialogFragment.ICustomDialogCallback() {
                        @Override
                        public void onPrimaryOptionClicked() { }
                        @Override
                        public void onClose() { }
                        @Override
                        public void onSecondaryOptionClicked() { }
                        @Override
                        public void onThirdOptionClicked() { }
                    });
                } catch (Throwable ignored) {}
                
            } else {
                Toast.makeText(ActivityDetalleOfertaVendedor.this, "Debés incluir al menos una imagen", Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        return true;
    }

    /**
     * Checks the publication name against the app-wide forbidden word groups, comparing in lower
     * case. "advertir" groups show a styled warning in the data tab and continue. The first match
     * in a "bloquear" group shows a styled message and returns false at once. With no groups
     * loaded it returns true.
     */
    public boolean validarPalabrasProhibidas(String nombrePublicacion) {
        if (aat_app.palabrasProhibidas != null) {
            List<ResponsePalabrasProhibidas> dataPalabrasProhibidaList = aat_app.palabrasProhibidas.getData();
            if (dataPalabrasProhibidaList != null) {
                // The shared list is sorted in place by its elements' natural order, which decides
                // which group is checked first.
                Collections.sort(dataPalabrasProhibidaList);

                //Por cada frase lleno la accion y mensaje y verifico todas las palabras coincidentes
                for (ResponsePalabrasProhibidas itemDataPalabraProhibida : dataPalabrasProhibidaList) {
                    List<String> listaPalabras = itemDataPalabraProhibida.getPalabraList();
                    if (listaPalabras != null) {
                        // Every word of every group is tested, so several warnings can be shown
                        // before a later block ends the scan.
                        for (String palabra : listaPalabras) {
                            //encontre que en nombre de la publicacion tengo una palabra prohibida?

                            if (Utils.containsWord(nombrePublicacion.toLowerCase(), palabra.toLowerCase())) {

                                //si tengo advertencia, la muestro
                                if (itemDataPalabraProhibida.getAccion().equalsIgnoreCase("advertir") && getTabVendedorDatos() != null) {
                                    //Muestro mensaje con la palabra like tal y se permite continuar
                                    String textoAdvertencia = itemDataPalabraProhibida.getMensaje().replace("{palabra}", palabra);
                                    // {palabra} in the message is replaced by the word, and the
                                    // first occurrence of the word is styled. For example, "No
                                    // uses {palabra}" with "x" becomes "No uses x", with the span
                                    // covering index 8 to 9. The bounds check skips styling when
                                    // the word is not found.
                                    SpannableString ss = new SpannableString(textoAdvertencia);
                                    int startIndex = textoAdvertencia.indexOf(palabra);
                                    if ((startIndex >= 0) && ((startIndex + palabra.length()) <= textoAdvertencia.length())) {
                                        ss.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.WarningWords), startIndex, startIndex + palabra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    getTabVendedorDatos().showWarningWord(ss);
                                }

                                //Si tengo bloqueo, cierro todo y muestro mensaje
                                if (itemDataPalabraProhibida.getAccion().equalsIgnoreCase("bloquear")) {

                                    // The false result is returned even when the data tab is
                                    // missing and no message can be shown.
                                    if (getTabVendedorDatos() != null) {
                                        String textoBloqueo = itemDataPalabraProhibida.getMensaje().replace("{palabra}", palabra);
                                        SpannableString ss = new SpannableString(textoBloqueo);
                                        int startIndex = textoBloqueo.indexOf(palabra);
                                        if ((startIndex >= 0) && ((startIndex + palabra.length()) <= textoBloqueo.length())) {
                                            ss.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.ForbiddenWords), startIndex, startIndex + palabra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        getTabVendedorDatos().showForbiddenWord(ss);
                                    }

                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Second step of the load chain: fetches the listing named by the productId extra, stores it
     * in oferta and initializes both tabs. A 200 response hides the progress dialog even if the
     * body turns out unusable.
     */
    private void obtenerOferta() {
        Call<ResponseGetOfertaDetalleByLocal> call = ApiUtils.getApiServiceVendedor().getDetalleOferta(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), getIntent().getStringExtra("productId"));
        call.enqueue(new Callback<ResponseGetOfertaDetalleByLocal>() {
            @Override
            public void onResponse(Call<ResponseGetOfertaDetalleByLocal> call, Response<ResponseGetOfertaDetalleByLocal> response) {
                if (response.code() == 200) {
                    hideProgressDialog();

                    ResponseGetOfertaDetalleByLocal apiResponse = response.body();
                    if (apiResponse != null) {
                        if (apiResponse.getErrorCode() == 0) {
                            oferta = apiResponse.data;

                            // Both tabs must exist; otherwise the F728 error text is shown. A
                            // listing whose fotosProducto is null shows the F729 text and leaves
                            // the tabs uninitialized.
                            if ((getTabVendedorDatos() != null)
                                    && (getTabVendedorFotos() != null)) {
                                if (oferta.fotosProducto == null) {
                                    toggleNoConnectionScreen(true, true, "Hubo un error al cargar la publicación. Por favor regresá a la pantalla anterior y volvé a intentarlo. F729");
                                } else {
                                    if ((getTabVendedorDatos() == null) || (getTabVendedorFotos() == null)) {
                                        if (!isFinishing()) {
                                            Toast.makeText(ActivityDetalleOfertaVendedor.this, Utils.getErrorGenerico(ActivityDetalleOfertaVendedor.this), Toast.LENGTH_LONG).show();
                                            finish();
                                        }
                                    }

                                    // The data tab is initialized before setOferta, so the listing
                                    // is applied to a prepared form.
                                    if ((getTabVendedorDatos() != null)) {
                                        getTabVendedorDatos().inicializarFragment();
                                        getTabVendedorDatos().setOferta(oferta);
                                    }

                                    if ((getTabVendedorFotos() != null)) {
                                        getTabVendedorFotos().inicializarFragment();
                                    }

                                    evaluateButtons();
                                }
                            } else
                                toggleNoConnectionScreen(true, true, "Hubo un error al cargar la publicación. Por favor regresá a la pantalla anterior y volvé a intentarlo. F728");
                        }
                    } else
                        toggleNoConnectionScreen(true, true, null);
                } else
                    toggleNoConnectionScreen(true, true, null);
            }

            @Override
            public void onFailure(Call<ResponseGetOfertaDetalleByLocal> call, Throwable t) {
                // Same retry rule as the category request: false for an IOException, true
                // otherwise.
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });
    }

    /**
     * Broadcasts the change, shows the message and finishes 100 ms later via a Handler, letting
     * the toast get queued before the activity goes away.
     */
    public void actualizar_y_volver(String mensaje) {
        actualizar();
        Toast.makeText(ActivityDetalleOfertaVendedor.this, mensaje, Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 100);
    }

    /**
     * Sends a local broadcast whose action is the PRODUCT_ABM enum name. Any receiver registered
     * for that action learns that listings changed.
     */
    public void actualizar() {
        Intent intent = new Intent(BroadcastAction.PRODUCT_ABM.name());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Always hides the progress dialog. Showing opens the error dialog, with the no-connection
     * subtitle when msgSubTitle is null, and keeps a reference to it. Hiding dismisses the kept
     * dialog, if any.
     */
    public void toggleNoConnectionScreen(boolean shouldShow, boolean shouldHaveRetry, String msgSubTitle) {
        hideProgressDialog();

        if (shouldShow) {
            errorDialogFragment = Utils.showErrorDialog(getSupportFragmentManager(), shouldHaveRetry, getString(R.string.error_title_default), msgSubTitle == null ? getString(R.string.no_conn_error_msg_sub_title) : msgSubTitle, false, new ErrorDialogFragment.IErrorDialogCallback() {
                @Override
                public void onRetry() {
                    // Retry from this dialog always re-requests the listing through obtenerOferta,
                    // whichever request had failed.
                    errorDialogFragment = null;
                    obtenerOferta();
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
                    // Back closes the error and the whole screen.
                    errorDialogFragment = null;
                    finish();
                }
            });
        } else if (errorDialogFragment != null) {
            Utils.dismissDialogSafely(errorDialogFragment, getSupportFragmentManager());
            errorDialogFragment = null;
        }
    }

    public void toggleNoConnectionScreenInsertEdit(boolean shouldShow, boolean shouldHaveRetry, String msgSubTitle) {
        hideProgressDialog();

        if (shouldShow) {
            errorDialogFragment = Utils.showErrorDialog(getSupportFragmentManager(), shouldHaveRetry, getString(R.string.error_title_default), msgSubTitle == null ? getString(R.string.no_conn_error_msg_sub_title) : msgSubTitle, false, new ErrorDialogFragment.IErrorDialogCallback() {
                @Override
                public void onRetry() {
                    errorDialogFragment = null;
                    obtenerOferta();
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
        } else if (errorDialogFragment != null) {
            Utils.dismissDialogSafely(errorDialogFragment, getSupportFragmentManager());
            errorDialogFragment = null;
        }
    }

    /**
     * Each focus helper first switches to page 0, because the target fields live in the data tab,
     * then lets that fragment focus the field.
     */
    public void focoEnPrecio(){
        cambiarPagina(0);
        getTabVendedorDatos().focoEnPrecio();
    }

    public void focoEnPrecioMinorista() {
        cambiarPagina(0);
        getTabVendedorDatos().focoEnPrecioMinorista();
    }

    public void focoEnNombre(){
        cambiarPagina(0);
        getTabVendedorDatos().focoEnNombre();
    }

    public void focoEnSpinner(){
        cambiarPagina(0);
        getTabVendedorDatos().focoEnSpinner();
    }

    public void focoEnSKU(){
        cambiarPagina(0);
        getTabVendedorDatos().focoEnSKU();
    }

    /**
     * Retail price dialog buttons are handled entirely by the data tab, which needs to exist when
     * the dialog answers.
     */
    @Override
    public void onOK() {
        getTabVendedorDatos().onOK();
    }

    @Override
    public void onCancel() {
        getTabVendedorDatos().onCancel();
    }

    @Override
    public void onNeutral() {
        getTabVendedorDatos().onNeutral();
    }

    /**
     * Classifies a video URI. Null or an error gives false; no scheme gives true; http and https
     * give false because they point at the server; any other scheme, such as file or content,
     * gives true.
     */
    private boolean isLocalUri(Uri uri) {
        if (uri == null) return false;
        try {
            String scheme = uri.getScheme();
            if (scheme == null) return true; // asumimos local si no tiene esquema
            // Si la URI es http(s) significa que viene desde servidor
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) return false;
            return true; // por defecto tratar como local (file, content, etc.)
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts one independent multipart upload per local video for the given product id. URIs come
     * from the photos tab list, or from its single selection when the list is empty. Remote, null
     * or unreadable URIs are skipped. Failures are either ignored or shown as toasts and never
     * change this screen's flow.
     */
    private void uploadSelectedVideo(String productoId, String productoNombre) {
        // Si existía un video eliminado pendiente pero el usuario seleccionó uno nuevo, cancelamos el borrado pendiente
        try {
            // Having any selected video cancels a pending backend deletion, since the upload
            // replaces it.
            if (getTabVendedorFotos().getSelectedVideoUri() != null || (getTabVendedorFotos().getSelectedVideoUris() != null && !getTabVendedorFotos().getSelectedVideoUris().isEmpty())) {
                videoEliminadoPendiente = false;
            }
        } catch (Exception ignored) { }
        // Leemos la lista de URIs seleccionadas por el fragment-fotos (soporta 1..N)
        List<Uri> uris = null;
        try {
            uris = getTabVendedorFotos().getSelectedVideoUris();
        } catch (Throwable ignored) { }

        try {
            // Si la lista está vacía, usamos la URI individual seleccionada
            if (uris == null || uris.isEmpty()) {
                Uri selectedVideoUri = getTabVendedorFotos().getSelectedVideoUri();
                if (selectedVideoUri != null) {
                    uris = new ArrayList<>();
                    uris.add(selectedVideoUri);
                }
            }

            // Uploads are enqueued together without waiting, so several videos go up in parallel
            // and may finish in any order.
            if (uris != null && !uris.isEmpty()) {
                // subir cada video presente en la lista
                for (int i = 0; i < uris.size(); i++) {
                    Uri videoUri = uris.get(i);
                    if (videoUri == null) continue;
                    if (!isLocalUri(videoUri)) continue; // sólo subir archivos locales
                    // A null body means the stream setup failed, and that video is skipped.
                    RequestBody videoBody = createRequestBodyFromUri(videoUri, "video/*");
                    if (videoBody == null) continue;

                    // The part is always named "file", with a 1-based file name, so the second URI
                    // is sent as "video_2.mp4" whatever its real format.
                    MultipartBody.Part videoPart = MultipartBody.Part.createFormData("file", "video_" + (i + 1) + ".mp4", videoBody);

                    String accessToken = AccessUtils.INSTANCE.getAccessToken();
                    String tenant = Utils.getTenant();
                    String deviceId = Utils.getDeviceId(ActivityDetalleOfertaVendedor.this);
                    // Same MD5 clave as the listing request, which is why the product name is
                    // passed in.
                    String clave = Utils.md5(productoNombre + getString(R.string.clave_servicios));

                    Call<ResponseVideoUpload> call = ApiUtils.getApiServiceVendedor().uploadVideo(accessToken, tenant, productoId, deviceId, clave, videoPart);
                    call.enqueue(new Callback<ResponseVideoUpload>() {
                        @Override
                        public void onResponse(Call<ResponseVideoUpload> call, Response<ResponseVideoUpload> response) {
                            // Only codes of 400 and above produce a message. Network failures are
                            // dropped silently.
                            if (response.code() >= 400) {
                               showErrorVideo(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseVideoUpload> call, Throwable t) {
                            // ignore silently
                        }
                    });
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Turns a failed video upload response into a toast. A 413 shows the configured size limit.
     * Other codes use the error body, preferring its JSON message field. Messages that could not
     * be extracted get "Error <code>: " and the generic subtitle in front.
     */
    private void showErrorVideo(Response<ResponseVideoUpload> response) {
        String message = "";
        boolean handled = false;
        try {
            if (response != null) {
                 if (response.errorBody() != null) {
                    // Manejar específicamente el 413 (Payload Too Large) mostrando el límite configurado
                    if (response.code() == 413) {
                        // The limit comes from video_max_size_mb, or 15 when missing or
                        // unparseable, rounded up. For example, "12.3" shows 13.
                        int maxMb = 15; // valor por defecto
                        try {
                            ConfiguracionGeneral conf = Utils.getConfiguracion(ActivityDetalleOfertaVendedor.this);
                            if (conf != null && conf.local != null) {
                                String cfg = conf.local.getConfig(ConfigLocalField.video_max_size_mb);
                                if (cfg != null && !cfg.trim().isEmpty()) {
                                    double d = Double.parseDouble(cfg.trim());
                                    maxMb = (int) Math.ceil(d);
                                }
                            }
                        } catch (Throwable ignored) { }

                        try {
                            message = getString(R.string.error_uploading_video_size, "" + maxMb);
                            handled = true;
                        } catch (Exception e) {
                            handled = true;
                            message = response.message();
                        }
                    } else {
                        // try-with-resources closes the OkHttp error body, which can be read only
                        // once.
                        try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                            String errorMsg = errorBody.string();
                            message = errorMsg;
                            try {
                                ResponseVideoUpload errorResponse = new Gson().fromJson(errorMsg, ResponseVideoUpload.class);
                                if (errorResponse != null && errorResponse.getMessage() != null && !errorResponse.getMessage().trim().isEmpty()) {
                                    message = errorResponse.getMessage();
                                    handled = true;
                                }
                            } catch (Exception ignored) { }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            message = response != null ? response.message() : "";
        }

        // For example, a 500 with the non-JSON body "oops" shows the generic subtitle, a line
        // break, then "Error 500: oops".
        if (!handled) {
            message = "Error " + response.code() + ": " + message;
        }
        
        String finalMessage = handled ? message : getString(R.string.no_conn_error_msg_sub_title) + "\n" + message;
        // Posted to the UI thread so the toast works whichever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityDetalleOfertaVendedor.this, finalMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Chooses the product id for video calls after an edit, in order of preference. The first
     * choice is the response data when it parses to a positive long. Next comes the last run of
     * digits in the listing's shareLink, then codProducto. If none is available, it returns "0".
     * For example, data "1057" gives "1057", while "0" or "-3" moves on to the shareLink.
     */
    private String resolveProductoIdForUpload(Object productoIdObj) {
        // 1) Intentar parsear lo que devolvió el backend
        if (productoIdObj != null) {
            try {
                long idLong = Long.parseLong(String.valueOf(productoIdObj));
                if (idLong > 0) return String.valueOf(idLong);
            } catch (Exception ignored) { }
        }

        // 2) Si no, extraer el último grupo de dígitos del shareLink
        try {
            if (oferta != null && oferta.shareLink != null) {
                String s = oferta.shareLink;
                // Scans backwards past trailing non-digits, then collects the digit run. For
                // example, "item-77-x" yields "77".
                int end = s.length() - 1;
                while (end >= 0 && !Character.isDigit(s.charAt(end))) end--;
                if (end >= 0) {
                    int start = end;
                    while (start >= 0 && Character.isDigit(s.charAt(start))) start--;
                    String digits = s.substring(start + 1, end + 1);
                    if (!digits.isEmpty()) return digits;
                }
            }
        } catch (Exception ignored) { }

        // 3) Si no, usar codProducto
        if (oferta != null && oferta.codProducto != null) return oferta.codProducto;

        // 4) Sin ningún dato
        return "0";
    }

    /**
     * Asks the backend to drop the listing's video. Any response, even a server error code, clears
     * the pending flag. A failure keeps it, so the next successful edit tries again.
     */
    private void deleteVideoFromBackend(String productoId, String productoNombre) {
        try {
            String accessToken = AccessUtils.INSTANCE.getAccessToken();
            String tenant = Utils.getTenant();
            String deviceId = Utils.getDeviceId(ActivityDetalleOfertaVendedor.this);
            String clave = Utils.md5(productoNombre + getString(R.string.clave_servicios));

            Call<com.selbezo.responses.Response> call = ApiUtils.getApiServiceVendedor().deleteVideo(accessToken, tenant, productoId, deviceId, clave);
            call.enqueue(new Callback<com.selbezo.responses.Response>() {
                @Override
                public void onResponse(Call<com.selbezo.responses.Response> call, Response<com.selbezo.responses.Response> response) {
                    // marcar flag no pendiente
                    videoEliminadoPendiente = false;
                }

                @Override
                public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                    // ignorar, mantener flag
                }
            });
        } catch (Exception ignored) { }
    }

    /**
     * Builds a RequestBody that streams the URI's content only when OkHttp writes it, rather than
     * loading the video into memory. It returns null only if the setup itself throws.
     */
    private RequestBody createRequestBodyFromUri(Uri uri, String contentType) {
        try {
            ContentResolver resolver = getContentResolver();
            final MediaType type = MediaType.parse(contentType);

            // Intentar persistir el permiso de lectura para URIs que lo soporten
            try {
                // Persisting read access is best effort. URIs that do not support persistable
                // permissions throw, and that is ignored.
                resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Throwable ignored) {
                // Algunas URIs no soportan permisos persistentes
            }

            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return type;
                }

                // Each write opens a fresh read-only descriptor, so the body can be written more
                // than once if OkHttp retries.
                @Override
                public void writeTo(okio.BufferedSink sink) throws IOException {
                    AssetFileDescriptor afd = null;
                    FileInputStream fis = null;
                    try {
                        // Abrir el content URI en modo 'r' (lectura solamente)
                        try {
                            afd = resolver.openAssetFileDescriptor(uri, "r");
                        } catch (SecurityException se) {
                            // si no tenemos permiso, intentar tomar permiso nuevamente y reintentar
                            try {
                                resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } catch (Throwable ignored) { }
                            // On a SecurityException, it tries to take the permission again and
                            // opens once more. A second failure propagates out of writeTo.
                            afd = resolver.openAssetFileDescriptor(uri, "r");
                        }

                        // If the resolver returns no descriptor, nothing is written.
                        if (afd == null) return;
                        fis = new FileInputStream(afd.getFileDescriptor());
                        // Copies in 8 KiB chunks until read returns -1, and the finally block
                        // closes the stream and descriptor.
                        byte[] buf = new byte[8192];
                        int read;
                        while ((read = fis.read(buf)) != -1) {
                            sink.write(buf, 0, read);
                        }
                    } finally {
                        if (fis != null) {
                            try { fis.close(); } catch (Exception ignored) {}
                        }
                        if (afd != null) {
                            try { afd.close(); } catch (Exception ignored) {}
                        }
                    }
                }

                 // Opens the URI just to read its length and closes it again. Any failure returns
                 // -1, which OkHttp treats as unknown length.
                 @Override
                 public long contentLength() {
                     AssetFileDescriptor afd = null;
                     try {
                         afd = resolver.openAssetFileDescriptor(uri, "r");
                         if (afd == null) return -1L;
                         // AssetFileDescriptor.getLength is -1 when the provider does not know the
                         // size, which also means an unknown length.
                         long len = afd.getLength();
                         return len;
                     } catch (Exception e) {
                         return -1L;
                     } finally {
                         try {
                             if (afd != null) afd.close();
                         } catch (Exception ignored) {}
                     }
                 }
             };
        } catch (Exception e) {
            return null;
        }
    }
}

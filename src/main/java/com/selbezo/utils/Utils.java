/*
 * Collects static helpers shared by the app's screens: a cached ConfiguracionGeneral kept as JSON
 * in the "Prefs" SharedPreferences, builders for CustomDialogFragment and ErrorDialogFragment,
 * off-screen rendering of map marker bitmaps, push-topic subscription with device registration,
 * and input validators and formatters. getConfiguracion lazily loads the cached configuration.
 * updateConfiguracion, setConfiguration and clearSession change that same object and write it back
 * through setConfiguracion, which replaces the cache before saving. showCustomDialog and its
 * guarded variants skip showing when the FragmentManager is null, destroyed or has saved its
 * state. The marker builders need the Context to be an AppCompatActivity, because they read its
 * display size.
 */
package com.selbezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.entities.CaracteristicaLocal;
import com.selbezo.entities.ConfiguracionApp;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.ConfigurationField;
import com.selbezo.entities.Espacio;
import com.selbezo.entities.MedioContacto;
import com.selbezo.entities.MyClusterItem;
import com.selbezo.entities.Rol;
import com.selbezo.entities.Rubro;
import com.selbezo.frontend.ActivityContacto;
import com.selbezo.frontend.ActivityMiLocal;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.dialog.CustomDialogFragmentOptionsLogout;
import com.selbezo.frontend.dialog.CustomDialogPrecioMinoristaFragmentRedesign;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.requests.RequestRegistrarDispositivo;
import com.selbezo.responses.Response;
import com.selbezo.responses.ResponseTenant;
import com.selbezo.responses.wizard.ResponseWizardRole;
import com.selbezo.services.AnalyticsService;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;

public class Utils {

    /**
     * Topic codes for suscribir_a_topico: 1 selects the buyer topics and 2 the seller topics. Any
     * other value changes no subscription but still registers the device.
     */
    public static final int TOPIC_COMPRADOR = 1;
    public static final int TOPIC_VENDEDOR = 2;

    /**
     * Package names that appInstalledOrNot probes to tell whether the personal or the business
     * edition of the messaging app is present. They are mutable public statics, so any caller can
     * change what is probed.
     */
    public static String whatsappPackage = "com.whatsapp";
    public static String whatsappBusinessPackage = "com.whatsapp.w4b";

    /**
     * In-memory copy of the stored configuration, shared by every helper here; null means not
     * loaded yet. volatile makes a write by setConfiguracion visible to readers on other threads
     * without locking.
     */
    private static volatile ConfiguracionGeneral ultimaConfiguracion = null;

    public static void ocultar_teclado(Context ctx, View view) {
        // The keyboard is hidden for the window that holds view, found through its window token;
        // flags 0 sets no extra hide condition.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void mostrar_teclado(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Works without a target view. Because this is a toggle, a call made while the keyboard is
        // already showing hides it instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void informar(FragmentManager fragmentManager, Context ctx, String msg, CustomDialogFragment.ICustomDialogCallback callback, boolean isCancelable) {

        // Info dialog with a single OK button: the negative label passed is null, and the icon is
        // dialog_info.
        showCustomDialog(fragmentManager, ctx.getString(R.string.msj_info), msg, ctx.getString(R.string.msj_ok), null, R.drawable.dialog_info, isCancelable, callback);

    }

    public static void informarErrorConexion(FragmentManager fragmentManager, Context ctx, String title, String msg, CustomDialogFragment.ICustomDialogCallback callback, boolean isCancelable) {

        // Retry goes in the positive slot and the exit label in the negative slot; the callback
        // decides what each button does.
        showCustomDialog(fragmentManager, title, msg, ctx.getString(R.string.button_retry), ctx.getString(R.string.exit), R.drawable.dialog_error, isCancelable, callback);

    }

    public static void confirmacion(FragmentManager fragmentManager, String msg, CustomDialogFragment.ICustomDialogCallback callback) {

        // Title and button labels are literal Spanish strings, not resources, and this
        // confirmation is always cancelable.
        showCustomDialog(fragmentManager, "Confirmación", msg, "Sí", "No", R.drawable.dialog_pregunta, true, callback);

    }

    public static ConfiguracionGeneral getConfiguracion(Context ctx) {

        // Lazy load: only the first call, or the first one after setConfiguracion(ctx, null),
        // reads SharedPreferences. Later calls return the same instance, so a change a caller
        // makes to it is seen everywhere even before it is saved.
        if(ultimaConfiguracion==null) {
            SharedPreferences prefs = ctx.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String result = prefs.getString("ConfiguracionGeneral", "");

            // With nothing stored, a default ConfiguracionGeneral is cached but not written to
            // preferences; it is persisted only when a caller later passes it to setConfiguracion.
            if (result.isEmpty()) {
                ultimaConfiguracion=new ConfiguracionGeneral();
                return ultimaConfiguracion;
            } else {
                ConfiguracionGeneral config;
                try {
                    // The default Gson parse runs first. If it throws for any reason, the JSON is
                    // parsed again with dates read in the "MMM dd, yyyy HH:mm:ss" form. An
                    // exception from that second parse is not caught and reaches the caller.
                    Gson gson = new Gson();
                    config = gson.fromJson(result, ConfiguracionGeneral.class);
                } catch (Exception e) {
                    Gson gsonOld = new GsonBuilder()
                            .setDateFormat("MMM dd, yyyy HH:mm:ss")
                            .create();
                    config = gsonOld.fromJson(result, ConfiguracionGeneral.class);
                }
                // Guarantees a non-null app section, so later code such as config.app.fcmToken can
                // dereference it without a check.
                if (config.app==null) {
                    config.app = new ConfiguracionApp();
                }
                ultimaConfiguracion=config;
                return config;
            }
        }

        return ultimaConfiguracion;

    }

    /**
     * Centraliza el flag video_enabled (config del tenant).
     * Ante error o config incompleta devuelve false, para que el video
     * nunca se muestre accidentalmente.
     */
    public static boolean isVideoFeaturesEnabled(Context ctx) {
        try {
            ConfiguracionGeneral conf = getConfiguracion(ctx);
            // Each null check yields false instead of throwing. Catching Throwable also covers the
            // uncaught exception that the fallback JSON parse in getConfiguracion can raise.
            return conf != null && conf.app != null && conf.app.videoEnabled;
        } catch (Throwable t) {
            return false;
        }
    }

    public synchronized static void updateConfiguracion(Context ctx, int tipo, ResponseWizardRole responseWizardRole, ArrayList<CaracteristicaLocal> caracteristicas, FirebaseRemoteConfig mFirebaseRemoteConfig, String fcmToken, ArrayList<CaracteristicaLocal> caracteristicasFiltroBusqueda, ResponseTenant responseTenant, List<Rubro> rubroList) {
        Log.i("Utils","updateConfiguracion");
        // Works on the shared cached instance, so each case changes that object in place before
        // writing it back.
        ConfiguracionGeneral conf=getConfiguracion(ctx);
        if(conf.app==null){
            conf.app=new ConfiguracionApp();
        }
        // tipo picks which one argument is used: 1 caracteristicas, 2 a remote-config value, 3
        // fcmToken, 4 caracteristicasFiltroBusqueda, 5 responseTenant, 6 rubroList. The other
        // arguments are ignored and may be null. Any other tipo only logs.
        switch (tipo) {
            case 1:
                //cargar caracteristicas
                conf.caracteristicasList = new ArrayList<>(caracteristicas);
                setConfiguracion(ctx,conf);
                break;
            case 2:
                //cargar recupera password
                conf.app.recuperarPasswordVendedorModo = mFirebaseRemoteConfig.getString("recuperar_password_vendedor_modo");
                setConfiguracion(ctx,conf);
                break;
            case 3:
                conf.app.fcmToken = fcmToken;
                setConfiguracion(ctx,conf);
                break;
            case 4:
                conf.caracteristicasFiltroBusqueda = new ArrayList<>(caracteristicasFiltroBusqueda);
                setConfiguracion(ctx,conf);
                break;

            case 5:
                // Case 5 hands off to setConfiguration, which loads and saves the same cached
                // object itself, so no setConfiguracion call follows here.
                setConfiguration(ctx,responseTenant);
                break;
            case 6:
                // Unlike cases 1 and 4, the list is stored by reference. Later changes the caller
                // makes to rubroList show up in the cached configuration and in the next save.
                conf.rubroList=rubroList;
                setConfiguracion(ctx,conf);
                break;
            default:
                break;
        }
        Log.i("Utils","FIN updateConfiguracion");
    }

    public synchronized static void setConfiguracion(Context ctx, ConfiguracionGeneral config) {

        // The cache is replaced before the write is attempted, so readers see config even if
        // saving fails. Passing null empties both the cache and the stored key, after which
        // getConfiguracion rebuilds a default instance.
        ultimaConfiguracion = config;
        SharedPreferences prefs = ctx.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        try {
            if (config == null) {
                editor.putString("ConfiguracionGeneral", null);
            } else {
                Gson gson = new Gson();
                // Serialized with default Gson, the same form that the first parse in
                // getConfiguracion reads back.
                String sresult = gson.toJson(config);

                editor.putString("ConfiguracionGeneral", sresult);
            }

            // apply writes to disk asynchronously. The cache already holds the new value, so reads
            // through getConfiguracion do not wait for the write; a failure here is only logged to
            // Crashlytics.
            editor.apply();
        }catch(Exception ex){
            FirebaseCrashlytics.getInstance().log("Error al aplicar sharedPreferences CONFIG: "+ex.getMessage());
        }

    }

    public static String md5(final String input) {

        // If the MD5 algorithm is unavailable, an empty string is returned instead of a hash.
        // input.getBytes uses the platform default charset, so non-ASCII input is hashed as that
        // charset's bytes.
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        md.reset();
        md.update(input.getBytes());
        byte[] digest = md.digest();
        // Signum 1 reads the digest as a positive number, so toString(16) gives lowercase hex with
        // no sign, but also with no leading zeros.
        BigInteger bigInt = new BigInteger(1,digest);
        String hashtext = bigInt.toString(16);

        // Restores the dropped leading zeros up to a fixed 32 characters. For example, a digest
        // whose first byte is 0x0a prints as 31 digits and gets one "0" prepended.
        while(hashtext.length() < 32 ){
            hashtext = "0"+hashtext;
        }

        return hashtext;

    }

    public static String getFragmentTag(int viewId, int position)
    {
        // Builds the tag format FragmentPagerAdapter gives its pages, so findFragmentByTag can
        // find an existing page; viewId 7 and position 2 give "android:switcher:7:2".
        return "android:switcher:" + viewId + ":" + position;
    }

    //Genera la imagen que se usa para el marker de los mapas
    public static Bitmap getMarkerBitmap(Context ctx, String moneda, double checked_price, boolean show_precio, Bitmap bitmap) {
        // With a bitmap, the logo layout shows it and no price is set. Without one, show_precio
        // picks the layout, and in the article layout the logo view is hidden.
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View vp = null;
        try {
            if (bitmap != null) {
                vp = inflater.inflate(R.layout.marker_logo, null);
                ImageView img = (ImageView) vp.findViewById(R.id.market_logo);
                img.setImageBitmap(bitmap);
            } else {
                if (show_precio) {
                    vp = inflater.inflate(R.layout.marker_gallery_redesign, null);
                } else {
                    vp = inflater.inflate(R.layout.marker_logo_article_redesign, null);
                    ImageView img=vp.findViewById(R.id.market_logo);
                    img.setVisibility(View.GONE);
                }

                // Only a positive price is written; zero or a negative price leaves the layout's
                // own text in marker_price, which must exist in whichever layout was inflated.
                if (checked_price > 0) {
                    String price_to_show = AndroidUtils.INSTANCE.getPriceFormat(moneda, checked_price);
                    TextView tvprice = (TextView) vp.findViewById(R.id.marker_price);
                    tvprice.setText(price_to_show);

                }
            }

            // Renders the inflated view off-screen. ctx must be an AppCompatActivity, or the cast
            // throws a ClassCastException that this method does not catch. Raw pixel counts passed
            // to measure act as UNSPECIFIED specs, because a plain size has zero in the mode bits,
            // so the view takes its wrap-content size, which then becomes the bitmap size.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((AppCompatActivity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            vp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vp.measure (displayMetrics.widthPixels, displayMetrics.heightPixels);
            vp.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            vp.buildDrawingCache();

            Bitmap returnedBitmap = Bitmap.createBitmap(vp.getMeasuredWidth(), vp.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(returnedBitmap);
            vp.draw(canvas);

            return returnedBitmap;
        }catch (OutOfMemoryError e){
            return null;
        }
    }

    private static String setCheckedPrice(String moneda, double price){
        // Returns "" for zero or a negative price, so the price TextViews are cleared instead of
        // keeping layout text; a price of 0 gives an empty label.
        if(price>0) {
            return AndroidUtils.INSTANCE.getPriceFormat(moneda, price);
        }
        return "";
    }

    public static Bitmap getMarkerBitmapArticulos(Context ctx, String moneda, double checked_price, boolean show_precio, MyClusterItem item) {
        // The returned configuration is not used; the call only makes sure the cache is loaded.
        getConfiguracion(ctx);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View vp = null;
        try {
            // show_precio picks the gallery layout, which has a main image and price plus two
            // background copies of each, all filled with the same values. Otherwise a single
            // logo-and-price layout is used.
            if (show_precio) {
                vp = inflater.inflate(R.layout.marker_gallery_redesign, null);

                // The item's bitmap is used only when it exists and has not been recycled, because
                // drawing a recycled Bitmap throws; otherwise every image slot is hidden.
                if (item.showIcon() && item.getBitmap() != null && !item.getBitmap().isRecycled()) {
                    ImageView img2 = (ImageView) vp.findViewById(R.id.multi_marker_logo);
                    img2.setImageBitmap(item.getBitmap());
                    ImageView img3 = (ImageView) vp.findViewById(R.id.first_background_image);
                    img3.setImageBitmap(item.getBitmap());
                    ImageView img4 = (ImageView) vp.findViewById(R.id.second_background_image);
                    img4.setImageBitmap(item.getBitmap());
                } else {
                    ImageView img2 = vp.findViewById(R.id.multi_marker_logo);
                    img2.setVisibility(View.GONE);
                    ImageView img3 = vp.findViewById(R.id.first_background_image);
                    img3.setVisibility(View.GONE);
                    ImageView img4 = vp.findViewById(R.id.second_background_image);
                    img4.setVisibility(View.GONE);
                }
                TextView tvprice = (TextView) vp.findViewById(R.id.multi_marker_price);
                String price_to_show = setCheckedPrice(moneda, checked_price);
                tvprice.setText(price_to_show);
                TextView tvpricebg1 = (TextView) vp.findViewById(R.id.first_background_price);
                tvpricebg1.setText(price_to_show);
                TextView tvpricebg2 = (TextView) vp.findViewById(R.id.second_background_price);
                tvpricebg2.setText(price_to_show);

            } else {
                vp = inflater.inflate(R.layout.marker_logo_article_redesign, null);

                if (item.showIcon() && item.getBitmap() != null && !item.getBitmap().isRecycled()) {
                    ImageView img=(ImageView) vp.findViewById(R.id.market_logo);
                    img.setImageBitmap(item.getBitmap());
                } else {
                    ImageView img = vp.findViewById(R.id.market_logo);
                    img.setVisibility(View.GONE);
                }
                TextView tvprice = (TextView) vp.findViewById(R.id.marker_price);
                String price_to_show = setCheckedPrice(moneda, checked_price);
                tvprice.setText(price_to_show);

            }

            // Same off-screen render as getMarkerBitmap. Here, though, a ClassCastException from a
            // context that is not an AppCompatActivity, or any other Exception, is recorded to
            // Crashlytics and null is returned.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((AppCompatActivity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            vp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vp.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            vp.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            vp.buildDrawingCache();

            Bitmap returnedBitmap = Bitmap.createBitmap(vp.getMeasuredWidth(), vp.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(returnedBitmap);
            vp.draw(canvas);

            return returnedBitmap;

        }catch (OutOfMemoryError e){
            return null;
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return null;
    }

    public static Bitmap getMarkerBitmapArticulosSelected(Context ctx, String moneda, double checked_price, boolean show_precio, MyClusterItem item) {
        // Mirrors getMarkerBitmapArticulos with the *_selected layouts and without the
        // configuration preload. A view id missing from these layouts leads to an exception that
        // is recorded, and null is returned.
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View vp = null;
        try {
            if (show_precio) {
                vp = inflater.inflate(R.layout.marker_gallery_redesign_selected, null);

                if (item.showIcon() && item.getBitmap() != null && !item.getBitmap().isRecycled()) {
                    ImageView img2 = (ImageView) vp.findViewById(R.id.multi_marker_logo);
                    img2.setImageBitmap(item.getBitmap());
                    ImageView img3 = (ImageView) vp.findViewById(R.id.first_background_image);
                    img3.setImageBitmap(item.getBitmap());
                    ImageView img4 = (ImageView) vp.findViewById(R.id.second_background_image);
                    img4.setImageBitmap(item.getBitmap());
                } else {
                    ImageView img2 = vp.findViewById(R.id.multi_marker_logo);
                    img2.setVisibility(View.GONE);
                    ImageView img3 = vp.findViewById(R.id.first_background_image);
                    img3.setVisibility(View.GONE);
                    ImageView img4 = vp.findViewById(R.id.second_background_image);
                    img4.setVisibility(View.GONE);
                }
                TextView tvprice = (TextView) vp.findViewById(R.id.multi_marker_price);
                String price_to_show = setCheckedPrice(moneda, checked_price);
                tvprice.setText(price_to_show);
                TextView tvpricebg1 = (TextView) vp.findViewById(R.id.first_background_price);
                tvpricebg1.setText(price_to_show);
                TextView tvpricebg2 = (TextView) vp.findViewById(R.id.second_background_price);
                tvpricebg2.setText(price_to_show);

            } else {
                vp = inflater.inflate(R.layout.marker_logo_article_redesign_selected, null);

                if (item.showIcon() && item.getBitmap() != null && !item.getBitmap().isRecycled()) {
                    ImageView img=(ImageView) vp.findViewById(R.id.market_logo);
                    img.setImageBitmap(item.getBitmap());
                } else {
                    ImageView img = vp.findViewById(R.id.market_logo);
                    img.setVisibility(View.GONE);
                }
                TextView tvprice = (TextView) vp.findViewById(R.id.marker_price);
                String price_to_show = setCheckedPrice(moneda, checked_price);
                tvprice.setText(price_to_show);
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((AppCompatActivity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            vp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vp.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            vp.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            vp.buildDrawingCache();

            Bitmap returnedBitmap = Bitmap.createBitmap(vp.getMeasuredWidth(), vp.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(returnedBitmap);
            vp.draw(canvas);

            return returnedBitmap;

        }catch (OutOfMemoryError e){
            return null;
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return null;
    }

    public static boolean is_gps_enabled(Context ctx) {

        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider, so a device with network location on but GPS off reports
        // false.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    public static String getDeviceId(Context ctx) {
        // Reads ANDROID_ID from the secure settings; on Android 8 and later it differs per app
        // signing key and user. It also feeds the keys built in suscribir_a_topico and
        // getOldClave.
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void mensaje(FragmentManager fragmentManager, String title, String message, String negative, String neutral, CustomDialogFragment.ICustomDialogCallback callback) {

        // Null title and neutral become "", while message and negative pass through unchanged.
        // negative fills the dialog's "ok" slot and neutral its "cancel" slot, and the dialog is
        // not cancelable.
        title = (title != null ? title : "");
        neutral = (neutral != null ? neutral : "");

        showCustomDialog(fragmentManager, title, message, negative, neutral, R.drawable.dialog_pregunta, false, callback);

    }

    public static boolean validContraseniaMax(String pass, int max) {
        // An upper bound only: with max 20, 20 characters give true and 21 give false. A null pass
        // throws NullPointerException.
        if (pass.length() > max) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean validMail(String texto) {
        // Matches the whole text against the platform's EMAIL_ADDRESS pattern.
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(texto).matches();
    }

    public static boolean validMailMax(String mail, int max) {
        // Same length bound as validContraseniaMax, applied to the address.
        if (mail.length() > max) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isValidEmail(String email) {
        return email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$");
    }

    public static Bitmap resizeImage(Bitmap mBitmap, double maxWidth, double maxHeight) {
        // Scales to fit inside maxWidth by maxHeight while keeping the aspect ratio, dividing both
        // sides by the ratio of the tighter side. For example, 4000x3000 into 1000x1000 gives
        // ratio 4 and 1000x750. A smaller source is scaled up the same way.
        double bh = mBitmap.getHeight();
        double bw = mBitmap.getWidth();
        double ratio;
        if ((maxHeight / maxWidth) < (bh / bw)) {
            ratio = (double) bh / maxHeight;
        } else {
            ratio = (double) bw / maxWidth;
        }
        int dimHeight = (int) (bh / ratio);
        int dimWidth = (int) (bw / ratio);
        try {
            return Bitmap.createScaledBitmap(mBitmap, dimWidth, dimHeight, true);
        } catch (OutOfMemoryError ox) {
            // On OutOfMemoryError it retries once at half that size, 500x375 in the example; a
            // second error propagates to the caller.
            ratio = ratio * 2.0;
            dimHeight = (int) (bh / ratio);
            dimWidth = (int) (bw / ratio);
            return Bitmap.createScaledBitmap(mBitmap, dimWidth, dimHeight, true);
        }
    }

    public static String convert_base64(Bitmap mBitmap) {

        String encode = "";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            bos.close();
            // Compresses to JPEG at quality 100 in memory. Base64 flag 0 is DEFAULT, which wraps
            // the output into lines with newline characters, so a receiver must accept wrapped
            // Base64.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bb = bos.toByteArray();
            encode = Base64.encodeToString(bb, 0);

            return encode;

        } catch (IOException io) {

            return "";
        }

    }

    public static String getDayById(int id) {
        // Two-letter Spanish day abbreviations for ids 1 to 7, with 1 as "Do" and 2 as "Lu"; any
        // other id, such as 0 or 8, also returns "Lu".
        switch (id) {
            case 1:
                return "Do";
            case 3:
                return "Ma";
            case 4:
                return "Mi";
            case 5:
                return "Ju";
            case 6:
                return "Vi";
            case 7:
                return "Sá";
            case 2:
                return "Lu";
        }
        return "Lu";
    }


    //Suscripcion a topicos de notificaciones
    public static void suscribir_a_topico(Context ctx, int tipo) {
        // Every topic name gets "_" plus the tenant appended unless the tenant contains
        // "avellaneda". Since getTenant returns that value, the suffix stays empty and the topics
        // are the bare names, such as "comprador".
        ConfiguracionGeneral config = getConfiguracion(ctx);
        String tenant = "";
        if (!getTenant().toLowerCase(Locale.getDefault()).contains("avellaneda")) {
            tenant = "_" + getTenant();
        }
        switch (tipo) {
            // Case 1: the buyer topic is always subscribed. The retail or wholesale buyer topic is
            // added only when chooseTypeBuy is on and the user is in buyer mode, chosen by
            // config.minorista. Both seller topics are dropped.
            case 1:
                FirebaseMessaging.getInstance().subscribeToTopic("comprador" + tenant);
                if (config.chooseTypeBuy && getConfiguracion(ctx).usuario.modo_comprador) {
                    if (config.minorista) {
                        FirebaseMessaging.getInstance().subscribeToTopic("comprador-minorista" + tenant);
                    } else {
                        FirebaseMessaging.getInstance().subscribeToTopic("comprador-mayorista" + tenant);
                    }
                }

                FirebaseMessaging.getInstance().unsubscribeFromTopic("vendedor" + tenant);
                FirebaseMessaging.getInstance().unsubscribeFromTopic("vendedor_sin_loguear" + tenant);

                break;
            case 2:
                // Case 2: subscribes to the seller topic and drops all three buyer topics plus the
                // not-logged-in seller topic.
                FirebaseMessaging.getInstance().subscribeToTopic("vendedor" + tenant);
                FirebaseMessaging.getInstance().unsubscribeFromTopic("comprador" + tenant);
                FirebaseMessaging.getInstance().unsubscribeFromTopic("comprador-minorista" + tenant);
                FirebaseMessaging.getInstance().unsubscribeFromTopic("comprador-mayorista" + tenant);
                FirebaseMessaging.getInstance().unsubscribeFromTopic("vendedor_sin_loguear" + tenant);

                break;
            default:
                break;
        }

        // Device registration runs for every tipo, even one that changed no topic. With
        // chooseTypeBuy, the role comes from the stored user mode and minorista flag. Without it,
        // tipo 1 maps to wholesale buyer and every other tipo to seller.
        RequestRegistrarDispositivo requestRegistrarDispositivo = new RequestRegistrarDispositivo();
        if (config.chooseTypeBuy) {
            if (getConfiguracion(ctx).usuario.modo_comprador) {
                Rol rolEnum;
                if (config.minorista) {
                    rolEnum = Rol.COMPRADOR_MINORISTA;
                } else {
                    rolEnum = Rol.COMPRADOR_MAYORISTA;
                }
                requestRegistrarDispositivo.setRol(rolEnum.name);
            } else {
                requestRegistrarDispositivo.setRol(Rol.VENDEDOR.name);
            }

        } else {
            Rol rolEnum;
            if (tipo == Utils.TOPIC_COMPRADOR) {
                rolEnum = Rol.COMPRADOR_MAYORISTA;
            } else {
                rolEnum = Rol.VENDEDOR;
            }
            requestRegistrarDispositivo.setRol(rolEnum.name);
        }

        requestRegistrarDispositivo.setPushToken(config.app.fcmToken);
        // The service key is md5 of ANDROID_ID plus the clave_servicios resource, the same value
        // getOldClave(ctx) computes. The push token is the one updateConfiguracion case 3 stored.
        requestRegistrarDispositivo.setClave(Utils.md5(Utils.getDeviceId(ctx) + ctx.getString(R.string.clave_servicios)));
        requestRegistrarDispositivo.setPlatform("android");
        // enqueue runs the request asynchronously and both callbacks are empty, so the outcome
        // never reaches the caller and a failure is not retried.
        ApiUtils.getApiServiceVendedor().registerInfoDevice(AccessUtils.INSTANCE.getAccessToken(), getTenant(), Utils.getDeviceId(ctx), requestRegistrarDispositivo).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
            }
        });
    }

    public static void evaluar_favorito(Context ctx, String codigo_articulo, ArrayList<Espacio> espacios, ArrayList<Espacio> espaciosFiltro, String lugar, boolean removerFavorito) {

        Espacio encontro = null;
        // Linear search for the first Espacio whose publication code equals codigo_articulo;
        // entries without a publicacion are skipped, and a null codigo_articulo throws
        // NullPointerException.
        for (Espacio u : espacios) {
            if (u.publicacion != null && codigo_articulo.equals(u.publicacion.codProducto)) {
                encontro = u;
                break;
            }
        }
        if (encontro != null) {
            // Flips favorito in place, so the list entry shows the change without a reload. The
            // analytics event is sent whichever way the flag flipped.
            encontro.publicacion.favorito = !encontro.publicacion.favorito;
            AnalyticsService.agregarAFavoritos(ctx, codigo_articulo, encontro.publicacion.nombre, encontro.publicacion.precio, encontro.publicacion.nombre_lugar, lugar );
            // The getConfiguracion result is not used. With removerFavorito, the same object is
            // removed from both lists through remove(Object). If no item matched, nothing changes
            // and no event is sent.
            Utils.getConfiguracion(ctx);
            if (removerFavorito) {
                espacios.remove(encontro);
                espaciosFiltro.remove(encontro);
            }
        }
    }


    public static void setContador(Context ctx, EditText et, TextView tvNumCaracteres, int cant) {
        // The watcher refreshes the "n / cant" label on each edit and turns it red once the length
        // exceeds cant; with cant 200, 200 characters are grey and 201 are red. Text longer than
        // cant is still accepted; only the color warns.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvNumCaracteres != null) {
                    if (s.toString().length() > cant) {
                        tvNumCaracteres.setTextColor(ContextCompat.getColor(ctx, R.color.rojo_caracteres));
                    } else {
                        tvNumCaracteres.setTextColor(ContextCompat.getColor(ctx, R.color.color_grey_500));
                    }
                    tvNumCaracteres.setText(s.toString().length() + " / " + cant);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher fires only on later edits, so the label is drawn once now for any text
        // already in the field.
        int numCaracteres = et.getText().toString().length();
        if (tvNumCaracteres != null) {
            tvNumCaracteres.setText(numCaracteres + " / " + cant);

            if (numCaracteres > cant) {
                tvNumCaracteres.setTextColor(ContextCompat.getColor(ctx, R.color.rojo_caracteres));
            } else {
                tvNumCaracteres.setTextColor(ContextCompat.getColor(ctx, R.color.color_grey_500));
            }

        }
    }

    public static void setContadorComentario(Context ctx, EditText et, TextView tvNumCaracteres, int minCaracteres, int cant) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // && binds tighter than ||, so the label is grey when the length is within
                // minCaracteres to cant inclusive, or when the field is empty. With min 10 and
                // cant 500: 0 is grey, 5 red, 10 grey, 500 grey and 501 red.
                if (s.toString().length() >= minCaracteres && s.toString().length() <= cant || s.toString().length() == 0) {
                    tvNumCaracteres.setTextColor(ContextCompat.getColor(ctx, R.color.color_grey_500));
                } else {
                    tvNumCaracteres.setTextColor(ContextCompat.getColor(ctx, R.color.rojo_caracteres));
                }
                tvNumCaracteres.setText(s.toString().length() + " / " + cant);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Initial render as in setContador, using the same rule as the watcher, negated.
        int numCaracteres = et.getText().toString().length();
        if (tvNumCaracteres != null) {
            tvNumCaracteres.setText(numCaracteres + " / " + cant);

            if (!(numCaracteres >= minCaracteres && numCaracteres <= cant || numCaracteres == 0)) {
                tvNumCaracteres.setTextColor(ContextCompat.getColor(ctx, R.color.rojo_caracteres));
            } else {
                tvNumCaracteres.setTextColor(ContextCompat.getColor(ctx, R.color.color_grey_500));
            }

        }
    }

    public static void showKeyboard(final Context context, final EditText et_nro_local) {
        // Posted to run 200 ms later on the field's message queue instead of at once; the context
        // and the field are held until then.
        et_nro_local.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_nro_local, 0);
            }
        }, 200);
    }

    public static boolean validUrl(String url) {
        if (URLUtil.isValidUrl(url)) {
            return true;
        }
        return false;
    }

    public static boolean validPhoneNumber(String phone) {
        // Patterns.PHONE is loose: it accepts digits with spaces, dashes, dots, parentheses and a
        // leading plus, and checks no per-country length, so "123" matches.
        return Patterns.PHONE.matcher(phone).matches();
    }

    public static void clearSession(Context ctx) {
        // Logs out through ConfiguracionGeneral.logout on the cached instance and saves it. Then
        // it clears recent visits, ActivityMiLocal's data, the static retail-price message flag
        // and the seller profile.
        ConfiguracionGeneral configuracion = getConfiguracion(ctx);
        configuracion.logout();
        Utils.setConfiguracion(ctx, configuracion);
        RecentVisitsPrefs.removeAll(ctx);
        ActivityMiLocal.clearDataLocal();
        aat_app.precio_minorista_message = false;
        UserVendedor.getInstance().setProfile(null);
    }

    public static String getConfigurationField(List<ConfigurationField> config, String value) {
        // Case-insensitive name match that returns the first entry's value, or null when the name
        // is absent; a field named "FAQ_URL" matches the lookup "faq_url". A null list or a field
        // with a null name throws.
        for (ConfigurationField cf : config) {
            if (cf.getName().equalsIgnoreCase(value)) {
                return cf.getValue();
            }
        }
        return null;
    }

    //Se setea la configuracion global. Se hardcodea todo lo que son nombres en la tabla de configuracion
    //para no tener que parsear el nombre cada vez que se llama a un config
    public static void setConfiguration(Context ctx, ResponseTenant configuration) {

        // A null response leaves the configuration untouched. Otherwise each known key is copied
        // from the tenant's config list into the cached ConfiguracionGeneral, and the result is
        // saved once at the end.
        if(configuration==null){
            return;
        }
        ConfiguracionGeneral config = getConfiguracion(ctx);
        String value;

        // pais and plataforma are overwritten every time, even with null. The keyed fields below
        // change only when their key is present, so a key missing from the response keeps its
        // previously stored value.
        config.pais = configuration.getData().getPais();
        value = configuration.getData().getNombrePlataforma();
        config.app.plataforma = value;

        value = Utils.getConfigurationField(configuration.getData().getConfig(), "versionCode_android");
        if(value != null){
            try{
                // A non-numeric value such as "57a" is ignored and keeps the old versionApp; "57"
                // gives 57.
                config.app.versionApp = Long.parseLong(value);
            }
            catch(Exception ex){
            }
        }

        value = Utils.getConfigurationField(configuration.getData().getConfig(), "faq_url");
        if (value != null) {
            try {
                config.app.faqUrl = value;
            } catch (Exception e) {
            }
        }
        value = Utils.getConfigurationField(configuration.getData().getConfig(), "tyc_url");
        if (value != null) {
            try {
                config.app.tycUrl = value;
            } catch (Exception e) {
            }
        }
        value = Utils.getConfigurationField(configuration.getData().getConfig(), "slogan");
        if (value != null) {
            try {
                config.app.slogan = value;
            } catch (Exception e) {
            }
        }
        value = Utils.getConfigurationField(configuration.getData().getConfig(), "logotipo_url");
        if (value != null) {
            try {
                config.app.logo = value;
                // The logo is preloaded into Glide's caches with DiskCacheStrategy.ALL. The memory
                // category is raised to HIGH for the whole Glide instance, not only for this
                // image; any failure is ignored.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.get(ctx).setMemoryCategory(MemoryCategory.HIGH);
                Glide.with(ctx).load(config.app.logo).apply(options).preload();
            } catch (Exception e) {
            }
        }
        value = Utils.getConfigurationField(configuration.getData().getConfig(), "privacidad_url");
        if (value != null) {
            try {
                config.app.politicaPrivacidadUrl = value;
            } catch (Exception e) {
            }
        }
        value = Utils.getConfigurationField(configuration.getData().getConfig(), "comprador_ir_a_vendedor_texto");
        if (value != null) {
            try {
                config.app.sidebarIrAVendedor = value;
            } catch (Exception e) {
            }
        }
        value = Utils.getConfigurationField(configuration.getData().getConfig(), "vendedor_ir_a_comprador_texto");
        if (value != null) {
            try {
                config.app.vendedorIrAComprador = value;
            } catch (Exception e) {
            }
        }

        try {
            // listadoMultitenant is always overwritten, with null when the key is missing. The
            // include-all flag is true for "true" in any case or for "1", and false otherwise. The
            // default index is parsed as an int, with -1 for a missing, empty or non-numeric
            // value: "2" gives 2 and "x" gives -1.
            value = Utils.getConfigurationField(configuration.getData().getConfig(), "listado_multitenant");
            String value2 = Utils.getConfigurationField(configuration.getData().getConfig(), "listado_multitenant_incluirtodos");
            String value3 = Utils.getConfigurationField(configuration.getData().getConfig(), "listado_multitenant_defaultindex");

            config.app.listadoMultitenant = value;
            if (value2 != null) {
                config.app.listadoMultitenantIncluirTodos = value2.equalsIgnoreCase("true") || value2.equals("1");
            } else {
                config.app.listadoMultitenantIncluirTodos = false;
            }

            if (value3 != null && value3.length() > 0) {
                try {
                    config.app.listadoMultitenantDefaultIndex = Integer.parseInt(value3);
                } catch (Exception e) {
                    config.app.listadoMultitenantDefaultIndex = -1;
                }
            } else {
                config.app.listadoMultitenantDefaultIndex = -1;
            }

        } catch (Exception e) {
        }

        value = Utils.getConfigurationField(configuration.getData().getConfig(), "mail_info");
        if (value != null) {
            try {
                config.app.mailContacto = value;
            } catch (Exception e) {
            }
        }

        value = Utils.getConfigurationField(configuration.getData().getConfig(), "registracion_diasqueabre");
        if (value != null) {
            try {
                config.app.diasAbiertos = value;
            } catch (Exception e) {
            }
        }
        value = Utils.getConfigurationField(configuration.getData().getConfig(), "registracion_vendedor_direccion_detalle");
        if (value != null) {
            try {
                config.app.registracionVendedorDireccionDetalle = value;
            } catch (Exception e) {
            }
        }
        value = Utils.getConfigurationField(configuration.getData().getConfig(), "registracion_direccionejemplo");
        if (value != null) {
            try {
                config.app.registracionDireccionEjemplo = value;
            } catch (Exception e) {
            }
        }
        // video_enabled: flag global del tenant que habilita/deshabilita la feature de video.
        // Si la key falta o esta vacia queda habilitado; "false", "0" o "no" la deshabilitan.
        try {
            // Examples: "  NO " normalizes to "no" and disables the feature, and so does "False";
            // "yes", "2" or a missing key leave it enabled.
            String videoEnabledRaw = Utils.getConfigurationField(configuration.getData().getConfig(), "video_enabled");
            boolean videoEnabledValue = true;
            if(videoEnabledRaw != null && !videoEnabledRaw.trim().isEmpty()){
                String normalized = videoEnabledRaw.trim().toLowerCase(Locale.ROOT);
                videoEnabledValue = !("false".equals(normalized) || "0".equals(normalized) || "no".equals(normalized));
            }
            config.app.videoEnabled = videoEnabledValue;
        } catch (Throwable e){
            config.app.videoEnabled = true; // ante error queda habilitado
        }

        value = Utils.getConfigurationField(configuration.getData().getConfig(), "premium_anuncioVendedor");
        if (value != null) {
            try {
                config.app.premiumAnuncioVendedor = value;
            } catch (Exception e) {
            }
        }

        // One save for all the changes above; until here the edits were already visible through
        // the shared cache.
        Utils.setConfiguracion(ctx, config);

    }

    public static String getEmailContacto(Context ctx) {
        ConfiguracionGeneral config = getConfiguracion(ctx);
        // The contact mail comes only from the mail_info key applied by setConfiguration.
        return config.app.mailContacto;
    }

    public static String getErrorGenerico(Context ctx) {
        // The contact mail is passed as the format argument of the error_generico string resource;
        // the toast variant below does the same with error_generico_toast.
        return ctx.getString(R.string.error_generico, getEmailContacto(ctx));

    }

    public static String getErrorGenericoToast(Context ctx) {
        return ctx.getString(R.string.error_generico_toast, getEmailContacto(ctx));
    }

    public static boolean isWhatsappInstalled(Context ctx) {
        // True if either edition is installed; the personal one is checked first.
        return isWhatsappPersonalInstalled(ctx) || isWhatsappBusinessInstalled(ctx);
    }

    public static boolean isWhatsappPersonalInstalled(Context ctx) {
        return appInstalledOrNot(ctx, whatsappPackage);
    }

    public static boolean isWhatsappBusinessInstalled(Context ctx) {
        return appInstalledOrNot(ctx, whatsappBusinessPackage);
    }

    public static String parsearWhatsapp(String numero) {
        // Strips spaces and dashes, then rewrites two local mobile forms to start with 11. "15
        // 1234-5678" becomes "1512345678" (ten digits starting with 15) and then "1112345678".
        // "011 1234 5678" becomes "01112345678" (eleven digits starting with 011) and then
        // "1112345678". Other inputs are returned with only the stripping applied.
        numero = numero.trim().replace(" ", "").replace("-", "");
        if (numero.length() == 10 && numero.substring(0, 2).equals("15")) { //es un celular sin 11, le pongo el 11
            numero = numero.replaceFirst("15", "11");
        }
        if (numero.length() == 11 && numero.substring(0, 3).equals("011")) { //es un celular con 011. le quito el 0
            numero = numero.replaceFirst("011", "11");
        }
        return numero;
    }

    /**
     * True only when numero is exactly digitCount digits. With digitCount 10, "1112345678" passes but
     * "+541112345678" fails.
     */
    public static boolean validWhatsapp(String numero, int digitCount) {

        // String.matches requires the whole string to match, so surrounding spaces fail; a null
        // numero throws NullPointerException.
        if (numero.matches(getRegExp(digitCount))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds "[0-9]{digitCount}"; for example, 10 gives "[0-9]{10}".
     */
    public static String getRegExp(int digitCount) {
        String quantifier = "{";
        quantifier = quantifier + digitCount + "}";
        return "[0-9]" + quantifier;
    }

    public static boolean appInstalledOrNot(Context ctx, String packagename) {
        PackageManager pm = ctx.getPackageManager();
        try {
            // NameNotFoundException means the package is not installed or not visible to this app;
            // on Android 11 and later, visibility of other packages also depends on the app's
            // manifest queries. GET_ACTIVITIES only adds activity data to a result that is thrown
            // away.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean validString(String text) {
        // Whitespace-only text such as " " counts as valid; only null and "" fail.
        if (text != null && !text.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public static class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Scans only the characters being inserted, from start to end. Any surrogate (half of
            // a character outside the Basic Multilingual Plane, where most emoji are) or
            // OTHER_SYMBOL character makes the filter return "", which drops the whole insertion:
            // pasting a word followed by an emoji inserts nothing. Returning null keeps the input
            // unchanged.
            for (int index = start; index < end; index++) {

                int type = Character.getType(source.charAt(index));

                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }

    /** Opens the report dialog for a product with the report types the backend grouped. */
    public static void showDialogoDenuncia(com.selbezo.frontend.ActivityCustom activity, String productoId,
                                           List<com.selbezo.entities.GruposTipoAgrupados> tipos) {
        // Shown with a null tag, so each call adds a separate dialog fragment.
        new com.selbezo.frontend.DialogDenuncia(activity, productoId, tipos).show(activity.getSupportFragmentManager(), null);
    }

    public static String getTenant() {
        // Fixed tenant name, passed to registerInfoDevice and checked when building topic names in
        // suscribir_a_topico.
        return "avellaneda";
    }


    public static String getOldClave(String user, Context ctx) {
        // The key is md5 of the given user string plus clave_servicios. The one-argument overload
        // uses ANDROID_ID in place of the user, which matches the key sent in suscribir_a_topico.
        return Utils.md5(user + ctx.getString(R.string.clave_servicios));
    }

    public static String getOldClave(Context ctx) {
        return Utils.md5(Utils.getDeviceId(ctx) + ctx.getString(R.string.clave_servicios));
    }

    public static Boolean isConnected(Context context) {
        if (context != null) {
            // Connected means the mobile or the Wi-Fi network reports CONNECTED, checked through
            // the per-type NetworkInfo lookups. A null context counts as connected, so a caller
            // without a context never gets an offline result.
            ConnectivityManager mgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobileInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return !((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) &&
                    (mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.CONNECTED));
        } else {
            return true;
        }
    }

    public static void showCustomDialog(FragmentManager fragmentManager, String title, String message, String positiveButton, String negativeButton, int icon, boolean isCancelable, CustomDialogFragment.ICustomDialogCallback callback) {
        // Plain-text overload: the message is stored under "message", not "html".
        showCustomDialog(fragmentManager, title, message, false, positiveButton, negativeButton, icon, isCancelable, callback);
    }

    public static void showCustomDialog(FragmentManager fragmentManager, String title, String message, boolean showAsHTML, String positiveButton, String negativeButton, int icon, boolean isCancelable, CustomDialogFragment.ICustomDialogCallback callback) {

        // Shows nothing when the manager is null, destroyed or past saving its state, because show
        // would throw after state is saved; the callback is then never called. An
        // IllegalStateException raised anyway is swallowed.
        if (fragmentManager != null && !fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
            try {
                CustomDialogFragment dialogFragment = new CustomDialogFragment();
                Bundle args = new Bundle();
                args.putString("title", title);
                if (showAsHTML) {
                    args.putString("html", message);
                } else {
                    args.putString("message", message);
                }
                args.putString("ok", positiveButton);
                args.putString("cancel", negativeButton);
                args.putBoolean("isCancelable", isCancelable);
                args.putInt("icon", icon);
                dialogFragment.setArguments(args);
                dialogFragment.show(fragmentManager, null);
                // show commits its transaction asynchronously, so setting the callback right after
                // it still happens before the fragment is created.
                dialogFragment.setCallback(callback);

            } catch (IllegalStateException exep) {
            }
        }
    }

    public static void dismissDialogSafely(DialogFragment showDialogFragment, FragmentManager fragmentManager) {
        if (showDialogFragment != null) {
            try {
                // dismiss throws once state is saved, so dismissAllowingStateLoss is used when the
                // manager is null, saved or destroyed. If dismiss still throws
                // IllegalStateException, the state-loss variant is tried once more and any failure
                // is ignored.
                if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
                    showDialogFragment.dismissAllowingStateLoss();
                } else {
                    showDialogFragment.dismiss();
                }
            } catch (IllegalStateException e) {
                try {
                    showDialogFragment.dismissAllowingStateLoss();
                } catch (Exception ignore) {
                }
            }
        }
    }


    public static void showCustomDialogGravity(FragmentManager fragmentManager, String title, String message, boolean showAsHTML, String positiveButton, String negativeButton, int icon, boolean isCancelable, int gravity, CustomDialogFragment.ICustomDialogCallback callback) {

        if (fragmentManager != null && !fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
            try {
                CustomDialogFragment dialogFragment = new CustomDialogFragment();
                Bundle args = new Bundle();
                args.putString("title", title);
                if (showAsHTML) {
                    args.putString("html", message);
                } else {
                    args.putString("message", message);
                }
                args.putString("ok", positiveButton);
                args.putString("cancel", negativeButton);
                args.putBoolean("isCancelable", isCancelable);
                args.putInt("icon", icon);
                // Same flow as showCustomDialog with an extra "gravity" key; showAsHTML picks the
                // "html" or "message" key.
                args.putInt("gravity", gravity);
                dialogFragment.setArguments(args);
                dialogFragment.show(fragmentManager, null);
                dialogFragment.setCallback(callback);

            } catch (IllegalStateException exep) {
            }
        }
    }

    public static void showCustomDialogPremium(FragmentManager fragmentManager, String title, String message, String positiveButton, String negativeButton, int icon, boolean isCancelable, CustomDialogFragment.ICustomDialogCallback callback) {

        if (fragmentManager != null && !fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
            try {
                CustomDialogFragment dialogFragment = new CustomDialogFragment();
                Bundle args = new Bundle();
                args.putString("title", title);

                args.putString("message", message);

                args.putString("ok", positiveButton);
                args.putString("cancel", negativeButton);
                args.putBoolean("isCancelable", isCancelable);
                args.putInt("icon", icon);
                // Differs from showCustomDialog only by the "iconSize" key, set to the BIG size
                // value; the message is always plain text.
                args.putInt("iconSize", CustomDialogFragment.CustomDialogIconSize.BIG.getValue());
                dialogFragment.setArguments(args);
                dialogFragment.show(fragmentManager, null);
                dialogFragment.setCallback(callback);

            } catch (IllegalStateException exep) {
            }
        }
    }

    public static CustomDialogFragment showThreeOptionsCustomDialog(FragmentManager fragmentManager, String title, String message, String positiveButton, String negativeButton, String neutralButton, int icon, boolean isCancelable, CustomDialogFragment.ICustomDialogCallback callback) {

        // Same guard as showCustomDialog, but it returns null when it skips or when show throws.
        // Otherwise it returns the shown fragment, so the caller can close it, for example through
        // dismissDialogSafely.
        if (fragmentManager == null || fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
            return null;
        }
        try {
            CustomDialogFragment dialogFragment = new CustomDialogFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            args.putString("ok", positiveButton);
            args.putString("cancel", negativeButton);
            args.putString("neutral", neutralButton);
            args.putBoolean("isCancelable", isCancelable);
            args.putInt("icon", icon);
            dialogFragment.setArguments(args);
            dialogFragment.show(fragmentManager, null);
            dialogFragment.setCallback(callback);
            return dialogFragment;
        } catch (IllegalStateException exep) {
            return null;
        }
    }

    public static void showThreeOptionsCustomDialog2(FragmentManager fragmentManager, String title, String message, String positiveButton, String negativeButton, String neutralButton ,int icon, boolean isCancelable) {

        // Unlike the guarded helpers, this shows the logout-options dialog with no check on the
        // manager and no callback; calling show after state is saved throws IllegalStateException
        // to the caller.
        CustomDialogFragmentOptionsLogout dialogFragment = new CustomDialogFragmentOptionsLogout();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("ok", positiveButton);
        args.putString("cancel", negativeButton);
        args.putString("neutral", neutralButton);
        args.putBoolean("isCancelable", isCancelable);
        args.putInt("icon", icon);
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager, null);

    }

    public static void showThreeOptionsCustomDialogPrecioMin(FragmentManager fragmentManager, String title, String message, String positiveButton, String negativeButton, String neutralButton ,int icon, boolean isCancelable) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("ok", positiveButton);
        args.putString("cancel", negativeButton);
        args.putString("neutral", neutralButton);
        args.putBoolean("isCancelable", isCancelable);
        args.putInt("icon", icon);
        // Same unguarded pattern for the retail-price dialog, built from the same three-option
        // argument keys.
        CustomDialogPrecioMinoristaFragmentRedesign dialogFragment = new CustomDialogPrecioMinoristaFragmentRedesign();
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager, null);
    }

    public static void showNotificationsPermissionDialog(
            final Activity activity,
            FragmentManager fragmentManager,
            final boolean isFDeniedAlready,
            final String title,
            String message,
            String deniedMessage,
            String positiveButton,
            String deniedPositiveButton,
            String negativeButton,
            String neutralButton,
            int icon,
            boolean isCancelable,
            final Runnable primaryAction,
            final Runnable fallbackAction) {

        // Returns early in the same cases where showThreeOptionsCustomDialog would skip, and also
        // for a null activity, which the secondary action needs.
        if (activity == null || fragmentManager == null || fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
            return;
        }

        // If permission was denied before, the denied message and button label replace the normal
        // ones, and the primary button runs fallbackAction instead of primaryAction. Either action
        // may be null and is then skipped.
        final String finalMessage = isFDeniedAlready ? deniedMessage : message;
        positiveButton = isFDeniedAlready ? deniedPositiveButton : positiveButton;

        try {
            showThreeOptionsCustomDialog(
                    fragmentManager,
                    title,
                    finalMessage,
                    positiveButton,
                    negativeButton,
                    neutralButton,
                    icon,
                    isCancelable,
                    new com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback() {
                        @Override
                        public void onPrimaryOptionClicked() {
                            if (isFDeniedAlready) {
                                if (fallbackAction != null) {
                                    fallbackAction.run();
                                }
                            } else if (primaryAction != null) {
                                primaryAction.run();
                            }
                        }

                        @Override
                        public void onThirdOptionClicked() {
                        }

                        @Override
                        public void onSecondaryOptionClicked() {
                            try {
                                // The secondary button opens ActivityContacto from the given
                                // activity, and any exception while starting it is ignored; the
                                // third option and close do nothing.
                                Intent contactIntent = new Intent(activity, ActivityContacto.class);
                                activity.startActivity(contactIntent);
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onClose() {
                        }
                    }
            );
        } catch (Exception ignored) {
        }
    }

    public static void openAppSettings(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI with this app's package name opens its details page in system
            // settings, where the user can change permissions. If no activity handles the intent,
            // the exception is ignored.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static Boolean deleteTempPhotos(File dir) {

        try {

            // Depth-first: children are deleted before the directory itself, because a non-empty
            // directory cannot be deleted. The first failing child stops the walk with false and
            // leaves the remaining entries in place. A path that does not exist also yields false,
            // from delete.
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        boolean success = deleteTempPhotos(new File(dir, child));
                        if (!success) {
                            return false;
                        }
                    }
                }
            }
            return dir.delete();
        } catch (Exception ex) {
            return false;
        }
    }


    public static int dpToPx(Context ctx, int dp) {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // Uses xdpi, the physical horizontal density, rather than the density bucket; xdpi 320 and
        // 10 dp give 10 * 320 / 160 = 20 px. The division is done in float before rounding.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static Boolean containsWord(String text, String word) {
        Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);
        // A phrase containing a space must appear as whole words. It matches when it equals text
        // ignoring case, or sits at the start, end or middle bounded by spaces, and those three
        // checks are case-sensitive. So "zapato rojo" matches "ZAPATO ROJO" but not "Ver Zapato
        // Rojo".
        if (word.contains(" ")) {
            if (text.equalsIgnoreCase(word) || text.startsWith(word + " ") || text.endsWith(" " + word)
                    || text.contains(" " + word + " ")) {
                return true;
            }
            return false;
        } else {
            // A single word is compared with each token from splitting on non-word characters,
            // using a Collator at PRIMARY strength, which ignores case and accent differences. So
            // "rojos" matches "Zapatos ROJOS, talle 40", while a partial token such as "roj" never
            // matches.
            String[] words = text.split("\\W+");
            for (String currentWord : words) {
                if (collator.compare(currentWord, word) == 0) {
                    return true;
                }
            }
            return false;
        }

    }

    public static boolean isViewVisible(View scrollable, View child) {
        Rect scrollBounds = new Rect();
        // getDrawingRect gives the scrollable's visible area in its own scrolled coordinates,
        // which is compared with the child's top and bottom. Both tests are strict, so the child
        // must sit fully inside with no shared edge: with bounds 100 to 900, a child from 150 to
        // 350 gives true and one starting at 100 gives false.
        scrollable.getDrawingRect(scrollBounds);
        float top = child.getY();
        float bottom = top + child.getHeight();
        return (scrollBounds.top < top) && (scrollBounds.bottom > bottom);
    }

    public static boolean isVendedorLogged(){
        return UserVendedor.getInstance().getProfile()!=null;
    }
    public static boolean isCompradorLogged(){
        return UserComprador.getInstance().getProfile()!=null;
    }

    public static AppCompatActivity getActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed context around an activity, until an
        // Activity is found. A context with no activity behind it, such as the application
        // context, ends in null.
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return ((AppCompatActivity) context);
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    public static String showPrefijo(MedioContacto medio, boolean showDescripcion){
        if(medio==null){
            return "";
        }
        String prefijoAMostrar="";
        // Only tipo 1 or 2 with a non-null prefijo gets a prefix, with "+" added when missing. For
        // tipo 1, prefijo "54", valor "1112345678" and descripcion "Ventas", the result is "+54
        // 1112345678 (Ventas)" with showDescripcion and "+54 1112345678" without. With no prefix
        // and no description, the bare valor is returned.
        if((medio.tipo==1 || medio.tipo==2) && medio.prefijo!=null){
            if(medio.prefijo.startsWith("+")){
                prefijoAMostrar=medio.prefijo;
            }else{
                prefijoAMostrar="+"+medio.prefijo;
            }
        }
        if(prefijoAMostrar.isEmpty()){
            if(medio.descripcion==null || medio.descripcion.isEmpty()){
                return medio.valor;
            }
            if(showDescripcion) {
                return String.format("%s (%s)", medio.valor,medio.descripcion);
            }else{
                return medio.valor;
            }
        }else {
            if (medio.descripcion == null || medio.descripcion.isEmpty()) {
                return prefijoAMostrar+" "+medio.valor;
            }
            if(showDescripcion) {
                //muestro prefijo y descripcion
                return String.format("%s (%s)", prefijoAMostrar+" "+medio.valor,medio.descripcion);
            }else{
                //muestro solo prefijo
                return String.format("%s", prefijoAMostrar+" "+medio.valor);
            }
        }
    }

    public static boolean whatsappInstalled(String uri, Context ctx) {
        // Same test as appInstalledOrNot, with flags 0; uri is a package name such as
        // whatsappPackage, not a URI.
        boolean app_installed = false;
        try {
            PackageManager pm = ctx.getPackageManager();
            pm.getPackageInfo(uri, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static void cacheRubrosImages(Context ctx, List<Rubro> rubros) {
        // Preloads category images into Glide's caches, recursing depth-first into each item's
        // sub-rubros. A destroyed or finishing activity stops the walk, and this is checked again
        // before every item.
        if (rubros == null || ctx == null) return;

        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }

        for (Rubro r : rubros) {
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                if (activity.isDestroyed() || activity.isFinishing()) return;
            }

            try {
                Glide.with(ctx)
                        .asBitmap()
                        .load(r.getUrlImagen())
                        .preload();
            } catch (IllegalArgumentException ignored) {
                // An IllegalArgumentException from Glide.with ends only the current level of
                // recursion; an enclosing call goes on with its next item. A null sub-list returns
                // at once from the recursive call.
                return;
            }

            cacheRubrosImages(ctx, r.getRubros());
        }
    }

    public static ErrorDialogFragment showErrorDialog(FragmentManager fragmentManager, Boolean isError, String title, String message, boolean isCancelable, ErrorDialogFragment.IErrorDialogCallback callback) {
        // Unlike showCustomDialog, saved state does not prevent the dialog: it is then added with
        // commitAllowingStateLoss and can be lost if the activity is recreated. The callback is
        // set before showing, and null is returned only for a missing or destroyed manager.
        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            args.putBoolean("isCancelable", isCancelable);
            args.putBoolean("isError", isError);
            dialogFragment.setArguments(args);
            dialogFragment.setCallback(callback);
            if (!fragmentManager.isStateSaved()) {
                dialogFragment.show(fragmentManager, null);
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(dialogFragment, null);
                transaction.commitAllowingStateLoss();
            }
            return dialogFragment;
        } else {
            return null;
        }
    }

    public static boolean isSetMinorista(Context ctx){
        return getConfiguracion(ctx).minorista;
    }

    public static void setSystemBarColors(Window win, int statusBarColor, int navBarColor) {
        final View decor = win.getDecorView();
        // Below API 35, the bar colors are set directly and light appearance is then cleared: both
        // light-bar flags on API 30 and later, and the light-navigation flag on older versions. On
        // API 35 and later, these deprecated setters are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            win.setStatusBarColor(statusBarColor);
            win.setNavigationBarColor(navBarColor);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // API 30+
                WindowInsetsController controller = win.getInsetsController();
                if (controller != null) {
                    controller.setSystemBarsAppearance(
                            0, // isLight = false
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS |
                                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    );
                }
            } else {
                // API < 30
                int visibility = decor.getSystemUiVisibility();
                int flags = visibility
                        & ~0x00000010; // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                decor.setSystemUiVisibility(flags);
            }
        }

        // Rótulos oscuros en ambas barras (AndroidX)
        WindowInsetsControllerCompat compatController =
                WindowCompat.getInsetsController(win, decor);
        // These compat calls run last on every API level, so both bars end with light appearance,
        // meaning dark icons, whatever the earlier branch cleared.
        compatController.setAppearanceLightStatusBars(true);
        compatController.setAppearanceLightNavigationBars(true);
    }

    public static Long parseFechaCarga(String strDate) {
        // Returns epoch milliseconds, or null for null, blank or unparseable input; every failure
        // is caught.
        if (strDate == null) return null;
        try {
            String s = strDate.trim();
            if (s.isEmpty()) return null;

            // Número (epoch)
            boolean allDigits = true;
            // A leading + or - is allowed only at index 0; any other non-digit sends the text on
            // to the date parsers.
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (!((c >= '0' && c <= '9') || (i == 0 && (c == '+' || c == '-')))) {
                    allDigits = false; break;
                }
            }
            if (allDigits) {
                try {
                    long epoch = Long.parseLong(s);
                    // Values under 100,000,000,000 are taken as seconds, so "1700000000" becomes
                    // 1,700,000,000,000 ms while "1700000000000" stays as it is. Zero or a
                    // negative value gives null. A number too long for a long, or a lone "+",
                    // fails parseLong and falls through to the date parsers.
                    if (epoch > 0 && epoch < 100_000_000_000L) epoch *= 1000L; // segundos -> ms
                    return epoch > 0 ? epoch : null;
                } catch (Throwable ignore) {}
            }

            // API 26+
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    OffsetDateTime odt = null;
                    // OffsetDateTime.parse uses ISO_OFFSET_DATE_TIME, which needs an offset such
                    // as Z or +03:00, and the explicit patterns come next. f3 and f4 read a
                    // literal Z as UTC and return directly.
                    try { odt = OffsetDateTime.parse(s); } catch (Exception ignored) {}
                    if (odt == null) {
                        DateTimeFormatter f1 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                        DateTimeFormatter f2 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
                        DateTimeFormatter f3 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
                        DateTimeFormatter f4 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
                        try { odt = OffsetDateTime.parse(s, f1); } catch (Exception ignored) {}
                        if (odt == null) { try { odt = OffsetDateTime.parse(s, f2); } catch (Exception ignored) {} }
                        if (odt == null) { try { return Instant.from(f3.parse(s)).toEpochMilli(); } catch (Exception ignored) {} }
                        if (odt == null) { try { return Instant.from(f4.parse(s)).toEpochMilli(); } catch (Exception ignored) {} }
                    }
                    if (odt != null) return odt.toInstant().toEpochMilli();
                }
            } catch (Throwable ignored) {}

            // Fallbacks sin java.time
            String[] patterns = new String[] {
                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                    "yyyy-MM-dd'T'HH:mm:ssXXX",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy HH:mm"
            };
            // Reached below API 26, or when no java.time formatter accepted the text. Patterns are
            // tried in order and the first success wins. Those ending in a literal Z are read as
            // UTC, while the last two, whose text has no zone, use the device's default time zone.
            // parse(String) starts at the beginning of the text and may ignore trailing
            // characters.
            for (String p : patterns) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.US);
                    if (p.endsWith("'Z'")) sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date d = sdf.parse(s);
                    if (d != null) return d.getTime();
                } catch (Throwable ignored) {}
            }

            return null;
        } catch (Throwable t) {
            return null;
        }
    }

}

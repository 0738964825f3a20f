/*
 * Shows a product's photos full screen in a swipeable pager and saves the photo on screen to the
 * device. The caller sets the static producto and posicion_inicial before starting the activity
 * and passes the place name as the "nombre_local" extra; onCreate builds the pager, page indicator
 * and buttons from them. The download button chooses a route by Android version. On API 29 and up,
 * Glide loads the shown photo and proceedToSave inserts it into MediaStore. Below that, a dialog
 * offers either the system document picker, whose result comes back through onActivityResult, or
 * the app's own external files folder. Each route names the file from the place name, the product
 * name and the 1-based page number.
 */
package com.selbezo.frontend;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.selbezo.entities.ProductoLocal;
import com.selbezo.frontend.adapters.PagerFotosProductoFullScreen;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.utils.HackyViewPager;
import com.selbezo.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rd.PageIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class ActivityFotosProductoFullScreen extends ActivityCustom {

    /**
     * Request code for the app settings screen opened by showStorageAlertPopup; onActivityResult
     * does not branch on this value.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 700;

    /**
     * Static so the caller can hand the product over without an intent extra. If it is null, the
     * NullPointerException in onCreate is caught there, a toast is shown and the activity
     * finishes.
     */
    public static ProductoLocal producto;
    /**
     * Zero-based index of the photo to open first; both the pager and the indicator are set to it.
     */
    public static int posicion_inicial;

    private final int STORAGE_PERMISSION = 4000;
    /**
     * Request code for the ACTION_CREATE_DOCUMENT picker; onActivityResult matches on it before
     * writing to the chosen file.
     */
    private final int CREATE_FILE_REQUEST_CODE = 4001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Any exception while building the screen ends in the catch below, which shows a generic
        // error toast and closes the activity. This includes a null producto or a missing view.
        try {

            //quito el titulo y la barra superior
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_full_screen_photo);

            findViewById(R.id.back_foto_full).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            ((TextView) findViewById(R.id.producto_nombre)).setText(producto.nombre==null?"":producto.nombre);
            ((TextView) findViewById(R.id.producto_nombre)).setTypeface(helvetica_neue_lt_std_bold_condensed);
            ((TextView) findViewById(R.id.lugar_nombre)).setText(getIntent().getStringExtra("nombre_local"));
            ((TextView) findViewById(R.id.lugar_nombre)).setTypeface(helvetica_neue_lt_std_bold_condensed);

            HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.pager_fotos_producto);
            // The download routes later use the pager's current item as an index into
            // producto.fotosProducto.
            PagerFotosProductoFullScreen adapter = new PagerFotosProductoFullScreen(this, producto);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(posicion_inicial);

            PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.view_pager_indicator);
            // Given the same starting index as the pager, so the dot and the photo begin on the
            // same page.
            pageIndicatorView.setSelection(posicion_inicial);
            pageIndicatorView.setViewPager(viewPager);

            findViewById(R.id.download_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermissionAndDownload();
                }
            });

            // Points a one-time coach mark at the download button; see showWizard.
            showWizard();

        } catch (Exception e) {
            Toast.makeText(this, "Error inesperado", Toast.LENGTH_SHORT).show();
            finish();

        }

    }

    /**
     * Routes by API level only. API 29+ goes straight to the MediaStore save; older versions let
     * the user pick between the document picker and the app folder.
     */
    private void checkPermissionAndDownload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // En Android 10 o superior, podemos usar MediaStore directamente
            downloadImage();
        } else {
            // Para Android 9 (API 28) o inferior, mostrar ambas opciones
            showDownloadOptions();
        }
    }

    /**
     * Both choices produce a JPEG. The neutral button has a null listener, so it only closes the
     * dialog.
     */
    private void showDownloadOptions() {
        new AlertDialog.Builder(this)
                .setTitle("¿Dónde guardar la imagen?")
                .setMessage("Elegí una ubicación para guardar la imagen")
                .setPositiveButton("Galería del dispositivo", (dialog, which) -> {
                    // Opción 1: Guardar con SAF
                    saveImageWithSAF();
                })
                .setNegativeButton("Carpeta de Avellaneda a un Toque", (dialog, which) -> {
                    // Opción 2: Guardar en directorio específico de la app
                    downloadToAppDirectory();
                })
                .setNeutralButton("Cancelar", null)
                .show();
    }
    /**
     * Example: nombre_local "Sur/Norte", product "Camisa", third page (index 2) gives "SurNorte -
     * Camisa - 3.jpg". Slashes are stripped so they cannot act as path separators. A null extra
     * drops the prefix, and a null product name becomes "producto".
     */
    private void saveImageWithSAF() {
        String localName = getIntent().getStringExtra("nombre_local");
        if (localName != null)
            localName = localName.replace("/", "");

        int actualPosition = ((ViewPager)findViewById(R.id.pager_fotos_producto)).getCurrentItem() + 1;

        String productName = producto.nombre != null ? producto.nombre.replace("/", "") : "producto";
        String fileName = (localName != null ? localName + " - " : "") +
                productName +
                " - " + actualPosition + ".jpg";

        // The name is only a suggestion; the user may change it and the folder. No image is
        // fetched yet: the photo is loaded only once onActivityResult receives the chosen URI.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);

        startActivityForResult(intent, CREATE_FILE_REQUEST_CODE);
    }
    /**
     * The bitmap is fetched with Glide for the page shown now. The number in the file name is that
     * same page, even if the user swipes while it loads.
     */
    private void downloadToAppDirectory() {
        final int shownPosition = ((ViewPager)findViewById(R.id.pager_fotos_producto)).getCurrentItem();
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // if the activity is destroyed first.
        Glide.with(this)
                .asBitmap()
                .load(producto.fotosProducto.get(shownPosition).url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveToAppDirectory(resource, shownPosition);
                    }

                    // The bitmap is used only inside onResourceReady and is not kept, so nothing
                    // needs releasing when the target is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
    /**
     * Builds the same kind of name as saveImageWithSAF from the zero-based position, then writes
     * into the app-specific external Pictures folder, inside a subfolder named by app_name.
     */
    private void saveToAppDirectory(Bitmap image, int position) {
        try {
            String localName = getIntent().getStringExtra("nombre_local");
            if (localName != null)
                localName = localName.replace("/", "");

            int actualPosition = position + 1;

            String productName = producto.nombre != null ? producto.nombre.replace("/", "") : "producto";
            String fileName = (localName != null ? localName + " - " : "") +
                    productName +
                    " - " + actualPosition + ".jpg";

            File directory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    getString(R.string.app_name));
            if (!directory.exists()) {
                // mkdirs also creates any missing parent folders.
                directory.mkdirs();
            }

            File imageFile = new File(directory, fileName);
            // FileOutputStream replaces an existing file of the same name, so saving the same page
            // twice overwrites the first copy.
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting; compress writes the whole image to the
            // stream before it is closed.
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            // Notificar al MediaScanner para que aparezca en la galería
            MediaScannerConnection.scanFile(this, 
                new String[]{imageFile.getAbsolutePath()}, 
                new String[]{"image/jpeg"}, 
                null);

            Toast.makeText(this, "Guardado en carpeta " + getString(R.string.app_name), Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            Toast.makeText(this, "Error al guardar la imagen", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Only forwards to the superclass; no request code is handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the shared custom dialog asking for storage access. Its accept button opens this app's
     * detail page in system settings, identified by a "package" URI.
     */
    private void showStorageAlertPopup() {
        Utils.showCustomDialog(
                getSupportFragmentManager(),
                getString(R.string.storage_alert_title),
                getString(R.string.storage_alert_message_settings),
                getString(R.string.storage_alert_accept),
                null,
                R.drawable.dialog_pregunta,
                true,
                new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        // Navegar a las opciones de permisos de la app
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, REQUEST_CODE_STORAGE_PERMISSION);
                    }

                    @Override
                    public void onSecondaryOptionClicked() {

                    }

                    @Override
                    public void onThirdOptionClicked() {

                    }

                    @Override
                    public void onClose() {

                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Handles only the picker result. A cancelled picker, null data or a null URI does
        // nothing.
        if (requestCode == CREATE_FILE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // Obtener la imagen actual del ViewPager
                ViewPager viewPager = findViewById(R.id.pager_fotos_producto);
                // The page is read when the result arrives, not when the picker was opened.
                int position = viewPager.getCurrentItem();
                
                // Descargar la imagen y guardarla en la ubicación seleccionada
                Glide.with(this)
                        .asBitmap()
                        .load(producto.fotosProducto.get(position).url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    // Writes through whatever provider owns the URI the picker
                                    // returned; a null stream skips the write and shows no
                                    // message.
                                    OutputStream outputStream = getContentResolver().openOutputStream(uri);
                                    if (outputStream != null) {
                                        resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                        outputStream.close();
                                        Toast.makeText(ActivityFotosProductoFullScreen.this, "Imagen guardada", Toast.LENGTH_LONG).show();
                                    }
                                } catch (IOException e) {
                                    Toast.makeText(ActivityFotosProductoFullScreen.this, "Error al guardar la imagen", Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }
    }

    private void downloadImage() {
        // Acts only on API 29 and up, the same condition under which its single caller,
        // checkPermissionAndDownload, calls it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewPager viewPager = findViewById(R.id.pager_fotos_producto);
            int position = viewPager.getCurrentItem();

            Glide.with(this)
                    .asBitmap()
                    .load(producto.fotosProducto.get(position).url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // position was captured before the load, so the saved name matches the
                            // page shown when the button was pressed.
                            proceedToSave(resource, position);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Unlike the other two routes, this one treats an empty nombre_local like a missing one. An
     * empty extra therefore gives "Camisa - 1.jpg" rather than " - Camisa - 1.jpg".
     */
    private void proceedToSave(Bitmap resource, int position) {
        try {
            String localName = getIntent().getStringExtra("nombre_local");
            if (localName != null)
                localName = localName.replace("/", "");

            int actualPosition = position + 1;

            String productName = producto.nombre != null ? producto.nombre.replace("/", "") : "producto";
            String fileName = (localName != null && !localName.isEmpty() ? localName + " - " : "") +
                    productName +
                    " - " + actualPosition + ".jpg";

            // path is the MediaStore images collection on external storage; only the API 29 block
            // below uses it.
            Uri path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            } else {
                path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH puts the file under DCIM in a folder named by app_name. MediaStore
                // indexes the inserted row itself, so no media scan is run here as in
                // saveToAppDirectory.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + getString(R.string.app_name));

                Uri imageUri = null;
                try {
                    // Error codes shown to the user: an IllegalArgumentException from insert is
                    // reported to Crashlytics and shown as D11, a null URI is D1, and an
                    // IOException while writing is D2 in the outer catch.
                    imageUri = resolver.insert(path, contentValues);
                } catch (java.lang.IllegalArgumentException ilegal) {

                    FirebaseCrashlytics.getInstance().recordException(ilegal);
                    Toast.makeText(this, "Error al grabar la foto. Por favor volvé a intentarlo otorgando los permisos solicitados. Error D11", Toast.LENGTH_LONG).show();
                    return;
                }
                if (imageUri == null) {
                    Toast.makeText(this, "Error al grabar la foto. Error D1", Toast.LENGTH_LONG).show();
                    return;
                }

                OutputStream byteArrayOutputStream = resolver.openOutputStream(imageUri);
                resource.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
                // The toast names app_name_all_caps, while the folder above uses app_name.
                Toast.makeText(this, "Se bajó a la Galería, carpeta " + getString(R.string.app_name_all_caps), Toast.LENGTH_LONG).show();

            }

        } catch (IOException e) {
            Toast.makeText(this, "Error al grabar la foto. Error D2", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    /**
     * showOnce keys on the activity's local class name, so the library shows this coach mark only
     * the first time the screen opens. The focus circle around the download button is drawn at
     * twice the default radius.
     */
    private void showWizard() {
        new FancyShowCaseView.Builder(this)
                .fitSystemWindows(true)
                .focusOn(findViewById(R.id.download_photo))
                .focusCircleRadiusFactor(2.0)
                .customView(R.layout.layout_fancy_view_app_bar, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(@NonNull View view) {
                        ((TextView) view.findViewById(R.id.fancyViewText)).setText(getString(R.string.coach_comprador_descargar_foto));
                        ((TextView) view.findViewById(R.id.fancyViewText)).setTypeface(helvetica_neue_lt_std_condensed);
                    }
                })
                .showOnce(getLocalClassName())
                .focusCircleRadiusFactor(2.0)
                .build()
                .show();
    }
}

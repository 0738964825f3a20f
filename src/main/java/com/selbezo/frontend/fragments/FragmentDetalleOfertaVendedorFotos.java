/*
 * Runs the photos-and-video step of the seller's offer screen hosted by
 * ActivityDetalleOfertaVendedor. It shows a fixed nine-slot photo grid where photos are added from
 * camera or gallery through a cropper, deleted, and swapped by long-press drag, plus a preview box
 * for a picked or already uploaded video. Photo state lives in lista_imagenes (bitmap plus cached
 * PNG path), and every change is followed by cargar_fotos, which rebuilds the grid and the video
 * box. Once the offer is loaded, inicializarFragment downloads its photos one by one with Glide.
 * Picker, camera and cropper results all return through onActivityResult, which tells them apart
 * by request code.
 */
package com.selbezo.frontend.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.entities.ConfigLocalField;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.Foto;
import com.selbezo.entities.FotoConDescripcion_Bitmap;
import com.selbezo.entities.Video;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityDetalleOfertaVendedor;
import com.selbezo.frontend.DialogCamaraGaleria;
import com.selbezo.frontend.VideoPlayerActivity;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.OnCompleteListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FragmentDetalleOfertaVendedorFotos extends Fragment implements View.OnClickListener
{
    /**
     * Showcase queue built by showWizard. isQueueShowing is set to true while the queue is on
     * screen and is reset by its completion listener, which then opens the photo source dialog.
     */
    FancyShowCaseQueue mQueue;
    boolean isQueueShowing = false;
    /**
     * True while cargar_fotos or get_images is working. It is saved in the instance state, so
     * onResume can show a wait dialog when get_images is still downloading or when the restored
     * state says photos were loading.
     */
    private boolean estaCargandoLasFotos;
    /**
     * Guard for the Glide failure callback in get_images. It is set while downloads are pending
     * and cleared once the list of photos to fetch is empty, so a late failure callback does not
     * restart the download recursion.
     */
    private boolean llamado;
    /**
     * Root view of grid slot 0, replaced on every cargar_fotos call. The add-photo click listener
     * passes it to showWizard.
     */
    private View firstPhoto = null;
    /**
     * A single drop listener instance shared by every filled slot column. It reads both positions
     * from view tags, so it keeps no per-slot state.
     */
    private final MyDragListener myDragListener = new MyDragListener();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View v = inflater.inflate(R.layout.fragment_detalle_oferta_vendedor_fotos_rediseno, container, false);
        // Listeners and config are set up before the first cargar_fotos because cargar_fotos reads
        // the video views cached by initializingObjects. cargar_fotos also casts the host to
        // ActivityDetalleOfertaVendedor, so this fragment only works inside that activity.
        initializingObjects(v);

        cargar_fotos(v);

        return  v;
    }

    private View videoContainer;
    private ImageView ivVideoThumbnail;
    private TextView tvVideoFecha;
    private TextView tvVideoStatus;
    private TextView tvVideoDuracion; // vista para duración de video
    private TextView tvVideoPeso; // vista para peso de video
    private View videoStatusRow;
    /**
     * Video shown in the preview box, played on thumbnail tap and checked on save. After any pick
     * it is reset to the first entry of selectedVideoUris, and inicializarFragment may set it to
     * the remote URL of the offer's stored video.
     */
    Uri selectedVideoUri; // Mantenido para compatibilidad con código existente (primer video)
    /**
     * Videos picked or recorded in this session, in order. Its size counts against the configured
     * video limit together with the offer's stored videos, and the list is saved and restored with
     * the instance state.
     */
    private java.util.ArrayList<Uri> selectedVideoUris = new java.util.ArrayList<>(); // Lista de todos los videos seleccionados

    private final OnClickListener eliminar_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete icon's tag holds the slot index set by cargar_fotos. That index equals
            // the photo's index in lista_imagenes, because slots are filled in list order.
            int foto_pos = Integer.parseInt(v.getTag().toString());
            // Removing the entry shifts every later photo down one place. The cached PNG is
            // deleted only when the photo has a stored path whose file still exists.
            FotoConDescripcion_Bitmap fotoAEliminar = lista_imagenes.remove(foto_pos);
            //eliminar foto del file
            File fotoAEliminarDelFile = fotoAEliminar.imagePath != null ? new File(fotoAEliminar.imagePath) : null;
            if(fotoAEliminarDelFile != null && fotoAEliminarDelFile.exists())
                fotoAEliminarDelFile.delete();

            // IMPORTANTE: marcar las fotos que siguen con el flag seMovio (porque cambiaron el orden)
            for(int i = foto_pos; i < lista_imagenes.size(); i++)
                lista_imagenes.get(i).seMovio = true;

            // Marks unsaved changes on the host, so the modify button asks for confirmation
            // instead of just closing. The grid is then rebuilt so every slot tag matches the new
            // list indices.
            getOwnerActivity().flag_modifico_algo = true;
            if(getView() != null) //para evitar que rompa si todavía no se creó la vista
                cargar_fotos(getView());
        }
    };

    private final OnClickListener click_nueva_foto =  new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Tapping an empty slot first goes through showWizard. The showcase's completion
            // listener is what opens the camera-or-gallery dialog, so adding a photo depends on
            // that queue finishing.
            showWizard(firstPhoto);
        }
    };

    /**
     * Called once per created view. It gives the download buffer a fresh list, hooks the upload,
     * modify and pause buttons to this fragment's onClick, builds the video button texts from
     * local config, and caches the preview views that the other video methods update later.
     */
    private void initializingObjects(View v)
    {
        imagenesAux = new ArrayList<>();
        v.findViewById(R.id.modificar_oferta).setOnClickListener(this);
        v.findViewById(R.id.pausar_oferta).setOnClickListener(this);
        View btnSubirVideo = v.findViewById(R.id.btn_subir_video);
        
        // Actualizar texto del botón según configuración de peso máximo
        if (btnSubirVideo != null) {
            btnSubirVideo.setOnClickListener(this);
            // El subtítulo incluye duración máxima si está disponible, si no, sólo peso
            try {
                TextView tvTitle = v.findViewById(R.id.tv_btn_video_title);
                if (tvTitle != null) {
                    // Only the literal substring (Solo para Premiums) is colored. If the resource
                    // text does not contain that exact substring, indexOf returns -1 and the title
                    // is shown uncolored.
                    String titleText = getString(R.string.subir_video_premium);
                    if (titleText != null) {
                        SpannableString spannable = new SpannableString(titleText);
                        String targetText = "(Solo para Premiums)";
                        int start = titleText.indexOf(targetText);
                        if (start >= 0) {
                            int end = start + targetText.length();
                            int color = ContextCompat.getColor(getContext(), R.color.color_secondary);
                            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvTitle.setText(spannable);
                    } else {
                        tvTitle.setText("");
                    }
                }
                TextView tvSubtitle = v.findViewById(R.id.tv_btn_video_subtitle);
                if (tvSubtitle != null) {
                    // Defaults are a 15 MB limit and no duration limit. Example: video_max_size_mb
                    // "12.3" rounds up to 13 and video_max_duration_seg "30" selects the formatted
                    // resource filled with 13 and 30; with no duration the text becomes Máximo 13
                    // MB. A malformed size is caught at the end of the block, which keeps 15 MB
                    // and drops any duration limit, since the duration is read after the size.
                    int maxSizeMb = 15;
                    int maxDurationSeg = 0;
                    try {
                        ConfiguracionGeneral configuracion = Utils.getConfiguracion(getContext());
                        if (configuracion != null && configuracion.local != null) {
                            String sizeStr = configuracion.local.getConfig(ConfigLocalField.video_max_size_mb);
                            if (sizeStr != null && !sizeStr.trim().isEmpty()) {
                                maxSizeMb = (int) Math.ceil(Double.parseDouble(sizeStr.trim()));
                            }
                            String durStr = configuracion.local.getConfig(ConfigLocalField.video_max_duration_seg);
                            if (durStr != null && !durStr.trim().isEmpty()) {
                                try { maxDurationSeg = Integer.parseInt(durStr.trim()); } catch (Exception ignored) { maxDurationSeg = 0; }
                            }
                        }
                    } catch (Throwable ignored) { maxDurationSeg = 0; }
                    // If the formatted resource cannot be filled, the same wording is built by
                    // hand from the values already computed.
                    try {
                        if (maxDurationSeg > 0) {
                            tvSubtitle.setText(getString(R.string.subir_video_peso_max, maxSizeMb, maxDurationSeg));
                        } else {
                            String suffix = "Máximo " + maxSizeMb + " MB";
                            tvSubtitle.setText(suffix);
                        }
                    } catch (Throwable e) {
                        // Si falla el recurso con formato, armar el texto a mano
                        if (maxDurationSeg > 0) {
                            tvSubtitle.setText("Máximo " + maxSizeMb + " MB y " + maxDurationSeg + " seg");
                        } else {
                            tvSubtitle.setText("Máximo " + maxSizeMb + " MB");
                        }
                    }
                }
            } catch (Throwable ignored) { }
        }
        
        // Inicializar vistas expandibles de video y botón ELIMINAR
        videoContainer = v.findViewById(R.id.video_container);
        // These views, together with videoContainer above, are cached in fields because
        // updateVideoUIFromSelectedUri, cargar_fotos and onActivityResult update them later. The
        // status chip starts hidden until a status is known.
        ivVideoThumbnail = v.findViewById(R.id.iv_video_thumbnail);
        tvVideoFecha = v.findViewById(R.id.tv_video_fecha);
        tvVideoStatus = v.findViewById(R.id.tv_video_status);
        tvVideoDuracion = v.findViewById(R.id.tv_video_duracion);
        tvVideoPeso = v.findViewById(R.id.tv_video_peso);
        videoStatusRow = v.findViewById(R.id.video_status_row);
        if (videoStatusRow != null) videoStatusRow.setVisibility(View.GONE);
        
        // Ocultar controles de video si la función está deshabilitada
        if (!Utils.isVideoFeaturesEnabled(getContext())) {
            // With video features off, the upload button, the preview box and the delete button
            // are hidden and no video listeners are installed, so the thumbnail and delete actions
            // cannot fire.
            if (btnSubirVideo != null) btnSubirVideo.setVisibility(View.GONE);
            if (videoContainer != null) videoContainer.setVisibility(View.GONE);
            // También ocultar el botón de eliminar
            View btnEliminarVideo = v.findViewById(R.id.btn_eliminar_video);
            if (btnEliminarVideo != null) btnEliminarVideo.setVisibility(View.GONE);
        } else {
            // Hacer que se pueda ver el video
            if (ivVideoThumbnail != null) {
                ivVideoThumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays selectedVideoUri, or the first session pick when that field is
                        // empty. The tenant is added, and video_id is added only when the offer's
                        // first stored video has a positive idVideo, so a freshly picked local
                        // video is played by URI alone.
                        if (selectedVideoUri != null) {
                            try {
                                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                intent.putExtra("video_url", selectedVideoUri.toString());
                                // Agregar tenant e id del primer video de la oferta si existe
                                try {
                                    intent.putExtra("tenant", Utils.getTenant());
                                    com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                                    if (act != null && act.oferta != null && act.oferta.videosProducto != null && !act.oferta.videosProducto.isEmpty()) {
                                        Video v0 = act.oferta.videosProducto.get(0);
                                        int idVideo = (v0 != null && v0.idVideo > 0) ? v0.idVideo : 0; // 0 si no existe
                                        if (idVideo > 0) intent.putExtra("video_id", idVideo);
                                    }
                                } catch (Throwable ignored) { }
                                startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(getContext(), "No se pudo abrir el reproductor de video", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!selectedVideoUris.isEmpty()) {
                            try {
                                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                intent.putExtra("video_url", selectedVideoUris.get(0).toString()); // Mostrar el primero
                                // Agregar tenant e id del primer video de la oferta si existe
                                try {
                                    intent.putExtra("tenant", Utils.getTenant());
                                    com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                                    if (act != null && act.oferta != null && act.oferta.videosProducto != null && !act.oferta.videosProducto.isEmpty()) {
                                        Video v0 = act.oferta.videosProducto.get(0);
                                        int idVideo = (v0 != null && v0.idVideo > 0) ? v0.idVideo : 0;
                                        if (idVideo > 0) intent.putExtra("video_id", idVideo);
                                    }
                                } catch (Throwable ignored) { }
                                startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(getContext(), "No se pudo abrir el reproductor de video", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
            View btnEliminar = v.findViewById(R.id.btn_eliminar_video);
            if (btnEliminar != null) {
                // Deleting resets both the single URI and the session list and returns the box to
                // its empty look. The upload button reappears only when video features are
                // enabled.
                btnEliminar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Limpiar video seleccionado
                        selectedVideoUri = null;
                        selectedVideoUris.clear(); // Limpiar también la lista
                        if (ivVideoThumbnail != null) ivVideoThumbnail.setImageDrawable(null);
                        if (tvVideoFecha != null) tvVideoFecha.setText("");
                        if (tvVideoStatus != null) {
                            tvVideoStatus.setText("");
                            // Limpiar estilo aplicado para no dejar rastro visual
                            clearVideoStatusStyle();
                        }
                        if (videoStatusRow != null) videoStatusRow.setVisibility(View.GONE);
                        if (tvVideoDuracion != null) tvVideoDuracion.setText("");
                        if (tvVideoPeso != null) tvVideoPeso.setText("");
                        // Ocultar contenedor y botón eliminar
                        if (videoContainer != null) videoContainer.setVisibility(View.GONE);
                        // Here v is the delete button itself, because the click parameter shadows
                        // the outer root view.
                        v.setVisibility(View.GONE);
                        // Mostrar botones de subir video de nuevo
                        View btnSubirVideoNuevamente = getView() != null ? getView().findViewById(R.id.btn_subir_video) : null;
                        if (btnSubirVideoNuevamente != null && Utils.isVideoFeaturesEnabled(getContext())) {
                            btnSubirVideoNuevamente.setVisibility(View.VISIBLE);
                        }
                        // Marcar cambios pendientes
                        com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                        if (act != null) {
                            act.flag_modifico_algo = true;
                            try {
                                // Marcar borrado y limpiar la referencia en memoria del objeto oferta
                                act.videoEliminadoPendiente = true;
                                // videoEliminadoPendiente tells inicializarFragment and
                                // validateOfertaPaso2 to ignore the offer's stored video. Clearing
                                // videosProducto also frees its place in the video count used by
                                // onClick and onActivityResult. The flag is cleared again when a
                                // new video result arrives.
                                if (act.oferta != null && act.oferta.videosProducto != null) {
                                    act.oferta.videosProducto.clear();
                                }
                            } catch (Throwable ignored) { }
                        }
                        Toast.makeText(getContext(), getString(R.string.eliminado), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Mostrar información si ya hay video
            if (videoContainer != null) {
                // Shows a video already chosen right away, so a URI this fragment instance kept
                // from an earlier view reappears in the new one.
                updateVideoUIFromSelectedUri();
            }
        }
    }

//CICLO DE VIDA FRAGMENT
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // super runs first. The loop below nulls bitmaps on the live entries rather than on
        // copies, so until the next cargar_fotos refills them from imagePath, the in-memory list
        // has no bitmaps. An entry whose PNG was never written stays blank.
        super.onSaveInstanceState(outState);

        // Los bitmaps no se guardan; se vuelven a leer desde imagePath
        for (FotoConDescripcion_Bitmap foto : lista_imagenes)
            foto.bitmap = null;

        outState.putParcelableArrayList("lista_imagenes", lista_imagenes);
        outState.putSerializable("flag_eligio_tomar_foto", flag_eligio_tomar_foto);
        // estaEditando is saved as true in every case. After a restore, get_images therefore keeps
        // the restored photos instead of replacing them with the downloaded ones.
        outState.putBoolean("estaEditando", true);
        outState.putBoolean("estaCargandoLasFotos", estaCargandoLasFotos);
        if (selectedVideoUri != null)
            outState.putParcelable("selectedVideoUri", selectedVideoUri);
        if (selectedVideoUris != null && !selectedVideoUris.isEmpty())
            outState.putParcelableArrayList("selectedVideoUris", selectedVideoUris);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if(savedInstanceState != null)
        {
            Serializable imagenesSerialized = savedInstanceState.getParcelableArrayList("lista_imagenes");
            
            // The parcelable list is read into a Serializable variable (ArrayList implements it)
            // and, after the instanceof check, assigned to lista_imagenes. The trailing size()
            // call only discards its result.
            if(imagenesSerialized != null && imagenesSerialized instanceof ArrayList)
                (lista_imagenes = (ArrayList<FotoConDescripcion_Bitmap>) imagenesSerialized).size();
            Serializable flag_tomo_foto_serializado = savedInstanceState.getSerializable("flag_eligio_tomar_foto");
            if(flag_tomo_foto_serializado != null)
                flag_eligio_tomar_foto = (Boolean)flag_tomo_foto_serializado;
            estaEditando = savedInstanceState.getBoolean("estaEditando", false);
            estaCargandoLasFotos = savedInstanceState.getBoolean("estaCargandoLasFotos", false);
            // The single URI is restored first, so that when it is absent it can fall back to the
            // first restored list entry below.
            Uri videoUri = savedInstanceState.getParcelable("selectedVideoUri");
            if (videoUri != null) this.selectedVideoUri = videoUri; // mantener compatibilidad
            // Restaurar lista de videos si existe
            java.util.ArrayList<Uri> prevVideos = savedInstanceState.getParcelableArrayList("selectedVideoUris");
            if (prevVideos != null) {
                this.selectedVideoUris.clear();
                this.selectedVideoUris.addAll(prevVideos);
                // Si no había uno único, fijarlo al primero para la miniatura
                if (this.selectedVideoUri == null && !this.selectedVideoUris.isEmpty()) {
                    this.selectedVideoUri = this.selectedVideoUris.get(0);
                }
                // Actualiza miniatura y datos del video restaurado
                updateVideoUIFromSelectedUri();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is true here when get_images is still downloading or when it was restored as
        // true. The grid is rebuilt on every resume, which also reloads bitmaps that
        // onSaveInstanceState dropped.
        if(estaCargandoLasFotos)
            getOwnerActivity().showProgressDialog("Aguardá unos instantes hasta que terminen de cargarse las fotos...");

        if(getView() != null) //para evitar que rompa si todavía no se creó la vista
            cargar_fotos(getView());
    }
///---------------------------
    public void evaluateButtons()
    {
        ActivityDetalleOfertaVendedor oferta_activity = getOwnerActivity();
        View view = getView();

        // A codProducto of "0" is handled like a missing offer: the main button reads PUBLICAR and
        // pause is hidden. For a stored offer, pause shows REANUDAR when paused and is hidden when
        // the offer has expired, and the main button reads PUBLICAR DE NUEVO for expired offers.
        // The view must already exist, since getView() is used directly.
        if(oferta_activity.oferta != null && !oferta_activity.oferta.codProducto.equals("0")) //solo editar o pausar si la oferta existe
        {
            ((TextView)view.findViewById(R.id.pausar_oferta)).setText(oferta_activity.oferta.pausado ? "REANUDAR" : "PAUSAR");
            view.findViewById(R.id.pausar_oferta).setVisibility(oferta_activity.oferta.vencido ? View.GONE : View.VISIBLE);//para ofertas vencidas
            ((Button)view.findViewById(R.id.modificar_oferta)).setText(oferta_activity.oferta.vencido ? "PUBLICAR DE NUEVO" : "MODIFICAR");
        }
        else
        {
            ((Button)view.findViewById(R.id.modificar_oferta)).setText("PUBLICAR"); //si es oferta nueva
            view.findViewById(R.id.pausar_oferta).setVisibility(View.GONE);//para ofertas nuevas
        }
    }

    private void cargar_fotos(View v)
    {
        // Rebuilds everything on each call. Old rows are removed and three fresh rows of three
        // columns are inflated. Bitmaps dropped on save are reloaded, then each of the nine slots
        // gets a photo, an add button or a disabled button, and finally the video box is
        // refreshed.
        estaCargandoLasFotos = true;

        LinearLayout container_fotos = v.findViewById(R.id.containerFotos);
        container_fotos.removeAllViews();
        if(lista_imagenes == null)
            lista_imagenes = new ArrayList<>();
        // If the list already holds more photos than the configured maximum, the maximum is raised
        // to the list size so none of them is disabled. Example: maximum 5 with 2 photos gives
        // photos in slots 0–1, add buttons in 2–4 and disabled buttons in 5–8, with the label
        // Fotos 2 de 5. With 7 photos and maximum 5, the label becomes Fotos 7 de 7.
        int maxPhotos = ((ActivityDetalleOfertaVendedor)getActivity()).getMaxFotosPermitidas();

        // Si ya hay más fotos que el máximo permitido, no deshabilitar ninguna de las cargadas
        if(lista_imagenes.size() > maxPhotos)
            maxPhotos = lista_imagenes.size();

        // The grid is fixed at nine slots, so this always yields three rows. Each item_3_fotos row
        // must have three LinearLayout children, as the casts below require.
        int totalCalculadoDeFilas = (int) Math.ceil(9 / 3.0); //Solos son 3 columnas que no cambian
        List<LinearLayout> containersVerticales = new ArrayList<>();

        for(int i = 0; i < totalCalculadoDeFilas; i++)
        {
            LinearLayout item_custom = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_3_fotos, null);
            container_fotos.addView(item_custom);

            containersVerticales.add((LinearLayout) item_custom.getChildAt(0)); // Primera columna
            containersVerticales.add((LinearLayout)item_custom.getChildAt(1)); // Segunda columna
            containersVerticales.add((LinearLayout)item_custom.getChildAt(2)); // Tercera columna
        }

        // Runs before the slot loop, so entries whose bitmaps were dropped on save are decoded
        // again before they are assigned to image views.
        fillImagenesIntoListaimagenes();

        // Only nine slots are drawn. Entries past index 8 stay in the list but get no slot.
        for (int i = 0;  i < 9; i++)
        {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_foto_detalle_oferta_vendedor_rediseno,null);
            if(i == 0)
                firstPhoto = view; //quiero el botón de la primera foto para cuando clickea por primera vez, ir con el coach view
            ImageView iv = view.findViewById(R.id.productoFoto);
            ImageView iv_play_overlay = view.findViewById(R.id.iv_play_overlay);
            View eliminar = view.findViewById(R.id.eliminar);

            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();

            if(i < lista_imagenes.size()) //si cargó esa foto, cargarla
            {
                // A filled slot clears the add listener and gets long-press drag and a delete
                // icon, both tagged with the slot index. Its column becomes a drop target; empty
                // slots get no drop listener.
                lParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                iv.setImageBitmap(lista_imagenes.get(i).bitmap);
                iv.setOnClickListener(null);
                iv.setTag(i);
                iv.setOnLongClickListener(new MyTouchListener());
                eliminar.setTag(i);
                eliminar.setOnClickListener(eliminar_listener);
                
                // Ocultar iconos de video cuando hay fotos
                if (iv_play_overlay != null)
                    iv_play_overlay.setVisibility(View.GONE);
                
                containersVerticales.get(i).setOnDragListener(myDragListener);
            }
            else
            {
                //a partir de la segunda fila, centrar solo horizontalmente
                if(i >= 3)
                    lParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                else
                    lParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                // Empty slots below the effective maximum open the add flow. The others show the
                // disabled icon; tapping one offers premium when premium_ofrecerPremium is on,
                // otherwise it shows a coming-soon toast.
                if(i < maxPhotos) //deshabilitar el agregar si ya superó el máximo
                    iv.setOnClickListener(click_nueva_foto);
                else
                {
                    iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_agregar_foto_disabled_rediseno));
                    iv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean g = Utils.getConfiguracion(getActivity()).local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium);
                            if(g)
                            {
                                getOwnerActivity().showPremiumDialogFotos();
                            }
                            else
                            {
                                Toast.makeText(getActivity(), "Próximamente!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                
                // Ocultar iconos de video cuando son fotos deshabilitadas
                if (iv_play_overlay != null)
                    iv_play_overlay.setVisibility(View.GONE);
                
                eliminar.setVisibility(View.GONE);
            }

            iv.setLayoutParams(lParams);

            // Both the slot view and its column carry the index. The drop listener reads it from
            // the column it lands on and from the dragged image view tagged above.
            view.setTag(i);
            containersVerticales.get(i).setTag(i);
            // Any child the row layout itself placed in the column is removed, so each column
            // holds exactly one slot view.
            containersVerticales.get(i).removeAllViews();

            containersVerticales.get(i).addView(view);
        }

        TextView tvEstiloFotos = v.findViewById(R.id.fotos_tanto_de_tanto);
        tvEstiloFotos.setText("Fotos " + String.valueOf(lista_imagenes.size()) + " de " + maxPhotos);

        // Actualizar estado y visibilidad del contenedor de video
        try {
            // The video box follows selectedVideoUri alone. With a URI it is shown with thumbnail
            // and date, plus duration and size for local files; without one it and the delete
            // button are hidden. Unlike updateVideoUIFromSelectedUri, this block does not touch
            // the upload button or the status chip.
            View btnEliminar = v.findViewById(R.id.btn_eliminar_video);
            View videoContainerView = v.findViewById(R.id.video_container);
            if (selectedVideoUri != null) {
                if (videoContainerView != null) {
                    // Intentar generar miniatura si no hay imagen aún
                    try {
                        if (ivVideoThumbnail != null) {
                            Bitmap thumb = getVideoThumbnail(selectedVideoUri);
                            if (thumb != null) ivVideoThumbnail.setImageBitmap(thumb);
                        }
                    } catch (Throwable ignored) { }
                    // Fecha (dd/MM/yyyy - HH:mm): de carga para remotos, actual para locales
                    if (tvVideoFecha != null) {
                        String fechaCargaTxt = "";
                        try {
                            // Remote means an http or https scheme. Remote videos show the upload
                            // time of the offer's first stored video when fechaCarga parses to a
                            // positive value, otherwise an empty date. Local picks show the
                            // current time.
                            String scheme = selectedVideoUri.getScheme();
                            boolean isRemote = scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
                            if (isRemote) {
                                long tsMs = 0L;
                                try {
                                    ActivityDetalleOfertaVendedor act = getOwnerActivity();
                                    if (act != null && act.oferta != null && act.oferta.videosProducto != null && !act.oferta.videosProducto.isEmpty()) {
                                        tsMs = Utils.parseFechaCarga(act.oferta.videosProducto.get(0).fechaCarga);
                                    }
                                } catch (Throwable ignored) { tsMs = 0L; }
                                if (tsMs > 0L) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault());
                                    fechaCargaTxt = sdf.format(new Date(tsMs));
                                }
                            } else {
                                // Local: usar fecha actual
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault());
                                fechaCargaTxt = sdf.format(new java.util.Date());
                            }
                        } catch (Throwable ignored) { }
                        tvVideoFecha.setText(getString(R.string.video_fecha_prefix, fechaCargaTxt));
                    }
                    // Mostrar duración y peso (solo local). Para remotos no se modifican.
                    String scheme = selectedVideoUri.getScheme();
                    boolean isRemote = scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
                    // Local duration and size are read from the file on every rebuild. The size is
                    // shown as the plain formatted value, without the size prefix resource.
                    if (!isRemote) {
                        if (tvVideoDuracion != null) {
                            String durStr = getVideoDurationString(selectedVideoUri);
                            tvVideoDuracion.setText(getString(R.string.video_duracion_prefix, durStr));
                        }
                        if (tvVideoPeso != null) {
                            String pesoStr = getVideoSizeString(selectedVideoUri);
                            tvVideoPeso.setText(pesoStr);
                        }
                    }
                    videoContainerView.setVisibility(View.VISIBLE);
                }
                if (btnEliminar != null) btnEliminar.setVisibility(View.VISIBLE);
            } else {
                if (videoContainerView != null) videoContainerView.setVisibility(View.GONE);
                if (btnEliminar != null) btnEliminar.setVisibility(View.GONE);
            }
        } catch (Throwable ignored) { }

        estaCargandoLasFotos = false;
    }

    private void fillImagenesIntoListaimagenes()
    {
        //las imagenes sin bitmap se vuelven a leer desde el archivo guardado
        if(lista_imagenes != null)
            for(int i = 0; i < lista_imagenes.size(); i++)
            {
                // Decodes from imagePath only the entries whose bitmap is null, so repeated calls
                // are cheap. An entry with no path, or whose file cannot be decoded, keeps a null
                // bitmap, and its slot shows no image.
                if(lista_imagenes.get(i).bitmap == null)
                {
                    String imagepath = lista_imagenes.get(i).imagePath;

                    if(imagepath != null)
                    {
                        File imagenGuardada = new File(imagepath);
                        lista_imagenes.get(i).bitmap = BitmapFactory.decodeFile(imagenGuardada.getPath());
                    }
                }
            }
    }
//region Cámara
    public static final String SUBDIRECTORY_PHOTOS = "/Photos_TEMP";
    /**
     * Request codes must differ from each other and from the cropper's code, because
     * onActivityResult tells the flows apart only by this number. The permission codes likewise
     * split the photo and video branches of onRequestPermissionsResult.
     */
    public  static final int REQUEST_IMAGE_CAPTURE_EVENTO = 2;
    public static final int PERMISSION_REQUEST_CODE = 123;
    public static final int REQUEST_IMAGE_GALLERY = 3;
    // Video picker (galería)
    public static final int REQUEST_VIDEO_PICK = 1001;
    // Captura de video (cámara nativa)
    public static final int REQUEST_VIDEO_CAPTURE = 1002;
    public static final int PERMISSION_REQUEST_VIDEO = 124; // permisos para cámara y micrófono
    /**
     * Number of items in the last multi-image gallery result, reset to 0 whenever the gallery or
     * the camera opens. A cancelled crop reopens the gallery only while this is below 2.
     */
    private int lastPhotosSelected = 0;
    /**
     * Used only as the number shown in the discard message when a crop from a multi-image pick is
     * cancelled. sacar_foto resets it.
     */
    private int currentPhoto = 0;

    /**
     * Photos in display order, where index i is grid slot i. Each entry holds a bitmap that may be
     * null after a save, an imagePath to its cached PNG, and a seMovio flag set on entries whose
     * position changed.
     */
    public ArrayList<FotoConDescripcion_Bitmap> lista_imagenes;
    /**
     * Download buffer filled by get_images in arrival order. It is sorted by orden before it
     * becomes lista_imagenes.
     */
    private ArrayList<FotoConDescripcion_Bitmap> imagenesAux;
    /**
     * get_images replaces lista_imagenes at the end of a download only while this is false.
     */
    public boolean estaEditando;
    /**
     * Static so that the capture target path survives recreation of this fragment within the same
     * process while the camera app is in front. The camera branch of onActivityResult reads it to
     * find the photo.
     */
    private static String image_path = "";
    private void abrir_dialog_seleccion()
    {
        // flag_eligio_tomar_foto records the chosen source before that source is launched. A
        // cancelled crop later uses it to decide whether to reopen the camera or the gallery.
        final DialogCamaraGaleria dialog = new DialogCamaraGaleria(getContext());
        dialog.setNueva_foto_click_listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flag_eligio_tomar_foto = true;
                disparar_camara();
                dialog.dismiss();
            }
        });
        dialog.setDesde_galeria_click_listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flag_eligio_tomar_foto = false;
                disparar_galeria();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void disparar_galeria()
    {
        // Resetting the count marks a fresh pick. It is set again only when several images come
        // back.
        lastPhotosSelected = 0;

        // On API 33 and up, the system photo picker caps a pick at ten. Older versions use a
        // GET_CONTENT chooser that allows multiple selection with no cap. Either way, a
        // multi-image result is checked against the remaining photo slots in onActivityResult.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
        {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            int maxPhotosToSelect = 10; //solo cargar de a 10
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxPhotosToSelect);
            startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
        }
        else
        {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, ""), REQUEST_IMAGE_GALLERY);
        }

    }

    /**
     * Below API 33, both CAMERA and WRITE_EXTERNAL_STORAGE must be granted before sacar_foto runs:
     * if both are missing they are requested together, otherwise only the missing one is. From API
     * 33 only CAMERA is checked. Every request uses PERMISSION_REQUEST_CODE and is made through
     * the host activity.
     */
    public void disparar_camara()
    {
        //Antes de disparar la camara, VEO SI ACEPTO PERMISOS. SI NO, NO PUEDE PASAR NADA
        //el chequeo de permisos cambia segun la version del sdk
        if (android.os.Build.VERSION.SDK_INT < 33)
        {
            //tengo permiso para sacar la foto y guardarla en disco?
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                sacar_foto();
            else
            {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) //nos faltan los 2
                {
                    ActivityCompat.requestPermissions(getOwnerActivity(), new String[]{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, PERMISSION_REQUEST_CODE);
                }
                else //nos falta uno, pedir por separado
                {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions(getOwnerActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                    }
                    else
                    {
                        ActivityCompat.requestPermissions(getOwnerActivity(), new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                    }
                }
            }
        }
        else //en versiones nuevas solo hace falta el permiso de cámara
        {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                sacar_foto();
            else
                ActivityCompat.requestPermissions(getOwnerActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);

        }
    }

    //cargar por primera vez el intent (o despues de una denegada)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty grantResults (request cancelled) is treated as not accepted in both branches.
        if (requestCode == PERMISSION_REQUEST_CODE)
        {
            // Any denied entry blocks the photo, so a partial grant of two permissions still shows
            // the refusal toast.
            int permissionNoDada = 0;

            for (int grantResult : grantResults) if (grantResult != PackageManager.PERMISSION_GRANTED)
                permissionNoDada++;

            if (permissionNoDada > 0 || grantResults.length == 0)
                Toast.makeText(getContext(), "No se aceptaron los permisos necesarios", Toast.LENGTH_SHORT).show();
            else
                sacar_foto(); //se aceptó todo, puedo llamar de 1
        }
        if (requestCode == PERMISSION_REQUEST_VIDEO)
        {
            // Only a full grant of every requested permission opens the video camera.
            boolean ok = grantResults.length > 0;
            for (int r : grantResults) if (r != PackageManager.PERMISSION_GRANTED) { ok = false; break; }
            if (ok) disparar_camara_video();
            else Toast.makeText(getContext(), "No se aceptaron los permisos para grabar video", Toast.LENGTH_SHORT).show();
        }
    }

    private void sacar_foto()
    {
        currentPhoto = 0; //RESET (cuando hace una foto seguido)
        lastPhotosSelected = 0;
        // createTempFile adds a unique suffix to the JPG_yyyyMMdd_HHmmss_ prefix, so two shots in
        // the same second still get separate files in the app's external pictures directory. If it
        // throws, the file stays null and the C1 toast is shown.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPG_" + timeStamp + "_";
        File directorioParaLaFoto = getOwnerActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File newImageFile = null;

        try
        {
            newImageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    directorioParaLaFoto      /* directory */
            );
        }
        catch (IOException e) { }

        if(newImageFile != null) {

            //usar un file provider (colgado en el manifest) para obtener la uri (r y w) para ese file
            image_path = newImageFile.getAbsolutePath(); //se guarda el path para leer la foto al volver de la cámara

            File imageFile = new File(image_path);
            // The camera app writes through a FileProvider content URI for this file. The
            // authority string must match a provider declared in the manifest, or getUriForFile
            // throws.
            Uri fileUri = FileProvider.getUriForFile(getContext(), "com.selbezo.aat.provider", imageFile);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //agrego el permiso explicitamente

            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE_EVENTO);
        }
        else
            Toast.makeText(getContext(), "Error C1 al abrir la cámara. Verificá que tengas memoria libre en el celular para grabar la foto", Toast.LENGTH_SHORT).show();
    }

    private void disparar_galeria_video()
    {
        // ACTION_OPEN_DOCUMENT with the persistable flag lets onActivityResult take a lasting read
        // grant, so the picked URI stays readable later, for example after the fragment is
        // restored.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // Habilitar selección múltiple
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_VIDEO_PICK);
    }

    /**
     * Requests only the permissions still missing, through the fragment's own requestPermissions.
     * The answer therefore reaches this fragment's onRequestPermissionsResult under
     * PERMISSION_REQUEST_VIDEO.
     */
    private void solicitarPermisosYAbrirCamaraVideo() {
        java.util.List<String> needed = new java.util.ArrayList<>();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            needed.add(Manifest.permission.CAMERA);
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
            needed.add(Manifest.permission.RECORD_AUDIO);

        if (!needed.isEmpty()) {
            requestPermissions(needed.toArray(new String[0]), PERMISSION_REQUEST_VIDEO);
        } else {
            disparar_camara_video();
        }
    }

    private void disparar_camara_video() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // resolveActivity guards against devices with no app that handles video capture, where
            // startActivityForResult would throw.
            if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
            } else {
                Toast.makeText(getContext(), "No hay una app de cámara disponible", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "No se pudo abrir la cámara para video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three result families share this method. A successful video pick or capture returns early
     * after its own handling. Camera and gallery photos are forwarded to the cropper. Cropper
     * results are decoded, resized, cached as PNG and appended. Video results that are cancelled
     * or carry no data fall through to the checks below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Manejar resultados de video (galería o cámara)
        if ((requestCode == REQUEST_VIDEO_PICK || requestCode == REQUEST_VIDEO_CAPTURE) && resultCode == Activity.RESULT_OK && data != null) {
            // Flag para mostrar diálogo premium si se excedió el máximo de videos
            boolean huboExceso = false;
            // Flag para actualizar la previsualización solo si se agregó algún video
            boolean agregoVideo = false;
            // Intentar limpiar banderas de 'eliminado pendiente' si existía
            try { if (getOwnerActivity() != null) getOwnerActivity().videoEliminadoPendiente = false; } catch (Throwable ignored) { }
            // Obtener configuración de videos (cantidad, peso y duración máximos)
            int maxVideosPermitidos = 1;
            // Defaults are one video, 15 MB and no duration limit. A malformed count throws to the
            // catch, so the size keeps its default and the duration limit is dropped, since
            // parsing stops at the first failure. Example: 15 MB gives maxBytes 15 × 1024 × 1024 =
            // 15728640.
            double maxSizeMb = 15.0;
            int maxDurSeg = 0;
            try {
                ConfiguracionGeneral cg = Utils.getConfiguracion(getContext());
                if (cg != null && cg.local != null) {
                    String cantStr = cg.local.getConfig(ConfigLocalField.video_max_cantidad);
                    if (cantStr != null && !cantStr.trim().isEmpty()) maxVideosPermitidos = Integer.parseInt(cantStr.trim());
                    String sizeStr = cg.local.getConfig(ConfigLocalField.video_max_size_mb);
                    if (sizeStr != null && !sizeStr.trim().isEmpty()) maxSizeMb = Double.parseDouble(sizeStr.trim());
                    String durStr = cg.local.getConfig(ConfigLocalField.video_max_duration_seg);
                    if (durStr != null && !durStr.trim().isEmpty()) { try { maxDurSeg = Integer.parseInt(durStr.trim()); } catch (Exception ignored) { maxDurSeg = 0; } }
                }
            } catch (Throwable e) {
                maxDurSeg = 0;
            }
            long maxBytes = Math.round(maxSizeMb * 1024.0 * 1024.0);
            // Contar videos existentes en la oferta + los ya seleccionados en esta sesión
            int videosExistentesOferta = 0;
            try {
                com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                if (act != null && act.oferta != null && act.oferta.videosProducto != null) {
                    videosExistentesOferta = act.oferta.videosProducto.size();
                }
            } catch (Throwable ignored) { }
            int seleccionadosEnEstaSesion = (selectedVideoUris != null) ? selectedVideoUris.size() : 0;
            
            int videosEfectivosEnOferta = videosExistentesOferta;
            
            int videosActuales = videosEfectivosEnOferta + seleccionadosEnEstaSesion;
            // Free slots subtract the offer's stored videos and this session's picks from the
            // limit. Example: limit 1 with no stored video and no picks gives one free slot. A
            // stored video removed with the delete button no longer counts, because that action
            // empties videosProducto.
            int espaciosLibres = Math.max(0, maxVideosPermitidos - videosActuales);

            if (requestCode == REQUEST_VIDEO_PICK) {
                android.content.ClipData clip = data.getClipData();
                // Picks are processed in order until the slots run out. The first item that finds
                // no slot sets huboExceso and stops the loop, so later items are ignored. Example:
                // with limit 1 and three picked files, the first valid file takes the slot and the
                // next one triggers the premium dialog.
                if (clip != null) {
                    // Múltiples videos seleccionados
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        // Respetar LÍMITE
                        if (espaciosLibres <= 0) { huboExceso = true; break; }
                        Uri videoUri = clip.getItemAt(i).getUri();
                        if (videoUri != null) {
                            // Taking the persistable read grant fails for URIs not opened with
                            // persistable access. The failure is ignored and the URI is still
                            // used.
                            try { requireContext().getContentResolver().takePersistableUriPermission(videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION); } catch (Throwable ignored) { }
                            // VALIDAR TAMAÑO
                            try {
                                // Size and duration reject a file only when they are known.
                                // getVideoSizeBytes returns -1, and getVideoDurationSeconds
                                // returns -1 or 0, when they cannot tell, and those values pass.
                                // Example: a 20 MB file against a 15 MB limit is skipped with a
                                // toast showing 15, and the loop moves on without using a slot.
                                long size = getVideoSizeBytes(videoUri);
                                if (size > 0 && maxBytes > 0 && size > maxBytes) {
                                    int maxMbEnt = (int) Math.ceil(maxSizeMb);
                                    Toast.makeText(getContext(), getString(R.string.video_file_too_big, maxMbEnt), Toast.LENGTH_LONG).show();
                                    continue; // no agregar
                                }
                                // VALIDAR DURACIÓN si está configurado
                                if (maxDurSeg > 0) {
                                    int dur = getVideoDurationSeconds(videoUri);
                                    if (dur > 0 && dur > maxDurSeg) {
                                        Toast.makeText(getContext(), getString(R.string.video_file_too_long, maxDurSeg), Toast.LENGTH_LONG).show();
                                        continue; // no agregar
                                    }
                                }
                            } catch (Throwable ignored) { }
                            // No duplicar si ya está seleccionado
                            if (!selectedVideoUris.contains(videoUri)) {
                                // A URI already in the list neither uses a slot nor sets
                                // agregoVideo.
                                selectedVideoUris.add(videoUri);
                                espaciosLibres--;
                                agregoVideo = true;
                            }
                        }
                    }
                } else {
                    // Un solo video seleccionado
                    Uri videoUri = data.getData();
                    // A single pick arrives in getData rather than ClipData. It follows the same
                    // slot, size, duration and duplicate rules as a multi-pick.
                    if (videoUri != null) {
                        // No agregar si no hay espacios libres
                        if (espaciosLibres <= 0) {
                            huboExceso = true;
                        } else {
                            try { requireContext().getContentResolver().takePersistableUriPermission(videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION); } catch (Throwable ignored) { }
                            // VALIDAR TAMAÑO
                            long size = getVideoSizeBytes(videoUri);
                            if (size > 0 && maxBytes > 0 && size > maxBytes) {
                                int maxMbEnt = (int) Math.ceil(maxSizeMb);
                                Toast.makeText(getContext(), getString(R.string.video_file_too_big, maxMbEnt), Toast.LENGTH_LONG).show();
                            } else {
                                // VALIDAR DURACIÓN si está configurado
                                if (maxDurSeg > 0) {
                                    int dur = getVideoDurationSeconds(videoUri);
                                    if (dur > 0 && dur > maxDurSeg) {
                                        Toast.makeText(getContext(), getString(R.string.video_file_too_long, maxDurSeg), Toast.LENGTH_LONG).show();
                                    } else if (!selectedVideoUris.contains(videoUri)) {
                                        selectedVideoUris.add(videoUri);
                                        agregoVideo = true;
                                    }
                                } else if (!selectedVideoUris.contains(videoUri)) {
                                    selectedVideoUris.add(videoUri);
                                    agregoVideo = true;
                                }
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
                // Video capturado desde cámara: data.getData() debería llevar URI
                Uri videoUri = (data != null) ? data.getData() : null;
                if (videoUri != null) {
                    // No agregar si no hay espacios libres
                    if (espaciosLibres <= 0) {
                        huboExceso = true;
                    } else {
                        try {
                            // A captured video gets a read grant for this app's own package
                            // instead of a persistable grant.
                            requireContext().grantUriPermission(requireContext().getPackageName(), videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (Throwable ignored) { }
                        // VALIDAR TAMAÑO
                        try {
                            long size = getVideoSizeBytes(videoUri);
                            if (size > 0 && maxBytes > 0 && size > maxBytes) {
                                int maxMbEnt = (int) Math.ceil(maxSizeMb);
                                Toast.makeText(getContext(), getString(R.string.video_file_too_big, maxMbEnt), Toast.LENGTH_LONG).show();
                            } else {
                                // VALIDAR DURACIÓN si está configurado
                                boolean ok = true;
                                if (maxDurSeg > 0) {
                                    int dur = getVideoDurationSeconds(videoUri);
                                    if (dur > 0 && dur > maxDurSeg) {
                                        ok = false;
                                        Toast.makeText(getContext(), getString(R.string.video_file_too_long, maxDurSeg), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Captured videos are added without the duplicate check used for
                                // picks.
                                if (ok) {
                                    selectedVideoUris.add(videoUri);
                                    agregoVideo = true;
                                }
                            }
                        } catch (Throwable ignored) {
                            // If validation itself throws, the captured video is still accepted.
                            selectedVideoUris.add(videoUri);
                            agregoVideo = true;
                        }
                    }
                }
            }
            
            // Mantener compatibilidad: selectedVideoUri = primer video de la lista
            if (!selectedVideoUris.isEmpty()) selectedVideoUri = selectedVideoUris.get(0);
            
            // Actualizar UI (usar el primer video para la previsualización)
            if (agregoVideo) {
                // selectedVideoUri was just reset to the first list entry, so the preview shows
                // the first video even when later ones were added. The box is filled here
                // directly, and cargar_fotos then repaints it from the same URI.
                try {
                    if (videoContainer != null) videoContainer.setVisibility(View.VISIBLE);
                    if (ivVideoThumbnail != null && selectedVideoUri != null) {
                        Bitmap thumb = getVideoThumbnail(selectedVideoUri);
                        if (thumb != null) ivVideoThumbnail.setImageBitmap(thumb);
                    }
                    if (tvVideoFecha != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault());
                        String dt = sdf.format(new java.util.Date());
                        tvVideoFecha.setText(getString(R.string.video_fecha_prefix, dt));
                    }
                    if (tvVideoDuracion != null && selectedVideoUri != null) {
                        tvVideoDuracion.setText(getString(R.string.video_duracion_prefix, getVideoDurationString(selectedVideoUri)));
                    }
                    if (tvVideoPeso != null && selectedVideoUri != null) {
                        tvVideoPeso.setText(getVideoSizeString(selectedVideoUri));
                    }
                    View root = getView();
                    View btnEliminar = root != null ? root.findViewById(R.id.btn_eliminar_video) : null;
                    if (btnEliminar != null) btnEliminar.setVisibility(View.VISIBLE);
                    View btnSubirVideo = root != null ? root.findViewById(R.id.btn_subir_video) : null;
                    if (btnSubirVideo != null) btnSubirVideo.setVisibility(View.GONE);
                    com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                    if (act != null) act.flag_modifico_algo = true;
                    if (getView() != null) cargar_fotos(getView());
                    
                    // Mostrar mensaje según cantidad de videos
                    int cantidad = selectedVideoUris.size();
                    String mensaje;
                    if (cantidad > 1) {
                        mensaje = cantidad + " videos seleccionados";
                    } else {
                        mensaje = "Video seleccionado";
                    }
                    Toast.makeText(getContext(), mensaje, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Error al procesar el video", Toast.LENGTH_SHORT).show();
                }
            }

            // Notificar premium si excedió
            if (huboExceso) {
                // The premium dialog appears whenever some pick found no free slot, even if other
                // picks were added.
                try { getOwnerActivity().showPremiumDialogVideo(); } catch (Throwable ignored) { }
            }
            return; // no continuar con la lógica de imágenes
        }
        
        // Si vuelve para cargar fotos, se envían al recortador
        if(requestCode == REQUEST_IMAGE_CAPTURE_EVENTO || requestCode == REQUEST_IMAGE_GALLERY)
        {
            // CAMARA
             if (requestCode == REQUEST_IMAGE_CAPTURE_EVENTO &&  resultCode == Activity.RESULT_OK)
            {
                // image_path was set by sacar_foto before the camera launched. If the camera app
                // wrote nothing there, the file is missing and the C2 toast is shown. The cropper
                // is started with position 1 of 1.
                File file = new File(image_path);
                if(file.exists())
                {
                    try
                    {
                        //handle getting image
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        bmOptions.inJustDecodeBounds = false;
                        llamar_recortador(Uri.fromFile(new File(file.getAbsolutePath())), 1, 1);
                    }
                    catch (Exception e) {
                        Toast.makeText(getContext(), "Error C3 al abrir la cámara", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), "Error C2 al abrir la cámara", Toast.LENGTH_SHORT).show();
                }
            }
           
            // GALERIA
            if(requestCode == REQUEST_IMAGE_GALLERY && resultCode == Activity.RESULT_OK)
            {
                //sacarlo directamente de la galería y pasarlo al crop

                boolean esSoloUnaImagen = false;
                ClipData mClipData = null;

                // A null intent from the gallery ends the whole method, so no cropper handling
                // runs for this call.
                if(data == null) {
                    Toast.makeText(getContext(), "No se pudo obtener la imagen de galería", Toast.LENGTH_SHORT).show();
                    return;
                }

                // getData is checked first, so a result that fills both getData and ClipData is
                // treated as a single image.
                if(data.getData() != null) esSoloUnaImagen = true; //SI TOCO SOLO 1
                else if(data.getClipData() != null) mClipData = data.getClipData(); //SI TOCO MAS DE 1
  
                if(esSoloUnaImagen)
                {
                    try
                    {
                        //abrir la imagen con EXIF antes de recortarla (falla si no se puede leer)
                        try (InputStream in = getOwnerActivity().getContentResolver().openInputStream(data.getData()))
                        {
                            // ExifInterface is built only to prove the stream can be opened and
                            // parsed; the object is discarded. A read failure lands in the
                            // IOException toast instead of reaching the cropper.
                            ExifInterface ei = new ExifInterface(in);
                        }

                        llamar_recortador(data.getData(), 1, 1);
                    }
                    catch (IOException e)
                    {
                        Toast.makeText(getContext(), "Error IO al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                    }
                    catch (OutOfMemoryError e)
                    {
                        Toast.makeText(getContext(), "No hay suficiente memoria para leer la imagen. Cerrá otras aplicaciones y volvé a intentarlo", Toast.LENGTH_LONG).show();
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(getContext(), "Error general al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    if(mClipData != null) //MULTIPLES SELECCIONADOS
                    {
                        int amountOfIntentsToCall = mClipData.getItemCount();
                        
                        // Usar configuración del servidor para validar máximo de fotos
                        int maxPhotosAllowed = ((ActivityDetalleOfertaVendedor)getActivity()).getMaxFotosPermitidas();
                        
                        // Recorded before the capacity check, so even a rejected multi-pick counts
                        // as several images for the crop-cancel rule.
                        lastPhotosSelected = amountOfIntentsToCall;

                        // VALIDAR QUE LAS FOTOS ACTUALES + LAS FOTOS QUE QUIERO PONER NO SUPEREN EL MAX DE FOTOS DE LA CUENTA
                        if(amountOfIntentsToCall <= maxPhotosAllowed - lista_imagenes.size())
                        {
                          
                            // One cropper is started per image, from the last to the first. Each
                            // title shows the image's position i+1 out of the total.
                            for(int i = amountOfIntentsToCall - 1; i >= 0; i--)
                            {
                                Uri imageUri = mClipData.getItemAt(i).getUri();
                                //ENVIARLO YA AL RECORTADOR
                                llamar_recortador(imageUri, (i+1), amountOfIntentsToCall);
                            }
                        }
                        else
                            Toast.makeText(getContext(), getString(R.string.new_product_error_max_photos_selected, maxPhotosAllowed - lista_imagenes.size()), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK)
            {
                Uri resultUri = result.getUri();

                //GUARDAR IMAGEN ACA EN VEZ DE USAR EL RESULT URI
                try
                {
                    // tamanioFotoNormal is read as height, then x, then width. Example: "1200x900"
                    // gives maxHeight 1200 and maxWidth 900. A 1600-by-1000 crop exceeds the width
                    // and goes through Utils.resizeImage, while an 800-by-600 crop is kept as
                    // decoded. A value without x makes substring throw, which the general catch
                    // turns into a toast.
                    Bitmap bmOrig = getBitmapFromUri(resultUri);
                    
                    // Usar configuración del servidor para tamaño de foto
                    String tamanioFotoConfig = Utils.getConfiguracion(getContext()).app.tamanioFotoNormal;
                    int maxHeight = Integer.parseInt(tamanioFotoConfig.substring(0, tamanioFotoConfig.indexOf("x")));
                    int maxWidth = Integer.parseInt(tamanioFotoConfig.substring(tamanioFotoConfig.indexOf("x") + 1));
                    
                    Bitmap bmNuevo = bmOrig.getWidth() > maxWidth || bmOrig.getHeight() > maxHeight ? Utils.resizeImage(bmOrig, maxWidth, maxHeight) : bmOrig;
                    // Guardar la foto en archivo
                    FotoConDescripcion_Bitmap foto = new FotoConDescripcion_Bitmap(bmNuevo);
                    // The PNG is written before the photo joins the list, so the entry can be
                    // rebuilt from imagePath after a save. If writing fails, the entry is still
                    // added, with a null path.
                    saveBitmapToFile(foto);

                    lista_imagenes.add(foto);
                    fillImagenesIntoListaimagenes(); //refrescar bitmaps
                    getOwnerActivity().flag_modifico_algo = true;
                    if(getView() != null) //para evitar que rompa si todavía no se creó la vista
                        cargar_fotos(getView());
                }
                catch (IOException e)
                {
                    Toast.makeText(getContext(), "Error IO al procesar la imagen", Toast.LENGTH_SHORT).show();
                }
                catch (OutOfMemoryError e)
                {
                    Toast.makeText(getContext(), "No hay suficiente memoria para procesar la imagen. Cerrá otras aplicaciones y volvé a intentarlo", Toast.LENGTH_LONG).show();
                }
                catch (Exception e)
                {
                    Toast.makeText(getContext(), "Error general al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                }
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                // Si se eligió sacar foto, volver a abrir la cámara
                if(flag_eligio_tomar_foto) {
                    // After a cancelled crop: the camera reopens when flag_eligio_tomar_foto is
                    // set; otherwise the gallery reopens after a single-image pick; after a
                    // multi-image pick, only a discard toast is shown.
                    disparar_camara();
                }
                else {
                    // Si se eligió una sola foto de la galería, volver a abrirla; si eran varias, avisar que se descartó
                    if(lastPhotosSelected < 2)
                        disparar_galeria();
                    else
                        Toast.makeText(getContext(), getString(R.string.new_product_photo_discard, String.valueOf(currentPhoto)), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Writes the bitmap as PNG into a cache subdirectory under a random UUID file name and stores
     * the path on the photo. It runs on worker threads from get_images as well as on the main
     * thread, which is why the IO error toast is posted to the main looper.
     */
    private void saveBitmapToFile(@NonNull FotoConDescripcion_Bitmap foto)
    {
        File directorioDeArchivos = null;
        try
        {
            // The directory is created on demand. If mkdirs fails silently, opening the output
            // stream later throws and reaches the C11 branch.
            directorioDeArchivos = new File(getContext().getCacheDir() + SUBDIRECTORY_PHOTOS); // Crear path
            if (!directorioDeArchivos.exists())
                directorioDeArchivos.mkdirs();
        } catch (Exception e) {
            Toast.makeText(getContext(), "Error C10. No se pudo grabar la imagen", Toast.LENGTH_SHORT).show();
            return;
        }
        // Escribir archivo
        try {
            UUID uuid = UUID.randomUUID();
            String fName = String.format("temp%s.png", uuid.toString());
            String pathNew = directorioDeArchivos.getPath().concat(File.separator).concat(fName);
            File pathNewFile = new File(pathNew);

            FileOutputStream out = new FileOutputStream(pathNewFile);
            // For PNG the quality argument has no effect, since the format is lossless. imagePath
            // is set only after compress returns, so a failed write leaves it untouched.
            foto.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            foto.imagePath = pathNew;
            out.close();
        }
        catch (IOException e)
        {
            final android.content.Context context = getContext();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> Toast.makeText(context, "Error C11. No se pudo grabar la imagen", Toast.LENGTH_SHORT).show());
            return;
        }
    }

    /**
     * posActual and totalFotos only fill the cropper title; for example, 2 and 3 fill the title
     * resource with 2 and 3. The cropper is started against the host activity, with no initial
     * padding and flipping disabled.
     */
    private void llamar_recortador(Uri uri, int posActual, int totalFotos) {

        CropImage.ActivityBuilder ab = CropImage.activity(uri).setInitialCropWindowPaddingRatio(0) //SIN MARGENES = RATIO 0
                                                              .setAllowFlipping(false) //no puedo espejar
                                                              .setActivityTitle(getString(R.string.new_product_crop_photo_title, String.valueOf(posActual), String.valueOf(totalFotos)))
                                                              .setCropMenuCropButtonTitle("RECORTAR");

        ab.start(getOwnerActivity());
    }
//endregion

    //region SOBREESCRIBO ONCLICK
    @Override
    public void onClick(View view) {
        // A single click handler serves the video upload, modify/publish and pause buttons, all
        // wired in initializingObjects.
        int id = view.getId();

        if (id == R.id.btn_subir_video)
        {
            // Validar si la función de videos está habilitada
            if (!Utils.isVideoFeaturesEnabled(getContext())) {
                return;
            }
            // Elegir entre galería o cámara
            ConfiguracionGeneral cg = null;
            try {
                cg = Utils.getConfiguracion(getActivity());
            } catch (Throwable ignored) { }
            // Límite de videos
            int maxVideosPermitidos = 0;
            try {
                if (cg != null && cg.local != null) {
                    String cantStr = cg.local.getConfig(ConfigLocalField.video_max_cantidad);
                    if (cantStr != null && !cantStr.trim().isEmpty()) maxVideosPermitidos = Integer.parseInt(cantStr.trim());
                }
            } catch (Throwable ignored) { }
            // Videos actuales = existentes + nuevos de sesión
            int videosActuales = 0;
            try {
                com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                videosActuales = (act != null && act.oferta != null && act.oferta.videosProducto != null) ?
                        act.oferta.videosProducto.size() : 0;
            } catch (Throwable ignored) { }
            videosActuales += (selectedVideoUris != null) ? selectedVideoUris.size() : 0;
            // Si está en premium no le ofrezco suscribirse
            boolean superoLimite = videosActuales >= maxVideosPermitidos;
            boolean ofrecerPremium = false;
            // With no configuration, cg is null and this lookup throws; the catch turns that into
            // not offering premium.
            try { ofrecerPremium = cg.local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium); } catch (Throwable ignored) {}
            if (superoLimite && ofrecerPremium) {
                getOwnerActivity().showPremiumDialogVideo();
                return;
            }
            // Si se permite subir, abrir diálogo de selección
            final com.selbezo.frontend.DialogCamaraGaleria dialog = new com.selbezo.frontend.DialogCamaraGaleria(getContext());
            dialog.setOwnerActivity(getOwnerActivity());
            dialog.setCustomTitle(getString(R.string.select_upload_video_title));
            dialog.setCustomNuevaFotoText("HACER UN VIDEO");
            dialog.setDesde_galeria_click_listener(v -> { dialog.dismiss(); disparar_galeria_video(); });
            dialog.setNueva_foto_click_listener(v -> { dialog.dismiss(); solicitarPermisosYAbrirCamaraVideo(); });
            dialog.show();
        }
        else if (id == R.id.modificar_oferta)
        {
            ActivityDetalleOfertaVendedor oferta_activity = getOwnerActivity();

            String msj_confirmacion;
            // The confirmation text depends on the offer state: new, expired (republish) or
            // edited. An existing, unexpired offer with no changes just closes the screen,
            // skipping validation.
            if(oferta_activity.oferta == null) //oferta nueva
                msj_confirmacion = getString(R.string.confirm_ABMOferta_Alta);
            else if(oferta_activity.oferta.vencido)
                msj_confirmacion = getString(R.string.confirm_ABMOferta_Publicar);
            else
            {
                if(!oferta_activity.flag_modifico_algo)
                {
                    oferta_activity.finish();
                    return;
                }
                else
                    msj_confirmacion = getString(R.string.confirm_ABMOferta_Modif);
            }

            ActivityDetalleOfertaVendedor act = getOwnerActivity();

            if(!act.validateOfertaPaso1()) //VALIDO ACA (PORQUE LA PRIMERA PANTALLA tiene mas validaciones que las que siguen)
            {
                act.cambiarPagina(0);
                return;
            }
            
            // Validar precio mínimo del rubro
            if(act.getTabVendedorDatos().rubro_elegido.getPrecioMinimo() != null && act.getTabVendedorDatos().rubro_elegido.getPrecioMinimo() > 0)
            {
                // Checked only when the chosen category has a positive minimum. Example: with
                // minimum 1000, a price of 850 is shown as 850, and a price of 850.5 as 850.5,
                // after which every period in the whole message becomes a comma. The dialog lets
                // the user save anyway through continueSavingOferta or go back to the price field.
                double precioIngresado = act.getTabVendedorDatos().getPrecioValor();
                if(precioIngresado < act.getTabVendedorDatos().rubro_elegido.getPrecioMinimo())
                {
                    String simbolo = act.getTabVendedorDatos().getMoneda() != null ? act.getTabVendedorDatos().getMoneda().getSimbolo() : "$";
                    String mensaje;
                    if(precioIngresado % 1 == 0) // número entero
                    {
                        mensaje = getString(R.string.detalle_oferta_error_precio_minimo, 
                            simbolo, 
                            String.valueOf((int) precioIngresado));
                    }
                    else // número con decimales
                    {
                        mensaje = getString(R.string.detalle_oferta_error_precio_minimo, 
                            simbolo, 
                            String.valueOf(precioIngresado)).replace(".", ",");
                    }
                    
                    // Copied into a final local so the anonymous callback can capture it.
                    final String msj_confirmacion_final = msj_confirmacion;
                    Utils.showCustomDialog(getActivity().getSupportFragmentManager(),
                        getString(R.string.detalle_oferta_error_precio_minimo_title),
                        mensaje,
                        getString(R.string.detalle_oferta_error_precio_minimo_accept),
                        getString(R.string.detalle_oferta_error_precio_minimo_cancel),
                        R.drawable.dialog_pregunta,
                        false,
                        new com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback() {
                            @Override
                            public void onPrimaryOptionClicked() {
                                continueSavingOferta(msj_confirmacion_final);
                            }
                            
                            @Override
                            public void onSecondaryOptionClicked() {
                                act.focoEnPrecio();
                            }
                            
                            @Override
                            public void onClose() {}
                            
                            @Override
                            public void onThirdOptionClicked() {}
                        }
                    );
                    return;
                }
            }

            continueSavingOferta(msj_confirmacion);
        }
        else if (id == R.id.pausar_oferta)
        {
            getOwnerActivity().pausarOferta();
        }
    }

    /**
     * Photo validation runs before the confirmation dialog. On accept, the host creates a new
     * offer when oferta is null and otherwise edits or republishes the existing one.
     */
    private void continueSavingOferta(String msj_confirmacion)
    {
        // VALIDAR TODO
        if(!validateOfertaPaso2())
            return;

        Utils.confirmacion(getActivity().getSupportFragmentManager(), msj_confirmacion, new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                 com.selbezo.frontend.ActivityDetalleOfertaVendedor oferta_activity = getOwnerActivity();
                if(oferta_activity.oferta == null)
                    oferta_activity.nuevaOferta();
                else
                    oferta_activity.editarOfertaORepublicarla();
            }
            
            @Override
            public void onClose() {}
            
            @Override
            public void onSecondaryOptionClicked() {}
            
            @Override
            public void onThirdOptionClicked() {}
        });
    }

    public boolean validateOfertaPaso2()
    {
        // At least one photo is required: with no photos this returns false in every path. The
        // only difference is the message: a short toast when there is also no video, and an
        // information dialog when a video exists. A stored video counts only while no pending
        // deletion is flagged.
        if(lista_imagenes.size() == 0)
        {
            boolean hasEffectiveVideo = false;
            try {
                if (selectedVideoUri != null || (selectedVideoUris != null && !selectedVideoUris.isEmpty())) {
                    hasEffectiveVideo = true; // hay video seleccionado en esta sesión
                } else {
                    com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                    if (act != null && act.oferta != null && !act.videoEliminadoPendiente && act.oferta.videosProducto != null && !act.oferta.videosProducto.isEmpty()) {
                        hasEffectiveVideo = true; // hay video existente válido
                    }
                }
            } catch (Throwable ignored) { }

            // Sin fotos ni video: aviso rápido
            if (!hasEffectiveVideo) {
                Toast.makeText(getContext(), "Debés incluir al menos una imagen", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Con video pero sin fotos: también hace falta al menos una imagen
            try {
                // A null fragment manager is passed when the fragment is detached. Any failure
                // showing the dialog is ignored, and validation still fails.
                Utils.showCustomDialog(getActivity() != null ? getActivity().getSupportFragmentManager() : null,
                        getString(R.string.validar_min_una_imagen_titulo),
                        getString(R.string.validar_min_una_imagen_cuerpo),
                        getString(R.string.aceptar),
                        null,
                        R.drawable.dialog_info,
                        true,
                        new com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback() {
                    public void onPrimaryOptionClicked() {}
                    public void onSecondaryOptionClicked() {}
                    public void onClose() {}
                    public void onThirdOptionClicked() {}
                });
            } catch (Throwable ignored) { }
            return false;
        }

        return true;
    }
    //endregion


    final ActivityDetalleOfertaVendedor getOwnerActivity()
    {
        // Returns null when the fragment is detached. Many callers dereference the result directly
        // and expect an attached host.
        return  (ActivityDetalleOfertaVendedor) getActivity();
    }

//region INICIALIZAR FRAGMENT
    public void inicializarFragment()
    {
        // Clearing the buffer lets a repeated call start a fresh download. After get_images has
        // assigned imagenesAux to lista_imagenes, both fields share one list, so this clear also
        // empties the displayed photos until the download refills them.
        imagenesAux.clear();

        //uso el estado actual para rellenar el fragment element
        if(getOwnerActivity().oferta != null)
        {
            // Clonar oferta.fotosProducto para bajarme una copia y no modificar la original en caso de que fuera a cancelar la modificación
            ArrayList<Foto> img_originales = new ArrayList<>(getOwnerActivity().oferta.fotosProducto);

            getOwnerActivity().hideProgressDialog();

            // get_images consumes the list it receives by removing its head on each step, so it is
            // handed the local copy.
            get_images(img_originales);
        }

        try {
            // Si no hay video elegido, usar la URL remota del primer video de la oferta (salvo borrado pendiente)
            if (selectedVideoUri == null) {
                // The remote preview uses only the first stored video: its trimmed playbackUrl
                // when not blank, otherwise its streamUrl. With neither, no URI is set and the box
                // stays as it was.
                com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                if (act != null && act.oferta != null && !act.videoEliminadoPendiente && act.oferta.videosProducto != null && !act.oferta.videosProducto.isEmpty()) {
                    String remoto = null;
                    // Usar únicamente el video del primer registro (índice 0)
                    if (act.oferta.videosProducto.get(0).playbackUrl != null && !act.oferta.videosProducto.get(0).playbackUrl.trim().isEmpty())
                        remoto = act.oferta.videosProducto.get(0).playbackUrl.trim();
                    else if (act.oferta.videosProducto.get(0).streamUrl != null && !act.oferta.videosProducto.get(0).streamUrl.trim().isEmpty())
                        remoto = act.oferta.videosProducto.get(0).streamUrl.trim();
                    if (remoto != null) {
                        selectedVideoUri = Uri.parse(remoto);
                        updateVideoUIFromSelectedUri();
                    }
                }
            }
        } catch (Throwable ignored) { }

        // evaluateButtons runs last and needs the view to exist.
        evaluateButtons();
    }

    /**
     * Downloads photos one at a time by recursion. Each call removes the head of the list and
     * Glide loads it; the success callback appends it to imagenesAux and calls again, and a failed
     * photo is skipped. When the list is empty and estaEditando is false, the buffer, sorted by
     * orden, replaces lista_imagenes. Example: orden values 3, 1, 2 arriving in that order end as
     * 1, 2, 3.
     */
    private void get_images(final ArrayList<Foto> urls_original)
    {
        estaCargandoLasFotos = true;
        // Cargar a medida que se consigan las fotos

        try {
            llamado = true;
            //Comprobaciones iniciales: si tiene imagenes que descargar o no
            if (urls_original.isEmpty())
            {
                llamado = false;

                // Verificación: Si no es edición, debemos sobreescribir lo que hubo
                if(!estaEditando)
                {
                    //Ordenar el array por el atributo "orden"
                    Collections.sort(imagenesAux, new Comparator<FotoConDescripcion_Bitmap>() {
                        @Override
                        public int compare(FotoConDescripcion_Bitmap o1, FotoConDescripcion_Bitmap o2) {
                            return o1.orden - o2.orden;
                        }
                    });

                    //Soltar las imagenes ya Ordenadas
                    lista_imagenes = imagenesAux;
                    // Each photo's PNG is written on a cached thread pool, one task per photo,
                    // while the grid is drawn right away from the bitmaps already in memory.
                    // imagePath values appear as tasks finish, not before cargar_fotos runs.
                    ExecutorService executor = Executors.newCachedThreadPool(); //+optimo para operaciones de entrada/salida (IO)
                    for(int i = 0; i < imagenesAux.size(); i++)
                    {
                        class SaveBitmapToFileClass implements Runnable
                        {
                            int index;
                            FotoConDescripcion_Bitmap foto;
                            Bitmap bitmap;

                            public SaveBitmapToFileClass(int index)
                            {
                                this.index = index;
                                this.foto = imagenesAux.get(index);
                                this.bitmap = foto.bitmap;
                            }

                            @Override
                            public void run()
                            {
                                // Works on the photo and bitmap taken when the task was created.
                                FotoConDescripcion_Bitmap copia = new FotoConDescripcion_Bitmap(bitmap);
                                // saveBitmapToFile sets the path on the copy, and the path is
                                // copied to the real photo only when the write produced one. A
                                // failure therefore leaves the real photo's imagePath unchanged.
                                saveBitmapToFile(copia);
                                if (copia.imagePath != null)
                                    foto.imagePath = copia.imagePath;
                            }
                        }

                        executor.execute(new SaveBitmapToFileClass(i));
                    }
                    // shutdown lets queued tasks finish and refuses new ones; nothing waits for
                    // them here.
                    executor.shutdown();

                    if(getView() != null) //para evitar que rompa si todavía no se creó la vista
                        cargar_fotos(getView());
                }

                // Clears the loading flag and hides the no-connection screen whether or not the
                // buffer replaced the list.
                estaCargandoLasFotos = false;
                getOwnerActivity().toggleNoConnectionScreen(false, false, null);
                return;
            }

            final Foto img_original = urls_original.remove(0);

            // Glide delivers this callback on the main thread, so the recursion, the sort and the
            // final cargar_fotos all run there.
            Glide.with(this).asBitmap().load(img_original.url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bm, Transition<? super Bitmap> transition)
                {
                    // Only description, id, order, principal flag and bitmap are copied. imagePath
                    // stays null until the save tasks at the end of the download write the PNGs.
                    FotoConDescripcion_Bitmap foto_agregada = new FotoConDescripcion_Bitmap();
                    foto_agregada.descripcion = img_original.descripcion;
                    foto_agregada.idfotoProducto = img_original.idfotoProducto;
                    foto_agregada.orden = img_original.orden;
                    foto_agregada.principal = img_original.principal;
                    foto_agregada.bitmap = bm;

                    imagenesAux.add(foto_agregada);

                    get_images(urls_original);
                }
                @Override
                public void onLoadFailed(Drawable errorDrawable){
                    if(llamado)
                        get_images(urls_original);
                }
            });
        }catch (Exception e)
        {
            //si rompe
            estaCargandoLasFotos = false;
            // An exception while starting a load clears the loading flag and shows the host's
            // no-connection screen.
            getOwnerActivity().toggleNoConnectionScreen(true, true, null);
        }

    }
//endregion

    public boolean flag_eligio_tomar_foto = false; //indica si eligió sacar foto (se usa al cancelar el recorte)

//region CAMČARA
    public void showWizard(View v)
    {
        // Runs only while the fragment is visible. A 500 ms timer delays the showcase; onTick is
        // empty, so only onFinish matters. The showcase is registered with showOnce under a fixed
        // id and has its skip control hidden. When the queue completes, abrir_dialog_seleccion
        // opens the camera-or-gallery dialog.
        if (isVisible())
        {
            new CountDownTimer(500, 500) {
                public void onFinish() {
                    mQueue = new FancyShowCaseQueue();

                    FancyShowCaseView element1 = new FancyShowCaseView.Builder(getOwnerActivity())
                            .fitSystemWindows(true)
                            .showOnce("Galería")
                            .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                                @Override
                                public void onViewInflated(View view) {
                                    // getting required ui components & set strings
                                    ((TextView)view.findViewById(R.id.fancyViewText)).setText(getString(R.string.coach_vendedor_foto_galeria));
                                    ((TextView)view.findViewById(R.id.fancyViewText)).setTypeface(ActivityCustom.helvetica_neue_lt_std_condensed);

                                    ((View)view.findViewById(R.id.saltarFancyView)).setVisibility(View.GONE); //que NO TENGA CONTINUAR
                                }
                            })
                            .build();

                    isQueueShowing = true;

                    mQueue.setCompleteListener(new OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            isQueueShowing = false;

                            //Cuando se termina de mostrar el wizard, llamar al dialog
                            abrir_dialog_seleccion();
                        }
                    });

                    mQueue.add(element1).show();
                }

                @Override
                public void onTick(long p1)
                {

                }
            }.start();
        }
    }
    
    // ========== MÉTODOS PÚBLICOS ==========
    
    /**
     * Obtiene la URI del video seleccionado
     * @return URI del video o null si no hay video seleccionado
     */
    public Uri getSelectedVideoUri() {
        return selectedVideoUri;
    }
    
    /**
     * Obtiene la lista de todos los videos seleccionados
     * @return Lista de URIs de videos seleccionados
     */
    public java.util.ArrayList<Uri> getSelectedVideoUris() {
        // Returns the live list, not a copy, so callers see later picks and deletions.
        return selectedVideoUris;
    }
    
    /**
     * Obtiene la miniatura del video en la URI especificada
     * @param videoUri URI del video
     * @return Bitmap de la miniatura o null si no se pudo obtener
     */
    private Bitmap getVideoThumbnail(Uri videoUri) {
        // Remote http or https URIs return null before the retriever reads anything. For local
        // URIs it asks for the frame at 0 microseconds and falls back to the retriever's default
        // frame. The retriever is released in finally on every path, including the early return.
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        // No usar retriever para remotos en este nivel
        try {
            String scheme = (videoUri != null) ? videoUri.getScheme() : null;
            boolean isRemote = scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
            if (isRemote) return null;
            retriever.setDataSource(getContext(), videoUri);
            // Usar el frame de 0 microsegundos
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if (bitmap == null) bitmap = retriever.getFrameAtTime();
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            try { retriever.release(); } catch (Exception ignored) { }
        }
    }
    
    /**
     * Obtiene la duración del video formateada como MM:SS
     * @param videoUri URI del video
     * @return Duración formateada o "--:--" si no se pudo obtener
     */
    private String getVideoDurationString(Uri videoUri) {
        // Example: 125400 ms becomes 125 s and formats as 02:05. Minutes are not capped, so 3725 s
        // shows 62:05. Missing metadata gives 00:00, while remote URIs and read errors give --:--.
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        // Evitar MM en URIs remotos
        try {
            String scheme = (videoUri != null) ? videoUri.getScheme() : null;
            boolean isRemote = scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
            if (isRemote) return "--:--";
            retriever.setDataSource(getContext(), videoUri);
            String durationStr = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationMs = 0;
            if (durationStr != null) {
                try { durationMs = Long.parseLong(durationStr); } catch (NumberFormatException e) { durationMs = 0; }
            }
            long totalSeconds = durationMs / 1000;
            long minutes = totalSeconds / 60;
            long seconds = totalSeconds % 60;
            return String.format("%02d:%02d", minutes, seconds);
        } catch (Exception e) {
            return "--:--";
        } finally {
            try { retriever.release(); } catch (Exception ignored) { }
        }
    }

    /**
     * Obtiene sólo la duración del video en segundos (entero). Devuelve -1 si no se pudo determinar.
     */
    private int getVideoDurationSeconds(Uri videoUri) {
        // Truncates toward zero: 30999 ms gives 30, so a 30.9-second clip passes a 30-second
        // limit. Missing metadata yields 0, and errors or remote URIs yield -1. Callers treat both
        // as unknown because they reject only on a positive value.
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        // En remotos no se calcula la duración
        try {
            String scheme = (videoUri != null) ? videoUri.getScheme() : null;
            boolean isRemote = scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
            if (isRemote) return -1; // no intentar duración en remoto aquí
            retriever.setDataSource(getContext(), videoUri);
            String durationStr = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationMs = 0;
            if (durationStr != null) {
                try { durationMs = Long.parseLong(durationStr); } catch (NumberFormatException e) { durationMs = 0; }
            }
            long totalSeconds = durationMs / 1000;
            return (int) totalSeconds;
        } catch (Exception e) {
            return -1;
        } finally {
            try { retriever.release(); } catch (Exception ignored) { }
        }
    }

    /**
     * Obtiene el tamaño del video en bytes. Devuelve -1 si no se pudo determinar.
     */
    private long getVideoSizeBytes(@Nullable Uri videoUri) {
        // Tries three sources in order, each returning only a positive length, so a zero or a
        // failure falls through: the file path for file URIs, then the SIZE column from the
        // content resolver, then the length of an asset file descriptor. -1 means none of them
        // worked.
        if (videoUri == null) return -1L;
        // Preferir File si el esquema es file
        try {
            String scheme = videoUri.getScheme();
            if (scheme != null && scheme.equalsIgnoreCase("file")) {
                String path = videoUri.getPath();
                if (path != null) {
                    long len = new File(path).length();
                    if (len > 0) return len;
                }
            }
        } catch (Throwable ignored) {}

        // Intentar resolver el tamaño vía ContentResolver (OpenableColumns.SIZE)
        try {
            ContentResolver cr = requireContext().getContentResolver();
            try (Cursor c = cr.query(videoUri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (c != null) {
                    int idx = c.getColumnIndex(OpenableColumns.SIZE);
                    // Only the first row is read. A null SIZE cell means the size is unknown, and
                    // the next source is tried.
                    if (idx >= 0 && c.moveToFirst()) {
                        if (!c.isNull(idx)) {
                            long len = c.getLong(idx);
                            if (len > 0) return len;
                        }
                    }
                }
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}

        // Intentar vía AssetFileDescriptor
        try {
            ContentResolver cr = requireContext().getContentResolver();
            try (AssetFileDescriptor afd = cr.openAssetFileDescriptor(videoUri, "r")) {
                if (afd != null) {
                    // getLength returns -1 for an unknown length, which the positive check skips.
                    long len = afd.getLength();
                    if (len > 0) return len;
                }
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}

        return -1L;
    }

    /**
     * Formatea bytes en unidades legibles con un decimal, según el Locale por defecto.
     */
    private String humanReadableBytes(long bytes) {
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. Example: 15728640
        // bytes becomes 15360 KB, then 15.0 MB. The decimal separator follows the default locale,
        // so a Spanish locale shows 15,0 MB. Zero or negative input gives an empty string.
        if (bytes <= 0) return "";
        double value = bytes;
        try {
            String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            int idx = 0;
            while (value >= 1024 && idx < units.length - 1) {
                value /= 1024.0;
                idx++;
            }
            return String.format(Locale.getDefault(), "%.1f %s", value, units[idx]);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * An empty string means the size is unknown; updateVideoUIFromSelectedUri checks for it before
     * adding the size prefix.
     */
    private String getVideoSizeString(@Nullable Uri videoUri) {
        try {
            long bytes = getVideoSizeBytes(videoUri);
            if (bytes <= 0) return "";
            return humanReadableBytes(bytes);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Actualiza la previsualización de video a partir de la URI seleccionada:
     * para videos remotos usa los datos de la oferta, para locales los del archivo.
     */
    private void updateVideoUIFromSelectedUri() {
        // Does nothing until initializingObjects has found the preview box. With a URI it shows
        // the box and the delete button, hides the upload button, and fills details from the
        // offer's first stored video for http or https URIs, or from the file itself for local
        // ones. Without a URI it returns the box to the empty state.
        if (videoContainer == null) return;
        View v = getView();
        View btnSubirVideo = v != null ? v.findViewById(R.id.btn_subir_video) : null;
        View btnEliminar = v != null ? v.findViewById(R.id.btn_eliminar_video) : null;
        if (selectedVideoUri != null) {
            videoContainer.setVisibility(View.VISIBLE);
            if (btnEliminar != null) btnEliminar.setVisibility(View.VISIBLE);
            if (btnSubirVideo != null) btnSubirVideo.setVisibility(View.GONE);
            if (tvVideoFecha != null) {
                String dt = "";
                try {
                    String scheme = (selectedVideoUri != null) ? selectedVideoUri.getScheme() : null;
                    boolean isRemote = scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
                    if (isRemote) {
                        long tsMs = 0L;
                        try {
                            com.selbezo.frontend.ActivityDetalleOfertaVendedor act = null;
                            try { act = getOwnerActivity(); } catch (Throwable ignored) { }
                            if (act != null && act.oferta != null && act.oferta.videosProducto != null && !act.oferta.videosProducto.isEmpty()) {
                                tsMs = Utils.parseFechaCarga(act.oferta.videosProducto.get(0).fechaCarga);
                            }
                        } catch (Throwable ignored) { tsMs = 0L; }
                        if (tsMs > 0L) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault());
                            dt = sdf.format(new Date(tsMs));
                        }
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault());
                        dt = sdf.format(new java.util.Date());
                    }
                } catch (Throwable ignored) { }
                tvVideoFecha.setText(getString(R.string.video_fecha_prefix, dt));
            }
            // Estado
            int estadoRes = R.string.video_status_word_pendiente;
            String scheme = null;
            try { if (selectedVideoUri != null) scheme = selectedVideoUri.getScheme(); } catch (Throwable ignored) { }
            boolean isRemote = scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
            if (isRemote) {
                try {
                    com.selbezo.frontend.ActivityDetalleOfertaVendedor act = getOwnerActivity();
                    if (act != null && act.oferta != null && act.oferta.videosProducto != null && !act.oferta.videosProducto.isEmpty()) {
                        // Cargar miniatura de thumbnail_url con Glide si existe
                        String thumb = act.oferta.videosProducto.get(0).thumbnailUrl;
                        if (thumb != null && !thumb.trim().isEmpty() && ivVideoThumbnail != null) {
                            try {
                                // Glide loads the thumbnail asynchronously. An error thrown while
                                // starting the load falls back to the generic video icon.
                                Glide.with(this).load(thumb).centerCrop().into(ivVideoThumbnail);
                            } catch (Throwable ignored) {
                                ivVideoThumbnail.setImageResource(R.drawable.ic_video);
                                ivVideoThumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                        } else {
                            if (ivVideoThumbnail != null) {
                                ivVideoThumbnail.setImageResource(R.drawable.ic_video);
                                ivVideoThumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                        }
                        // Actualizar duración desde duration (seg)
                        try {
                            // duration is in seconds and is rounded: 94.6 becomes 95 and shows
                            // 01:35. Zero or negative clears the text.
                            double dur = act.oferta.videosProducto.get(0).duration;
                            if (dur > 0 && tvVideoDuracion != null) {
                                int sec = (int) Math.round(dur);
                                int m = sec / 60; int s = sec % 60;
                                tvVideoDuracion.setText(getString(R.string.video_duracion_prefix, String.format("%02d:%02d", m, s)));
                            } else if (tvVideoDuracion != null) {
                                tvVideoDuracion.setText("");
                            }
                        } catch (Throwable ignored) { if (tvVideoDuracion != null) tvVideoDuracion.setText(""); }
                        // Actualizar peso desde sizeBytes
                        try {
                            long sizeBytes = act.oferta.videosProducto.get(0).sizeBytes;
                            if (sizeBytes > 0 && tvVideoPeso != null) {
                                String sizeStr = humanReadableBytes(sizeBytes);
                                tvVideoPeso.setText((sizeStr != null && !sizeStr.isEmpty()) ? getString(R.string.video_peso_prefix, sizeStr) : "");
                            } else if (tvVideoPeso != null) {
                                tvVideoPeso.setText("");
                            }
                        } catch (Throwable ignored) { if (tvVideoPeso != null) tvVideoPeso.setText(""); }
                        // Estado según ready
                        try {
                            // ready chooses between the available and pending words and chip
                            // styles. Any error while reading hides the chip.
                            boolean ready = act.oferta.videosProducto.get(0).ready;
                            if (tvVideoStatus != null) {
                                tvVideoStatus.setText(getString(ready ? R.string.video_status_word_disponible : estadoRes));
                                applyVideoStatusStyle(ready);
                                if (videoStatusRow != null) videoStatusRow.setVisibility(View.VISIBLE);
                            }
                        } catch (Throwable ignored) {
                            if (tvVideoStatus != null) {
                                tvVideoStatus.setText("");
                                clearVideoStatusStyle();
                            }
                            if (videoStatusRow != null) videoStatusRow.setVisibility(View.GONE);
                        }
                    } else {
                        // Sin datos del video en la oferta: ícono genérico y sin detalles
                        if (ivVideoThumbnail != null) {
                            ivVideoThumbnail.setImageResource(R.drawable.ic_video);
                            ivVideoThumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                        if (tvVideoDuracion != null) tvVideoDuracion.setText("");
                        if (tvVideoPeso != null) tvVideoPeso.setText("");
                        if (tvVideoStatus != null) {
                            tvVideoStatus.setText("");
                            clearVideoStatusStyle();
                        }
                        if (videoStatusRow != null) videoStatusRow.setVisibility(View.GONE);
                    }
                } catch (Throwable ignored) {
                    if (tvVideoDuracion != null) tvVideoDuracion.setText("");
                    if (tvVideoPeso != null) tvVideoPeso.setText("");
                    if (tvVideoStatus != null) {
                        tvVideoStatus.setText("");
                        clearVideoStatusStyle();
                    }
                    if (videoStatusRow != null) videoStatusRow.setVisibility(View.GONE);
                }
            } else {
                // Video local: datos leídos del archivo
                try {
                    Bitmap thumb = getVideoThumbnail(selectedVideoUri);
                    if (thumb != null && ivVideoThumbnail != null) ivVideoThumbnail.setImageBitmap(thumb);
                } catch (Throwable ignored) { }
                if (tvVideoDuracion != null && selectedVideoUri != null) tvVideoDuracion.setText(getString(R.string.video_duracion_prefix, getVideoDurationString(selectedVideoUri)));
                if (tvVideoPeso != null && selectedVideoUri != null) {
                    String pesoStr = getVideoSizeString(selectedVideoUri);
                    tvVideoPeso.setText((pesoStr != null && !pesoStr.isEmpty()) ? getString(R.string.video_peso_prefix, pesoStr) : "");
                }
                // A local pick gets the pending status and chip.
                if (tvVideoStatus != null) {
                    tvVideoStatus.setText(getString(R.string.video_status_word_pendiente));
                    applyVideoStatusStyle(false);
                    if (videoStatusRow != null) videoStatusRow.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Estado AUSENTE
            videoContainer.setVisibility(View.GONE);
            if (btnEliminar != null) btnEliminar.setVisibility(View.GONE);
            if (btnSubirVideo != null && Utils.isVideoFeaturesEnabled(getContext())) btnSubirVideo.setVisibility(View.VISIBLE);
            // Limpiar estado y chip
            if (tvVideoStatus != null) {
                tvVideoStatus.setText("");
                clearVideoStatusStyle(); // evitar dejar color de fondo residual
            }
            if (videoStatusRow != null) videoStatusRow.setVisibility(View.GONE); // Ocultar chip si no hay video
        }
    }

    /**
     * Example: density 2.0 turns 8 dp into 16 px, rounded to the nearest pixel.
     */
    private int dpToPx(int dp) {
        float d = getResources().getDisplayMetrics().density;
        return Math.round(dp * d);
    }

    /**
     * Sets the chip background and the text color for the two states and pads the chip 8 dp by 4
     * dp. clearVideoStatusStyle undoes all three, so an emptied label leaves no chip behind.
     */
    private void applyVideoStatusStyle(boolean disponible) {
        if (tvVideoStatus == null) return;
        int drawable = disponible ? R.drawable.chip_video_disponible : R.drawable.chip_video_pendiente;
        try {
            tvVideoStatus.setBackgroundResource(drawable);
            int color = ContextCompat.getColor(requireContext(), disponible ? R.color.video_status_disponible_text : R.color.color_primary);
            tvVideoStatus.setTextColor(color);
            int hPadX = dpToPx(8);
            int hPadY = dpToPx(4);
            tvVideoStatus.setPadding(hPadX, hPadY, hPadX, hPadY);
        } catch (Throwable ignored) { }
    }

    private void clearVideoStatusStyle() {
        if (tvVideoStatus == null) return;
        try {
            tvVideoStatus.setBackground(null);
            tvVideoStatus.setPadding(0, 0, 0, 0);
            // Restaurar color de texto por defecto
            tvVideoStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color_redesign));
        } catch (Throwable ignored) { }
    }

    /**
     * API 28 and up decode through ImageDecoder; older versions use MediaStore's getBitmap. IO
     * errors propagate to the caller's IOException branch.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException
    {
        Bitmap bitmap;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(getOwnerActivity().getContentResolver(), uri);
            bitmap = ImageDecoder.decodeBitmap(source);
        } else {
            bitmap = MediaStore.Images.Media.getBitmap(getOwnerActivity().getContentResolver(), uri);
        }

        return bitmap;
    }
//endregion

    static class MyTouchListener implements View.OnLongClickListener  {

        @Override
        public boolean onLongClick(View v) {
            // The clip data is empty because the drop handler reads only the local state: the
            // dragged image view, whose tag is its slot index. Returning true consumes the long
            // press.
            ClipData dragData = ClipData.newPlainText("", "");
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
            v.startDrag(dragData,  // the data to be dragged
                        myShadow,  // the drag shadow builder
                        v,      // la vista arrastrada como estado local
                        0          // flags (not currently used, set to 0)
            );
            return true;
        }
    }

    /**
     * Attached to the columns of filled slots. It highlights a column while a drag is over it. On
     * drop it reorders lista_imagenes, using the dragged view's tag as the source index and the
     * column's tag as the target index, then rebuilds the grid.
     */
    class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // The drawables are looked up on every event. The normal shape is restored on exit and
            // when the drag ends.
            Drawable enterShape = ContextCompat.getDrawable(getContext(), R.drawable.shape_droptarget);
            Drawable normalShape = ContextCompat.getDrawable(getContext(), R.drawable.shape);
            int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // do nothing
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.setBackgroundDrawable(enterShape);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setBackgroundDrawable(normalShape);
                    break;
                case DragEvent.ACTION_DROP:
                    View view = (View) event.getLocalState();

                    int pos_vista1 = Integer.parseInt(view.getTag().toString());
                    int pos_vista2 = Integer.parseInt(v.getTag().toString());

                    if(pos_vista1 != pos_vista2) //si no son iguales
                    {
                        //acomodar la posicion FINAL de las listas de imagenes

                        if(pos_vista2 >= lista_imagenes.size()) //LA MAS FÁCIL, ES QUE LA DE LA SEGUNDA POSICION SEA UNA DE AGREGAR UNA NUEVA (+)
                        {
                            //mover todas las que estén despues, un lugar -1, y esta primera sube al final
                            for(int i = pos_vista1; i < lista_imagenes.size(); i++) {
                                lista_imagenes.get(i).seMovio = true; //todas las que tenga que acomodar las marco para que mueva fisicamente
                            }
                            // Example: in [A, B, C], dragging B to an index at or past the end
                            // marks B and C as moved, then gives [A, C, B].
                            FotoConDescripcion_Bitmap img_movida = lista_imagenes.remove(pos_vista1); //mover la primera
                            img_movida.seMovio = true; //marcarla también
                            lista_imagenes.add(img_movida);
                        }
                        else if(pos_vista1 > pos_vista2)
                        {
                            // Source after target makes a swap, and removing the higher index
                            // first keeps the lower index valid. Example: in [A, B, C, D],
                            // dragging D (3) onto B (1) removes D, then B; inserting D at 1 and B
                            // at 3 yields [A, D, C, B].
                            FotoConDescripcion_Bitmap img_movida_1 = lista_imagenes.remove(pos_vista1);
                            FotoConDescripcion_Bitmap img_movida_2 = lista_imagenes.remove(pos_vista2);

                            // Only the two swapped photos get seMovio; photos between them keep
                            // their place.
                            img_movida_1.seMovio = true;
                            img_movida_2.seMovio = true;

                            lista_imagenes.add(pos_vista2, img_movida_1);
                            lista_imagenes.add(pos_vista1, img_movida_2);
                        }
                        else
                        {
                            // Source before target: the target is now the higher index, so it is
                            // removed first for the same reason. Example: in [A, B, C, D],
                            // dragging A (0) onto C (2) yields [C, B, A, D].
                            FotoConDescripcion_Bitmap img_movida_2 = lista_imagenes.remove(pos_vista2);
                            FotoConDescripcion_Bitmap img_movida_1 = lista_imagenes.remove(pos_vista1);

                            img_movida_1.seMovio = true;
                            img_movida_2.seMovio = true;

                            lista_imagenes.add(pos_vista1, img_movida_2);
                            lista_imagenes.add(pos_vista2, img_movida_1);
                        }

                        //acomodar fisicamente
                        getOwnerActivity().flag_modifico_algo = true;

                        if(getView() != null) //para evitar que rompa si todavía no se creó la vista
                            cargar_fotos(getView());
                    }
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    v.setBackgroundDrawable(normalShape);
                    break;

                default:
                    break;
            }
            // Returning true for every event, including DRAG_STARTED, keeps this column receiving
            // the rest of the drag's events.
            return true;
        }
    }
}

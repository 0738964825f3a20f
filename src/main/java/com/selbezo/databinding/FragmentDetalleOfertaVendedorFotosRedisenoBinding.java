/*
 * Binds the views of one layout to typed final fields so callers reach them without repeated
 * lookups. inflate builds the view tree from the layout resource, optionally adds it to a parent,
 * and passes it to bind. bind finds each required child by ID in a fixed order, then either builds
 * an instance from all of them or throws naming the first ID it could not find. Only the private
 * constructor assigns the fields, and only bind calls it, so every instance refers to the single
 * tree it was bound from, rooted at a ConstraintLayout.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentDetalleOfertaVendedorFotosRedisenoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the very View passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and non-null once an instance exists, because bind reaches
     * the constructor only after all of its lookups have found a view.
     */
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageButton btnEliminarVideo;

    @NonNull
    public final ConstraintLayout btnSubirVideo;

    @NonNull
    public final ImageView btnVideoIcon;

    @NonNull
    public final LinearLayout btnVideoTexts;

    @NonNull
    public final ConstraintLayout containerBotonera;

    @NonNull
    public final LinearLayout containerFotos;

    @NonNull
    public final TextView fotosArrastraParaOrdenar;

    @NonNull
    public final TextView fotosTantoDeTanto;

    @NonNull
    public final ImageView ivVideoThumbnail;

    @NonNull
    public final AppCompatButton modificarOferta;

    @NonNull
    public final AppCompatButton pausarOferta;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView tvBtnVideoSubtitle;

    @NonNull
    public final TextView tvBtnVideoTitle;

    @NonNull
    public final TextView tvVideoDuracion;

    @NonNull
    public final TextView tvVideoFecha;

    @NonNull
    public final TextView tvVideoPeso;

    @NonNull
    public final TextView tvVideoStatus;

    @NonNull
    public final TextView tvVideoStatusLabel;

    @NonNull
    public final ConstraintLayout videoContainer;

    @NonNull
    public final LinearLayout videoInfoGroup;

    @NonNull
    public final LinearLayout videoStatusRow;

    /**
     * Private, so instances come only from bind or inflate. Many parameters share a type, with
     * nine TextView parameters alone, so the argument order in bind must match this list exactly;
     * a swap would still compile and put the wrong view in a field.
     */
    private FragmentDetalleOfertaVendedorFotosRedisenoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomBar, @NonNull ImageButton btnEliminarVideo,
            @NonNull ConstraintLayout btnSubirVideo, @NonNull ImageView btnVideoIcon,
            @NonNull LinearLayout btnVideoTexts, @NonNull ConstraintLayout containerBotonera,
            @NonNull LinearLayout containerFotos, @NonNull TextView fotosArrastraParaOrdenar,
            @NonNull TextView fotosTantoDeTanto, @NonNull ImageView ivVideoThumbnail,
            @NonNull AppCompatButton modificarOferta, @NonNull AppCompatButton pausarOferta,
            @NonNull NestedScrollView scrollContent, @NonNull TextView tvBtnVideoSubtitle,
            @NonNull TextView tvBtnVideoTitle, @NonNull TextView tvVideoDuracion,
            @NonNull TextView tvVideoFecha, @NonNull TextView tvVideoPeso,
            @NonNull TextView tvVideoStatus, @NonNull TextView tvVideoStatusLabel,
            @NonNull ConstraintLayout videoContainer, @NonNull LinearLayout videoInfoGroup,
            @NonNull LinearLayout videoStatusRow) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnEliminarVideo = btnEliminarVideo;
        this.btnSubirVideo = btnSubirVideo;
        this.btnVideoIcon = btnVideoIcon;
        this.btnVideoTexts = btnVideoTexts;
        this.containerBotonera = containerBotonera;
        this.containerFotos = containerFotos;
        this.fotosArrastraParaOrdenar = fotosArrastraParaOrdenar;
        this.fotosTantoDeTanto = fotosTantoDeTanto;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.modificarOferta = modificarOferta;
        this.pausarOferta = pausarOferta;
        this.scrollContent = scrollContent;
        this.tvBtnVideoSubtitle = tvBtnVideoSubtitle;
        this.tvBtnVideoTitle = tvBtnVideoTitle;
        this.tvVideoDuracion = tvVideoDuracion;
        this.tvVideoFecha = tvVideoFecha;
        this.tvVideoPeso = tvVideoPeso;
        this.tvVideoStatus = tvVideoStatus;
        this.tvVideoStatusLabel = tvVideoStatusLabel;
        this.videoContainer = videoContainer;
        this.videoInfoGroup = videoInfoGroup;
        this.videoStatusRow = videoStatusRow;
    }

    /**
     * Narrows the return type from View to ConstraintLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetalleOfertaVendedorFotosRedisenoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout params from the layout are not applied, and the
        // tree stays detached; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetalleOfertaVendedorFotosRedisenoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent, which bind needs; parent is still passed so that root gets layout params
        // built for that parent.
        View root = inflater.inflate(R.layout.fragment_detalle_oferta_vendedor_fotos_rediseno, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, has the same visible result as letting the inflater
            // attach, while root keeps pointing at the layout root.
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing the exception is thrown
        // with the tree already added to parent.
        return bind(root);
    }

    /**
     * Lookups follow the field order, and the first absent ID ends the search, so only one missing
     * view is ever reported: if both btn_subir_video and video_container are absent, the error
     * names btn_subir_video because it is checked third, well before video_container.
     */
    @NonNull
    public static FragmentDetalleOfertaVendedorFotosRedisenoBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block so the error below can name its ID.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still names the lookup that
            // failed. A view found under this ID but of another class throws ClassCastException at
            // the assignment, since the generic result is cast to the declared type there, rather
            // than reaching the missing-view error.
            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.btn_eliminar_video;
            ImageButton btnEliminarVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnEliminarVideo == null) {
                break missingId;
            }

            id = R.id.btn_subir_video;
            ConstraintLayout btnSubirVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnSubirVideo == null) {
                break missingId;
            }

            id = R.id.btn_video_icon;
            ImageView btnVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoIcon == null) {
                break missingId;
            }

            id = R.id.btn_video_texts;
            LinearLayout btnVideoTexts = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoTexts == null) {
                break missingId;
            }

            id = R.id.containerBotonera;
            ConstraintLayout containerBotonera = ViewBindings.findChildViewById(rootView, id);
            if (containerBotonera == null) {
                break missingId;
            }

            id = R.id.containerFotos;
            LinearLayout containerFotos = ViewBindings.findChildViewById(rootView, id);
            if (containerFotos == null) {
                break missingId;
            }

            id = R.id.fotos_arrastra_para_ordenar;
            TextView fotosArrastraParaOrdenar = ViewBindings.findChildViewById(rootView, id);
            if (fotosArrastraParaOrdenar == null) {
                break missingId;
            }

            id = R.id.fotos_tanto_de_tanto;
            TextView fotosTantoDeTanto = ViewBindings.findChildViewById(rootView, id);
            if (fotosTantoDeTanto == null) {
                break missingId;
            }

            id = R.id.iv_video_thumbnail;
            ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoThumbnail == null) {
                break missingId;
            }

            id = R.id.modificar_oferta;
            AppCompatButton modificarOferta = ViewBindings.findChildViewById(rootView, id);
            if (modificarOferta == null) {
                break missingId;
            }

            id = R.id.pausar_oferta;
            AppCompatButton pausarOferta = ViewBindings.findChildViewById(rootView, id);
            if (pausarOferta == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.tv_btn_video_subtitle;
            TextView tvBtnVideoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnVideoSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_btn_video_title;
            TextView tvBtnVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnVideoTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_duracion;
            TextView tvVideoDuracion = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuracion == null) {
                break missingId;
            }

            id = R.id.tv_video_fecha;
            TextView tvVideoFecha = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoFecha == null) {
                break missingId;
            }

            id = R.id.tv_video_peso;
            TextView tvVideoPeso = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoPeso == null) {
                break missingId;
            }

            id = R.id.tv_video_status;
            TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoStatus == null) {
                break missingId;
            }

            id = R.id.tv_video_status_label;
            TextView tvVideoStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoStatusLabel == null) {
                break missingId;
            }

            id = R.id.video_container;
            ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.video_info_group;
            LinearLayout videoInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoInfoGroup == null) {
                break missingId;
            }

            id = R.id.video_status_row;
            LinearLayout videoStatusRow = ViewBindings.findChildViewById(rootView, id);
            if (videoStatusRow == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast requires the root passed to bind
            // to be a ConstraintLayout; any other View type throws ClassCastException here even
            // though every child was found.
            return new FragmentDetalleOfertaVendedorFotosRedisenoBinding((ConstraintLayout) rootView,
                    bottomBar, btnEliminarVideo, btnSubirVideo, btnVideoIcon, btnVideoTexts,
                    containerBotonera, containerFotos, fotosArrastraParaOrdenar,
                    fotosTantoDeTanto, ivVideoThumbnail, modificarOferta, pausarOferta,
                    scrollContent, tvBtnVideoSubtitle, tvBtnVideoTitle, tvVideoDuracion,
                    tvVideoFecha, tvVideoPeso, tvVideoStatus, tvVideoStatusLabel, videoContainer,
                    videoInfoGroup, videoStatusRow);
        }
        // id still holds the last ID tried, which is the one that failed. getResourceName gives
        // the full name, for example "com.selbezo:id/bottomBar" when bottomBar is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException for an ID it does not know instead of
        // returning null, so concat never receives null here. Throwing means callers never get a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

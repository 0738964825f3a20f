/*
 * Shows a picked photo with a description field and two buttons. Accept checks the description
 * length, packs the bitmap and text into a FotoConDescripcion_Bitmap and hands it to the listener
 * before dismissing. Cancel dismisses and goes back to the photos tab of the owning
 * ActivityDetalleOfertaVendedor, which reopens the camera or the gallery depending on how the
 * photo was chosen. The dialog cannot be cancelled, so one of these two buttons is the only way
 * out.
 */
package com.selbezo.frontend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selbezo.R;
import com.selbezo.entities.FotoConDescripcion_Bitmap;
import com.selbezo.frontend.fragments.FragmentDetalleOfertaVendedorFotos;
import com.selbezo.interfaces.DialogOptionListener;
import com.selbezo.utils.Utils;

public class DialogComentarFoto extends Dialog {

    private final Bitmap imagen;
    private final DialogOptionListener listener;

    public DialogComentarFoto(@NonNull Context context, Bitmap bp, DialogOptionListener listener) {
        super(context);
        imagen = bp;
        setCancelable(false);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        setContentView(inflater.inflate(R.layout.dialog_comentar_foto, null));

        EditText edt_comentario_foto = findViewById(R.id.comentario_foto);
        edt_comentario_foto.setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);

        ((ImageView) findViewById(R.id.imagen_comentar))
                .setImageBitmap(imagen);

        findViewById(R.id.btn_cancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Needs an owner activity that is an ActivityDetalleOfertaVendedor; the cast fails
                // for any other owner.
                FragmentDetalleOfertaVendedorFotos tabVendedorFotos= ((ActivityDetalleOfertaVendedor)getOwnerActivity()).getTabVendedorFotos();
                // The fragment's flag decides the source: true reopens the camera, false reopens
                // the gallery.
                if(tabVendedorFotos.flag_eligio_tomar_foto){
                    tabVendedorFotos.disparar_camara();
                } else {
                    tabVendedorFotos.disparar_galeria();
                }
            }
        });

        findViewById(R.id.btn_aceptar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same resource limit as the counter below; for example, with a limit of
                // 100, a 101-character text shows the toast and the dialog stays open.
                int cantMaxCaracteres = getContext().getResources().getInteger(R.integer.max_longitud_descripcion_foto);
                if(((EditText)findViewById(R.id.comentario_foto)).getText().toString().length() > cantMaxCaracteres){
                    Toast.makeText(getContext(), "La descripción no puede superar los "+cantMaxCaracteres+" caracteres", Toast.LENGTH_SHORT).show();
                } else {
                    FotoConDescripcion_Bitmap salida = new FotoConDescripcion_Bitmap();
                    salida.bitmap = imagen;
                    salida.descripcion = ((EditText)findViewById(R.id.comentario_foto)).getText().toString();
                    // With no listener the description is discarded, but the dialog still closes.
                    if (listener != null) {
                        listener.objeto_seleccionado(salida);
                    }
                    dismiss();
                }
            }
        });

        TextView contador = findViewById(R.id.contadorDescripcionFoto);
        contador.setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        // Binds the on-screen character counter to the comment field with the same maximum that
        // the accept button enforces.
        Utils.setContador(
                getContext(),
                (EditText) findViewById(R.id.comentario_foto),
                contador,
                getContext().getResources().getInteger(R.integer.max_longitud_descripcion_foto));
    }
}

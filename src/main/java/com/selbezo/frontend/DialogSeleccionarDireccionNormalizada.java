/*
 * Lists normalized address candidates and hands the one the user taps to a DialogOptionListener,
 * then closes. The list and callback are fixed at construction, and onCreate binds them to an
 * AdapterDirecciones.
 */
package com.selbezo.frontend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.selbezo.R;
import com.selbezo.frontend.adapters.AdapterDirecciones;
import com.selbezo.interfaces.DialogOptionListener;
import com.selbezo.responses.direccion.ResponseDireccionData;

import java.util.List;

public class DialogSeleccionarDireccionNormalizada extends AlertDialog {

    private final DialogOptionListener callback;
    private final List<ResponseDireccionData> direcciones;

    public DialogSeleccionarDireccionNormalizada(@NonNull Context context, List<ResponseDireccionData> direccionesOut, DialogOptionListener callback) {
        super(context);
        direcciones = direccionesOut;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so a back press cannot close the dialog once shown. Tapping an item is
        // the way out.
        this.setCancelable(false);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_seleccionar_direccion, null));

        ((ListView) findViewById(R.id.lista_direcciones)).setAdapter(new AdapterDirecciones(getContext(), direcciones));
        ((ListView) findViewById(R.id.lista_direcciones)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
                ResponseDireccionData seleccionada = (ResponseDireccionData) adapterView.getAdapter().getItem(pos);
                // A null callback only skips the report; the dialog still closes either way.
                if (callback != null) callback.objeto_seleccionado(seleccionada);
                dismiss();
            }
        });
    }
}

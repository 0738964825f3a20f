/*
 * Lists opening hours in a dialog, one line per entry of the static horarios list, with an OK
 * button that dismisses it.
 */
package com.selbezo.frontend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.selbezo.R;
import com.selbezo.entities.Horario;

import java.util.List;

public class DialogHorarios extends AlertDialog {
    /**
     * Static and read in onCreate, so it must be filled before the dialog is shown; a null list
     * throws there.
     */
    public static List<Horario> horarios;

    public DialogHorarios(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        setContentView(inflater.inflate(R.layout.dialog_horarios, null));

        // llenar horarios
        for (int i = 0; i < horarios.size(); i++) {
            Horario h = horarios.get(i);
            TextView txt_dia = new TextView(getContext());
            txt_dia.setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);

            // A closed day reads "dia: Cerrado"; otherwise the hours text is appended, so "Lunes"
            // with "9-18" shows "Lunes: 9-18".
            txt_dia.setText((h.cerrado ? h.dia + ": Cerrado" : h.dia + ": " + h.horario));
            ((LinearLayout) findViewById(R.id.container_horarios)).addView(txt_dia);
        }

        findViewById(R.id.boton_dialog_horario_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

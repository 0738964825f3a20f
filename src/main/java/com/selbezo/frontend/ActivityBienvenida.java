/*
 * Welcome screen where the user chooses between buyer and seller mode. A click reads the stored
 * configuration, sets the buyer flag, saves it, subscribes to topic 1 for buyer or 2 for seller,
 * then opens the wizard and closes this screen.
 */
package com.selbezo.frontend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.utils.Utils;

public class ActivityBienvenida extends ActivityCustom implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        setContentView(inflater.inflate(R.layout.activity_bienvenida, null));

        // Both choice images route to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.soy_comprador).setOnClickListener(this);
        findViewById(R.id.soy_vendedor).setOnClickListener(this);

        ((TextView)findViewById(R.id.tv_te_damos)).setTypeface(trasandina_w03_medium);
        ((TextView)findViewById(R.id.text_intro_empezar)).setTypeface(trasandina_w03_light);
    }

    @Override
    public void onClick(View v) {
        Intent wizard=new Intent(this, ActivityWizard.class);
        // An id matching neither case changes no configuration but still opens the wizard below.
        switch (v.getId()) {
            case R.id.soy_comprador:
                // The whole configuration is read, changed and written back; the flag persists
                // only through setConfiguration.
                ConfiguracionGeneral configuracion = Utils.getConfiguracion(this);
                configuracion.usuario.modo_comprador = true;
                Utils.setConfiguracion(this, configuracion);
                Utils.suscribir_a_topico(this, 1);
                break;
            case R.id.soy_vendedor:
                ConfiguracionGeneral configuracion2 = Utils.getConfiguracion(this);
                configuracion2.usuario.modo_comprador = false;
                Utils.setConfiguracion(this, configuracion2);
                Utils.suscribir_a_topico(this, 2);
                break;
        }
        startActivity(wizard);
        // Finishing removes the welcome screen from the back stack, so pressing back from the
        // wizard does not return here.
        finish();
    }

}

/*
 * Hosts FragmentCalificacionLocal, the screen for rating a store. It reads the store id, product
 * id, question set and existing answers from the launching intent and hands them to the fragment
 * through setData. It then places the fragment into fragment_container and sets up the redesigned
 * toolbar, whose back icon calls onBackPressed.
 */
package com.selbezo.frontend.calificacion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.entities.calificacion.CalificacionLocalVendedorExt;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.responses.ResponseCalificaciones;

public class ActivityCalificarLocal extends ActivityCustom {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment_redesing_all);
        initToolbarRedesing();

        // Missing extras come back as null and are passed on unchanged; the two casts need the
        // sender to put exactly these serializable types.
        String idLocal = getIntent().getStringExtra("idLocal");
        String idProducto = getIntent().getStringExtra("idProducto");
        ResponseCalificaciones preguntas = (ResponseCalificaciones) getIntent().getSerializableExtra("preguntas");
        CalificacionLocalVendedorExt respuestas = (CalificacionLocalVendedorExt) getIntent().getSerializableExtra("respuestas");

        // Runs on every onCreate, including recreation, so each time a new fragment, given its
        // data before the transaction, replaces whatever the manager restored.
        FragmentCalificacionLocal fragment = new FragmentCalificacionLocal();
        fragment.setData(idLocal, preguntas, respuestas, idProducto);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, null)
                .commit();
    }

    private void initToolbar() {
        ((TextView) findViewById(R.id.toolbarTitle)).setTypeface(helvetica_neue_lt_std_bold_condensed);
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.calificar_local));
        findViewById(R.id.toolbarBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCalificarLocal.this.onBackPressed();
            }
        });
    }

    /**
     * The title text is uppercased with the device's default locale.
     */
    private void initToolbarRedesing() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.calificar_local).toUpperCase());
        findViewById(R.id.icon_atras).setOnClickListener(view -> onBackPressed());
    }
}

/*
 * Hosts FragmentCalificacionVendedor on a screen with a custom toolbar. onCreate sets the layout,
 * styles the toolbar and then puts a new fragment into fragment_container. initToolbar must run
 * after setContentView because it looks up the toolbar views.
 */
package com.selbezo.frontend.calificacionvendedor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;

public class ActivityCalificacionVendedor extends ActivityCustom {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appbar_fragment);
        initToolbar();

        getIntent().getIntExtra("idLocal", 0);
        FragmentCalificacionVendedor fragmentCalificacionVendedor = new FragmentCalificacionVendedor();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragmentCalificacionVendedor, null).commit();
    }

    /**
     * Sets the toolbar title's font and text, and makes the back arrow call onBackPressed, the
     * same handling as the system back button.
     */
    private void initToolbar(){
        ((TextView) findViewById(R.id.toolbarTitle)).setTypeface(helvetica_neue_lt_std_bold_condensed);
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.calificar_local_vendedor));

        findViewById(R.id.toolbarBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

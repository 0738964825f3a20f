/*
 * Shows a full-screen confirmation layout, with the window flag set before the content view, and
 * its enviar_error button only finishes the activity, so the user goes back to whichever screen
 * opened it.
 */
package com.selbezo.frontend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.selbezo.R;

public class ActivityComentarioEnviado extends ActivityCustom {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View v = LayoutInflater.from(ActivityComentarioEnviado.this).inflate(R.layout.activity_comentario_enviado, null);
        setContentView(v);
        findViewById(R.id.enviar_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityComentarioEnviado.this.finish();
            }
        });
    }
}

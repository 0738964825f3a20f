/*
 * Runs a full-screen activity whose only listener, on the enviar_error view, finishes it.
 */
package com.selbezo.frontend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.selbezo.R;

public class DialogValidacionEmail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_FULLSCREEN hides the status bar while this window is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_dialog_validacion_email, null));

        findViewById(R.id.enviar_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

package com.selbezo.frontend;

import android.content.Intent;
import android.os.Bundle;

import com.selbezo.R;
import com.selbezo.databinding.ActivityRegistracionIntroRedisenoBinding;

/**
 * Intro to the store registration; its button starts step 01. Opened from the login ("crear cuenta",
 * extra "from_login") or from a push; in the second case going back leads to the login.
 */
public class ActivityRegistracionIntro extends ActivityCustomVendedor {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRegistracionIntroRedisenoBinding binding = ActivityRegistracionIntroRedisenoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appbar.toolbarTitle.setText(getString(R.string.header_registracion_minus));
        binding.appbar.iconAtras.setOnClickListener(v -> onBackPressed());
        binding.comenzarRegistracion.setOnClickListener(v -> startActivity(new Intent(this, ActivityRegistracion_01.class)));
    }

    @Override
    public void onBackPressed() {
        if (!getIntent().getBooleanExtra("from_login", false)) {
            startActivity(new Intent(this, ActivityLogin.class));
        }
        super.onBackPressed();
    }
}

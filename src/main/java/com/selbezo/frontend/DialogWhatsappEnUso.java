package com.selbezo.frontend;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selbezo.databinding.DialogWhatsappEnUsoBinding;
import com.selbezo.interfaces.DialogOptionListener;

/**
 * Shown when the WhatsApp entered in registration step 01 already belongs to a store: "SIGUIENTE"
 * goes on with the registration, "RECUPERAR" asks for password recovery.
 */
public class DialogWhatsappEnUso extends Dialog {

    private final DialogOptionListener listener;

    public DialogWhatsappEnUso(@NonNull Context context, DialogOptionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWhatsappEnUsoBinding binding = DialogWhatsappEnUsoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.seguir.setOnClickListener(v -> elegir("SIGUIENTE"));
        binding.recuperarContrasenia.setOnClickListener(v -> elegir("RECUPERAR"));
    }

    private void elegir(String opcion) {
        dismiss();
        listener.objeto_seleccionado(opcion);
    }
}

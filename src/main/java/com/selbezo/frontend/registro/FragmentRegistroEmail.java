/*
 * First registration step: collects email and password, validates them, stores the trimmed values
 * in RegistroSingleton and tells the host activity through IRegistro.onEmailCompleted. The host
 * must implement IRegistro and extend ActivityCustom, because both are reached by casting
 * getActivity(). Errors are shown through the host's showError, and validation stops at the first
 * failing rule.
 */
package com.selbezo.frontend.registro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.utils.Utils;

public class FragmentRegistroEmail extends Fragment {

    private AppCompatEditText editEmail;
    private AppCompatEditText editPassword;
    private AppCompatEditText editRepeatPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registro_email_redesing, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editEmail = (AppCompatEditText) view.findViewById(R.id.editEmail);
        editPassword = (AppCompatEditText) view.findViewById(R.id.editPassword);
        editRepeatPassword = (AppCompatEditText) view.findViewById(R.id.editRepeatPassword);

        // Prefills from the singleton, so returning from the name step keeps the email; the
        // password fields start empty.
        editEmail.setText(RegistroSingleton.getInstance().email);

        editRepeatPassword.setOnEditorActionListener((textView, i, keyEvent) -> {
            if(i == EditorInfo.IME_ACTION_DONE)
                validateForm();
            // Returning false lets the keyboard's default handling of the action continue after
            // validation runs.
            return false;
        });

        view.findViewById(R.id.btnNext).setOnClickListener(v -> validateForm());
    }

    /**
     * Rules run in a fixed order and the first failure returns. All checks use trimmed text, so "
     * ab  " counts as two characters.
     */
    private void validateForm() {

        if(!Utils.isValidEmail(editEmail.getText().toString().trim())){
            showError(getString(R.string.email_invalido));
            return;
        }

        if(!Utils.validMailMax(editEmail.getText().toString().trim(),getResources().getInteger(R.integer.max_longitud_mail_comprador))){
            showError(getString(R.string.mail_invalido_largo));
            return;
        }

        if(editPassword.getText().toString().trim().isEmpty()){
            showError(getString(R.string.pass_invalido));
            return;
        }
        if(editRepeatPassword.getText().toString().trim().isEmpty()){
            showError(getString(R.string.pass_invalido));
            return;
        }

        // Minimum length is five: "abcd" fails and "abcde" passes.
        if(editPassword.getText().toString().trim().length() < 5){
            showError(getString(R.string.error_password_min_length));
            return;
        }

        // The maximum is checked on the repeat field only. Because equality is tested afterwards,
        // any form that passes has both fields within the limit.
        if(!Utils.validContraseniaMax(editRepeatPassword.getText().toString().trim(),getResources().getInteger(R.integer.max_longitud_contrasenia))){
            showError(getString(R.string.contrasenia_larga,String.valueOf(getResources().getInteger(R.integer.max_longitud_contrasenia))));
            return;
        }

        if(!editPassword.getText().toString().trim().equals(editRepeatPassword.getText().toString().trim())){
            showError(getString(R.string.password_no_coincide));
            return;
        }

        // Trimmed values are stored, matching what was validated.
        RegistroSingleton.getInstance().email = editEmail.getText().toString().trim();
        RegistroSingleton.getInstance().password= editPassword.getText().toString().trim();

        getRegistroActivity().onEmailCompleted();
    }

    private void showError(String message){
        ((ActivityCustom)getActivity()).showError(message);
    }

    private IRegistro getRegistroActivity() {
        return ((IRegistro)getActivity());
    }
}

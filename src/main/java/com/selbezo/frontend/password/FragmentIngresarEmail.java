/*
 * Asks for the account email, prefilled from the host's getEmail, and passes the trimmed address
 * to onEmail once Utils.isValidEmail accepts it. The keyboard's done action and the next button
 * both run the same validation. Invalid input shows an error through ActivityCustom, so the host
 * must implement IPassword and extend ActivityCustom.
 */
package com.selbezo.frontend.password;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.utils.Utils;

public class FragmentIngresarEmail extends Fragment {
    private AppCompatEditText editEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recuperar_email_redesing, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editEmail=view.findViewById(R.id.editEmail);
        editEmail.setText(((IPassword) getActivity()).getEmail());
        editEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateForm();
                }
                // Returning false lets the keyboard's default handling of the action continue
                // after validation.
                return false;
            }
        });
        view.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateForm();
            }
        });
    }

    /**
     * Trims before both validating and sending, so surrounding spaces never reach onEmail.
     */
    private void validateForm() {
        if (!Utils.isValidEmail(editEmail.getText().toString().trim())) {
            ((ActivityCustom) getActivity()).showError(getString(R.string.email_invalido));
            return;
        }
        ((IPassword) getActivity()).onEmail(editEmail.getText().toString().trim());
    }
}

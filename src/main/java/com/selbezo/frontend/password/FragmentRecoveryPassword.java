/*
 * Collects a new password twice and, when it passes validation, hands it to the host's onPassword.
 * The done action on the repeat field and the next button run the same checks in order: not empty,
 * both entries equal after trimming, then no longer than the limit in resources. The first failing
 * check shows its error through ActivityCustom and stops.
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

public class FragmentRecoveryPassword extends Fragment {

    private AppCompatEditText editPassword;
    private AppCompatEditText editRepeatPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recovery_password_rediseno, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editPassword=view.findViewById(R.id.editPassword);
        editRepeatPassword=view.findViewById(R.id.editRepeatPassword);
        editRepeatPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateForm();
                }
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
     * The length check reads the repeat field, which matches the first only because the equality
     * check already passed; "abc " and "abc" count as equal since both trim to "abc".
     */
    private void validateForm() {
        if (passwordIsEmpty()) {
            ((ActivityCustom) getActivity()).showError(getString(R.string.pass_invalido));
            return;
        }
        if (passwordNotEquals()) {
            ((ActivityCustom) getActivity()).showError(getString(R.string.password_no_coincide));
            return;
        }
        if(!Utils.validContraseniaMax(editRepeatPassword.getText().toString().trim(),getResources().getInteger(R.integer.max_longitud_contrasenia))){
            ((ActivityCustom) getActivity()).showError(getString(R.string.contrasenia_larga,String.valueOf(getResources().getInteger(R.integer.max_longitud_contrasenia))));
            return;
        }
        ((IPassword) getActivity()).onPassword(null, editPassword.getText().toString().trim());
    }

    /**
     * A password made only of whitespace counts as empty.
     */
    private boolean passwordIsEmpty() {
        return editPassword.getText().toString().trim().equals("");
    }

    private boolean passwordNotEquals() {
        return !editPassword.getText().toString().trim().equals(editRepeatPassword.getText().toString().trim());
    }
}

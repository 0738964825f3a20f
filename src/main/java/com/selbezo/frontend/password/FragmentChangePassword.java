/*
 * Shows the three-field password-change form and validates it when the button is pressed or the
 * keyboard's Done action fires on the repeat field. Checks run in a fixed order and stop at the
 * first failure, which is reported through the host's showError. Once every check passes, the
 * trimmed old and new passwords go to the host's IPassword.onPassword. The hosting activity must
 * be both an ActivityCustom and an IPassword.
 */
package com.selbezo.frontend.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.utils.Utils;

public class FragmentChangePassword extends Fragment {

    private AppCompatEditText editOldPassword;
    private AppCompatEditText editPassword;
    private AppCompatEditText editRepeatPassword;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password_rediseno, viewGroup, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editOldPassword = view.findViewById(R.id.editOldPassword);
        editPassword = view.findViewById(R.id.editPassword);
        editRepeatPassword = view.findViewById(R.id.editRepeatPassword);
        // Returning false leaves the event unconsumed, so the keyboard's default Done handling
        // still runs after validation.
        editRepeatPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateForm();
            }
            return false;
        });
        view.findViewById(R.id.btnNext).setOnClickListener(v -> validateForm());
    }

    /**
     * The order is: old password empty, new password empty, mismatch, then maximum length. The
     * length check reads the repeat field, which by then equals the new password. For example,
     * "abc " and "abc" pass the match check because both sides are trimmed.
     */
    private void validateForm() {
        if (oldPasswordIsEmpty())
            ((ActivityCustom) getActivity()).showError(getString(R.string.old_pass_invalido));
        else if (passwordIsEmpty())
            ((ActivityCustom) getActivity()).showError(getString(R.string.pass_invalido));
        else if (passwordNotEquals())
            ((ActivityCustom) getActivity()).showError(getString(R.string.password_no_coincide));
        else if(!Utils.validContraseniaMax(editRepeatPassword.getText().toString().trim(), getResources().getInteger(R.integer.max_longitud_contrasenia)))
            ((ActivityCustom) getActivity()).showError(getString(R.string.contrasenia_larga, String.valueOf(getResources().getInteger(R.integer.max_longitud_contrasenia))));
        else
            ((IPassword) getActivity()).onPassword(editOldPassword.getText().toString().trim(), editPassword.getText().toString().trim());
    }

    private boolean oldPasswordIsEmpty() {
        return editOldPassword.getText().toString().trim().equals("");
    }

    private boolean passwordIsEmpty() {
        return editPassword.getText().toString().trim().equals("");
    }

    /**
     * Both sides are trimmed before comparing, and the same trimmed new password is what gets
     * submitted.
     */
    private boolean passwordNotEquals() {
        return !editPassword.getText().toString().trim().equals(editRepeatPassword.getText().toString().trim());
    }
}

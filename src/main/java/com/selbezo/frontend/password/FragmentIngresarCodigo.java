/*
 * Runs the screen where the user types a recovery code, with a countdown before the "no code"
 * button enables and, optionally, a countdown before a resend-by-mail button enables. The hosting
 * activity is cast to IPassword (email shown, onCode, onNoCode) and to ActivityCustom (progress
 * dialog, errors), so it must be both. customTitle and emailEnabled are read in onViewCreated, so
 * they take effect only if set before the view is created; textToSend is read only when the mail
 * button is pressed. A successful resend replaces the shown text with the server message and
 * switches to the no-code countdown, and both countdowns write to the same txtSeconds label.
 */
package com.selbezo.frontend.password;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.responses.NewResponse;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.EditTextCode;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentIngresarCodigo extends Fragment {
    /**
     * Number of ticks per countdown; with the 1000 ms period used below this gives a wait of about
     * a minute.
     */
    private final int timerSeconds = 60;
    private EditTextCode editCode;
    private TextView txtSeconds;
    /**
     * Each field holds the running countdown of its own kind; the reset methods cancel the
     * previous one before replacing it, so this fragment keeps at most one of each going.
     */
    private Timer timer = null;
    private Timer timerMail = null;
    private Button btnNoCodigo;
    /**
     * Empty keeps the default "email sent to" text; any other value is rendered as HTML in its
     * place and hides the explanation line.
     */
    private String customTitle = "";
    private Boolean fromComprador = false;
    private boolean emailEnabled = false;
    private AppCompatEditText editCodigo;
    /**
     * Sent as the plain-text body of the resend-by-mail request.
     */
    private String textToSend;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recuperar_codigo_rediseno, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editCode=view.findViewById(R.id.editCode);
        txtSeconds=view.findViewById(R.id.txt_seconds);
        btnNoCodigo=view.findViewById(R.id.noCodigo);

        final TextView txtEmail = view.findViewById(R.id.txtEmail);
        // Casting getActivity() to IPassword throws ClassCastException if the host does not
        // implement it.
        txtEmail.setText(getString(R.string.enviamos_email_a_, ((IPassword) getActivity()).getEmail()));
        if(!customTitle.isEmpty()){
            // Html.fromHtml(String, int) exists only from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                txtEmail.setText(Html.fromHtml(customTitle, Html.FROM_HTML_MODE_LEGACY));

            } else {

                txtEmail.setText(Html.fromHtml(customTitle));
            }
            view.findViewById(R.id.txtCodeExplanation).setVisibility(View.GONE);
        }


        // The next button is enabled only while the code widget reports the code complete, so
        // validateForm normally sees a full code.
        editCode.setCompleteListener(b->view.findViewById(R.id.btnNext).setEnabled(b));


        view.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateForm();
            }
        });
        view.findViewById(R.id.por_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ActivityCustom) getActivity()).showProgressDialog(getString(R.string.cargando));
                RequestBody textToSend_ = RequestBody.create(MediaType.parse("text/plain"), textToSend);
                ApiUtils.getApiServiceVendedor().sendRecoverPasswordVendedor(Utils.getTenant(),true,textToSend_).enqueue(new Callback<NewResponse>() {
                    @Override
                    public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {
                        // The response may arrive after the fragment is detached; getActivity() is
                        // then null and nothing is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                        if(response.code()==200){
                            String message = null;
                            if (response.body() != null) {
                                message = response.body().message;
                            }
                            // A null body or an empty message leaves the current text unchanged.
                            if (message != null && !message.isEmpty()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    txtEmail.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));

                                } else {

                                    txtEmail.setText(Html.fromHtml(message));
                                }
                            }
                            // After a resend the mail button is hidden and the no-code button gets
                            // a fresh countdown.
                            showEmail(false);
                            showNoReceived(true);
                            resetTimer();

                        }
                        else{


                            try {
                                if (response.errorBody() != null) {
                                    // Only a 500 shows a dialog with the server's message; other
                                    // error codes just close the progress dialog, and a body that
                                    // cannot be parsed falls to the catch with the generic
                                    // message.
                                    switch (response.code()) {
                                        case 500:
                                            NewResponse errorResponse = (new Gson()).fromJson(response.errorBody().charStream(), NewResponse.class);
                                            Utils.showCustomDialog(getActivity().getSupportFragmentManager(),"No se pudo recuperar la cuenta",errorResponse.message,true,getString(R.string.aceptar),null,R.drawable.dialog_error,true,null);
                                            break;
                                    }
                                }
                            } catch (Exception ex) {
                                Utils.showCustomDialog(getActivity().getSupportFragmentManager(),"No se pudo recuperar la cuenta",Utils.getErrorGenerico(getContext()),true,getString(R.string.aceptar),null,R.drawable.dialog_error,true,null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewResponse> call, Throwable t) {
                        if (getActivity() == null) {
                            return;
                        }
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                        // Network or conversion failures show the generic error dialog.
                        Utils.showCustomDialog(getActivity().getSupportFragmentManager(),"No se pudo recuperar la cuenta",Utils.getErrorGenerico(getContext()),true,getString(R.string.aceptar),null,R.drawable.dialog_error,true,null);
                    }
                });

            }
        });

        // Chooses the starting state: the mail button with its countdown, or the no-code button
        // with its countdown.
        if(emailEnabled){
            resetTimerMail();
            showNoReceived(false);
            showEmail(true);
        }
        else{
            showEmail(false);
            showNoReceived(true);
            resetTimer();
        }


    }

    /**
     * Looks up the button through getView(), so it works only while the view exists.
     */
    private void showEmail(boolean visible){
        final Button btnEmail = getView().findViewById(R.id.por_mail);
        btnEmail.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showNoReceived(boolean visible){
        btnNoCodigo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Cancels any earlier countdown, then, only if the view exists, disables the no-code button,
     * wires it to onNoCode and starts a new countdown that re-enables it.
     */
    public void resetTimer(){
        if(timer != null){
            timer.cancel();
        }
        if(getView()!=null) {
            btnNoCodigo.setEnabled(false);
            btnNoCodigo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getActivity()!=null)
                        ((IPassword) getActivity()).onNoCode();
                }
            });
            // A one-element array lets the TimerTask change the counter, since locals captured by
            // an anonymous class must be effectively final.
            final int[] count = {timerSeconds};

            timer = new Timer();
            // Ticks run on the Timer's background thread every 1000 ms starting at once, so text
            // changes are posted to the UI thread. From 60 the first tick shows 59 immediately and
            // the sixtieth tick, about 59 seconds later, reaches 0.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    count[0]--;
                    if(getActivity()!=null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Checked again because the runnable runs later and the fragment
                                // may have detached since it was posted.
                                if (getActivity() == null) {
                                    return;
                                }
                                txtSeconds.setText(getActivity().getString(R.string.conteo_no_recibi_codigo,String.valueOf(count[0])));
                            }
                        });
                    // Cancelling inside run stops further ticks; the final UI post swaps the
                    // countdown for the end text and enables the button.
                    if(count[0] == 0){
                        timer.cancel();
                        if(getActivity()!=null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    btnNoCodigo.setEnabled(true);
                                    txtSeconds.setText(getActivity().getString(R.string.fin_conteo_no_recibi_codigo));
                                }
                            });
                    }
                }
            }, 0, 1000);
        }
    }
    /**
     * Same countdown mechanics as resetTimer, but it keeps the mail button visible and disabled
     * until the count reaches 0, and it writes its own strings into the shared txtSeconds.
     */
    public void resetTimerMail(){
        if(timerMail != null){
            timerMail.cancel();
        }
        if(getView()!=null) {
            // Captured as final so the closing runnable can re-enable the button found in this
            // view.
            final View view = getView();
            view.findViewById(R.id.por_mail).setEnabled(false);
            view.findViewById(R.id.por_mail).setVisibility(View.VISIBLE);

            final int[] count = {timerSeconds};

            timerMail = new Timer();
            timerMail.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    count[0]--;
                    if(getActivity()!=null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }

                                    txtSeconds.setText(getActivity().getString(R.string.conteo_segundos_sms,String.valueOf(count[0])));

                            }
                        });
                    if(count[0] == 0){
                        timerMail.cancel();
                        if(getActivity()!=null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    txtSeconds.setText(getActivity().getString(R.string.fin_conteo_segundos_sms));
                                    view.findViewById(R.id.por_mail).setEnabled(true);
                                }
                            });
                    }
                }
            }, 0, 1000);
        }
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }
    public void setFromComprador(Boolean fromComprador) {
        this.fromComprador = fromComprador;
    }

    /**
     * Rejects a blank code with an error; otherwise stops only the no-code countdown, so it cannot
     * enable that button later, and hands the code to onCode.
     */
    private void validateForm() {
        String email = editCode.getCode();
        if (email.trim().equals("")) {
            ((ActivityCustom) getActivity()).showError(getString(R.string.codigo_invalido));
            return;
        }
        if(timer != null)
            timer.cancel();
        ((IPassword) getActivity()).onCode(email);
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public void setTextToSend(String textToSend) {
        this.textToSend = textToSend;
    }
}

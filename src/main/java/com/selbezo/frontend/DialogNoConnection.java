/*
 * Shows a full-screen, non-cancelable screen for a failed connection and reports the user's choice
 * through a DialogOptionListener. The constructor stores the mode, message and listener, and
 * onCreate then fills the title and subtitle from them. It also wires three buttons, each passing
 * a fixed string to the listener.
 */
package com.selbezo.frontend;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selbezo.R;
import com.selbezo.interfaces.DialogOptionListener;

public class DialogNoConnection extends Dialog {
    private boolean isError;
    private String message;
    private DialogOptionListener listener;

    public DialogNoConnection(@NonNull Context context, boolean isError, String message, DialogOptionListener listener) {
        super(context, R.style.full_screen_dialog);
        // Not cancelable, so a back press or an outside tap cannot close it. Within this class
        // only the reintentar handler calls dismiss.
        this.setCancelable(false);
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        this.listener = listener;
        this.isError = isError;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.no_conection_screen_redesign, null);
        setContentView(mainView);

        findViewById(R.id.cerrar).setVisibility(View.VISIBLE);

        // With isError set, the subtitle shows the given message, or a stock error text when
        // message is null. Without it, both texts come from the no-internet resources and message
        // is ignored.
        if(isError){
            ((TextView)findViewById(R.id.title)).setText(getContext().getString(R.string.no_conn_error_msg_title));
            if(message != null){
                ((TextView)findViewById(R.id.sub_title)).setText(message);
            }else{
                ((TextView)findViewById(R.id.sub_title)).setText(getContext().getString(R.string.no_conn_error_msg_sub_title));
            }
        }else{
            ((TextView)findViewById(R.id.title)).setText(getContext().getString(R.string.no_conn_internet_msg_title));
            ((TextView)findViewById(R.id.sub_title)).setText(getContext().getString(R.string.no_conn_internet_msg_sub_title));
        }

        findViewById(R.id.reintentar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is dereferenced on every click, so it must be non-null by the time
                // a button is pressed.
                listener.objeto_seleccionado("reintentar");
                dismiss();
            }
        });

        findViewById(R.id.notificar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike reintentar, this handler and the cerrar one leave the dialog showing, so
                // the listener has to close it if that is wanted.
                listener.objeto_seleccionado("notificar");
            }
        });

        findViewById(R.id.cerrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.objeto_seleccionado("cerrar");
            }
        });
    }
}

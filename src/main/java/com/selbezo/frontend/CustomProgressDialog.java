/*
 * A non-cancelable loading dialog that plays a looping Lottie animation from the "images/" assets
 * folder and shows a text message set through setMensaje.
 */
package com.selbezo.frontend;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.selbezo.R;

public class CustomProgressDialog extends Dialog {

    private TextView tv_mensaje;

    public CustomProgressDialog(Context context) {
        super(context);

        setContentView(R.layout.animated_progress_dialog);
        LottieAnimationView aiv_loading_view = findViewById(R.id.lt_loading_view);

        if (aiv_loading_view != null) {
            aiv_loading_view.setImageAssetsFolder("images/");
            aiv_loading_view.setAnimation("data.json");
            aiv_loading_view.setRepeatCount(LottieDrawable.INFINITE);
            aiv_loading_view.playAnimation();
        }

        // Back presses and outside touches do not close it; the owner must dismiss it explicitly.
        setCancelable(false);

        tv_mensaje = (TextView) findViewById(R.id.message);
        if (tv_mensaje != null) {
            tv_mensaje.setTypeface(ActivityCustom.helvetica_neue_lt_std_medium_condensed);
        }
    }

    /**
     * Needs the message view found in the constructor to exist in the layout.
     */
    public void setMensaje(String mensaje) {
        tv_mensaje.setText(mensaje);
    }
}

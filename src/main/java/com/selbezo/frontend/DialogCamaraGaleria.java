/*
 * A photo-source chooser dialog with a close icon and two options, new photo and from gallery. The
 * title, the option texts and the click listeners are stored by the setters and only applied in
 * onCreate, so they must be set before the dialog is first shown. Any text left null keeps the
 * layout's own text.
 */
package com.selbezo.frontend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.selbezo.R;

public class DialogCamaraGaleria extends AlertDialog {

    private CharSequence customTitle;
    private CharSequence customNuevaFotoText;
    private CharSequence customDesdeGaleriaText;

    private View.OnClickListener nueva_foto;
    private View.OnClickListener desde_galeria;

    public DialogCamaraGaleria(@NonNull Context context) {
        super(context);
    }

    public void setNueva_foto_click_listener(View.OnClickListener onClickListener) {
        nueva_foto = onClickListener;
    }

    public void setDesde_galeria_click_listener(View.OnClickListener onClickListener) {
        desde_galeria = onClickListener;
    }

    public void setCustomTitle(CharSequence customTitle) {
        this.customTitle = customTitle;
    }

    public void setCustomNuevaFotoText(CharSequence customNuevaFotoText) {
        this.customNuevaFotoText = customNuevaFotoText;
    }

    public void setCustomDesdeGaleriaText(CharSequence customDesdeGaleriaText) {
        this.customDesdeGaleriaText = customDesdeGaleriaText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        setContentView(inflater.inflate(R.layout.dialog_foto_galeria_rediseno, null));

        // The close icon only dismisses; neither option listener is called.
        findViewById(R.id.img_close).setOnClickListener((View v) -> {
            this.dismiss();
        });

        LayoutInflater inflater2 = LayoutInflater.from(getContext());
        setContentView(inflater2.inflate(R.layout.dialog_foto_galeria_rediseno, null));

        findViewById(R.id.img_close).setOnClickListener((View v) -> {
            this.dismiss();
        });

        // Each custom text replaces the layout text only when both the view exists and a value was
        // set.
        TextView txt_title = findViewById(R.id.txt_title);
        if (txt_title != null) {
                if (customTitle != null) {
                    txt_title.setText(customTitle);
                }
        }

        TextView txt_nueva_foto = findViewById(R.id.nueva_foto);
        if (txt_nueva_foto != null) {
                if (customNuevaFotoText != null) {
                    txt_nueva_foto.setText(customNuevaFotoText);
                }
        }

        TextView foto_desde_galeria = findViewById(R.id.foto_desde_galeria);
        if (foto_desde_galeria != null) {
                if (customDesdeGaleriaText != null) {
                    foto_desde_galeria.setText(customDesdeGaleriaText);
                }
        }

        // The stored listeners are attached as they are; if none was set, tapping the option does
        // nothing.
        findViewById(R.id.nueva_foto).setOnClickListener(nueva_foto);
        findViewById(R.id.foto_desde_galeria).setOnClickListener(desde_galeria);
    }
}

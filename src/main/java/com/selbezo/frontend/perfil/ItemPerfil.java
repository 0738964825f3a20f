/*
 * A profile row view that inflates its own layout, finds its title text, value text and two
 * buttons, and can take the title and value from XML attributes. Each setter changes visibility
 * along with content. The value text hides when it is empty. Each button shows only while it has a
 * listener. showError swaps the action button for the error button. Every constructor runs init
 * first, because the setters dereference the looked-up views.
 */
package com.selbezo.frontend.perfil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selbezo.R;

public class ItemPerfil extends ConstraintLayout {
    private TextView txtTitle;
    private TextView txtValue;
    private TextView txtMessage;
    private AppCompatButton buttonAction;
    private AppCompatButton buttonError;
    private CardView cardAction;
    private CardView cardActionPass;

    public ItemPerfil(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ItemPerfil(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ItemPerfil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public ItemPerfil(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The two buttons are looked up only when an inflater was obtained; without one they stay
     * null, so the button setters depend on inflation having run.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.item_perfil_rediseno, this, true);

            buttonAction = findViewById(R.id.button_action);
            buttonError = findViewById(R.id.button_error);
        }

        txtTitle = findViewById(R.id.txtTitle);
        txtValue = findViewById(R.id.txtValue);

        // Load attributes
        if (attrs != null) {
            // The styled array is read by position: index 1 becomes the title and index 0 the
            // value, so this relies on the order of the ItemPerfil styleable entries.
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.ItemPerfil, defStyle, 0);

            setTitle(a.getString(1));
            setValue(a.getString(0));

            // The TypedArray must be recycled once its values are read.
            a.recycle();
        }
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * A null or empty value hides the text view, but the text is still set, so a later getValue
     * returns "" rather than the old text.
     */
    public void setValue(String value) {
        if (value != null && !value.isEmpty()) {
            txtValue.setVisibility(View.VISIBLE);
        } else {
            txtValue.setVisibility(View.GONE);
        }
        txtValue.setText(value);
    }

    /**
     * Joins with ", " unless the current text is empty: "" then "A" gives "A", and adding "B"
     * gives "A, B". Visibility is left unchanged, so a value hidden by setValue stays hidden.
     */
    public void addValue(String value) {
        if (txtValue.getText().toString().isEmpty()) {
            txtValue.setText(value);
        } else {
            txtValue.setText(txtValue.getText().toString() + ", " + value);
        }

    }

    public void setButtonText(String text) {
        buttonAction.setText(text);
    }

    /**
     * Acts on the same buttonAction as setButtonListener: a listener shows the button, and null
     * hides it and clears the listener.
     */
    public void setButtonListenerPass(OnClickListener onClickListener) {
        buttonAction.setVisibility(onClickListener != null ? View.VISIBLE : View.GONE);
        buttonAction.setOnClickListener(onClickListener);
    }

    public void setButtonListener(OnClickListener onClickListener) {
        buttonAction.setVisibility(onClickListener != null ? View.VISIBLE : View.GONE);
        buttonAction.setOnClickListener(onClickListener);
    }

    public String getValue() {
        return txtValue.getText().toString();
    }

    /**
     * Only the text and visibility change here; a click handler for the error button comes from
     * setButtonListenerError.
     */
    public void showError() {
        buttonAction.setVisibility(View.GONE);
        buttonError.setVisibility(View.VISIBLE);
        buttonError.setText(R.string.falta_validar_tu_email);
    }

    public void setButtonListenerError(OnClickListener onClickListener) {
        buttonError.setVisibility(onClickListener != null ? View.VISIBLE : View.GONE);
        buttonError.setOnClickListener(onClickListener);
    }

}

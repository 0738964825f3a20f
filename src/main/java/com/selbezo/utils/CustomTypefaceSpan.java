/*
 * Span that draws and measures its text range with a given Typeface and colour, passing the family
 * name only to the TypefaceSpan parent. Both paint callbacks go through one helper, so the
 * measured text matches the drawn text.
 */
package com.selbezo.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;
    private final int textColor;

    public CustomTypefaceSpan(String family, Typeface type, int color)
    {
        super(family);
        newType = type;
        textColor = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType, textColor);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType, textColor);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf, int color) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Simulates the styles the previous typeface had that the new one lacks. For example, an
        // old BOLD|ITALIC style over a plain new face gives fake=BOLD|ITALIC, so fake bold is
        // turned on and a -0.25 skew is set.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
        paint.setColor(color);
    }
}

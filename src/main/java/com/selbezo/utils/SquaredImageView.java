/*
 * Image view that stays square by passing the width measure spec as both dimensions to the
 * standard measurement, so its height follows its width.
 */
package com.selbezo.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquaredImageView extends AppCompatImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Because widthMeasureSpec is reused, the parent's height constraint is ignored entirely.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

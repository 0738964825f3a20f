/*
 * Scales the drawable up, never down, until it covers the view, then anchors it bottom-centre
 * through the image matrix, which is recomputed each time the frame is set. Every constructor
 * first switches the scale type to MATRIX, because the matrix written in setFrame only takes
 * effect in that mode.
 */
package com.selbezo.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that scales its drawable to cover the view and anchors it to the bottom center.
 */
public class CenterBottomImageView extends AppCompatImageView {

    public CenterBottomImageView(Context context)
    {
        super(context);
        setup();
    }

    public CenterBottomImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup();
    }

    public CenterBottomImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup()
    {
        this.setScaleType(ScaleType.MATRIX);
    }

    @Override protected boolean setFrame(int l, int t, int r, int b)
    {
        // Without a drawable there is no intrinsic size to fit, so the frame is set with no change
        // to the matrix.
        if (getDrawable() == null)
        {
            return super.setFrame(l, t, r, b);
        }

        float viewwidth = r - l;
        float viewheight = b - t;
        float imgwidth = getDrawable().getIntrinsicWidth();
        float imgheight = getDrawable().getIntrinsicHeight();
        float scale = 1;
        float dx = 0;
        float dy = 0;

        // Scaling happens only when the view is larger than the image on some axis. For example, a
        // 400x800 view and a 200x200 image give max(2,4)=4, so the image becomes 800x800,
        // dx=(400-800)/2=-200 crops both sides equally, and dy=0. An image larger than the view
        // keeps scale 1, and its negative dx and dy still centre it horizontally and align its
        // bottom edge.
        if (viewwidth > imgwidth || viewheight > imgheight)
        {
            scale = Math.max(viewwidth/imgwidth, viewheight/imgheight);
        }

        imgwidth *= scale;
        imgheight *= scale;
        dx = (viewwidth - imgwidth)/2;
        dy = viewheight - imgheight;

        Matrix matrix = getImageMatrix();
        matrix.setScale(scale, scale, 0, 0);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }

}

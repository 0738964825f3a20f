// Stand-in for the view Google Play services' map draws in (inside MapView or the map fragment's view): a plain
// light background, no tiles, and each visible marker's icon (or the default pin in its hue) at its projected
// position and anchor; a tap on a marker clicks it, a tap elsewhere clicks the map.
package com.selbezo.stubs.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class StandInMapView extends View {
    private static final int BACKGROUND = 0xFFF2EFE9;
    private final StandInMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path pin = new Path();
    private final float pinRadius, pinHeight;
    private final int touchSlop;
    private float downX, downY;

    StandInMapView(Context context, StandInMap map) {
        super(context);
        this.map = map;
        float density = getResources().getDisplayMetrics().density;
        pinRadius = 11 * density;
        pinHeight = 38 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Where a marker is drawn: its icon's box with its anchor on the marker's projected position. */
    private RectF bounds(StandInMarker marker, StandInProjection projection) {
        Point p = projection.toPoint(marker.position());
        StandInIcons.Icon icon = marker.icon();
        float w = icon != null && icon.bitmap != null ? icon.bitmap.getWidth() : 2 * pinRadius;
        float h = icon != null && icon.bitmap != null ? icon.bitmap.getHeight() : pinHeight;
        float left = p.x - marker.anchorU() * w, top = p.y - marker.anchorV() * h;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        StandInProjection projection = map.projection();
        for (StandInMarker marker : map.drawOrder()) {
            RectF box = bounds(marker, projection);
            StandInIcons.Icon icon = marker.icon();
            paint.setColor(Color.BLACK);
            if (icon != null && icon.bitmap != null) {
                paint.setAlpha(Math.round(255 * marker.alpha()));
                canvas.drawBitmap(icon.bitmap, box.left, box.top, paint);
            } else {
                drawPin(canvas, box, icon == null ? 0f : icon.hue, marker.alpha());
            }
        }
    }

    /** The default marker: a solid pin, a circle narrowing down to its tip at the bottom of the box. */
    private void drawPin(Canvas canvas, RectF box, float hue, float alpha) {
        float cx = box.centerX(), cy = box.top + pinRadius, d = box.bottom - cy;
        float yo = pinRadius * pinRadius / d, xo = (float) Math.sqrt(pinRadius * pinRadius - yo * yo);
        pin.rewind();
        pin.addCircle(cx, cy, pinRadius, Path.Direction.CW);
        pin.moveTo(cx - xo, cy + yo);
        pin.lineTo(cx + xo, cy + yo);
        pin.lineTo(cx, box.bottom);
        pin.close();
        paint.setColor(Color.HSVToColor(Math.round(255 * alpha), new float[] {hue, 0.8f, 0.9f}));
        canvas.drawPath(pin, paint);
    }

    /** A tap (down and up without moving away) on the topmost marker under it, else on the map. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
            StandInProjection projection = map.projection();
            List<StandInMarker> markers = map.drawOrder();
            for (int i = markers.size() - 1; i >= 0; i--) {
                RectF box = bounds(markers.get(i), projection);
                if (event.getX() >= box.left && event.getX() <= box.right && event.getY() >= box.top && event.getY() <= box.bottom) {
                    map.clickMarker(markers.get(i));
                    return true;
                }
            }
            map.clickMap(projection.toLatLng(event.getX(), event.getY()));
        }
        return true;
    }
}

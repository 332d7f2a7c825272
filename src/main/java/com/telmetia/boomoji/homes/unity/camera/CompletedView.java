/*
 * Draws a circular progress ring: a full translucent grey outline with a red arc over it that
 * grows clockwise from the top. setProgress clamps and stores the value and requests a redraw, and
 * onDraw reads it on every pass.
 */
package com.telmetia.boomoji.homes.unity.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording ring of the home camera: a grey circle with a red arc for the progress (0-100).
 */
public class CompletedView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 4dp in pixels, e.g. 12px at density 3.
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#80D8D8D8"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#FE5A5A"));
    }

    /**
     * progress in percent, kept within 0-100.
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0. invalidate must run
        // on the UI thread.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke width to keep
        // the whole ring inside the view's bounds.
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, ringPaint);
        // A start angle of -90 degrees is twelve o'clock, and the sweep is progress times 3.6, so
        // 25 gives 90 degrees, a quarter of the circle.
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
    }
}

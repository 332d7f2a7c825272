/*
 * Custom shutter view that forwards the platform click and long-click callbacks to its own
 * listener interfaces and tracks a recording by its start time. mRecordStart is the only state: -1
 * means idle and any other value means recording. The long press sets it, a later release reads
 * and clears it, and onDraw uses it to pick the disc colour.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.videoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The camera's shutter: a tap takes a photo, a long press records until the finger is lifted.
 * A recording shorter than MIN_RECORD_TIME is reported as too short instead of finished. Drawn as
 * a white ring around a disc that is white while idle and red while recording.
 */
public class NewRecordButton extends View {
    private static final long MIN_RECORD_TIME = 1000;

    public interface OnClickListener {
        void onClick();
    }

    public interface OnLongClickListener {
        void onLongClick();

        void onRecorStartListener();

        void onNoMinRecord(int time);

        void onRecordFinishedListener();
    }

    private OnClickListener mOnClickListener;
    private OnLongClickListener mOnLongClickListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mRecordStart = -1;

    public NewRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform listeners are installed once here through super. The public setters of the
        // same names take this view's own interfaces and only store them.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
            }
        });
        super.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mRecordStart = SystemClock.uptimeMillis();
                invalidate();
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick();
                    mOnLongClickListener.onRecorStartListener();
                }
                // Returning true consumes the long press, so the platform does not also fire a
                // click on release, and a recording never takes a photo.
                return true;
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so the platform still detects taps and long presses from this event.
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        if (mRecordStart >= 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            int time = (int) (SystemClock.uptimeMillis() - mRecordStart);
            // The start is cleared before reporting, so the disc turns white and a later release
            // does not report this recording again.
            setInit();
            if (mOnLongClickListener != null) {
                // The hold is timed from when the long press fired, not from touch down. Example:
                // a release 600 ms later gives onNoMinRecord(600), and a release at 1500 ms gives
                // onRecordFinishedListener.
                if (time < MIN_RECORD_TIME) {
                    mOnLongClickListener.onNoMinRecord(time);
                } else {
                    mOnLongClickListener.onRecordFinishedListener();
                }
            }
        }
        return handled;
    }

    /**
     * Back to idle, dropping a recording in progress without reporting it.
     */
    public void setInit() {
        mRecordStart = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 160 by 200 view gives radius 80, a 10 px ring stroke centred at 75 so its
        // outer edge lands on 80, and a disc of radius 60.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(radius / 8);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 15 / 16, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mRecordStart >= 0 ? Color.RED : Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 3 / 4, mPaint);
    }
}

/*
 * Draws a round capture button. A translucent outer disc fills the square, a solid inner disc sits
 * on top, and a dark translucent overlay covers both while a finger is down. The constructor reads
 * the styled attributes through initAttr and then builds one fill Paint for each layer. onMeasure
 * forces a square and sets mRadius, which draw uses. onTouchEvent toggles isDrawOverlay and
 * schedules a redraw, then leaves the rest of the event to View's normal handling.
 */
package com.telmetia.boomoji.homes.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.subscription.util.DisplayUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

public class TakePhotoView extends View {
    private static final String TAG = "TakePhotoView";

    private static final int DEFAULT_INNER_CIRCLE_COLOR = Color.parseColor("#FE5A5A");
    private static final float DEFAULT_INNER_CIRCLE_RADIUS = DisplayUtil.dpToPx(36.0F);
    private static final int DEFAULT_OUTER_CIRCLE_COLOR = Color.parseColor("#80D8D8D8");
    private static final int DEFAULT_OVERLAY_COLOR = Color.parseColor("#33000000");
    /**
     * Cast to int, so any fraction of 48dp in pixels is dropped.
     */
    private static final int DEFAULT_RADIUS = (int) DisplayUtil.dpToPx(48.0F);
    private Paint mPaintInner;
    private Paint mPaintOuter;
    private Paint mPaintOverlay;
    private int mInnerCircleColor;
    private float mInnerCircleRadius;
    private int mOuterCircleColor;
    private int mOverlayColor;
    private boolean isDrawOverlay;
    private int mRadius;

    public TakePhotoView(Context context) {
        this(context, null);
    }

    public TakePhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // The indexes 0 to 3 are positions within the TakePhotoView styleable array. They must
        // follow that array's order, or a value lands in the wrong field. recycle releases the
        // array after the four reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoView);
        mInnerCircleColor = typedArray.getColor(0, DEFAULT_INNER_CIRCLE_COLOR);
        // The inner radius does not depend on the measured size. For example, with the 36dp
        // default and a 60dp square, mRadius is 30dp and the inner disc draws past the outer one.
        mInnerCircleRadius = typedArray.getDimension(1, DEFAULT_INNER_CIRCLE_RADIUS);
        mOuterCircleColor = typedArray.getColor(2, DEFAULT_OUTER_CIRCLE_COLOR);
        mOverlayColor = typedArray.getColor(3, DEFAULT_OVERLAY_COLOR);
        typedArray.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        initAttr(context, attrs);
        mPaintInner = new Paint();
        mPaintInner.setColor(mInnerCircleColor);
        mPaintInner.setAntiAlias(true);
        mPaintInner.setStyle(Paint.Style.FILL);

        mPaintOuter = new Paint();
        mPaintOuter.setColor(mOuterCircleColor);
        mPaintOuter.setAntiAlias(true);
        mPaintOuter.setStyle(Paint.Style.FILL);

        mPaintOverlay = new Paint();
        mPaintOverlay.setColor(mOverlayColor);
        mPaintOverlay.setAntiAlias(true);
        mPaintOverlay.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Forces a square with the smaller side. For example, 200x150 becomes 150x150 with mRadius
        // 75. A non-positive size falls back to DEFAULT_RADIUS of 48dp, a 96dp square.
        int value = Math.min(widthSize, heightSize);
        if (value <= 0) {
            mRadius = DEFAULT_RADIUS;
            value = 2 * DEFAULT_RADIUS;
        } else {
            mRadius = value / 2;
        }
        // The square is the measured size whatever the parent's measure modes, so an unspecified
        // pass does not collapse it.
        setMeasuredDimension(value, value);
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs first, so the background sits underneath. The outer disc, inner disc and
        // overlay follow in that order, which puts the overlay over both discs.
        super.draw(canvas);
        // Integer division puts the center at half the width and half the height, rounded down.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mRadius, mPaintOuter);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mInnerCircleRadius, mPaintInner);
        if (isDrawOverlay) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mRadius, mPaintOverlay);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The overlay flag is set on press. postInvalidateOnAnimation schedules the redraw
                // for the next frame, so draw picks up the new state.
                isDrawOverlay = true;
                ViewCompat.postInvalidateOnAnimation(this);
                LogUtil.d(TAG, "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.d(TAG, "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.d(TAG, "ACTION_UP");
                isDrawOverlay = false;
                ViewCompat.postInvalidateOnAnimation(this);
                break;
            // Clearing on cancel too means the overlay goes away when a parent takes over the
            // gesture, as well as on a normal release.
            case MotionEvent.ACTION_CANCEL:
                LogUtil.d(TAG, "ACTION_UP");
                isDrawOverlay = false;
                ViewCompat.postInvalidateOnAnimation(this);
                break;
        }
        // View's own handling claims the gesture only when the view is clickable or
        // long-clickable. The later MOVE and UP events, including the UP that clears the overlay,
        // arrive only if the gesture was claimed.
        return super.onTouchEvent(event);
    }


}

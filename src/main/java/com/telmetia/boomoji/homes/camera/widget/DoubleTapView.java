/*
 * A plain View that turns raw touches into confirmed single taps and double taps and passes each
 * one to its own optional listener. Every constructor calls init, so the GestureDetector exists
 * before any touch arrives. onTouchEvent hands every event to the detector, and the inner
 * GestureDetectorListener reads the two listener fields only when a tap is recognized. Setting or
 * replacing a listener therefore takes effect from the next tap.
 */
package com.telmetia.boomoji.homes.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.telmetia.boomoji.util.generalutils.LogUtil;

public class DoubleTapView  extends View {
    private final String TAG ="DoubleTapView";

    private GestureDetector mGestureDetector;
    private OnSingleTapListener mOnSingleTapListener;
    private OnDoubleTapListener mOnDoubleTapListener;
    public DoubleTapView(Context context) {
        super(context);
        init(context);
    }

    public DoubleTapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoubleTapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetectorListener());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Returning true claims the ACTION_DOWN, so the view receives the rest of the gesture. The
        // detector needs those later events to decide between a single tap and a double tap.
        return true;
    }

    /**
     * 设置单击事件回调
     *
     * @param mOnSingleTapListener
     */
    public void setOnSingleTapListener(OnSingleTapListener mOnSingleTapListener) {
        this.mOnSingleTapListener = mOnSingleTapListener;
    }

    /**
     * 设置双击事件回调
     *
     * @param mOnDoubleTapListener
     */
    public void setOnDoubleTapListener(OnDoubleTapListener mOnDoubleTapListener) {
        this.mOnDoubleTapListener = mOnDoubleTapListener;
    }

    public interface OnSingleTapListener {
        void onTap(MotionEvent event);
    }

    public interface OnDoubleTapListener {
        void onTap(MotionEvent event);
    }

    class GestureDetectorListener extends GestureDetector.SimpleOnGestureListener {


        /**
         * This fires only after the double-tap timeout passes with no second tap, so a double tap
         * never also reports a single tap.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mOnSingleTapListener != null) {
                mOnSingleTapListener.onTap(e);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            LogUtil.d(TAG,"ACTION_DOWN doubletap");

            if (mOnDoubleTapListener != null) {
                mOnDoubleTapListener.onTap(event);
            }
            return super.onDoubleTap(event);
        }
    }
}

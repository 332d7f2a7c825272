/*
 * Reports the start and end of touches on a RecyclerView to one optional listener without changing
 * how the touch is handled.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    /**
     * Only one listener is kept; null means touch events are not reported.
     */
    private IMyRecyclerViewListener mIMyRecyclerViewListener = null;

    public interface IMyRecyclerViewListener {
        /**
         * Receives false while a finger is down or moving, and true once the gesture ends by a
         * lift or a cancel.
         */
        void ontouch(boolean isUp);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the four listed actions are reported; others pass unreported. The event always
        // reaches super afterwards, so scrolling behaves as in a plain RecyclerView and the return
        // value is the parent's.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mIMyRecyclerViewListener != null) {
                    mIMyRecyclerViewListener.ontouch(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIMyRecyclerViewListener != null) {
                    mIMyRecyclerViewListener.ontouch(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIMyRecyclerViewListener != null) {
                    mIMyRecyclerViewListener.ontouch(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIMyRecyclerViewListener != null) {
                    mIMyRecyclerViewListener.ontouch(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Replaces any earlier listener; passing null stops reporting.
     */
    public void addBackChangeListener(IMyRecyclerViewListener listener) {
        mIMyRecyclerViewListener = listener;
    }

}

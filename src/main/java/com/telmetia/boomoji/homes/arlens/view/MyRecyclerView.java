/*
 * RecyclerView that tells one optional listener whether a touch gesture is active before
 * dispatching normally. It reports false on down and move and true on up and cancel, and consumes
 * nothing itself.
 */
package com.telmetia.boomoji.homes.arlens.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Compares getAction rather than the masked action, so secondary-pointer down and up
        // events fall to default and report nothing.
        switch (event.getAction()) {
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
            default:
                break;
        }
        // Always passes the event on, so scrolling and child clicks behave as in a plain
        // RecyclerView.
        return super.dispatchTouchEvent(event);
    }

    private IMyRecyclerViewListener mIMyRecyclerViewListener = null;

    /**
     * Replaces the single held listener, and passing null stops the reports.
     */
    public void addBackChangeListener(IMyRecyclerViewListener listener) {
        mIMyRecyclerViewListener = listener;
    }

    public interface IMyRecyclerViewListener {
        void ontouch(boolean flag);
    }
}

/*
 * RecyclerView that decides, on every touch event, whether its parent may intercept the gesture.
 * It compares the current x with the x stored at the last ACTION_DOWN. It also writes a shared
 * static flag, Constant.isScroll, for code outside this class to read. The flag is false while
 * pressed, true on release, and true during a move only when the list cannot scroll further left.
 * canScrollHorizontally is overridden to compute its limits from the scroll offset, range and
 * extent, and the move handling relies on it.
 */
package com.telmetia.boomoji.friend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.jeremyfeinstein.slidingmenu.lib.Constant;

public class SwipeRecyclerView extends RecyclerView {
    private String TAG = SwipeRecyclerView.class.getSimpleName();

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Kept between events and reset only on ACTION_DOWN, so it holds the start x of the current
     * gesture.
     */
    float startX = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.d(TAG + " dispatchTouchEvent startX= " + startX + " =ev.getX()= " + ev.getX());
        // This runs before the switch, so on ACTION_DOWN it still compares against the previous
        // gesture's startX. Equal x counts as leftward and lets the parent intercept.
        if (ev.getX() > startX) {
            // 向右滚动：将事件交给子view处理
            LogUtil.d(TAG + " requestDisallowInterceptTouchEvent(true)");
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            // 向左滚动：将事件交给父view处理
            LogUtil.d(TAG + " requestDisallowInterceptTouchEvent(false)");
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // Cleared at each press so a value from the last gesture does not carry into this
                // one.
                Constant.isScroll = false;
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                Constant.isScroll = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returns false both at the left edge (offset 0) and when the content fits
                // (maxOffset 0), so either case sets isScroll to true.
                if (!canScrollHorizontally(-1)) // 到边
                    Constant.isScroll = true;
                else
                    Constant.isScroll = false;

                if (ev.getX() > startX) {
                    // 向右滚动：将事件交给子view处理
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 向左滚动：将事件交给父view处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
        }


        // Children still receive the event. The calls above only allow or block interception by
        // the parent.
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean canScrollHorizontally(int direction) {

        // Example: range 1500 and extent 1000 give maxOffset 500.
        int offset =  computeHorizontalScrollOffset();
        int maxOffset = computeHorizontalScrollRange() - computeHorizontalScrollExtent();

        // Content no wider than the view gives 0, so neither direction reports scrolling.
        if (maxOffset == 0) return false;

        if (direction < 0) {
            // Scrolling left is possible only away from the start: offset 0 returns false.
            return offset > 0;
        } else {
            // Ends one pixel early: with maxOffset = 500, offset 499 already reports no further scrolling
            // right.
            return offset < maxOffset - 1;
        }
    }

}

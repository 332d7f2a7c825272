// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib, not served): a content view over
// a menu view. The menu is shown by sliding the content aside, leaving the behind offset of it in
// view; there is no dragging, as the app sets both touch modes to NONE.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout menuFrame;
    private final FrameLayout contentFrame;
    private int behindOffset;
    private boolean menuShowing;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        menuFrame.setVisibility(INVISIBLE);
        addView(menuFrame, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentFrame, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** The menu is on the left, the only side the app uses. */
    public void setMode(int mode) {
    }

    /**
     * Ignored, as is setTouchModeBehind; the library honours margin and fullscreen modes as well
     * as NONE.
     */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setTouchModeBehind(int touchMode) {
    }

    public void setBehindOffsetRes(int dimenRes) {
        behindOffset = getResources().getDimensionPixelSize(dimenRes);
        LayoutParams params = (LayoutParams) menuFrame.getLayoutParams();
        params.rightMargin = behindOffset;
        menuFrame.setLayoutParams(params);
    }

    public void setMenu(int layoutRes) {
        menuFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, menuFrame, true);
    }

    public void setContent(int layoutRes) {
        contentFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, contentFrame, true);
    }

    public View getContent() {
        return contentFrame.getChildAt(0);
    }

    public void showMenu() {
        menuShowing = true;
        menuFrame.setVisibility(VISIBLE);
        contentFrame.animate().translationX(getWidth() - behindOffset);
    }

    public void showContent() {
        menuShowing = false;
        contentFrame.animate().translationX(0).withEndAction(() -> {
            if (!menuShowing) {
                menuFrame.setVisibility(INVISIBLE);
            }
        });
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }
}

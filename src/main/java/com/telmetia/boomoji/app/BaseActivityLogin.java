/*
 * Every screen registers in the app's ActivityManager on create and is removed on destroy, after
 * its Rx subscriptions are cleared. A touch goes through normal dispatch first, and only
 * afterwards is the gesture checked, so a child that handles the touch cannot block the back
 * swipe. The class also supplies status-bar helpers, a shared click hook, a network check and a
 * foreground check.
 */
package com.telmetia.boomoji.app;

import android.app.Activity;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.telmetia.boomoji.controllers.appUpdataControllers.InterfaceManagement;
import com.telmetia.boomoji.management.ActivityManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Base of the app's screens. Each screen registers with ActivityManager while it exists, keeps its
 * Rx subscriptions in compositeDisposable (cleared on destroy) and can be closed by a swipe from
 * the left edge unless it turns that off.
 */
public class BaseActivityLogin extends FragmentActivity {
    /**
     * Subclasses add their subscriptions here; clear disposes them all when the screen is
     * destroyed.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean mSwipeBackEnable = true;
    /**
     * Set on every down event and read on the up event; a gesture that starts elsewhere never acts
     * as back.
     */
    private boolean mSwipeFromEdge;
    private float mDownX;
    private float mDownY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the subclass's onCreate body runs, so the screen is listed during its
        // own setup.
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cut before the screen leaves the manager, so none can deliver to a
        // screen that is no longer listed.
        compositeDisposable.clear();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    /**
     * A swipe that starts within 24 dp of the left edge and moves right over a third of the screen,
     * more than it moves up or down, acts as back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched before it is examined, and the result is returned unchanged, so
        // the swipe never consumes touches.
        boolean handled = super.dispatchTouchEvent(ev);
        if (mSwipeBackEnable) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
                // 24 dp in pixels: at density 3 the edge is the first 72 px.
                mSwipeFromEdge = mDownX < 24 * getResources().getDisplayMetrics().density;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSwipeFromEdge) {
                // Reset so that one gesture triggers back at most once; move events are never
                // looked at.
                mSwipeFromEdge = false;
                float dx = ev.getX() - mDownX;
                // With a width of 1080 px, dx must exceed 360. A move of 400 right and 100 down
                // qualifies; 400 right and 450 down does not.
                if (dx > getWindow().getDecorView().getWidth() / 3f && dx > Math.abs(ev.getY() - mDownY)) {
                    onBackPressed();
                }
            }
        }
        return handled;
    }

    /**
     * Shows the status bar in the given colour, with the content drawn beneath it.
     */
    protected void showStatusBar(int color) {
        // Clearing FLAG_FULLSCREEN brings the bar back on screens that hid it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setStatusBarColor(color);
    }

    /**
     * Colours the status bar and lets the content extend beneath it.
     */
    protected void setStatusBarColor(int color) {
        Window window = getWindow();
        // setStatusBarColor has an effect only while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The layout flags put the content under the bar; the stable flag keeps insets the same as
        // bars show and hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Lays the content out below the status bar again.
     */
    protected void setStatusBarFit() {
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag set by setStatusBarColor, not
        // just the layout ones.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    protected void closeActivity() {
        finish();
    }

    /**
     * Sends the clicks of the given views to onClick(View).
     */
    protected void setOnClickViews(View... views) {
        for (View view : views) {
            // Replaces any listener the view already had.
            view.setOnClickListener(this::onClick);
        }
    }

    /**
     * Clicks of the views given to setOnClickViews; screens override it.
     */
    public void onClick(View view) {
    }

    /**
     * Would read the remote ad configuration for this screen. No remote config source is part of
     * this build, so the stored ad show counts stay as they are.
     */
    protected void initFbConfig(Activity activity) {
    }

    /**
     * True when a network is connected (the name says the opposite; callers rely on this).
     */
    protected boolean isNetworkUnavailable() {
        // InterfaceManagement holds no state, so a new one per call is enough.
        return new InterfaceManagement().isNetworkConnected(this);
    }

    /**
     * True while this app's process is the foreground one.
     */
    protected boolean isAppOnForeground() {
        android.app.ActivityManager am = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package counts, so the app's processes with
            // other names are ignored.
            if (process.processName.equals(getPackageName())
                    && process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}

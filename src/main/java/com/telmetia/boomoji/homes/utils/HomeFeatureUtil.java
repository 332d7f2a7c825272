/*
 * Keeps one shared helper that opens a keyboard popup over an activity and later releases the
 * view's receiver. newInstance stores the given context in a static field that getOpenkeyboard
 * uses to build the view and size the window, so newInstance must run before opening.
 * getOpenkeyboard marks the keyboard as shown in local data, then wires the view's cancel callback
 * to dismiss the window, and destory unregisters the view's receiver.
 */
package com.telmetia.boomoji.homes.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.boomojikeyboard.KeyBoardPopView;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.views.generalviews.CustomPopwindow;

public class HomeFeatureUtil {
    private CustomPopwindow mRatePopWindow;
    private static HomeFeatureUtil homeFeatureUtil;
    /**
     * Static and replaced on every newInstance call, so later popups use the most recent caller's
     * context.
     */
    private static Context mContext;
    private KeyBoardPopView keyBoardPopView;
    private CustomPopwindow mKeyboardWindow;

    /**
     * Returns the same instance every time after the first, but still overwrites the stored
     * context.
     */
    public static HomeFeatureUtil newInstance(Context mContext) {
        HomeFeatureUtil.mContext = mContext;
        if (homeFeatureUtil == null) {
            homeFeatureUtil = new HomeFeatureUtil();
        }
        return homeFeatureUtil;
    }

    public void getshowRatePop(Activity activity) {
    }

    /**
     * 打开小键盘
     */
    public void getOpenkeyboard(Activity activity) {
        // The shown flag is saved before the popup is built, so it stays set even if showing
        // fails.
        BooMojiApplication.getLocalData().setBoolean(Constant.HASSHOWKEYBOARD, true);
        keyBoardPopView = new KeyBoardPopView(activity, mContext);
        keyBoardPopView.addChangeListener(new KeyBoardPopView.IBooMojiKeyboardViewListener() {
            @Override
            public void cancel() {
                // Reads the field at callback time, so it dismisses whichever window this helper
                // created most recently.
                mKeyboardWindow.dissmiss();
            }

            @Override
            public void hideKeyboardBtn() {
            }


            @Override
            public void showKeyboardBtn() {
            }
        });

        // The window is placed at the left of the decor view and shifted down by the status bar
        // height, so it starts below the status bar.
        mKeyboardWindow = new CustomPopwindow.PopupWindowBuilder(mContext)
                .setAnimationStyle(R.style.KeyboardPopWindowStyle).setView(keyBoardPopView)
                .size(-1, -1 - DevUtil.getStatusBarHeight(mContext))
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).create()
                .showAtLocation(activity
                                .getWindow()
                                .getDecorView(),
                        Gravity.LEFT, 0,
                        DevUtil.getStatusBarHeight(mContext));

        // The view is bound to the activity only once the window is confirmed to be showing.
        if (mKeyboardWindow != null && mKeyboardWindow.getPopupWindow().isShowing()) {
            keyBoardPopView.setActvity();
        }

    }

    /**
     * Does nothing if getOpenkeyboard has never run, since the view is still null.
     */
    public void destory() {
        if(keyBoardPopView!=null)
        keyBoardPopView.unregisterReceiver();
    }
}
